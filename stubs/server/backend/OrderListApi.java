/* The backend stand-in's routes for the user's mall orders: lists by state, cancel, receipt, logistics, reviews, refunds. */
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.BackendServer.Fail;
import backend.BackendServer.Msg;
import backend.BackendServer.Req;
import backend.BackendServer.Whole;

/**
 * Order states as the order screens read them: -1 cancelled, 0 unpaid, 1 paid awaiting shipment, 2 shipped,
 * 3 received awaiting review, 4 done once reviewed (is_raise 1 shows "已完成"; for group buys, type 5, the forming
 * group), 6 refund asked, 7 refunding, 8 refunded, 9 refund refused. What the steps add to an order: express
 * {com, nu, state, time, data: [{time, context}] newest first}, review {goods_id, xingnum, content, pjimg, time},
 * refund {remarks, remarks_img ("|"-joined), create_at, done_time when refunded} and refuse {remarks, remarks_img,
 * create_at} (the merchant's answer).
 */
class OrderListApi {
    /** Seconds an unpaid order may be paid in, from its creation. */
    private static final long PAY_WINDOW = 30 * 60;
    /** Seconds after shipping until receipt is confirmed by itself. */
    private static final long RECEIPT_WINDOW = 7 * 24 * 3600;

    private final Store s;

    OrderListApi(Store store) {
        this.s = store;
    }

    void register(Map<String, Function<Req, Object>> r) {
        r.put("rushbuy/rushbuylist", this::list);
        r.put("order/cancel", q -> step(q.get("mid"), q.get("orderid"), 0, -1, "该订单不能取消", "订单已取消"));
        r.put("order/receipt", q -> step(q.get("mid"), q.get("orderid"), 2, 3, "该订单还未发货", "确认收货成功"));
        r.put("center/express", this::express);
        r.put("goldsliderlist/goodspj", this::review);
        r.put("order/applyforrefundbyorderid", this::refund);
        r.put("order/getrefuserefundresonbyorderid", this::refundReasons);
        r.put("rushbuy/refund_record", this::refundRecord);
    }

    // ---- the order list ----

    /** status 100 is every state; type 5 is the group buys, type 1 the mall orders and the group buys, any other type that type. */
    private Object list(Req q) {
        String uid = q.get("uid"), status = q.get("status"), type = "4".equals(q.get("type")) ? "3" : q.get("type"); // 4: the flash-sale orders to consign
        if (uid.isEmpty()) throw new Fail("请先登录");
        List<JsonObject> mine = new ArrayList<>();
        for (int i = s.orders.size() - 1; i >= 0; i--) {
            JsonObject o = s.orders.get(i);
            String t = Store.str(o, "type");
            if (!uid.equals(Store.str(o, "mid"))) continue;
            if (!("100".equals(status) || status.equals(Store.str(o, "status")))) continue;
            if (!(type.equals(t) || ("1".equals(type) && "5".equals(t)))) continue;
            mine.add(row(o));
        }
        JsonObject data = new JsonObject();
        data.addProperty("pages", (mine.size() + HomeApi.PAGE_SIZE - 1) / HomeApi.PAGE_SIZE);
        data.add("list", HomeApi.page(mine, q.getInt("page", 1)));
        return mine.isEmpty() ? new Msg("暂无订单", data) : data;
    }

