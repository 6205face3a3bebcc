/*
 * Places orders through the UI, checks the rows, stock and cart the server keeps, and checks the
 * extras the cashier opens with. Each test starts with the order list emptied. openGoods logs in
 * and opens a goods page from the home screen, and submit() confirms the order and returns the
 * cashier's intent extras. The tests cover buying now, buying from the cart, limited buys, group
 * buys and the purchase tip on another user's home screen, plus the rules that stop an order: the
 * purchase limit, too little stock, a missing address and a group that has already filled. Stock
 * checks rely on each order taking its quantity from package_stock.
 */
package com.quatadex.app;

import android.os.Bundle;

import com.google.gson.JsonObject;
import com.quatadex.app.activity.LimitedBuyingActivity;
import com.quatadex.app.activity.MainActivity;
import com.quatadex.app.activity.OrderDetailsActivity;
import com.quatadex.app.busvs.act.BsGoodsDetailsActivity;
import com.quatadex.app.busvs.act.OrderPayCashierActivity;
import com.quatadex.app.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Confirming an order from a goods page or the cart, and group buys, and the rules they rest on. */
public class OrderTest extends AppTest {

    /** These tests start from a user who has ordered nothing yet (the data file holds the order list's orders). */
    @Before
    public void noOrdersYet() {
        // With the list empty, each order a test places is at index 0, and the limit check counts
        // only the orders a test adds.
        server.store.orders.clear();
    }

    private void openGoods(String title) throws IOException {
        quietMain();
        logInAtServer();
        driver.open(MainActivity.class).settle(1);
        // Swipes at most five times, stopping as soon as the title is on screen, and the tap after
        // it fails if the goods never appeared.
        for (int i = 0; i < 5 && driver.find(title, true) == null; i++) driver.run("swipe up");
        driver.run("tap " + title);
        assertEquals(BsGoodsDetailsActivity.class, driver.top().getClass());
    }

    private void assertShows(String... texts) {
        String shown = driver.texts();
        for (String t : texts) assertTrue(t + " in " + shown, shown.contains(t));
    }

    /** Submits the order on the confirmation screen; the cashier opens with the server's order number. */
    private Bundle submit() {
        driver.run("tap tv_confirm_pay");
        // 确定 answers the confirmation dialog, and without it no order is sent.
        driver.run("tap 确定");
        driver.settle(1);
        assertEquals(OrderPayCashierActivity.class, driver.top().getClass());
        return driver.top().getIntent().getExtras();
    }

