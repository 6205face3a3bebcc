/*
 * Walks a user through the app's limited-buy screens against the test server. Each test opens
 * screens, taps views by their text or id, and checks the shown texts, toasts, the top activity
 * and the extras passed on to the next screen. The driver and server come from AppTest. Tests that
 * buy log in at the server first. One test seeds the server's order store before opening the list,
 * so the remaining allowance shown on each goods reflects those orders.
 */
package com.quatadex.app;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatadex.app.activity.LimitedBuyingActivity;
import com.quatadex.app.activity.Login2Activity;
import com.quatadex.app.activity.MainActivity;
import com.quatadex.app.activity.OrderDetailsActivity;
import com.quatadex.app.activity.ProductDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Limited-buy goods (the list, their details, buying them) and the purchase limit they rest on. */
public class LimitedBuyTest extends AppTest {

    @Test
    public void aLimitedBuyGoodsIsChosenFromTheHomeMenuAndBought() throws Exception {
        // The log-in comes before any screen opens, so confirming a purchase reaches the order
        // screen. Without it the app goes to Login2Activity, as the third test shows.
        logInAtServer();
        quietMain();
        driver.open(MainActivity.class).settle(1);
        driver.run("tap 限量抢购");
        driver.settle(1);
        assertEquals(LimitedBuyingActivity.class, driver.top().getClass());
        String list = driver.texts();
        // One list holds goods in stock and a sold-out one, so this single check covers the price,
        // the stock and the sold-out label.
        assertTrue(list, list.contains("限量款智能手环") && list.contains("¥ 99.00") && list.contains("库存30件") && list.contains("已售罄"));

        driver.run("tap 限量款智能手环");
        driver.settle(1);
        assertEquals(ProductDetailsActivity.class, driver.top().getClass());
        String details = driver.texts();
        assertTrue(details, details.contains("￥99.00") && details.contains("限购：2"));
        WebView web = (WebView) driver.find("wb_view", false);
        // The description is read from the Robolectric shadow's last loadDataWithBaseURL call,
        // because the page body goes into the WebView as HTML data and not as views that texts()
        // would list.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("心率血氧监测"));

        driver.run("tap tv_buy_now");
        driver.run("tap btn_add");
        // After one tap of add, the quantity field reads 2, which matches the 限购：2 shown on the
        // details.
        assertEquals("2", ((EditText) driver.find("et_number", false)).getText().toString());
        driver.run("type et_number 1");
        // With the quantity at 1, the total shows one unit's price, ￥99.00.
        assertEquals("￥99.00", ((TextView) driver.find("tv_account", false)).getText().toString());
        // Set back to 2, so the order screen should receive quantity 2.
        driver.run("type et_number 2");
        driver.run("tap tv_confirm");
        driver.settle(1);
        assertEquals(OrderDetailsActivity.class, driver.top().getClass());
        // The order screen gets goods id, quantity and order type inside one bundle extra under
        // the key "bundle".
        Bundle order = driver.top().getIntent().getBundleExtra("bundle");
        assertEquals("101", order.getString("mGoodId"));
        assertEquals(2, order.getInt("quantity"));
        // The test expects orderType "2" for orders started from a limited-buy details screen.
        assertEquals("2", order.getString("orderType"));
    }

    @Test
    public void theLimitCountsWhatTheUserHasAlreadyOrdered() throws Exception {
        logInAtServer();
        // These orders carry only mid, goods_id and number. Goods 101 is the 智能手环, whose limit was
        // 2 in the first test, so one earlier order by mid "1" should leave 限购：1.
        order("1", "101", 1);
        order("1", "102", 1);
        // Three units were ordered under mid "2", yet a goods below still shows 限购：3, so orders of
        // another mid are not subtracted.
        order("2", "103", 3);
        driver.open(LimitedBuyingActivity.class);
        driver.run("tap 限量款智能手环");
        driver.settle(1);
        assertTrue(driver.texts().contains("限购：1"));
        driver.run("back");
        driver.run("tap 限量装坚果礼盒");
        driver.settle(1);
        assertTrue(driver.texts().contains("限购：0"));
        // With nothing left to buy, buy-now only raises a toast and opens no quantity dialog.
        driver.run("tap tv_buy_now");
        assertEquals("您限购数量已满", ShadowToast.getTextOfLatestToast());
        assertNull(driver.topDialog());
        driver.run("back");
        driver.run("tap 限量版陶瓷茶具套装");
        driver.settle(1);
        assertTrue(driver.texts().contains("限购：3"));
    }

    @Test
    public void soldOutGoodsDoNotOpenAndBuyingNeedsALogIn() {
        // No log-in in this test, so confirming a purchase must divert to the log-in screen.
        driver.open(LimitedBuyingActivity.class);
        driver.run("tap 限量款机械键盘");
        // A sold-out goods is refused at the list with a toast and stays on LimitedBuyingActivity
        // instead of opening its details.
        assertEquals("商品库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals(LimitedBuyingActivity.class, driver.top().getClass());

        driver.run("tap 限量装坚果礼盒");
        driver.settle(1);
        driver.run("tap tv_buy_now");
        driver.run("tap tv_confirm");
        driver.settle(1);
        assertEquals(Login2Activity.class, driver.top().getClass());
    }

    @Test
    public void searchListsOnlyMatchingTitles() {
        driver.open(LimitedBuyingActivity.class);
        search("坚果");
        String texts = driver.texts();
        assertTrue(texts, texts.contains("限量装坚果礼盒"));
        assertFalse(texts, texts.contains("限量款智能手环"));
        search("手机壳");
        // A keyword that matches no title makes the list show its empty text.
        assertTrue(driver.texts().contains("暂无数据"));
    }

    private void search(String keyword) {
        // Typing alone runs no search. The search starts only when the field's editor action fires
        // with IME_ACTION_SEARCH, which the next line calls directly.
        driver.run("type et_search " + keyword);
        ((EditText) driver.find("et_search", false)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        driver.settle(1);
    }

    private void order(String mid, String goodsId, int number) {
        JsonObject o = new JsonObject();
        o.addProperty("mid", mid);
        o.addProperty("goods_id", goodsId);
        o.addProperty("number", number);
        // Appends straight to the server's order list, so the order is visible to the next request
        // with no UI step.
        server.store.orders.add(o);
    }
}