    /** One order as OrdinaryOrderEntity.ListBean reads it. */
    private JsonObject row(JsonObject o) {
        long created = num(o, "create_time"), now = System.currentTimeMillis() / 1000;
        JsonObject r = new JsonObject();
        r.addProperty("id", Store.str(o, "id"));
        r.addProperty("orderid", Store.str(o, "id"));
        for (String k : new String[]{"order_no", "main_order_no", "shop_id", "assembleuid", "assemid"}) r.addProperty(k, Store.str(o, k));
        for (String k : new String[]{"status", "is_raise", "assembletype", "assemblestatus", "enddates", "consign"}) r.addProperty(k, num(o, k));
        for (JsonObject a : s.assembles) if (Store.str(a, "id").equals(Store.str(o, "assemid"))) r.addProperty("count", num(a, "count")); // the people the group still wants
        if ("2".equals(Store.str(o, "type")) && num(o, "status") == 1) r.addProperty("status", SpikeApi.held(o) > 0 ? 4 : 5); // limited buy: pieces held (待确认) or all gone
        r.addProperty("real_price", dec(o, "total")); // the total holds the freight
        r.addProperty("message", Store.str(o, "remark"));
        r.addProperty("create_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(created * 1000)));
        r.addProperty("starttime", created);
        r.addProperty("endtime", created + PAY_WINDOW);
        r.addProperty("time", now);
        JsonObject express = o.getAsJsonObject("express");
        r.addProperty("confirm_receipt", express == null ? 0 : num(express, "time") + RECEIPT_WINDOW);
        r.addProperty("confirm_refund", 0);
        JsonObject addr = new JsonObject();
        for (String k : new String[]{"username", "province", "city", "area", "address"}) addr.addProperty(k, Store.str(o, k));
        addr.addProperty("phone", Store.str(o, "tel"));
        r.add("addrinfo", addr);
        JsonObject line = new JsonObject();
        line.addProperty("goodid", Store.str(o, "goods_id"));
        line.addProperty("goods_title", Store.str(o, "goods_title"));
        line.addProperty("goods_image", Store.str(o, "goods_logo"));
        line.addProperty("goods_price", Store.str(o, "price"));
        line.addProperty("total", num(o, "number"));
        line.addProperty("id", Store.str(o, "id"));
        line.addProperty("rush_price", Store.str(o, "price"));
        line.addProperty("kill_price", Store.str(o, "price"));
        line.addProperty("kill_ticket", num(o, "kill_ticket"));
        line.addProperty("stock_num", "2".equals(Store.str(o, "type")) ? SpikeApi.held(o) : 0);
        JsonArray goods = new JsonArray();
        goods.add(line);
        r.add("ordergoods", goods);
        return r;
    }

    // ---- steps on one order ----

    /** The user's order with this id; a wrong user or id is "订单不存在". */
    private JsonObject order(String mid, String id) {
        for (JsonObject o : s.orders) {
            if (Store.str(o, "id").equals(id) && Store.str(o, "mid").equals(mid) && !mid.isEmpty()) return o;
        }
        throw new Fail("订单不存在");
    }

    private Object step(String mid, String id, int from, int to, String refused, String done) {
        JsonObject o = order(mid, id);
        if (num(o, "status") != from) throw new Fail(refused);
        o.addProperty("status", to);
        return new Msg(done, null);
    }

    /** The shipped order's tracking in the express-tracking shape: status 200, com, nu, state, data. */
    private Object express(Req q) {
        JsonObject o = null;
        for (JsonObject x : s.orders) if (Store.str(x, "id").equals(q.get("orderid"))) o = x;
        JsonObject answer = new JsonObject();
        JsonObject express = o == null ? null : o.getAsJsonObject("express");
        if (express == null) {
            answer.addProperty("status", 400);
            answer.addProperty("message", "暂无物流信息");
            return new Whole(answer);
        }
        answer.addProperty("status", 200);
        answer.addProperty("message", "ok");
        for (String k : new String[]{"com", "nu", "state"}) answer.addProperty(k, Store.str(express, k));
        answer.add("data", express.get("data"));
        return new Whole(answer);
    }

    /** A review of a received order: stars 1-5, text, pictures; the order is then done. */
    private Object review(Req q) {
        JsonObject o = order(q.get("uid"), q.get("orderid"));
        if (num(o, "status") != 3 || num(o, "is_raise") == 1) throw new Fail("该订单不能评价");
        int stars = q.getInt("xingnum", 0);
        if (stars < 1 || stars > 5) throw new Fail("评分不能为空");
        if (q.get("content").trim().isEmpty()) throw new Fail("评价内容不能为空");
        JsonObject review = new JsonObject();
        review.addProperty("goods_id", q.get("goodsid"));
        review.addProperty("xingnum", stars);
        review.addProperty("content", q.get("content").trim());
        review.addProperty("pjimg", q.get("pjimg"));
        review.addProperty("time", System.currentTimeMillis() / 1000);
        o.add("review", review);
        o.addProperty("status", 4);
        o.addProperty("is_raise", 1);
        return new Msg("评价成功", null);
    }

    // ---- refunds ----

    /** A refund asked for a paid or shipped order, with a reason and pictures sent as "|"-joined data URIs. */
    private Object refund(Req q) {
        JsonObject o = order(q.get("user_id"), q.get("order_id"));
        long status = num(o, "status");
        if (status != 1 && status != 2) throw new Fail("该订单不能申请退款");
        if (q.get("remarks").trim().isEmpty()) throw new Fail("请输入退款原因");
        List<String> urls = new ArrayList<>();
        for (String img : q.get("remarks_img").split("\\|")) {
            if (img.isEmpty()) continue;
            try {
                urls.add(s.saveUpload(Base64.getMimeDecoder().decode(img.substring(img.indexOf(",") + 1))));
            } catch (IllegalArgumentException e) {
                throw new Fail("图片格式错误");
            }
        }
        JsonObject refund = new JsonObject();
        refund.addProperty("remarks", q.get("remarks").trim());
        refund.addProperty("remarks_img", String.join("|", urls));
        refund.addProperty("create_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        o.add("refund", refund);
        o.remove("refuse");
        o.addProperty("status", 6);
        return new Msg("退款申请已提交", null);
    }

    /** The user's reason (status 0) and the merchant's refusal (status 2) of an order's refund. */
    private Object refundReasons(Req q) {
        JsonObject o = null;
        for (JsonObject x : s.orders) if (Store.str(x, "id").equals(q.get("order_id"))) o = x;
        if (o == null) throw new Fail("订单不存在");
        JsonArray list = new JsonArray();
        String[] keys = {"refund", "refuse"};
        for (int i = 0; i < keys.length; i++) {
            JsonObject part = o.getAsJsonObject(keys[i]);
            if (part == null) continue;
            JsonObject r = new JsonObject();
            r.addProperty("id", i + 1);
            r.addProperty("order_id", num(o, "id"));
            for (String k : new String[]{"remarks", "create_at", "remarks_img"}) r.addProperty(k, Store.str(part, k));
            r.addProperty("status", i * 2);
            list.add(r);
        }
        return Store.with("list", list);
    }

    /** The user's refunded orders, newest first, paged in RefundRecordEnt's list.data. */
    private Object refundRecord(Req q) {
        String uid = q.get("uid");
        List<JsonObject> rows = new ArrayList<>();
        for (int i = s.orders.size() - 1; i >= 0; i--) {
            JsonObject o = s.orders.get(i);
            if (uid.isEmpty() || !uid.equals(Store.str(o, "mid")) || num(o, "status") != 8) continue;
            JsonObject r = new JsonObject();
            r.addProperty("id", rows.size() + 1);
            r.addProperty("uid", num(o, "mid"));
            r.addProperty("order_id", num(o, "id"));
            r.addProperty("price", dec(o, "total"));
            r.addProperty("type", "5".equals(Store.str(o, "type")) ? 1 : 0);
            r.addProperty("addtime", num(o.getAsJsonObject("refund"), "done_time"));
            r.addProperty("zf", num(o, "pay_type"));
            rows.add(r);
        }
        int page = q.getInt("page", 1);
        JsonObject list = new JsonObject();
        list.addProperty("total", rows.size());
        list.addProperty("per_page", HomeApi.PAGE_SIZE);
        list.addProperty("current_page", page);
        list.addProperty("last_page", Math.max(1, (rows.size() + HomeApi.PAGE_SIZE - 1) / HomeApi.PAGE_SIZE));
        list.add("data", HomeApi.page(rows, page));
        return Store.with("list", list);
    }

    private static long num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull() || e.getAsString().isEmpty()) return 0;
        return (long) Double.parseDouble(e.getAsString());
    }

    private static String dec(JsonObject o, String key) {
        String v = Store.str(o, key);
        return v.isEmpty() ? "0" : v;
    }
}
