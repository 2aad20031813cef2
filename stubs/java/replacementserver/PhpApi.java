// Replacement for the app's servers (the PHP API and the WordPress REST API) used for runs and tests:
// this part answers the PHP API (Handler.php by view, BookingHandler.php, BookingCancelHandler.php,
// BookingSurveyHandler.php, UserInsertHandler.php) over the server's in-memory data.
package replacementserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static replacementserver.ReplacementServer.s;

class PhpApi {
    private static final String[] USER_KEYS = {"user_no", "user_name", "user_type", "login_type", "address", "township",
            "city", "email", "phone", "dob", "nrc", "status", "qualification", "created_date", "firebase_token", "user_photo"};

    private final ReplacementServer srv;

    PhpApi(ReplacementServer srv) { this.srv = srv; }

    ReplacementServer.Res handle(String file, ReplacementServer.Req r) {
        Map<String, String> p = r.params;
        switch (file) {
            case "BookingHandler.php": return insertBooking(p);
            case "BookingCancelHandler.php": return cancelBooking(p);
            case "BookingSurveyHandler.php": return survey(p);
            case "UserInsertHandler.php": return saveUser(r);
            case "Handler.php": break;
            default: return new ReplacementServer.Res(404, result(false, null, "Not found"));
        }
        String view = p.getOrDefault("view", "");
        switch (view) {
            case "getSpecialists": {
                JsonObject o = result(true, null, "");
                o.add("specialists", arr("specialists"));
                JsonArray townships = new JsonArray();
                for (JsonObject t : list("townships")) townships.add(pick(t, "township_id", "township", "state"));
                o.add("townships", townships);
                return ok(o);
            }
            case "getHospitalListByFilter": return hospitalsByFilter(p, r.base);
            case "getDoctorsList": return doctorsList(p);
            case "getDoctors": {
                JsonArray out = new JsonArray();
                for (JsonObject d : list("doctors")) {
                    JsonObject o = doctor(d);
                    JsonObject h = find("schedules", "doctor_id", s(d, "doctor_id"));
                    if (h != null) copyHospital(find("hospitals", "hospital_id", s(h, "hospital_id")), o);
                    out.add(o);
                }
                return ok(withList("doctorModels", out));
            }
            case "getBookingListsNew": return bookingList(p);
            case "getBookingDetails": return bookingDetails(p);
            case "checkLoginFB": return userAnswer(find("users", "user_no", p.get("facebookProfileID")));
            case "checkUser": {
                JsonObject u = find("users", "user_no", p.get("user_no"));
                if (u != null && p.containsKey("token")) u.addProperty("firebase_token", p.get("token"));
                return userAnswer(u);
            }
            case "login": {
                JsonObject u = find("users", "email", p.get("email"));
                return userAnswer(u != null && !s(u, "password").isEmpty() && s(u, "password").equals(p.get("password")) ? u : null);
            }
            case "getAdvertisement": {
                JsonArray out = new JsonArray();
                for (JsonObject a : list("advertisements")) {
                    JsonObject o = a.deepCopy();
                    o.addProperty("promotion_name", s(find("package_promotions", "package_promotion_id", s(a, "package_promotion_id")), "name"));
                    out.add(o);
                }
                return ok(withList("advertisementList", out));
            }
            case "getPromotionHospitals": return ok(withList("hospitalModels", hospitalsWith("promotion", r.base)));
            case "getPackageHospitals": return ok(withList("packageHospitalLists", hospitalsWith("package", r.base)));
            case "getPromotionsByHospitalID": return ok(withList("promotionListModels", offers("promotion", p.get("hospital_id"))));
            case "getPackagesByHospitalID": return ok(withList("packageHospitalListModels", offers("package", p.get("hospital_id"))));
            case "getPromotionDetailByID": return offerDetail("promotion", p.get("package_promotion_id"));
            case "getPackageDetailByID": return offerDetail("package", p.get("package_promotion_id"));
            case "getNotiCount": {
                int n = 0;
                for (JsonObject b : list("bookings")) {
                    if (s(b, "user_id").equals(p.get("user_id")) && s(b, "status").equals("PENDING")) n++;
                }
                JsonObject o = result(true, null, "");
                o.addProperty("noti_count", String.valueOf(n));
                return ok(o);
            }
            case "getServices": return ok(withList("services", arr("services")));
            case "getAboutUs": {
                JsonObject o = result(true, null, "");
                o.addProperty("about_us", s(srv.data, "about_us"));
                return ok(o);
            }
            default: return new ReplacementServer.Res(400, result(false, null, "Unknown view: " + view));
        }
    }

    // ---- booking search ----

