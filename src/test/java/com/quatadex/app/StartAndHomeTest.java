/*
 * Checks start-up and the home tab by launching or opening screens with the test driver, after
 * changing server.store's version and news records. The appfirstinto preference decides whether a
 * launch passes through the guide. The version number and the news status decide which dialogs the
 * main screen shows. Tests that read the home tab set both first so that no dialog covers it.
 */
package com.quatadex.app;

import android.content.Context;

import com.quatadex.app.activity.MainActivity;
import com.quatadex.app.activity.SplashActivity;
import com.quatadex.app.busvs.act.GuidePageActivity;
import com.quatadex.app.busvs.common.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Launch, splash, guide; the update check and notices; and the home tab. */
public class StartAndHomeTest extends AppTest {
    /**
     * Application context, used to read and write the preferences that the launch checks.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void firstLaunchShowsTheGuideThenTheMainScreen() {
        driver.launch();
        assertEquals(SplashActivity.class, driver.top().getClass());
        // Settles past the splash. With no appfirstinto flag and with guide pictures present, the
        // guide comes next.
        driver.settle(6);
        assertEquals(GuidePageActivity.class, driver.top().getClass());
        driver.run("swipe left");
        driver.run("swipe left");
        // Two swipes reach the last guide page, and its button opens the main screen and saves the
        // flag as 1.
        driver.run("tap 立即体验");
        assertEquals(MainActivity.class, driver.top().getClass());
        assertEquals("1", SPUtils.get(app, "appfirstinto", ""));
    }

    @Test
    public void laterLaunchGoesStraightToTheMainScreen() {
        SPUtils.put(app, "appfirstinto", "1");
        driver.launch().settle(6);
        assertEquals(MainActivity.class, driver.top().getClass());
    }

    @Test
    public void firstLaunchWithoutGuidePicturesGoesToTheMainScreen() {
        // Without the three guide picture keys on the version record, a first launch skips the
        // guide.
        for (String key : new String[]{"guide_noe", "guide_two", "guide_three"}) server.store.version.remove(key);
        driver.launch().settle(6);
        assertEquals(MainActivity.class, driver.top().getClass());
    }

    @Test
    public void skipLeavesTheSplashAtOnce() {
        SPUtils.put(app, "appfirstinto", "1");
        driver.launch().run("tap tv_jump_over");
        assertEquals(MainActivity.class, driver.top().getClass());
    }

    @Test
    public void aNewerServerVersionAndAnActiveNoticeShowTheirDialogs() {
        driver.open(MainActivity.class).settle(1);
        String texts = dialogTexts();
        // Either dialog may be on top first, so either text passes. The taps then close both, and
        // the notice was requested from the news endpoint.
        assertTrue(texts, texts.contains("发现新版本 1.0.1") || texts.contains("平台公告"));
        driver.run("tap 知道了");
        driver.run("tap 立即更新");
        driver.run("tap 知道了");
        assertNull(driver.topDialog());
        assertTrue(server.log.toString().contains("/index/center/news"));
    }

    @Test
    public void theSameVersionAndAnInactiveNoticeShowNoDialog() {
        server.store.version.addProperty("version_no", "1.0.0");
        server.store.news.addProperty("status", 0);
        driver.open(MainActivity.class).settle(1);
        assertNull(driver.topDialog());
    }

    @Test
    public void decliningTheUpdateClosesTheMainScreen() {
        server.store.news.addProperty("status", 0);
        driver.open(MainActivity.class).settle(1);
        // The version is left unchanged, so the update dialog appears. Cancelling finishes the
        // main screen or leaves no screen at all.
        driver.run("tap 取消");
        assertTrue(driver.stack.isEmpty() || driver.top().isFinishing());
    }

    @Test
    public void theHomeTabIsFilledFromTheServer() {
        server.store.version.addProperty("version_no", "1.0.0");
        server.store.news.addProperty("status", 0);
        driver.open(MainActivity.class).settle(1);
        StringBuilder seen = new StringBuilder(driver.texts());
        // Four swipes collect texts from the whole home page, so items far down are seen too. The
        // category the server does not send must stay absent.
        for (int i = 0; i < 4; i++) {
            driver.run("swipe up");
            seen.append(driver.texts());
        }
        String all = seen.toString();
        for (String expected : new String[]{"限量抢购", "九成新自行车", "热门推荐", "东北五常大米 5kg", "甄选好物", "线下好店",
                "鲜果优选便利店", "全部", "食品生鲜", "库存:120"}) {
            assertTrue(expected + " missing", all.contains(expected));
        }
        assertFalse("a category the server doesn't recommend", all.contains("服饰鞋包"));
    }

    @Test
    public void aCategoryTabShowsOnlyItsGoods() {
        server.store.version.addProperty("version_no", "1.0.0");
        server.store.news.addProperty("status", 0);
        driver.open(MainActivity.class).settle(1);
        driver.run("swipe up");
        driver.run("swipe up");
        // Tapping a category tab keeps only its goods: the headphones show, and the item with
        // stock 120 seen on the home tab does not.
        driver.run("tap 数码家电");
        driver.run("swipe up");
        String texts = driver.texts();
        assertTrue(texts, texts.contains("蓝牙无线耳机"));
        assertFalse(texts, texts.contains("库存:120"));
    }

    /**
     * Returns an empty string when no dialog is open, so the contains checks fail instead of
     * reading the screen beneath.
     */
    private String dialogTexts() {
        return driver.topDialog() == null ? "" : driver.texts();
    }
}
