/*
 * The backend stand-in's crowdfunding routes. Projects (gathers) are seeded: {id, type (1 最新项目, 2 即将预约, 3 往期精选),
 * names (the status shown), title, classname, introduction, logo, group_image, address, start_time, exit_time, limit (shares
 * one user may hold), start_moneys (price of a share), target_money, texts of the detail's pages}. An investment (gatherOrders)
 * is {id, order_no (its pay log's id, which the order list pays it by), uid, crow_id, num, price, add_time, pay_status (2 when
 * paid without a log, as seeded)}; it is paid when its pay log is, and closes unpaid after CLOSE_SECONDS.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

class GatherApi {
    static final long CLOSE_SECONDS = 30 * 60;
    private final Store s;
    private final PayApi pay;

    GatherApi(Store store, PayApi pay) {
        this.s = store;
        this.pay = pay;
    }

    void register(Map<String, Function<Req, Object>> r) {
        r.put("gather/index", this::index);
        r.put("gather/details", this::details);
        r.put("gather/code_order", this::codeOrder);
        r.put("gather/orderlist", this::orderList);
    }

    /** Projects of a type (4 all), whose title holds the search text: {current_page, last_page, per_page, total, data}. */
    private Object index(Req q) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : s.gathers) {
            if (!"4".equals(q.get("type")) && !Store.str(g, "type").equals(q.get("type"))) continue;
            if (!Store.str(g, "title").contains(q.get("title").trim())) continue;
            rows.add(g);
        }
        return page(rows, q);
    }

    /** One project with what it has raised so far: {data: {..., ervedamount, percentage (0-100)}}. */
    private Object details(Req q) {
        JsonObject g = project(q.get("id"));
        JsonObject d = g.deepCopy();
        BigDecimal raised = raised(g);
        d.addProperty("ervedamount", raised.toPlainString());
        d.addProperty("percentage", raised.multiply(new BigDecimal(100)).divide(new BigDecimal(Store.str(g, "target_money")), 2, BigDecimal.ROUND_HALF_UP));
        return Store.with("data", d);
    }

    /** An investment of num shares paid with pay_type: a new unpaid pay log, {logid}; no more than the project's limit a user. */
    private Object codeOrder(Req q) {
        JsonObject u = pay.user(q.get("uid"));
        JsonObject g = project(q.get("crowd_id"));
        if (!"认购中".equals(Store.str(g, "names"))) throw new Fail("该项目当前不可认购");
        int num = q.getInt("num", 0);
        if (num < 1) throw new Fail("请输入认购份数");
        int held = 0;
        for (JsonObject o : s.gatherOrders) {
            if (Store.str(o, "crow_id").equals(Store.str(g, "id")) && Store.str(o, "uid").equals(Store.str(u, "id")) && !"已关闭".equals(state(o))) held += o.get("num").getAsInt();
        }
        if (held + num > g.get("limit").getAsInt()) throw new Fail("已超过最大限购");
        String amount = new BigDecimal(Store.str(g, "start_moneys")).multiply(new BigDecimal(num)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        String logid = pay.newLog(u, "gather", amount, q.get("pay_type"));
        JsonObject o = new JsonObject();
        o.addProperty("id", s.gatherOrders.size() + 1);
        o.addProperty("order_no", logid);
        o.addProperty("uid", Store.str(u, "id"));
        o.addProperty("crow_id", Store.str(g, "id"));
        o.addProperty("num", num);
        o.addProperty("price", amount);
        o.addProperty("add_time", System.currentTimeMillis() / 1000);
        s.gatherOrders.add(o);
        return Store.with("logid", new JsonPrimitive(logid));
    }

    /** The user's investments of a tab (1 待付款, 2 已付款, 3 已关闭, 0 all), newest first: {data: [...]}. */
    private Object orderList(Req q) {
        JsonObject u = pay.user(q.get("uid"));
        String tab = new String[]{"", "待付款", "已付款", "已关闭"}[Math.max(0, Math.min(3, q.getInt("type", 0)))];
        List<JsonObject> rows = new ArrayList<>();
        for (int i = s.gatherOrders.size() - 1; i >= 0; i--) {
            JsonObject o = s.gatherOrders.get(i);
            if (!Store.str(o, "uid").equals(Store.str(u, "id")) || !state(o).startsWith(tab)) continue;
            JsonObject g = project(Store.str(o, "crow_id"));
            JsonObject row = o.deepCopy();
            for (String k : new String[]{"title", "introduction", "logo", "limit"}) row.add(k, g.get(k));
            row.addProperty("number", shares(g, Store.str(u, "id")));
            row.addProperty("reality_pay", Store.str(o, "price"));
            row.addProperty("pay_status", state(o).startsWith("已付款") ? 2 : 0);
            row.addProperty("pay_name", state(o));
            row.addProperty("countdown", Math.max(0, o.get("add_time").getAsLong() + CLOSE_SECONDS - System.currentTimeMillis() / 1000));
            rows.add(row);
        }
        int number = Math.max(1, q.getInt("number", 10)), from = Math.min(rows.size(), (Math.max(1, q.getInt("page", 1)) - 1) * number);
        return Store.with("data", Store.array(rows.subList(from, Math.min(rows.size(), from + number))));
    }

    private JsonObject project(String id) {
        for (JsonObject g : s.gathers) if (Store.str(g, "id").equals(id)) return g;
        throw new Fail("项目不存在");
    }

    /** 已付款 (with how) when its pay log is paid, 已关闭 when unpaid for CLOSE_SECONDS, else 待付款. */
    private String state(JsonObject o) {
        if ("2".equals(Store.str(o, "pay_status"))) return "已付款";
        for (JsonObject l : s.payLogs) {
            if (Store.str(l, "id").equals(Store.str(o, "order_no")) && "1".equals(Store.str(l, "status"))) {
                return "已付款（" + new String[]{"余额", "微信", "支付宝", "", "", "银行卡"}[Integer.parseInt(Store.str(l, "pay_type"))] + "）";
            }
        }
        return o.get("add_time").getAsLong() + CLOSE_SECONDS > System.currentTimeMillis() / 1000 ? "待付款" : "已关闭";
    }

    /** The amount paid into the project. */
    private BigDecimal raised(JsonObject g) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : s.gatherOrders) {
            if (Store.str(o, "crow_id").equals(Store.str(g, "id")) && state(o).startsWith("已付款")) sum = sum.add(new BigDecimal(Store.str(o, "price")));
        }
        return sum.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /** The shares of the project the user has paid for. */
    private int shares(JsonObject g, String uid) {
        int n = 0;
        for (JsonObject o : s.gatherOrders) {
            if (Store.str(o, "crow_id").equals(Store.str(g, "id")) && Store.str(o, "uid").equals(uid) && state(o).startsWith("已付款")) n += o.get("num").getAsInt();
        }
        return n;
    }

    /** One page of number rows, as the project lists read it. */
    private static JsonObject page(List<JsonObject> rows, Req q) {
        int number = Math.max(1, q.getInt("number", 10)), page = Math.max(1, q.getInt("page", 1));
        int from = Math.min(rows.size(), (page - 1) * number);
        JsonObject d = new JsonObject();
        d.addProperty("current_page", page);
        d.addProperty("last_page", Math.max(1, (rows.size() + number - 1) / number));
        d.addProperty("per_page", String.valueOf(number));
        d.addProperty("total", rows.size());
        JsonArray data = Store.array(rows.subList(from, Math.min(rows.size(), from + number)));
        d.add("data", data);
        return Store.with("data", d);
    }
}
