/*
 * Walks the home search, a shop's page, the sort tab and the favourites list through the UI. It
 * checks the texts on screen and, where a tap should reach the server, the server's request log.
 * Results rest on the seed data: 优选 matches two shop names but not 数码生活馆. A goods tap is proven by
 * a getdetailbygoodsid log entry carrying that goods' id. The collection tests use two helpers
 * that each open the main screen themselves; one reaches a shop from the home tab, the other a
 * goods page from the sort tab.
 */
package com.quatadex.app;

import com.quatadex.app.activity.BsProductFilterListActivity;
import com.quatadex.app.activity.Login2Activity;
import com.quatadex.app.activity.MainActivity;
import com.quatadex.app.busvs.act.BSDetNearbyActivity;
import com.quatadex.app.busvs.act.BSOnlineShopDetActivity;
import com.quatadex.app.busvs.act.BSSearchGoodsActivity;
import com.quatadex.app.busvs.act.BsCollectionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Searching goods and shops, the shop page, browsing by category, and favourites. */
public class CatalogTest extends AppTest {

    @Test
    public void searchFindsGoodsAndShopsAndTheShopPageSortsAndSearchesItsGoods() {
        quietMain();
        driver.open(MainActivity.class).settle(1);
        driver.run("tap tv_search");
        driver.run("type et_search 大米");
        driver.run("enter et_search");
        assertTrue(driver.texts().contains("东北五常大米 5kg"));
        // 店铺 switches the search to shops; the new word is typed and sent again with the enter
        // key.
        driver.run("tap 店铺");
        driver.run("type et_search 优选");
        driver.run("enter et_search");
        String shops = driver.texts();
        assertTrue(shops, shops.contains("鲜果优选便利店") && shops.contains("优选生活旗舰店") && !shops.contains("数码生活馆"));

        driver.run("tap 鲜果优选便利店");
        assertEquals(BSOnlineShopDetActivity.class, driver.top().getClass());
        // Sorted by price, the shop's goods come cheapest first: milk, then rice, then the bedding
        // set. The page shows 4件 and not the other shop's earbuds.
        driver.run("tap 价格");
        String page = driver.texts();
        assertTrue(page, page.contains("鲜果优选便利店") && page.contains("4件") && !page.contains("蓝牙无线耳机"));
        assertTrue(page, page.indexOf("有机纯牛奶") < page.indexOf("东北五常大米") && page.indexOf("东北五常大米") < page.indexOf("纯棉四件套"));

        // The shop page's search box opens a separate goods search screen, where 牛奶 finds the milk
        // but not the rice.
        driver.run("tap et_search");
        assertEquals(BSSearchGoodsActivity.class, driver.top().getClass());
        driver.run("type et_search 牛奶");
        driver.run("enter et_search");
        String found = driver.texts();
        assertTrue(found, found.contains("有机纯牛奶") && !found.contains("东北五常大米"));
        // Opening the goods is proven only by the request log, which must hold a detail request
        // for goods 2.
        driver.run("tap 有机纯牛奶");
        assertTrue(server.log.toString().contains("getdetailbygoodsid {goods_id=2"));
    }

    @Test
    public void anEmptySearchIsRefusedAndAnUnknownWordFindsNothing() {
        quietMain();
        driver.open(MainActivity.class).settle(1);
        driver.run("tap tv_search");
        // Pressing enter on an empty box is refused by a toast, and no search request reaches the
        // log. A word that matches nothing shows the empty-list text instead.
        driver.run("enter et_search");
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        assertFalse(server.log.toString().contains("searchgoodsormerchant"));
        driver.run("type et_search 火星");
        driver.run("enter et_search");
        assertTrue(driver.texts().contains("暂无数据"));
    }

