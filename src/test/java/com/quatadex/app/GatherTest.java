/*
 * Runs the crowdfunding and city-lord auction flows from the home menu, logged in as user 1. It
 * checks screens, toasts and the server's store, where gold_horse is the balance that payments and
 * bids draw on; it reads 100.00 whenever nothing has been charged. The limits, payment and bidding
 * rules are also checked by posting straight to the server, so that the server's own checks are
 * tested apart from the client's. A wait comes before an action is repeated in the same screen.
 */
package com.quatadex.app;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatadex.app.activity.MainActivity;
import com.quatadex.app.activity.PaySuccessActivity;
import com.quatadex.app.busvs.act.OrderInvestmentPayActivity;
import com.quatadex.app.busvs.auction.act.AuctionHomeActivity;
import com.quatadex.app.busvs.auction.act.BiddingAllRecordActivity;
import com.quatadex.app.busvs.auction.act.IWantAuctionActivity;
import com.quatadex.app.busvs.auction.act.MyBiddingActivity;
import com.quatadex.app.busvs.crowd.act.CrowdFundingDetActivity;
import com.quatadex.app.busvs.crowd.act.OatherOrderListActivity;

import org.junit.Test;

import java.io.IOException;
import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Crowdfunding (projects, investing and its payment, the investment records) and the city-lord auction, and their rules. */
public class GatherTest extends AppTest {

    private JsonObject user(String id) {
        return server.store.user(id);
    }

    /**
     * Takes the toast from the output of this one action rather than from the latest toast.
     */
    private void toasts(String action, String toast) {
        String out = driver.run(action);
        assertTrue(out, out.contains("toast: " + toast));
    }

    private String text(String id) {
        return ((TextView) driver.find(id, false)).getText().toString();
    }

    private void shows(String... texts) {
        String shown = driver.texts();
        for (String t : texts) assertTrue(t + " in " + shown, shown.contains(t));
    }

    /** Logged in as user 1, opens the project from the home menu's 火马梦想 and asks to invest this many shares. */
    private void invest(String project, int shares) throws IOException {
        // The menu must list both seeded projects before one is opened.
        quietMain();
        logInAtServer();
        driver.open(MainActivity.class).run("tap 火马梦想");
        shows("最新项目", "即将预约", "有机茶园扩建计划", "社区鲜果连锁店");
        driver.run("tap " + project);
        assertEquals(CrowdFundingDetActivity.class, driver.top().getClass());
        // The share count is typed on the detail screen; 发起投资 and its dialog's 确定 then lead to the
        // payment screen.
        driver.run("type shop_list_item_num " + shares);
        driver.run("tap 发起投资");
        driver.run("tap 确定");
        assertEquals(OrderInvestmentPayActivity.class, driver.top().getClass());
    }

    @Test
    public void anInvestmentPaidFromTheBalanceRaisesTheProjectAndShowsInTheRecords() throws IOException {
        invest("有机茶园扩建计划", 2);
        // Two shares cost 20.00, so one share costs 10.00.
        assertEquals("￥20.00", text("total_price"));
        driver.run("tap btn_confirm_recharge");
        // A wrong pay password keeps the payment screen open and the balance at 100.00. The right
        // one pays 100.00 − 20.00 = 80.00 and opens the success screen.
        driver.run("type pay_password 111111");
        assertEquals(OrderInvestmentPayActivity.class, driver.top().getClass());
        assertEquals("100.00", user("1").get("gold_horse").getAsString());
        driver.run("wait 2");
        driver.run("tap btn_confirm_recharge");
        driver.run("type pay_password 123456");
        assertEquals(PaySuccessActivity.class, driver.top().getClass());
        assertEquals("80.00", user("1").get("gold_horse").getAsString());

        // The project's raised amount as the server reports it, nested under data.data.
        assertEquals("70.00", post("gather/details", "id=1").getAsJsonObject("data").getAsJsonObject("data").get("ervedamount").getAsString());
        // Three backs lead from the success screen to the main screen.
        for (int i = 0; i < 3; i++) driver.run("back");
        driver.run("tap rb_mine");
        driver.run("swipe up");
        driver.run("tap 投资记录");
        assertEquals(OatherOrderListActivity.class, driver.top().getClass());
        shows("有机茶园扩建计划", "待付款", "去付款"); // the try with the wrong password left an unpaid order
        // The paid tab shows the balance payment and 2 of the 5 allowed shares bought, for 20.00.
        driver.run("tap 已付款");
        shows("已付款（余额）", "份数：2份     限购：5     已购：2", "￥20.00");
    }

