/*
 * Drives the Mine screen's order lists as the logged-in seed user and checks the results against
 * the order rows in server.store. Each UI test opens the list through openOrders and checks status
 * codes through order(), which finds a row by id. The steps covered are paying again, cancelling,
 * receiving, tracking, reviewing and refunding. The codes the tests rely on are 0 unpaid, 1 paid
 * and awaiting shipping, 3 received, 4 reviewed, 6 refund asked and -1 cancelled. The rule tests
 * post to the order endpoints directly and check that an order in the wrong state, or of another
 * user, is refused and left as it was.
 */
package com.quatadex.app;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.quatadex.app.activity.LogisticsRecordActivity;
import com.quatadex.app.activity.MainActivity;
import com.quatadex.app.busvs.act.OrderPayCashierActivity;
import com.quatadex.app.busvs.act.RefundRecordActivity;
import com.quatadex.app.busvs.common.base.ViewPagerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Mall orders by state, logistics, reviews, refunds, and the rules they rest on. */
public class OrderListTest extends AppTest {

    /** Mine's order entry with this text, logged in. */
    private void openOrders(String entry) throws IOException {
        // The log-in has to come before the main screen opens, or the Mine tab would show the
        // logged-out state.
        logInAtServer();
        quietMain();
        driver.open(MainActivity.class).run("tap rb_mine");
        driver.run("tap " + entry);
        // The one-second wait lets the list's server request answer before the test reads the
        // screen.
        driver.run("wait 1");
    }

    private JsonObject order(String id) {
        // Returns null when no row has the id, and status() then throws, so a wrong id fails the
        // test there.
        for (JsonObject o : server.store.orders) if (o.get("id").getAsString().equals(id)) return o;
        return null;
    }

    private int status(String id) {
        return order(id).get("status").getAsInt();
    }

    // ---- the orders by state; pay again, cancel, confirm receipt ----

    @Test
    public void ordersShowByStateAndArePaidAgainCancelledAndReceived() throws IOException {
        openOrders("待付款");
        String shown = driver.texts();
        assertTrue(shown, shown.contains("东北五常大米 5kg") && shown.contains("¥ 119.80") && shown.contains("去付款"));
        assertFalse(shown, shown.contains("赣南脐橙"));
        // Paying again opens the cashier with type "1", main order M2026120101 and price 119.80,
        // the values the unpaid order listed.
        driver.run("tap 去付款");
        Activity cashier = driver.top();
        assertEquals(OrderPayCashierActivity.class, cashier.getClass());
        assertEquals("1", cashier.getIntent().getStringExtra("type"));
        assertEquals("M2026120101", cashier.getIntent().getStringExtra("main_order_no"));
        assertEquals("119.80", cashier.getIntent().getStringExtra("price"));
        driver.run("back"); // the cashier asks before the user leaves
        // Leaving the cashier takes a second tap to confirm, which returns to the list where the
        // same order is then cancelled.
        driver.run("tap 确定离开");
        driver.run("tap 取消订单");
        driver.run("tap 确定");
        // Order 101 goes from 0 to -1 once the cancel dialog is confirmed.
        assertEquals(-1, status("101"));
        driver.run("tap 待收货");
        driver.run("tap 确认收货");
        // Confirming receipt moves order 103 from shipped to 3 and toasts the success message.
        assertEquals(3, status("103"));
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
    }

    // ---- a shipped order's trace ----

    @Test
    public void aShippedOrderShowsItsCarrierAndTrace() throws IOException {
        openOrders("待收货");
        driver.run("tap 查看物流");
        driver.run("wait 1");
        assertEquals(LogisticsRecordActivity.class, driver.top().getClass());
        String shown = driver.texts();
        // The trace screen shows the carrier with its waybill number, the state, and both the
        // newest and the first trace line.
        assertTrue(shown, shown.contains("顺丰速运：SF1234567890") && shown.contains("在途中"));
        assertTrue(shown, shown.contains("快件已到达【广州天河集散中心】") && shown.contains("顺丰速运已收取快件"));
    }

    // ---- a review with stars, text and a picture ----

    @Test
    public void aReviewWithStarsTextAndPictureFinishesTheOrder() throws IOException {
        openOrders("待评价");
        driver.run("tap 去评价");
        driver.run("type et_content 牛奶很新鲜，孩子爱喝");
        ((ViewGroup) driver.find("rating_bar", false)).getChildAt(3).performClick();
        driver.run("tap iv_add_image");
        // The three-second wait lets the picked picture upload, so the review's pjimg holds an
        // uploaded path.
        driver.run("wait 3");
        driver.run("tap 发布");
        driver.run("wait 2");
        JsonObject review = order("104").getAsJsonObject("review");
        assertEquals(4, review.get("xingnum").getAsInt());
        assertEquals("2", review.get("goods_id").getAsString());
        // The picture path must come from the upload and not be left empty.
        assertTrue(review.toString(), review.get("pjimg").getAsString().contains("/static/upload_"));
        assertEquals(4, status("104"));
        // Once reviewed, order 104 leaves the to-review list, so its goods no longer show there.
        assertFalse(driver.texts(), driver.texts().contains("有机纯牛奶"));
    }

