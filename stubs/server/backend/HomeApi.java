/* The backend stand-in's routes for the app's start, its update check and notices, and the home tab. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

class HomeApi {
    static final int PAGE_SIZE = 10;
    private final Store s;

    HomeApi(Store store) {
        this.s = store;
    }

    void register(Map<String, Function<BackendServer.Req, Object>> r) {
        r.put("center/version", q -> s.version);
        r.put("center/news", q -> s.news);
        r.put("center/notice", this::notice);
        r.put("index/slide", q -> Store.with("list", Store.array(s.slides)));
        r.put("index/marketsgoods", q -> Store.with("list", Store.array(MarketApi.onSale(s))));
        r.put("index/fourfloor", q -> floors());
        r.put("merchant/under_the_line_store", q -> Store.with("data", offlineShops()));
        r.put("index/getrecommendcate", q -> Store.with("list", recommended()));
        // an empty cate_id is the home tab's "全部"
        r.put("index/getgoodsbycateid", q -> Store.with("list", page(q.get("cate_id").isEmpty() ? s.goods : byField("cate_id", q.get("cate_id")), q.getInt("page_num", 1))));
        r.put("index/getgoodslistbygroupid", q -> Store.with("list", page(byField("group_id", q.get("group_id")), q.getInt("page_num", 1))));
    }

    /** The latest purchase by any other user, as the purchase tip; none when nobody else has bought. */
    private Object notice(BackendServer.Req q) {
        String mid = q.get("mid");
        if (mid.isEmpty()) throw new BackendServer.Fail("参数错误");
        for (int i = s.orders.size() - 1; i >= 0; i--) {
            JsonObject o = s.orders.get(i);
            if (!mid.equals(Store.str(o, "mid"))) {
                String phone = Store.str(o, "phone");
                String who = phone.length() >= 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : "用户";
                return new BackendServer.Msg(who + " 刚刚购买了 " + Store.str(o, "goods_title"), null);
            }
        }
        throw new BackendServer.Fail("暂无购买信息");
    }

    private JsonObject floors() {
        JsonArray data = new JsonArray();
        for (JsonObject g : s.groups) {
            JsonObject floor = g.deepCopy();
            floor.add("list", Store.array(byField("group_id", Store.str(g, "id"))));
            data.add(floor);
        }
        return Store.with("data", data);
    }

    private JsonArray offlineShops() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject shop : s.shops) if ("0".equals(Store.str(shop, "is_online")) && "1".equals(Store.str(shop, "shop_status"))) out.add(shop); // approved only
        return Store.array(out);
    }

    private JsonArray recommended() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : s.categories) if ("1".equals(Store.str(c, "is_recommend"))) out.add(c);
        return Store.array(out);
    }

    List<JsonObject> byField(String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : s.goods) if (Store.str(g, key).equals(value)) out.add(g);
        return out;
    }

    static JsonArray page(List<JsonObject> all, int page) {
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        return Store.array(all.subList(Math.min(from, all.size()), Math.min(from + PAGE_SIZE, all.size())));
    }
}
