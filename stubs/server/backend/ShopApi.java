/* The backend stand-in's shop set-up and settlement-account routes. */
package backend;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.util.Map;
import java.util.function.Function;

import backend.BackendServer.Msg;
import backend.BackendServer.Req;

class ShopApi {
    private final Store s;
    private final PayApi pay;

    ShopApi(Store store, PayApi pay) {
        this.s = store;
        this.pay = pay;
    }

    void register(Map<String, Function<Req, Object>> r) {
        r.put("merchant/merchantstatus", this::status);
    }

    /** The user's shop application and its review state (shop_status 0 pending, 1 approved, 2 refused, 3 frozen, 4 closed). */
    private Object status(Req q) {
        for (JsonObject o : s.shops) {
            if (!Store.str(o, "user_id").equals(q.get("user_id")) || q.get("user_id").isEmpty()) continue;
            JsonObject d = new JsonObject();
            d.addProperty("id", Store.str(o, "id"));
            d.addProperty("shop_status", Store.str(o, "shop_status"));
            d.addProperty("audi_remarks", Store.str(o, "audi_remarks"));
            String st = Store.str(o, "shop_status");
            return new Msg(st.equals("0") ? "资料审核中" : st.equals("2") ? "审核未通过：" + Store.str(o, "audi_remarks") : "ok", Store.with("data", d));
        }
        return Store.with("data", JsonNull.INSTANCE);
    }
}
