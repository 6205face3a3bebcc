/* The backend stand-in's second-hand market routes. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import backend.BackendServer.Fail;
import backend.BackendServer.Msg;
import backend.BackendServer.Req;
import backend.BackendServer.Whole;

/**
 * Store.market holds two kinds of rows. Goods a user holds for the market (put there by market/create from paid
 * limited-buy orders, or seeded): {id, uid, order_id, goods_title, goods_logo, goods_price, count (pieces still held)}.
 * Listings: {id, mid (the seller; none for the seeded ones), from (the held row), goods_title, goods_logo,
 * goods_price (the asking price), original_price, package_stock (= count, pieces left), package_sale, status (1 on
 * sale, 0 taken off, -1 given back), create_time}.
 * Market orders (Store.marketOrders) keep the status numbers of Store.orders, so PayApi pays them by main_order_no
 * (0 unpaid, 1 paid awaiting shipment, 2 shipped, 3 received, 8 refunded): {id, order_no, main_order_no, mid (buyer),
 * seller, market_id, goods_title, goods_logo, price, num, total, address fields, status, pay_type, create_time,
 * express, refund_content}.
 */
class MarketApi {
    /** The app's order states (MyBoughtActivity): 0 待发货, 1 已发货, 2 已完成, 4 已退款, 6 未付款, by Store.orders' state. */
    private static final Map<String, Integer> APP_STATUS = new LinkedHashMap<>();

    static {
        APP_STATUS.put("1", 0);
        APP_STATUS.put("2", 1);
        APP_STATUS.put("3", 2);
        APP_STATUS.put("8", 4);
        APP_STATUS.put("0", 6);
    }

    private final Store s;
    private final PayApi pay;

    MarketApi(Store store, PayApi pay) {
        this.s = store;
        this.pay = pay;
    }

    void register(Map<String, Function<Req, Object>> r) {
        r.put("index/getmarketprotocol", q -> Store.with("data", s.texts.get("market")));
        r.put("market/gomarket", this::held);
        r.put("market/create_shop", this::list);
        r.put("market/my_good", this::myGoods);
        r.put("market/good_in_off", this::inOff);
        r.put("market/good_reduction", this::giveBack);
        r.put("market/index", this::groups);
        r.put("market/secondary", this::secondary);
        r.put("market_order/buy", this::buy);
        r.put("market_order/my_buy", q -> orders(q, "mid"));
        r.put("market_order/my_sell", q -> orders(q, "seller"));
        r.put("market_order/send", this::send);
        r.put("market_order/express", this::express);
        r.put("market_order/confirm", this::confirm);
        r.put("market_order/refund", this::refund);
        r.put("rushbuy/market_order", this::budget);
    }

