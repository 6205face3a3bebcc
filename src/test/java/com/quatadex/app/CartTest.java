/*
 * Drives the main screen's cart tab against seeded cart lines and checks both what it shows and
 * what the server's store holds afterwards. Each test puts lines straight into the server's cart
 * with cartLine before opening the tab, because the tab reads them when it opens. The returned
 * JsonObjects are the store's own entries, so changes the app sends can be read back from them. ME
 * is the seed user who logs in, and lines filed under OTHER must neither show nor change.
 */
package com.quatadex.app;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatadex.app.activity.Login2Activity;
import com.quatadex.app.activity.MainActivity;
import com.quatadex.app.activity.OrderDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The shopping cart (lines by shop, quantities, deleting, choosing and settling) and the rules it rests on. */
public class CartTest extends AppTest {
    /**
     * ME is the user id under which the logged-in seed user's lines are filed; OTHER's lines
     * belong to another user.
     */
    private static final String ME = "1", OTHER = "2";

    /**
     * The dialogs are silenced and the log-in is stored before the main screen opens; logged out,
     * the cart tab goes to the log-in screen instead, as theCartTabAsksALoggedOutUserToLogIn
     * shows.
     */
    private void openCart() throws IOException {
        quietMain();
        logInAtServer();
        driver.open(MainActivity.class).run("tap rb_shopping_cart");
    }

    private String text(String id) {
        return ((TextView) driver.find(id, false)).getText().toString();
    }

    @Test
    public void theCartShowsLinesByShopAndChangesChoosesSettlesAndDeletesThem() throws IOException {
        JsonObject rice = cartLine(1, ME, "1", 2, "");
        cartLine(2, ME, "5", 1, "红色_大号");
        cartLine(3, ME, "2", 3, "");
        cartLine(4, OTHER, "6", 1, "");
        openCart();
        String shown = driver.texts();
        for (String s : new String[]{"鲜果优选便利店", "数码生活馆", "东北五常大米 5kg", "有机纯牛奶 250ml×12", "不锈钢保温杯 500ml", "红色_大号", "158.00", "174.00", "99.00"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        assertFalse(shown.contains("蓝牙无线耳机"));

        // The first plus button belongs to the rice line, which goes from 2 to 3 pieces in the
        // store and from 158.00 (79.00 each) to 237.00 on screen.
        driver.run("tap shop_list_item_add");
        assertEquals(3, rice.get("number").getAsInt());
        assertTrue(driver.texts().contains("237.00"));

        // Choosing the first shop chooses both its lines: rice 3 + milk 3 = 6 pieces for 237.00 +
        // 174.00 = 411.00. Choosing all adds the single 99.00 piece, giving 7 and 510.00. Dropping
        // the rice line leaves 4 and 273.00.
        driver.run("tap item_checkobx");
        assertEquals("结算(6)", text("frg_sub_shop"));
        assertEquals("411.00", text("frag_shop_car_pri"));
        driver.run("tap frg_selc_all");
        assertEquals("结算(7)", text("frg_sub_shop"));
        assertEquals("510.00", text("frag_shop_car_pri"));
        driver.run("tap shop_list_item_checkobx");
        assertEquals("结算(4)", text("frg_sub_shop"));
        assertEquals("273.00", text("frag_shop_car_pri"));

        // Settling hands only the chosen line ids, 3 and then 2, to the order screen inside its
        // bundle extra.
        driver.run("tap frg_sub_shop");
        assertEquals(OrderDetailsActivity.class, driver.top().getClass());
        assertEquals("3,2", driver.top().getIntent().getBundleExtra("bundle").getString("ids"));
        driver.run("back");

        // The first delete icon is the rice line's; the line must leave both the server's list and
        // the screen while the milk line stays.
        driver.run("tap del_carimg");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(server.store.cart.contains(rice));
        assertFalse(driver.texts().contains("东北五常大米 5kg"));
        assertTrue(driver.texts().contains("有机纯牛奶 250ml×12"));
    }

    @Test
    public void theCartTabAsksALoggedOutUserToLogIn() {
        quietMain();
        driver.open(MainActivity.class).run("tap rb_shopping_cart");
        assertEquals(Login2Activity.class, driver.top().getClass());
    }

    @Test
    public void theClientKeepsQuantitiesBetweenOneAndTheLimit() throws IOException {
        JsonObject one = cartLine(1, ME, "1", 1, "");
        openCart();
        // One piece is the floor: minus is refused with a toast and the count stays.
        driver.run("tap shop_list_item_sub");
        assertEquals("不能再减了", ShadowToast.getTextOfLatestToast());
        // Tapping the count opens an input dialog; 101 is refused with a toast, while 5 is stored
        // on the server and shown.
        driver.run("tap shop_list_item_num");
        driver.run("type input_edt 101");
        driver.run("tap ok_btn");
        assertEquals("已经超过最大限购数量", ShadowToast.getTextOfLatestToast());
        driver.run("type input_edt 5");
        driver.run("tap ok_btn");
        assertEquals(5, one.get("number").getAsInt());
        assertEquals("5", text("shop_list_item_num"));

        // The count is raised to 100 on the server only; switching tabs and back reloads the cart,
        // so the client sees 100 and refuses plus without changing the count.
        one.addProperty("number", 100);
        driver.run("tap rb_home");
        driver.run("tap rb_shopping_cart");
        driver.run("tap shop_list_item_add");
        assertEquals("已经超过最大限购数量", ShadowToast.getTextOfLatestToast());
        assertEquals(100, one.get("number").getAsInt());
    }

    @Test
    public void theServerRefusesAQuantityOverTheStockAndOtherUsersLines() throws IOException {
        // With 35 pieces of goods 4 in the line, the server refuses a 36th for lack of stock, and
        // the screen keeps 35.
        JsonObject bedding = cartLine(1, ME, "4", 35, "");
        JsonObject others = cartLine(2, OTHER, "1", 1, "");
        openCart();
        driver.run("tap shop_list_item_add");
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals(35, bedding.get("number").getAsInt());
        assertEquals("35", text("shop_list_item_num"));

        String token = server.store.user(ME).get("token").getAsString();
        assertEquals("购物车中没有该商品", post("good/carplus", "number=2&id=2&token=" + token).get("msg").getAsString());
        assertEquals("购物车中没有该商品", post("good/delcar", "user_id=" + ME + "&carid=2").get("msg").getAsString());
        assertEquals(1, others.get("number").getAsInt());
        assertTrue(server.store.cart.contains(others));
    }

}
