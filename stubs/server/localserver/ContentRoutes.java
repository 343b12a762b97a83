// Stand-in for the app's backend (feeds, posts, curations, advertisements, popular keywords), for tests and the start command.
package localserver;

import static localserver.LocalServer.array;
import static localserver.LocalServer.has;
import static localserver.LocalServer.millis;
import static localserver.LocalServer.now;
import static localserver.LocalServer.num;
import static localserver.LocalServer.pub;
import static localserver.LocalServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import localserver.LocalServer.Req;

/** Feeds built from the stored hikes and editorial content; posts, advertisements, curations and the keywords people search for. */
final class ContentRoutes {
    private static final long DAY = 24L * 3600 * 1000;
    private static final double LOCAL_KM = 100;
    private final LocalServer s;
    private final HikeRoutes hikes;

    ContentRoutes(LocalServer s) {
        this.s = s;
        this.hikes = s.hikes;
        s.on("GET", "/feeds", this::feed);
        s.on("GET", "/posts", r -> r.page(posts(r.ql("scenes"), null)));
        s.on("GET", "/search/posts", r -> {
            countKeyword(s, r.q("query"));
            return r.page(posts(List.of(), r.q("query")));
        });
        s.on("GET", "/advertises", r -> array(online("advertisements", r.ql("scenes"), r.q("country-code"))));
        s.on("GET", "/curations", r -> array(online("curations", r.ql("scenes"), r.q("country-code"))));
        s.on("GET", "/explore/posts/popular-keywords", r -> array(s.t("keywords").values().stream()
                .sorted(Comparator.comparingDouble(k -> -num(k, "eventCount"))).limit(10).map(LocalServer::pub).toList()));
    }

    /** Counts a searched word for the popular keywords. */
    static void countKeyword(LocalServer s, String query) {
        if (query == null || query.isBlank()) return;
        String key = query.trim().toLowerCase();
        JsonObject k = s.t("keywords").computeIfAbsent(key, x -> {
            JsonObject o = new JsonObject();
            o.addProperty("keyword", query.trim());
            o.addProperty("createdAt", now());
            return o;
        });
        k.addProperty("eventCount", (long) num(k, "eventCount") + 1);
    }

    private List<JsonObject> posts(List<String> scenes, String query) {
        return s.all("posts", p -> "published".equals(str(p, "status")) && inScenes(p, scenes) && LocalServer.contains(p, query, "title", "subtitle", "description", "content", "tags"))
                .stream().sorted(Comparator.comparingLong(p -> -millis(p.get("publishedAt")))).map(LocalServer::pub).toList();
    }

    /** Items shown now in one of the scenes and, when they name countries, in the given one. */
    private List<JsonObject> online(String table, List<String> scenes, String country) {
        long now = System.currentTimeMillis();
        return s.all(table, o -> inScenes(o, scenes) && millis(o.get("onlineAt")) <= now && (!o.has("offlineAt") || millis(o.get("offlineAt")) > now)
                && (country == null || !o.has("isoA3CountryCodes") || o.getAsJsonArray("isoA3CountryCodes").isEmpty() || has(o.get("isoA3CountryCodes"), country)))
                .stream().sorted(Comparator.comparingLong(o -> -millis(o.get("publishedAt")))).map(LocalServer::pub).toList();
    }

    private static boolean inScenes(JsonObject o, List<String> scenes) {
        if (scenes.isEmpty() || (!o.has("scene") && !o.has("scenes"))) return true;
        return scenes.stream().anyMatch(sc -> sc.equals(str(o, "scene")) || has(o.get("scenes"), sc));
    }

