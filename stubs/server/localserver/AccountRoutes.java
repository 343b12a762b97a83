// Stand-in for the app's backend (accounts, people, notifications, purchases), for tests and the start command.
package localserver;

import static localserver.LocalServer.array;
import static localserver.LocalServer.fill;
import static localserver.LocalServer.millis;
import static localserver.LocalServer.now;
import static localserver.LocalServer.pub;
import static localserver.LocalServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import localserver.LocalServer.Err;
import localserver.LocalServer.Req;

/** Sign-up, log-in, sessions, CSRF, users, follows, notifications, people, brands, pro reviews, purchases. */
final class AccountRoutes {
    private static final long SESSION_AGE = 30L * 24 * 3600, CSRF_AGE = 24L * 3600;
    private static final List<String> BRANDS = List.of("garmin", "fitbit", "coros", "suunto");
    private final LocalServer s;
    private final JsonArray plans = array(List.of(plan("annual", 365), plan("monthly", 30)));

    AccountRoutes(LocalServer s) {
        this.s = s;
        s.on("GET", "/csrf-token", r -> {
            String token = LocalServer.token(24);
            s.csrfTokens.add(token);
            r.cookie(LocalServer.CSRF, token, CSRF_AGE);
            JsonObject o = new JsonObject();
            o.addProperty("csrfToken", token);
            return o;
        });
        s.on("POST", "/signup", this::signup);
        s.on("POST", "/login", this::login);
        for (String provider : List.of("facebook", "google", "apple")) for (String action : List.of("signup", "login"))
            s.on("POST", "/" + provider + "/" + action, r -> { throw new Err(403, provider + " sign-in is not available on this server"); });
        s.on("POST", "/logout", r -> {
            String sid = r.cookies.get(LocalServer.SESSION);
            if (sid == null || s.sessions.remove(sid) == null) throw new Err(401, "not logged in");
            r.cookie(LocalServer.SESSION, "", 0);
            return null;
        });
        s.on("POST", "/session/renewal", r -> {
            JsonObject me = r.me();
            s.sessions.remove(r.cookies.get(LocalServer.SESSION));
            startSession(r, me);
            return null;
        });
        s.on("POST", "/email/verification-code", r -> { sendCode(r.me()); return null; });
        s.on("POST", "/email/verification", r -> {
            JsonObject me = r.me();
            String code = str(r.obj(), "code");
            if (code == null || !code.equals(str(me, "_code"))) throw new Err(400, "invalid verification code");
            me.remove("_code");
            me.addProperty("state", "activated");
            return s.userOut(me, me);
        });
        s.on("POST", "/email/password", r -> {
            JsonObject u = byEmail(str(r.obj(), "email"));
            if (u == null) throw new Err(404, "no account with this e-mail");
            String code = LocalServer.token(16);
            u.addProperty("_reset", code);
            s.mail(str(u, "email"), "password reset link", code);
            return null;
        });
        s.on("POST", "/email/invitations", r -> {
            JsonObject me = r.me();
            for (JsonElement e : r.arr()) s.mail(str(e.getAsJsonObject(), "email"), "invitation from " + str(me, "displayName"), str(me, "encodedID"));
            return null;
        });

        s.on("GET", "/users/{id}", r -> s.userOut(s.need("users", r.p(0)), r.meOrNull()));
        s.on("PATCH", "/users/{id}", r -> {
            JsonObject me = own(r);
            JsonObject in = r.obj();
            String username = str(in, "username");
            if (username != null && !username.equals(str(me, "username")) && !s.all("users", u -> username.equalsIgnoreCase(str(u, "username"))).isEmpty())
                throw new Err(409, "username is taken");
            for (String k : List.of("displayName", "username", "introduction", "gender", "avatarURL", "coverURL", "bornAt", "locale", "weight",
                    "isoA3CountryCode", "interestedActivityTypes", "primaryNeeds"))
                if (in.has(k)) me.add(k, in.get(k));
            me.addProperty("updateCount", (int) LocalServer.num(me, "updateCount") + 1);
            return s.userOut(me, me);
        });
        s.on("PATCH", "/users/{id}/country", r -> {
            JsonObject me = own(r);
            me.add("_location", r.obj());
            return s.userOut(me, me);
        });
        s.on("GET", "/users/{id}/engagement", r -> engagement(s.need("users", r.p(0)), r.ql("fields")));
        s.on("GET", "/users/{id}/followers", r -> {
            String id = str(s.need("users", r.p(0)), "id");
            return r.page(s.all("follows", f -> id.equals(str(f, "to"))).stream().map(f -> s.userData(s.t("users").get(str(f, "from")), r.meOrNull())).toList());
        });
        s.on("GET", "/users/{id}/followings", r -> {
            String id = str(s.need("users", r.p(0)), "id");
            return r.page(s.all("follows", f -> id.equals(str(f, "from"))).stream().map(f -> s.userData(s.t("users").get(str(f, "to")), r.meOrNull())).toList());
        });
        s.on("POST", "/followings", r -> {
            JsonObject me = r.me(), other = s.need("users", r.json().getAsString());
            if (str(other, "id").equals(str(me, "id"))) throw new Err(400, "you cannot follow yourself");
            String key = str(me, "id") + ">" + str(other, "id");
            if (!s.t("follows").containsKey(key)) {
                JsonObject f = new JsonObject();
                f.addProperty("from", str(me, "id"));
                f.addProperty("to", str(other, "id"));
                f.addProperty("createdAt", now());
                s.t("follows").put(key, f);
                s.notifyUser(str(other, "id"), str(me, "displayName") + " follows you", "", "users/" + str(me, "encodedID"));
            }
            return s.userData(other, me);
        });
        s.on("DELETE", "/followings", r -> {
            JsonObject me = r.me();
            JsonArray gone = new JsonArray();
            for (JsonElement e : r.arr()) {
                if (e.isJsonNull()) continue;
                JsonObject other = s.find("users", e.getAsString());
                if (other != null) s.t("follows").remove(str(me, "id") + ">" + str(other, "id"));
                gone.add(e.getAsString());
            }
            return gone;
        });
        s.on("GET", "/followings/recommendation", r -> {
            JsonObject me = r.me();
            String id = str(me, "id");
            return array(s.all("users", u -> !id.equals(str(u, "id")) && !s.t("follows").containsKey(id + ">" + str(u, "id"))).stream()
                    .map(u -> s.userData(u, me)).sorted(Comparator.comparingInt(d -> -d.get("numFollowers").getAsInt()))
                    .limit(r.qi("limit", 10)).toList());
        });
        s.on("GET", "/search/users", r -> {
            String q = r.q("query");
            ContentRoutes.countKeyword(s, q);
            // The activity editor looks its team members up by their encoded IDs, joined by ",".
            List<String> ids = q == null ? List.of() : List.of(q.split(","));
            return r.page(s.all("users", u -> LocalServer.contains(u, q, "displayName", "username") || ids.contains(str(u, "encodedID"))).stream().map(u -> {
                JsonObject d = s.userData(u, r.meOrNull());
                d.addProperty("query", q);
                return d;
            }).toList());
        });

        s.on("GET", "/tasks/latest", r -> latest("tasks"));
        s.on("GET", "/announcements/latest", r -> latest("announcements"));
        s.on("GET", "/notifications/unread", r -> mine(r.me()).stream().filter(n -> !n.has("readAt")).count());
        s.on("GET", "/notifications", r -> r.page(mine(r.me()).stream().map(LocalServer::pub).toList()));
        s.on("POST", "/notifications/read", r -> array(mine(r.me()).stream().filter(n -> !n.has("readAt")).map(n -> {
            n.addProperty("readAt", now());
            return pub(n);
        }).toList()));
        s.on("POST", "/notifications/{id}/read", r -> {
            JsonObject n = s.need("notifications", r.p(0));
            if (!str(r.me(), "id").equals(str(n, "userID"))) throw new Err(404, "notification not found");
            if (!n.has("readAt")) n.addProperty("readAt", now());
            return pub(n);
        });
        s.on("PUT", "/notification-tokens", r -> {
            String me = str(r.me(), "id");
            JsonArray out = new JsonArray();
            for (JsonElement e : r.arr()) {
                JsonObject t = e.getAsJsonObject();
                t.addProperty("userID", me);
                String key = str(t, "firebaseInstallationID");
                s.t("notificationTokens").put(key == null || key.isEmpty() ? str(t, "fcmToken") : key, t);
                out.add(t);
            }
            return out;
        });

        s.on("PUT", "/people", r -> {
            String me = str(r.me(), "id");
            JsonArray out = new JsonArray();
            for (JsonElement e : r.arr()) out.add(pub(s.upsert("people", e.getAsJsonObject(), "ownerID", me)));
            return out;
        });
        s.on("GET", "/people", r -> {
            String me = str(r.me(), "id");
            return array(s.all("people", p -> me.equals(str(p, "ownerID"))).stream().map(LocalServer::pub).toList());
        });
        s.on("DELETE", "/people/{id}", r -> {
            JsonObject p = s.need("people", r.p(0));
            if (!str(r.me(), "id").equals(str(p, "ownerID"))) throw new Err(404, "person not found");
            s.t("people").remove(str(p, "id"));
            return null;
        });

        s.on("GET", "/connected-brands", r -> {
            JsonObject mine = brands(r.me()), out = new JsonObject();
            List<String> asked = r.ql("fields").isEmpty() ? BRANDS : r.ql("fields");
            for (String b : BRANDS) out.addProperty(b, asked.contains(b) && mine.has(b));
            return out;
        });
        s.on("DELETE", "/(garmin|fitbit|coros|suunto)", r -> {
            if (brands(r.me()).remove(r.p(0)) == null) throw new Err(404, r.p(0) + " is not connected");
            return null;
        });
        s.on("PATCH", "/(garmin|fitbit|coros|suunto)/retroactive", r -> {
            JsonObject link = brands(r.me()).getAsJsonObject(r.p(0));
            if (link == null) throw new Err(404, r.p(0) + " is not connected");
            link.add("retroactive", r.obj().get("retroactive"));
            return null;
        });

        s.on("PUT", "/pro-reviews", r -> {
            JsonObject me = r.me();
            JsonArray out = new JsonArray();
            for (JsonElement e : r.arr()) {
                JsonObject in = e.getAsJsonObject(), cur = s.t("proReviews").computeIfAbsent(str(me, "id"), k -> fill(new JsonObject()));
                int rating = in.has("rating") ? in.get("rating").getAsInt() : 0;
                if (rating < 1 || rating > 5) throw new Err(400, "rating must be 1 to 5");
                for (String k : List.of("rating", "title", "review", "tags")) if (in.has(k)) cur.add(k, in.get(k));
                cur.addProperty("userID", str(me, "id"));
                cur.addProperty("updatedAt", now());
                out.add(review(cur));
            }
            return out;
        });
        s.on("GET", "/pro-review", r -> {
            JsonObject mine = s.t("proReviews").get(str(r.me(), "id"));
            return mine == null ? null : review(mine);
        });
        s.on("GET", "/pro-reviews", r -> {
            r.me();
            String status = r.q("status");
            List<String> ratings = r.ql("ratings");
            return r.page(s.all("proReviews", v -> (status == null || status.equals(str(v, "status")))
                    && (ratings.isEmpty() || ratings.contains(str(v, "rating")))).stream()
                    .sorted(Comparator.comparingLong(v -> -millis(v.get("updatedAt")))).map(this::review).toList());
        });

        // Purchases: the plans are listed, but no purchase is ever verified, so every user stays unpaid.
        s.on("GET", "/in-app-purchase/google-play/products", r -> {
            JsonObject o = new JsonObject();
            o.add("defaultProducts", plans);
            return o;
        });
        s.on("POST", "/in-app-purchase/google-play/verification", r -> { r.me(); throw new Err(402, "the purchase could not be verified"); });
        s.on("POST", "/in-app-purchase/google-play/payment-reminder", r -> { keep(r, "paymentReminders"); return null; });
        s.on("GET", "/in-app-purchase/google-play/promotional-offer/{productID}", r -> { r.me(); throw new Err(404, "no promotional offer for " + r.p(0)); });
        s.on("POST", "/in-app-purchase/one-time-offer/consume", r -> { keep(r, "oneTimeOffers"); return null; });
        s.on("POST", "/evvoro-pro-maps/{countryID}/wish", r -> {
            JsonObject w = keep(r, "mapWishes");
            w.addProperty("countryID", r.p(0));
            return null;
        });
    }

