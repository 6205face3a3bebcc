/* The backend stand-in's catalogue routes: categories, search, shops and their goods, favourites. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import backend.BackendServer.Fail;
import backend.BackendServer.Msg;
import backend.BackendServer.Req;

class CatalogApi {
    private final Store s;

    CatalogApi(Store store) {
        this.s = store;
    }

    void register(Map<String, Function<Req, Object>> r) {
        r.put("merchant/getmerchantinfobyshopid", this::shopInfo);
        r.put("good/category", q -> Store.with("list", Store.array(children("0"))));
        r.put("good/nextcate", this::nextCate);
        r.put("good/goodlist", this::goodList);
        r.put("index/searchgoodsormerchant", this::search);
        r.put("merchant/merchantgoodslist", this::shopGoods);
        r.put("collection/add", this::collect);
        r.put("collection/goodsche", q -> collected(q, "1"));
        r.put("collection/shopche", q -> collected(q, "2"));
        r.put("collection/remes", this::uncollect);
    }

    /** A shop's header: {info: the shop, with its goods' orders counted}, as ShopInfoEnt reads it. */
    private Object shopInfo(Req q) {
        JsonObject shop = shop(q.get("shop_id"));
        JsonObject info = shop.deepCopy();
        info.addProperty("total_order_num", orders(shop));
        JsonObject data = new JsonObject();
        data.add("info", info);
        data.addProperty("evaluation_num", 0);
        return data;
    }

    JsonObject shop(String id) {
        for (JsonObject shop : s.shops) if (Store.str(shop, "id").equals(id)) return shop;
        throw new Fail("店铺不存在");
    }

    private int orders(JsonObject shop) {
        int n = 0;
        for (JsonObject o : s.orders) if (Store.str(o, "shop_id").equals(Store.str(shop, "id"))) n++;
        return n;
    }

    // ---- categories ----

    private List<JsonObject> children(String pid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : s.categories) if (Store.str(c, "pid").equals(pid)) out.add(c);
        return out;
    }

    private JsonObject category(String id) {
        for (JsonObject c : s.categories) if (Store.str(c, "id").equals(id)) return c;
        throw new Fail("分类不存在");
    }

    /** The chosen first-level category as one section whose child list is its second-level categories. */
    private Object nextCate(Req q) {
        JsonObject section = category(q.get("cateid")).deepCopy();
        section.add("child", Store.array(children(q.get("cateid"))));
        JsonArray list = new JsonArray();
        list.add(section);
        return Store.with("list", list);
    }

    /**
     * A category's goods, whose title holds the keyword: the goods of that cate_id, and for a second-level
     * category also those of its parent that it names in its goods_ids.
     */
    private Object goodList(Req q) {
        JsonObject c = category(q.get("cateid"));
        List<String> named = Arrays.asList(Store.str(c, "goods_ids").split(","));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : s.goods) {
            String cate = Store.str(g, "cate_id");
            boolean in = cate.equals(Store.str(c, "id"))
                    || !Store.str(c, "pid").equals("0") && cate.equals(Store.str(c, "pid")) && named.contains(Store.str(g, "id"));
            if (in && Store.str(g, "goods_title").contains(q.get("title"))) out.add(g);
        }
        return Store.with("list", HomeApi.page(out, q.getInt("page", 1)));
    }

    // ---- search and shops' goods ----

    /** type 0: goods whose title holds name; else shops whose name holds it; 10 a page. */
    private Object search(Req q) {
        String name = q.get("name");
        List<JsonObject> out = new ArrayList<>();
        if (q.getInt("type", 0) == 0) {
            for (JsonObject g : s.goods) if (Store.str(g, "goods_title").contains(name)) out.add(g);
        } else {
            for (JsonObject shop : s.shops) if (Store.str(shop, "shop_name").contains(name)) out.add(shop);
        }
        return Store.with("list", HomeApi.page(out, q.getInt("page_num", 1)));
    }

    /**
     * A shop's goods whose title holds goods_title, in the order type asks: 0 by sales, 1 as listed,
     * 2 by price high to low, 3 low to high; with shop_info (the shop's goods and orders counted).
     */
    private Object shopGoods(Req q) {
        JsonObject shop = shop(q.get("shop_id"));
        List<JsonObject> all = new ArrayList<>(), out = new ArrayList<>();
        for (JsonObject g : s.goods) if (Store.str(g, "shop_id").equals(Store.str(shop, "id"))) all.add(g);
        for (JsonObject g : all) if (Store.str(g, "goods_title").contains(q.get("goods_title"))) out.add(g);
        Comparator<JsonObject> price = Comparator.comparingDouble(g -> number(Store.str(g, "price")));
        switch (q.getInt("type", 1)) {
            case 0:
                out.sort(Comparator.comparingDouble((JsonObject g) -> number(Store.str(g, "package_sale"))).reversed());
                break;
            case 2:
                out.sort(price.reversed());
                break;
            case 3:
                out.sort(price);
                break;
        }
        JsonObject info = new JsonObject();
        info.add("shop_name", shop.get("shop_name"));
        info.add("shop_logo", shop.get("shop_logo"));
        info.addProperty("goods_num", all.size());
        info.addProperty("total_order_num", orders(shop));
        JsonObject data = Store.with("list", HomeApi.page(out, q.getInt("page_num", 1)));
        data.add("shop_info", info);
        return data;
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- favourites ----

    private JsonObject user(Req q) {
        JsonObject u = s.user(q.get("user_id"));
        if (u == null) throw new Fail("请先登录");
        return u;
    }

    /** Collects goods (types 1) or a shop (types 2) once. */
    private Object collect(Req q) {
        String uid = Store.str(user(q), "id"), types = q.get("types"), id = q.get("goog_id");
        if (types.equals("1")) {
            if (s.goodsById(id) == null) throw new Fail("商品不存在");
        } else if (types.equals("2")) {
            shop(id);
        } else {
            throw new Fail("参数错误");
        }
        for (JsonObject c : s.collections) {
            if (Store.str(c, "user_id").equals(uid) && Store.str(c, "types").equals(types) && Store.str(c, "goog_id").equals(id)) {
                throw new Fail("已收藏");
            }
        }
        int next = 1;
        for (JsonObject c : s.collections) next = Math.max(next, Integer.parseInt(Store.str(c, "id")) + 1);
        JsonObject c = new JsonObject();
        c.addProperty("id", String.valueOf(next));
        c.addProperty("user_id", uid);
        c.addProperty("types", types);
        c.addProperty("goog_id", id);
        s.collections.add(c);
        return new Msg("收藏成功", null);
    }

    /** The user's collected goods or shops, newest first, 10 a page, as CollectionGoodsList and CollectionBsList read them. */
    private Object collected(Req q, String types) {
        String uid = Store.str(user(q), "id");
        List<JsonObject> rows = new ArrayList<>();
        for (int i = s.collections.size() - 1; i >= 0; i--) {
            JsonObject c = s.collections.get(i);
            if (!Store.str(c, "user_id").equals(uid) || !Store.str(c, "types").equals(types)) continue;
            JsonObject row = new JsonObject();
            row.add("id", c.get("id"));
            row.add("goog_id", c.get("goog_id"));
            if (types.equals("1")) {
                JsonObject g = s.goodsById(Store.str(c, "goog_id"));
                if (g == null) continue;
                for (String k : new String[]{"goods_title", "goods_logo", "goods_price", "shop_id"}) row.add(k, g.get(k));
                for (JsonObject shop : s.shops) if (Store.str(shop, "id").equals(Store.str(g, "shop_id"))) row.add("shop_name", shop.get("shop_name"));
            } else {
                JsonObject shop = null;
                for (JsonObject sh : s.shops) if (Store.str(sh, "id").equals(Store.str(c, "goog_id"))) shop = sh;
                if (shop == null) continue;
                for (String k : new String[]{"shop_name", "shop_image", "shop_logo", "shop_address", "shop_time", "is_online"}) row.add(k, shop.get(k));
            }
            rows.add(row);
        }
        int page = q.getInt("page", 1);
        JsonObject data = new JsonObject();
        data.addProperty("current_page", page);
        data.addProperty("last_page", Math.max(1, (rows.size() + HomeApi.PAGE_SIZE - 1) / HomeApi.PAGE_SIZE));
        data.addProperty("per_page", HomeApi.PAGE_SIZE);
        data.addProperty("total", rows.size());
        data.add("data", HomeApi.page(rows, page));
        return data;
    }

    private Object uncollect(Req q) {
        String uid = Store.str(user(q), "id");
        for (JsonObject c : s.collections) {
            if (Store.str(c, "id").equals(q.get("id")) && Store.str(c, "user_id").equals(uid)) {
                s.collections.remove(c);
                return new Msg("已取消收藏", null);
            }
        }
        throw new Fail("收藏不存在");
    }
}
