// Stand-in for the app's backend (the REST API that EvvoroRouter declares), for tests and the start command.
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Serves EvvoroRouter's endpoints on a loopback port with all state in memory. Writes need the CSRF
 * token from GET /csrf-token (cookie _csrf and header X-CSRF-Token); a session is the cookie evvoro.
 */
public final class LocalServer {
    static final Gson GSON = new Gson();
    static final String SESSION = "evvoro", CSRF = "_csrf";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Map<String, JsonObject>> tables = new HashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final Set<String> csrfTokens = new HashSet<>();
    final Map<String, byte[]> files = new HashMap<>();
    final List<JsonObject> outbox = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private long sequence;
    final HikeRoutes hikes;

    interface Handler { Object handle(Req r) throws Exception; }
    private record Route(String method, Pattern pattern, Handler handler) {}
    /** A non-JSON answer (image, file). */
    record Raw(String type, byte[] bytes) {}

    /** An HTTP error answered as {"message": ...}, the shape the app reads. */
    static final class Err extends RuntimeException {
        final int code;
        Err(int code, String message) { super(message); this.code = code; }
    }

    private LocalServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "local-server"); t.setDaemon(true); return t; }));
        new AccountRoutes(this);
        hikes = new HikeRoutes(this);
        new GearRoutes(this);
        new ContentRoutes(this);
        http.start();
    }

    /** Starts on any free loopback port. */
    public static LocalServer start() { return start(0); }

    public static LocalServer start(int port) {
        try { return new LocalServer(port); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    /** EvvoroRouter's paths are absolute, so the base URL is the server root. */
    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); }

    /** The requests served so far, each as its method and path with its query ("GET /gear-lists?offset=0&limit=12"). */
    public synchronized List<String> requests() { return new ArrayList<>(requests); }

    /** The last e-mail sent to this address (verification code, password link, invitation), or null. */
    public synchronized JsonObject lastMail(String email) {
        for (int i = outbox.size() - 1; i >= 0; i--) if (email.equalsIgnoreCase(str(outbox.get(i), "to"))) return outbox.get(i).deepCopy();
        return null;
    }

    /** The verification code last mailed to this address, or null. */
    public synchronized String verificationCode(String email) {
        JsonObject mail = lastMail(email);
        return mail == null ? null : str(mail, "code");
    }

    /**
     * Adds editorial content the app only reads (kinds: trails, routes, posts, advertisements,
     * curations, events, announcements, tasks): the missing id, encodedID and dates are filled in.
     */
    public synchronized JsonObject add(String kind, JsonObject item) {
        JsonObject o = item.deepCopy();
        fill(o);
        if (!o.has("pathname")) o.addProperty("pathname", str(o, "encodedID"));
        t(kind).put(str(o, "id"), o);
        return o.deepCopy();
    }

    // ---- routing ----

    void on(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)")), handler));
    }

    private void serve(HttpExchange x) throws IOException {
        int status;
        byte[] out;
        String type = "application/json; charset=utf-8";
        Req r = null;
        try {
            r = new Req(this, x);
            Object result;
            synchronized (this) { requests.add(r.method + " " + x.getRequestURI()); result = dispatch(r); }
            status = result == null ? 204 : r.status;
            if (result == null) out = new byte[0];
            else if (result instanceof Raw raw) { out = raw.bytes(); type = raw.type(); }
            else out = GSON.toJson(result instanceof JsonElement e ? e : GSON.toJsonTree(result)).getBytes(StandardCharsets.UTF_8);
        } catch (Err e) {
            status = e.code;
            out = message(e.getMessage());
        } catch (IllegalArgumentException | IllegalStateException | JsonParseException | ClassCastException | UnsupportedOperationException | NullPointerException e) {
            status = 400;
            out = message("bad request: " + e.getMessage());
        } catch (Exception e) {
            status = 500;
            out = message(String.valueOf(e));
        }
        if (out.length > 0) x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) x.getResponseBody().write(out);
        x.close();
    }

    private static byte[] message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private Object dispatch(Req r) throws Exception {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(r.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(r.method)) continue;
            r.groups = new String[m.groupCount()];
            for (int i = 0; i < r.groups.length; i++) r.groups[i] = URLDecoder.decode(m.group(i + 1).replace("+", "%2B"), StandardCharsets.UTF_8);
            if (!r.method.equals("GET")) checkCsrf(r);
            return route.handler.handle(r);
        }
        throw new Err(pathKnown ? 405 : 404, pathKnown ? "method not allowed" : "not found: " + r.path);
    }

    /** Double submit: the X-CSRF-Token header must equal the _csrf cookie, or without the cookie be a token this server issued. */
    private void checkCsrf(Req r) {
        String header = r.in.getFirst("X-CSRF-Token"), cookie = r.cookies.get(CSRF);
        if (header == null || !(cookie != null ? cookie.equals(header) : csrfTokens.contains(header))) throw new Err(403, "invalid CSRF token");
    }

    /** One request: path groups, query, cookies, body, and the response status and headers. */
    static final class Req {
        final LocalServer s;
        final String method, path;
        final Map<String, List<String>> query = new HashMap<>();
        final Map<String, String> cookies = new HashMap<>();
        final Headers in, out;
        final byte[] body;
        String[] groups = {};
        int status = 200;

        Req(LocalServer s, HttpExchange x) throws IOException {
            this.s = s;
            method = x.getRequestMethod().toUpperCase();
            URI uri = x.getRequestURI();
            path = uri.getRawPath().length() > 1 && uri.getRawPath().endsWith("/") ? uri.getRawPath().substring(0, uri.getRawPath().length() - 1) : uri.getRawPath();
            if (uri.getRawQuery() != null) for (String pair : uri.getRawQuery().split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                query.computeIfAbsent(k, key -> new ArrayList<>()).add(eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
            in = x.getRequestHeaders();
            out = x.getResponseHeaders();
            for (String line : in.getOrDefault("Cookie", List.of())) for (String c : line.split(";")) {
                int eq = c.indexOf('=');
                if (eq > 0) cookies.put(c.substring(0, eq).trim(), c.substring(eq + 1).trim());
            }
            body = x.getRequestBody().readAllBytes();
        }

        String p(int i) { return groups[i]; }
        String q(String k) { List<String> l = query.get(k); return l == null || l.isEmpty() ? null : l.get(0); }
        List<String> ql(String k) { return query.getOrDefault(k, List.of()); }
        int qi(String k, int def) { String v = q(k); return v == null || v.isEmpty() ? def : Integer.parseInt(v); }
        Double qd(String k) { String v = q(k); return v == null || v.isEmpty() ? null : Double.valueOf(v); }
        boolean count() { return "true".equals(q("count")); }
        JsonElement json() { return body.length == 0 ? JsonNull.INSTANCE : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)); }
        JsonObject obj() { JsonElement e = json(); return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject(); }
        JsonArray arr() { JsonElement e = json(); if (!e.isJsonArray()) throw new Err(400, "a JSON list is expected"); return e.getAsJsonArray(); }

        JsonObject meOrNull() {
            String sid = cookies.get(SESSION), id = sid == null ? null : s.sessions.get(sid);
            return id == null ? null : s.t("users").get(id);
        }

        JsonObject me() {
            JsonObject u = meOrNull();
            if (u == null) throw new Err(401, "not logged in");
            return u;
        }

        void cookie(String name, String value, long maxAgeSeconds) {
            out.add("Set-Cookie", name + "=" + value + "; Path=/; Max-Age=" + maxAgeSeconds + "; HttpOnly");
        }

        /** Pages by offset and limit and tells the total in content-range (e.g. 0-9/786), or answers the total when count=true. */
        Object page(List<? extends JsonElement> all) {
            if (count()) return all.size();
            int off = Math.max(0, qi("offset", 0)), lim = Math.max(0, qi("limit", all.size()));
            List<? extends JsonElement> sub = all.subList(Math.min(off, all.size()), Math.min(all.size(), off + lim));
            out.set("Content-Range", off + "-" + (off + sub.size() - 1) + "/" + all.size());
            JsonArray a = new JsonArray();
            sub.forEach(a::add);
            return a;
        }
    }

    // ---- state ----

    Map<String, JsonObject> t(String name) { return tables.computeIfAbsent(name, k -> new LinkedHashMap<>()); }

    List<JsonObject> all(String table, Predicate<JsonObject> filter) {
        return t(table).values().stream().filter(filter).collect(Collectors.toList());
    }

    /** Finds by id, encodedID or pathname; null when absent. */
    JsonObject find(String table, String key) {
        JsonObject o = t(table).get(key);
        if (o != null || key == null) return o;
        for (JsonObject v : t(table).values()) if (key.equals(str(v, "encodedID")) || key.equals(str(v, "pathname"))) return v;
        return null;
    }

    JsonObject need(String table, String key) {
        JsonObject o = find(table, key);
        if (o == null) throw new Err(404, table + " " + key + " not found");
        return o;
    }

    long nextSequence() { return ++sequence; }

    /** Gives an item its missing id, encodedID and dates. */
    static JsonObject fill(JsonObject o) {
        if (str(o, "id") == null || str(o, "id").isEmpty()) o.addProperty("id", UUID.randomUUID().toString());
        if (str(o, "encodedID") == null || str(o, "encodedID").isEmpty()) o.addProperty("encodedID", encode(UUID.fromString(str(o, "id"))));
        if (!o.has("createdAt")) o.addProperty("createdAt", now());
        if (!o.has("updatedAt")) o.addProperty("updatedAt", now());
        return o;
    }

    /**
     * Sync upsert keyed by id: the sent fields replace the stored ones, ownerField is set to owner,
     * and a new updateSequenceNumber is given. Someone else's item is refused.
     */
    JsonObject upsert(String table, JsonObject in, String ownerField, String owner) {
        if (str(in, "id") == null || str(in, "id").isEmpty()) in.addProperty("id", UUID.randomUUID().toString());
        String id = UUID.fromString(str(in, "id")).toString();
        JsonObject cur = t(table).get(id);
        if (cur != null && ownerField != null && !owner.equals(str(cur, ownerField))) throw new Err(403, table + " " + id + " belongs to someone else");
        if (cur == null) t(table).put(id, cur = new JsonObject());
        for (Map.Entry<String, JsonElement> e : in.entrySet()) if (!e.getKey().startsWith("_")) cur.add(e.getKey(), e.getValue());
        cur.addProperty("id", id);
        if (ownerField != null) cur.addProperty(ownerField, owner);
        fill(cur);
        cur.addProperty("updatedAt", now());
        cur.addProperty("updateSequenceNumber", nextSequence());
        return cur;
    }

    /** Deletes the listed ids (or encodedIDs) the owner holds; answers those that are gone now. */
    JsonArray deleteAll(String table, JsonArray ids, String ownerField, String owner, java.util.function.Consumer<JsonObject> cascade) {
        JsonArray gone = new JsonArray();
        for (JsonElement e : ids) {
            if (e == null || e.isJsonNull()) continue;
            JsonObject o = find(table, e.getAsString());
            if (o != null && !owner.equals(str(o, ownerField))) continue;
            if (o != null) { t(table).remove(str(o, "id")); if (cascade != null) cascade.accept(o); }
            gone.add(e.getAsString());
        }
        return gone;
    }

    /** A copy without the server's own fields (those starting with _). */
    static JsonObject pub(JsonObject o) {
        JsonObject c = o.deepCopy();
        c.keySet().removeIf(k -> k.startsWith("_"));
        return c;
    }

    // ---- people as the app sees them ----

    /** The UserData shape, with counts and whether the viewer follows this user. */
    JsonObject userData(JsonObject u, JsonObject viewer) {
        JsonObject d = new JsonObject();
        if (u == null) return d;
        for (String k : List.of("encodedID", "avatarURL", "displayName", "username", "isSponsor", "isPro")) if (u.has(k)) d.add(k, u.get(k));
        String id = str(u, "id");
        d.addProperty("numPublicActivities", all("hikes", h -> id.equals(str(h, "userID")) && "public".equals(str(h, "privacy"))).size());
        d.addProperty("numFollowers", all("follows", f -> id.equals(str(f, "to"))).size());
        d.addProperty("numParticipants", all("hikes", h -> has(h.get("teamMemberIDs"), id)).size());
        d.addProperty("isFollowing", viewer != null && t("follows").containsKey(str(viewer, "id") + ">" + id));
        return d;
    }

    /** The User shape; others do not see the e-mail address. */
    JsonObject userOut(JsonObject u, JsonObject viewer) {
        JsonObject o = pub(u);
        o.addProperty("emailLoginAvailable", u.has("_password"));
        if (viewer == null || !str(viewer, "id").equals(str(u, "id"))) o.remove("email");
        return o;
    }

    /** Puts a notification in a user's list. */
    void notifyUser(String userID, String title, String body, String ctaURL) {
        JsonObject n = fill(new JsonObject());
        n.addProperty("title", title);
        n.addProperty("body", body);
        n.addProperty("ctaURL", ctaURL);
        n.addProperty("startAt", now());
        n.addProperty("endAt", now());
        n.addProperty("category", "notification");
        n.addProperty("isAdmin", false);
        JsonObject nu = fill(new JsonObject());
        nu.addProperty("userID", userID);
        nu.addProperty("notificationID", str(n, "id"));
        nu.add("notification", n);
        t("notifications").put(str(nu, "id"), nu);
    }

    /**
     * In this stub no e-mail is sent: the message, with its code, is only appended to outbox,
     * where lastMail and verificationCode read it back, unlike the app's backend, which mails
     * verification codes, password links and invitations to the address.
     */
    void mail(String to, String subject, String code) {
        JsonObject m = new JsonObject();
        m.addProperty("to", to);
        m.addProperty("subject", subject);
        m.addProperty("code", code);
        m.addProperty("sentAt", now());
        outbox.add(m);
    }

    // ---- small helpers ----

    /** The app's UUID.getEncodedID: URL Base64 of the 16 bytes, with 9 -> 99, - -> 90, _ -> 91. */
    static String encode(UUID u) {
        byte[] b = ByteBuffer.allocate(16).putLong(u.getMostSignificantBits()).putLong(u.getLeastSignificantBits()).array();
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b).replace("9", "99").replace("-", "90").replace("_", "91");
    }

    static String token(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }

    /** RFC 3339 in UTC, e.g. 2026-12-16T09:15:08Z. */
    static String now() { return OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME); }

    /** Epoch milliseconds of an RFC 3339 date (offsets like +08:00, +0800 or Z) or a number; 0 when unreadable. */
    static long millis(JsonElement e) {
        if (e == null || e.isJsonNull()) return 0;
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) return e.getAsLong();
        String s = e.getAsString().replaceAll("([+-]\\d\\d)(\\d\\d)$", "$1:$2");
        try { return OffsetDateTime.parse(s).toInstant().toEpochMilli(); } catch (RuntimeException ex) { return 0; }
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        try { return e == null || e.isJsonNull() ? 0 : e.getAsDouble(); } catch (RuntimeException ex) { return 0; }
    }

    static boolean has(JsonElement list, String value) {
        if (list == null || !list.isJsonArray()) return false;
        for (JsonElement e : list.getAsJsonArray()) if (e.isJsonPrimitive() && e.getAsString().equalsIgnoreCase(value)) return true;
        return false;
    }

    static boolean contains(JsonObject o, String needle, String... keys) {
        if (needle == null || needle.isBlank()) return true;
        String n = needle.toLowerCase();
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && !e.isJsonNull() && e.toString().toLowerCase().contains(n)) return true;
        }
        return false;
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }
}