    private static String str(JsonObject o, String key) {
        // A missing key gives "", so a missing field fails an equality check with a clear message
        // and does not throw.
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    /** The purchase tip: once one user has ordered, another user's main screen tells of it. */
    @Test
    public void anotherUsersOrderShowsAsThePurchaseTip() throws IOException {
        openGoods("东北五常大米 5kg");
        driver.run("tap 立即购买");
        submit();
        // The copy takes user 1's fields under a new id and phone, and switching the stored openid
        // to "3" makes the app act as that user.
        JsonObject other = server.store.user("1").deepCopy();
        other.addProperty("id", "3");
        other.addProperty("phone", "13900002222");
        server.store.users.add(other);
        SPUtils.setOpenid(RuntimeEnvironment.getApplication(), "3");
        driver.open(MainActivity.class).settle(1);
        // The tip masks user 1's phone 13800000001 as 138****0001.
        assertShows("温馨提示", "138****0001 刚刚购买了 东北五常大米 5kg");
    }

    // ---- confirming an order from a goods page or the cart ----

    @Test
    public void goodsBoughtNowBecomeAnUnpaidOrderAtTheDefaultAddress() throws IOException {
        openGoods("东北五常大米 5kg");
        // One add raises the quantity from 1 to 2, so the screen shows x 2 and 2 × 79.00 =
        // ￥158.00.
        driver.run("tap shop_list_item_add");
        driver.run("tap 立即购买");
        assertEquals(OrderDetailsActivity.class, driver.top().getClass());
        assertShows("张三", "13800000001", "广东省广州市天河区体育东路88号", "东北五常大米 5kg", "数量：x 2", "￥158.00", "提交订单");
        driver.run("type et_remarks 请尽快发货");
        Bundle pay = submit();

        assertEquals(1, server.store.orders.size());
        JsonObject o = server.store.orders.get(0);
        // The cashier's order number and the stored row's must agree, or paying would not find the
        // order.
        assertEquals(str(o, "main_order_no"), pay.getString("main_order_no"));
        assertEquals("158.00", pay.getString("price"));
        assertEquals("1", pay.getString("type"));
        // The row stores total as "158.0", while the cashier's price extra is "158.00".
        for (String[] kv : new String[][]{{"mid", "1"}, {"phone", "13800000001"}, {"goods_id", "1"}, {"goods_title", "东北五常大米 5kg"},
                {"number", "2"}, {"total", "158.0"}, {"remark", "请尽快发货"}, {"username", "张三"}, {"type", "1"}, {"status", "0"}}) {
            assertEquals(kv[0], kv[1], str(o, kv[0]));
        }
        // Package stock falls by the 2 ordered, to 118.
        assertEquals(118, server.store.goodsById("1").get("package_stock").getAsInt());
    }

    @Test
    public void theCartsChosenLinesBecomeOrdersUnderOneNumberAndLeaveTheCart() throws IOException {
        cartLine(1, "1", "1", 2, "");
        cartLine(2, "1", "5", 1, "");
        JsonObject others = cartLine(3, "2", "2", 1, "");
        quietMain();
        logInAtServer();
        driver.open(MainActivity.class).run("tap rb_shopping_cart");
        driver.run("tap frg_selc_all");
        driver.run("tap frg_sub_shop");
        assertEquals(OrderDetailsActivity.class, driver.top().getClass());
        // The sum shown is 2 × 79.00 plus goods 5 plus 5.00, which comes to ￥262.00.
        assertShows("东北五常大米 5kg", "不锈钢保温杯 500ml", "价格：79.00", "数量：x 2", "5.00", "￥262.00");
        driver.run("type et_remarks 周末送");
        Bundle pay = submit();

        List<JsonObject> orders = server.store.orders;
        assertEquals(2, orders.size());
        // The two lines become two orders under one main order number, and that number is what the
        // cashier pays.
        assertEquals(pay.getString("main_order_no"), str(orders.get(0), "main_order_no"));
        assertEquals(pay.getString("main_order_no"), str(orders.get(1), "main_order_no"));
        assertEquals("262.00", pay.getString("price"));
        assertEquals("周末送", str(orders.get(0), "remark"));
        // The ordered lines leave the cart and the third line stays.
        assertEquals(1, server.store.cart.size());
        assertTrue(server.store.cart.contains(others));
        assertEquals(118, server.store.goodsById("1").get("package_stock").getAsInt());
        // Each ordered quantity is taken from its own goods' stock: goods 1 drops by 2 and goods 5
        // by 1.
        assertEquals(63, server.store.goodsById("5").get("package_stock").getAsInt());
    }

    @Test
    public void aLimitedBuyGoodsIsOrderedAtItsRushPriceAndAsksForThePayPassword() throws IOException {
        logInAtServer();
        driver.open(LimitedBuyingActivity.class);
        driver.run("tap 限量款智能手环");
        driver.run("tap tv_buy_now");
        driver.run("tap btn_add");
        driver.run("tap tv_confirm");
        assertEquals(OrderDetailsActivity.class, driver.top().getClass());
        assertShows("限量款智能手环", "数量：x 2", "￥198.00");
        driver.run("tap tv_confirm_pay");
        driver.run("tap 确定");
        // A limited-buy order goes straight to the pay-password dialog instead of the cashier.
        assertNotNull(driver.topDialog()); // the pay password
        JsonObject o = server.store.orders.get(0);
        assertEquals("2", str(o, "type"));
        // The order is stored as type "2" at the rush price 99.0, and 2 × 99 = 198.00 on screen.
        // Stock drops by 2 to 28.
        assertEquals("99.0", str(o, "price"));
        assertEquals(28, server.store.goodsById("101").get("package_stock").getAsInt());
    }

    @Test
    public void theLimitAndTheStockCloseTheConfirmationAndAnAddressIsNeeded() throws IOException {
        // An earlier paid order for 4 units of goods 1 counts toward the purchase limit.
        JsonObject earlier = new JsonObject();
        earlier.addProperty("mid", "1");
        earlier.addProperty("goods_id", "1");
        earlier.addProperty("number", 4);
        earlier.addProperty("status", 1);
        server.store.orders.add(earlier);
        openGoods("东北五常大米 5kg");
        driver.run("tap shop_list_item_add");
        driver.run("tap 立即购买");
        // 4 already bought plus 2 goes over the limit, so the goods page stays open with a toast.
        assertEquals("东北五常大米 5kg限购数量已达到", ShadowToast.getTextOfLatestToast());
        assertEquals(BsGoodsDetailsActivity.class, driver.top().getClass());

        server.store.addresses.clear();
        // Back to 1 unit, 4 + 1 passes the limit. With the addresses cleared, the confirmation
        // shows a prompt for one instead.
        driver.run("tap shop_list_item_sub");
        driver.run("tap 立即购买");
        assertShows("请选择收货地址");
        driver.run("tap tv_confirm_pay");
        assertEquals("收货地址不能为空", ShadowToast.getTextOfLatestToast());
        // Submitting with no address is refused, so only the earlier order is stored.
        assertEquals(1, server.store.orders.size());

        driver.run("back");
        driver.run("back");
        cartLine(1, "1", "7", 2, "");
        // Stock is cut to 1 while the cart line asks for 2, so going to the confirmation is
        // refused and the main screen stays on top.
        server.store.goodsById("7").addProperty("package_stock", 1);
        driver.run("tap rb_shopping_cart");
        driver.run("tap frg_selc_all");
        driver.run("tap frg_sub_shop");
        assertEquals("快充移动电源 10000mAh库存不足,不能购买", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class, driver.top().getClass());
    }

    // ---- group buys ----

    @Test
    public void aGroupIsJoinedAtTheGroupPriceAndFillsUp() throws IOException {
        openGoods("纯棉四件套");
        driver.run("tap pingtuan_layout");
        driver.run("tap 去拼团");
        driver.run("tap 参与拼单");
        assertEquals(OrderDetailsActivity.class, driver.top().getClass());
        // Joining the seed group charges the group price ￥269.10.
        assertShows("纯棉四件套", "￥269.10");
        Bundle pay = submit();

        JsonObject o = server.store.orders.get(0);
        assertEquals(str(o, "main_order_no"), pay.getString("main_order_no"));
        // A group order is type "5", unpaid, and its assemid points to group 1.
        assertEquals("5", str(o, "type"));
        assertEquals("0", str(o, "status"));
        assertEquals("1", str(o, "assemid"));
        // Index 3 is the new member row after the seed's three groups. Its pid "1" links it to the
        // leader row at index 0.
        JsonObject leader = server.store.assembles.get(0), me = server.store.assembles.get(3);
        assertEquals("1", str(me, "uid"));
        assertEquals("1", str(me, "pid"));
        // Joining takes the leader's last wanted place, so count drops to 0 and stutic becomes 1.
        // Stock drops by 1 to 34.
        assertEquals(0, leader.get("count").getAsInt());
        assertEquals(1, leader.get("stutic").getAsInt());
        assertEquals(34, server.store.goodsById("4").get("package_stock").getAsInt());
    }

    @Test
    public void aPaidGroupOrderIsSharedWithTheCountItStillWantsAndItsAmountCountsTheFreightOnce() throws IOException {
        server.store.goodsById("4").addProperty("freight_price", "6.50");
        // A 500.00 balance lets the group order be paid with the pay password.
        server.store.user("1").addProperty("gold_horse", "500.00");
        openGoods("纯棉四件套");
        driver.run("tap 拼团购买");
        submit();
        driver.run("tap 确认支付");
        driver.run("type pay_password 123456");
        driver.run("tap btn_view_order");
        driver.run("wait 1");
        // The amount counts the 6.50 freight once: 269.10 + 6.50 = 275.6. Counting it twice would
        // give 282.1.
        assertShows("待分享", "275.6");
        assertFalse(driver.texts(), driver.texts().contains("282.1"));
        driver.run("tap 分享");
        // The share panel tells how many are still wanted and offers the four share targets.
        assertShows("还差\n2\n人成团", "微信好友", "朋友圈", "QQ好友", "QQ空间");
        // Sharing to 朋友圈 gives up at once in the test and toasts the cancel message.
        assertTrue(driver.run("tap 朋友圈").contains("toast: 分享取消"));
    }

    @Test
    public void aStartedGroupWantsTwoMoreAndAGroupFilledMeanwhileRefusesTheOrder() throws IOException {
        openGoods("纯棉四件套");
        driver.run("tap 拼团购买");
        assertShows("￥269.10");
        submit();
        JsonObject mine = server.store.assembles.get(3);
        assertEquals("1", str(mine, "uid"));
        // A started group has pid "-1" and wants 2 more members. The order's assemid is that new
        // group's id.
        assertEquals("-1", str(mine, "pid"));
        assertEquals(2, mine.get("count").getAsInt());
        assertEquals(str(mine, "id"), str(server.store.orders.get(0), "assemid"));

        openGoods("纯棉四件套");
        driver.run("tap pingtuan_layout");
        driver.run("tap 去拼团");
        driver.run("tap 参与拼单");
        // The group fills after the confirmation opened but before submitting, so the server
        // refuses the order.
        server.store.assembles.get(0).addProperty("stutic", 1);
        driver.run("tap tv_confirm_pay");
        driver.run("tap 确定");
        assertEquals("该拼团已结束,不能购买", ShadowToast.getTextOfLatestToast());
        assertEquals(OrderDetailsActivity.class, driver.top().getClass());
        // Only the order for the started group is stored, and the confirmation screen stays open.
        assertEquals(1, server.store.orders.size());
    }
}