    @Test
    public void theSortTabShowsACategorysSubcategoriesAndTheirGoods() {
        quietMain();
        driver.open(MainActivity.class).settle(1);
        // The first screen already lists both categories. Tapping 数码家电 swaps the subcategories,
        // and a subcategory opens the filtered list holding only its own goods.
        driver.run("tap rb_sort");
        String first = driver.texts();
        assertTrue(first, first.contains("服饰鞋包") && first.contains("米面粮油"));
        driver.run("tap 数码家电");
        String digital = driver.texts();
        assertTrue(digital, digital.contains("耳机音响") && digital.contains("充电配件") && !digital.contains("米面粮油"));
        driver.run("tap 耳机音响");
        assertEquals(BsProductFilterListActivity.class, driver.top().getClass());
        String goods = driver.texts();
        assertTrue(goods, goods.contains("蓝牙无线耳机") && !goods.contains("快充移动电源"));
        driver.run("tap 蓝牙无线耳机");
        assertTrue(server.log.toString().contains("getdetailbygoodsid {goods_id=6"));
    }

    @Test
    public void aSubcategoryWithoutGoodsShowsNoData() {
        quietMain();
        driver.open(MainActivity.class).settle(1);
        driver.run("tap rb_sort");
        // 箱包 has no goods in the seed, so the list shows the empty-data text.
        driver.run("tap 服饰鞋包");
        driver.run("tap 箱包");
        assertTrue(driver.texts().contains("暂无数据"));
    }

    @Test
    public void aShopIsCollectedFromItsPageListedWithTheGoodsAndRemoved() throws Exception {
        quietMain();
        logInAtServer();
        // Goods are collected first, so that collecting the shop brings the store to 2 entries and
        // removing the shop later must leave the goods entry behind.
        favouriteGoodsFromItsPage();
        openNearbyShop();
        driver.run("tap 收藏");
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.store.collections.size());
        driver.run("back");

        // The favourites entry sits lower on the Mine tab, hence the swipe. The list opens on
        // goods, and 店铺 switches it to shops.
        driver.run("tap rb_mine");
        driver.run("swipe up");
        driver.run("tap 收藏");
        assertEquals(BsCollectionActivity.class, driver.top().getClass());
        String goods = driver.texts();
        assertTrue(goods, goods.contains("蓝牙无线耳机") && goods.contains("数码生活馆"));
        driver.run("tap 店铺");
        assertTrue(driver.texts().contains("天河区体育西路100号"));
        // A shop in the list opens the offline shop screen, with the shop's id 1 passed as the
        // "id" extra.
        driver.run("tap 鲜果优选便利店");
        assertEquals(BSDetNearbyActivity.class, driver.top().getClass());
        assertEquals("1", driver.top().getIntent().getStringExtra("id"));
        driver.run("back");
        // Removal reaches the server: the shop list turns empty, and the one entry left has types
        // 1, the goods entry.
        driver.run("tap 取消收藏");
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.texts().contains("暂无收藏店铺"));
        assertEquals(1, server.store.collections.size());
        assertEquals("1", server.store.collections.get(0).get("types").getAsString());
    }

    @Test
    public void collectingTheSameShopTwiceIsRefused() throws Exception {
        quietMain();
        logInAtServer();
        openNearbyShop();
        // The second tap is answered with 已收藏, and the store still holds one entry.
        driver.run("tap 收藏");
        driver.run("tap 收藏");
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store.collections.size());
    }

    @Test
    public void collectingAShopNeedsALogIn() {
        quietMain();
        openNearbyShop();
        // Logged out, the tap opens the log-in screen and nothing is stored.
        driver.run("tap 收藏");
        assertEquals(Login2Activity.class, driver.top().getClass());
        assertTrue(server.store.collections.isEmpty());
    }

    /** The home tab's offline shop block opens the seed's first shop. */
    private void openNearbyShop() {
        // The offline shop block lies below the first screenful, hence the swipe before the tap.
        driver.open(MainActivity.class).settle(1);
        driver.run("swipe up");
        driver.run("tap 鲜果优选便利店");
        assertEquals(BSDetNearbyActivity.class, driver.top().getClass());
    }

    /** Collects goods 6 from its page, reached through the 分类 tab. */
    private void favouriteGoodsFromItsPage() {
        driver.open(MainActivity.class).settle(1);
        driver.run("tap rb_sort");
        driver.run("tap 数码家电");
        driver.run("tap 耳机音响");
        driver.run("tap 蓝牙无线耳机");
        driver.run("tap 收藏");
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
    }
}
