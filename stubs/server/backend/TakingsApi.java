/* The backend stand-in's scan-to-pay and merchant takings routes. */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import backend.BackendServer.Fail;
import backend.BackendServer.Msg;
import backend.BackendServer.Req;

class TakingsApi {
    private static final BigDecimal POUNDAGE = new BigDecimal("0.01"), STEP = new BigDecimal("100");
    private final Store s;
    private final PayApi pay;

    TakingsApi(Store store, PayApi pay) {
        this.s = store;
        this.pay = pay;
    }

    void register(Map<String, Function<Req, Object>> r) {
        r.put("merchant/merchantreceivables", this::receive);
        r.put("merchant/applygold", q -> withdraw(q, q.get("mid"), false));
        r.put("merchant/cash_withdrawal", q -> withdraw(q, q.get("uid"), true));
        r.put("merchant/business_cash", this::cashRecords);
    }

    // ---- scan to pay ----

    /** A payment to a shop from its scanned code: pay_type 0 the balance behind the pay password (paid at once, the shop's
        balance goes up), 2 Alipay and 3 WeChat Pay (signed orders, an unpaid record until the billing service pays it). */
    private Object receive(Req q) {
        JsonObject u = pay.user(q.get("user_id"));
        JsonObject shop = shop(q.get("shop_id"));
        BigDecimal amount;
        try {
            amount = new BigDecimal(q.get("pay_money")).setScale(2, BigDecimal.ROUND_HALF_UP);
        } catch (NumberFormatException e) {
            throw new Fail("请输入有效金额");
        }
        if (amount.signum() <= 0) throw new Fail("请输入有效金额");
        String type = q.get("pay_type");
        if (!type.equals("0") && !type.equals("2") && !type.equals("3")) throw new Fail("不支持的支付方式");
        if (type.equals("0")) {
            if (q.get("pay_pwd").isEmpty()) throw new Fail("请输入支付密码");
            if (!Store.payPwdOk(u, q.get("pay_pwd"))) throw new Fail("支付密码错误");
            PayApi.charge(u, amount);
            shop.addProperty("balance", money(shop).add(amount).toPlainString());
        }
        JsonObject p = new JsonObject();
        p.addProperty("id", s.shopPayments.size() + 1);
        p.addProperty("shop_id", Store.str(shop, "id"));
        p.addProperty("uid", Store.str(u, "id"));
        p.addProperty("amount", amount.toPlainString());
        p.addProperty("remark", q.get("pay_remark"));
        p.addProperty("pay_type", Integer.parseInt(type));
        p.addProperty("status", type.equals("0") ? 1 : 0);
        p.addProperty("create_time", System.currentTimeMillis() / 1000);
        s.shopPayments.add(p);
        if (type.equals("0")) return new Msg("支付成功", null);
        String no = "S" + Store.str(p, "id");
        if (type.equals("2")) return Store.with("list", new JsonPrimitive(PayApi.alipayOrder(no, amount.toPlainString())));
        return Store.with("wechat", PayApi.wechatOrder(no, amount.toPlainString()));
    }

    // ---- takings: withdrawals and their records ----