    /** Listings on sale, newest first. */
    static List<JsonObject> onSale(Store s) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = s.market.size() - 1; i >= 0; i--) {
            JsonObject m = s.market.get(i);
            if (!m.has("uid") && !Store.str(m, "status").matches("0|-1") && num(m, "package_stock") > 0) list.add(m);
        }
        return list;
    }

    private static int num(JsonObject o, String key) {
        String v = Store.str(o, key);
        return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
    }

    private static JsonObject paged(List<JsonObject> rows, int page) {
        JsonObject data = new JsonObject();
        data.addProperty("pages", (rows.size() + HomeApi.PAGE_SIZE - 1) / HomeApi.PAGE_SIZE);
        data.add("list", HomeApi.page(rows, page));
        return data;
    }

    private JsonObject row(String id) {
        for (JsonObject m : s.market) if (Store.str(m, "id").equals(id)) return m;
        throw new Fail("商品不存在");
    }

    // ---- the seller ----

    /** The user's goods that can go to market (GoMarketGoodsEnt). */
    private Object held(Req q) {
        if (q.get("uid").isEmpty()) throw new Fail("请先登录");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : s.market) {
            if (!q.get("uid").equals(Store.str(m, "uid")) || num(m, "count") <= 0) continue;
            JsonObject g = new JsonObject();
            g.addProperty("id", Store.str(m, "id"));
            g.addProperty("order_id", num(m, "order_id"));
            g.addProperty("goods_title", Store.str(m, "goods_title"));
            g.addProperty("goods_image", Store.str(m, "goods_logo"));
            g.addProperty("good_price", Store.str(m, "goods_price"));
            g.addProperty("original_price", Store.str(m, "goods_price"));
            g.addProperty("total", num(m, "count"));
            g.addProperty("mid", q.get("uid"));
            rows.add(g);
        }
        return paged(rows, q.getInt("page", 1));
    }

    /** Lists num pieces of a held row at a price (the app asks for the agreement first). */
    private Object list(Req q) {
        JsonObject u = pay.user(q.get("mid")), h = row(q.get("id"));
        if (!Store.str(u, "id").equals(Store.str(h, "uid"))) throw new Fail("商品不存在");
        int n = q.getInt("num", 0);
        if (n < 1 || n > num(h, "count")) throw new Fail("已超过最大剩余数量" + num(h, "count"));
        BigDecimal price;
        try {
            price = new BigDecimal(q.get("price").trim()).setScale(2, BigDecimal.ROUND_HALF_UP);
        } catch (NumberFormatException e) {
            throw new Fail("请输入正确的转卖金额");
        }
        if (price.signum() <= 0) throw new Fail("请输入正确的转卖金额");
        h.addProperty("count", num(h, "count") - n);
        JsonObject m = new JsonObject();
        m.addProperty("id", String.valueOf(s.market.size() + 1));
        m.addProperty("mid", Store.str(u, "id"));
        m.addProperty("from", Store.str(h, "id"));
        m.addProperty("order_id", num(h, "order_id"));
        m.addProperty("goods_title", Store.str(h, "goods_title"));
        m.addProperty("goods_logo", Store.str(h, "goods_logo"));
        m.addProperty("goods_price", price.toPlainString());
        m.addProperty("original_price", Store.str(h, "goods_price"));
        m.addProperty("count", n);
        m.addProperty("package_stock", n);
        m.addProperty("package_sale", 0);
        m.addProperty("status", 1);
        m.addProperty("create_time", System.currentTimeMillis() / 1000);
        s.market.add(m);
        return new Msg("上架成功", null);
    }

    private JsonObject mine(Req q) {
        JsonObject m = row(q.get("id"));
        if (q.get("mid").isEmpty() || !q.get("mid").equals(Store.str(m, "mid")) || "-1".equals(Store.str(m, "status"))) throw new Fail("商品不存在");
        return m;
    }

    /** The user's listings on sale (status 1) or taken off (0), newest first. */
    private Object myGoods(Req q) {
        List<JsonObject> rows = new ArrayList<>();
        for (int i = s.market.size() - 1; i >= 0; i--) {
            JsonObject m = s.market.get(i);
            if (!q.get("mid").isEmpty() && q.get("mid").equals(Store.str(m, "mid")) && q.get("status").equals(Store.str(m, "status"))) rows.add(m);
        }
        return paged(rows, q.getInt("page", 1));
    }

    /** Takes a listing off (status 0) or puts it back on sale (1). */
    private Object inOff(Req q) {
        JsonObject m = mine(q);
        String to = q.get("status");
        if (!to.matches("0|1")) throw new Fail("参数错误");
        if (to.equals(Store.str(m, "status"))) throw new Fail("1".equals(to) ? "该商品已上架" : "该商品已下架");
        m.addProperty("status", Integer.parseInt(to));
        return new Msg("1".equals(to) ? "上架成功" : "下架成功", null);
    }

    /** 还原: the listing's pieces left go back to the goods the user holds for the market. */
    private Object giveBack(Req q) {
        JsonObject m = mine(q), h = row(Store.str(m, "from"));
        h.addProperty("count", num(h, "count") + num(m, "package_stock"));
        m.addProperty("package_stock", 0);
        m.addProperty("count", 0);
        m.addProperty("status", -1);
        return new Msg("还原成功", null);
    }

    // ---- the buyer ----

    private static boolean matches(JsonObject m, String key) {
        return Store.str(m, "goods_title").contains(key.trim());
    }

    /** Time (newest first) or price (1 low to high, 2 high to low) order. */
    private static void sort(List<JsonObject> rows, Req q) {
        if (!q.get("price_type").isEmpty()) {
            Comparator<JsonObject> c = Comparator.comparing(m -> new BigDecimal(Store.str(m, "goods_price")));
            rows.sort("2".equals(q.get("price_type")) ? c.reversed() : c);
        } else if (!q.get("time").isEmpty()) {
            rows.sort(Comparator.comparingLong((JsonObject m) -> num(m, "create_time")).reversed());
        }
    }

    /** The goods on sale, one row a title: the lowest price and the pieces of all its listings (MarketGoodsLis). */
    private Object groups(Req q) {
        Map<String, JsonObject> byTitle = new LinkedHashMap<>();
        for (JsonObject m : onSale(s)) {
            if (!matches(m, q.get("key"))) continue;
            JsonObject g = byTitle.get(Store.str(m, "goods_title"));
            if (g == null) {
                g = m.deepCopy();
                g.addProperty("count", 0);
                byTitle.put(Store.str(m, "goods_title"), g);
            }
            g.addProperty("count", num(g, "count") + num(m, "package_stock"));
            if (new BigDecimal(Store.str(m, "goods_price")).compareTo(new BigDecimal(Store.str(g, "goods_price"))) < 0) g.addProperty("goods_price", Store.str(m, "goods_price"));
        }
        List<JsonObject> rows = new ArrayList<>(byTitle.values());
        sort(rows, q);
        return paged(rows, q.getInt("page", 1));
    }

    /** The listings on sale whose title holds Keyword, with their sellers (MarketGoodsLis). */
    private Object secondary(Req q) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : onSale(s)) {
            if (!matches(m, q.get("Keyword"))) continue;
            JsonObject r = m.deepCopy();
            JsonObject seller = s.user(Store.str(m, "mid"));
            if (seller != null) for (String k : new String[]{"phone", "headimg", "nickname"}) r.addProperty(k, Store.str(seller, k));
            r.addProperty("goods_image", Store.str(m, "goods_logo"));
            r.addProperty("goods_content", "<p>" + Store.str(m, "goods_title") + "</p>");
            r.addProperty("freight_price", "0.00");
            rows.add(r);
        }
        sort(rows, q);
        return paged(rows, q.getInt("page", 1));
    }

    /** An unpaid order of num pieces of a listing, to the buyer's address; the pieces left go down. */
    private Object buy(Req q) {
        JsonObject u = pay.user(q.get("mid")), m = row(q.get("id"));
        if (!onSale(s).contains(m)) throw new Fail("该商品已下架");
        JsonObject a = null;
        for (JsonObject x : s.addresses) if (Store.str(x, "id").equals(q.get("address_id")) && Store.str(x, "mid").equals(Store.str(u, "id"))) a = x;
        if (a == null) throw new Fail("收货地址不能为空");
        int n = q.getInt("num", 0);
        if (n < 1) throw new Fail("购买数量错误");
        if (n > num(m, "package_stock")) throw new Fail("库存不足");
        m.addProperty("package_stock", num(m, "package_stock") - n);
        m.addProperty("count", num(m, "package_stock"));
        m.addProperty("package_sale", num(m, "package_sale") + n);
        long now = System.currentTimeMillis() / 1000;
        int id = s.marketOrders.size() + 1;
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(id));
        o.addProperty("order_no", "S" + now + id);
        o.addProperty("main_order_no", "SM" + now + id);
        o.addProperty("mid", Store.str(u, "id"));
        o.addProperty("seller", Store.str(m, "mid"));
        o.addProperty("market_id", Store.str(m, "id"));
        o.addProperty("goods_title", Store.str(m, "goods_title"));
        o.addProperty("goods_logo", Store.str(m, "goods_logo"));
        o.addProperty("price", Store.str(m, "goods_price"));
        o.addProperty("num", n);
        o.addProperty("total", new BigDecimal(Store.str(m, "goods_price")).multiply(BigDecimal.valueOf(n)).toPlainString());
        for (String k : new String[]{"username", "phone", "province", "city", "area", "address"}) o.addProperty(k, Store.str(a, k));
        o.addProperty("status", 0);
        o.addProperty("create_time", now);
        s.marketOrders.add(o);
        JsonObject data = new JsonObject();
        data.addProperty("type", 2);
        data.addProperty("main_order_no", Store.str(o, "main_order_no"));
        return data;
    }

    /** One market order as MySellOutGoods.ListBean reads it. */
    private JsonObject out(JsonObject o) {
        JsonObject r = new JsonObject();
        r.addProperty("id", num(o, "id"));
        r.addProperty("good_id", num(o, "market_id"));
        r.addProperty("goods_logo", Store.str(o, "goods_logo"));
        r.addProperty("goods_image", Store.str(o, "goods_logo"));
        r.addProperty("goods_title", Store.str(o, "goods_title"));
        r.addProperty("good_num", num(o, "num"));
        r.addProperty("good_price", Store.str(o, "price"));
        r.addProperty("real_price", Store.str(o, "total"));
        r.addProperty("freight_price", "0.00");
        for (String k : new String[]{"username", "phone", "province", "city", "area", "address", "order_no", "main_order_no"}) r.addProperty(k, Store.str(o, k));
        r.addProperty("address_phone", Store.str(o, "phone"));
        r.addProperty("mid", num(o, "mid"));
        r.addProperty("pay_type", num(o, "pay_type"));
        Integer st = APP_STATUS.get(Store.str(o, "status"));
        r.addProperty("status", st == null ? 7 : st);
        r.addProperty("create_time", num(o, "create_time"));
        return r;
    }

    /** The buyer's (who "mid") or seller's (who "seller") orders in the app's status, if one is asked; the seller's are the paid ones. */
    private Object orders(Req q, String who) {
        if (q.get("mid").isEmpty()) throw new Fail("请先登录");
        List<JsonObject> rows = new ArrayList<>();
        BigDecimal income = BigDecimal.ZERO, total = BigDecimal.ZERO;
        for (int i = s.marketOrders.size() - 1; i >= 0; i--) {
            JsonObject o = s.marketOrders.get(i);
            if (!q.get("mid").equals(Store.str(o, who)) || ("seller".equals(who) && "0".equals(Store.str(o, "status")))) continue;
            JsonObject r = out(o);
            if (Store.str(o, "status").matches("[123]")) total = total.add(new BigDecimal(Store.str(o, "total")));
            if ("3".equals(Store.str(o, "status"))) income = income.add(new BigDecimal(Store.str(o, "total")));
            if (q.get("status").isEmpty() || q.get("status").equals(Store.str(r, "status"))) rows.add(r);
        }
        JsonObject data = paged(rows, q.getInt("page", 1));
        JsonObject money = new JsonObject();
        money.addProperty("market_gold_horse", income.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        money.addProperty("market_gold_horse_total", total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        data.add("money", money);
        return data;
    }

    private JsonObject order(Req q, String who) {
        for (JsonObject o : s.marketOrders) {
            if (Store.str(o, "id").equals(q.get("id")) && !q.get("mid").isEmpty() && q.get("mid").equals(Store.str(o, who))) return o;
        }
        throw new Fail("订单不存在");
    }

    /** The seller ships a paid order with its tracking number. */
    private Object send(Req q) {
        JsonObject o = order(q, "seller");
        if (!"1".equals(Store.str(o, "status"))) throw new Fail("该订单不能发货");
        if (q.get("express_no").trim().isEmpty()) throw new Fail("快递单号不能为空");
        long now = System.currentTimeMillis() / 1000;
        JsonObject express = new JsonObject();
        express.addProperty("com", "快递");
        express.addProperty("nu", q.get("express_no").trim());
        express.addProperty("state", "0");
        express.addProperty("time", now);
        JsonObject step = new JsonObject();
        step.addProperty("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(now * 1000)));
        step.addProperty("context", "卖家已发货，快递单号 " + q.get("express_no").trim());
        JsonArray steps = new JsonArray();
        steps.add(step);
        express.add("data", steps);
        o.add("express", express);
        o.addProperty("status", 2);
        return new Msg("发货成功", null);
    }

    /** The order's tracking, in the express-tracking shape (LogisticsModel). */
    private Object express(Req q) {
        JsonObject express = null;
        for (JsonObject o : s.marketOrders) if (Store.str(o, "id").equals(q.get("id"))) express = o.getAsJsonObject("express");
        JsonObject answer = new JsonObject();
        answer.addProperty("status", express == null ? 400 : 200);
        answer.addProperty("message", express == null ? "暂无物流信息" : "ok");
        if (express != null) {
            for (String k : new String[]{"com", "nu", "state"}) answer.addProperty(k, Store.str(express, k));
            answer.add("data", express.get("data"));
        }
        return new Whole(answer);
    }

    /** The buyer confirms receipt: the seller is paid the order's amount. */
    private Object confirm(Req q) {
        JsonObject o = order(q, "mid");
        if (!"2".equals(Store.str(o, "status"))) throw new Fail("该订单还未发货");
        o.addProperty("status", 3);
        JsonObject seller = s.user(Store.str(o, "seller"));
        if (seller != null) PayApi.charge(seller, new BigDecimal(Store.str(o, "total")).negate());
        return new Msg("确认收货成功", null);
    }

    /** Before shipping the buyer gets the money back, and the pieces go back on sale. */
    private Object refund(Req q) {
        JsonObject o = order(q, "mid");
        if (q.get("refund_content").trim().isEmpty()) throw new Fail("申请内容不能为空");
        if (!"1".equals(Store.str(o, "status"))) throw new Fail("该订单不能退款");
        if ("0".equals(Store.str(o, "pay_type"))) PayApi.charge(pay.user(Store.str(o, "mid")), new BigDecimal(Store.str(o, "total")).negate());
        JsonObject m = row(Store.str(o, "market_id"));
        m.addProperty("package_stock", num(m, "package_stock") + num(o, "num"));
        m.addProperty("count", num(m, "package_stock"));
        o.addProperty("status", 8);
        o.addProperty("refund_content", q.get("refund_content").trim());
        return new Msg("退款成功", null);
    }

    /** The user's paid market orders, bought or sold; mid is the seller, whose income a row is (Market_orderDetList). */
    private Object budget(Req q) {
        if (q.get("uid").isEmpty()) throw new Fail("请先登录");
        List<JsonObject> rows = new ArrayList<>();
        for (int i = s.marketOrders.size() - 1; i >= 0; i--) {
            JsonObject o = s.marketOrders.get(i);
            if ("0".equals(Store.str(o, "status")) || !(q.get("uid").equals(Store.str(o, "mid")) || q.get("uid").equals(Store.str(o, "seller")))) continue;
            JsonObject r = new JsonObject();
            r.addProperty("pay_time", num(o, "create_time"));
            r.addProperty("mid", Store.str(o, "seller"));
            r.addProperty("real_price", Store.str(o, "total"));
            r.addProperty("pay_type", num(o, "pay_type"));
            r.addProperty("main_order_no", Store.str(o, "main_order_no"));
            rows.add(r);
        }
        int page = q.getInt("page", 1);
        JsonObject list = new JsonObject();
        list.addProperty("current_page", page);
        list.addProperty("last_page", Math.max(1, (rows.size() + HomeApi.PAGE_SIZE - 1) / HomeApi.PAGE_SIZE));
        list.addProperty("per_page", HomeApi.PAGE_SIZE);
        list.addProperty("total", rows.size());
        list.add("data", HomeApi.page(rows, page));
        return Store.with("list", list);
    }
}
