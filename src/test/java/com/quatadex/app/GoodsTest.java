/*
 * Drives the app through a UI driver and checks goods details and cart rules against the
 * in-process test server. openHome logs the seed user in at the server before MainActivity opens
 * and scrolls to the home goods. openGoods then scrolls further until a title appears and opens
 * its detail screen. Each test reads visible texts and the latest toast, and reads or edits the
 * server's store (its cart list and goods rows) directly. This lets a UI action be checked against
 * what the server kept.
 */
package com.quatadex.app;

import android.widget.RadioButton;

import com.allen.library.RxHttpUtils;
import com.google.gson.JsonObject;
import com.quatadex.app.activity.Login2Activity;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.activity.MainActivity;
import com.quatadex.app.busvs.act.BsGoodsDetailsActivity;
import com.quatadex.app.busvs.act.HomeGroupGoodsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A mall goods' details (info, shop, open group buys, specs) and adding it to the cart, and their rules. */
public class GoodsTest extends AppTest {

    // ---- goods details ----

    @Test
    public void aFloorsGoodsOpenWithTheirShop() throws IOException {
        // The log-in has to happen before MainActivity opens. Without it the detail screen gives
        // way to the log-in screen, as the logged-out test shows.
        openHome();
        // The "more" link of the grouping section opens the full group goods list, where each
        // seeded title must appear.
        driver.run("tap grouping_relayout_more");
        assertEquals(HomeGroupGoodsActivity.class, driver.top().getClass());
        String list = driver.texts();
        for (String title : new String[]{"东北五常大米 5kg", "有机纯牛奶 250ml×12", "不锈钢保温杯 500ml", "快充移动电源 10000mAh"}) {
            assertTrue(title, list.contains(title));
        }
        driver.run("tap 东北五常大米 5kg");
        assertEquals(BsGoodsDetailsActivity.class, driver.top().getClass());
        String page = driver.texts();
        // Each value must come from the seeded rice row and its shop: price, stock, sales, freight
        // and shop name. The two purchase buttons must show as well.
        for (String shown : new String[]{"￥79.00", "库存：120", "销量：356", "运费：0.00", "鲜果优选便利店", "加入购物车", "立即购买"}) {
            assertTrue(shown + " in " + page, page.contains(shown));
        }
        driver.run("tap title_right_img"); // the title's share icon
        driver.settle(1);
        assertTrue(driver.texts().contains("请选择分享平台"));
        driver.run("tap share_wechat_layout");
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast()); // the share stand-in cancels
    }

    @Test
    public void aGroupBuyGoodsShowsItsOpenGroupsAndTheGroupToJoin() throws IOException {
        // This seeded goods has open group buys, so its detail page shows the open group count and
        // the group price beside the normal buy.
        openGoods("纯棉四件套");
        String page = driver.texts();
        assertTrue(page, page.contains("2人正在拼单,可直接参与") && page.contains("拼团购买") && page.contains("￥269.10"));
        // The group area opens the list of open groups, each with its leader and a join button.
        // Tapping the first join button opens the join dialog for that group.
        driver.run("tap pingtuan_layout");
        String groups = driver.texts();
        assertTrue(groups, groups.contains("李四") && groups.contains("王五") && groups.contains("去拼团"));
        driver.run("tap 去拼团");
        String join = driver.texts();
        assertTrue(join, join.contains("参与李四的拼团") && join.contains("参与拼单"));
    }

    // ---- add to cart ----

    @Test
    public void aSpecGoodsGoesInWithItsSpecAndAddsUpInOneCartLine() throws IOException {
        openGoods("运动休闲鞋");
        // The same spec is added twice so the server must merge both adds into one cart line
        // rather than append a second.
        for (int i = 0; i < 2; i++) {
            driver.run("tap 加入购物车");
            driver.run("tap 白色");
            driver.run("tap 确定");
            // With only a colour picked one spec dimension is still unset, so confirming is
            // refused and the dialog stays open.
            assertEquals("还有1项规格未选择", ShadowToast.getTextOfLatestToast());
            driver.run("tap 黑色");
            driver.run("tap 41");
            String dialog = driver.texts();
            // Price and stock shown are those of the black, size 41 combination, read once both
            // specs are chosen.
            assertTrue(dialog, dialog.contains("￥ 259.00") && dialog.contains("库存5"));
            driver.run("tap 确定");
            assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        }
        // Two adds of one spec give a single line with number 2. Its spec text is the chosen
        // values joined by an underscore.
        assertEquals(1, server.store.cart.size());
        JsonObject line = server.store.cart.get(0);
        assertEquals("8", line.get("goods_id").getAsString());
        assertEquals("黑色_41", line.get("text").getAsString());
        assertEquals(2, line.get("number").getAsInt());
        assertEquals("1", line.get("user_id").getAsString());
        // This link leaves the detail screen for MainActivity with the cart tab checked, where the
        // merged line is listed under its shop.
        driver.run("tap look_shopping_cart");
        assertEquals(MainActivity.class, driver.top().getClass());
        assertTrue(((RadioButton) driver.find("rb_shopping_cart", false)).isChecked());
        String cart = driver.texts();
        assertTrue(cart, cart.contains("运动休闲鞋") && cart.contains("黑色_41") && cart.contains("数码生活馆"));
    }

    @Test
    public void theLimitedBuyFormAddsOnePieceForTheUserNamedByMid() throws IOException {
        // Calls the API straight through the generated service, with no screen. blockingFirst
        // waits for the single response.
        ApiService api = RxHttpUtils.createApi(ApiService.class);
        // An empty first argument is refused with code 0. With "1" the add succeeds, and the
        // stored line's user_id is that "1".
        assertEquals(0, api.addCar("", "2", "0").blockingFirst().getCode());
        assertEquals(1, api.addCar("1", "2", "0").blockingFirst().getCode());
        JsonObject line = server.store.cart.get(0);
        assertEquals(1, line.get("number").getAsInt());
        assertEquals("1", line.get("user_id").getAsString());
        // No spec was sent, so the line carries an empty spec text and a single piece.
        assertEquals("", line.get("text").getAsString());
    }

    @Test
    public void theCartRefusesMoreThanTheLimitationOrTheStock() throws IOException {
        openGoods("东北五常大米 5kg");
        // Two taps on the plus raise the quantity from 1 to 3. The first add puts 3 in the cart,
        // and the second would make 6, over the limit.
        driver.run("tap shop_list_item_add");
        driver.run("tap shop_list_item_add");
        driver.run("tap 加入购物车");
        driver.run("tap 加入购物车");
        assertEquals("超出限购数量", ShadowToast.getTextOfLatestToast());
        assertEquals(3, server.store.cart.get(0).get("number").getAsInt());
        // With the limitation set to "0" and stock set to 5, the next add is checked against stock
        // instead: 3 in the cart plus 3 more exceeds 5. The line stays at 3 both times.
        server.store.goodsById("1").addProperty("limitation", "0");
        server.store.goodsById("1").addProperty("package_stock", 5);
        driver.run("tap 加入购物车");
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals(3, server.store.cart.get(0).get("number").getAsInt());
    }

    @Test
    public void loggedOutTheGoodsPageGivesWayToTheLogIn() {
        // No server log-in here, so tapping a goods sends the user to the log-in screen and the
        // cart stays empty.
        quietMain();
        driver.open(MainActivity.class).settle(1);
        driver.run("swipe up");
        driver.run("tap grouping_relayout_more");
        driver.run("tap 东北五常大米 5kg");
        assertEquals(Login2Activity.class, driver.top().getClass());
        assertTrue(server.store.cart.isEmpty());
    }

    private void openHome() throws IOException {
        quietMain();
        logInAtServer();
        driver.open(MainActivity.class).settle(1);
        // The swipe brings the grouping section, and its "more" link, into view.
        driver.run("swipe up");
    }

    /** From the home tab's goods list, as the user scrolls to it. */
    private void openGoods(String title) throws IOException {
        openHome();
        // Scrolls at most four more times, stopping as soon as the title is on screen. After that
        // the tap is tried anyway, and the asserts below catch a wrong screen.
        for (int i = 0; i < 4 && driver.find(title, true) == null; i++) driver.run("swipe up");
        driver.run("tap " + title);
        assertNotNull(title, driver.top());
        assertEquals(BsGoodsDetailsActivity.class, driver.top().getClass());
    }
}
