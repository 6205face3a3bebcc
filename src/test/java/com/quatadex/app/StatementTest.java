/*
 * Drives the Mine tab and the server's share, statement and wallet endpoints, then checks screen
 * texts, toasts, and the balances and records in the server's store. Each test acts either through
 * the UI after openMine or by posting straight to an endpoint, and several check that both paths
 * give the same answer. The asserted figures rest on seed data: user 1 starts with 100.00 in
 * gold_horse, user 2 with 50.00, and a share's fee is 3%.
 */
package com.quatadex.app;

import com.google.gson.JsonObject;
import com.quatadex.app.activity.GoldenHorseShareActivity;
import com.quatadex.app.activity.MainActivity;
import com.quatadex.app.busvs.act.IncomeWalletActivity;

import org.junit.Test;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Balance sharing and its records, and statements and the income wallet, and the rules they rest on. */
public class StatementTest extends AppTest {

    /** The Mine tab of the logged-in seed user. */
    private void openMine() throws IOException {
        quietMain();
        logInAtServer();
        driver.open(MainActivity.class).run("tap rb_mine");
    }

    /**
     * Gson's get returns null for an absent key, so a missing key fails here with a
     * NullPointerException rather than an assertion.
     */
    private String field(String userId, String key) {
        return server.store.user(userId).get(key).getAsString();
    }

    /** Carries out the action and checks what it showed (a toast, a dialog). */
    private void shows(String action, String text) {
        // The whole printed output becomes the failure message, so a failing check shows every
        // toast and note the action produced.
        String out = driver.run(action);
        assertTrue(out, out.contains(text));
    }

