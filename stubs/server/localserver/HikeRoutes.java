// Stand-in for the app's backend (hikes, tracks, records, storage, trails, routes, realtime hikes), for tests and the start command.
package localserver;

import static localserver.LocalServer.array;
import static localserver.LocalServer.has;
import static localserver.LocalServer.millis;
import static localserver.LocalServer.now;
import static localserver.LocalServer.num;
import static localserver.LocalServer.pub;
import static localserver.LocalServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.function.Predicate;
import javax.imageio.ImageIO;
import localserver.LocalServer.Err;
import localserver.LocalServer.Raw;
import localserver.LocalServer.Req;

/** Hikes with their records, track segments and points, media storage, claps, comments, search, trails, routes, realtime hikes. */
final class HikeRoutes {
    private static final long DAY = 24L * 3600 * 1000;
    private final LocalServer s;

    HikeRoutes(LocalServer s) {
        this.s = s;
        s.on("GET", "/users/{id}/hikes", r -> {
            JsonObject user = s.need("users", r.p(0)), me = r.meOrNull();
            String uid = str(user, "id"), category = r.q("category"), q = r.q("query");
            Predicate<JsonObject> pick = switch (category == null ? "" : category) {
                case "claps" -> h -> s.t("claps").containsKey(str(h, "id") + ">" + uid) && num(s.t("claps").get(str(h, "id") + ">" + uid), "claps") > 0;
                case "downloads" -> h -> uid.equals(str(h, "userID")) && num(h, "downloads") > 0;
                case "joined" -> h -> has(h.get("teamMemberIDs"), uid);
                default -> h -> uid.equals(str(h, "userID"));
            };
            return r.page(latest(s.all("hikes", h -> pick.test(h) && visible(h, me, false) && LocalServer.contains(h, q, "name", "description", "tags")), me));
        });
        s.on("GET", "/hikes", r -> {
            JsonObject me = r.me();
            List<String> excludes = r.ql("excludes");
            return array(latest(s.all("hikes", h -> str(me, "id").equals(str(h, "userID")) && !excludes.contains(str(h, "encodedID")) && !excludes.contains(str(h, "id"))), me));
        });
        s.on("PUT", "/hikes", r -> {
            JsonObject me = r.me();
            JsonArray out = new JsonArray();
            for (JsonElement e : r.arr()) {
                JsonObject in = e.getAsJsonObject();
                for (String k : List.of("trackSegments", "records", "user", "isOwner", "numComments", "numRecords", "recordImageURLs", "teamMembers", "pageView", "downloads", "followingUserData"))
                    in.remove(k);
                JsonObject h = s.upsert("hikes", in, "userID", str(me, "id"));
                if (str(h, "pathname") == null || str(h, "pathname").isEmpty()) h.addProperty("pathname", str(h, "encodedID"));
                if (!h.has("privacy")) h.addProperty("privacy", "private");
                out.add(hikeOut(h, me, false));
            }
            return out;
        });
        s.on("DELETE", "/hikes", r -> s.deleteAll("hikes", r.arr(), "userID", str(r.me(), "id"), this::dropHike));
        s.on("GET", "/hikes/popular", r -> {
            JsonObject me = r.meOrNull();
            return r.page(s.all("hikes", h -> "public".equals(str(h, "privacy"))).stream()
                    .sorted(Comparator.comparingDouble(h -> -score(h))).map(h -> hikeOut(h, me, false)).toList());
        });
        s.on("GET", "/hikes/3d-flyover-demo", r -> {
            JsonObject me = r.meOrNull();
            return s.all("hikes", h -> "public".equals(str(h, "privacy")) && !children("segments", "hikeID", str(h, "id")).isEmpty()).stream()
                    .max(Comparator.comparingDouble(this::score)).map(h -> hikeOut(h, me, true)).orElseThrow(() -> new Err(404, "no public hike with a track yet"));
        });
        s.on("GET", "/hikes/{id}", r -> {
            JsonObject me = r.meOrNull(), h = s.need("hikes", r.p(0));
            if (!visible(h, me, true)) throw new Err(404, "hike not found");
            if (me == null || !str(me, "id").equals(str(h, "userID"))) {
                h.addProperty("pageView", (long) num(h, "pageView") + 1);
                if (me != null && !has(h.get("_downloaders"), str(me, "id"))) {
                    if (!h.has("_downloaders")) h.add("_downloaders", new JsonArray());
                    h.getAsJsonArray("_downloaders").add(str(me, "id"));
                    h.addProperty("downloads", h.getAsJsonArray("_downloaders").size());
                }
            }
            return hikeOut(h, me, true);
        });
        s.on("GET", "/hikes/{id}/page-view", r -> (long) num(s.need("hikes", r.p(0)), "pageView"));
        s.on("GET", "/hikes/{id}/comments", r -> {
            String id = str(seen(r), "id");
            return array(s.all("comments", c -> id.equals(str(c, "hikeID"))).stream()
                    .sorted(Comparator.comparingLong(c -> millis(c.get("createdAt")))).map(this::withUser).toList());
        });
        s.on("POST", "/hikes/{id}/comments", r -> {
            JsonObject me = r.me(), h = seen(r), in = r.obj();
            String text = str(in, "comment");
            if (text == null || text.isBlank()) throw new Err(400, "the comment is empty");
            JsonObject c = LocalServer.fill(new JsonObject());
            c.addProperty("hikeID", str(h, "id"));
            c.addProperty("userID", str(me, "id"));
            c.addProperty("comment", text);
            s.t("comments").put(str(c, "id"), c);
            if (!str(me, "id").equals(str(h, "userID")))
                s.notifyUser(str(h, "userID"), str(me, "displayName") + " commented on " + str(h, "name"), text, "hikes/" + str(h, "encodedID"));
            r.status = 201;
            return withUser(c);
        });
        s.on("GET", "/hikes/{id}/claps", r -> claps(str(seen(r), "id")));
        s.on("PUT", "/hikes/{id}/claps", r -> {
            JsonObject me = r.me(), h = seen(r);
            for (JsonElement e : r.arr()) {
                JsonObject in = e.getAsJsonObject();
                if (in.has("userID") && !str(me, "id").equals(str(in, "userID"))) continue;
                String key = str(h, "id") + ">" + str(me, "id");
                JsonObject c = s.t("claps").computeIfAbsent(key, k -> LocalServer.fill(new JsonObject()));
                int before = (int) num(c, "claps"), claps = Math.max(0, (int) num(in, "claps"));
                c.addProperty("hikeID", str(h, "id"));
                c.addProperty("userID", str(me, "id"));
                c.addProperty("claps", claps);
                c.addProperty("updatedAt", now());
                if (claps > before && !str(me, "id").equals(str(h, "userID")))
                    s.notifyUser(str(h, "userID"), str(me, "displayName") + " clapped for " + str(h, "name"), "", "hikes/" + str(h, "encodedID"));
            }
            return claps(str(h, "id"));
        });
        s.on("POST", "/report", r -> {
            JsonObject o = LocalServer.fill(r.obj());
            JsonObject me = r.meOrNull();
            if (str(o, "report") == null || str(o, "report").isBlank()) throw new Err(400, "the report is empty");
            if (me != null) o.addProperty("userID", str(me, "id"));
            s.t("reports").put(str(o, "id"), o);
            return null;
        });

        s.on("PUT", "/track-segments", r -> sync(r, "segments", "hikeID", "hikes"));
        s.on("DELETE", "/track-segments", r -> s.deleteAll("segments", r.arr(), "_owner", str(r.me(), "id"), this::dropSegment));
        s.on("PUT", "/track-points", r -> sync(r, "points", "segmentID", "segments"));
        s.on("DELETE", "/track-points", r -> s.deleteAll("points", r.arr(), "_owner", str(r.me(), "id"), null));
        s.on("PUT", "/records", r -> sync(r, "records", "hikeID", "hikes"));
        s.on("DELETE", "/records", r -> s.deleteAll("records", r.arr(), "_owner", str(r.me(), "id"), null));

        s.on("POST", "/storage/{encodedID}/{subDir}", r -> {
            JsonObject me = r.me();
            if (!r.p(0).equals(str(me, "encodedID"))) throw new Err(403, "you can only upload to your own storage");
            JsonArray urls = new JsonArray();
            for (String[] part : multipart(r)) {
                String key = r.p(0) + "/" + r.p(1) + "/" + LocalServer.token(6) + "-" + part[0].replaceAll("[^A-Za-z0-9._-]", "_");
                s.files.put(key, part[1].getBytes(StandardCharsets.ISO_8859_1));
                urls.add(s.baseUrl() + "storage/" + key);
            }
            if (urls.isEmpty()) throw new Err(400, "no file in the request");
            JsonObject o = new JsonObject();
            o.add("file", urls);
            return o;
        });
        s.on("GET", "/storage/{encodedID}/{subDir}/{name}", r -> {
            byte[] b = s.files.get(r.p(0) + "/" + r.p(1) + "/" + r.p(2));
            if (b == null) throw new Err(404, "file not found");
            return new Raw(r.p(2).endsWith(".png") ? "image/png" : r.p(2).endsWith(".jpg") || r.p(2).endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream", b);
        });
        s.on("DELETE", "/storage/{encodedID}", r -> {
            if (!r.p(0).equals(str(r.me(), "encodedID"))) throw new Err(403, "you can only delete your own files");
            JsonArray gone = new JsonArray();
            for (JsonElement e : r.arr()) {
                String url = e.getAsString(), key = url.contains("storage/") ? url.substring(url.indexOf("storage/") + 8) : url;
                if (!key.startsWith(r.p(0) + "/")) continue;
                s.files.remove(key);
                gone.add(url);
            }
            return gone;
        });
        s.on("GET", "/maps/track-image", r -> new Raw("image/png", trackImage(r.ql("paths"), r.q("start"), r.q("end"))));

        s.on("GET", "/search/hikes", r -> {
            ContentRoutes.countKeyword(s, r.q("query"));
            JsonObject me = r.meOrNull();
            List<JsonObject> found = s.all("hikes", h -> "public".equals(str(h, "privacy")) && matches(r, h, h));
            return r.page(order(r, found, h -> h).stream().map(h -> hikeOut(h, me, false)).toList());
        });
        s.on("GET", "/search/trails", r -> {
            ContentRoutes.countKeyword(s, r.q("query"));
            JsonObject me = r.meOrNull();
            List<JsonObject> found = s.all("trails", t -> matches(r, t, trailHike(t)) && (r.ql("risk-levels").isEmpty() || r.ql("risk-levels").contains(str(t, "riskLevel"))));
            return r.page(order(r, found, this::trailHike).stream().map(t -> trailOut(t, me)).toList());
        });

        s.on("GET", "/users/{id}/trails", r -> {
            JsonObject me = r.meOrNull();
            String uid = str(s.need("users", r.p(0)), "id"), q = r.q("query");
            Predicate<JsonObject> pick = "saved".equals(r.q("category"))
                    ? t -> s.t("favorites").containsKey(uid + ">" + str(t, "id"))
                    : t -> !s.all("hikes", h -> uid.equals(str(h, "userID")) && str(t, "id").equals(str(h, "trailID"))).isEmpty();
            return r.page(s.all("trails", t -> pick.test(t) && Arrays.stream((q == null ? "" : q).split(",")).allMatch(w -> LocalServer.contains(t, w, "name", "addresses")))
                    .stream().map(t -> trailOut(t, me)).toList());
        });
        s.on("GET", "/users/{userEncodedID}/trails/{trailEncodedID}", r -> {
            String uid = str(s.need("users", r.p(0)), "id"), tid = str(s.need("trails", r.p(1)), "id");
            List<JsonObject> done = s.all("hikes", h -> tid.equals(str(h, "trailID")) && num(h, "duration") > 0);
            done.sort(Comparator.comparingDouble(h -> num(h, "duration")));
            JsonArray ranks = new JsonArray();
            for (int i = 0; i < done.size(); i++) if (uid.equals(str(done.get(i), "userID"))) {
                JsonObject rank = new JsonObject();
                rank.addProperty("encodedID", str(done.get(i), "encodedID"));
                rank.addProperty("rank", i + 1);
                ranks.add(rank);
            }
            return ranks;
        });
        s.on("GET", "/trails/{id}", r -> trailOut(s.need("trails", r.p(0)), r.meOrNull()));
        s.on("POST", "/trails/{id}/favorite", r -> {
            JsonObject me = r.me(), t = s.need("trails", r.p(0)), f = new JsonObject();
            f.addProperty("createdAt", now());
            s.t("favorites").put(str(me, "id") + ">" + str(t, "id"), f);
            return trailOut(t, me);
        });
        s.on("DELETE", "/trails/{id}/favorite", r -> {
            if (s.t("favorites").remove(str(r.me(), "id") + ">" + str(s.need("trails", r.p(0)), "id")) == null) throw new Err(404, "not a favourite");
            return null;
        });

        s.on("GET", "/routes", r -> {
            String me = str(r.me(), "id"), list = r.q("gear-list");
            String listID = list == null ? null : str(s.need("gearLists", list), "id");
            return r.page(s.all("routes", x -> me.equals(str(x, "userID")) && (listID == null || listID.equals(str(x, "gearListID")))
                    && LocalServer.contains(x, r.q("query"), "name")).stream().map(LocalServer::pub).toList());
        });
        s.on("DELETE", "/routes/{id}", r -> {
            JsonObject x = s.need("routes", r.p(0));
            if (!str(r.me(), "id").equals(str(x, "userID"))) throw new Err(404, "route not found");
            s.t("routes").remove(str(x, "id"));
            return null;
        });

        s.on("GET", "/realtime-hikes", r -> {
            String me = str(r.me(), "id");
            return r.page(s.all("realtimeHikes", x -> me.equals(str(x, "userID"))).stream().map(LocalServer::pub).toList());
        });
        s.on("POST", "/realtime-hikes", r -> {
            JsonObject me = r.me(), in = r.obj();
            for (String k : List.of("contactIDs")) if (in.has(k) && in.get(k).isJsonPrimitive()) {
                JsonArray ids = new JsonArray();
                for (String id : in.get(k).getAsString().split(",")) if (!id.isBlank()) ids.add(id.trim());
                in.add(k, ids);
            }
            in.remove("id");
            if (!in.has("notificationStatus")) in.addProperty("notificationStatus", "none");
            JsonObject x = s.upsert("realtimeHikes", in, "userID", str(me, "id"));
            x.addProperty("pathname", str(x, "encodedID"));
            r.status = 201;
            return pub(x);
        });
        s.on("PUT", "/realtime-hikes", r -> {
            String me = str(r.me(), "id");
            JsonArray out = new JsonArray();
            for (JsonElement e : r.arr()) {
                JsonObject x = s.upsert("realtimeHikes", e.getAsJsonObject(), "userID", me);
                if (str(x, "pathname") == null || str(x, "pathname").isEmpty()) x.addProperty("pathname", str(x, "encodedID"));
                out.add(pub(x));
            }
            return out;
        });
        s.on("GET", "/realtime-hikes/{id}", r -> pub(s.need("realtimeHikes", r.p(0))));
        s.on("PATCH", "/realtime-hikes/{id}", r -> {
            JsonObject x = ownRealtime(r), in = r.obj();
            if (in.has("isEnd") && in.get("isEnd").getAsBoolean() && !x.has("endedAt")) x.addProperty("endedAt", now());
            if (in.has("notificationStatus")) x.add("notificationStatus", in.get("notificationStatus"));
            if (str(in, "name") != null) x.add("name", in.get("name"));
            x.addProperty("updatedAt", now());
            return pub(x);
        });
        s.on("POST", "/realtime-hikes/{id}/points", r -> {
            JsonObject x = ownRealtime(r), p = LocalServer.fill(r.obj());
            if (x.has("endedAt")) throw new Err(409, "the realtime hike has ended");
            p.addProperty("realtimeHikeId", str(x, "id"));
            s.t("realtimePoints").put(str(p, "id"), p);
            x.remove("locationRequestedAt");
            r.status = 201;
            return p;
        });
        // Asked by a contact (from the shared page, not the app): the hiker's app sees locationRequestedAt and answers with a point.
        s.on("POST", "/realtime-hikes/{id}/location-request", r -> {
            JsonObject x = s.need("realtimeHikes", r.p(0));
            if (x.has("endedAt")) throw new Err(409, "the realtime hike has ended");
            x.addProperty("locationRequestedAt", now());
            return pub(x);
        });
    }

    // ---- hikes ----

    boolean visible(JsonObject h, JsonObject viewer, boolean direct) {
        String privacy = str(h, "privacy");
        return "public".equals(privacy) || (direct && "link".equals(privacy))
                || (viewer != null && (str(viewer, "id").equals(str(h, "userID")) || has(h.get("teamMemberIDs"), str(viewer, "id"))));
    }

    private JsonObject seen(Req r) {
        JsonObject h = s.need("hikes", r.p(0));
        if (!visible(h, r.meOrNull(), true)) throw new Err(404, "hike not found");
        return h;
    }

    double score(JsonObject h) {
        String id = str(h, "id");
        double claps = s.all("claps", c -> id.equals(str(c, "hikeID"))).stream().mapToDouble(c -> num(c, "claps")).sum();
        return claps * 2 + s.all("comments", c -> id.equals(str(c, "hikeID"))).size() * 3 + num(h, "pageView");
    }

    List<JsonObject> latest(List<JsonObject> hikes, JsonObject me) {
        return hikes.stream().sorted(Comparator.comparingLong(h -> -millis(h.get("start")))).map(h -> hikeOut(h, me, false)).toList();
    }

    /** The Hike shape with what the server knows: owner, counts, team, claps; full adds the track segments with points and the records. */
    JsonObject hikeOut(JsonObject h, JsonObject viewer, boolean full) {
        JsonObject o = pub(h);
        String id = str(h, "id");
        o.addProperty("isOwner", viewer != null && str(viewer, "id").equals(str(h, "userID")));
        o.add("user", s.userData(s.t("users").get(str(h, "userID")), viewer));
        o.addProperty("numComments", s.all("comments", c -> id.equals(str(c, "hikeID"))).size());
        List<JsonObject> records = children("records", "hikeID", id);
        o.addProperty("numRecords", records.size());
        JsonArray images = new JsonArray();
        records.forEach(rec -> { if (rec.has("imageURLs") && rec.get("imageURLs").isJsonArray()) images.addAll(rec.getAsJsonArray("imageURLs")); });
        o.add("recordImageURLs", images);
        JsonArray team = new JsonArray();
        if (h.has("teamMemberIDs") && h.get("teamMemberIDs").isJsonArray())
            for (JsonElement m : h.getAsJsonArray("teamMemberIDs")) { JsonObject u = s.t("users").get(m.getAsString()); if (u != null) team.add(s.userData(u, viewer)); }
        o.add("teamMembers", team);
        o.addProperty("pageView", (long) num(h, "pageView"));
        o.addProperty("downloads", (int) num(h, "downloads"));
        List<JsonObject> segments = children("segments", "hikeID", id);
        if (!o.has("representativePoint") || o.get("representativePoint").isJsonNull()) {
            JsonObject loc = segments.stream().flatMap(g -> children("points", "segmentID", str(g, "id")).stream())
                    .map(p -> p.getAsJsonObject("location")).findFirst()
                    .orElse(records.isEmpty() ? null : records.get(0).getAsJsonObject("location"));
            if (loc != null) {
                JsonArray point = new JsonArray();
                point.add(num(loc, "longitude"));
                point.add(num(loc, "latitude"));
                o.add("representativePoint", point);
            }
        }
        if (full) {
            o.add("trackSegments", array(segments.stream().map(g -> {
                JsonObject so = pub(g);
                so.add("trackPoints", array(children("points", "segmentID", str(g, "id")).stream().map(LocalServer::pub).toList()));
                return so;
            }).toList()));
            o.add("records", array(records.stream().map(LocalServer::pub).toList()));
        }
        return o;
    }

    List<JsonObject> children(String table, String parentField, String parentID) {
        List<JsonObject> l = s.all(table, c -> parentID.equals(str(c, parentField)));
        l.sort(Comparator.comparingLong(c -> millis(c.get("date"))));
        return l;
    }

    private void dropHike(JsonObject h) {
        String id = str(h, "id");
        children("segments", "hikeID", id).forEach(g -> { s.t("segments").remove(str(g, "id")); dropSegment(g); });
        children("records", "hikeID", id).forEach(x -> s.t("records").remove(str(x, "id")));
        s.t("claps").values().removeIf(c -> id.equals(str(c, "hikeID")));
        s.t("comments").values().removeIf(c -> id.equals(str(c, "hikeID")));
    }

    private void dropSegment(JsonObject g) {
        String id = str(g, "id");
        s.t("points").values().removeIf(p -> id.equals(str(p, "segmentID")));
    }

    /** PUT of children whose parent (by parentField) must be the caller's. */
    private JsonArray sync(Req r, String table, String parentField, String parentTable) {
        String me = str(r.me(), "id");
        JsonArray out = new JsonArray();
        for (JsonElement e : r.arr()) {
            JsonObject in = e.getAsJsonObject();
            in.remove("trackPoints");
            JsonObject parent = s.t(parentTable).get(String.valueOf(str(in, parentField)));
            String owner = parent == null ? null : str(parent, parentTable.equals("hikes") ? "userID" : "_owner");
            if (!me.equals(owner)) throw new Err(404, parentTable + " " + str(in, parentField) + " not found");
            out.add(pub(s.upsert(table, in, "_owner", me)));
        }
        return out;
    }

    private JsonObject withUser(JsonObject c) {
        JsonObject o = pub(c);
        o.add("user", s.userData(s.t("users").get(str(c, "userID")), null));
        return o;
    }

    private JsonArray claps(String hikeID) {
        return array(s.all("claps", c -> hikeID.equals(str(c, "hikeID")) && num(c, "claps") > 0).stream().map(this::withUser).toList());
    }

    private JsonObject ownRealtime(Req r) {
        JsonObject x = s.need("realtimeHikes", r.p(0));
        if (!str(r.me(), "id").equals(str(x, "userID"))) throw new Err(404, "realtime hike not found");
        return x;
    }

    // ---- search ----

    /** The filters of /search/hikes and /search/trails, read against the item and its hike. */
    private boolean matches(Req r, JsonObject item, JsonObject hike) {
        if (hike == null) hike = new JsonObject();
        List<String> types = r.ql("activity-types"), levels = r.ql("fitness-levels"), regions = r.ql("regions"), durations = r.ql("durations"), periods = r.ql("period");
        if (!types.isEmpty() && !types.contains(str(hike, "activityType"))) return false;
        if (!levels.isEmpty() && !levels.contains(str(hike, "fitnessLevel"))) return false;
        JsonObject h = hike;
        if (!regions.isEmpty() && regions.stream().noneMatch(g -> LocalServer.contains(item, g, "addresses", "region", "routeInformation") || LocalServer.contains(h, g, "routeInformation"))) return false;
        if (!durations.isEmpty() && durations.stream().noneMatch(d -> inDuration(d, num(h, "duration") * 1000))) return false;
        if (!periods.isEmpty()) {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            day.setTimeZone(TimeZone.getTimeZone("UTC"));
            if (!periods.contains(day.format(new Date(millis(hike.get("start")))))) return false;
        }
        String range = r.q("date-range");
        long since = switch (range == null ? "" : range) {
            case "past-week" -> 7 * DAY; case "past-month" -> 30 * DAY; case "past-6-months" -> 182 * DAY; case "past-year" -> 365 * DAY; default -> -1;
        };
        if (since > 0 && millis(hike.get("start")) < System.currentTimeMillis() - since) return false;
        if (!LocalServer.contains(item, r.q("query"), "name", "description", "tags", "addresses")) return false;
        Double lat = r.qd("latitude"), lon = r.qd("longitude"), km = r.qd("distance");
        return lat == null || lon == null || km == null || distanceKm(hikeOut(hike, null, false), lat, lon) <= km;
    }

    /** "0-3" and "6-24" are hours; "2" is a trip of two days; "6+" six days or more. */
    private static boolean inDuration(String d, double ms) {
        double hour = 3600_000;
        if (d.contains("-")) { String[] p = d.split("-"); return ms >= Double.parseDouble(p[0]) * hour && ms < Double.parseDouble(p[1]) * hour; }
        if (d.endsWith("+")) return ms > (Double.parseDouble(d.substring(0, d.length() - 1)) - 1) * DAY;
        double days = Double.parseDouble(d);
        return ms > (days - 1) * DAY && ms <= days * DAY;
    }

    private List<JsonObject> order(Req r, List<JsonObject> items, java.util.function.Function<JsonObject, JsonObject> hikeOf) {
        Double lat = r.qd("latitude"), lon = r.qd("longitude");
        String order = r.q("order") == null ? "" : r.q("order");
        Comparator<JsonObject> c = switch (order) {
            case "popular" -> Comparator.comparingDouble(i -> -score(hikeOf.apply(i) == null ? new JsonObject() : hikeOf.apply(i)));
            case "nearby" -> Comparator.comparingDouble(i -> lat == null || lon == null ? 0 : distanceKm(hikeOut(hikeOf.apply(i) == null ? new JsonObject() : hikeOf.apply(i), null, false), lat, lon));
            default -> Comparator.comparingLong(i -> -millis((hikeOf.apply(i) == null ? i : hikeOf.apply(i)).get("start")));
        };
        List<JsonObject> sorted = new ArrayList<>(items);
        sorted.sort(c);
        return sorted;
    }

    /** Kilometres from the hike's representative point ([longitude, latitude]); unknown points are far away. */
    static double distanceKm(JsonObject hike, double lat, double lon) {
        JsonElement p = hike.get("representativePoint");
        if (p == null || !p.isJsonArray() || p.getAsJsonArray().size() < 2) return Double.MAX_VALUE;
        double lon2 = p.getAsJsonArray().get(0).getAsDouble(), lat2 = p.getAsJsonArray().get(1).getAsDouble();
        double dLat = Math.toRadians(lat2 - lat), dLon = Math.toRadians(lon2 - lon);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- trails ----

    /** A trail's hike: its own "hike" object, or the stored hike named by hikeID. */
    JsonObject trailHike(JsonObject t) {
        if (t.has("hike") && t.get("hike").isJsonObject()) return t.getAsJsonObject("hike");
        return str(t, "hikeID") == null ? null : s.find("hikes", str(t, "hikeID"));
    }

    JsonObject trailOut(JsonObject t, JsonObject viewer) {
        JsonObject o = pub(t);
        JsonObject h = trailHike(t);
        if (h != null) o.add("hike", s.t("hikes").containsValue(h) ? hikeOut(h, viewer, false) : h);
        o.addProperty("isFavorite", viewer != null && s.t("favorites").containsKey(str(viewer, "id") + ">" + str(t, "id")));
        return o;
    }

    // ---- files ----

    /** The file parts of a multipart body as {file name, bytes as ISO-8859-1}; the boundary is read from the body itself. */
    private static List<String[]> multipart(Req r) {
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        List<String[]> parts = new ArrayList<>();
        int eol = body.indexOf("\r\n");
        if (!body.startsWith("--") || eol < 0) return parts;
        String boundary = body.substring(0, eol);
        for (String part : body.split(java.util.regex.Pattern.quote("\r\n" + boundary))) {
            if (part.startsWith(boundary)) part = part.substring(boundary.length());
            int split = part.indexOf("\r\n\r\n");
            if (split < 0 || part.startsWith("--")) continue;
            String head = part.substring(0, split);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            String name = m.find() ? m.group(1) : "file";
            parts.add(new String[] {name.isEmpty() ? "file" : name, part.substring(split + 4)});
        }
        return parts;
    }

    /** Draws the encoded polylines (precision 1e5) with start and end dots on a 512 px PNG. */
    static byte[] trackImage(List<String> paths, String start, String end) throws IOException {
        List<double[][]> lines = new ArrayList<>();
        for (String p : paths) lines.add(decode(p));
        if (start != null) lines.add(decode(start));
        if (end != null) lines.add(decode(end));
        double minX = 180, maxX = -180, minY = 90, maxY = -90;
        for (double[][] l : lines) for (double[] pt : l) { minX = Math.min(minX, pt[1]); maxX = Math.max(maxX, pt[1]); minY = Math.min(minY, pt[0]); maxY = Math.max(maxY, pt[0]); }
        if (minX > maxX) throw new Err(400, "no points in the paths");
        int size = 512, pad = 24;
        double scale = (size - 2 * pad) / Math.max(1e-9, Math.max(maxX - minX, maxY - minY));
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x2E7D32));
        g.setStroke(new BasicStroke(4, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        for (int i = 0; i < paths.size(); i++) {
            double[][] l = lines.get(i);
            for (int j = 1; j < l.length; j++)
                g.drawLine(x(l[j - 1], minX, scale, pad), y(l[j - 1], maxY, scale, pad), x(l[j], minX, scale, pad), y(l[j], maxY, scale, pad));
        }
        int k = paths.size();
        for (String dot : Arrays.asList(start, end)) {
            if (dot == null) continue;
            double[][] l = lines.get(k++);
            if (l.length == 0) continue;
            g.setColor(dot == start ? new Color(0x1565C0) : new Color(0xC62828));
            g.fillOval(x(l[0], minX, scale, pad) - 8, y(l[0], maxY, scale, pad) - 8, 16, 16);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static int x(double[] p, double minX, double scale, int pad) { return (int) Math.round(pad + (p[1] - minX) * scale); }
    private static int y(double[] p, double maxY, double scale, int pad) { return (int) Math.round(pad + (maxY - p[0]) * scale); }

    /** Google polyline decoding: {latitude, longitude} pairs. */
    static double[][] decode(String s) {
        List<double[]> pts = new ArrayList<>();
        int i = 0, lat = 0, lng = 0;
        while (i < s.length()) {
            int[] v = new int[2];
            for (int c = 0; c < 2; c++) {
                int shift = 0, result = 0, b;
                do { b = s.charAt(i++) - 63; result |= (b & 0x1f) << shift; shift += 5; } while (b >= 0x20 && i < s.length());
                v[c] = (result & 1) != 0 ? ~(result >> 1) : result >> 1;
            }
            lat += v[0];
            lng += v[1];
            pts.add(new double[] {lat / 1e5, lng / 1e5});
        }
        return pts.toArray(new double[0][]);
    }
}
