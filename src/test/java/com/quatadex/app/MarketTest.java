/*
 * Drives the resale market end to end. User 2 lists goods it holds, and user 1 buys a listing and
 * pays from its gold_horse balance. The seller then ships, and the buyer confirms receipt. logIn
 * stores the server's mid and token as the app's own log-in would, so the test switches users just
 * by logging in again and opening the next screen. listed creates a listing by posting straight to
 * the server. toasts checks the driver's output for a shown toast, and market reads listing rows
 * from the server store.
 */
package com.quatadex.app;

import com.google.gson.JsonObject;
import com.quatadex.app.activity.MainActivity;
import com.quatadex.app.activity.PaySuccessActivity;
import com.quatadex.app.busvs.horsefair.act.MarketMyGoodsActivity;
import com.quatadex.app.busvs.horsefair.act.MyBoughtActivity;
import com.quatadex.app.busvs.horsefair.act.MySellOutGoodsActivity;
import com.quatadex.app.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Goods to market behind the agreement, my goods, what I sold and bought, and buying on the market, and their rules. */
public class MarketTest extends AppTest {

    /** Logs this seed user in at the server and stores the answer as the log-in screen does. */
    private void logIn(String mobile) throws IOException {
        // The server's answer gives the mid and token. Storing them is what makes the app's later
        // requests speak for this user.
        JsonObject data = serverLogin(mobile, PWD).getAsJsonObject("data");
        SPUtils.setOpenid(RuntimeEnvironment.getApplication(), data.get("mid").getAsString());
        SPUtils.setToken(RuntimeEnvironment.getApplication(), data.get("token").getAsString());
    }

    private void toasts(String action, String toast) {
        // The driver returns a text log of what the action caused, and a toast appears in it as
        // "toast: " followed by its text.
        String out = driver.run(action);
        assertTrue(out, out.contains("toast: " + toast));
    }

    private JsonObject market(int index) {
        return server.store.market.get(index);
    }

    /** User 2 lists num pieces of the seeded rice cooker (held row 4) at a price, as 出货到集市 does; gives the listing. */
    private JsonObject listed(int num, String price) throws IOException {
        // Lists from the held row with id 4. create_shop appends the listing, so the last market
        // row is the new one.
        post("market/create_shop", "id=4&mid=2&num=" + num + "&price=" + price);
        return market(server.store.market.size() - 1);
    }

    @Test
    public void theSellerListsHeldGoodsOnlyAfterAcceptingTheAgreement() throws IOException {
        quietMain();
        logIn("13800000002");
        driver.open(MainActivity.class).run("tap 暂不认证");
        driver.run("tap 确认");
        driver.run("tap rb_mine");
        driver.run("swipe up");
        driver.run("tap 去赶集");
        String held = driver.texts();
        assertTrue(held, held.contains("智能电饭煲 4L") && held.contains("蓝牙音箱") && held.contains("库存3"));
        driver.run("tap 出货到集市");
        // The quantity starts at the 3 held. One minus leaves 2 to list, and the held row keeps 1.
        driver.run("tap shop_list_item_sub");
        driver.run("type price_tv 88");
        int rows = server.store.market.size();
        toasts("tap btn_send_goods", "请勾选转卖协议");
        // Without the agreement ticked the request is refused and no market row is added.
        assertEquals(rows, server.store.market.size());
        driver.run("tap checkbox");
        toasts("tap btn_send_goods", "上架成功");
        JsonObject listing = market(rows);
        assertEquals("2", listing.get("mid").getAsString());
        // The price of 88 is stored with two decimals.
        assertEquals("88.00", listing.get("goods_price").getAsString());
        assertEquals(2, listing.get("package_stock").getAsInt());
        assertEquals(1, market(3).get("count").getAsInt());
        assertTrue(driver.texts().contains("库存1"));
    }

