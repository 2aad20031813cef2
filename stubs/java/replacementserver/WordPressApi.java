// Replacement for the app's servers (the PHP API and the WordPress REST API) used for runs and tests:
// this part answers the WordPress REST API (/wp-json/wp/v2/...) the way WordPress core does, over the
// terms and posts of the seed's "wp" object.
package replacementserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static replacementserver.ReplacementServer.s;

/**
 * Answers WordPress REST routes for three term taxonomies and three post types from the arrays in
 * the seed's "wp" object. It filters, sorts and pages the rows in memory and builds each answer
 * object fresh on every request.
 */
class WordPressApi {
    /** Seed keys of a post that are not copied to the answer as they are. */
    private static final Set<String> OWN_KEYS = new HashSet<>(Arrays.asList("id", "date", "title", "content", "excerpt", "terms", "image"));

    private final ReplacementServer srv;

    WordPressApi(ReplacementServer srv) { this.srv = srv; }

    ReplacementServer.Res handle(String route, ReplacementServer.Req r) {
        switch (route) {
            case "categories": return terms("category", r);
            case "listing_category":
            case "dwkb_category": return terms(route, r);
            case "posts": return posts("post", "categories", "category", r);
            case "directory_listings": return posts(route, "listing_category", "listing_category", r);
            case "dwkb": return posts(route, "dwkb_category", "dwkb_category", r);
            default: return error(404, "rest_no_route", "No route was found matching the URL and request method.");
        }
    }

    private ReplacementServer.Res terms(String taxonomy, ReplacementServer.Req r) {
        Map<String, String> p = r.params;
        List<JsonObject> rows = new ArrayList<>();
        String parent = p.getOrDefault("parent", "");
        for (JsonObject t : list("terms")) {
            if (s(t, "taxonomy").equals(taxonomy) && (parent.isEmpty() || parent.equals(s(t, "parent")))) rows.add(t);
        }
        String orderby = p.getOrDefault("orderby", "name");
        Comparator<JsonObject> by = orderby.equals("id") ? Comparator.comparingInt(t -> t.get("id").getAsInt())
                : orderby.equals("count") ? Comparator.comparingInt(t -> count(t))
                : Comparator.comparing(t -> s(t, orderby.equals("slug") ? "slug" : "name").toLowerCase(Locale.ROOT));
        rows.sort("desc".equalsIgnoreCase(p.get("order")) ? by.reversed() : by);
        ReplacementServer.Res res = page(rows, p, false);
        if (res.json != null) return res;
        JsonArray out = new JsonArray();
        for (JsonObject t : pageRows(rows, p)) {
            JsonObject o = new JsonObject();
            o.add("id", t.get("id"));
            o.addProperty("count", count(t));
            o.addProperty("description", s(t, "description"));
            o.addProperty("link", r.base + "/" + taxonomy + "/" + s(t, "slug") + "/");
            o.addProperty("name", s(t, "name"));
            o.addProperty("slug", s(t, "slug"));
            o.addProperty("taxonomy", taxonomy);
            o.addProperty("parent", t.has("parent") ? t.get("parent").getAsInt() : 0);
            o.add("meta", new JsonArray());
            out.add(o);
        }
        res.json = out;
        return res;
    }

