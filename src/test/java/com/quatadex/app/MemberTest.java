/*
 * Drives the membership centre, upgrades, renewal and the regional agent lookup, all paid from the
 * gold_horse balance of seed user 1. openMine logs in and opens the Mine tab. fillUpgrade picks a
 * level and the region through the pickers. upVip posts an upgrade straight to the server, both to
 * set up state and to check the server's own rules. The checks read TextViews by id on the top
 * screen, along with the toast log and the user rows in the server store.
 */
package com.quatadex.app;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatadex.app.activity.CityProxyInquireActivity;
import com.quatadex.app.activity.MainActivity;
import com.quatadex.app.activity.MemberUpgradeActivity;
import com.quatadex.app.activity.MembershipCenterActivity;
import com.quatadex.app.activity.UpgradeRecordActivity;
import com.quatadex.app.busvs.act.MembershipRenewalActivity;

import org.junit.Test;

import java.io.IOException;
import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Membership (upgrade, renewal, upgrade records) and regional agents, and the rules they rest on. */
public class MemberTest extends AppTest {

    private JsonObject user(String id) {
        return server.store.user(id);
    }

    private void openMine() throws IOException {
        quietMain();
        logInAtServer();
        driver.open(MainActivity.class).run("tap rb_mine");
    }

    /** Carries out the action and checks the toast it showed. */
    private void toasts(String action, String toast) {
        String out = driver.run(action);
        assertTrue(out, out.contains("toast: " + toast));
    }

    /**
     * Reads the TextView with this id name from the screen now on top.
     */
    private String text(String id) {
        return ((TextView) driver.find(id, false)).getText().toString();
    }

    /** Fills the upgrade form for this level with the region 广东省广州市天河区. */
    private void fillUpgrade(String level) {
        driver.run("tap member_level_layout");
        driver.run("tap " + level);
        driver.run("type et_name 张三");
        driver.run("type et_contact_info 13800000001");
        driver.run("tap tv_contact_address_layout");
        driver.run("tap 广东省");
        driver.run("tap 广州市");
        driver.run("tap 天河区");
    }

    private JsonObject upVip(String mid, int vipId, String province, String city, String district) throws IOException {
        // Region names are URL-encoded. Non-agent levels send all three as empty.
        return post("center/upVip", "mid=" + mid + "&vip_id=" + vipId + "&province=" + URLEncoder.encode(province, "UTF-8")
                + "&city=" + URLEncoder.encode(city, "UTF-8") + "&district=" + URLEncoder.encode(district, "UTF-8"));
    }

    @Test
    public void theUserBecomesADistrictAgentPaidFromTheBalanceAndSeesTheRecord() throws IOException {
        openMine();
        driver.run("tap 升级");
        assertEquals(MembershipCenterActivity.class, driver.top().getClass());
        assertEquals("会员等级：普通会员", text("user_dj_tv"));
        driver.run("tap shenji_btn");
        assertEquals(MemberUpgradeActivity.class, driver.top().getClass());
        fillUpgrade("区县代理");
        // The district agent fee is 40.00, so a paid upgrade takes the balance from 100.00 to
        // 60.00.
        assertEquals("40.00", text("tv_amount"));
        assertEquals("广东省广州市天河区", text("tv_contact_address"));
        driver.run("tap checkbox");
        toasts("tap btn_submit_apply", "升级成功");
        assertTrue(driver.texts().contains("恭喜您成功升级为:区县代理"));
        // The stored level for a district agent is 4.
        assertEquals(4, user("1").get("level").getAsInt());
        assertEquals("60.00", user("1").get("gold_horse").getAsString());

        driver.run("tap 确定");
        driver.run("back");
        assertEquals(MainActivity.class, driver.top().getClass());
        // Mine shows the new level with its district in parentheses.
        assertEquals("区县代理（天河区）", text("tv_member_level"));
        driver.run("tap 升级");
        assertEquals("会员等级：区县代理", text("user_dj_tv"));
        // One term is 365 days, and the renewal test reaches 730 after one more term.
        assertEquals("会员权益剩余：365天", text("date_tv"));
        driver.run("tap shenji_btn");
        driver.run("tap tv_title_right_text");
        assertEquals(UpgradeRecordActivity.class, driver.top().getClass());
        String shown = driver.texts();
        assertTrue(shown, shown.contains("区县代理") && shown.contains("广东省广州市天河区") && shown.contains("升级成功"));
    }

