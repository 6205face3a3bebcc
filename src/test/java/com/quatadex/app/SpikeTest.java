/*
 * Drives the flash-sale and record screens with the test driver and checks the orders, users,
 * goods and deliveries that those actions change in server.store. Tests either seed paid orders
 * with paidOrder or reach the first 2折 goods' order page through toOrderPage. They then pay,
 * consign, deliver or fail, and read the store afterwards. lastOrder takes the newest order, and
 * goods finds one flash-sale goods by id. The balance, voucher and stock values asserted follow
 * from the amounts the screens show, such as the price 29.90, the 10 vouchers and the stock of 20.
 */
package com.quatadex.app;

import com.google.gson.JsonObject;
import com.quatadex.app.activity.ConsignmentRecordActivity;
import com.quatadex.app.activity.EvaluationActivity;
import com.quatadex.app.activity.Login2Activity;
import com.quatadex.app.activity.MainActivity;
import com.quatadex.app.activity.NeedConsignmActivity;
import com.quatadex.app.activity.PaySuccessActivity;
import com.quatadex.app.activity.SnatchRecordActivity;
import com.quatadex.app.activity.SpikeOrderConfirActivity;
import com.quatadex.app.activity.SpikeRecordActivity;
import com.quatadex.app.activity.TimeLimitSpikeActivity;
import com.quatadex.app.activity.TimeLimitSpikeDetailsActivity;
import com.quatadex.app.busvs.horsefair.act.GoMarketActivity;
import com.quatadex.app.busvs.horsefair.act.RushOrderDeliverActivity;
import com.quatadex.app.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The flash sale, and flash-sale, snatch and consignment records and delivery, and the rules they rest on. */
public class SpikeTest extends AppTest {

    /**
     * Linear search of the flash-sale goods by id; returns null if none matches.
     */
    private JsonObject goods(String id) {
        for (JsonObject g : server.store.seckillGoods) if (g.get("id").getAsString().equals(id)) return g;
        return null;
    }

    /**
     * The newest order, since orders are appended to the end. An empty list throws an index error.
     */
    private JsonObject lastOrder() {
        return server.store.orders.get(server.store.orders.size() - 1);
    }

