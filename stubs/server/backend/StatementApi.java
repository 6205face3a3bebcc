/* The backend stand-in's balance sharing and statement routes. */
package backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import backend.BackendServer.Fail;
import backend.BackendServer.Msg;
import backend.BackendServer.Req;

/**
 * Shares (Store.goldShares): {id, uid (giver), to_uid, price, proportion (fee %), proportion_price (fee),
 * actual_price (what arrives), create_time (seconds), beforegold, afteregold (the receiver's balance)}.
 * Statements (Store.statements): {id, uid, kind, ...the fields the app's record entity reads}, oldest first; kinds:
 * consume, offline, vip (consumption details), coupon (zt 1 income, 2 spent), coupon_give (vouchers),
 * settle (settlement record), bonus, consign, silver, gold (income details), commission (consumption
 * commission), profit (income wallet: profit signed, + income, - spent).
 */
class StatementApi {
    private final Store s;
    private final PayApi pay;

    StatementApi(Store store, PayApi pay) {
        this.s = store;
        this.pay = pay;
    }

    void register(Map<String, Function<Req, Object>> r) {
        r.put("rushbuy/goldshare", this::share);
        r.put("rushbuy/goldsharelog", this::shareLog);
        r.put("rushbuy/goldbuylog", this::rechargeLog);
        r.put("incomedetails/xfreelog", this::consumption);
        r.put("incomedetails/offlineconsumption", q -> pages(kind(pay.user(q.get("uid")), "offline"), q));
        r.put("incomedetails/vipfree", q -> pages(filter(newestFirst(s.upgrades), u -> Store.str(u, "uid").equals(q.get("mid"))), q));
        r.put("incomedetails/couponsylist", this::coupons);
        r.put("incomedetails/give", q -> Store.with("list", HomeApi.page(kind(pay.user(q.get("uid")), "coupon_give"), q.getInt("page", 1))));
        r.put("incomedetails/sydetail", this::earnings);
        r.put("shopwater/waterlist", q -> pages(kind(pay.user(q.get("userid")), "commission"), q));
        r.put("profit/index", this::wallet);
        r.put("profit/transform", this::transform);
    }

    // ---- balance sharing ----