    /** Posts of one type: taxonomy filter (the term or any descendant), search, orderby/order, paging, _embed. */
    private ReplacementServer.Res posts(String type, String taxParam, String taxonomy, ReplacementServer.Req r) {
        Map<String, String> p = r.params;
        Set<Integer> wanted = null;
        if (!p.getOrDefault(taxParam, "").isEmpty()) {
            wanted = new HashSet<>();
            for (String id : p.get(taxParam).split(",")) addWithDescendants(Integer.parseInt(id.trim()), taxonomy, wanted);
        }
        String[] words = p.getOrDefault("search", "").trim().toLowerCase(Locale.ROOT).split("\\s+");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject post : list(type)) {
            if (wanted != null && !carriesAny(post, wanted)) continue;
            String text = (s(post, "title") + " " + s(post, "content") + " " + s(post, "excerpt")).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : words) all &= text.contains(w);
            if (all) rows.add(post);
        }
        String orderby = p.getOrDefault("orderby", "date");
        Comparator<JsonObject> by = orderby.equals("title") ? Comparator.comparing(o -> s(o, "title").toLowerCase(Locale.ROOT))
                : orderby.equals("id") ? Comparator.comparingInt(o -> o.get("id").getAsInt())
                : Comparator.comparing(o -> s(o, "date"));
        rows.sort("asc".equalsIgnoreCase(p.get("order")) ? by : by.reversed());
        ReplacementServer.Res res = page(rows, p, true);
        if (res.json != null) return res;
        JsonArray out = new JsonArray();
        for (JsonObject post : pageRows(rows, p)) {
            JsonObject o = new JsonObject();
            int id = post.get("id").getAsInt();
            String image = s(post, "image");
            o.addProperty("id", id);
            o.addProperty("date", s(post, "date"));
            // The slug here is always the type plus the id and the link is ?p=id, whereas
            // WordPress returns the post's stored slug and its permalink.
            o.addProperty("slug", type + "-" + id);
            o.addProperty("status", "publish");
            o.addProperty("type", type);
            o.addProperty("link", r.base + "/?p=" + id);
            o.add("title", rendered(s(post, "title")));
            o.add("content", rendered(s(post, "content")));
            o.add("excerpt", rendered(s(post, "excerpt")));
            o.addProperty("featured_media", image.isEmpty() ? 0 : 100000 + id);
            o.add(taxParam, post.get("terms"));
            for (Map.Entry<String, JsonElement> e : post.entrySet()) if (!OWN_KEYS.contains(e.getKey())) o.add(e.getKey(), e.getValue());
            if (p.containsKey("_embed")) {
                // _embed here adds only the featured image, whereas WordPress also embeds the
                // author and wp:term.
                JsonObject embedded = new JsonObject();
                if (!image.isEmpty()) {
                    JsonObject media = new JsonObject();
                    media.addProperty("id", 100000 + id);
                    media.addProperty("media_type", "image");
                    // The media id (100000 plus the post id) and the image/png type are fixed
                    // here, whereas WordPress reports the attachment's own id and mime type.
                    media.addProperty("mime_type", "image/png");
                    media.addProperty("source_url", r.base + "/mydoctor_admin/uploads/images/" + image);
                    JsonArray m = new JsonArray();
                    m.add(media);
                    embedded.add("wp:featuredmedia", m);
                }
                o.add("_embedded", embedded);
            }
            out.add(o);
        }
        res.json = out;
        return res;
    }

    /**
     * Sets X-WP-Total and X-WP-TotalPages; past the last page, posts get WordPress's 400 (also when there
     * are none at all, so that a client paging until an error stops after page 1).
     */
    private ReplacementServer.Res page(List<JsonObject> rows, Map<String, String> p, boolean posts) {
        int perPage = perPage(p), pages = (rows.size() + perPage - 1) / perPage;
        ReplacementServer.Res res = new ReplacementServer.Res(200, null);
        // With no posts, pages is 0, so page 1 passes but page 2 or later gets this 400. WordPress
        // raises it only when the total is above zero and otherwise returns an empty list.
        if (posts && intParam(p, "page", 1) > Math.max(1, pages)) {
            res = error(400, "rest_post_invalid_page_number", "The page number requested is larger than the number of pages available.");
        }
        res.headers.put("X-WP-Total", String.valueOf(rows.size()));
        res.headers.put("X-WP-TotalPages", String.valueOf(pages));
        return res;
    }

    private static List<JsonObject> pageRows(List<JsonObject> rows, Map<String, String> p) {
        int perPage = perPage(p), from = (intParam(p, "page", 1) - 1) * perPage;
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + perPage));
    }

    /**
     * A per_page above 100 is clamped to 100 here, whereas WordPress answers 400
     * rest_invalid_param.
     */
    private static int perPage(Map<String, String> p) { return Math.max(1, Math.min(100, intParam(p, "per_page", 10))); }

    private static int intParam(Map<String, String> p, String key, int dflt) {
        String v = p.getOrDefault(key, "");
        // A page or per_page below 1 is raised to 1 here, whereas WordPress rejects it with 400
        // rest_invalid_param.
        return v.isEmpty() ? dflt : Math.max(1, Integer.parseInt(v));
    }

    private static ReplacementServer.Res error(int status, String code, String message) {
        JsonObject o = new JsonObject(), data = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        data.addProperty("status", status);
        o.add("data", data);
        return new ReplacementServer.Res(status, o);
    }

    private static JsonObject rendered(String html) {
        JsonObject o = new JsonObject();
        o.addProperty("rendered", html);
        return o;
    }

    private void addWithDescendants(int id, String taxonomy, Set<Integer> into) {
        if (!into.add(id)) return;
        for (JsonObject t : list("terms")) {
            if (s(t, "taxonomy").equals(taxonomy) && s(t, "parent").equals(String.valueOf(id))) {
                addWithDescendants(t.get("id").getAsInt(), taxonomy, into);
            }
        }
    }

    private static boolean carriesAny(JsonObject post, Set<Integer> ids) {
        for (JsonElement e : post.getAsJsonArray("terms")) if (ids.contains(e.getAsInt())) return true;
        return false;
    }

    /** Posts carrying the term itself, as WordPress counts. */
    private int count(JsonObject term) {
        int n = 0;
        for (String type : new String[]{"post", "directory_listings", "dwkb"}) {
            for (JsonObject post : list(type)) if (carriesAny(post, new HashSet<>(Arrays.asList(term.get("id").getAsInt())))) n++;
        }
        return n;
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject wp = srv.data.getAsJsonObject("wp");
        if (wp.has(name)) for (JsonElement e : wp.getAsJsonArray(name)) out.add(e.getAsJsonObject());
        return out;
    }
}
