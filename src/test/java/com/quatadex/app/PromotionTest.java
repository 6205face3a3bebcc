/*
 * Drives the app with the test driver's text commands against the test server, and checks what the
 * outside-goods screens and the donation flow show and store. Each test reaches its screen in one
 * of two ways: by tapping a home-menu label through openFromHomeMenu, or by opening an activity
 * directly. It then reads the joined screen texts or a command's output, and assertInOrder
 * compares positions within that text. The donation tests read and change server.store and
 * server.log, and the @Before step clears the success screen's static instance before every test.
 */
package com.quatadex.app;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.quatadex.app.activity.ConsumerDetailsActivity;
import com.quatadex.app.activity.JdHomeActivity;
import com.quatadex.app.activity.MainActivity;
import com.quatadex.app.activity.PaySuccessActivity;
import com.quatadex.app.activity.TaoBaoHomeActivity;
import com.quatadex.app.activity.TaoBaoYhListActivity;
import com.quatadex.app.busvs.act.OrderWelfarePayCashierActivity;
import com.quatadex.app.busvs.act.PublicWelfareActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Taobao and JD goods (categories, sorting, search, paging, their outside links) and public-welfare donations, and the rules they rest on. */
public class PromotionTest extends AppTest {

    /** The success screen an earlier test left open would keep the cashier from opening another. */
    @Before
    public void noSuccessScreenOpen() {
        PaySuccessActivity.instance = null;
    }

    /**
     * Opens the main screen and taps the given home-menu label. The settle after each step lets
     * the screen and its loads finish before the caller reads the texts.
     */
    private void openFromHomeMenu(String menu) {
        quietMain();
        driver.open(MainActivity.class).settle(1);
        driver.run("tap " + menu);
        driver.settle(2);
    }

    /**
     * Passes only if every title occurs and each title's first occurrence comes before the next
     * one's. A missing later title gives -1 and fails the comparison. For titles A, B, C it checks
     * A<B and then B<C, and it uses the whole text as the failure message.
     */
    private static void assertInOrder(String texts, String... titles) {
        for (int i = 1; i < titles.length; i++) {
            assertTrue(texts, texts.indexOf(titles[i - 1]) >= 0 && texts.indexOf(titles[i - 1]) < texts.indexOf(titles[i]));
        }
    }

    @Test
    public void taobaoGoodsAreChosenByCategoryAndSortAndOpenTheirCouponLinkAsJdGoodsDo() {
        openFromHomeMenu("淘宝");
        assertEquals(TaoBaoHomeActivity.class, driver.top().getClass());
        String texts = driver.texts();
        // The category strip shows, and so do the default category's goods, while goods of other
        // categories stay out of the list.
        assertTrue(texts, texts.contains("食品饮料") && texts.contains("数码") && !texts.contains("京东自营"));
        assertInOrder(texts, "挂耳咖啡 30包", "坚果礼盒 1.5kg", "手撕面包 1kg整箱");
        assertFalse(texts, texts.contains("纯牛奶") || texts.contains("快充数据线"));

        // Sorting by price reorders the same three goods. Tapping a goods prints its coupon
        // address, which is built from its item id.
        driver.run("tap 价格");
        assertInOrder(driver.texts(), "手撕面包 1kg整箱", "挂耳咖啡 30包", "坚果礼盒 1.5kg");
        assertTrue(driver.run("tap 坚果礼盒").contains("https://uland.taobao.example/coupon/edetail?itemId=610001"));

        // The other store's screen opens from here, and its goods open their product address in
        // the same way.
        driver.run("tap 京东");
        driver.settle(1);
        assertEquals(JdHomeActivity.class, driver.top().getClass());
        assertTrue(driver.texts().contains("东北大米 5kg"));
        assertTrue(driver.run("tap 东北大米").contains("https://item.jd.example/product/100001"));
    }

    @Test
    public void jdTabsSortTheHotFilterAndSearchChooseTheGoodsAndAnEmptySearchAsksNothing() {
        driver.open(JdHomeActivity.class).settle(2);
        driver.run("tap 数码");
        assertInOrder(driver.texts(), "机械键盘 青轴", "移动硬盘 1TB");
        // The default tab reverses the category's order, and the filter keeps only the keyboard.
        driver.run("tap 综合");
        assertInOrder(driver.texts(), "移动硬盘 1TB", "机械键盘 青轴");
        driver.run("tap 筛选");
        assertTrue(driver.texts().contains("机械键盘 青轴"));
        assertFalse(driver.texts().contains("移动硬盘 1TB"));

        // An empty search must send no request, so the request log's size is taken before the
        // search and compared after it.
        int asked = server.log.size();
        driver.run("enter et_search");
        assertEquals(asked, server.log.size());
        driver.run("type et_search 牙膏");
        driver.run("enter et_search");
        assertTrue(driver.texts().contains("牙膏 120g×3"));
        assertFalse(driver.texts().contains("机械键盘 青轴"));
        // A search that matches nothing shows the empty-list label.
        driver.run("type et_search 洗发水");
        driver.run("enter et_search");
        assertTrue(driver.texts().contains("暂无数据"));
    }

