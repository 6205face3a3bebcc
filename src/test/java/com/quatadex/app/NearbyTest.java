/*
 * Exercises the nearby-shop features through the UI driver and directly through the
 * merchant/nearbymerchant endpoint. UI tests open the home screen, follow an offline shop to its
 * detail and nearby list, and switch the convenience-service city. Server tests call nearby(),
 * which always posts the fixed position in AT plus the extra fields and reduces the answer to a
 * comma-joined id string. A test may first change shop rows or add categories in server.store, and
 * those changes must come before the call they are meant to affect.
 */
package com.quatadex.app;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatadex.app.activity.MainActivity;
import com.quatadex.app.busvs.act.BSDetNearbyActivity;
import com.quatadex.app.busvs.act.BSListNearbyActivity;
import com.quatadex.app.busvs.act.ConvenientServiceActivity;

import org.junit.Test;

import java.io.IOException;
import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Nearby merchants and offline shops, and convenience services, and the rules they rest on. */
public class NearbyTest extends AppTest {
    /** The app's position while the location stand-in finds none: NearbyBsFragment's Guiyang default. */
    private static final String AT = "latitude=26.650078&longitude=106.628105&page_num=1";

    /** The ids of the shops merchant/nearbymerchant lists for these further fields, in its order. */
    private String nearby(String form) throws IOException {
        // AT always comes first, so each call shares the same position and page 1, and the form
        // only adds a distance, city, name or category.
        JsonObject answer = post("merchant/nearbymerchant", AT + "&" + form);
        // The whole answer is the failure message, so a non-1 code shows what the server sent
        // back.
        assertEquals(answer.toString(), 1, answer.get("code").getAsInt());
        StringBuilder ids = new StringBuilder();
        for (JsonElement e : answer.getAsJsonObject("data").getAsJsonObject("list").getAsJsonArray("data")) {
            // The separator goes in only after the first id, so three shops give "21,22,23" and an
            // empty list gives "".
            ids.append(ids.length() == 0 ? "" : ",").append(e.getAsJsonObject().get("id").getAsString());
        }
        return ids.toString();
    }