    /** A paid order of the user's: type 2 limited buy or type 3 flash sale. */
    private JsonObject paidOrder(int id, int type, String goodsId, String title, String price, int number) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("order_no", "T" + id);
        o.addProperty("main_order_no", "MT" + id);
        o.addProperty("mid", "1");
        o.addProperty("goods_id", goodsId);
        o.addProperty("goods_title", title);
        o.addProperty("number", number);
        o.addProperty("price", price);
        // total is set to the unit price whatever the number. Status 1 marks the order paid, and
        // consign 0 marks it not yet consigned.
        o.addProperty("total", price);
        o.addProperty("username", "张三");
        o.addProperty("province", "广东省");
        o.addProperty("type", type);
        o.addProperty("status", 1);
        o.addProperty("consign", 0);
        // Seconds since the epoch: milliseconds divided by 1000.
        o.addProperty("create_time", System.currentTimeMillis() / 1000);
        server.store.orders.add(o);
        return o;
    }

    /** From the home menu to the order page of the first 2折 goods (秒杀款电动牙刷). */
    private void toOrderPage() throws IOException {
        // Logs in and follows the same taps as the first test up to the order confirmation page.
        // The settle after each tap lets the next screen load.
        logInAtServer();
        quietMain();
        driver.open(MainActivity.class).settle(1);
        driver.run("tap 限时秒杀");
        driver.settle(1);
        driver.run("tap 秒杀款电动牙刷");
        driver.settle(1);
        driver.run("tap tv_buy_now");
        driver.settle(1);
    }

    // ---- the flash sale ----

    @Test
    public void aFlashSaleGoodsIsChosenFromTheHomeMenuAndPaidWithThePayPassword() throws IOException {
        logInAtServer();
        quietMain();
        driver.open(MainActivity.class).settle(1);
        driver.run("tap 限时秒杀");
        driver.settle(1);
        assertEquals(TimeLimitSpikeActivity.class, driver.top().getClass());
        String list = driver.texts();
        // The 2折 area shows the sale price, a buy label, a sold-out label and the countdown. The
        // 2.5折 goods appears only after switching areas.
        assertTrue(list, list.contains("秒杀款电动牙刷") && list.contains("¥ 29.90") && list.contains("马上抢") && list.contains("已售罄") && list.contains("距结束"));
        assertFalse(list, list.contains("秒杀款真丝眼罩"));
        driver.run("tap 2.5折区");
        driver.settle(1);
        assertTrue(driver.texts().contains("秒杀款真丝眼罩"));
        driver.run("tap 2折区");
        driver.settle(1);

        driver.run("tap 秒杀款电动牙刷");
        driver.settle(1);
        assertEquals(TimeLimitSpikeDetailsActivity.class, driver.top().getClass());
        // The detail page shows 10 vouchers needed, a limit of 2 and a stock of 20, and the
        // numbers checked below follow from these.
        assertTrue(driver.texts(), driver.texts().contains("需秒杀券：10") && driver.texts().contains("限购：2    库存：20"));
        driver.run("tap tv_buy_now");
        driver.settle(1);
        assertEquals(SpikeOrderConfirActivity.class, driver.top().getClass());
        assertTrue(driver.texts(), driver.texts().contains("￥29.90") && driver.texts().contains("体育东路88号"));
        driver.run("tap tv_confirm_pay");
        assertTrue(driver.texts().contains("请输入支付密码"));
        driver.run("type pay_password 123456");
        driver.settle(1);
        assertEquals(PaySuccessActivity.class, driver.top().getClass());
        // The new order is a paid type 3 order. The balance goes 100.00 − 29.90 = 70.10, the
        // vouchers 100 − 10 = 90 and the stock 20 − 1 = 19, and the sold count becomes 6.
        JsonObject o = lastOrder();
        assertEquals(3, o.get("type").getAsInt());
        assertEquals(1, o.get("status").getAsInt());
        assertEquals("70.10", server.store.user("1").get("gold_horse").getAsString());
        assertEquals("90", server.store.user("1").get("kill_ticket").getAsString());
        assertEquals(19, goods("301").get("kill_num").getAsInt());
        assertEquals(6, goods("301").get("salenum").getAsInt());
    }

    // ---- the records ----

    @Test
    public void recordsConsignAFlashSaleOrderAndDeliverOrMarketTheSnatchedPieces() throws IOException {
        // Three seeded orders: 201 is a paid flash-sale order, 203 is of the same type but marked
        // shipped (status 2), and 202 is a limited buy of 2 pieces.
        paidOrder(201, 3, "301", "秒杀款电动牙刷", "29.90", 1);
        JsonObject shipped = paidOrder(203, 3, "304", "秒杀款真丝眼罩", "22.00", 1);
        shipped.addProperty("status", 2);
        JsonObject snatched = paidOrder(202, 2, "101", "限量款智能手环", "99.00", 2);
        logInAtServer();
        quietMain();
        driver.open(MainActivity.class).run("tap rb_mine");
        driver.run("tap 秒杀记录");
        driver.settle(1);
        assertEquals(SpikeRecordActivity.class, driver.top().getClass());
        assertTrue(driver.texts(), driver.texts().contains("秒杀款电动牙刷") && driver.texts().contains("待发货") && driver.texts().contains("待收货"));
        // Confirming receipt moves the shipped order to status 3, and its review button opens the
        // evaluation screen.
        driver.run("tap 确认收货");
        driver.settle(1);
        assertEquals(3, shipped.get("status").getAsInt());
        driver.run("tap 去评价");
        assertEquals(EvaluationActivity.class, driver.top().getClass());
        driver.run("back");
        driver.run("back");
        // Only the unshipped flash-sale order is offered for consignment. Applying marks it as
        // consigning and removes its button.
        driver.run("tap 我要寄卖");
        driver.settle(1);
        assertEquals(NeedConsignmActivity.class, driver.top().getClass());
        assertTrue(driver.texts(), driver.texts().contains("秒杀款电动牙刷") && driver.texts().contains("待寄卖") && !driver.texts().contains("真丝眼罩"));
        driver.run("tap 申请寄卖");
        driver.settle(1);
        assertEquals("申请寄卖成功", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.texts().contains("寄卖中") && !driver.texts().contains("申请寄卖"));
        driver.run("back");
        driver.run("tap 寄卖记录");
        driver.settle(1);
        assertEquals(ConsignmentRecordActivity.class, driver.top().getClass());
        String consigned = driver.texts();
        // The consignment records show the consign price together with both a consigning record
        // and a completed one.
        assertTrue(consigned, consigned.contains("寄卖价：59.00") && consigned.contains("寄卖中") && consigned.contains("寄卖成功"));
        driver.run("back");

        driver.run("tap 抢购记录");
        driver.settle(1);
        assertEquals(SnatchRecordActivity.class, driver.top().getClass());
        assertTrue(driver.texts(), driver.texts().contains("待确认") && driver.texts().contains("剩余:2"));
        // One of the 2 snatched pieces is taken off with tv_reduce and sent to the market, so used
        // becomes 1 and the market screen opens.
        driver.run("tap 出货到集市");
        assertEquals(RushOrderDeliverActivity.class, driver.top().getClass());
        driver.run("tap cb_select");
        driver.run("tap tv_reduce");
        driver.run("tap tv_settlement");
        driver.run("tap 确定");
        driver.settle(1);
        assertEquals(GoMarketActivity.class, driver.top().getClass());
        assertEquals(1, snatched.get("used").getAsInt());
        driver.run("back");
        driver.settle(1);
        // The remaining piece is sent for delivery. The record then turns confirmed with 0 left,
        // and the pending-delivery tab lists the piece as x1.
        driver.run("tap 发货申请");
        driver.run("tap cb_select");
        driver.run("tap tv_settlement");
        driver.run("tap 确定");
        driver.settle(1);
        assertEquals("申请发货成功", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.texts(), driver.texts().contains("已确认") && driver.texts().contains("剩余:0"));
        driver.run("tap 待发货");
        driver.settle(1);
        assertTrue(driver.texts(), driver.texts().contains("限量款智能手环") && driver.texts().contains("x1"));
        driver.run("tap 待收货"); // the seed's shipped delivery
        driver.settle(1);
        driver.run("tap 确认收货");
        driver.settle(1);
        // Confirming receipt sets the first delivery's status to 2. The store holds two
        // deliveries: the seeded one and the one just requested.
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.store.delivers.get(0).get("status").getAsInt());
        assertEquals(2, server.store.delivers.size());
    }

    // ---- the rules ----

    @Test
    public void soldOutGoodsStayClosedAndStockAndVouchersMustCoverTheOrder() throws IOException {
        // With 5 vouchers against the 10 needed, the order page warns both on opening and on pay,
        // and no flash-sale order is created.
        server.store.user("1").addProperty("kill_ticket", "5");
        toOrderPage();
        assertEquals(SpikeOrderConfirActivity.class, driver.top().getClass());
        assertEquals("秒杀券不足", ShadowToast.getTextOfLatestToast());
        driver.run("tap tv_confirm_pay");
        assertEquals("秒杀券不足", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store.orders.stream().filter(o -> o.has("type") && o.get("type").getAsInt() == 3).count());

        // With vouchers back at 100 but stock at 0, reopening the order page warns and disables
        // the pay button, and the list then refuses the goods as well.
        server.store.user("1").addProperty("kill_ticket", "100");
        goods("301").addProperty("kill_num", 0);
        driver.run("back");
        driver.run("tap tv_buy_now");
        driver.settle(1);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertFalse(driver.find("tv_confirm_pay", false).isEnabled());
        driver.run("back");
        driver.run("back");
        driver.settle(1);
        driver.run("tap 秒杀款电动牙刷"); // now sold out on the list too
        assertEquals("商品库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals(TimeLimitSpikeActivity.class, driver.top().getClass());
    }

    @Test
    public void aWrongPayPasswordLeavesTheOrderUnpaidUntilItIsPaidFromTheRecords() throws IOException {
        toOrderPage();
        driver.run("tap tv_confirm_pay");
        // A wrong password still creates the order, but leaves it unpaid as status 0 and leaves
        // the 100.00 balance untouched.
        driver.run("type pay_password 111111");
        driver.settle(1);
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(0, lastOrder().get("status").getAsInt());
        assertEquals("100.00", server.store.user("1").get("gold_horse").getAsString());

        // Paying the same order from the records marks it paid and takes 29.90, which leaves
        // 70.10.
        driver.open(SpikeRecordActivity.class).settle(1);
        driver.run("tap 去付款");
        driver.run("type pay_password 123456");
        driver.settle(1);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, lastOrder().get("status").getAsInt());
        assertEquals("70.10", server.store.user("1").get("gold_horse").getAsString());
    }

    @Test
    public void aBadTokenClearsTheUserAndAsksForALogIn() throws IOException {
        toOrderPage();
        // The server's token for user 1 no longer matches the one the app sends, so the payment
        // request is rejected.
        server.store.user("1").addProperty("token", "another-device");
        driver.run("tap tv_confirm_pay");
        assertEquals("令牌错误", ShadowToast.getTextOfLatestToast());
        // The rejection clears the saved openid and asks for a new log-in. Confirming opens the
        // login screen, and stock stays at 20 since nothing was bought.
        assertEquals("", SPUtils.getOpenid(RuntimeEnvironment.getApplication()));
        assertTrue(driver.texts().contains("您的账号登录认证已过期,请重新登录？"));
        driver.run("tap 确定");
        assertEquals(Login2Activity.class, driver.top().getClass());
        assertEquals(20, goods("301").get("kill_num").getAsInt());
    }
}
