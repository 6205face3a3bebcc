/* The backend stand-in's merchant dashboard and after-sales routes. */
package backend;

import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Map;
import java.util.function.Function;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

class MerchantApi {
    private final Store s;
    private final PayApi pay;

    MerchantApi(Store store, PayApi pay) {
        this.s = store;
        this.pay = pay;
    }

    void register(Map<String, Function<Req, Object>> r) {
        r.put("merchant/index", this::index);
    }

    /** A shop's profile: info with today's takings as shop_money, and the withdrawable balance as shop_gold_horse. */
    private Object index(Req q) {
        JsonObject shop = null;
        for (JsonObject o : s.shops) if (Store.str(o, "id").equals(q.get("shop_id"))) shop = o;
        if (shop == null) throw new Fail("商家不存在");
        long dayStart = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        BigDecimal today = BigDecimal.ZERO.setScale(2);
        for (JsonObject p : s.shopPayments) {
            if (Store.str(p, "shop_id").equals(Store.str(shop, "id")) && "1".equals(Store.str(p, "status"))
                    && Long.parseLong(Store.str(p, "create_time")) >= dayStart) today = today.add(new BigDecimal(Store.str(p, "amount")));
        }
        JsonObject info = shop.deepCopy();
        info.addProperty("shop_money", today.toPlainString());
        JsonObject data = Store.with("info", info);
        data.addProperty("todayIncome", today.toPlainString());
        data.addProperty("shop_gold_horse", Store.str(shop, "balance").isEmpty() ? "0.00" : Store.str(shop, "balance"));
        data.addProperty("balance", Store.str(shop, "balance").isEmpty() ? "0.00" : Store.str(shop, "balance"));
        return data;
    }
}
