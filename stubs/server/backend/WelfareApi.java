/* The backend stand-in's public-welfare donation routes, and the fund's page that the app shows (Constants.public_welfare_URL). */
package backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import backend.BackendServer.Fail;
import backend.BackendServer.Msg;
import backend.BackendServer.Req;

class WelfareApi {
    /** The fund's page in its plainest form: an amount and a button that hands it to the app's bridge. */
    static final String PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>火马基金</title></head><body>"
            + "<h3>火马基金</h3><p>奉献您的爱心</p>"
            + "<input id=\"price\" type=\"number\" placeholder=\"请输入金额\">"
            + "<button onclick=\"AndroidWebView.chen(document.getElementById('price').value)\">我要捐赠</button>"
            + "</body></html>";

    private final Store s;
    private final PayApi pay;

    WelfareApi(Store store, PayApi pay) {
        this.s = store;
        this.pay = pay;
    }

    void register(Map<String, Function<Req, Object>> r) {
        r.put("public_welfare_fund/cratepublicwelfarefund", this::create);
        r.put("public_welfare_fund/publicwelfarefundlistbyuserid", this::list);
    }

    /** A donation of price, to be paid with pay_type: a new unpaid "welfare" pay log, {logid}. */
    private Object create(Req q) {
        JsonObject u = pay.user(q.get("user_id"));
        BigDecimal price;
        try {
            price = new BigDecimal(q.get("price").trim());
        } catch (NumberFormatException e) {
            throw new Fail("请输入正确的金额");
        }
        if (price.signum() <= 0) throw new Fail("请输入正确的金额");
        String logid = pay.newLog(u, "welfare", price.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString(), q.get("pay_type"));
        return Store.with("logid", new com.google.gson.JsonPrimitive(logid));
    }

    /** The user's paid donations, newest first, 10 a page: {pages, list: [{log_sn, price, pay_type, pay_time, title, consumption_type}]}. */
    private Object list(Req q) {
        JsonObject u = pay.user(q.get("user_id"));
        List<JsonObject> rows = new ArrayList<>();
        for (int i = s.payLogs.size() - 1; i >= 0; i--) {
            JsonObject l = s.payLogs.get(i);
            if (!"welfare".equals(Store.str(l, "kind")) || !"1".equals(Store.str(l, "status")) || !Store.str(l, "uid").equals(Store.str(u, "id"))) continue;
            long time = l.get("create_time").getAsLong();
            JsonObject row = new JsonObject();
            row.addProperty("log_sn", "W" + new SimpleDateFormat("yyyyMMdd").format(new Date(time * 1000)) + String.format("%06d", Integer.parseInt(Store.str(l, "id"))));
            row.addProperty("price", Store.str(l, "amount"));
            // balance payments are logged with pay type 0; the fund names them 6, as the app sends them
            row.addProperty("pay_type", "0".equals(Store.str(l, "pay_type")) ? "6" : Store.str(l, "pay_type"));
            row.addProperty("pay_time", time);
            row.addProperty("title", "火马基金");
            row.addProperty("consumption_type", "捐赠");
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("pages", (rows.size() + HomeApi.PAGE_SIZE - 1) / HomeApi.PAGE_SIZE);
        data.add("list", HomeApi.page(rows, q.getInt("page", 1)));
        return data.getAsJsonArray("list").size() == 0 ? new Msg("暂无数据", data) : data;
    }
}
