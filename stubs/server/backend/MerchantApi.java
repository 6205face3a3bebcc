/* The backend stand-in's merchant dashboard and after-sales routes. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import backend.BackendServer.Fail;
import backend.BackendServer.Msg;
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
        r.put("merchant/editmerchant", this::edit);
        r.put("good/goodsonsale", q -> goods(q, true));
        r.put("good/forbidgoods", q -> goods(q, false));
        r.put("good/forbid", q -> sale(q, true, "0", "该商品已下架", "下架成功"));
        r.put("good/resumed", q -> sale(q, false, "1", "该商品已在出售中", "上架成功"));
        r.put("good/del", this::delete);
        r.put("merchant/getorderbytype", this::orders);
        r.put("merchant/salesstatistics", this::statistics);
        r.put("merchant/flowdetails", this::flows);
        r.put("merchant/membermanage", this::members);
        r.put("order/aftersale", this::afterSale);
        r.put("order/merchantagreerefund", this::agree);
        r.put("order/merchantrefuserefund", this::refuse);
    }

    private JsonObject shop(String id) {
        for (JsonObject o : s.shops) if (Store.str(o, "id").equals(id) && "1".equals(Store.str(o, "shop_status"))) return o;
        throw new Fail("商家不存在");
    }

    /** A page of rows as {list}; a page with none has no list (the screens then show their empty view). */
    private static Object page(List<JsonObject> rows, Req q) {
        JsonArray list = HomeApi.page(rows, q.getInt("page_num", 1));
        return list.size() == 0 ? new Msg("暂无数据", new JsonObject()) : Store.with("list", list);
    }

    /** The shop settings' save: opening hours, phone, address and introduction. */
    private Object edit(Req q) {
        JsonObject shop = shop(q.get("shop_id"));
        if (q.get("shop_time").isEmpty()) throw new Fail("请输入营业时间");
        if (q.get("shop_tel").isEmpty()) throw new Fail("请输入联系电话");
        if (q.get("shop_address").isEmpty()) throw new Fail("请输入详细地址");
        for (String k : new String[]{"shop_time", "shop_tel", "shop_address", "shop_info"}) shop.addProperty(k, q.get(k));
        return new Msg("保存成功", null);
    }

    // ---- goods: status "0" is taken off sale, otherwise (or none) on sale ----

    private static boolean onSale(JsonObject g) {
        return !"0".equals(Store.str(g, "status"));
    }

    private Object goods(Req q, boolean onSale) {
        JsonObject shop = shop(q.get("shop_id"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : s.goods) {
            if (!Store.str(g, "shop_id").equals(Store.str(shop, "id")) || onSale(g) != onSale) continue;
            JsonObject r = new JsonObject();
            r.addProperty("id", Integer.parseInt(Store.str(g, "id")));
            for (String k : new String[]{"goods_title", "goods_logo", "price", "goods_price", "silver_price", "package_stock"}) r.addProperty(k, Store.str(g, k));
            r.addProperty("status", onSale ? "1" : "0");
            rows.add(r);
        }
        return page(rows, q);
    }

    private JsonObject shopGoods(Req q) {
        JsonObject shop = shop(q.get("shop_id"));
        for (JsonObject g : s.goods) if (Store.str(g, "id").equals(q.get("goodid")) && Store.str(g, "shop_id").equals(Store.str(shop, "id"))) return g;
        throw new Fail("商品不存在");
    }

    private Object sale(Req q, boolean from, String to, String refused, String done) {
        JsonObject g = shopGoods(q);
        if (onSale(g) != from) throw new Fail(refused);
        g.addProperty("status", to);
        return new Msg(done, null);
    }

    private Object delete(Req q) {
        s.goods.remove(shopGoods(q));
        return new Msg("删除成功", null);
    }

    // ---- the shop's orders (OrderListApi's states) ----

    private static long num(JsonObject o, String key) {
        String v = Store.str(o, key);
        return v.isEmpty() ? 0 : (long) Double.parseDouble(v);
    }

    private static BigDecimal paid(JsonObject o) {
        return new BigDecimal(Store.str(o, "total").isEmpty() ? "0" : Store.str(o, "total"));
    }

    private static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    private List<JsonObject> shopOrders(String shopId, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = s.orders.size() - 1; i >= 0; i--) {
            JsonObject o = s.orders.get(i);
            if (Store.str(o, "shop_id").equals(shopId) && keep.test(o)) out.add(o);
        }
        return out;
    }

    /** type 1 all, 2 unpaid, 3 to ship, 4 to review, 5 refunds and after-sales. */
    private Object orders(Req q) {
        JsonObject shop = shop(q.get("shop_id"));
        String type = q.get("type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : shopOrders(Store.str(shop, "id"), o -> {
            long st = num(o, "status");
            switch (type) {
                case "2": return st == 0;
                case "3": return st == 1;
                case "4": return st == 3;
                case "5": return st >= 6;
                default: return true;
            }
        })) {
            JsonObject r = new JsonObject();
            r.addProperty("id", num(o, "id"));
            r.addProperty("order_no", Store.str(o, "order_no"));
            r.addProperty("create_at", time(num(o, "create_time")));
            r.addProperty("freight_price", Store.str(o, "freight"));
            r.addProperty("real_price", paid(o).toPlainString());
            r.addProperty("price", Store.str(o, "price"));
            r.addProperty("status", num(o, "status"));
            r.add("goodslist", goodsLine(o, "good_price"));
            rows.add(r);
        }
        return page(rows, q);
    }

    private static JsonArray goodsLine(JsonObject o, String priceKey) {
        JsonObject g = new JsonObject();
        g.addProperty("id", num(o, "goods_id"));
        g.addProperty("goods_title", Store.str(o, "goods_title"));
        g.addProperty("goods_logo", Store.str(o, "goods_logo"));
        g.addProperty(priceKey, Store.str(o, "price"));
        g.addProperty("total", num(o, "number"));
        JsonArray a = new JsonArray();
        a.add(g);
        return a;
    }

    /** Sales: paid orders not refunded and the paid scan-to-pay takings, today, the last seven days, this month, in all. */
    private Object statistics(Req q) {
        JsonObject shop = shop(q.get("shop_id"));
        LocalDate today = LocalDate.now();
        long[] from = {today.atStartOfDay(ZoneId.systemDefault()).toEpochSecond(), today.minusDays(6).atStartOfDay(ZoneId.systemDefault()).toEpochSecond(),
                today.withDayOfMonth(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond(), Long.MIN_VALUE};
        BigDecimal[] income = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        int[] count = new int[4];
        for (JsonObject o : shopOrders(Store.str(shop, "id"), o -> num(o, "status") >= 1 && num(o, "status") != 8)) {
            for (int i = 0; i < 4; i++) {
                if (num(o, "create_time") < from[i]) continue;
                income[i] = income[i].add(paid(o));
                count[i]++;
            }
        }
        for (JsonObject p : s.shopPayments) {
            if (!Store.str(p, "shop_id").equals(Store.str(shop, "id")) || !"1".equals(Store.str(p, "status"))) continue;
            for (int i = 0; i < 4; i++) if (num(p, "create_time") >= from[i]) income[i] = income[i].add(new BigDecimal(Store.str(p, "amount")));
        }
        JsonObject d = new JsonObject();
        d.addProperty("todayIncome", income[0].setScale(2).toPlainString());
        d.addProperty("recentlySevenDayIncome", income[1].setScale(2).toPlainString());
        d.addProperty("thisMonthIncome", income[2].setScale(2).toPlainString());
        d.addProperty("allIncome", income[3].setScale(2).toPlainString());
        d.addProperty("todayOrderNum", count[0]);
        d.addProperty("recentlySevenDayOrderNum", count[1]);
        d.addProperty("thisMonthOrderNum", count[2]);
        d.addProperty("allOrderNum", String.valueOf(count[3]));
        return d;
    }

    /** The shop's paid takings, newest first: flow_type 1 paid from the balance, 3 in cash (Alipay, WeChat Pay), 4 today's. */
    private Object flows(Req q) {
        JsonObject shop = shop(q.get("shop_id"));
        String type = q.get("flow_type");
        if (!type.equals("1") && !type.equals("3") && !type.equals("4")) throw new Fail("参数错误");
        long dayStart = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        List<JsonObject> rows = new ArrayList<>();
        for (int i = s.shopPayments.size() - 1; i >= 0; i--) {
            JsonObject p = s.shopPayments.get(i);
            if (!Store.str(p, "shop_id").equals(Store.str(shop, "id")) || !"1".equals(Store.str(p, "status"))) continue;
            boolean balance = "0".equals(Store.str(p, "pay_type"));
            if (type.equals("1") && !balance || type.equals("3") && balance || type.equals("4") && num(p, "create_time") < dayStart) continue;
            JsonObject u = s.user(Store.str(p, "uid"));
            JsonObject r = new JsonObject();
            r.addProperty("nickname", u == null ? "" : Store.str(u, "nickname"));
            r.addProperty("money", Store.str(p, "amount"));
            r.addProperty("money_usage", num(p, "pay_type"));
            r.addProperty("create_time", time(num(p, "create_time")));
            r.addProperty("processing_state", 1);
            r.addProperty("source_type", balance ? 1 : 3);
            rows.add(r);
        }
        return page(rows, q);
    }

    /** The users who paid the shop (paid orders and scan-to-pay takings), a nickname part filtering them. */
    private Object members(Req q) {
        JsonObject shop = shop(q.get("shop_id"));
        Map<String, JsonObject> byUser = new LinkedHashMap<>();
        List<JsonObject> paidOnes = new ArrayList<>();
        for (JsonObject o : s.orders) if (Store.str(o, "shop_id").equals(Store.str(shop, "id")) && num(o, "status") >= 1) paidOnes.add(o);
        for (JsonObject p : s.shopPayments) if (Store.str(p, "shop_id").equals(Store.str(shop, "id")) && "1".equals(Store.str(p, "status"))) paidOnes.add(p);
        for (JsonObject x : paidOnes) {
            String uid = x.has("mid") ? Store.str(x, "mid") : Store.str(x, "uid");
            JsonObject u = s.user(uid);
            if (u == null || !Store.str(u, "nickname").contains(q.get("nickname"))) continue;
            BigDecimal amount = x.has("amount") ? new BigDecimal(Store.str(x, "amount")) : paid(x);
            String at = time(num(x, "create_time"));
            JsonObject m = byUser.get(uid);
            if (m == null) {
                m = new JsonObject();
                m.addProperty("user_id", Integer.parseInt(uid));
                m.addProperty("shop_id", Integer.parseInt(Store.str(shop, "id")));
                for (String k : new String[]{"nickname", "headimg", "phone"}) m.addProperty(k, Store.str(u, k));
                m.addProperty("join_num", 0);
                m.addProperty("total_sales", "0.00");
                m.addProperty("create_at", at);
                m.addProperty("last_at", at);
                byUser.put(uid, m);
            }
            m.addProperty("join_num", m.get("join_num").getAsInt() + 1);
            m.addProperty("total_sales", new BigDecimal(m.get("total_sales").getAsString()).add(amount).setScale(2).toPlainString());
            if (at.compareTo(m.get("create_at").getAsString()) < 0) m.addProperty("create_at", at);
            if (at.compareTo(m.get("last_at").getAsString()) > 0) m.addProperty("last_at", at);
        }
        List<JsonObject> rows = new ArrayList<>(byUser.values());
        Object answer = page(rows, q);
        if (answer instanceof JsonObject) ((JsonObject) answer).addProperty("totalnum", rows.size());
        return answer;
    }

    // ---- after-sales: type 0 asked (status 6), 1 refused (9), 2 refunding (7), 3 refunded (8) ----

    private Object afterSale(Req q) {
        JsonObject shop = shop(q.get("shop_id"));
        long[] states = {6, 9, 7, 8};
        int type = q.getInt("type", 0);
        if (type < 0 || type > 3) throw new Fail("参数错误");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : shopOrders(Store.str(shop, "id"), o -> num(o, "status") == states[type])) {
            JsonObject u = s.user(Store.str(o, "mid"));
            JsonObject r = new JsonObject();
            r.addProperty("id", num(o, "id"));
            r.addProperty("order_no", Store.str(o, "order_no"));
            r.addProperty("mid", num(o, "mid"));
            r.addProperty("shop_id", num(o, "shop_id"));
            r.addProperty("nickname", u == null ? "" : Store.str(u, "nickname"));
            r.addProperty("headimg", u == null ? "" : Store.str(u, "headimg"));
            r.addProperty("phone", Store.str(o, "phone"));
            r.addProperty("status", num(o, "status"));
            r.addProperty("type", num(o, "type"));
            r.addProperty("pay_type", num(o, "pay_type"));
            r.addProperty("price", Store.str(o, "price"));
            r.addProperty("real_price", paid(o).toPlainString());
            r.addProperty("freight_price", Store.str(o, "freight"));
            r.addProperty("message", Store.str(o, "remark"));
            r.addProperty("create_at", time(num(o, "create_time")));
            JsonObject refund = o.getAsJsonObject("refund");
            r.addProperty("desc", refund == null ? "" : Store.str(refund, "remarks"));
            r.add("goods_list", goodsLine(o, "goods_price"));
            rows.add(r);
        }
        return page(rows, q);
    }

    /** The shop's order whose refund was asked (status 6). */
    private JsonObject asked(Req q) {
        JsonObject shop = shop(q.get("shop_id"));
        for (JsonObject o : s.orders) {
            if (!Store.str(o, "id").equals(q.get("order_id")) || !Store.str(o, "shop_id").equals(Store.str(shop, "id"))) continue;
            if (num(o, "status") != 6) throw new Fail("该订单不在申请退款中");
            return o;
        }
        throw new Fail("订单不存在");
    }

    /** Agreed: an order paid from the balance is refunded at once (the money back to the buyer's balance, status 8);
        one paid otherwise waits for the billing service's refund (status 7). */
    private Object agree(Req q) {
        JsonObject o = asked(q);
        if (!"0".equals(Store.str(o, "pay_type"))) {
            o.addProperty("status", 7);
            return new Msg("已同意退款，等待原路退回", null);
        }
        PayApi.charge(pay.user(Store.str(o, "mid")), paid(o).negate());
        o.getAsJsonObject("refund").addProperty("done_time", System.currentTimeMillis() / 1000);
        o.addProperty("status", 8);
        return new Msg("退款成功", null);
    }

    /** Refused with a reason and pictures ("|"-joined data URIs), which the buyer then reads with the refund's. */
    private Object refuse(Req q) {
        JsonObject o = asked(q);
        if (q.get("remarks").trim().isEmpty()) throw new Fail("请输入拒绝原因");
        List<String> urls = new ArrayList<>();
        for (String img : q.get("remarks_img").split("\\|")) {
            if (img.isEmpty()) continue;
            try {
                urls.add(s.saveUpload(Base64.getMimeDecoder().decode(img.substring(img.indexOf(",") + 1))));
            } catch (IllegalArgumentException e) {
                throw new Fail("图片格式错误");
            }
        }
        JsonObject refuse = new JsonObject();
        refuse.addProperty("remarks", q.get("remarks").trim());
        refuse.addProperty("remarks_img", String.join("|", urls));
        refuse.addProperty("create_at", time(System.currentTimeMillis() / 1000));
        o.add("refuse", refuse);
        o.addProperty("status", 9);
        return new Msg("已拒绝退款申请", null);
    }

    /** A shop's profile: info with today's takings as shop_money, and the withdrawable balance as shop_gold_horse. */
    private Object index(Req q) {
        JsonObject shop = null;
        for (JsonObject o : s.shops) if (Store.str(o, "id").equals(q.get("shop_id"))) shop = o;
        if (shop == null) throw new Fail("商家不存在");
        BigDecimal today = TakingsApi.today(s, shop);
        JsonObject info = shop.deepCopy();
        info.addProperty("shop_money", today.toPlainString());
        JsonObject data = Store.with("info", info);
        data.addProperty("todayIncome", today.toPlainString());
        data.addProperty("shop_gold_horse", Store.str(shop, "balance").isEmpty() ? "0.00" : Store.str(shop, "balance"));
        data.addProperty("balance", Store.str(shop, "balance").isEmpty() ? "0.00" : Store.str(shop, "balance"));
        return data;
    }
}
