/*
 * Tests shipping addresses through the screens and through direct posts to the address endpoints.
 * Both paths are checked against server.store.addresses, which begins with one default address for
 * user 1 whose name is 张三. New addresses are appended, so the first added one sits at index 1.
 * Toasts are checked in the driver's output for each action.
 */
package com.quatadex.app;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatadex.app.activity.AddressManageActivity;
import com.quatadex.app.activity.MainActivity;
import com.quatadex.app.activity.NewShippingAddressActivity;
import com.quatadex.app.activity.OrderDetailsActivity;

import org.junit.Test;

import java.io.IOException;
import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Shipping addresses (the list, adding and editing with a region picked, the default, deleting, picking one for an order) and the rules they rest on. */
public class AddressTest extends AppTest {

    /**
     * The address entry sits lower on the Mine tab, so the test swipes up before tapping it.
     */
    private void openAddresses() throws IOException {
        quietMain();
        logInAtServer();
        driver.open(MainActivity.class).run("tap rb_mine");
        driver.run("swipe up");
        driver.run("tap 地址管理");
    }

    /**
     * Indexes in insertion order: 0 is the fixture address and 1 the first one added.
     */
    private JsonObject address(int index) {
        return server.store.addresses.get(index);
    }

    /** Carries out the action and checks the toast it showed (screens of earlier tests may toast as well). */
    private void toasts(String action, String toast) {
        String out = driver.run(action);
        // A substring check, so other toasts in the same output do not fail it; the output is the
        // failure message.
        assertTrue(out, out.contains("toast: " + toast));
    }

    @Test
    public void theUserAddsAnAddressAsDefaultEditsAndDeletesIt() throws IOException {
        openAddresses();
        assertEquals(AddressManageActivity.class, driver.top().getClass());
        String shown = driver.texts();
        // The list shows the phone with its label and the region and street run together, and
        // marks the default.
        assertTrue(shown, shown.contains("张三") && shown.contains("电话：13800000001") && shown.contains("广东省广州市天河区体育东路88号") && shown.contains("默认"));

        driver.run("tap tv_new_address");
        driver.run("type et_receiver 李四");
        driver.run("type et_phone_number 13900000002");
        driver.run("tap area_layout");
        driver.run("tap 浙江省");
        driver.run("tap 杭州市");
        driver.run("tap 西湖区");
        assertEquals("浙江省杭州市西湖区", ((TextView) driver.find("tv_area", false)).getText().toString());
        driver.run("type et_address 文三路100号");
        // Turning the switch on saves the new address as default; the check after saving shows the
        // old one loses the flag, leaving one default.
        driver.run("tap switch_button");
        toasts("tap btn_save_address", "添加成功");
        assertEquals(2, server.store.addresses.size());
        JsonObject added = address(1);
        // All fields are joined with "|" so one assertion compares them in order.
        assertEquals("李四|13900000002|浙江省|杭州市|西湖区|文三路100号|1", String.join("|", added.get("username").getAsString(), added.get("phone").getAsString(),
                added.get("province").getAsString(), added.get("city").getAsString(), added.get("area").getAsString(), added.get("address").getAsString(), added.get("is_default").getAsString()));
        assertEquals(0, address(0).get("is_default").getAsInt());
        assertEquals(AddressManageActivity.class, driver.top().getClass());
        assertEquals("李四", ((TextView) driver.find("tv_name", false)).getText().toString());

        driver.run("tap iv_modify");
        assertTrue(driver.texts().contains("修改收货地址"));
        driver.run("type et_address 文三路200号");
        toasts("tap btn_save_address", "修改成功");
        assertEquals(2, server.store.addresses.size());
        // added is the store's own object, so the edit shows up in it. The unchanged count shows
        // the edit updated the address instead of adding one.
        assertEquals("文三路200号", added.get("address").getAsString());
        assertTrue(driver.texts().contains("浙江省杭州市西湖区文三路200号"));

        driver.run("tap iv_modify");
        toasts("tap 删除地址", "删除成功");
        // Deleting the address from its edit screen removes it from the store.
        assertFalse(server.store.addresses.contains(added));
        assertEquals(AddressManageActivity.class, driver.top().getClass());
        assertFalse(driver.texts().contains("李四"));
    }

