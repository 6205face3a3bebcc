/* The backend stand-in's goods-details routes: goods details, open group buys, adding to the cart. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import backend.BackendServer.Fail;
import backend.BackendServer.Msg;
import backend.BackendServer.Req;

class GoodsApi {
    private final Store s;

    GoodsApi(Store store) {
        this.s = store;
    }

    void register(Map<String, Function<Req, Object>> r) {
        r.put("good/getdetailbygoodsid", q -> Store.with("goods_info", goods(q.get("goods_id"))));
        r.put("rushbuy/assemblelist", this::assembleList);
        r.put("good/addcar", this::addCar);
    }

    private JsonObject goods(String id) {
        JsonObject g = s.goodsById(id);
        if (g == null) throw new Fail("商品不存在");
        return g;
    }

    /**
     * type 1: the goods' groups, {list: each group's leader (pid -1)}; type 2: one group to join (assembid, led by
     * uid), {pin: its leader, list: its members, count: people still wanted, type: 1 when its time is up}.
     */
    private Object assembleList(Req q) {
        if ("2".equals(q.get("type"))) {
            JsonObject pin = null;
            for (JsonObject a : s.assembles) {
                if (Store.str(a, "id").equals(q.get("assembid")) && Store.str(a, "uid").equals(q.get("uid"))) pin = a;
            }
            if (pin == null) throw new Fail("拼团不存在");
            List<JsonObject> members = new ArrayList<>();
            for (JsonObject a : s.assembles) if (Store.str(a, "pid").equals(Store.str(pin, "id"))) members.add(a);
            JsonObject data = new JsonObject();
            data.add("count", pin.get("count"));
            data.add("pin", pin);
            data.addProperty("type", pin.get("addtime").getAsLong() * 1000 < System.currentTimeMillis() ? 1 : 0);
            data.add("list", Store.array(members));
            return data;
        }
        List<JsonObject> leaders = new ArrayList<>();
        for (JsonObject a : s.assembles) {
            if (Store.str(a, "goodid").equals(q.get("goog_id")) && "-1".equals(Store.str(a, "pid"))) leaders.add(a);
        }
        return Store.with("list", Store.array(leaders));
    }

    /**
     * Both forms of adding to the cart: the goods page's (user_id, goodid, number, text = the chosen spec, type) and
     * the limited-buy page's (mid, goodid, type; one piece). The same goods and spec again adds to its line, within the
     * stock (the spec's own stock where it has one) and the goods' limitation.
     */
    private Object addCar(Req q) {
        String uid = q.get("user_id").isEmpty() ? q.get("mid") : q.get("user_id");
        if (s.user(uid) == null) throw new Fail("请先登录");
        JsonObject g = goods(q.get("goodid"));
        int number = q.getInt("number", 1);
        if (number < 1) throw new Fail("购买数量不能小于1");
        String text = q.get("text");
        JsonObject line = null;
        for (JsonObject c : s.cart) {
            if (Store.str(c, "user_id").equals(uid) && Store.str(c, "goods_id").equals(Store.str(g, "id"))
                    && Store.str(c, "text").equals(text)) line = c;
        }
        int total = number + (line == null ? 0 : line.get("number").getAsInt());
        if (total > stock(g, text)) throw new Fail("库存不足");
        int limit = Store.str(g, "limitation").isEmpty() ? 0 : Integer.parseInt(Store.str(g, "limitation"));
        if (limit > 0 && total > limit) throw new Fail("超出限购数量");
        if (line == null) {
            int id = 0;
            for (JsonObject c : s.cart) id = Math.max(id, c.get("id").getAsInt());
            line = new JsonObject();
            line.addProperty("id", id + 1);
            line.addProperty("user_id", uid);
            line.addProperty("goods_id", Store.str(g, "id"));
            line.addProperty("number", total);
            line.addProperty("text", text);
            line.addProperty("type", q.get("type"));
            s.cart.add(line);
        } else {
            line.addProperty("number", total);
        }
        return new Msg("加入购物车成功", null);
    }

    /** The chosen spec's stock ("红_L" matches spec ["红", "L"]), or else the goods' package_stock. */
    private static int stock(JsonObject g, String text) {
        JsonArray specs = g.has("goods_spec") ? g.getAsJsonArray("goods_spec") : new JsonArray();
        for (JsonElement e : specs) {
            List<String> values = new ArrayList<>();
            for (JsonElement v : e.getAsJsonObject().getAsJsonArray("spec")) values.add(v.getAsString());
            if (String.join("_", values).equals(text)) {
                return Integer.parseInt(Store.str(e.getAsJsonObject().getAsJsonObject("info"), "cur_stock"));
            }
        }
        return Integer.parseInt(Store.str(g, "package_stock"));
    }
}
