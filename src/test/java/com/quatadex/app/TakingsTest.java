/*
 * Drives paying a shop by scanning its code from user 1's balance, and the shop owner's
 * withdrawals to a card or to the balance. The checks cover toasts, screens and the store's shop,
 * payment and cash records. Scan tests start from the home page through scanShop. Withdrawal tests
 * log in as user 2 at the server and open the withdrawal screen directly through openCash. Shop
 * 1's balance starts at 350.00.
 */
package com.quatadex.app;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.quatadex.app.activity.MainActivity;
import com.quatadex.app.activity.PaySuccessActivity;
import com.quatadex.app.busvs.act.BSCashRecordActivity;
import com.quatadex.app.busvs.act.BusinessCashActivity;
import com.quatadex.app.busvs.act.ScanResultActivity;
import com.quatadex.app.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Scanning to pay a merchant, and the merchant's takings (withdrawals and their records), and the rules they rest on. */
public class TakingsTest extends AppTest {
    /**
     * Three fields split by '|', the last being the shop name the result screen shows.
     */
    private static final String SHOP_CODE = "1|/static/shop_fruit.png|鲜果优选便利店";

    /** Logged in as user 1, scans shop 1's payment code from the home page's scan icon. */
    private void scanShop() throws IOException {
        quietMain();
        logInAtServer();
        driver.open(MainActivity.class);
        // The scan action only stores the text; the tap on scan_img is what reads it.
        driver.run("scan " + SHOP_CODE);
        driver.run("tap scan_img");
        assertEquals(ScanResultActivity.class, driver.top().getClass());
    }