    /** A default plan; the app names its plans only by their period (subscription_annual_plan, subscription_monthly_plan). */
    private static JsonObject plan(String period, int days) {
        JsonObject p = fill(new JsonObject());
        p.addProperty("iAPProductID", "subscription_" + period + "_plan");
        p.addProperty("title", Character.toUpperCase(period.charAt(0)) + period.substring(1) + " plan");
        p.addProperty("days", days);
        return p;
    }

    private Object signup(Req r) {
        Map<String, String> in = strings(r.obj());
        String email = in.get("email"), password = in.get("password");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Err(400, "a valid e-mail is required");
        if (password == null || password.length() < 6) throw new Err(400, "the password needs at least 6 characters");
        if (byEmail(email) != null) throw new Err(409, "this e-mail already has an account");
        String name = in.getOrDefault("displayName", in.getOrDefault("name", email.substring(0, email.indexOf('@'))));
        JsonObject u = fill(new JsonObject());
        u.addProperty("email", email.toLowerCase());
        u.addProperty("displayName", name);
        String username = name.replaceAll("[^A-Za-z0-9_.]", "").toLowerCase();
        u.addProperty("username", unique(username.isEmpty() ? "user" : username));
        u.addProperty("introduction", "");
        u.addProperty("gender", "unknown");
        u.addProperty("state", "nonactivated");
        u.addProperty("avatarURL", "");
        u.addProperty("coverURL", "");
        u.addProperty("lastLoginTime", now());
        u.addProperty("updateCount", 0);
        u.addProperty("isPro", false);
        u.addProperty("isSponsor", false);
        u.addProperty("locale", in.getOrDefault("locale", in.getOrDefault("language", "en")));
        u.add("validSubscriptions", new JsonArray());
        u.addProperty("_password", hash(str(u, "id"), password));
        s.t("users").put(str(u, "id"), u);
        GearRoutes.addDefaultCategories(s, str(u, "id"));
        sendCode(u);
        startSession(r, u);
        r.status = 201;
        return s.userOut(u, u);
    }

