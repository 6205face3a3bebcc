/* The backend stand-in's flash-sale, snatch-record, delivery and consignment routes. */
package backend;

import com.google.gson.JsonArray;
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

/**
 * Flash-sale goods (seckill_goods): {id, category (0 the 2折 zone, 1 the 2.5折 zone), goods_title, goods_logo,
 * goods_image (","-joined), goods_content, goods_price, kill_price, kill_ticket (vouchers a piece), kill_num (stock),
 * salenum, limitation, consign_price}. Sessions run by the hour: the current hour's session is on sale.
 * A flash-sale order is an order of Store.orders with type 3 (kill_ticket a piece, consign 0, or 2 once consigned, send_apply 1 once
 * delivery is asked). Limited-buy orders (type 2) hold their pieces until delivered (used counts those gone).
 * Delivery requests (delivers): {id, mid, order_id, order_no, goods_id, goods_title, goods_logo, price, num,
 * address fields, remark, status (0 awaiting shipment, 1 shipped, 2 received), create_time}.
 * Consignments: {id, mid, order_id, goods_id, goods_title, goods_logo, kill_price, consign_price, total, stat
 * (0 consigning, 1 sold, 2 refused), ctime}.
 */
class SpikeApi {
    private final Store s;
    private final PayApi pay;

    SpikeApi(Store store, PayApi pay) {
        this.s = store;
        this.pay = pay;
    }

    void register(Map<String, Function<Req, Object>> r) {
        r.put("good/killlist", this::killList);
        r.put("seckill/good", this::good);
        r.put("seckill/order", this::confirm);
        r.put("seckill", this::order);
        r.put("center/sendgoods", this::sendGoods);
        r.put("center/consign", this::consign);
        r.put("rushbuy/consignmentlog", this::consignmentLog);
        r.put("order/create_deliver", q -> deliver(q, false));
        r.put("market/create", q -> deliver(q, true));
        r.put("order/get_deliver_order", this::deliverList);
        r.put("order/set_deliver_confirm", this::deliverConfirm);
    }

    // ---- the flash sale ----

    /** The session's times (seconds): this hour. */
    private static void session(JsonObject data) {
        long now = System.currentTimeMillis() / 1000, start = now - now % 3600;
        data.addProperty("start_time", start);
        data.addProperty("end_time", start + 3600);
        data.addProperty("current_time", now);
    }