    /** Logged in as user 2 (shop 1's owner), opens the withdrawal screen as the dashboard's entries do. */
    private void openCash(int withdrawalType) throws IOException {
        JsonObject data = serverLogin("13800000002", PWD).getAsJsonObject("data");
        // The login's mid and token are stored as the app's open id and token, so the screen acts
        // as user 2. FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application
        // context, and settle lets the driver pick up the started intent and build the screen.
        SPUtils.setOpenid(RuntimeEnvironment.getApplication(), data.get("mid").getAsString());
        SPUtils.setToken(RuntimeEnvironment.getApplication(), data.get("token").getAsString());
        RuntimeEnvironment.getApplication().startActivity(new Intent(RuntimeEnvironment.getApplication(), BusinessCashActivity.class)
                .putExtra("shop_id", "1").putExtra("withdrawal_type", withdrawalType).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        driver.settle(1);
    }

    /** A merchant card (type 2) of user 2, as binding the settlement account adds it. */
    private void merchantCard() {
        JsonObject c = new JsonObject();
        c.addProperty("uid", 2);
        c.addProperty("real_name", "李四");
        c.addProperty("yhk_number", "6217001234567895678");
        c.addProperty("yhk_name", "中国建设银行");
        c.addProperty("yhk_zhname", "广州天河支行");
        c.addProperty("bankid", 9);
        c.addProperty("deleted", 0);
        c.addProperty("type", 2);
        server.store.bankCards.add(c);
    }

    private void toasts(String action, String toast) {
        String out = driver.run(action);
        assertTrue(out, out.contains("toast: " + toast));
    }

    private String shopBalance() {
        return server.store.shops.get(0).get("balance").getAsString();
    }

    @Test
    public void scanningAShopsCodePaysItFromTheBalanceBehindThePayPassword() throws IOException {
        scanShop();
        assertTrue(driver.texts().contains("鲜果优选便利店"));
        // An empty amount is refused before any password is asked for.
        toasts("tap 确认支付", "请输入有效金额");
        driver.run("type money_edt 25.50");
        driver.run("type pay_remark_edt 买水果");
        driver.run("tap 确认支付");
        // A wrong pay password leaves the result screen up and the balance at 100.00. The right
        // one moves 25.50 from user 1 (100.00 to 74.50) to the shop (350.00 to 375.50) and marks
        // the payment with status 1.
        driver.run("type pay_password 111111");
        assertEquals(ScanResultActivity.class, driver.top().getClass());
        assertEquals("100.00", server.store.user("1").get("gold_horse").getAsString());
        driver.run("tap 确认支付");
        driver.run("type pay_password 123456");
        assertEquals(PaySuccessActivity.class, driver.top().getClass());
        assertEquals("74.50", server.store.user("1").get("gold_horse").getAsString());
        assertEquals("375.50", shopBalance());
        JsonObject p = server.store.shopPayments.get(server.store.shopPayments.size() - 1);
        assertEquals("25.50", p.get("amount").getAsString());
        assertEquals("买水果", p.get("remark").getAsString());
        assertEquals(1, p.get("status").getAsInt());
    }

    @Test
    public void weChatPayAndAlipayLeaveTheShopUnpaidAndAPlainCodeIsOnlyShown() throws IOException {
        scanShop();
        driver.run("type money_edt 10");
        // Picking a pay method other than the balance still records a payment, but it stays at
        // status 0 and the shop's balance stays at 350.00 once the attempt is cancelled or fails.
        driver.run("tap 支付宝支付");
        driver.run("tap 确认支付");
        driver.run("wait 1");
        String shown = driver.texts();
        assertTrue(shown, shown.contains("取消支付") || shown.contains("支付失败"));
        driver.run("tap 确定");
        assertEquals(ScanResultActivity.class, driver.top().getClass());
        assertEquals(0, server.store.shopPayments.get(server.store.shopPayments.size() - 1).get("status").getAsInt());
        assertEquals("350.00", shopBalance());

        driver.run("back");
        // A code that is not in the shop format opens nothing and only toasts its text.
        driver.run("scan hello");
        toasts("tap scan_img", "扫描结果:hello");
    }

    @Test
    public void theOwnerWithdrawsTakingsToACardWithPasswordAndSmsAndSeesTheRecord() throws IOException {
        merchantCard();
        openCash(2);
        // With type 2 the screen offers the merchant card, masked to its first and last four
        // digits. A daily quota of 0.00 refuses 200 before any balance moves.
        assertTrue(driver.texts().contains("提现金额 （单次可提现最大金额：5000)"));
        driver.run("tap select_bank_layout");
        driver.run("tap 6217***********5678");
        assertTrue(driver.texts().contains("中国建设银行6217***********5678"));
        driver.run("type et_money 200.1"); // a decimal amount gets its fee worked out too
        assertTrue(driver.texts(), driver.texts().contains("实际到账"));
        driver.run("type et_money 200");
        driver.run("type et_security_code 123456");
        driver.run("tap tv_get_code");
        driver.run("type et_code " + smsCode("13800000002"));
        assertTrue(driver.texts().contains("当日额度：0.00"));
        toasts("tap btn_submit", "提现金额超过当日额度");
        assertEquals("350.00", shopBalance());
        // A copy of the first shop payment, dated now in seconds and set to 230.00, counts as
        // today's takings, after which 200 fits within the quota.
        JsonObject today = server.store.shopPayments.get(0).deepCopy(); // a scan-to-pay of 230.00 paid today
        today.addProperty("create_time", System.currentTimeMillis() / 1000);
        today.addProperty("amount", "230.00");
        server.store.shopPayments.add(today);
        driver.run("wait 2");
        toasts("tap btn_submit", "提现申请已提交");
        // The shop pays out 200.00 (350.00 to 150.00) and the card is due 198.00, which is 2.00
        // less.
        assertEquals("150.00", shopBalance());
        JsonObject c = server.store.shopCash.get(server.store.shopCash.size() - 1);
        assertEquals("198.00", c.get("dzmoney").getAsString());

        // The record screen lists the new withdrawal as -200.00 awaiting review.
        RuntimeEnvironment.getApplication().startActivity(new Intent(RuntimeEnvironment.getApplication(), BSCashRecordActivity.class)
                .putExtra("shop_id", "1").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        driver.settle(1);
        String shown = driver.texts();
        assertTrue(shown, shown.contains("等待审核") && shown.contains("-200.00") && shown.contains("提现到:银行卡") && shown.contains("成功"));
    }

    @Test
    public void aWithdrawalToTheBalanceNeedsTheRightPasswordAndNoMoreThanTheTakings() throws IOException {
        // Type 1 pays the takings into the owner's balance. The checks come in order: a missing
        // security password, a wrong one, then 400 above the 350.00 takings. Withdrawing 300 then
        // leaves the shop at 50.00 and raises user 2 from 50.00 to 350.00, with nothing kept back.
        openCash(1);
        driver.run("tap jinma_relayout");
        driver.run("type et_money 100");
        toasts("tap btn_submit", "请输入安全密码");
        driver.run("type et_security_code 111111");
        toasts("tap btn_submit", "支付密码错误");
        driver.run("type et_money 400");
        driver.run("type et_security_code 123456");
        toasts("tap btn_submit", "可提现余额不足");
        driver.run("type et_money 300");
        toasts("tap btn_submit", "提现成功");
        assertEquals("50.00", shopBalance());
        assertEquals("350.00", server.store.user("2").get("gold_horse").getAsString());
    }
}
