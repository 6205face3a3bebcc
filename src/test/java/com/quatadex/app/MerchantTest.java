/*
 * Drives the merchant side of the app as the owner of shop 1 and checks both the screens and the
 * server store's JSON afterwards. dashboard() logs in at the server, writes the returned mid and
 * token into SPUtils and opens SetupShopActivity; every UI test calls it first. entry() clicks a
 * dashboard view by id, and shows() and toasts() check the texts that follow. One test skips the
 * UI and posts to the merchant routes directly, checking the messages given when a goods or refund
 * step does not fit its current state.
 */
package com.quatadex.app;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.quatadex.app.busvs.act.BSGoodsManageActivity;
import com.quatadex.app.busvs.act.BSMyOrderActivity;
import com.quatadex.app.busvs.act.BSPaymentCodeActivity;
import com.quatadex.app.busvs.act.BsRefusalRefundOrderActivity;
import com.quatadex.app.busvs.act.BsSetingActivity;
import com.quatadex.app.busvs.act.SetupShopActivity;
import com.quatadex.app.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The merchant's dashboard (goods, orders, statistics, wallet, members, payment code, settings) and after-sales. */
public class MerchantTest extends AppTest {

    /** User 2, owner of the approved shop 1, on the shop's dashboard (SetupShopActivity at status 1). */
    private void dashboard() throws IOException {
        // User 2's log-in answer carries the mid and token the app needs for its own requests.
        JsonObject data = serverLogin("13800000002", PWD).getAsJsonObject("data");
        // The mid is stored as the openid, and the token next to it, so the app's calls run as
        // user 2.
        SPUtils.setOpenid(RuntimeEnvironment.getApplication(), data.get("mid").getAsString());
        SPUtils.setToken(RuntimeEnvironment.getApplication(), data.get("token").getAsString());
        driver.open(SetupShopActivity.class);
        driver.settle(1);
        // The shop id is checked only after the dashboard has loaded, since that screen is what
        // puts "1" into SPUtils.
        assertEquals("1", SPUtils.getShopid(RuntimeEnvironment.getApplication()));
    }

    /** Touches one of the dashboard's entries (they are looked up by id: the dashboard's own layout is not this job's). */
    private void entry(int id) {
        driver.top().findViewById(id).performClick();
        // Settling after the click lets the opened screen load its list before the caller reads
        // texts.
        driver.settle(1);
    }

    private void shows(String... texts) {
        String shown = driver.texts();
        // Each text is asserted on its own, and the message carries the whole screen text to help
        // find what was missing.
        for (String t : texts) assertTrue(t + " in " + shown, shown.contains(t));
    }

    private void toasts(String action, String toast) {
        String out = driver.run(action);
        // Checks the transcript returned by this very action for a "toast: " line, so a toast left
        // over from an earlier step cannot satisfy it.
        assertTrue(out, out.contains("toast: " + toast));
    }

    private JsonObject order(String id) {
        // Orders are matched by their id as a string; an id that is not stored gives null.
        for (JsonObject o : server.store.orders) if (o.get("id").getAsString().equals(id)) return o;
        return null;
    }

    @Test
    public void theOwnerTakesGoodsOffSaleAndSeesTheShopsOrdersFiguresAndMembers() throws IOException {
        dashboard();
        entry(R.id.goods_m_commodity);
        assertEquals(BSGoodsManageActivity.class, driver.top().getClass());
        shows("出售中", "已下架", "东北五常大米 5kg", "纯棉四件套", "快充移动电源 10000mAh", "库存：120");
        driver.run("tap 下架");
        // Confirming takes goods 1 off sale: its stored status becomes "0" and it leaves the 出售中
        // list.
        toasts("tap 确定", "下架成功");
        assertEquals("0", server.store.goodsById("1").get("status").getAsString());
        assertTrue(!driver.texts().contains("东北五常大米"));
        driver.run("tap 已下架");
        // The 已下架 tab now lists the rice with an 上架 action to put it back.
        shows("东北五常大米 5kg", "上架");
        driver.run("back");

        entry(R.id.my_order_tv);
        assertEquals(BSMyOrderActivity.class, driver.top().getClass());
        // Orders are listed newest first, with their state labels: 申请退款 for 108, 待评价 for 104 and
        // 待付款 for 101.
        shows("订单号:O2026120108", "申请退款", "订单号:O2026120104", "待评价", "订单号:O2026120101", "待付款");
        driver.run("tap 待付款");
        // The 待付款 tab keeps only unpaid orders, so 104, which waits for a review, disappears.
        assertTrue(!driver.texts().contains("O2026120104"));
        driver.run("back");

        entry(R.id.statistical_tv);
        shows("775.00", "本月收入");
        driver.run("back");
        entry(R.id.qbmx_layout);
        shows("￥230.00", "￥152.00", "￥68.00", "小马哥");
        driver.run("tap 现金类型");
        // The 现金类型 tab lists only takings not paid from the balance, leaving the ￥36.00 one.
        shows("￥36.00");
        driver.run("back");

        entry(R.id.members_layout);
        shows("共有1位会员", "小马哥", "消费次数 8", "消费总额 864.00");
        driver.run("type et_search 李");
        driver.run("enter et_search");
        // No member's nickname contains 李, so the member list shows its empty text.
        shows("暂无商品数据");
        driver.run("back");

        entry(R.id.qr_code_layout);
        assertEquals(BSPaymentCodeActivity.class, driver.top().getClass());
        shows("鲜果优选便利店");
        ImageView code = driver.top().findViewById(R.id.bs_code_img);
        // The payment code is drawn as a bitmap at run time; a non-null bitmap shows it was
        // generated.
        assertNotNull(((BitmapDrawable) code.getDrawable()).getBitmap());
    }