    /**
     * One page of a feed. The main activities (following, latest-local or latest, whichever offset is
     * not -1) come limit at a time from the last month months; the other sections give one item per
     * page from their offsets. orders interleaves them: one other item after every three activities.
     */
    private Object feed(Req r) {
        JsonObject me = r.meOrNull(), out = new JsonObject();
        int limit = r.qi("limit", 12), month = r.qi("month", 0);
        long since = month > 0 ? System.currentTimeMillis() - month * 30L * DAY : Long.MIN_VALUE;
        Double lat = r.qd("latitude"), lon = r.qd("longitude");
        String uid = me == null ? "" : str(me, "id");
        Predicate<JsonObject> open = h -> hikes.visible(h, me, false);
        List<JsonObject> main = null;
        int mainOffset = -1;
        if ((mainOffset = r.qi("following-activity", -1)) >= 0)
            main = s.all("hikes", h -> open.test(h) && s.t("follows").containsKey(uid + ">" + str(h, "userID")));
        else if ((mainOffset = r.qi("latest-local-activity", -1)) >= 0)
            main = s.all("hikes", h -> "public".equals(str(h, "privacy")) && lat != null && lon != null
                    && HikeRoutes.distanceKm(hikes.hikeOut(h, null, false), lat, lon) <= LOCAL_KM);
        else if ((mainOffset = r.qi("latest-activity", -1)) >= 0)
            main = s.all("hikes", h -> "public".equals(str(h, "privacy")));
        List<JsonObject> mainPage = new ArrayList<>();
        if (main != null) {
            main.sort(Comparator.comparingLong(h -> -millis(h.get("start"))));
            out.addProperty("totalMainActivities", main.size());
            List<JsonObject> recent = main.stream().filter(h -> millis(h.get("start")) >= since).toList();
            mainPage = recent.subList(Math.min(mainOffset, recent.size()), Math.min(recent.size(), mainOffset + limit));
        }
        List<JsonObject> shown = mainPage;
        out.add("mainActivities", array(mainPage.stream().map(h -> hikes.hikeOut(h, me, false)).toList()));

        String country = me == null ? null : str(me, "isoA3CountryCode");
        long now = System.currentTimeMillis();
        List<JsonObject> popular = s.all("hikes", h -> "public".equals(str(h, "privacy")));
        popular.sort(Comparator.comparingDouble(h -> -hikes.score(h)));
        List<JsonObject> clapped = s.all("hikes", h -> open.test(h) && !s.all("claps", c -> str(h, "id").equals(str(c, "hikeID")) && num(c, "claps") > 0
                && s.t("follows").containsKey(uid + ">" + str(c, "userID"))).isEmpty());
        List<JsonObject> joined = s.all("hikes", h -> has(h.get("teamMemberIDs"), uid));
        List<JsonObject> events = s.all("events", e -> millis(e.get("end")) >= now
                && (country == null || !e.has("isoA3CountryCodes") || e.getAsJsonArray("isoA3CountryCodes").isEmpty() || has(e.get("isoA3CountryCodes"), country)));
        events.sort(Comparator.comparingLong(e -> millis(e.get("start"))));
        Map<String, Object[]> sections = new java.util.LinkedHashMap<>();
        sections.put("advertisements", new Object[] {"advertisement", online("advertisements", List.of("feeds"), country), false});
        sections.put("curations", new Object[] {"curation", online("curations", List.of("feeds"), country), false});
        sections.put("userStories", new Object[] {"user-story", posts(List.of(), null), false});
        sections.put("popularActivities", new Object[] {"popular-activity", popular, true});
        sections.put("clappedActivities", new Object[] {"clapped-activity", clapped, true});
        sections.put("joinedActivities", new Object[] {"joined-activity", joined, true});
        sections.put("events", new Object[] {"event", events, false});
        List<String> others = new ArrayList<>();
        for (Map.Entry<String, Object[]> e : sections.entrySet()) {
            @SuppressWarnings("unchecked") List<JsonObject> items = (List<JsonObject>) e.getValue()[1];
            int off = r.qi((String) e.getValue()[0], -1);
            JsonArray page = new JsonArray();
            if (off >= 0 && off < items.size()) {
                JsonObject item = items.get(off);
                page.add((Boolean) e.getValue()[2] ? hikes.hikeOut(item, me, false) : pub(item));
                if (shown.stream().noneMatch(h -> str(h, "id").equals(str(item, "id"))) && !others.contains(str(item, "id"))) others.add(str(item, "id"));
            }
            out.add(e.getKey(), page);
        }
        out.add("followings", array(me == null ? List.of() : s.all("users", u -> !uid.equals(str(u, "id")) && !s.t("follows").containsKey(uid + ">" + str(u, "id")))
                .stream().map(u -> s.userData(u, me)).sorted(Comparator.comparingInt(d -> -d.get("numFollowers").getAsInt())).limit(limit).toList()));
        JsonArray orders = new JsonArray();
        int o = 0;
        for (int i = 0; i < mainPage.size(); i++) {
            orders.add(str(mainPage.get(i), "id"));
            if (i % 3 == 2 && o < others.size()) orders.add(others.get(o++));
        }
        while (o < others.size()) orders.add(others.get(o++));
        out.add("orders", orders);
        if (!out.has("totalMainActivities")) out.addProperty("totalMainActivities", 0);
        return out;
    }
}
