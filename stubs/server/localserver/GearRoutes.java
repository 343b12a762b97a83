// Stand-in for the app's backend (gear, gear categories and icons, gear lists and their items), for tests and the start command.
package localserver;

import static localserver.LocalServer.array;
import static localserver.LocalServer.num;
import static localserver.LocalServer.pub;
import static localserver.LocalServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.imageio.ImageIO;
import localserver.LocalServer.Err;
import localserver.LocalServer.Raw;
import localserver.LocalServer.Req;

/** Gear, categories, icons, gear lists, list items and list copies; everything belongs to the signed-in user. */
final class GearRoutes {
    /** The icon catalogue: one solid disc per colour. */
    private static final int[] ICONS = {0x2E7D32, 0x1565C0, 0xC62828, 0xF9A825, 0x6A1B9A, 0x00838F, 0xEF6C00, 0x4E342E, 0x37474F, 0xAD1457};
    private final LocalServer s;

    GearRoutes(LocalServer s) {
        this.s = s;
        s.on("GET", "/gear-lists", r -> r.page(mine(r, "gearLists").stream().map(this::listOut).toList()));
        s.on("GET", "/gear-lists/{id}", r -> { r.me(); return listOut(s.need("gearLists", r.p(0))); });
        s.on("GET", "/gear-lists/{id}/gears", r -> {
            r.me();
            String id = str(s.need("gearLists", r.p(0)), "id");
            return array(s.all("gearListItems", i -> id.equals(str(i, "gearListID"))).stream().map(i -> {
                JsonObject g = gearOut(s.t("gears").get(str(i, "gearID")));
                g.add("quantityInGearList", i.get("quantity"));
                return g;
            }).toList());
        });
        s.on("POST", "/gear-lists/{id}/copy", r -> {
            JsonObject me = r.me(), from = s.need("gearLists", r.p(0));
            String uid = str(me, "id");
            JsonObject copy = from.deepCopy();
            copy.remove("id");
            copy.remove("encodedID");
            copy.remove("pathname");
            copy.remove("createdAt");
            JsonObject list = s.upsert("gearLists", copy, "userID", uid);
            list.addProperty("pathname", str(list, "encodedID"));
            for (JsonObject item : s.all("gearListItems", i -> str(from, "id").equals(str(i, "gearListID")))) {
                JsonObject gear = s.t("gears").get(str(item, "gearID"));
                if (gear != null && !uid.equals(str(gear, "userID"))) gear = copyGear(gear, uid);
                if (gear == null) continue;
                JsonObject ni = item.deepCopy();
                ni.addProperty("gearListID", str(list, "id"));
                ni.addProperty("gearID", str(gear, "id"));
                s.t("gearListItems").put(str(list, "id") + ">" + str(gear, "id"), ni);
            }
            r.status = 201;
            return listOut(list);
        });
        s.on("GET", "/gears", r -> array(mine(r, "gears").stream().map(this::gearOut).toList()));
        s.on("GET", "/gear-categories", r -> array(mine(r, "gearCategories").stream().map(LocalServer::pub).toList()));
        s.on("GET", "/gear-categories/icons", r -> {
            JsonArray urls = new JsonArray();
            for (int i = 0; i < ICONS.length; i++) urls.add(s.baseUrl() + "gear-categories/icons/" + i + ".png");
            return urls;
        });
        s.on("GET", "/gear-categories/icons/{name}", r -> {
            int i = Integer.parseInt(r.p(0).replace(".png", ""));
            if (i < 0 || i >= ICONS.length) throw new Err(404, "icon not found");
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(ICONS[i]));
            g.fillOval(8, 8, 80, 80);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return new Raw("image/png", out.toByteArray());
        });
        s.on("PUT", "/gear-lists", r -> put(r, "gearLists"));
        s.on("PUT", "/gears", r -> put(r, "gears"));
        s.on("PUT", "/gear-categories", r -> put(r, "gearCategories"));
        s.on("PUT", "/gear-list-items", r -> {
            String uid = str(r.me(), "id");
            JsonArray out = new JsonArray();
            for (JsonElement e : r.arr()) {
                JsonObject in = e.getAsJsonObject();
                JsonObject list = owned("gearLists", str(in, "gearListID"), uid), gear = owned("gears", str(in, "gearID"), uid);
                in.addProperty("gearListID", str(list, "id"));
                in.addProperty("gearID", str(gear, "id"));
                String key = str(list, "id") + ">" + str(gear, "id");
                if (num(in, "quantity") <= 0) s.t("gearListItems").remove(key);
                else s.t("gearListItems").put(key, in);
                out.add(in);
            }
            return out;
        });
        s.on("DELETE", "/gear-lists/{gearListEncodedID}/gears/{gearEncodedID}", r -> {
            String uid = str(r.me(), "id");
            String key = str(owned("gearLists", r.p(0), uid), "id") + ">" + str(owned("gears", r.p(1), uid), "id");
            if (s.t("gearListItems").remove(key) == null) throw new Err(404, "the gear is not in the list");
            return null;
        });
        s.on("DELETE", "/gear-lists/{id}", r -> {
            String id = str(owned("gearLists", r.p(0), str(r.me(), "id")), "id");
            s.t("gearLists").remove(id);
            s.t("gearListItems").values().removeIf(i -> id.equals(str(i, "gearListID")));
            return null;
        });
        s.on("DELETE", "/gears/{id}", r -> { dropGear(owned("gears", r.p(0), str(r.me(), "id"))); return null; });
        s.on("DELETE", "/gear-categories/{id}/gears", r -> {
            String uid = str(r.me(), "id"), id = str(owned("gearCategories", r.p(0), uid), "id");
            s.all("gears", g -> uid.equals(str(g, "userID")) && id.equals(str(g, "categoryID"))).forEach(this::dropGear);
            return null;
        });
        s.on("DELETE", "/gear-categories/{id}", r -> {
            s.t("gearCategories").remove(str(owned("gearCategories", r.p(0), str(r.me(), "id")), "id"));
            return null;
        });
    }

    /** The backend's default categories (the names GearCategory.l10nName translates), each with its attribute. */
    private static final String[][] DEFAULT_CATEGORIES = {{"Clothes", "wear"}, {"Trek", "wear"}, {"Backpacks", "base"}, {"Sleep", "base"},
            {"Cookware", "base"}, {"Lamp", "base"}, {"Location & Communication", "base"}, {"Medical Kit", "base"},
            {"Food & Consumables", "consumable"}, {"Others", "base"}};

    /** Gives a new user the default categories, each with an icon of the catalogue. */
    static void addDefaultCategories(LocalServer s, String uid) {
        for (int i = 0; i < DEFAULT_CATEGORIES.length; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("name", DEFAULT_CATEGORIES[i][0]);
            c.addProperty("attribute", DEFAULT_CATEGORIES[i][1]);
            c.addProperty("imageURL", s.baseUrl() + "gear-categories/icons/" + i + ".png");
            s.upsert("gearCategories", c, "userID", uid);
        }
    }

    private List<JsonObject> mine(Req r, String table) {
        String uid = str(r.me(), "id");
        return s.all(table, o -> uid.equals(str(o, "userID")));
    }

    private JsonObject owned(String table, String key, String uid) {
        JsonObject o = s.need(table, String.valueOf(key));
        if (!uid.equals(str(o, "userID"))) throw new Err(404, table + " " + key + " not found");
        return o;
    }

    private JsonArray put(Req r, String table) {
        String uid = str(r.me(), "id");
        JsonArray out = new JsonArray();
        for (JsonElement e : r.arr()) {
            JsonObject in = e.getAsJsonObject();
            JsonElement quantity = in.get("quantityInGearList");
            for (String k : List.of("quantityInGearList", "gearListIDs", "numRoutes", "numHikes")) in.remove(k);
            JsonObject o = s.upsert(table, in, "userID", uid);
            if (table.equals("gearLists") && (str(o, "pathname") == null || str(o, "pathname").isEmpty())) o.addProperty("pathname", str(o, "encodedID"));
            JsonObject answer = table.equals("gearLists") ? listOut(o) : table.equals("gears") ? gearOut(o) : pub(o);
            // A gear's quantity in a list is not kept with it, but the answer gives back what was sent
            if (quantity != null && table.equals("gears")) answer.add("quantityInGearList", quantity);
            out.add(answer);
        }
        return out;
    }

    private JsonObject listOut(JsonObject l) {
        JsonObject o = pub(l);
        String id = str(l, "id");
        o.addProperty("numHikes", s.all("hikes", h -> id.equals(str(h, "gearListID"))).size());
        o.addProperty("numRoutes", s.all("routes", x -> id.equals(str(x, "gearListID"))).size());
        return o;
    }

    private JsonObject gearOut(JsonObject g) {
        JsonObject o = pub(g);
        String id = str(g, "id");
        o.add("gearListIDs", array(s.all("gearListItems", i -> id.equals(str(i, "gearID"))).stream().map(i -> i.get("gearListID")).toList()));
        return o;
    }

    private void dropGear(JsonObject g) {
        s.t("gears").remove(str(g, "id"));
        s.t("gearListItems").values().removeIf(i -> str(g, "id").equals(str(i, "gearID")));
    }

    /** Copies someone else's gear (and its category, matched by name) into the user's own. */
    private JsonObject copyGear(JsonObject gear, String uid) {
        JsonObject c = gear.deepCopy();
        c.addProperty("id", UUID.randomUUID().toString());
        c.remove("encodedID");
        JsonObject cat = s.t("gearCategories").get(String.valueOf(str(gear, "categoryID")));
        if (cat != null) {
            Map<String, JsonObject> mineByName = new HashMap<>();
            s.all("gearCategories", x -> uid.equals(str(x, "userID"))).forEach(x -> mineByName.put(str(x, "name"), x));
            JsonObject own = mineByName.get(str(cat, "name"));
            if (own == null) {
                JsonObject nc = cat.deepCopy();
                nc.addProperty("id", UUID.randomUUID().toString());
                nc.remove("encodedID");
                own = s.upsert("gearCategories", nc, "userID", uid);
            }
            c.addProperty("categoryID", str(own, "id"));
        }
        return s.upsert("gears", c, "userID", uid);
    }
}
