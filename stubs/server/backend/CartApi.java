/* The backend stand-in's cart routes: the cart list, quantities, deleting lines. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

class CartApi {
    private final Store s;

    CartApi(Store store) {
        this.s = store;
    }

    void register(Map<String, Function<Req, Object>> r) {
        r.put("good/carlist", this::list);
        r.put("good/carplus", this::plus);
        r.put("good/delcar", this::delete);
    }

    /** The user's lines grouped by the goods' shop, the shops in the store's order, ten shops a page. */
    private Object list(Req q) {
        Map<String, JsonObject> byShop = new LinkedHashMap<>();
        for (JsonObject line : s.cart) {
            JsonObject g = s.goodsById(Store.str(line, "goods_id"));
            if (!Store.str(line, "user_id").equals(q.get("user_id")) || g == null) continue;
            String shopId = Store.str(g, "shop_id");
            JsonObject shop = byShop.get(shopId);
            if (shop == null) {
                shop = new JsonObject();
                shop.addProperty("id", Integer.parseInt(shopId));
                JsonObject info = shop(shopId);
                shop.addProperty("shop_name", info == null ? "" : Store.str(info, "shop_name"));
                shop.addProperty("shop_logo", info == null ? "" : Store.str(info, "shop_logo"));
                shop.add("goods", new JsonArray());
                byShop.put(shopId, shop);
            }
            shop.getAsJsonArray("goods").add(item(line, g));
        }
        List<JsonObject> shops = new ArrayList<>(byShop.values());
        shops.sort(Comparator.comparingInt(shop -> {
            JsonObject info = shop(shop.get("id").getAsString());
            return info == null ? Integer.MAX_VALUE : s.shops.indexOf(info);
        }));
        return Store.with("list", HomeApi.page(shops, q.getInt("page", 1)));
    }

    /** One line as the cart shows it: price is the line's sum (unit price times total). */
    private JsonObject item(JsonObject line, JsonObject g) {
        int number = line.get("number").getAsInt();
        double unit = num(sku(g, Store.str(line, "text"), "goods_price"));
        JsonObject o = new JsonObject();
        o.addProperty("id", line.get("id").getAsInt());
        o.addProperty("shop_id", g.get("shop_id").getAsInt());
        o.addProperty("goodid", g.get("id").getAsInt());
        o.addProperty("mid", line.get("user_id").getAsInt());
        o.addProperty("types", line.has("type") ? line.get("type").getAsInt() : 1);
        o.addProperty("price", Math.round(unit * number * 100) / 100.0);
        o.addProperty("unit_price", unit);
        o.addProperty("rush_price", num(Store.str(g, "rush_price")));
        o.addProperty("goods_title", Store.str(g, "goods_title"));
        o.addProperty("goods_logo", Store.str(g, "goods_logo"));
        o.addProperty("goods_price", unit);
        o.addProperty("total", number);
        o.addProperty("goods_spec", Store.str(line, "text"));
        JsonArray info = new JsonArray();
        if (!Store.str(line, "text").isEmpty()) for (String v : Store.str(line, "text").split("_")) info.add(v);
        o.add("goods_specinfo", info);
        return o;
    }

    /** number: the line's new quantity; id: the line, which must be the signed-in user's (by token). */
    private Object plus(Req q) {
        JsonObject line = line(q.get("id"), tokenUserId(q));
        int number = q.getInt("number", 0);
        if (number < 1) throw new Fail("请输入有效值");
        JsonObject g = s.goodsById(Store.str(line, "goods_id"));
        if (g == null) throw new Fail("商品已下架");
        String stock = sku(g, Store.str(line, "text"), "stock");
        if (!stock.isEmpty() && number > Integer.parseInt(stock)) throw new Fail("库存不足");
        line.addProperty("number", number);
        return null;
    }

    /** carid: one line id, or several joined by commas; all must be the user's. */
    private Object delete(Req q) {
        List<JsonObject> lines = new ArrayList<>();
        for (String id : Arrays.asList(q.get("carid").split(","))) lines.add(line(id.trim(), q.get("user_id")));
        s.cart.removeAll(lines);
        return null;
    }

    private JsonObject line(String id, String userId) {
        for (JsonObject line : s.cart) {
            if (Store.str(line, "id").equals(id) && !userId.isEmpty() && Store.str(line, "user_id").equals(userId)) return line;
        }
        throw new Fail("购物车中没有该商品");
    }

    private String tokenUserId(Req q) {
        for (JsonObject u : s.users) if (!q.get("token").isEmpty() && q.get("token").equals(Store.str(u, "token"))) return Store.str(u, "id");
        return "";
    }

    private static double num(String text) {
        return text.trim().isEmpty() ? 0 : Double.parseDouble(text.trim());
    }

    private JsonObject shop(String id) {
        for (JsonObject shop : s.shops) if (Store.str(shop, "id").equals(id)) return shop;
        return null;
    }

    /** The goods' price ("goods_price") or stock ("stock") for the chosen spec (goods_spec entry whose values joined by "_" are the text), else the goods' own. */
    private static String sku(JsonObject g, String text, String what) {
        if (g.has("goods_spec") && g.get("goods_spec").isJsonArray() && !text.isEmpty()) {
            for (JsonElement e : g.getAsJsonArray("goods_spec")) {
                JsonObject spec = e.getAsJsonObject();
                List<String> values = new ArrayList<>();
                for (JsonElement v : spec.getAsJsonArray("spec")) values.add(v.getAsString());
                if (String.join("_", values).equals(text)) return Store.str(spec.getAsJsonObject("info"), what.equals("stock") ? "cur_stock" : what);
            }
        }
        return Store.str(g, what.equals("stock") ? "package_stock" : what);
    }
}