    @Test
    public void anAddressPickedFromTheOrderScreenIsShownThere() throws IOException {
        // A second, non-default address for user 1 with id "2", so picking it visibly changes what
        // the order shows.
        JsonObject other = new JsonObject();
        for (String[] kv : new String[][]{{"id", "2"}, {"mid", "1"}, {"username", "王五"}, {"phone", "13700000003"}, {"province", "北京市"}, {"city", "北京市"}, {"area", "海淀区"}, {"address", "中关村大街1号"}, {"is_default", "0"}}) {
            other.addProperty(kv[0], kv[1]);
        }
        server.store.addresses.add(other);
        cartLine(1, "1", "1", 1, "");
        quietMain();
        logInAtServer();
        driver.open(MainActivity.class).run("tap rb_shopping_cart");
        driver.run("tap frg_selc_all");
        // Selecting the whole cart and submitting opens the order screen.
        driver.run("tap frg_sub_shop");
        assertEquals(OrderDetailsActivity.class, driver.top().getClass());

        driver.run("tap select_address_layout");
        assertEquals(AddressManageActivity.class, driver.top().getClass());
        // Tapping a row reached from the order screen returns that address to the order instead of
        // opening it for editing.
        driver.run("tap 王五");
        assertEquals(OrderDetailsActivity.class, driver.top().getClass());
        String shown = driver.texts();
        assertTrue(shown, shown.contains("王五") && shown.contains("北京市北京市海淀区中关村大街1号"));
    }

    @Test
    public void theFormRefusesAnEmptyNameABadPhoneNoRegionOrAShortAddress() throws IOException {
        openAddresses();
        driver.run("tap tv_new_address");
        assertEquals(NewShippingAddressActivity.class, driver.top().getClass());
        toasts("tap btn_save_address", "收货人姓名不能为空");
        driver.run("type et_receiver 李四");
        // Seven digits, short of the 11 a mobile number needs.
        driver.run("type et_phone_number 1390000");
        driver.run("wait 2");
        toasts("tap btn_save_address", "收货人手机号格式错误");
        driver.run("type et_phone_number 13900000002");
        driver.run("type et_address 文三路100号");
        driver.run("wait 2");
        toasts("tap btn_save_address", "收货地址所在区域不能为空");
        driver.run("wait 2");
        driver.run("tap area_layout");
        driver.run("tap 广东省");
        driver.run("tap 深圳市");
        driver.run("tap 南山区");
        // A two-character detail address, below the four-character minimum.
        driver.run("type et_address 一号");
        driver.run("wait 2");
        toasts("tap btn_save_address", "详细地址不能小于4个字符");
        // None of the refused saves reached the store.
        assertEquals(1, server.store.addresses.size());
        assertEquals(NewShippingAddressActivity.class, driver.top().getClass());
    }

    @Test
    public void theServerRefusesAnIncompleteAddressAndOtherUsersAddresses() throws IOException {
        // A second user with id "2" who owns no address.
        JsonObject otherUser = new JsonObject();
        otherUser.addProperty("id", "2");
        server.store.users.add(otherUser);
        // A full form body without the username value. Callers append it after "username=", so an
        // empty name and a missing area can each be tested alone.
        String full = "&phone=13900000002&province=" + enc("广东省") + "&city=" + enc("广州市") + "&area=" + enc("天河区") + "&address=" + enc("体育西路1号") + "&is_default=0";
        assertEquals("收货人姓名不能为空", post("address/operate", "mid=1&addressid=&username=" + full).get("msg").getAsString());
        assertEquals("收货地址所在区域不能为空", post("address/operate", "mid=1&addressid=&username=" + enc("李四") + full.replace("&area=" + enc("天河区"), "&area=")).get("msg").getAsString());
        // User 2 naming user 1's address gets the same "not found" reply as a missing address, and
        // the checks below show nothing was changed.
        assertEquals("收货地址不存在", post("address/operate", "mid=2&addressid=1&username=" + enc("李四") + full).get("msg").getAsString());
        assertEquals("收货地址不存在", post("address/deladdress", "mid=2&addressid=1").get("msg").getAsString());
        assertEquals(1, server.store.addresses.size());
        assertEquals("张三", address(0).get("username").getAsString());
        // User 2's first page of addresses is empty, so the list does not show another user's
        // addresses.
        assertEquals(0, post("address", "mid=2&page=1").getAsJsonObject("data").getAsJsonArray("list").size());
    }

    /**
     * Form values are URL-encoded in UTF-8 so the Chinese text reaches the server intact.
     */
    private static String enc(String s) throws IOException {
        return URLEncoder.encode(s, "UTF-8");
    }

}