    @Test
    public void theShopAgreesOneRefundToTheBalanceAndRefusesAnotherWithAReason() throws IOException {
        dashboard();
        entry(R.id.after_sales_layout);
        shows("申请退款中", "小马哥", "有机纯牛奶 250ml×12", "￥45.00", "纯棉四件套", "同意退款", "拒绝退款");
        driver.run("tap 同意退款");
        // Order 108 was paid from the balance, so the refund is immediate: status 8, and user 1's
        // balance goes from 100.00 to 145.00 with the 45.00 paid. The 100.00 is the balance left
        // untouched in the WeChat Pay case of the third test.
        toasts("tap 确定", "退款成功");
        assertEquals(8, order("108").get("status").getAsInt());
        assertEquals("145.00", server.store.user("1").get("gold_horse").getAsString());
        driver.run("tap 已退款");
        shows("有机纯牛奶 250ml×12", "快充移动电源 10000mAh");
        // Back on the 申请退款中 tab, only order 105 is left to refuse.
        driver.run("tap 申请退款中");

        driver.run("tap 拒绝退款");
        assertEquals(BsRefusalRefundOrderActivity.class, driver.top().getClass());
        shows("订单号：O2026120105", "实付金马199.00");
        // This toast ends in "？", unlike the server's "请输入拒绝原因", so the empty reason is caught by
        // the screen before any request.
        toasts("tap submitapply_tk", "请输入拒绝原因？");
        driver.run("type reason_edt 四件套已拆封使用");
        driver.run("tap submitapply_tk");
        toasts("tap 确定", "已拒绝退款申请");
        // Status 9 marks a refused refund, and the order moves to the 已拒绝 tab.
        assertEquals(9, order("105").get("status").getAsInt());
        driver.run("tap 已拒绝");
        shows("纯棉四件套", "已拒绝");

        String reasons = post("order/getrefuserefundresonbyorderid", "order_id=105").toString();
        // The reasons route returns both sides for order 105: the buyer's refund reason and the
        // shop's refusal just typed.
        assertTrue(reasons, reasons.contains("尺寸买错了，想退货") && reasons.contains("四件套已拆封使用"));
    }

    @Test
    public void goodsAndRefundStepsKeepToTheirStatesAndTheShop() throws IOException {
        // Goods 2 is on sale, so resuming it is refused; the forbid that follows succeeds, and a
        // second forbid is refused.
        assertEquals("该商品已在出售中", post("good/resumed", "shop_id=1&goodid=2").get("msg").getAsString());
        post("good/forbid", "shop_id=1&goodid=2");
        assertEquals("该商品已下架", post("good/forbid", "shop_id=1&goodid=2").get("msg").getAsString());
        // Goods 3 gives 商品不存在 for shop 1.
        assertEquals("商品不存在", post("good/forbid", "shop_id=1&goodid=3").get("msg").getAsString());
        // Order 104 exists but is not asking for a refund; order 106 gives 订单不存在 for shop 1.
        assertEquals("该订单不在申请退款中", post("order/merchantagreerefund", "shop_id=1&order_id=104").get("msg").getAsString());
        assertEquals("订单不存在", post("order/merchantagreerefund", "shop_id=1&order_id=106").get("msg").getAsString());
        // %20 decodes to a single space, which trimmed is empty, so the refusal is rejected and
        // order 105 stays at status 6.
        assertEquals("请输入拒绝原因", post("order/merchantrefuserefund", "shop_id=1&order_id=105&remarks=%20").get("msg").getAsString());
        assertEquals(6, order("105").get("status").getAsInt());
        // paid by WeChat Pay: agreed, it waits for the billing service (退款中), the balance untouched
        post("order/merchantagreerefund", "shop_id=1&order_id=105");
        assertEquals(7, order("105").get("status").getAsInt());
        assertEquals("100.00", server.store.user("1").get("gold_horse").getAsString());
        // Only flow types 1, 3 and 4 are accepted, so 2 gives 参数错误.
        assertEquals("参数错误", post("merchant/flowdetails", "shop_id=1&flow_type=2").get("msg").getAsString());
    }

    @Test
    public void theOwnerDeletesGoodsAndSavesTheShopsSettingsWithAPhone() throws IOException {
        dashboard();
        entry(R.id.goods_m_commodity);
        driver.run("tap 删除");
        toasts("tap 确定", "删除成功");
        // Deleting removes goods 1 from the store, not just its status, so the lookup now gives
        // null.
        assertEquals(null, server.store.goodsById("1"));
        driver.run("back");

        entry(R.id.seting_img);
        assertEquals(BsSetingActivity.class, driver.top().getClass());
        shows("08:00-22:00", "02088886666", "天河区体育西路100号");
        // Types a single space into the phone field, which the save treats as no phone.
        driver.run("type bs_phone  ");
        toasts("tap 保存", "请输入联系电话");
        driver.run("type bs_phone 02088887777");
        driver.run("type bs_introduction_edt 新鲜水果，每日到店");
        // With a phone present, the save goes through and writes the new phone and introduction
        // into the stored shop.
        toasts("tap 保存", "保存成功");
        JsonObject shop = server.store.shops.get(0);
        assertEquals("02088887777", shop.get("shop_tel").getAsString());
        assertEquals("新鲜水果，每日到店", shop.get("shop_info").getAsString());
    }
}
