/* The backend stand-in's payment routes: the cashier's balance, card and WeChat Pay / Alipay payments of an order. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

import backend.BackendServer.Fail;
import backend.BackendServer.Msg;
import backend.BackendServer.Req;

class PayApi {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The app's accounts at the two billing services, as their signed orders name them. */
    private static final String WX_APPID = "wx5c1f0e2b7d9a4e31", WX_MCH_ID = "1520000001", ALIPAY_APPID = "2021000118600000";
    private final Store s;

    PayApi(Store store) {
        this.s = store;
    }

    void register(Map<String, Function<Req, Object>> r) {
        r.put("center/bindbank", this::bankCards);
        r.put("pay/newindex", this::payByBalance);
        r.put("pay/paybymainorderno", this::payByMainOrderNo);
        r.put("pay", this::payOne);
        r.put("pay/pay", this::payLog);
    }

    /** The user's bound cards: {list: [...]}. */
    private Object bankCards(Req q) {
        JsonArray list = new JsonArray();
        for (JsonObject c : s.bankCards) if (Store.str(c, "uid").equals(q.get("mid")) && !"1".equals(Store.str(c, "deleted"))) list.add(c);
        return Store.with("list", list);
    }

    /** Balance (gold_horse) payment behind the pay password: orderid is the main order number. */
    private Object payByBalance(Req q) {
        JsonObject u = user(q.get("mid"));
        List<JsonObject> orders = unpaid(u, q.get("orderid"));
        if (q.get("paypwd").isEmpty()) throw new Fail("请输入支付密码");
        if (!Store.payPwdOk(u, q.get("paypwd"))) throw new Fail("支付密码错误");
        charge(u, due(orders));
        paid(orders, "0");
        return new Msg("支付成功", null);
    }

    /** Balance payment behind the pay password of one order by its id or, with log_type 1, of a pay log. */
    private Object payOne(Req q) {
        JsonObject u = user(q.get("mid"));
        JsonObject log = "1".equals(q.get("log_type")) ? log(u, q.get("orderid")) : null;
        List<JsonObject> orders = new ArrayList<>();
        if (log == null) {
            for (JsonObject o : s.orders) if (Store.str(o, "id").equals(q.get("orderid")) && Store.str(u, "id").equals(Store.str(o, "mid"))) orders.addAll(unpaid(u, Store.str(o, "main_order_no")));
            if (orders.isEmpty()) throw new Fail("订单不存在");
        }
        if (q.get("paypwd").isEmpty()) throw new Fail("请输入支付密码");
        if (!Store.payPwdOk(u, q.get("paypwd"))) throw new Fail("支付密码错误");
        BigDecimal due = log != null ? new BigDecimal(Store.str(log, "amount")) : due(orders);
        charge(u, due);
        if (log != null) paidLog(log, "0");
        else paid(orders, "0");
        return new Msg("支付成功", null);
    }

    /** A pay log's signed WeChat Pay and Alipay orders; with zhufu_pass, checks the pay password before a card payment, and with uid too pays the log from the balance. */
    private Object payLog(Req q) {
        JsonObject log = null;
        for (JsonObject l : s.payLogs) if (Store.str(l, "id").equals(q.get("logid"))) log = l;
        if (log == null) throw new Fail("订单不存在");
        if (!"0".equals(Store.str(log, "status"))) throw new Fail("订单已支付");
        if (q.params.containsKey("zhufu_pass")) {
            if (!Store.payPwdOk(user(Store.str(log, "uid")), q.get("zhufu_pass"))) throw new Fail("支付密码错误");
            if (q.get("uid").isEmpty()) return new Msg("密码正确", null);
            JsonObject u = user(q.get("uid"));
            charge(u, new BigDecimal(Store.str(log(u, q.get("logid")), "amount")));
            paidLog(log, "0");
            return new Msg("支付成功", null);
        }
        String no = "L" + Store.str(log, "id"), amount = new BigDecimal(Store.str(log, "amount")).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        JsonObject data = Store.with("wechat", wechatOrder(no, amount));
        data.addProperty("alipay", alipayOrder(no, amount));
        return data;
    }

    /** The user's unpaid pay log with this id. */
    JsonObject log(JsonObject u, String id) {
        for (JsonObject l : s.payLogs) {
            if (Store.str(l, "id").equals(id) && Store.str(l, "uid").equals(Store.str(u, "id"))) {
                if (!"0".equals(Store.str(l, "status"))) throw new Fail("订单已支付");
                return l;
            }
        }
        throw new Fail("订单不存在");
    }

    /** A new unpaid pay log of this kind and amount for the user; gives its logid. */
    String newLog(JsonObject u, String kind, String amount, String payType) {
        JsonObject l = new JsonObject();
        l.addProperty("id", String.valueOf(s.payLogs.size() + 1));
        l.addProperty("uid", Store.str(u, "id"));
        l.addProperty("kind", kind);
        l.addProperty("amount", amount);
        l.addProperty("status", 0);
        l.addProperty("pay_type", payType);
        l.addProperty("create_time", System.currentTimeMillis() / 1000);
        s.payLogs.add(l);
        return Store.str(l, "id");
    }

    /** A pay log is paid: a recharge raises the user's balance by its amount. */
    void paidLog(JsonObject log, String payType) {
        log.addProperty("status", 1);
        log.addProperty("pay_type", payType);
        if ("recharge".equals(Store.str(log, "kind"))) charge(user(Store.str(log, "uid")), new BigDecimal(Store.str(log, "amount")).negate());
    }

    /** Takes the amount from the user's balance (gold_horse), refused when it is short. */
    static void charge(JsonObject u, BigDecimal amount) {
        BigDecimal balance = new BigDecimal(Store.str(u, "gold_horse").isEmpty() ? "0" : Store.str(u, "gold_horse"));
        if (balance.compareTo(amount) < 0) throw new Fail("余额不足");
        u.addProperty("gold_horse", balance.subtract(amount).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
    }

    /** payment_method 1 WeChat Pay, 2 Alipay (signed orders, paid only by the billing service), 5 bank card (type 1 sends the SMS code, type 2 pays with it). */
    private Object payByMainOrderNo(Req q) {
        JsonObject u = user(q.get("user_id"));
        String no = q.get("main_order_no");
        List<JsonObject> orders = unpaid(u, no);
        String amount = due(orders).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        switch (q.get("payment_method")) {
            case "1":
                return Store.with("wechat", wechatOrder(no, amount));
            case "2":
                JsonObject alipay = new JsonObject();
                alipay.addProperty("alipay", alipayOrder(no, amount));
                return alipay;
            case "5":
                JsonObject card = card(u, q.get("agreeid"));
                String key = "pay:" + q.get("seqNo") + ":" + no + ":" + Store.str(card, "agreeid");
                if ("1".equals(q.get("type"))) {
                    String seqNo = String.valueOf(System.currentTimeMillis()) + String.format("%04d", RANDOM.nextInt(10000));
                    String code = String.format("%06d", RANDOM.nextInt(1000000));
                    s.smsCodes.put("pay:" + seqNo + ":" + no + ":" + Store.str(card, "agreeid"), code);
                    s.server.say("SMS to " + Store.str(card, "mobile") + ": " + code);
                    JsonObject data = new JsonObject();
                    data.addProperty("seqNo", seqNo);
                    return new Msg("短信发送成功", data);
                }
                if (!"2".equals(q.get("type"))) throw new Fail("参数错误");
                if (q.get("smscode").isEmpty()) throw new Fail("请输入验证码");
                if (!q.get("smscode").equals(s.smsCodes.get(key))) throw new Fail("验证码错误");
                s.smsCodes.remove(key);
                paid(orders, "5");
                return new Msg("支付成功", null);
            default:
                throw new Fail("不支持的支付方式");
        }
    }

    JsonObject user(String id) {
        JsonObject u = s.user(id);
        if (u == null) throw new Fail("用户不存在");
        return u;
    }

    /** The user's orders of this main order number, all still unpaid (status 0). */
    private List<JsonObject> unpaid(JsonObject u, String mainOrderNo) {
        List<JsonObject> list = new ArrayList<>(), all = new ArrayList<>(s.orders);
        all.addAll(s.marketOrders); // market orders (order_type 2) keep the orders' states and are paid the same way
        for (JsonObject o : all) {
            if (!mainOrderNo.isEmpty() && mainOrderNo.equals(Store.str(o, "main_order_no")) && Store.str(u, "id").equals(Store.str(o, "mid"))) list.add(o);
        }
        if (list.isEmpty()) throw new Fail("订单不存在");
        for (JsonObject o : list) {
            if ("-1".equals(Store.str(o, "status"))) throw new Fail("订单已取消");
            if (!"0".equals(Store.str(o, "status"))) throw new Fail("订单已支付");
        }
        return list;
    }

    private static BigDecimal due(List<JsonObject> orders) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : orders) sum = sum.add(new BigDecimal(Store.str(o, "total")));
        return sum;
    }

    /** Paid: status 1; a group-buy order whose group is not full yet waits at status 4 (assemblestatus 2, to be shared), 3 when full. */
    private void paid(List<JsonObject> orders, String payType) {
        for (JsonObject o : orders) {
            boolean forming = false;
            if ("1".equals(Store.str(o, "assembletype"))) {
                forming = true;
                for (JsonObject a : s.assembles) if (Store.str(a, "id").equals(Store.str(o, "assemid")) && "1".equals(Store.str(a, "stutic"))) forming = false;
                o.addProperty("assemblestatus", forming ? 2 : 3);
            }
            o.addProperty("status", forming ? 4 : 1);
            o.addProperty("pay_type", payType);
        }
    }

    private JsonObject card(JsonObject u, String agreeid) {
        for (JsonObject c : s.bankCards) {
            if (!agreeid.isEmpty() && agreeid.equals(Store.str(c, "agreeid")) && Store.str(u, "id").equals(Store.str(c, "uid"))) return c;
        }
        throw new Fail("请选择支付银行卡");
    }

    /** A WeChat Pay app request for the order, signed as the billing service expects it. */
    static JsonObject wechatOrder(String no, String amount) {
        Map<String, String> p = new TreeMap<>();
        p.put("appid", WX_APPID);
        p.put("partnerid", WX_MCH_ID);
        // WeChat Pay issues real prepay ids from its unified order API. This stub makes one
        // locally from a hash of the order number and amount, so WeChat Pay has no record of it.
        p.put("prepayid", "wx" + Store.hash(no + amount).substring(0, 30));
        p.put("package", "Sign=WXPay");
        p.put("noncestr", Store.hash(no + System.nanoTime()).substring(0, 32));
        p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        JsonObject w = new JsonObject();
        for (Map.Entry<String, String> e : p.entrySet()) w.addProperty(e.getKey(), e.getValue());
        w.addProperty("sign", Store.hash(join(p, false)).substring(0, 32).toUpperCase());
        return w;
    }

    /** An Alipay app-pay order string for the order, signed as the billing service expects it. */
    static String alipayOrder(String no, String amount) {
        Map<String, String> p = new TreeMap<>();
        p.put("app_id", ALIPAY_APPID);
        p.put("biz_content", "{\"out_trade_no\":\"" + no + "\",\"total_amount\":\"" + amount + "\",\"subject\":\"订单" + no + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}");
        p.put("charset", "utf-8");
        p.put("method", "alipay.trade.app.pay");
        p.put("sign_type", "RSA2");
        p.put("timestamp", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        p.put("version", "1.0");
        // With sign_type RSA2, Alipay expects an RSA signature over SHA-256 made with the app's
        // private key. This stub puts Store.hash of the unencoded string there instead, and
        // appends it to the order string without URL-encoding it.
        String sign = Store.hash(join(p, false));
        return join(p, true) + "&sign=" + sign;
    }

    private static String join(Map<String, String> p, boolean encode) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : p.entrySet()) {
                sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=')
                        .append(encode ? URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8.name()) : e.getValue());
            }
        } catch (java.io.UnsupportedEncodingException ex) {
            throw new IllegalStateException(ex);
        }
        return sb.toString();
    }
}
