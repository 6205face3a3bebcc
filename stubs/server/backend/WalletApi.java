/* The backend stand-in's wallet routes: bank cards, recharge and withdrawal. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import backend.BackendServer.Fail;
import backend.BackendServer.Msg;
import backend.BackendServer.Req;

class WalletApi {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The amounts a recharge offers. */
    private static final String[] PRICES = {"50.00", "100.00", "200.00", "500.00", "1000.00"};
    /** Withdrawal rules: the fee as a fraction, the most one withdrawal may take, and its step. */
    private static final BigDecimal POUNDAGE = new BigDecimal("0.01"), SINGLE = new BigDecimal("5000"), STEP = new BigDecimal("100");
    /** Issuers by the card number's first digits. */
    static final String[][] BINS = {{"622202", "中国工商银行"}, {"621700", "中国建设银行"}, {"622848", "中国农业银行"}, {"621661", "中国银行"}, {"622575", "招商银行"}, {"622588", "招商银行"}};
    private final Store s;
    private final PayApi pay;

    WalletApi(Store store, PayApi pay) {
        this.s = store;
        this.pay = pay;
    }

    void register(Map<String, Function<Req, Object>> r) {
        r.put("rushbuy/truss", this::truss);
        r.put("pay/agreeapply", this::agreeApply);
        r.put("pay/unbind", q -> unbind(q.get("agreeid"), null, 1));
        r.put("rushbuy/business_card", q -> unbind(q.get("bankid"), q.get("uid"), 2));
        r.put("rushbuy/czpricelist", q -> prices());
        r.put("rushbuy/goldrecharge", this::recharge);
        r.put("rushbuy/bankinfo", this::bankInfo);
        r.put("rushbuy/sendressms", this::sendSms);
        r.put("rushbuy/tixianapply", this::withdraw);
        r.put("rushbuy/tixianlog", this::withdrawals);
    }

    // ---- bank cards ----

    /** A savings card: type 1 sends the SMS code to the phone, type 2 binds the card with it (authMsg). */
    private Object truss(Req q) {
        JsonObject u = pay.user(q.get("uid"));
        String cardNo = cardNo(q.get("cardNo"));
        if ("1".equals(q.get("type"))) {
            issue("bind:" + Store.str(u, "id") + ":" + cardNo, q.get("phone"));
            return new Msg("验证成功，短信验证码已发送", null);
        }
        useCode("bind:" + Store.str(u, "id") + ":" + cardNo, q.get("authMsg"));
        bind(u, cardNo, q.get("custName"), q.get("phone"), q.get("idNo"), "0");
        return new Msg("签约成功", null);
    }

    /** A credit card (accttype 1) with its cvv2 and expiry: an empty type sends the SMS code, type 1 binds with it. */
    private Object agreeApply(Req q) {
        JsonObject u = pay.user(q.get("mid"));
        String cardNo = cardNo(q.get("bank_code"));
        if ("1".equals(q.get("accttype")) && (!q.get("cvv2").matches("\\d{3}") || !q.get("validdate").matches("\\d{4}"))) throw new Fail("请输入正确的CVV2和有效期");
        String key = "bind:" + Store.str(u, "id") + ":" + cardNo;
        if (!"1".equals(q.get("type"))) {
            issue(key, q.get("mobile"));
            return new Msg("短信已发送，请输入短信验证码", null);
        }
        useCode(key, q.get("smscode"));
        bind(u, cardNo, q.get("acctname"), q.get("mobile"), q.get("idcard"), "1".equals(q.get("accttype")) ? "1" : "0");
        return new Msg("绑卡成功", null);
    }

    private String cardNo(String no) {
        if (!no.matches("\\d{15,19}")) throw new Fail("银行卡号不正确");
        for (JsonObject c : s.bankCards) if (no.equals(Store.str(c, "yhk_number")) && !"1".equals(Store.str(c, "deleted"))) throw new Fail("该银行卡已绑定");
        return no;
    }

    /** A new quick-pay card (type 1) of the user, in the fields center/bindbank lists. */
    private void bind(JsonObject u, String cardNo, String name, String mobile, String idNo, String credit) {
        if (name.isEmpty()) throw new Fail("请输入卡户姓名");
        String bank = "银行卡";
        for (String[] b : BINS) if (cardNo.startsWith(b[0])) bank = b[1];
        int id = 0;
        for (JsonObject c : s.bankCards) id = Math.max(id, c.get("bankid").getAsInt());
        JsonObject c = new JsonObject();
        c.addProperty("uid", u.get("id").getAsInt());
        c.addProperty("real_name", name);
        c.addProperty("yhk_number", cardNo);
        c.addProperty("yhk_name", bank);
        c.addProperty("yhk_zhname", "");
        c.addProperty("ismr", 0);
        c.addProperty("bankid", id + 1);
        c.addProperty("deleted", 0);
        c.addProperty("agreeid", "AG" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", id + 1));
        c.addProperty("bankcode", "");
        c.addProperty("type", 1);
        c.addProperty("is_credit", credit);
        c.addProperty("is_bind", 1);
        c.addProperty("bankName", bank);
        c.addProperty("mobile", mobile);
        c.addProperty("id_no", idNo);
        s.bankCards.add(c);
    }

    /** Unbinds a card by its bankid (the screen sends it as agreeid to pay/unbind); a type 2 card only with its owner's uid. */
    private Object unbind(String bankid, String uid, int type) {
        for (JsonObject c : s.bankCards) {
            if (!"1".equals(Store.str(c, "deleted")) && type == c.get("type").getAsInt() && (uid == null || uid.equals(Store.str(c, "uid")))
                    && (bankid.equals(Store.str(c, "bankid")) || bankid.equals(Store.str(c, "agreeid")))) {
                c.addProperty("deleted", 1);
                return new Msg("解绑成功", null);
            }
        }
        throw new Fail("银行卡不存在");
    }

    // ---- recharge ----

    private Object prices() {
        JsonArray list = new JsonArray();
        for (int i = 0; i < PRICES.length; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("id", i + 1);
            p.addProperty("price", PRICES[i]);
            list.add(p);
        }
        return Store.with("list", list);
    }

    /** A recharge of one of the offered amounts: a new unpaid pay log of kind "recharge", paid through pay/pay. */
    private Object recharge(Req q) {
        JsonObject u = pay.user(q.get("uid"));
        String amount = null;
        for (String p : PRICES) if (!q.get("rechargeprice").isEmpty() && new BigDecimal(p).compareTo(new BigDecimal(q.get("rechargeprice"))) == 0) amount = p;
        if (amount == null) throw new Fail("请先选择充值金额");
        JsonObject data = new JsonObject();
        data.addProperty("logid", pay.newLog(u, "recharge", amount, q.get("cztype")));
        return data;
    }

    // ---- withdrawal ----

    /** The withdrawal rules, the balance (curearn) and the user's first bound card. */
    private Object bankInfo(Req q) {
        JsonObject u = pay.user(q.get("mid"));
        JsonObject data = new JsonObject();
        data.addProperty("uid", u.get("id").getAsInt());
        data.addProperty("poundage", POUNDAGE);
        data.addProperty("curearn", balance(u));
        data.addProperty("single_withdraw", SINGLE.toPlainString());
        for (JsonObject c : s.bankCards) {
            if (Store.str(c, "uid").equals(Store.str(u, "id")) && !"1".equals(Store.str(c, "deleted"))) {
                data.addProperty("bankid", Store.str(c, "bankid"));
                data.addProperty("yhk_name", Store.str(c, "yhk_name"));
                data.addProperty("yhk_zhname", Store.str(c, "yhk_zhname"));
                data.addProperty("cardNo", Store.str(c, "yhk_number"));
                data.addProperty("custName", Store.str(c, "real_name"));
                break;
            }
        }
        return data;
    }

    /** type 3: the withdrawal code, sent to the user's own phone. */
    private Object sendSms(Req q) {
        JsonObject u = pay.user(q.get("uid"));
        if (!"3".equals(q.get("type"))) throw new Fail("参数错误");
        issue("withdraw:" + Store.str(u, "id"), Store.str(u, "phone"));
        return new Msg("验证码已发送", null);
    }

    /** A withdrawal to one of the user's cards behind the pay password and SMS code: the balance goes down by the amount. */
    private Object withdraw(Req q) {
        JsonObject u = pay.user(q.get("mid"));
        BigDecimal amount;
        try {
            amount = new BigDecimal(q.get("pricetx"));
        } catch (NumberFormatException e) {
            throw new Fail("请输入提现金额");
        }
        if (amount.signum() <= 0 || amount.remainder(STEP).signum() != 0) throw new Fail("提现金额须为100.00的整数倍");
        if (amount.compareTo(SINGLE) > 0) throw new Fail("单次提现不能超过" + SINGLE.toPlainString() + "元");
        JsonObject card = null;
        for (JsonObject c : s.bankCards) {
            if (Store.str(c, "bankid").equals(q.get("bankid")) && Store.str(c, "uid").equals(Store.str(u, "id")) && !"1".equals(Store.str(c, "deleted"))) card = c;
        }
        if (card == null) throw new Fail("请选择银行卡");
        if (q.get("securitypassword").isEmpty()) throw new Fail("请输入支付密码");
        if (!Store.payPwdOk(u, q.get("securitypassword"))) throw new Fail("支付密码错误");
        String key = "withdraw:" + Store.str(u, "id");
        if (q.get("transfercode").isEmpty()) throw new Fail("请输入验证码");
        if (!q.get("transfercode").equals(s.smsCodes.get(key))) throw new Fail("验证码错误");
        PayApi.charge(u, amount);
        s.smsCodes.remove(key);
        BigDecimal fee = amount.multiply(POUNDAGE).setScale(2, BigDecimal.ROUND_HALF_UP);
        JsonObject w = new JsonObject();
        w.addProperty("id", s.withdrawals.size() + 1);
        w.addProperty("uid", u.get("id").getAsInt());
        w.addProperty("bankid", Store.str(card, "bankid"));
        w.addProperty("money", amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        w.addProperty("poundage", fee.toPlainString());
        w.addProperty("sh_status", "审核中");
        w.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        w.addProperty("msg", "提现到" + Store.str(card, "yhk_name") + "(尾号" + Store.str(card, "yhk_number").substring(Store.str(card, "yhk_number").length() - 4) + ")");
        s.withdrawals.add(w);
        return new Msg("提现申请已提交", null);
    }

    /** The user's withdrawals, newest first, 10 a page. */
    private Object withdrawals(Req q) {
        JsonObject u = pay.user(q.get("uid"));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject w : s.withdrawals) if (Store.str(w, "uid").equals(Store.str(u, "id"))) mine.add(0, w);
        return Store.with("list", HomeApi.page(mine, q.get("page").isEmpty() ? 1 : Integer.parseInt(q.get("page"))));
    }

    private static BigDecimal balance(JsonObject u) {
        return new BigDecimal(Store.str(u, "gold_horse").isEmpty() ? "0" : Store.str(u, "gold_horse"));
    }

    // ---- SMS codes ----

    private void issue(String key, String mobile) {
        if (!mobile.matches("1\\d{10}")) throw new Fail("手机号格式错误");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        s.smsCodes.put(key, code);
        // Here the code only goes to the server's own log; no SMS reaches the phone, though the
        // routes answer that one was sent.
        s.server.say("SMS to " + mobile + ": " + code);
    }

    private void useCode(String key, String code) {
        if (code.isEmpty()) throw new Fail("请输入验证码");
        if (!code.equals(s.smsCodes.get(key))) throw new Fail("验证码错误");
        s.smsCodes.remove(key);
    }
}