    @Test
    public void taobaoListsComeTenAPageAndTheDealListsCrossCategories() {
        // Eleven copies of the first seed goods, each with its own id and title, join the three
        // goods already listed. That makes fourteen in all: ten on the first page and four after
        // the next page loads.
        for (int i = 1; i <= 11; i++) {
            JsonObject g = server.store.outGoods.get(0).deepCopy();
            g.addProperty("num_iid", "69000" + i);
            g.addProperty("title", "零食第" + i + "款");
            server.store.outGoods.add(g);
        }
        openFromHomeMenu("淘宝");
        RecyclerView list = (RecyclerView) driver.find("recycler_view", false);
        assertEquals(10, list.getAdapter().getItemCount());
        // Swipes until the count leaves ten, at most eight times, since one swipe may not reach
        // the list's end and start the next load.
        for (int i = 0; i < 8 && list.getAdapter().getItemCount() == 10; i++) driver.run("swipe up");
        assertEquals(14, list.getAdapter().getItemCount());

        // The deal list takes goods from more than one category and leaves out the coffee that the
        // first list showed.
        driver.run("tap 9.9商品");
        assertEquals(TaoBaoYhListActivity.class, driver.top().getClass());
        String deals = driver.texts();
        assertInOrder(deals, "快充数据线 2米", "手撕面包 1kg整箱");
        assertFalse(deals, deals.contains("挂耳咖啡"));
    }

    @Test
    public void aDonationTypedOnTheFundPageIsPaidFromTheBalanceAndListedInTheHistory() throws Exception {
        logInAtServer();
        openFromHomeMenu("火马基金");
        assertEquals(PublicWelfareActivity.class, driver.top().getClass());
        // The fund page is a WebView loaded from the server's base address, with /index/ replaced
        // by the welfare page's path.
        assertEquals(server.baseUrl().replace("/index/", "/static/welfare/#/index"), shadowOf((WebView) driver.find("wv_web_view", false)).getLastLoadedUrl());

        // Calls the page's script bridge with the amount, as the web page would, and this opens
        // the cashier for 20.
        driver.run("js AndroidWebView.chen 20");
        assertEquals(OrderWelfarePayCashierActivity.class, driver.top().getClass());
        assertTrue(driver.texts().contains("￥20"));
        driver.run("tap 确认支付");
        driver.run("type pay_password 123456");
        assertEquals(PaySuccessActivity.class, driver.top().getClass());
        // The balance falls from 100.00 to 80.00, by the 20 donated.
        assertEquals("80.00", server.store.user("1").get("gold_horse").getAsString());

        driver.open(ConsumerDetailsActivity.class).run("tap 权益明细");
        String history = driver.texts();
        assertTrue(history, history.contains("消费金额：20.00") && history.contains("火马基金,通过: 余额 捐赠 20.00"));
    }

    @Test
    public void aDonationNeedsAnAmountAndThePayPasswordAndOtherWaysLeaveItUnpaid() throws Exception {
        logInAtServer();
        openFromHomeMenu("火马基金");
        // With no amount, a toast appears and the cashier does not open.
        driver.run("js AndroidWebView.chen");
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        assertEquals(PublicWelfareActivity.class, driver.top().getClass());

        // An amount of 0 reaches the cashier but is refused at payment. Leaving asks for
        // confirmation and returns to the fund page.
        driver.run("js AndroidWebView.chen 0");
        driver.run("tap 确认支付");
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        driver.run("back");
        driver.run("tap 确定离开");
        assertEquals(PublicWelfareActivity.class, driver.top().getClass());

        driver.run("js AndroidWebView.chen 20");
        driver.run("tap 确认支付");
        driver.run("type pay_password 111111");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        driver.run("wait 2");
        driver.run("tap cb_wechat_pay");
        driver.run("tap 确认支付");
        assertTrue(driver.texts().contains("支付失败"));
        driver.run("tap 确定");
        driver.run("wait 2");
        driver.run("tap tongbao_pay_ali_pay");
        driver.run("tap 确认支付");
        assertTrue(driver.texts().contains("支付升级中，敬请期待"));
        // After a wrong password and two other payment ways, the balance is still 100.00 and the
        // server's donation history for user 1 is empty.
        assertEquals("100.00", server.store.user("1").get("gold_horse").getAsString());
        JsonObject history = post("public_welfare_fund/publicWelfareFundListByUserId", "user_id=1&page=1").getAsJsonObject("data");
        assertEquals(0, history.getAsJsonArray("list").size());
    }
}
