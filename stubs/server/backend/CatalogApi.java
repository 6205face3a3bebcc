/* The backend stand-in's catalogue routes: categories, search, shops and their goods, favourites. */
package backend;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.function.Function;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

class CatalogApi {
    private final Store s;

    CatalogApi(Store store) {
        this.s = store;
    }

    void register(Map<String, Function<Req, Object>> r) {
        r.put("merchant/getmerchantinfobyshopid", this::shopInfo);
    }

    /** A shop's header: {info: the shop, with its goods' orders counted}, as ShopInfoEnt reads it. */
    private Object shopInfo(Req q) {
        JsonObject shop = shop(q.get("shop_id"));
        JsonObject info = shop.deepCopy();
        int orders = 0;
        for (JsonObject o : s.orders) if (Store.str(o, "shop_id").equals(Store.str(shop, "id"))) orders++;
        info.addProperty("total_order_num", orders);
        JsonObject data = new JsonObject();
        data.add("info", info);
        data.addProperty("evaluation_num", 0);
        return data;
    }

    JsonObject shop(String id) {
        for (JsonObject shop : s.shops) if (Store.str(shop, "id").equals(id)) return shop;
        throw new Fail("店铺不存在");
    }
}