    @Test
    public void anUpgradeNeedsTheAgreementARegionForAgentsAndEnoughBalance() throws IOException {
        openMine();
        driver.run("tap 升级");
        driver.run("tap shenji_btn");
        fillUpgrade("市级代理");
        // The agent agreement must be ticked, and the agreement link opens a screen whose bundle
        // carries the agreement text.
        toasts("tap btn_submit_apply", "请仔细阅读并同意代理协议");
        driver.run("tap 市级代理协议");
        assertTrue(driver.top().getIntent().getBundleExtra("bundle").getString("content").contains("市级代理协议"));

        // An agent level needs a full region, so an empty district is refused.
        assertEquals("请选择代理区域", upVip("1", 4, "广东省", "广州市", "").get("msg").getAsString());
        user("1").addProperty("gold_horse", "20.00");
        // Level 2 costs 30.00, as the renewal test shows (100.00 to 70.00). With 20.00 the upgrade
        // is refused, and neither level nor balance changes.
        assertEquals("余额不足", upVip("1", 2, "", "", "").get("msg").getAsString());
        assertEquals(1, user("1").get("level").getAsInt());
        assertEquals("20.00", user("1").get("gold_horse").getAsString());
    }

    @Test
    public void aRenewalBehindThePayPasswordAddsATermAndTheCentreShowsIt() throws IOException {
        // Upgrades to level 2 first, which leaves 70.00. The renewal screen then prices a term at
        // 30.00.
        upVip("1", 2, "", "", "");
        openMine();
        driver.run("tap 升级");
        driver.run("tap xufei_btn");
        assertEquals(MembershipRenewalActivity.class, driver.top().getClass());
        assertEquals("30.00", text("xuefei_price"));
        toasts("tap btn_submit", "请输入支付密码");
        driver.run("wait 2");
        driver.run("type et_security_code 111111");
        // A wrong pay password leaves the balance at 70.00.
        toasts("tap btn_submit", "支付密码错误");
        assertEquals("70.00", user("1").get("gold_horse").getAsString());
        driver.run("wait 2");
        driver.run("type et_security_code 123456");
        toasts("tap btn_submit", "续费成功");
        // The renewal takes 30.00, leaving 40.00, and returns to the centre with the term doubled
        // to 730 days.
        assertEquals("40.00", user("1").get("gold_horse").getAsString());
        assertEquals(MembershipCenterActivity.class, driver.top().getClass());
        assertEquals("会员权益剩余：730天", text("date_tv"));
    }

    @Test
    public void aPlainMemberSeesNoRenewalUnlessACityLord() throws IOException {
        openMine();
        driver.run("tap 升级");
        // A plain member doesn't get the renewal button. Marking the user as a city lord in the
        // store shows it.
        assertEquals(View.INVISIBLE, driver.top().findViewById(R.id.xufei_btn).getVisibility());
        user("1").addProperty("whetherauction", "城主");
        driver.run("back"); // Mine reads the profile again as it shows
        driver.run("tap 升级");
        assertEquals(View.VISIBLE, driver.top().findViewById(R.id.xufei_btn).getVisibility());
    }

    @Test
    public void theAgentsOfARegionIncludeAnUpgradedUser() throws IOException {
        // Makes user 1 the district agent for 天河区 in 广州市 before the lookup.
        upVip("1", 4, "广东省", "广州市", "天河区");
        openMine();
        driver.run("tap 区域查询");
        assertEquals(CityProxyInquireActivity.class, driver.top().getClass());
        driver.run("tap ns_province_spinner");
        driver.run("tap 浙江省");
        assertTrue(driver.texts().contains("该区域暂无代理"));
        driver.run("tap ns_province_spinner");
        driver.run("tap 广东省");
        driver.run("tap ns_city_spinner");
        driver.run("tap 广州市");
        String shown = driver.texts();
        // The city level lists both the seeded agent and the upgraded user. Each phone is masked
        // to its first four and last four digits.
        assertTrue(shown, shown.contains("李四") && shown.contains("1380***0002") && shown.contains("小马哥") && shown.contains("1380***0001"));
        driver.run("tap ns_area_spinner");
        driver.run("tap 越秀区");
        shown = driver.texts();
        // Narrowing to another district leaves only the seeded agent, since the upgraded user is
        // agent for a different district.
        assertTrue(shown, shown.contains("李四") && !shown.contains("小马哥"));
    }
}
