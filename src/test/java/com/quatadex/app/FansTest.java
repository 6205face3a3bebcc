/*
 * Checks the fans list, the invitation QR code with its sharing menu, and the paged message list,
 * each reached logged in as the seed user. Logged out, the same entries must open the log-in
 * screen without asking the server. Registration and the QR code are checked through the server's
 * store and request log as well as on screen.
 */
package com.quatadex.app;

import android.support.v7.widget.RecyclerView;

import com.quatadex.app.activity.Login2Activity;
import com.quatadex.app.activity.MainActivity;
import com.quatadex.app.activity.MyFansActivity;
import com.quatadex.app.activity.MyQRCodeActivity;
import com.quatadex.app.busvs.act.MessageActivity;
import com.quatadex.app.busvs.act.MyFansDetActivity;

import org.junit.Test;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Fans and the invitation QR code, and messages, and the rules they rest on. */
public class FansTest extends AppTest {

    private void openMine() throws IOException {
        quietMain();
        logInAtServer();
        driver.open(MainActivity.class).run("tap rb_mine");
    }

    /**
     * The seed user's current invitation code as held in the store; a QR refresh replaces it
     * there.
     */
    private String invite() {
        return server.store.user("1").get("invite").getAsString();
    }

    @Test
    public void aUserRegisteredWithTheMobileAsReferrerIsListedAmongTheFansWithDetails() throws IOException {
        // Registers 13800000005 with the seed mobile as referrer, using the SMS code the server
        // logged, so the new user becomes one of the seed user's fans.
        post("index/sendResSms", "mobile=13800000005");
        post("index/signin", "agentmobile=" + MOBILE + "&mobile=13800000005&code=" + smsCode("13800000005")
                + "&pwd=abc12345&pwds=abc12345&paypwd=123456&paypwds=123456");
        openMine();
        driver.run("tap 我的粉丝");
        assertEquals(MyFansActivity.class, driver.top().getClass());
        String texts = driver.texts();
        // The list header counts three fans. The new fan has no nickname and is shown by its
        // masked mobile.
        assertTrue(texts, texts.contains("我的粉丝（3） 粉丝团（2） 合伙人（1）"));
        assertTrue(texts, texts.contains("昵称：王五") && texts.contains("身份：VIP会员") && texts.contains("昵称：138****0005"));
        // A fan's details screen shows that fan's mobile, level and amount.
        driver.run("tap 王五");
        assertEquals(MyFansDetActivity.class, driver.top().getClass());
        texts = driver.texts();
        assertTrue(texts, texts.contains("13800000003") && texts.contains("普通会员") && texts.contains("20.00"));
    }

    @Test
    public void theQrCodeIsRefreshedByATapAndItsLinkSharedToEachPlatform() throws IOException {
        openMine();
        driver.run("tap 我的二维码");
        assertEquals(MyQRCodeActivity.class, driver.top().getClass());
        assertTrue(driver.texts().contains("小马哥"));
        String before = invite();
        // A tap asks the server for a new code, and the app then fetches the picture named after
        // that new code.
        driver.run("tap iv_qr_code");
        assertNotEquals(before, invite());
        assertTrue(server.log.contains("GET /static/qr_" + invite() + ".png"));
        for (String platform : new String[]{"微信好友", "朋友圈", "QQ好友", "QQ空间"}) {
            driver.run("wait 2"); // the title's share icon takes one tap in two seconds
            driver.run("tap iv_title_right_image");
            assertTrue(driver.texts().contains("请选择分享平台"));
            // run returns the driver's output, which must report the cancel toast for each
            // platform.
            String out = driver.run("tap " + platform);
            assertTrue(platform + ": " + out, out.contains("toast: 分享取消"));
        }
    }

    @Test
    public void theHomeMessageIconListsTheNoticesPageByPage() throws IOException {
        quietMain();
        logInAtServer();
        driver.open(MainActivity.class).run("tap msg_tv1");
        assertEquals(MessageActivity.class, driver.top().getClass());
        RecyclerView list = (RecyclerView) driver.find("recyclerview", false);
        // The first page holds 10 notices. Two swipes reach the end of the list and load page 2,
        // which brings the count to 12.
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(driver.texts().contains("新年活动已开启"));
        driver.run("swipe up");
        driver.run("swipe up");
        assertTrue(server.log.toString(), server.log.toString().contains("page=2"));
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void loggedOutTheMessagesAndTheMineTabsFansOpenTheLogInScreen() {
        quietMain();
        // Logged out, both the message icon and the Mine tab open the log-in screen; neither the
        // notices request nor the fans request reaches the server log.
        driver.open(MainActivity.class).run("tap msg_tv1");
        assertEquals(Login2Activity.class, driver.top().getClass());
        driver.run("back");
        driver.run("tap rb_mine");
        assertEquals(Login2Activity.class, driver.top().getClass());
        assertFalse(server.log.toString(), server.log.toString().contains("notice_list") || server.log.toString().contains("center/myfan"));
    }
}
