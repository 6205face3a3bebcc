/*
 * Exercises the Mine tab's complaint form, along with the lottery and voucher entries that open
 * web pages. The form tests pick a type with its checkbox, type the text and add pictures from the
 * album through the picture row's add tile. They then read the complaint the server stored. The
 * web tests check only the address loaded into the web view of the screen on top.
 */
package com.quatadex.app;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.quatadex.app.activity.MainActivity;
import com.quatadex.app.busvs.act.CouponGoodsActivity;
import com.quatadex.app.busvs.act.UserSuggestionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Complaints and suggestions, and lottery and vouchers, and the rules they rest on. */
public class ComplaintTest extends AppTest {

    /** Opens one of the Mine tab's menu entries, logged in. */
    private void openMine(String entry) throws IOException {
        // The dialogs are silenced and the log-in stored before the main screen opens; the swipe
        // brings the lower menu entries on screen before the tap.
        quietMain();
        logInAtServer();
        driver.open(MainActivity.class).run("tap rb_mine");
        driver.run("swipe up");
        driver.run("tap " + entry);
    }

    /** Taps the picture row's last tile (the add tile) and picks from the album. */
    private void addPicture() {
        // The add tile follows the pictures as the row's last child, so repeated calls keep
        // tapping it until the limit is reached.
        RecyclerView row = (RecyclerView) driver.find("phone_recview", false);
        row.getChildAt(row.getChildCount() - 1).findViewById(R.id.title_right_img).performClick();
        driver.settle(1);
        driver.run("tap 相册获取");
        driver.settle(1);
    }

    /** The address the web screen on top loaded (in the system web view the X5 view holds). */
    private String loaded() {
        // Goes down through first children until a WebView is reached; a chain that ends without
        // one fails with a cast error.
        View web = driver.find("wv_web_view", false);
        while (!(web instanceof WebView)) web = ((ViewGroup) web).getChildAt(0);
        return shadowOf((WebView) web).getLastLoadedUrl();
    }

    @Test
    public void aComplaintWithTypeTextAndTwoPicturesReachesTheServer() throws IOException {
        openMine("投诉建议");
        assertEquals(UserSuggestionActivity.class, driver.top().getClass());
        // cb_ali_pay picks complaint type 3, which the stored complaint must carry.
        driver.run("tap cb_ali_pay");
        driver.run("type edt_jy 订单发货太慢，希望改进");
        addPicture();
        addPicture();
        driver.run("tap 提交");
        // Both pictures end up as upload paths on the server, so the screen is settled before the
        // toast and the store are read.
        driver.settle(2);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class, driver.top().getClass());
        assertEquals(1, server.store.complaints.size());
        JsonObject c = server.store.complaints.get(0);
        assertEquals("1", c.get("userid").getAsString());
        assertEquals(3, c.get("complaints_type").getAsInt());
        assertEquals("订单发货太慢，希望改进", c.get("complaints_content").getAsString());
        assertEquals(2, c.getAsJsonArray("complaints_img").size());
        assertTrue(c.toString(), c.getAsJsonArray("complaints_img").get(1).getAsString().startsWith("/static/upload_"));
    }

    @Test
    public void noTypeOrAShortTextIsRefusedAndAtMostFivePicturesAreTaken() throws IOException {
        openMine("投诉建议");
        driver.run("type edt_jy 服务态度很差");
        driver.run("tap jinma_pay_cek"); // the preset type unchecked: none left
        driver.run("tap 提交");
        assertEquals("请选择投诉建议类型", ShadowToast.getTextOfLatestToast());
        // tongbao_pay_ali_pay picks type 4. 很差 has two characters, under the five required, so
        // nothing is stored yet.
        driver.run("tap tongbao_pay_ali_pay");
        driver.run("type edt_jy 很差");
        driver.run("tap 提交");
        assertEquals("内容不能小于5个字符", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store.complaints.size());

        // Five pictures fill the row, making six items with the add tile at index 5; a tap on that
        // tile is refused with a toast.
        for (int i = 0; i < 5; i++) addPicture();
        RecyclerView row = (RecyclerView) driver.find("phone_recview", false);
        assertEquals(6, row.getAdapter().getItemCount()); // five pictures and the add tile
        row.getChildAt(5).findViewById(R.id.title_right_img).performClick();
        assertEquals("最多能上传5张图", ShadowToast.getTextOfLatestToast());
        // The longer text now passes, and the stored complaint carries all five pictures and type
        // 4.
        driver.run("type edt_jy 服务态度很差");
        driver.run("tap 提交");
        driver.settle(2);
        assertEquals(5, server.store.complaints.get(0).getAsJsonArray("complaints_img").size());
        assertEquals(4, server.store.complaints.get(0).get("complaints_type").getAsInt());
    }

    @Test
    public void theLotteryAndVoucherEntriesOpenTheirPages() throws IOException {
        openMine("我的抽奖");
        assertEquals(CouponGoodsActivity.class, driver.top().getClass());
        // Each expected address is the server's base URL with /index/ removed, followed by the
        // coupon pages' path and its hash route.
        assertEquals(server.baseUrl().replace("/index/", "") + "/static/coupon/#/member/luckdraw", loaded());
        driver.run("back");
        driver.run("tap 抵扣券");
        assertEquals(server.baseUrl().replace("/index/", "") + "/static/coupon/#/member/coupon", loaded());
        driver.run("back");
        driver.run("tap rb_home");
        // The home lottery picture opens the same screen at the plain coupon route.
        driver.run("tap choujiang_img");
        assertEquals(CouponGoodsActivity.class, driver.top().getClass());
        assertEquals(server.baseUrl().replace("/index/", "") + "/static/coupon/#/coupon", loaded());
    }

    @Test
    public void theHomeLotteryPictureAsksALoggedOutUserToLogIn() {
        quietMain();
        // Logged out, the picture only shows a toast, and the main screen stays on top.
        driver.open(MainActivity.class).run("tap choujiang_img");
        assertEquals("请先去登录再来！", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class, driver.top().getClass());
    }
}