    private String unique(String base) {
        String name = base;
        for (int i = 2; true; i++) {
            String n = name;
            if (s.all("users", x -> n.equals(str(x, "username"))).isEmpty()) return name;
            name = base + i;
        }
    }

    /** E-mail and password, or the token the app keeps for the last user (base64url of email:id:encodedID). */
    private Object login(Req r) {
        Map<String, String> in = strings(r.obj());
        JsonObject u;
        String token = in.getOrDefault("token", in.get("userToken"));
        if (token != null) {
            String[] parts;
            try { parts = new String(Base64.getUrlDecoder().decode(token), StandardCharsets.UTF_8).split(":"); } catch (IllegalArgumentException e) { parts = new String[0]; }
            u = parts.length == 3 ? s.t("users").get(parts[1]) : null;
            if (u == null || !parts[0].equalsIgnoreCase(str(u, "email")) || !parts[2].equals(str(u, "encodedID"))) throw new Err(401, "account does not exist");
        } else {
            u = byEmail(in.get("email"));
            if (u == null || in.get("password") == null || !hash(str(u, "id"), in.get("password")).equals(str(u, "_password")))
                throw new Err(401, "wrong e-mail or password");
        }
        if ("deactivated".equals(str(u, "state"))) throw new Err(401, "account is deactivated");
        u.addProperty("lastLoginTime", now());
        startSession(r, u);
        return s.userOut(u, u);
    }