    private static int count(String text, String part) {
        // The -1 limit keeps trailing empty pieces, so pieces minus one equals the matches even
        // when the text ends with the part: "a充值 b充值 " splits into "a", "b" and "" for 2, where
        // the default limit drops the last piece and gives 1. Pattern.quote makes the part match
        // literally.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    // ---- balance sharing and its records ----

    @Test
    public void theUserSharesBalanceWithAFeeAndTheRecordsShowIt() throws IOException {
        // A share of 10 costs the giver the full 10 (100.00 to 90.00), and the 0.30 fee comes off
        // what arrives, so user 2 goes from 50.00 to 59.70.
        openMine();
        driver.run("tap 余额分享");
        assertEquals(GoldenHorseShareActivity.class, driver.top().getClass());
        driver.run("type et_phone 13800000002");
        driver.run("type et_amount 10");
        assertTrue(driver.texts().contains("手续费 3%：0.30"));
        driver.run("type et_pay_pwd 123456");
        shows("tap btn_confirm", "toast: 分享成功");
        assertEquals("90.00", field("1", "gold_horse"));
        assertEquals("59.70", field("2", "gold_horse"));

        driver.run("tap 余额分享记录");
        String shown = driver.texts();
        assertTrue(shown, shown.contains("用户ID为 1 转账给 13800000002 额度为 10.00 手续费 0.30"));
        driver.run("back");
        driver.run("tap 余额充值记录");
        shown = driver.texts();
        assertTrue(shown, shown.contains("小马哥 通过微信 充值 100.00") && shown.contains("通过银行卡 充值 200.00"));
    }

    /**
     * Each refusal changes one field from the attempt before it: no amount, then a wrong pay
     * password, then a phone no user has, then 100.01 against a 100.00 balance. Afterwards both
     * balances are untouched and goldShares is still at size 2, so no refused attempt added a
     * record.
     */
    @Test
    public void aShareIsRefusedForAWrongPayPasswordAnUnknownUserOrAShortBalance() throws IOException {
        openMine();
        driver.run("tap 余额分享");
        driver.run("type et_phone 13800000002");
        shows("tap btn_confirm", "toast: 请输入分享金额");
        driver.run("wait 2");
        driver.run("type et_amount 10");
        driver.run("type et_pay_pwd 111111");
        shows("tap btn_confirm", "toast: 支付密码错误");
        driver.run("wait 2");
        driver.run("type et_phone 13900000009");
        driver.run("type et_pay_pwd 123456");
        shows("tap btn_confirm", "toast: 对方账号不存在");
        driver.run("wait 2");
        driver.run("type et_phone 13800000002");
        driver.run("type et_amount 100.01");
        shows("tap btn_confirm", "toast: 余额不足");
        assertEquals("100.00", field("1", "gold_horse"));
        assertEquals("50.00", field("2", "gold_horse"));
        assertEquals(2, server.store.goldShares.size());
    }

    @Test
    public void whenSharingIsNotOpenMineSaysSoAndOpensNothing() throws IOException {
        // A data value of 0 turns sharing off: the Mine tab shows the notice instead of opening
        // the share screen, and the endpoint refuses with the same message.
        server.store.goldshare.addProperty("data", 0);
        openMine();
        driver.run("tap 余额分享");
        assertTrue(driver.texts().contains("该功能暂未开启，请联系客服"));
        assertEquals(MainActivity.class, driver.top().getClass());
        assertEquals("该功能暂未开启，请联系客服", post("rushbuy/goldshare", "uid=1&phone=13800000002&price=1&paypwd=123456").get("msg").getAsString());
    }

    @Test
    public void aShareShowsInTheGiversShareDetailsAndTheReceiversIncome() throws IOException {
        // Code 1 means the server accepted the share; 3% of 20 leaves 19.40 arriving, so user 2
        // ends at 50.00 + 19.40 = 69.40, with the giver's phone as the source.
        assertEquals(1, post("rushbuy/goldshare", "uid=1&phone=13800000002&price=20&paypwd=123456").get("code").getAsInt());
        openMine();
        driver.run("tap 消费明细");
        driver.run("tap rb_share");
        assertTrue(driver.texts().contains("转账给 13800000002 额度为 20.00"));
        JsonObject received = post("incomedetails/sydetail", "uid=2&type=3&page=1").getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("19.40", received.get("dzmoney").getAsString());
        assertEquals("13800000001", received.getAsJsonObject("outuser").get("phone").getAsString());
        assertEquals("69.40", received.get("afteregold").getAsString());
    }

    @Test
    public void onlyPaidRechargesAreListed() throws IOException {
        // Two records that must stay off the list: an unpaid recharge (status 0) and a paid record
        // of another kind. The deep copy lets id, kind and status change without touching the
        // first record. Both carry 66.00, so that amount showing up anywhere means one was listed.
        JsonObject unpaid = new JsonObject();
        unpaid.addProperty("id", "4");
        unpaid.addProperty("uid", "1");
        unpaid.addProperty("kind", "recharge");
        unpaid.addProperty("amount", "66.00");
        unpaid.addProperty("status", 0);
        unpaid.addProperty("pay_type", "1");
        unpaid.addProperty("create_time", 1796200000L);
        server.store.payLogs.add(unpaid);
        JsonObject donation = unpaid.deepCopy();
        donation.addProperty("id", "5");
        donation.addProperty("kind", "welfare");
        donation.addProperty("status", 1);
        server.store.payLogs.add(donation);
        openMine();
        driver.run("tap 余额充值记录");
        String shown = driver.texts();
        assertEquals(shown, 3, count(shown, "充值 "));
        assertFalse(shown, shown.contains("66.00"));
    }

    // ---- statements and the income wallet ----

    @Test
    public void theStatementsListTheUsersRecordsAndTheWalletMovesIntoTheBalance() throws IOException {
        // Counting exactly one 直推奖励 line checks that the entry is listed once. The swipe brings
        // 消费佣金 into view, because the driver only finds views inside the window.
        openMine();
        driver.run("tap 收益明细");
        assertEquals(1, count(driver.texts(), "直推奖励 +12.00"));
        driver.run("back");
        driver.run("tap 消费明细");
        assertTrue(driver.texts().contains("订单号：O2026120103"));
        driver.run("back");
        driver.run("tap 券收支明细");
        assertTrue(driver.texts().contains("描述：限时秒杀下单消费扣除抵值券"));
        driver.run("back");
        driver.run("tap 结算记录");
        assertTrue(driver.texts().contains("变动前：60.00"));
        driver.run("back");
        driver.run("swipe up");
        driver.run("tap 消费佣金");
        assertTrue(driver.texts().contains("￥6.45"));
        driver.run("back");

        // Moving the wallet empties it and adds 36.50 to the balance (100.00 to 136.50). The move
        // shows as -36.50 on the first tab but not under rb_revenue.
        driver.run("tap 收益钱包");
        assertEquals(IncomeWalletActivity.class, driver.top().getClass());
        assertTrue(driver.texts().contains("收益钱包:36.50"));
        driver.run("tap 转换到余额");
        shows("tap 确定", "toast: 转换成功");
        String shown = driver.texts();
        assertTrue(shown, shown.contains("收益钱包:0.00") && shown.contains("收益钱包转入余额") && shown.contains("-36.50"));
        assertEquals("136.50", field("1", "gold_horse"));
        driver.run("tap rb_revenue");
        assertFalse(driver.texts().contains("-36.50"));
    }

    @Test
    public void anEmptyWalletIsNotMovedAndStatementsComeTenAPage() throws IOException {
        server.store.user("1").addProperty("profit", "0.00");
        openMine();
        driver.run("tap 收益钱包");
        shows("tap 转换到余额", "toast: 您目前还没有收益哟...");
        assertEquals("暂无可转换的收益", post("profit/transform", "uid=1").get("msg").getAsString());
        assertEquals("100.00", field("1", "gold_horse"));

        // Ten consume rows on top of the seeded ones make twelve. At ten a page that gives 2
        // pages, with 2 rows on page 2. Page 2 holds a seeded order number, so the added rows are
        // listed ahead of the seeded ones.
        for (int i = 0; i < 10; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("uid", "1");
            c.addProperty("kind", "consume");
            c.addProperty("order_no", "P" + i);
            server.store.statements.add(c);
        }
        JsonObject page2 = post("incomedetails/xfreelog", "uid=1&type=1&page=2").getAsJsonObject("data");
        assertEquals(2, page2.get("pages").getAsInt());
        assertEquals(2, page2.getAsJsonArray("list").size());
        assertEquals("O2026120102", page2.getAsJsonArray("list").get(1).getAsJsonObject().get("order_no").getAsString());
    }
}