    /** A withdrawal of the owner's shop balance behind the pay password: type 2 (applygold only) moves it to the owner's
        own balance at once; otherwise to one of the owner's merchant cards (type 2 cards) with the SMS code, to be reviewed.
        A withdrawal of today's takings (cash_withdrawal) is held to them, the screen's 当日额度. */
    private Object withdraw(Req q, String uid, boolean daily) {
        JsonObject u = pay.user(uid);
        JsonObject shop = null;
        for (JsonObject o : s.shops) if (Store.str(o, "user_id").equals(Store.str(u, "id")) && "1".equals(Store.str(o, "shop_status"))) shop = o;
        if (shop == null) throw new Fail("商家不存在");
        BigDecimal amount;
        try {
            amount = new BigDecimal(q.get("pricetx")).setScale(2, BigDecimal.ROUND_HALF_UP);
        } catch (NumberFormatException e) {
            throw new Fail("请输入有效金额");
        }
        if (amount.signum() <= 0 || amount.remainder(STEP).signum() != 0) throw new Fail("提现金额须为100.00的整数倍");
        boolean toBalance = "2".equals(q.get("type"));
        JsonObject card = null;
        if (!toBalance) {
            for (JsonObject c : s.bankCards) {
                if (Store.str(c, "bankid").equals(q.get("bankid")) && Store.str(c, "uid").equals(Store.str(u, "id")) && "2".equals(Store.str(c, "type")) && !"1".equals(Store.str(c, "deleted"))) card = c;
            }
            if (card == null) throw new Fail("请选择提现银行卡");
        }
        if (q.get("securitypassword").isEmpty()) throw new Fail("请输入安全密码");
        if (!Store.payPwdOk(u, q.get("securitypassword"))) throw new Fail("支付密码错误");
        String key = "withdraw:" + Store.str(u, "id");
        if (!toBalance) {
            if (q.get("transfercode").isEmpty()) throw new Fail("请输入验证码");
            if (!q.get("transfercode").equals(s.smsCodes.get(key))) throw new Fail("验证码错误");
        }
        if (money(shop).compareTo(amount) < 0) throw new Fail("可提现余额不足");
        if (daily && today(s, shop).compareTo(amount) < 0) throw new Fail("提现金额超过当日额度");
        if (!toBalance) s.smsCodes.remove(key);
        shop.addProperty("balance", money(shop).subtract(amount).toPlainString());
        BigDecimal fee = toBalance ? BigDecimal.ZERO.setScale(2) : amount.multiply(POUNDAGE).setScale(2, BigDecimal.ROUND_HALF_UP);
        if (toBalance) PayApi.charge(u, amount.negate());
        JsonObject c = new JsonObject();
        c.addProperty("id", s.shopCash.size() + 1);
        c.addProperty("shop_id", Integer.parseInt(Store.str(shop, "id")));
        c.addProperty("user_id", Integer.parseInt(Store.str(u, "id")));
        c.addProperty("money", amount.toPlainString());
        c.addProperty("poundage", fee.toPlainString());
        c.addProperty("dzmoney", amount.subtract(fee).toPlainString());
        c.addProperty("type", toBalance ? 0 : 3);
        c.addProperty("status", toBalance ? 1 : 0);
        c.addProperty("msg", toBalance ? "提现到余额" : "提现到" + Store.str(card, "yhk_name") + "(尾号" + Store.str(card, "yhk_number").substring(Store.str(card, "yhk_number").length() - 4) + ")");
        c.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        c.addProperty("sendtime", toBalance ? Store.str(c, "createtime") : "");
        s.shopCash.add(c);
        return new Msg(toBalance ? "提现成功" : "提现申请已提交", null);
    }

    /** The shop's withdrawals, newest first, 10 a page, in a paginator's fields. */
    private Object cashRecords(Req q) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject c : s.shopCash) if (Store.str(c, "shop_id").equals(q.get("shop_id"))) mine.add(0, c);
        int page = q.get("page").isEmpty() ? 1 : Integer.parseInt(q.get("page"));
        JsonObject data = Store.with("data", HomeApi.page(mine, page));
        data.addProperty("current_page", page);
        data.addProperty("per_page", 10);
        data.addProperty("total", mine.size());
        data.addProperty("last_page", Math.max(1, (mine.size() + 9) / 10));
        return Store.with("data", data);
    }

    /** The shop's paid scan-to-pay takings since midnight, its 今日营收. */
    static BigDecimal today(Store s, JsonObject shop) {
        long dayStart = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        BigDecimal today = BigDecimal.ZERO.setScale(2);
        for (JsonObject p : s.shopPayments) {
            if (Store.str(p, "shop_id").equals(Store.str(shop, "id")) && "1".equals(Store.str(p, "status"))
                    && Long.parseLong(Store.str(p, "create_time")) >= dayStart) today = today.add(new BigDecimal(Store.str(p, "amount")));
        }
        return today;
    }

    private JsonObject shop(String id) {
        for (JsonObject o : s.shops) if (Store.str(o, "id").equals(id) && "1".equals(Store.str(o, "shop_status"))) return o;
        throw new Fail("商家不存在");
    }

    private static BigDecimal money(JsonObject shop) {
        return new BigDecimal(Store.str(shop, "balance").isEmpty() ? "0" : Store.str(shop, "balance")).setScale(2, BigDecimal.ROUND_HALF_UP);
    }
}