    private void startSession(Req r, JsonObject u) {
        String sid = LocalServer.token(32);
        s.sessions.put(sid, str(u, "id"));
        r.cookie(LocalServer.SESSION, sid, SESSION_AGE);
    }

    private void sendCode(JsonObject u) {
        if ("activated".equals(str(u, "state"))) throw new Err(400, "the e-mail is already verified");
        String code = LocalServer.digits(6);
        u.addProperty("_code", code);
        s.mail(str(u, "email"), "verification code", code);
    }

    private JsonObject byEmail(String email) {
        if (email == null) return null;
        List<JsonObject> l = s.all("users", u -> email.trim().equalsIgnoreCase(str(u, "email")));
        return l.isEmpty() ? null : l.get(0);
    }

    private JsonObject own(Req r) {
        JsonObject me = r.me(), u = s.need("users", r.p(0));
        if (u != me) throw new Err(403, "you can only change your own account");
        return me;
    }

    private JsonObject engagement(JsonObject u, List<String> fields) {
        String id = str(u, "id");
        JsonObject o = new JsonObject();
        Map<String, Runnable> all = Map.of(
                "clappeds", () -> o.addProperty("numClappeds", s.all("claps", c -> id.equals(str(c, "userID")) && LocalServer.num(c, "claps") > 0).size()),
                "followers", () -> o.addProperty("numFollowers", s.all("follows", f -> id.equals(str(f, "to"))).size()),
                "followings", () -> o.addProperty("numFollowings", s.all("follows", f -> id.equals(str(f, "from"))).size()),
                "gear-lists", () -> o.addProperty("numGearLists", s.all("gearLists", g -> id.equals(str(g, "userID"))).size()),
                "gears", () -> o.addProperty("numGears", s.all("gears", g -> id.equals(str(g, "userID"))).size()),
                "completed-trails", () -> o.addProperty("numCompletedTrails", s.all("hikes", h -> id.equals(str(h, "userID")) && str(h, "trailID") != null)
                        .stream().map(h -> str(h, "trailID")).distinct().count()));
        (fields.isEmpty() ? all.keySet() : fields).forEach(f -> { if (all.containsKey(f)) all.get(f).run(); });
        return o;
    }