    /** One page of the zone's (category) goods whose title holds the keyword, with the session's times. */
    private Object killList(Req q) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : s.seckillGoods) {
            if (Store.str(g, "category").equals(q.get("category")) && Store.str(g, "goods_title").contains(q.get("title").trim())) found.add(g);
        }
        JsonObject data = new JsonObject();
        session(data);
        JsonArray list = HomeApi.page(found, q.getInt("page", 1));
        data.add("list", list);
        return list.size() == 0 ? new Msg("暂无数据", data) : data;
    }

    private JsonObject goods(String id) {
        for (JsonObject g : s.seckillGoods) if (Store.str(g, "id").equals(id)) return g;
        throw new Fail("商品不存在");
    }

    /** The goods' details; limitation is what this user may still buy of it. */
    private Object good(Req q) {
        JsonObject g = goods(q.get("goodid"));
        JsonObject good = g.deepCopy();
        JsonArray images = new JsonArray();
        for (String img : Store.str(g, "goods_image").split(",")) if (!img.isEmpty()) images.add(img);
        good.add("goods_image", images);
        good.addProperty("limitation", Math.max(0, g.get("limitation").getAsInt() - bought(q.get("mid"), Store.str(g, "id"))));
        JsonObject data = Store.with("good", good);
        session(data);
        return data;
    }

    private int bought(String mid, String goodsId) {
        int n = 0;
        for (JsonObject o : s.orders) {
            if ("3".equals(Store.str(o, "type")) && !mid.isEmpty() && mid.equals(Store.str(o, "mid")) && goodsId.equals(Store.str(o, "goods_id"))
                    && !"-1".equals(Store.str(o, "status"))) n += o.get("number").getAsInt();
        }
        return n;
    }

    /** The checks before an order: stock, the user's limit and vouchers. */
    private JsonObject check(JsonObject u, JsonObject g, int total) {
        if (total < 1) throw new Fail("购买数量错误");
        if (g.get("kill_num").getAsInt() < total) throw new Fail("库存不足");
        if (bought(Store.str(u, "id"), Store.str(g, "id")) + total > g.get("limitation").getAsInt()) throw new Fail("限购数量已达到");
        if (tickets(u).compareTo(new BigDecimal(Store.str(g, "kill_ticket")).multiply(BigDecimal.valueOf(total))) < 0) throw new Fail("秒杀券不足");
        return g;
    }

    private static BigDecimal tickets(JsonObject u) {
        return new BigDecimal(Store.str(u, "kill_ticket").isEmpty() ? "0" : Store.str(u, "kill_ticket"));
    }

    /** The order page's goods (mid, goodid, total): {good: {goods_title, goods_logo, kill_price}}. */
    private Object confirm(Req q) {
        JsonObject g = check(pay.user(q.get("mid")), goods(q.get("goodid")), q.getInt("total", 0));
        JsonObject good = new JsonObject();
        for (String k : new String[]{"goods_title", "goods_logo", "kill_price"}) good.addProperty(k, Store.str(g, k));
        return Store.with("good", good);
    }

    /** The flash-sale order (mid, goodid, addressid, message, total, token): stock and vouchers are taken; {orderid, starttime, endtime}. */
    private Object order(Req q) {
        JsonObject u = pay.user(q.get("mid"));
        if (q.get("token").isEmpty() || !q.get("token").equals(Store.str(u, "token"))) throw new Fail("令牌错误");
        int total = q.getInt("total", 0);
        JsonObject g = check(u, goods(q.get("goodid")), total);
        JsonObject address = null;
        for (JsonObject a : s.addresses) if (Store.str(a, "id").equals(q.get("addressid")) && Store.str(a, "mid").equals(Store.str(u, "id"))) address = a;
        if (address == null) throw new Fail("收货地址不存在");
        int id = 0;
        for (JsonObject o : s.orders) id = Math.max(id, Store.str(o, "id").isEmpty() ? 0 : o.get("id").getAsInt());
        long now = System.currentTimeMillis() / 1000;
        JsonObject o = new JsonObject();
        o.addProperty("id", id + 1);
        o.addProperty("order_no", "S" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (id + 1));
        o.addProperty("main_order_no", "MS" + (id + 1));
        o.addProperty("mid", Store.str(u, "id"));
        o.addProperty("phone", Store.str(u, "phone"));
        o.addProperty("goods_id", Store.str(g, "id"));
        o.addProperty("goods_title", Store.str(g, "goods_title"));
        o.addProperty("goods_logo", Store.str(g, "goods_logo"));
        o.addProperty("text", "");
        o.addProperty("number", total);
        o.addProperty("price", Store.str(g, "kill_price"));
        o.addProperty("kill_ticket", Store.str(g, "kill_ticket"));
        o.addProperty("freight", "0.00");
        o.addProperty("total", new BigDecimal(Store.str(g, "kill_price")).multiply(BigDecimal.valueOf(total)).toPlainString());
        o.addProperty("username", Store.str(address, "username"));
        o.addProperty("tel", Store.str(address, "phone"));
        for (String k : new String[]{"province", "city", "area", "address"}) o.addProperty(k, Store.str(address, k));
        o.addProperty("remark", q.get("message"));
        o.addProperty("type", 3);
        o.addProperty("status", 0);
        o.addProperty("consign", 0);
        o.addProperty("pay_type", "");
        o.addProperty("create_time", now);
        s.orders.add(o);
        g.addProperty("kill_num", g.get("kill_num").getAsInt() - total);
        g.addProperty("salenum", g.get("salenum").getAsInt() + total);
        u.addProperty("kill_ticket", tickets(u).subtract(new BigDecimal(Store.str(g, "kill_ticket")).multiply(BigDecimal.valueOf(total))).toPlainString());
        JsonObject data = new JsonObject();
        data.addProperty("orderid", Store.str(o, "id"));
        data.addProperty("starttime", now);
        data.addProperty("endtime", now + 30 * 60);
        return data;
    }

    // ---- flash-sale records: delivery and consignment ----

    /** The user's paid flash-sale order that is not yet consigned or shipped. */
    private JsonObject paidSpike(String mid, String id) {
        for (JsonObject o : s.orders) {
            if (Store.str(o, "id").equals(id) && Store.str(o, "mid").equals(mid) && !mid.isEmpty() && "3".equals(Store.str(o, "type"))) {
                if (!"1".equals(Store.str(o, "status"))) throw new Fail("该订单不能操作");
                if (!"0".equals(Store.str(o, "consign"))) throw new Fail("该订单已申请寄卖");
                return o;
            }
        }
        throw new Fail("订单不存在");
    }

    /** Asks the merchant to ship a paid flash-sale order (mid, orderid = the row's id). */
    private Object sendGoods(Req q) {
        JsonObject o = paidSpike(q.get("mid"), q.get("orderid"));
        if ("1".equals(Store.str(o, "send_apply"))) throw new Fail("已申请发货，请等待商家发货");
        o.addProperty("send_apply", 1);
        return new Msg("申请发货成功", null);
    }

    /** Consigns a paid flash-sale order (mid, goodsid, orderid) for sale at the goods' consignment price. */
    private Object consign(Req q) {
        JsonObject o = paidSpike(q.get("mid"), q.get("orderid"));
        if ("1".equals(Store.str(o, "send_apply"))) throw new Fail("该订单已申请发货");
        JsonObject g = goods(Store.str(o, "goods_id"));
        JsonObject c = new JsonObject();
        c.addProperty("id", s.consignments.size() + 1);
        c.addProperty("mid", Store.str(o, "mid"));
        c.addProperty("order_id", Store.str(o, "id"));
        c.addProperty("goods_id", Store.str(g, "id"));
        for (String k : new String[]{"goods_title", "goods_logo", "kill_price", "consign_price"}) c.addProperty(k, Store.str(g, k));
        c.addProperty("total", Store.str(o, "number"));
        c.addProperty("stat", 0);
        c.addProperty("ctime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        s.consignments.add(c);
        o.addProperty("consign", 2);
        return new Msg("申请寄卖成功", null);
    }

    /** The user's consignments, newest first: {pages, list}. */
    private Object consignmentLog(Req q) {
        List<JsonObject> mine = new ArrayList<>();
        for (int i = s.consignments.size() - 1; i >= 0; i--) {
            if (!q.get("mid").isEmpty() && Store.str(s.consignments.get(i), "mid").equals(q.get("mid"))) mine.add(s.consignments.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("pages", (mine.size() + HomeApi.PAGE_SIZE - 1) / HomeApi.PAGE_SIZE);
        data.add("list", HomeApi.page(mine, q.getInt("page", 1)));
        return mine.isEmpty() ? new Msg("暂无寄卖记录", data) : data;
    }

    // ---- limited-buy records: delivery requests and the market ----

    /**
     * Delivery (order/create_deliver) or a market listing (market/create) of held pieces of paid limited-buy
     * orders: id and num are ","-joined lists of order ids and counts.
     */
    private Object deliver(Req q, boolean market) {
        JsonObject u = pay.user(q.get("mid"));
        String[] ids = q.get("id").split(","), nums = q.get("num").split(",");
        if (q.get("id").isEmpty() || ids.length != nums.length) throw new Fail("请选择要申请发货的商品");
        List<JsonObject> orders = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            JsonObject o = null;
            for (JsonObject x : s.orders) if (Store.str(x, "id").equals(ids[i]) && Store.str(x, "mid").equals(Store.str(u, "id")) && "2".equals(Store.str(x, "type"))) o = x;
            if (o == null) throw new Fail("订单不存在");
            if (!"1".equals(Store.str(o, "status"))) throw new Fail("该订单不能发货");
            int n;
            try {
                n = Integer.parseInt(nums[i].trim());
            } catch (NumberFormatException e) {
                throw new Fail("数量错误");
            }
            if (n < 1 || n > held(o)) throw new Fail("已超过最大剩余数量" + held(o));
            orders.add(o);
        }
        long now = System.currentTimeMillis() / 1000;
        for (int i = 0; i < ids.length; i++) {
            JsonObject o = orders.get(i);
            int n = Integer.parseInt(nums[i].trim());
            o.addProperty("used", (o.has("used") ? o.get("used").getAsInt() : 0) + n);
            if (market) {
                JsonObject m = new JsonObject();
                m.addProperty("id", s.market.size() + 1);
                m.addProperty("uid", Store.str(u, "id"));
                m.addProperty("order_id", Store.str(o, "id"));
                m.addProperty("goods_title", Store.str(o, "goods_title"));
                m.addProperty("goods_logo", Store.str(o, "goods_logo"));
                m.addProperty("goods_price", Store.str(o, "price"));
                m.addProperty("count", n);
                m.addProperty("package_stock", n);
                s.market.add(m);
                continue;
            }
            JsonObject d = new JsonObject();
            d.addProperty("id", s.delivers.size() + 1);
            d.addProperty("mid", Store.str(u, "id"));
            d.addProperty("order_id", Store.str(o, "id"));
            for (String k : new String[]{"order_no", "goods_id", "goods_title", "goods_logo", "price", "username", "tel", "province", "city", "area", "address", "remark"}) {
                d.addProperty(k, Store.str(o, k));
            }
            d.addProperty("num", n);
            d.addProperty("status", 0);
            d.addProperty("create_time", now);
            s.delivers.add(d);
        }
        return new Msg(market ? "已出货到集市" : "申请发货成功", null);
    }

    /** Pieces of a paid limited-buy order not yet delivered or put on the market. */
    static int held(JsonObject o) {
        return o.get("number").getAsInt() - (o.has("used") ? o.get("used").getAsInt() : 0);
    }

    /** The user's delivery requests in one state (0 awaiting shipment, 1 shipped, 2 received), newest first. */
    private Object deliverList(Req q) {
        List<JsonObject> rows = new ArrayList<>();
        for (int i = s.delivers.size() - 1; i >= 0; i--) {
            JsonObject d = s.delivers.get(i);
            if (q.get("mid").isEmpty() || !Store.str(d, "mid").equals(q.get("mid")) || !Store.str(d, "status").equals(q.get("status"))) continue;
            JsonObject r = new JsonObject();
            r.addProperty("id", Store.str(d, "id"));
            r.addProperty("order_id", Store.str(d, "order_id"));
            r.addProperty("order_no", Store.str(d, "order_no"));
            r.addProperty("status", d.get("status").getAsInt());
            r.addProperty("good_price", new BigDecimal(Store.str(d, "price")).multiply(new BigDecimal(Store.str(d, "num"))).toPlainString());
            r.addProperty("message", Store.str(d, "remark"));
            r.addProperty("create_time", d.get("create_time").getAsLong());
            JsonObject addr = new JsonObject();
            for (String k : new String[]{"username", "province", "city", "area", "address"}) addr.addProperty(k, Store.str(d, k));
            addr.addProperty("phone", Store.str(d, "tel"));
            r.add("addrinfo", addr);
            JsonObject line = new JsonObject();
            line.addProperty("goodid", Store.str(d, "goods_id"));
            line.addProperty("goods_title", Store.str(d, "goods_title"));
            line.addProperty("goods_image", Store.str(d, "goods_logo"));
            line.addProperty("rush_price", Store.str(d, "price"));
            line.addProperty("goods_price", Store.str(d, "price"));
            line.addProperty("total", d.get("num").getAsInt());
            JsonArray goods = new JsonArray();
            goods.add(line);
            r.add("ordergoods", goods);
            rows.add(r);
        }
        JsonObject data = new JsonObject();
        data.add("list", HomeApi.page(rows, q.getInt("page", 1)));
        return rows.isEmpty() ? new Msg("暂无数据", data) : data;
    }

    /** Receipt of a shipped delivery (mid, id = its order's id). */
    private Object deliverConfirm(Req q) {
        for (JsonObject d : s.delivers) {
            if (!q.get("mid").isEmpty() && Store.str(d, "mid").equals(q.get("mid")) && Store.str(d, "order_id").equals(q.get("id")) && "1".equals(Store.str(d, "status"))) {
                d.addProperty("status", 2);
                return new Msg("确认收货成功", null);
            }
        }
        throw new Fail("该订单还未发货");
    }
}
