/* The backend stand-in's nearby merchants and convenience-service routes. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

class NearbyApi {
    private final Store s;
    private final PayApi pay;

    NearbyApi(Store store, PayApi pay) {
        this.s = store;
        this.pay = pay;
    }

    void register(Map<String, Function<Req, Object>> r) {
        r.put("merchant/nearbymerchant", this::nearby);
        r.put("merchant/reclassif", q -> Store.with("list", Store.array(subCates(q.get("parent_level_class_id")))));
    }

    /**
     * The approved offline shops within distance metres of (latitude, longitude), nearest first, each with its
     * distance as text; narrowed by city (the shop's city, with or without 市), shop_name (in the name), and the
     * category: parent_level_class_id (the shop's category or its parent) and class_id (0 or empty: any).
     * Ten a page, as NearbBsList reads them.
     */
    private Object nearby(Req q) {
        double lat, lng;
        try {
            lat = Double.parseDouble(q.get("latitude"));
            lng = Double.parseDouble(q.get("longitude"));
        } catch (NumberFormatException e) {
            throw new Fail("定位失败,请重新定位");
        }
        long within = q.get("distance").isEmpty() ? Long.MAX_VALUE : Long.parseLong(q.get("distance").trim());
        String city = q.get("city").replaceFirst("市$", ""), name = q.get("shop_name");
        String parent = q.get("parent_level_class_id"), cls = q.get("class_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject shop : s.shops) {
            if (!"0".equals(Store.str(shop, "is_online")) || !"1".equals(Store.str(shop, "shop_status"))) continue; // approved only
            double metres = metres(lat, lng, num(shop, "latitude"), num(shop, "longitude"));
            if (metres > within || !Store.str(shop, "shop_name").contains(name)) continue;
            if (!Store.str(shop, "city").startsWith(city)) continue;
            String cate = Store.str(shop, "cate_id");
            if (!parent.isEmpty() && !parent.equals(cate) && !parent.equals(parentOf(cate))) continue;
            if (!cls.isEmpty() && !"0".equals(cls) && !cls.equals(cate)) continue;
            JsonObject row = shop.deepCopy();
            row.addProperty("metres", metres);
            row.addProperty("distance", metres < 1000 ? Math.round(metres) + "m" : String.format("%.1fkm", metres / 1000));
            out.add(row);
        }
        out.sort(Comparator.comparingDouble(o -> o.get("metres").getAsDouble()));
        int page = q.getInt("page_num", 1);
        JsonObject list = new JsonObject();
        list.addProperty("current_page", page);
        list.addProperty("last_page", Math.max(1, (out.size() + HomeApi.PAGE_SIZE - 1) / HomeApi.PAGE_SIZE));
        list.addProperty("per_page", HomeApi.PAGE_SIZE);
        list.addProperty("total", out.size());
        JsonArray data = HomeApi.page(out, page);
        for (int i = 0; i < data.size(); i++) data.get(i).getAsJsonObject().remove("metres");
        list.add("data", data);
        return Store.with("list", list);
    }

    /** The great-circle distance in metres between two points given in degrees. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    private static double num(JsonObject o, String key) {
        try {
            return Double.parseDouble(Store.str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The shop categories (merchant_cates) whose parent is pid, with the fields BsCateSecondEnt reads. */
    private List<JsonObject> subCates(String pid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : s.merchantCates) {
            if (pid.isEmpty() || !Store.str(c, "pid").equals(pid)) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "pid", "cate_title", "cate_desc", "logo", "sort", "status"}) if (c.has(key)) row.add(key, c.get(key));
            out.add(row);
        }
        return out;
    }

    private String parentOf(String cateId) {
        for (JsonObject c : s.merchantCates) if (Store.str(c, "id").equals(cateId)) return Store.str(c, "pid");
        return "";
    }
}