    /** The latest announcement or task running now; 204 when there is none. */
    private Object latest(String kind) {
        long now = System.currentTimeMillis();
        return s.all(kind, n -> millis(n.get("startAt")) <= now && (!n.has("endAt") || millis(n.get("endAt")) >= now)).stream()
                .max(Comparator.comparingLong(n -> millis(n.get("startAt")))).map(LocalServer::pub).orElse(null);
    }

    private List<JsonObject> mine(JsonObject me) {
        String id = str(me, "id");
        return s.all("notifications", n -> id.equals(str(n, "userID"))).stream()
                .sorted(Comparator.comparingLong(n -> -millis(n.get("createdAt")))).toList();
    }

    private JsonObject brands(JsonObject me) {
        return me.has("_brands") ? me.getAsJsonObject("_brands") : addTo(me, "_brands");
    }

    private static JsonObject addTo(JsonObject o, String key) {
        JsonObject c = new JsonObject();
        o.add(key, c);
        return c;
    }

    private JsonObject review(JsonObject v) {
        JsonObject o = pub(v);
        o.add("user", s.userData(s.t("users").get(str(v, "userID")), null));
        return o;
    }

    private JsonObject keep(Req r, String table) {
        JsonObject o = fill(r.obj());
        o.addProperty("userID", str(r.me(), "id"));
        s.t(table).put(str(o, "id"), o);
        return o;
    }

    private static Map<String, String> strings(JsonObject o) {
        java.util.HashMap<String, String> m = new java.util.HashMap<>();
        o.entrySet().forEach(e -> { if (e.getValue().isJsonPrimitive()) m.put(e.getKey(), e.getValue().getAsString()); });
        return m;
    }

    private static String hash(String salt, String password) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