    /** Hospitals with a doctor of the specialist, gender and weekday there; township_id = location if given. */
    private ReplacementServer.Res hospitalsByFilter(Map<String, String> p, String base) {
        JsonArray out = new JsonArray();
        String location = p.getOrDefault("location", "");
        for (JsonObject h : list("hospitals")) {
            if (!location.isEmpty() && !location.equals(s(h, "township_id"))) continue;
            if (!matchingSchedules(p, s(h, "hospital_id")).isEmpty()) out.add(hospital(h, base));
        }
        JsonObject o = withList("hospitalList", out);
        o.addProperty("result", out.size() > 0);
        return ok(o);
    }

    /** One row per doctor schedule at hospital_id matching specialist, weekday and gender. */
    private ReplacementServer.Res doctorsList(Map<String, String> p) {
        JsonArray out = new JsonArray();
        String hospitalId = p.getOrDefault("hospital_id", "");
        for (JsonObject sc : matchingSchedules(p, hospitalId.isEmpty() ? null : hospitalId)) {
            JsonObject o = doctor(find("doctors", "doctor_id", s(sc, "doctor_id")));
            for (String k : new String[]{"hospital_id", "available_day", "available_from_time", "available_to_time"}) {
                o.addProperty(k, s(sc, k));
            }
            copyHospital(find("hospitals", "hospital_id", s(sc, "hospital_id")), o);
            out.add(o);
        }
        JsonObject o = withList("doctorsList", out);
        o.addProperty("result", out.size() > 0);
        return ok(o);
    }