    @Test
    public void anotherUserBuysAndPaysTheSellerShipsAndTheBuyerConfirms() throws IOException {
        quietMain();
        JsonObject listing = listed(2, "40");
        logIn(MOBILE);
        driver.open(MainActivity.class).run("tap grouping_relayout_more");
        driver.run("tap 智能电饭煲 4L");
        driver.run("tap 李四");
        driver.run("tap buy_btn");
        assertTrue(driver.texts().contains("体育东路88号"));
        // One plus raises the quantity to 2, so the order totals 2 × 40.00 = 80.00.
        driver.run("tap shop_list_item_add");
        driver.run("tap buy_lj_tv");
        driver.run("tap 确定");
        assertTrue(driver.texts().contains("￥80.00"));
        // The listing's stock drops to 0 when the order is placed, before it is paid.
        assertEquals(0, listing.get("package_stock").getAsInt());
        driver.run("tap btn_confirm_recharge");
        toasts("type pay_password 111111", "支付密码错误");
        driver.run("tap btn_confirm_recharge");
        driver.run("type pay_password 123456");
        assertEquals(PaySuccessActivity.class, driver.top().getClass());
        // Paying takes the 80.00 from the buyer's balance, leaving 20.00. The order's status
        // becomes 1.
        assertEquals("20.00", server.store.user("1").get("gold_horse").getAsString());
        JsonObject order = server.store.marketOrders.get(0);
        assertEquals(1, order.get("status").getAsInt());

        logIn("13800000002");
        driver.open(MySellOutGoodsActivity.class);
        assertTrue(driver.texts().contains("待发货"));
        driver.run("tap 发货");
        // Shipping needs a tracking number, and shipping sets the order to status 2.
        toasts("tap 提交", "快递单号不能为空");
        driver.run("type edt_content SF1234567890");
        toasts("tap 提交", "发货成功");
        assertEquals(2, order.get("status").getAsInt());

        logIn(MOBILE);
        driver.open(MyBoughtActivity.class);
        assertTrue(driver.texts().contains("已发货"));
        driver.run("tap 确认收货");
        toasts("tap 确定", "确认收货成功");
        // Confirming receipt sets status 3 and leaves the seller's balance at 130.00. The buyer's
        // list then shows the order as done.
        assertEquals(3, order.get("status").getAsInt());
        assertEquals("130.00", server.store.user("2").get("gold_horse").getAsString());
        assertTrue(driver.texts().contains("已完成"));
    }

    @Test
    public void noMoreThanTheCountIsSoldAnUnpaidOrderIsPaidAgainAndAnUnshippedOneRefunded() throws IOException {
        JsonObject listing = listed(1, "30");
        String buy = "market_order/buy?id=" + listing.get("id").getAsString() + "&mid=1&address_id=1&num=";
        // Asking for 2 of the single listed piece is refused, and the stock stays 1.
        assertEquals("库存不足", post(buy + "2", "").get("msg").getAsString());
        assertEquals(1, listing.get("package_stock").getAsInt());
        assertEquals(2, post(buy + "1", "").getAsJsonObject("data").get("type").getAsInt());
        // Once the last piece is ordered, a further buy finds the listing taken off.
        assertEquals("该商品已下架", post(buy + "1", "").get("msg").getAsString());

        logIn(MOBILE);
        driver.open(MyBoughtActivity.class);
        assertTrue(driver.texts().contains("未付款"));
        // The unpaid order from the post above is paid from the bought list. That takes 30.00 and
        // leaves 70.00.
        driver.run("tap 去付款");
        driver.run("tap btn_confirm_recharge");
        driver.run("type pay_password 123456");
        assertEquals(PaySuccessActivity.class, driver.top().getClass());
        assertEquals("70.00", server.store.user("1").get("gold_horse").getAsString());
        // A refund needs a reason text. The refund returns the 30.00, bringing the balance back to
        // 100.00, and puts the piece back on the listing.
        String refund = "market_order/refund?id=1&mid=1&refund_content=";
        assertEquals("申请内容不能为空", post(refund, "").get("msg").getAsString());
        assertEquals("退款成功", post(refund + "x", "").get("msg").getAsString());
        assertEquals("100.00", server.store.user("1").get("gold_horse").getAsString());
        assertEquals(1, listing.get("package_stock").getAsInt());
    }

    @Test
    public void theSellerTakesGoodsOffPutsThemBackAndGivesThemBack() throws IOException {
        JsonObject listing = listed(2, "88");
        logIn("13800000002");
        driver.open(MarketMyGoodsActivity.class);
        driver.run("tap 下架");
        toasts("tap 确定", "下架成功");
        // Taking the listing off sets its status to 0, and a market search no longer finds it.
        assertEquals(0, listing.get("status").getAsInt());
        assertFalse(post("market/index", "key=" + URLEncoder.encode("智能", "UTF-8")).toString().contains("智能电饭煲"));
        driver.run("tap 未上架");
        driver.run("tap 上架");
        toasts("tap 确定", "上架成功");
        assertEquals(1, listing.get("status").getAsInt());
        driver.run("tap 已上架");
        driver.run("tap 还原");
        toasts("tap 确定", "还原成功");
        // Giving the listing back returns its 2 pieces to the held row: 1 + 2 = 3. The seller's
        // goods list is then empty.
        assertEquals(3, market(3).get("count").getAsInt());
        assertTrue(driver.texts().contains("暂无商品数据"));
    }
}