    @Test
    public void sharesStopAtTheLimitAndWeChatPayOrAlipayLeaveTheInvestmentUnpaid() throws IOException {
        invest("社区鲜果连锁店", 3);
        // Leaving the payment screen asks for confirmation, and 确定 returns to the project.
        driver.run("back");
        driver.run("tap 确定"); // 亲,付了款再走呗？
        assertEquals(CrowdFundingDetActivity.class, driver.top().getClass());
        // At 3 shares plus is refused. The server likewise refuses 6 shares of project 1, whose
        // limit is 5.
        toasts("tap 增加份数", "已超过最大限购");
        assertEquals("已超过最大限购", post("gather/code_order", "uid=1&crowd_id=1&pay_type=0&num=6").get("msg").getAsString());

        driver.run("wait 2");
        driver.run("tap 发起投资");
        driver.run("tap 确定");
        // cb_ali_pay leads, after a wait, to a cancelled-payment message; tongbao_pay_ali_pay
        // leads to a notice that the method is being upgraded. Neither changes the balance or
        // project 2's raised amount.
        driver.run("tap cb_ali_pay");
        driver.run("tap btn_confirm_recharge");
        driver.run("wait 1");
        shows("取消支付");
        driver.run("tap 确定");
        driver.run("tap tongbao_pay_ali_pay");
        driver.run("tap btn_confirm_recharge");
        shows("支付升级中，敬请期待");
        assertEquals("100.00", user("1").get("gold_horse").getAsString());
        assertEquals("0.00", post("gather/details", "id=2").getAsJsonObject("data").getAsJsonObject("data").get("ervedamount").getAsString());
        // the project's limit counts the unpaid order too
        assertEquals("已超过最大限购", post("gather/code_order", "uid=1&crowd_id=2&pay_type=1&num=1").get("msg").getAsString());
    }

    /** Logged in as user 1, opens the auction's bidding screen from the home menu's 马到攻城 and picks 广东省广州市天河区. */
    private void bidForTianhe() throws IOException {
        // The auction home lists each region with its current price. The address picker then
        // chooses province, city and district, and the amount follows that district's price.
        quietMain();
        logInAtServer();
        driver.open(MainActivity.class).run("tap 马到攻城");
        assertEquals(AuctionHomeActivity.class, driver.top().getClass());
        shows("广东省广州市天河区", "￥30.00", "广东省深圳市南山区", "￥40.00", "出价￥40.00 竞拍广东省深圳市南山区");
        driver.run("tap 我要竞拍");
        assertEquals(IWantAuctionActivity.class, driver.top().getClass());
        driver.run("tap tv_contact_address");
        driver.run("tap 广东省");
        driver.run("tap 广州市");
        driver.run("tap 天河区");
        assertEquals("30.00", text("tv_amount"));
    }

    @Test
    public void aBidFromTheBalanceMakesTheUserTheCityLordShownOnMine() throws IOException {
        bidForTianhe();
        // A 30.00 bid from the balance leaves 100.00 − 30.00 = 70.00 and makes user 1 lord of 天河区.
        driver.run("type et_psd 123456");
        toasts("tap 立即竞拍", "竞拍成功，您已成为天河区城主");
        assertEquals(AuctionHomeActivity.class, driver.top().getClass());
        assertEquals("70.00", user("1").get("gold_horse").getAsString());
        // The bid appears under the user's bids and in the full record list. Three backs return to
        // the main screen, whose Mine tab ends the level text with the title.
        driver.run("tap 我的竞拍");
        assertEquals(MyBiddingActivity.class, driver.top().getClass());
        shows("广东省广州市天河区", "￥30.00");
        driver.run("tap 竞拍记录");
        assertEquals(BiddingAllRecordActivity.class, driver.top().getClass());
        shows("广东省广州市天河区");
        driver.run("back");
        driver.run("back");
        driver.run("back");
        driver.run("tap rb_mine");
        assertTrue(text("tv_member_level").endsWith("天河区城主"));
    }

    @Test
    public void aBidNeedsTheAgreementAndThePayPasswordAndAHigherBidTakesTheCity() throws IOException {
        bidForTianhe();
        // The agreement box starts ticked, so one tap unticks it and the bid is refused. Once it
        // is ticked again, a wrong password is refused without any charge.
        driver.run("tap checkboxs");
        driver.run("type et_psd 123456");
        toasts("tap 立即竞拍", "请先阅读并同意竞拍协议");
        driver.run("tap checkboxs");
        driver.run("type et_psd 111111");
        driver.run("wait 2");
        toasts("tap 立即竞拍", "支付密码错误");
        assertEquals("100.00", user("1").get("gold_horse").getAsString());
        driver.run("type et_psd 123456");
        driver.run("wait 2");
        toasts("tap 立即竞拍", "竞拍成功");
        assertEquals("天河区城主", user("1").get("whetherauction").getAsString());

        // The chosen region as URL-encoded form fields for the direct posts below.
        String region = "&province=" + URLEncoder.encode("广东省", "UTF-8") + "&city=" + URLEncoder.encode("广州市", "UTF-8") + "&county=" + URLEncoder.encode("天河区", "UTF-8");
        // User 2 bidding the old 30.00 is refused because the price has moved on, while 35.00
        // wins. User 1 is refunded to 100.00 and loses the title, and user 2 now holds both
        // districts.
        assertEquals("竞拍价格已变动，请重新获取", post("Auction/generateorders", "uid=2&pwd=123456&price=30.00" + region).get("msg").getAsString());
        assertEquals(1, post("Auction/generateorders", "uid=2&pwd=123456&price=35.00" + region).get("code").getAsInt());
        assertEquals("100.00", user("1").get("gold_horse").getAsString());
        assertEquals("", user("1").get("whetherauction").getAsString());
        assertEquals("天河区、南山区城主", user("2").get("whetherauction").getAsString());
    }
}