    // ---- asking a refund, a refusal's reasons, the refund record ----

    @Test
    public void aRefundIsAskedARefusalShowsItsReasonsAndRefundsAreListed() throws IOException {
        openOrders("待发货");
        driver.run("tap 申请售后");
        driver.run("type reason_edt 不想要了，还没发货");
        driver.run("tap submitapply_btn");
        driver.run("tap 确定");
        // Order 102 moves to 6, and the typed reason is saved as the refund's remarks.
        assertEquals(6, status("102"));
        assertEquals("不想要了，还没发货", order("102").getAsJsonObject("refund").get("remarks").getAsString());
        driver.run("tap 全部");
        driver.run("tap 退款拒绝(查看原因)");
        String shown = driver.texts();
        // A refused refund shows the refusal reason and the user's own reason.
        assertTrue(shown, shown.contains("杯盖漏水") && shown.contains("商品已使用，影响二次销售"));
        driver.run("tap title_right_img");
        assertEquals(ViewPagerActivity.class, driver.top().getClass());
        // The title-bar image opens the picture viewer at the first of two pictures.
        assertTrue(driver.texts(), driver.texts().contains("1/2"));
        driver.run("back");
        driver.run("back");
        // Three backs return from the viewer, the refusal screen and the order list to the Mine
        // tab, where 退款记录 is shown.
        driver.run("back");
        order("107").addProperty("freight", "5.00"); // held in its total
        driver.run("tap 退款记录");
        assertEquals(RefundRecordActivity.class, driver.top().getClass());
        shown = driver.texts();
        // The record lists order 107 with +89.00 returned to the balance.
        assertTrue(shown, shown.contains("订单ID107") && shown.contains("+89.00") && shown.contains("余额退回"));
    }

    // ---- rules ----

    @Test
    public void theRefundRecordOpensWithoutALogInAndListsNothing() {
        // The refund record is opened with no log-in, and an empty list must still show its
        // empty-state text.
        driver.open(RefundRecordActivity.class);
        driver.run("wait 1");
        assertTrue(driver.texts(), driver.texts().contains("暂无数据"));
    }

    @Test
    public void aReviewNeedsFiveCharactersAndStars() throws IOException {
        openOrders("待评价");
        driver.run("tap 去评价");
        driver.run("type et_content 不错");
        driver.run("tap 发布");
        // "不错" has two characters, under the five the review needs, so the text is refused first.
        assertEquals("亲！请多给点评价呗", ShadowToast.getTextOfLatestToast());
        driver.run("type et_content 牛奶很新鲜，孩子爱喝");
        driver.run("wait 3");
        driver.run("tap 发布");
        // Valid text with no star picked is refused next, and the order keeps status 3.
        assertEquals("亲！评分不能为空哟", ShadowToast.getTextOfLatestToast());
        assertEquals(3, status("104"));
        ((ViewGroup) driver.find("rating_bar", false)).getChildAt(4).performClick();
        driver.run("wait 3");
        driver.run("tap 发布"); // without a picture the review goes straight to the server
        driver.run("wait 2");
        // Child 4 is the fifth star, so the stored review has xingnum 5 and the order moves to 4.
        assertEquals(5, order("104").getAsJsonObject("review").get("xingnum").getAsInt());
        assertEquals(4, status("104"));
    }

    @Test
    public void eachStepOnlyTakesAnOrderOfTheUserInTheStateItNeeds() throws IOException {
        // Each call names an order in the wrong state for that step: cancelling paid 102,
        // receiving unpaid 101, reviewing 103 before receipt and refunding unpaid 101.
        assertEquals("该订单不能取消", post("order/cancel", "mid=1&orderid=102").get("msg").getAsString());
        assertEquals("该订单还未发货", post("order/receipt", "mid=1&orderid=101").get("msg").getAsString());
        assertEquals("该订单不能评价", post("goldsliderlist/goodspj", "uid=1&orderid=103&goodsid=6&xingnum=5&content=很好很好很好&pjimg=").get("msg").getAsString());
        assertEquals("该订单不能申请退款", post("order/applyforrefundbyorderid", "user_id=1&order_id=101&remarks=不要了").get("msg").getAsString());
        // User 2 asking to cancel user 1's order is told it does not exist.
        assertEquals("订单不存在", post("order/cancel", "mid=2&orderid=101").get("msg").getAsString());
        // The refused calls leave 101 at 0 and 102 at 1.
        assertEquals(0, status("101"));
        assertEquals(1, status("102"));
        // An order not yet shipped has no trace, which is reported under "message" and not "msg".
        assertEquals("暂无物流信息", post("center/express", "orderid=102").get("message").getAsString());
    }

}
