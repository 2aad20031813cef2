// Replacement for the app's servers (the PHP API and the WordPress REST API) used for runs and tests:
// a local HTTP server over its own in-memory data, loaded from one seed file (stubs/seed.json).
package replacementserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Serves HTTP on the loopback address from JSON data read once from the seed file, which the two
 * API handlers share and change in place, along with an `uploads` map that the image paths read
 * from. Each request is read into a `Req`, which holds the path with repeated slashes collapsed,
 * the query and url-encoded form parameters merged (a form value replaces a query value of the
 * same name), and the raw body. The request is then routed by path prefix to `PhpApi`,
 * `WordPressApi` or the image handler. The answer is written as JSON unless raw bytes are set, and
 * any exception is turned into a 500 answer.
 */
public class ReplacementServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    final JsonObject data;                               // the seed, changed in place by writes
    final Map<String, byte[]> uploads = new HashMap<>(); // uploaded photos by file name
    private final PhpApi php = new PhpApi(this);
    private final WordPressApi wp = new WordPressApi(this);

    /** One request: path with duplicate slashes collapsed, query + form parameters, raw body. */
    static class Req {
        String path, contentType, base;
        Map<String, String> params = new LinkedHashMap<>();
        byte[] body;
    }

    /** One answer: JSON (or raw bytes), status and extra headers. */
    static class Res {
        int status = 200;
        Object json;
        byte[] bytes;
        String type = "application/json; charset=UTF-8";
        Map<String, String> headers = new LinkedHashMap<>();

        Res(int status, Object json) { this.status = status; this.json = json; }
    }

    private ReplacementServer(int port, String seedPath) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
        data = GSON.fromJson(text, JsonObject.class);
        // Requests run one at a time on the server's own thread, so the data needs no locking.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static ReplacementServer start(int port) {
        try {
            return new ReplacementServer(port, System.getProperty("stub.seed", "stubs/seed.json"));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    public static void main(String[] args) throws InterruptedException {
        ReplacementServer s = start(Integer.getInteger("stub.port", 8089));
        System.out.println("Replacement server on http://127.0.0.1:" + s.port());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req req = read(ex);
            res = route(req);
        } catch (Exception e) {
            e.printStackTrace();
            res = new Res(500, PhpApi.result(false, null, String.valueOf(e)));
        }
        byte[] out = res.bytes != null ? res.bytes : GSON.toJson(res.json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", res.type);
        res.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.sendResponseHeaders(res.status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Res route(Req req) {
        String p = req.path;
        if (p.startsWith("/api/")) return php.handle(p.substring(5), req);
        if (p.startsWith("/wp-json/wp/v2/")) return wp.handle(p.substring(15), req);
        for (String dir : new String[]{"/mydoctor_api/image/", "/mydoctor_admin/uploads/images/"}) {
            if (p.startsWith(dir) && p.length() > dir.length()) return image(p.substring(dir.length()));
        }
        return new Res(404, PhpApi.result(false, null, "Not found"));
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
        String host = ex.getRequestHeaders().getFirst("Host");
        req.base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
        req.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
        }
        req.body = buf.toByteArray();
        parseForm(ex.getRequestURI().getRawQuery(), req.params);
        if (req.contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(req.body, StandardCharsets.UTF_8), req.params);
        }
        return req;
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /** Multipart parts by name: each is {filename or null, bytes}. Repeated names get "#n" suffixes. */
    static Map<String, Object[]> multipart(Req req) {
        Map<String, Object[]> parts = new LinkedHashMap<>();
        int b = req.contentType.indexOf("boundary=");
        if (b < 0) return parts;
        byte[] sep = ("--" + req.contentType.substring(b + 9).replace("\"", "").split(";")[0].trim())
                .getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = req.body;
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, sep, headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2); // drop the CRLF before the boundary
            String name = headerParam(head, "name"), filename = headerParam(head, "filename");
            String key = name;
            for (int i = 2; parts.containsKey(key); i++) key = name + "#" + i;
            parts.put(key, new Object[]{filename, content});
            pos = next;
        }
        return parts;
    }

    private static String headerParam(String head, String param) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + param + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** An uploaded photo under its name, or a solid placeholder PNG coloured from the name. */
    private Res image(String rawName) {
        String name = decode(rawName);
        Res res = new Res(200, null);
        if (uploads.containsKey(name)) {
            res.bytes = uploads.get(name);
            String type = URLConnection.guessContentTypeFromName(name);
            res.type = type != null ? type : "application/octet-stream";
            return res;
        }
        BufferedImage img = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f);
        for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        res.bytes = out.toByteArray();
        res.type = "image/png";
        return res;
    }

    /** Helpers over the JSON records. */
    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