    private List<JsonObject> matchingSchedules(Map<String, String> p, String hospitalId) {
        String specialist = p.getOrDefault("specialist", ""), day = p.getOrDefault("date", "");
        String gender = gender(p.getOrDefault("gender", ""));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sc : list("schedules")) {
            JsonObject d = find("doctors", "doctor_id", s(sc, "doctor_id"));
            if (d == null || (hospitalId != null && !hospitalId.equals(s(sc, "hospital_id")))) continue;
            if (!specialist.isEmpty() && !specialist.equals(s(d, "specialist_id"))) continue;
            if (!day.isEmpty() && !day.equalsIgnoreCase(s(sc, "available_day"))) continue;
            if (!gender.isEmpty() && !gender.equals(gender(s(d, "gender")))) continue;
            out.add(sc);
        }
        return out;
    }

    /** "Male"/"M"/"ကျား" → male, "Female"/"F"/"မ" → female, anything else → "" (any). */
    private static String gender(String g) {
        String v = g.trim().toLowerCase(Locale.ROOT);
        if (v.equals("male") || v.equals("m") || v.equals("ကျား")) return "male";
        if (v.equals("female") || v.equals("f") || v.equals("မ")) return "female";
        return "";
    }

    // ---- bookings ----

    private ReplacementServer.Res insertBooking(Map<String, String> p) {
        String doctorId = p.getOrDefault("doctor_id", ""), hospitalId = p.getOrDefault("hospital_id", "");
        String date = normalise(p.get("booking_date"), "yyyy/MM/dd"), time = normalise(p.get("booking_time"), "hh:mm a");
        if (find("doctors", "doctor_id", doctorId) == null || find("hospitals", "hospital_id", hospitalId) == null
                || date == null || time == null) {
            return new ReplacementServer.Res(400, result(false, null, "Unknown doctor or hospital, or a bad date or time"));
        }
        for (JsonObject b : list("bookings")) {
            if (s(b, "doctor_id").equals(doctorId) && s(b, "booking_date").equals(date) && s(b, "booking_time").equals(time)
                    && !s(b, "status").equals("CANCEL") && !s(b, "status").equals("REJECT")) {
                return ok(result(false, null, "Already booked"));
            }
        }
        JsonObject b = new JsonObject();
        b.addProperty("booking_id", String.valueOf(nextId("bookings", "booking_id")));
        b.addProperty("hospital_id", hospitalId);
        b.addProperty("doctor_id", doctorId);
        b.addProperty("user_id", p.getOrDefault("user_id", "0"));
        b.addProperty("hospital_token", "");
        b.addProperty("booking_date", date);
        b.addProperty("booking_time", time);
        b.addProperty("status", p.getOrDefault("status", "PENDING"));
        b.addProperty("transaction_date", p.getOrDefault("current_date", ""));
        b.addProperty("is_survey", "0");
        arr("bookings").add(b);
        return ok(result(true, Integer.parseInt(s(b, "booking_id")), "Booking Done!"));
    }

    /** Parses "2024/3/5" or " 9:05 AM" leniently and writes it back in the given format. */
    private static String normalise(String value, String format) {
        if (value == null || value.isEmpty()) return null;
        try {
            SimpleDateFormat f = new SimpleDateFormat(format, Locale.ENGLISH);
            return f.format(f.parse(value.trim()));
        } catch (ParseException e) {
            return null;
        }
    }

    private ReplacementServer.Res bookingList(Map<String, String> p) {
        String userId = p.getOrDefault("user_id", "");
        boolean doctor = "DOCTOR".equals(p.get("user_type"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : list("bookings")) {
            JsonObject d = find("doctors", "doctor_id", s(b, "doctor_id"));
            if (doctor ? userId.equals(s(d, "user_id")) : userId.equals(s(b, "user_id"))) rows.add(b);
        }
        rows.sort(Comparator.comparing((JsonObject b) -> Integer.parseInt(s(b, "booking_id"))).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject b : rows) {
            JsonObject o = pick(b, "booking_id", "hospital_id", "doctor_id", "user_id", "hospital_token", "booking_date",
                    "booking_time", "status", "transaction_date", "is_survey");
            JsonObject u = find("users", "user_id", s(b, "user_id")), d = find("doctors", "doctor_id", s(b, "doctor_id"));
            o.addProperty("user_name", s(u, "user_name"));
            o.addProperty("user_photo", s(u, "user_photo"));
            o.addProperty("doctor_name", s(d, "doctor_name"));
            o.addProperty("doctor_photo", s(d, "doctor_photo"));
            o.addProperty("hospital_name", s(find("hospitals", "hospital_id", s(b, "hospital_id")), "hospital_name"));
            out.add(o);
        }
        JsonObject o = withList("bookingModel", out);
        o.addProperty("result", out.size() > 0);
        return ok(o);
    }

    private ReplacementServer.Res bookingDetails(Map<String, String> p) {
        JsonObject b = find("bookings", "booking_id", p.get("booking_id"));
        if (b == null) return new ReplacementServer.Res(404, result(false, null, "No such booking"));
        JsonObject o = doctor(find("doctors", "doctor_id", s(b, "doctor_id")));
        for (String k : new String[]{"booking_id", "hospital_token", "booking_date", "booking_time", "status", "is_survey",
                "reason", "remark", "cancel_date"}) {
            o.addProperty(k, s(b, k));
        }
        copyHospital(find("hospitals", "hospital_id", s(b, "hospital_id")), o);
        JsonArray a = new JsonArray();
        a.add(o);
        return ok(withList("bookingDetailModel", a));
    }

    private ReplacementServer.Res cancelBooking(Map<String, String> p) {
        JsonObject b = find("bookings", "booking_id", p.get("booking_id"));
        if (b == null || !(s(b, "status").equals("PENDING") || s(b, "status").equals("APPROVE"))) {
            return ok(result(false, null, "Booking can't be cancelled"));
        }
        b.addProperty("status", "CANCEL");
        for (String k : new String[]{"reason", "remark", "cancel_date", "transaction_date"}) {
            b.addProperty(k, p.getOrDefault(k, ""));
        }
        return ok(result(true, Integer.parseInt(s(b, "booking_id")), "Booking Canceled!"));
    }

    private ReplacementServer.Res survey(Map<String, String> p) {
        JsonObject b = find("bookings", "booking_id", p.get("booking_id"));
        if (b == null || s(b, "is_survey").equals("1")) return ok(result(false, null, "No booking to survey"));
        JsonObject sv = new JsonObject();
        for (Map.Entry<String, String> e : p.entrySet()) sv.addProperty(e.getKey(), e.getValue());
        arr("surveys").add(sv);
        b.addProperty("is_survey", "1");
        return ok(result(true, null, "Thank you!"));
    }

    // ---- users ----

    /** insertUser / updateUser: part user_info is the user's JSON, parts file[] are photos kept under their names. */
    private ReplacementServer.Res saveUser(ReplacementServer.Req r) {
        JsonObject in = null;
        for (Map.Entry<String, Object[]> e : ReplacementServer.multipart(r).entrySet()) {
            byte[] content = (byte[]) e.getValue()[1];
            if (e.getKey().equals("user_info")) {
                in = ReplacementServer.GSON.fromJson(new String(content, StandardCharsets.UTF_8), JsonObject.class);
            } else if (e.getValue()[0] != null) {
                srv.uploads.put((String) e.getValue()[0], content);
            }
        }
        if (in == null) return new ReplacementServer.Res(400, result(false, null, "user_info is missing"));
        boolean edit = in.has("edit") && in.get("edit").getAsBoolean();
        JsonObject u = edit ? find("users", "user_id", s(in, "user_id")) : null;
        if (u == null && !s(in, "user_no").isEmpty()) u = find("users", "user_no", s(in, "user_no"));
        if (u == null && edit) return ok(result(false, null, "No such user"));
        if (u == null) {
            u = new JsonObject();
            u.addProperty("user_id", nextId("users", "user_id"));
            arr("users").add(u);
        }
        for (String k : USER_KEYS) if (in.has(k) && !in.get(k).isJsonNull()) u.add(k, in.get(k));
        if (!s(in, "password").isEmpty()) u.add("password", in.get("password"));
        return ok(result(true, u.get("user_id").getAsInt(), edit ? "Updated" : "Saved"));
    }

    /** A UserModel answer: result true with every field ("" when unset), or just result false. */
    private ReplacementServer.Res userAnswer(JsonObject u) {
        if (u == null) return ok(result(false, null, "No such user"));
        JsonObject o = result(true, null, "");
        o.addProperty("user_id", u.get("user_id").getAsInt());
        for (String k : USER_KEYS) o.addProperty(k, s(u, k));
        return ok(o);
    }

    // ---- promotions and packages (one id space, "type" tells them apart) ----

    private JsonArray hospitalsWith(String type, String base) {
        JsonArray out = new JsonArray();
        for (JsonObject h : list("hospitals")) {
            for (JsonObject pp : list("package_promotions")) {
                if (s(pp, "type").equals(type) && s(pp, "hospital_id").equals(s(h, "hospital_id"))) {
                    out.add(hospital(h, base));
                    break;
                }
            }
        }
        return out;
    }

    private JsonArray offers(String type, String hospitalId) {
        JsonArray out = new JsonArray();
        for (JsonObject pp : list("package_promotions")) {
            if (s(pp, "type").equals(type) && s(pp, "hospital_id").equals(hospitalId)) out.add(offer(pp));
        }
        return out;
    }

    private ReplacementServer.Res offerDetail(String type, String id) {
        JsonObject pp = find("package_promotions", "package_promotion_id", id);
        if (pp == null || !s(pp, "type").equals(type)) return new ReplacementServer.Res(404, result(false, null, "Not found"));
        return ok(offer(pp));
    }

    private JsonObject offer(JsonObject pp) {
        JsonObject o = pick(pp, "package_promotion_id", "hospital_id", "main_photo", "detail_photo", "price", "description",
                "phone", "email");
        o.addProperty(s(pp, "type") + "_name", s(pp, "name"));
        o.addProperty("hospital_name", s(find("hospitals", "hospital_id", s(pp, "hospital_id")), "hospital_name"));
        return o;
    }

    // ---- records ----

    private JsonObject hospital(JsonObject h, String base) {
        JsonObject o = pick(h, "hospital_id", "hospital_name", "address", "township_id", "phone");
        o.addProperty("township", s(find("townships", "township_id", s(h, "township_id")), "township"));
        o.addProperty("hospital_photo", base + "/mydoctor_api/image/" + s(h, "hospital_photo"));
        return o;
    }

    private void copyHospital(JsonObject h, JsonObject into) {
        into.addProperty("hospital_id", s(h, "hospital_id"));
        into.addProperty("hospital_name", s(h, "hospital_name"));
        into.addProperty("address", s(h, "address"));
        into.addProperty("township", s(find("townships", "township_id", s(h, "township_id")), "township"));
    }

    private JsonObject doctor(JsonObject d) {
        JsonObject o = pick(d, "doctor_id", "doctor_name", "gender", "qualification", "experience", "about", "doctor_photo");
        o.addProperty("specialist", s(find("specialists", "specialist_id", s(d, "specialist_id")), "specialist"));
        return o;
    }

    static JsonObject result(boolean ok, Object id, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("result", ok);
        if (id instanceof Number) o.addProperty("id", (Number) id);
        else if (id != null) o.addProperty("id", id.toString());
        o.addProperty("message", message);
        return o;
    }

    private static ReplacementServer.Res ok(JsonObject o) { return new ReplacementServer.Res(200, o); }

    private static JsonObject withList(String key, JsonArray list) {
        JsonObject o = result(true, null, "");
        o.add(key, list);
        return o;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, s(from, k));
        return o;
    }

    private JsonArray arr(String name) {
        if (!srv.data.has(name)) srv.data.add(name, new JsonArray());
        return srv.data.getAsJsonArray(name);
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(name)) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject find(String name, String key, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonObject o : list(name)) if (s(o, key).equals(value)) return o;
        return null;
    }

    private int nextId(String name, String key) {
        int max = 0;
        for (JsonObject o : list(name)) max = Math.max(max, Integer.parseInt(s(o, key)));
        return max + 1;
    }
}