    /**
     * Adds a category row to the server's category list and returns it, with a logo path built
     * from the id, so "901" gets "/static/cate_901.png". A pid of "0" marks a top category, and a
     * pid naming another id makes a child of it.
     */
    private JsonObject cate(String id, String pid, String title) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("pid", pid);
        c.addProperty("cate_title", title);
        c.addProperty("logo", "/static/cate_" + id + ".png");
        server.store.merchantCates.add(c);
        return c;
    }

    @Test
    public void aHomeOfflineShopShowsItsGoodsAndTheShopsNearestFirst() {
        quietMain();
        driver.open(MainActivity.class);
        driver.run("swipe up");
        driver.run("tap 鲜果优选便利店");
        driver.settle(1);
        assertEquals(BSDetNearbyActivity.class, driver.top().getClass());
        String shop = driver.texts();
        // The detail screen must show the shop's address, one of its goods and its opening hours.
        assertTrue(shop, shop.contains("天河区体育西路100号") && shop.contains("东北五常大米 5kg") && shop.contains("营业时间:08:00-22:00"));

        driver.run("tap 附近更多商家");
        driver.settle(1);
        assertEquals(BSListNearbyActivity.class, driver.top().getClass());
        String oneKm = driver.texts();
        // At the first range, 1 km, the 400 m shop is listed and the 2.8 km one is not.
        assertTrue(oneKm, oneKm.contains("筑城小吃店") && oneKm.contains("400m") && !oneKm.contains("花果园生鲜超市"));
        // Searching with an empty box is refused with a toast and does not search.
        assertTrue(driver.run("enter et_search").contains("toast: 请输入搜索关键字"));
        driver.run("tap btn_global");
        driver.run("tap 5km");
        String fiveKm = driver.texts();
        // Widening to 5 km adds the 2.8 km shop after the 400 m one, which checks nearest-first
        // order.
        assertTrue(fiveKm, fiveKm.indexOf("筑城小吃店") < fiveKm.indexOf("花果园生鲜超市") && fiveKm.contains("2.8km"));
        // Neither 观山湖便利店 nor the shop the list was opened from appears within 5 km.
        assertFalse(fiveKm, fiveKm.contains("观山湖便利店") || fiveKm.contains("鲜果优选便利店"));

        driver.run("tap 花果园生鲜超市");
        driver.settle(1);
        assertEquals(BSDetNearbyActivity.class, driver.top().getClass());
        // Tapping a list entry opens that shop's own detail, identified by its address.
        assertTrue(driver.texts().contains("贵阳市南明区花果园大街66号"));
    }

    @Test
    public void convenienceServicesShowTheCityPickedAndEveryTileWaits() {
        quietMain();
        driver.open(MainActivity.class);
        driver.run("tap 便民服务");
        assertEquals(ConvenientServiceActivity.class, driver.top().getClass());
        String shown = driver.texts();
        // All six service tiles must be present.
        for (String tile : new String[]{"电费", "水费", "燃气费", "宽带费", "油卡充值", "物业费"}) assertTrue(tile, shown.contains(tile));
        // 广州市 is the city the screen starts with.
        assertTrue(shown, shown.contains("广州市"));
        driver.run("tap 燃气费");
        // A tile shows a coming-soon dialog instead of opening a service, and 确定 closes it.
        assertTrue(driver.texts().contains("敬请期待..."));
        driver.run("tap 确定");
        driver.run("tap add_location_tv");
        driver.run("tap 杭州");
        assertTrue(driver.texts().contains("杭州"));
        // After picking 杭州 the old city is gone, so the label is replaced, not added to.
        assertFalse(driver.texts().contains("广州市"));
    }

    @Test
    public void nearbyShopsAreWithinTheDistanceInTheCityAndNearestFirst() throws IOException {
        // Shop 21 is the only one within 1000 m. At 5000 m shop 22 joins it, and at 20000 m in 贵阳市
        // shop 23 does too, always nearest first.
        assertEquals("21", nearby("distance=1000"));
        assertEquals("21,22", nearby("distance=5000"));
        assertEquals("21,22,23", nearby("distance=20000&city=" + URLEncoder.encode("贵阳市", "UTF-8")));
        // the Guangzhou shops are some 780 km away, the online shop is no offline shop at all
        assertEquals("21,22,23,2,1", nearby("distance=100000000"));
        // 广州 without 市 still matches the two Guangzhou shops, and a city with no shops gives an
        // empty string.
        assertEquals("2,1", nearby("distance=100000000&city=" + URLEncoder.encode("广州", "UTF-8")));
        assertEquals("", nearby("distance=100000000&city=" + URLEncoder.encode("北京", "UTF-8")));
        // A position of "null" is refused with code 0 instead of being read as a location.
        JsonObject noPosition = post("merchant/nearbymerchant", "latitude=null&longitude=null&distance=1000");
        assertEquals(0, noPosition.get("code").getAsInt());
    }

    @Test
    public void onlyApprovedShopsAreListedAtHomeAndNearby() throws IOException {
        // Index 1 of the shop list is shop id 2 and index 4 is id 22. Refusing one and leaving the
        // other pending drops both from the unrestricted list, 21,22,23,2,1 becoming 21,23,1.
        server.store.shops.get(1).addProperty("shop_status", 2); // 数码生活馆 refused
        server.store.shops.get(4).addProperty("shop_status", 0); // 花果园生鲜超市 pending
        quietMain();
        driver.open(MainActivity.class);
        driver.run("swipe up");
        // The home list keeps the approved 鲜果优选便利店 and hides the refused shop.
        assertTrue(driver.texts().contains("鲜果优选便利店"));
        assertFalse(driver.texts().contains("数码生活馆"));
        assertEquals("21,23,1", nearby("distance=100000000"));
    }

    @Test
    public void nearbyShopsAreNarrowedByNameAndCategory() throws IOException {
        cate("901", "0", "美食");
        cate("902", "901", "小吃");
        cate("903", "901", "甜品");
        // Shop 21 is put under the child category 902 and shop 23 directly under its parent 901.
        server.store.shops.get(3).addProperty("cate_id", "902");
        server.store.shops.get(5).addProperty("cate_id", "901");
        // The name filter matches 生鲜 in shop 22 at any distance. Within 1000 m it finds nothing,
        // because 22 is 2.8 km away.
        assertEquals("22", nearby("distance=100000000&shop_name=" + URLEncoder.encode("生鲜", "UTF-8")));
        assertEquals("", nearby("distance=1000&shop_name=" + URLEncoder.encode("生鲜", "UTF-8")));
        // class_id=0 takes the whole parent 901, children included, so 21 and 23 match.
        // class_id=902 narrows that to shop 21.
        assertEquals("21,23", nearby("distance=100000000&parent_level_class_id=901&class_id=0"));
        assertEquals("21", nearby("distance=100000000&parent_level_class_id=901&class_id=902"));
        // merchant/reclassif lists the children of 901 in the order they were added, so 小吃 comes
        // before 甜品.
        JsonArray subs = post("merchant/reclassif", "parent_level_class_id=901").getAsJsonObject("data").getAsJsonArray("list");
        assertEquals(2, subs.size());
        assertEquals("小吃", subs.get(0).getAsJsonObject().get("cate_title").getAsString());
    }
}
