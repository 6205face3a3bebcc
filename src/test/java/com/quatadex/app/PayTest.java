/*
 * Pays orders at the cashier, which each test opens directly with the same extras the order screen
 * passes. order() puts unpaid rows for user 1 under the main order number NO. The cashier pays
 * every row under that number, and the tests check statuses and the balance in server.store
 * afterwards. The paths covered are the balance behind the pay password, a bound bank card with an
 * SMS code, and WeChat Pay and Alipay ending unpaid. The refusals covered are a wrong password, a
 * short balance and a wrong code. The user starts with a 100.00 balance, and a payment that
 * succeeds opens PaySuccessActivity.
 */
package com.quatadex.app;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.quatadex.app.activity.ForgetPayPasswordActivity;
import com.quatadex.app.activity.PaySuccessActivity;
import com.quatadex.app.busvs.act.OrderPayCashierActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Paying an order at the cashier (balance, bank card, WeChat Pay, Alipay) and the rules it rests on. */
public class PayTest extends AppTest {
    /**
     * The main order number every order() row shares and the cashier is opened with.
     */
    private static final String NO = "M202612130001";

    /** The success screen an earlier test left open (a phone destroys it on leaving) would keep the cashier from opening another. */
    @Before
    public void noSuccessScreenOpen() {
        // Clearing the static reference has to run before each test, because the tests run in one
        // process where no screen is destroyed between them.
        PaySuccessActivity.instance = null;
    }

