/* The backend stand-in's limited-buy routes: the limited-buy goods list and their details. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import backend.BackendServer.Fail;
import backend.BackendServer.Msg;
import backend.BackendServer.Req;

class RushApi {
    private final Store s;

    RushApi(Store store) {
        this.s = store;
    }

    void register(Map<String, Function<Req, Object>> r) {
        r.put("good/rushlist", this::rushList);
        r.put("good/index", this::details);
    }

    /** One page of the limited-buy goods whose title holds the keyword; rush_num is the stock left. An empty page says so. */
    private Object rushList(Req q) {
        String title = q.get("title").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : s.rushGoods) {
            if (!Store.str(g, "goods_title").contains(title)) continue;
            JsonObject row = g.deepCopy();
            row.addProperty("rush_num", g.get("package_stock").getAsInt());
            found.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("pages", (found.size() + HomeApi.PAGE_SIZE - 1) / HomeApi.PAGE_SIZE);
        JsonArray list = HomeApi.page(found, q.getInt("page", 1));
        data.add("list", list);
        return list.size() == 0 ? new Msg("暂无数据", data) : data;
    }

    /** The goods' details; limitation is what this user may still buy of it after the orders placed. */
    private Object details(Req q) {
        JsonObject g = s.goodsById(q.get("goodid"));
        if (g == null) throw new Fail("商品不存在");
        JsonObject good = g.deepCopy();
        JsonArray images = new JsonArray();
        for (String img : Store.str(g, "goods_image").split(",")) if (!img.isEmpty()) images.add(img);
        good.add("goods_image", images);
        good.addProperty("limitation", Math.max(0, g.get("limitation").getAsInt() - bought(q.get("mid"), Store.str(g, "id"))));
        return Store.with("good", good);
    }

    /** How many of these goods the user has ordered. */
    private int bought(String mid, String goodsId) {
        int n = 0;
        for (JsonObject o : s.orders) {
            if (!mid.isEmpty() && mid.equals(Store.str(o, "mid")) && goodsId.equals(Store.str(o, "goods_id"))) n += o.get("number").getAsInt();
        }
        return n;
    }
}
