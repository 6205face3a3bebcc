/*
 * Drives the home banner, the floating service button and the business school, checking which web
 * screen opens and what address or html it loads, as shown in the driver's screen dump. Banner
 * taps go through tapSlide, which stops autoplay and turns the pager itself. Article paging and
 * title search are also checked at the server directly.
 */
package com.quatadex.app;

import android.support.v4.view.ViewPager;

import com.google.gson.JsonObject;
import com.quatadex.app.activity.BrowsePathActivity;
import com.quatadex.app.activity.Login2Activity;
import com.quatadex.app.activity.MainActivity;
import com.quatadex.app.busvs.act.BrowseDelPathActivity;
import com.quatadex.app.busvs.act.BusinessSchoolActivity;
import com.quatadex.app.util.SPUtils;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Web pages and customer service from home, and the business school, and the rules they rest on. */
public class WebTest extends AppTest {

    private String site() {
        return server.baseUrl().replace("/index/", "");
    }

    /** Taps the home banner on this slide, as a finger on the page it shows. */
    private void tapSlide(int position) throws ReflectiveOperationException {
        Banner banner = (Banner) driver.find("banner", false);
        Field autoPlay = Banner.class.getDeclaredField("autoPlayTask"); // held still, so the slide doesn't turn under the finger
        autoPlay.setAccessible(true);
        // removeCallbacks only cancels the same Runnable instance, hence reading the private
        // field. The cast below relies on the banner's first child being its ViewPager.
        banner.removeCallbacks((Runnable) autoPlay.get(banner));
        ((ViewPager) banner.getChildAt(0)).setCurrentItem(position, false);
        driver.settle(0.1); // laid out on that page
        driver.run("tap banner");
    }

    private void openHome() {
        quietMain();
        // No log-in happens here, so the user starts logged out.
        driver.open(MainActivity.class).settle(2);
    }

    @Test
    public void homeBannerPageCustomerServiceAndSchoolIconOpenTheirWebScreens() throws Exception {
        openHome();
        tapSlide(1);
        assertEquals(BrowsePathActivity.class, driver.top().getClass());
        // Slide 1 opens article 2 by its address, the floating button opens an outside chat page,
        // and the school icon opens an article given as html.
        assertTrue(driver.run("screen").contains("web page " + site() + "/index/article/detail?id=2"));
        driver.run("back");

        driver.run("tap float_btn");
        assertEquals(BrowsePathActivity.class, driver.top().getClass());
        String chat = driver.run("screen");
        assertTrue(chat, chat.contains("在线客服") && chat.contains("web page http://chat.looyuoms.com/chat/chat/p.do?"));
        driver.run("back");

        driver.run("tap 商学院");
        driver.settle(1);
        assertEquals(BrowseDelPathActivity.class, driver.top().getClass());
        String article = driver.run("screen");
        assertTrue(article, article.contains("年终大促备货攻略") && article.contains("运营中心") && article.contains("web page (html) 参考去年销量提前备货"));
    }

    @Test
    public void theTaskBannerAsksForLogInAndThenCarriesTheUsersId() throws Exception {
        openHome();
        tapSlide(2);
        assertEquals(Login2Activity.class, driver.top().getClass());
        driver.run("type et_user_name " + MOBILE);
        driver.run("type et_password " + PWD);
        driver.run("tap btn_login");
        // After log-in the same slide opens the task page with the stored open id as mid.
        tapSlide(2);
        assertEquals(BrowsePathActivity.class, driver.top().getClass());
        String mid = SPUtils.getOpenid(RuntimeEnvironment.getApplication());
        assertTrue(driver.run("screen").contains("web page " + site() + "/index/task/index?id=3&mid=" + mid));
    }

    @Test
    public void schoolListsArticlesPagedWithItsPicturesAndOpensOne() throws Exception {
        logInAtServer();
        quietMain();
        driver.open(MainActivity.class).run("tap rb_mine");
        driver.run("swipe up");
        driver.run("tap 商学院");
        driver.settle(1);
        assertEquals(BusinessSchoolActivity.class, driver.top().getClass());
        String first = driver.texts();
        assertTrue(first, first.contains("年终大促备货攻略") && first.contains("店铺评分提升方法"));
        tapSlide(1);
        assertTrue(driver.run("screen").contains("web page " + site() + "/index/article/detail?id=11"));
        driver.run("back");
        // Six swipes scroll the list so later pages load. texts lists only views inside the
        // window, so the first page's texts are joined in before looking for the last article.
        for (int i = 0; i < 6; i++) driver.run("swipe up");
        String all = driver.texts() + first;
        assertTrue(all, all.contains("新手开店指南"));

        driver.run("tap 企业联盟介绍");
        assertEquals(BrowseDelPathActivity.class, driver.top().getClass());
        assertTrue(driver.run("screen").contains("web page (html) 联盟商家共享客源"));
    }

    @Test
    public void articlesAreFoundByTitleAndAnEmptySchoolSaysSo() throws Exception {
        // A title search for 活动 finds one article on one page. With an empty title, the list has 2
        // pages, and the second entry on page 2 is checked. With no articles at all, the school
        // screen toasts 暂无数据.
        JsonObject found = post("businessschool/articleList", "page=1&title=" + java.net.URLEncoder.encode("活动", "UTF-8")).getAsJsonObject("data");
        assertEquals(1, found.get("pages").getAsInt());
        assertEquals("拼团活动玩法", found.getAsJsonArray("list").get(0).getAsJsonObject().get("business_title").getAsString());
        assertEquals(1, found.getAsJsonArray("list").size());
        JsonObject second = post("businessschool/articleList", "page=2&title=").getAsJsonObject("data");
        assertEquals(2, second.get("pages").getAsInt());
        assertEquals("新手开店指南", second.getAsJsonArray("list").get(1).getAsJsonObject().get("business_title").getAsString());

        server.store.articles.clear();
        driver.open(BusinessSchoolActivity.class).settle(1);
        assertEquals("暂无数据", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(driver.texts().contains("新手开店指南"));
    }
}