    /** An unpaid order line of the seed user under the main order number NO, as placing an order leaves it. */
    private JsonObject order(int id, String total) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        // Each line's own number adds its id to the main number, so id 2 gets NO + "-2".
        o.addProperty("order_no", NO + "-" + id);
        o.addProperty("main_order_no", NO);
        o.addProperty("mid", "1");
        o.addProperty("total", total);
        o.addProperty("type", 1);
        o.addProperty("status", 0);
        server.store.orders.add(o);
        return o;
    }

    /** Opens the cashier with the extras the order screen hands it. */
    private void openCashier(String price) throws IOException {
        logInAtServer();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderPayCashierActivity.class)
                .putExtra("type", "1").putExtra("main_order_no", NO).putExtra("price", price)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RuntimeEnvironment.getApplication().startActivity(i);
        driver.settle(1);
    }

    private String balance() {
        // Reads the user's balance as the string the server stores, such as "100.00".
        return server.store.user("1").get("gold_horse").getAsString();
    }

    @Test
    public void theBalancePaysTheOrdersOfTheMainOrderBehindThePayPassword() throws IOException {
        JsonObject a = order(1, "30.00"), b = order(2, "20.50");
        openCashier("50.50");
        assertTrue(driver.texts().contains("￥50.50"));
        driver.run("tap 确认支付");
        assertTrue(driver.texts().contains("请输入支付密码"));
        driver.run("type pay_password 123456");
        assertEquals(PaySuccessActivity.class, driver.top().getClass());
        assertTrue(driver.texts().contains("支付成功"));
        // The two lines total 30.00 + 20.50 = 50.50, and 100.00 − 50.50 leaves 49.50.
        assertEquals("49.50", balance());
        // Both lines under the main number are paid, not only the first.
        assertEquals(1, a.get("status").getAsInt());
        assertEquals(1, b.get("status").getAsInt());
    }

    @Test
    public void aGroupBuyOrderPaidBeforeItsGroupIsFullWaitsForIt() throws IOException {
        JsonObject a = order(1, "30.00");
        a.addProperty("assembletype", 1);
        a.addProperty("assemblestatus", 1);
        // The row is marked as a group order whose group is still open.
        a.addProperty("assemid", "1"); // the seed's open group, still wanting members
        openCashier("30.00");
        driver.run("tap 确认支付");
        driver.run("type pay_password 123456");
        assertEquals(PaySuccessActivity.class, driver.top().getClass());
        // Paying an unfilled group leaves the order at 4 and assemblestatus 2 instead of 1.
        assertEquals(4, a.get("status").getAsInt());
        assertEquals(2, a.get("assemblestatus").getAsInt());
    }

    @Test
    public void aWrongPayPasswordOrAShortBalanceIsRefusedAndForgetOpensTheReset() throws IOException {
        JsonObject a = order(1, "30.00");
        openCashier("30.00");
        driver.run("tap btn_confirm_recharge");
        driver.run("type pay_password 111111");
        // 111111 is not the password, so the pay is refused and nothing changes.
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        server.store.user("1").addProperty("gold_horse", "10.00");
        // The wait lets the previous dialog and toast clear before the next attempt.
        driver.run("wait 2");
        driver.run("tap btn_confirm_recharge");
        driver.run("type pay_password 123456");
        // With a balance of 10.00 below 30.00 the correct password is refused too, and the balance
        // and order stay as they were.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(OrderPayCashierActivity.class, driver.top().getClass());
        assertEquals("10.00", balance());
        assertEquals(0, a.get("status").getAsInt());

        driver.run("wait 2");
        driver.run("tap btn_confirm_recharge");
        // The password dialog's forget link opens the reset screen.
        driver.run("tap 忘记密码");
        assertEquals(ForgetPayPasswordActivity.class, driver.top().getClass());
    }

    @Test
    public void aBoundCardPaysWithTheBankSmsCodeAndAWrongCodeIsRefused() throws IOException {
        JsonObject a = order(1, "30.00");
        openCashier("30.00");
        driver.run("tap tongbao_pay_ali_pay");
        driver.run("tap 确认支付");
        // The card list shows the bound card number masked.
        assertTrue(driver.texts().contains("6222***********7890"));
        driver.run("tap btn_true");
        // Confirming with no card chosen is refused.
        assertEquals("请选择支付银行卡", ShadowToast.getTextOfLatestToast());
        driver.run("tap 中国工商银行");
        driver.run("tap 确定");
        smsCode(MOBILE);
        assertTrue(driver.texts().contains("请输入银行短信验证码"));
        // The typed code is made to differ from the real one, "000001" when the real code is
        // "000000" and "000000" otherwise, so it is always wrong.
        driver.run("type pay_password " + (smsCode(MOBILE).equals("000000") ? "000001" : "000000"));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(0, a.get("status").getAsInt());

        driver.run("wait 2");
        driver.run("tap 确认支付");
        driver.run("tap 确定");
        driver.run("type pay_password " + smsCode(MOBILE));
        assertEquals(PaySuccessActivity.class, driver.top().getClass());
        assertEquals(1, a.get("status").getAsInt());
        // The card pays the order, and the balance stays at 100.00.
        assertEquals("100.00", balance());
    }

    @Test
    public void weChatPayAndAlipayEndUnpaidAndLeavingAsksFirst() throws IOException {
        JsonObject a = order(1, "30.00");
        openCashier("30.00");
        driver.run("tap cb_wechat_pay");
        driver.run("tap 确认支付");
        // WeChat Pay ends in a failure dialog.
        assertTrue(driver.texts().contains("支付失败"));
        driver.run("tap 确定");

        driver.run("wait 2");
        driver.run("tap cb_ali_pay");
        driver.run("tap 确认支付");
        driver.run("wait 1");
        // Alipay ends as a cancelled payment, and neither wallet changes the order or the balance.
        assertTrue(driver.texts().contains("取消支付"));
        driver.run("tap 确定");
        assertEquals(0, a.get("status").getAsInt());
        assertEquals("100.00", balance());

        driver.run("back");
        // Going back from the cashier first asks the user to stay.
        assertTrue(driver.texts().contains("亲,订单已生成,付了款再走呗？"));
        driver.run("tap 继续支付");
        assertEquals(OrderPayCashierActivity.class, driver.top().getClass());
        driver.run("back");
        driver.run("tap 确定离开");
        // After 确定离开 the cashier is gone, either with nothing on top or with another screen on
        // top.
        assertTrue(driver.top() == null || driver.top().getClass() != OrderPayCashierActivity.class);
    }
}
