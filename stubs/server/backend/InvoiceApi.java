/*
 * The backend stand-in's invoice routes: a user's paid orders that have no invoice yet, applying for one, the
 * applications made, and editing one. Invoices: {id, mid, orderid, type (1 personal, 2 company), inv_title, inv_code,
 * inv_money, bank_name, bank_code, company_tel, addressid, status (1 applied, 2 issued), create_at, update_at (seconds)}.
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import com.google.gson.JsonObject;

import backend.BackendServer.Fail;
import backend.BackendServer.Msg;
import backend.BackendServer.Req;

class InvoiceApi {
    private final Store s;
    private final PayApi pay;

    InvoiceApi(Store store, PayApi pay) {
        this.s = store;
        this.pay = pay;
    }

    void register(Map<String, Function<Req, Object>> r) {
        r.put("center/invoicefalse", this::unbilled);
        r.put("center/invoicerecord", this::history);
        r.put("center/applyinvoice", this::apply);
        r.put("center/editinvoice", q -> edit(invoice(q.get("id"))));
        r.put("center/submitedit", this::submitEdit);
    }

    /** The user's paid orders (awaiting shipment, shipped, received, done) without an invoice, newest first, 10 a page. */
    private Object unbilled(Req q) {
        String mid = q.get("mid");
        if (s.user(mid) == null) throw new Fail("请先登录");
        List<JsonObject> rows = new ArrayList<>();
        for (int i = s.orders.size() - 1; i >= 0; i--) {
            JsonObject o = s.orders.get(i);
            if (!mid.equals(Store.str(o, "mid")) || !billable(o) || invoiceOf(o) != null) continue;
            JsonObject r = new JsonObject();
            r.addProperty("id", Integer.parseInt(Store.str(o, "id")));
            r.addProperty("order_no", Store.str(o, "order_no"));
            r.addProperty("goods_logo", Store.str(o, "goods_logo"));
            r.addProperty("price", amount(o));
            rows.add(r);
        }
        JsonObject data = Store.with("record", HomeApi.page(rows, q.getInt("page", 1)));
        return rows.isEmpty() ? new Msg("暂无可开票的订单", data) : data;
    }

    /** The user's invoice applications, newest first, 10 a page. */
    private Object history(Req q) {
        String mid = q.get("mid");
        if (s.user(mid) == null) throw new Fail("请先登录");
        List<JsonObject> rows = new ArrayList<>();
        for (int i = s.invoices.size() - 1; i >= 0; i--) {
            JsonObject v = s.invoices.get(i);
            if (!mid.equals(Store.str(v, "mid"))) continue;
            JsonObject r = new JsonObject();
            r.addProperty("inv_title", Store.str(v, "inv_title"));
            r.addProperty("inv_money", Store.str(v, "inv_money"));
            r.addProperty("status", "2".equals(Store.str(v, "status")) ? "已开票" : "待开票");
            r.addProperty("create_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(Store.str(v, "create_at")) * 1000)));
            rows.add(r);
        }
        JsonObject data = Store.with("record", HomeApi.page(rows, q.getInt("page", 1)));
        return rows.isEmpty() ? new Msg("暂无开票记录", data) : data;
    }

    /** An invoice for one of the user's paid orders that has none yet, for the order's amount. */
    private Object apply(Req q) {
        String mid = q.get("mid");
        JsonObject order = null;
        for (JsonObject o : s.orders) if (Store.str(o, "id").equals(q.get("orderid")) && Store.str(o, "mid").equals(mid) && !mid.isEmpty()) order = o;
        if (order == null) throw new Fail("订单不存在");
        if (!billable(order)) throw new Fail("该订单不能开票");
        if (invoiceOf(order) != null) throw new Fail("该订单已申请发票");
        JsonObject v = new JsonObject();
        v.addProperty("mid", mid);
        v.addProperty("orderid", Store.str(order, "id"));
        fill(v, q, mid);
        int id = 0;
        for (JsonObject o : s.invoices) id = Math.max(id, Integer.parseInt(Store.str(o, "id")));
        v.addProperty("id", String.valueOf(id + 1));
        v.addProperty("inv_money", amount(order));
        v.addProperty("status", 1);
        v.addProperty("create_at", System.currentTimeMillis() / 1000);
        v.addProperty("update_at", 0);
        s.invoices.add(v);
        return new Msg("发票申请成功", null);
    }

    /** A change to an invoice not yet issued: the same checks as an application. */
    private Object submitEdit(Req q) {
        JsonObject v = invoice(q.get("id"));
        if ("2".equals(Store.str(v, "status"))) throw new Fail("发票已开具，不能修改");
        fill(v, q, Store.str(v, "mid"));
        v.addProperty("update_at", System.currentTimeMillis() / 1000);
        return new Msg("修改成功", null);
    }

    /** Checks and sets what the user fills in: type, title, tax number and bank details (company), the address. */
    private void fill(JsonObject v, Req q, String mid) {
        String type = q.get("type");
        if (!"1".equals(type) && !"2".equals(type)) throw new Fail("请选择个人或者企业");
        if (q.get("inv_title").trim().isEmpty()) throw new Fail("请填写发票抬头");
        boolean company = "2".equals(type);
        if (company && q.get("inv_code").trim().isEmpty()) throw new Fail("请填写纳税人识别号");
        JsonObject address = null;
        for (JsonObject a : s.addresses) if (Store.str(a, "id").equals(q.get("addressid")) && Store.str(a, "mid").equals(mid)) address = a;
        if (address == null) throw new Fail("请选择收票地址");
        v.addProperty("type", Integer.parseInt(type));
        v.addProperty("inv_title", q.get("inv_title").trim());
        for (String k : new String[]{"inv_code", "bank_name", "bank_code", "company_tel"}) v.addProperty(k, company ? q.get(k).trim() : "");
        v.addProperty("addressid", Integer.parseInt(Store.str(address, "id")));
    }

    /** One invoice with its order's number, picture, price and freight, as EditInvoiceDelEnt reads it. */
    private Object edit(JsonObject v) {
        JsonObject e = v.deepCopy();
        JsonObject order = null;
        for (JsonObject o : s.orders) if (Store.str(o, "id").equals(Store.str(v, "orderid"))) order = o;
        if (order != null) {
            e.addProperty("order_no", Store.str(order, "order_no"));
            e.addProperty("goods_logo", Store.str(order, "goods_logo"));
            e.addProperty("price", amount(order));
            e.addProperty("freight", Store.str(order, "freight"));
        }
        return e;
    }

    private JsonObject invoice(String id) {
        for (JsonObject v : s.invoices) if (Store.str(v, "id").equals(id)) return v;
        throw new Fail("发票不存在");
    }

    private JsonObject invoiceOf(JsonObject order) {
        for (JsonObject v : s.invoices) if (Store.str(v, "orderid").equals(Store.str(order, "id"))) return v;
        return null;
    }

    private static boolean billable(JsonObject order) {
        String status = Store.str(order, "status");
        return "1".equals(status) || "2".equals(status) || "3".equals(status) || "4".equals(status);
    }

    /** What the user paid for the order: its total, which holds the freight. */
    private static String amount(JsonObject order) {
        return Store.str(order, "total");
    }
}