    /** Moves price from the giver's balance to the user with this phone, less the transfer_poundage fee (%). */
    private Object share(Req q) {
        JsonObject u = pay.user(q.get("uid"));
        if (s.goldshare.get("data").getAsInt() != 1) throw new Fail("该功能暂未开启，请联系客服");
        BigDecimal price = amount(q.get("price"));
        if (price.signum() <= 0) throw new Fail("请输入分享金额");
        JsonObject to = s.userByPhone(q.get("phone").trim());
        if (to == null) throw new Fail("对方账号不存在");
        if (to == u) throw new Fail("不能分享给自己");
        if (q.get("paypwd").isEmpty()) throw new Fail("请输入支付密码");
        if (!Store.payPwdOk(u, q.get("paypwd"))) throw new Fail("支付密码错误");
        PayApi.charge(u, price);
        int rate = s.goldshare.get("transfer_poundage").getAsInt();
        BigDecimal fee = price.multiply(BigDecimal.valueOf(rate)).divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_HALF_UP);
        BigDecimal actual = price.subtract(fee);
        String before = money(Store.str(to, "gold_horse"));
        PayApi.charge(to, actual.negate());
        JsonObject g = new JsonObject();
        g.addProperty("id", s.goldShares.size() + 1);
        g.addProperty("uid", Store.str(u, "id"));
        g.addProperty("to_uid", Store.str(to, "id"));
        g.addProperty("price", price.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        g.addProperty("proportion", String.valueOf(rate));
        g.addProperty("proportion_price", fee.toPlainString());
        g.addProperty("actual_price", actual.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        g.addProperty("create_time", System.currentTimeMillis() / 1000);
        g.addProperty("beforegold", before);
        g.addProperty("afteregold", Store.str(to, "gold_horse"));
        s.goldShares.add(g);
        return new Msg("分享成功", null);
    }

    /** type 1 what the user gave, 2 what the user received: {list: {current_page, per_page, last_page, total, data}}. */
    private Object shareLog(Req q) {
        String me = Store.str(pay.user(q.get("uid")), "id");
        boolean given = !"2".equals(q.get("type"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : newestFirst(s.goldShares)) {
            if (!me.equals(Store.str(g, given ? "uid" : "to_uid"))) continue;
            JsonObject other = s.user(Store.str(g, given ? "to_uid" : "uid")), to = s.user(Store.str(g, "to_uid"));
            JsonObject row = new JsonObject();
            row.addProperty("id", g.get("id").getAsInt());
            row.addProperty("user_id", Integer.parseInt(Store.str(g, "uid")));
            row.addProperty("collect_id", Integer.parseInt(Store.str(g, "to_uid")));
            for (String k : new String[]{"price", "proportion", "proportion_price", "actual_price"}) row.add(k, g.get(k));
            row.addProperty("Situation", given ? "支出" : "收入");
            row.addProperty("transfer_create_time", g.get("create_time").getAsLong());
            row.addProperty("nickname", other == null ? "" : Store.str(other, "nickname"));
            row.addProperty("phone", to == null ? "" : Store.str(to, "phone"));
            rows.add(row);
        }
        JsonObject list = new JsonObject();
        int page = q.getInt("page", 1);
        list.addProperty("current_page", page);
        list.addProperty("per_page", HomeApi.PAGE_SIZE);
        list.addProperty("last_page", Math.max(1, lastPage(rows)));
        list.addProperty("total", rows.size());
        list.add("data", HomeApi.page(rows, page));
        return Store.with("list", list);
    }

    /** The user's paid balance top-ups (pay logs of kind recharge): {pages, list: [{buyer_name, lx, recharge_time, rechargeprice}]}. */
    private Object rechargeLog(Req q) {
        JsonObject u = pay.user(q.get("uid"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject l : newestFirst(s.payLogs)) {
            if (!Store.str(l, "uid").equals(Store.str(u, "id")) || !"recharge".equals(Store.str(l, "kind")) || !"1".equals(Store.str(l, "status"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("buyer_name", Store.str(u, "nickname"));
            row.addProperty("lx", payName(Store.str(l, "pay_type")));
            row.addProperty("recharge_time", time(l.get("create_time").getAsLong()));
            row.addProperty("rechargeprice", money(Store.str(l, "amount")));
            rows.add(row);
        }
        return pages(rows, q);
    }

    private static String payName(String payType) {
        switch (payType) {
            case "1": return "微信";
            case "2": return "支付宝";
            case "5": return "银行卡";
            default: return "余额";
        }
    }

    // ---- statements ----

    /** type 1 purchases, type 2 the balance the user shared: {pages, list}. */
    private Object consumption(Req q) {
        JsonObject u = pay.user(q.get("uid"));
        if (!"2".equals(q.get("type"))) return pages(kind(u, "consume"), q);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : newestFirst(s.goldShares)) {
            if (!Store.str(g, "uid").equals(Store.str(u, "id"))) continue;
            JsonObject to = s.user(Store.str(g, "to_uid"));
            JsonObject row = new JsonObject();
            row.addProperty("dzmoney", Store.str(g, "price"));
            row.addProperty("time", time(g.get("create_time").getAsLong()));
            row.addProperty("phone", to == null ? "" : Store.str(to, "phone"));
            row.addProperty("outuser_phone", Store.str(u, "phone"));
            rows.add(row);
        }
        return pages(rows, q);
    }

    /** type 0 all, 1 vouchers received, 2 vouchers spent: {list}. */
    private Object coupons(Req q) {
        String type = q.get("type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : kind(pay.user(q.get("uid")), "coupon")) if (type.isEmpty() || "0".equals(type) || type.equals(Store.str(c, "zt"))) rows.add(c);
        return Store.with("list", HomeApi.page(rows, q.getInt("page", 1)));
    }

    /** type 1 settlement, 2 bonus, 3 balance shared to the user, 4 consignment, 5 silver, 6 gold: {pages, list}. */
    private Object earnings(Req q) {
        JsonObject u = pay.user(q.get("uid"));
        String[] kinds = {"settle", "bonus", "", "consign", "silver", "gold"};
        int type = q.getInt("type", 0);
        if (type < 1 || type > kinds.length) throw new Fail("参数错误");
        if (type != 3) return pages(kind(u, kinds[type - 1]), q);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : newestFirst(s.goldShares)) {
            if (!Store.str(g, "to_uid").equals(Store.str(u, "id"))) continue;
            JsonObject from = s.user(Store.str(g, "uid"));
            JsonObject outuser = new JsonObject();
            outuser.addProperty("nickname", from == null ? "" : Store.str(from, "nickname"));
            outuser.addProperty("phone", from == null ? "" : Store.str(from, "phone"));
            JsonObject row = new JsonObject();
            row.addProperty("id", Store.str(g, "id"));
            row.addProperty("time", time(g.get("create_time").getAsLong()));
            row.add("outuser", outuser);
            row.addProperty("dzmoney", Store.str(g, "actual_price"));
            row.add("beforegold", g.get("beforegold"));
            row.add("afteregold", g.get("afteregold"));
            rows.add(row);
        }
        return pages(rows, q);
    }

    // ---- income wallet ----

    /** type 0 all, 1 income, 2 spent: {profit (the wallet), pages: {total, per_page, current_page, last_page, data}}. */
    private Object wallet(Req q) {
        JsonObject u = pay.user(q.get("uid"));
        String type = q.get("type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : kind(u, "profit")) {
            int sign = new BigDecimal(Store.str(p, "profit")).signum();
            if ("1".equals(type) && sign < 0 || "2".equals(type) && sign > 0) continue;
            rows.add(p);
        }
        int page = q.getInt("page", 1);
        JsonObject pages = new JsonObject();
        pages.addProperty("total", rows.size());
        pages.addProperty("per_page", HomeApi.PAGE_SIZE);
        pages.addProperty("current_page", String.valueOf(page));
        pages.addProperty("last_page", lastPage(rows));
        pages.add("data", HomeApi.page(rows, page));
        JsonObject data = Store.with("pages", pages);
        data.addProperty("profit", money(Store.str(u, "profit")));
        return data;
    }

    /** Moves the whole income wallet into the balance, as a spent line of the wallet. */
    private Object transform(Req q) {
        JsonObject u = pay.user(q.get("uid"));
        BigDecimal profit = new BigDecimal(money(Store.str(u, "profit")));
        if (profit.signum() <= 0) throw new Fail("暂无可转换的收益");
        PayApi.charge(u, profit.negate());
        JsonObject p = new JsonObject();
        p.addProperty("id", s.statements.size() + 1);
        p.addProperty("uid", Store.str(u, "id"));
        p.addProperty("kind", "profit");
        p.addProperty("resource_uid", 0);
        p.addProperty("beforeprofit", profit.toPlainString());
        p.addProperty("profit", profit.negate().toPlainString());
        p.addProperty("type", 2);
        p.addProperty("remarks", "收益钱包转入余额");
        p.addProperty("cttime", time(System.currentTimeMillis() / 1000));
        s.statements.add(p);
        u.addProperty("profit", "0.00");
        return new Msg("转换成功", null);
    }

    // ---- helpers ----

    /** The user's statements of this kind, newest first. */
    private List<JsonObject> kind(JsonObject u, String kind) {
        return filter(newestFirst(s.statements), r -> kind.equals(Store.str(r, "kind")) && Store.str(r, "uid").equals(Store.str(u, "id")));
    }

    private static List<JsonObject> filter(List<JsonObject> all, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all) if (keep.test(o)) out.add(o);
        return out;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> all) {
        List<JsonObject> out = new ArrayList<>(all);
        Collections.reverse(out);
        return out;
    }

    /** One page of the rows: {pages, list}. */
    private static JsonObject pages(List<JsonObject> rows, Req q) {
        JsonObject data = Store.with("list", HomeApi.page(rows, q.getInt("page", 1)));
        data.addProperty("pages", lastPage(rows));
        return data;
    }

    private static int lastPage(List<JsonObject> rows) {
        return (rows.size() + HomeApi.PAGE_SIZE - 1) / HomeApi.PAGE_SIZE;
    }

    private static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String money(String text) {
        return amount(text.isEmpty() ? "0" : text).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }
}
