/*
 * Drives the invoice screens and posts straight to the invoice endpoints, checking results in the
 * server store's invoices and orders. The seed holds paid orders 104 and 102 with no invoice.
 * Order 103 already has an invoice that has been issued, and order 101 is unpaid. invoiceOf finds
 * the stored invoice by order id, and pickAddress fills the receiving address through the address
 * list. enc URL-encodes the Chinese field values for form bodies posted with post.
 */
package com.quatadex.app;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quatadex.app.activity.AddressManageActivity;
import com.quatadex.app.activity.InvoiceApplicationActivity;
import com.quatadex.app.activity.InvoiceApplyActivity;
import com.quatadex.app.activity.InvoiceDatailsActivity;
import com.quatadex.app.activity.InvoiceManagementActivity;
import com.quatadex.app.activity.InvoiceUpdateActivity;
import com.quatadex.app.activity.MainActivity;
import com.quatadex.app.activity.OrdinaryOrderActivity;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Invoices and the rules they rest on. Nothing that runs opens the invoice screens: the order list hides its
 * "发票申请" button, "invoiceRecord" is in no Mine menu and nothing opens InvoiceUpdateActivity, so each is opened
 * as its caller would open it.
 */
public class InvoiceTest extends AppTest {

    /**
     * Returns the first invoice whose orderid matches, or null when none does. The rules test
     * relies on the null to show that no rejected request stored anything.
     */
    private JsonObject invoiceOf(String orderId) {
        for (JsonObject v : server.store.invoices) if (v.get("orderid").getAsString().equals(orderId)) return v;
        return null;
    }

    /** On the application screen: picks the user's address from the address list. */
    private void pickAddress() {
        driver.run("tap address_tv");
        // Waits for the address list to load before the seeded address can be tapped. Picking it
        // returns to the application screen with the address filled in.
        driver.run("wait 1");
        assertEquals(AddressManageActivity.class, driver.top().getClass());
        driver.run("tap 体育东路88号");
        assertEquals(InvoiceApplicationActivity.class, driver.top().getClass());
    }

    @Test
    public void anOrderAppliedForFromTheApplyScreenLeavesTheUnbilledOrders() throws IOException {
        logInAtServer();
        quietMain();
        driver.open(MainActivity.class).run("tap rb_mine");
        // This status tab opens the ordinary order list, which holds the paid orders.
        driver.run("tap 待评价");
        assertEquals(OrdinaryOrderActivity.class, driver.top().getClass());
        assertFalse(driver.texts(), driver.texts().contains("发票申请")); // the adapter hides the button
        // what its status-3 branch opens
        XFBaseActivity orders = (XFBaseActivity) driver.top();
        // Opens the apply screen with the same title bundle the order list's status-3 branch
        // builds, since no visible button leads there.
        orders.intoActivity(InvoiceApplyActivity.class, new TitleResourceBuilder(orders).setTitleText("发票申请").build());
        driver.run("wait 1");
        String shown = driver.texts();
        // Only paid orders with no invoice are listed, each with its order number and amount.
        assertTrue(shown, shown.contains("订单编号:   O2026120104") && shown.contains("￥45.00") && shown.contains("订单编号:   O2026120102"));
        assertFalse(shown, shown.contains("O2026120103") || shown.contains("O2026120101")); // billed already; unpaid
        driver.run("tap 订单编号:   O2026120104");
        assertEquals(InvoiceApplicationActivity.class, driver.top().getClass());
        assertTrue(driver.texts(), driver.texts().contains("发票金额：￥45.00"));
        driver.run("tap true_bnt");
        // A missing title is refused on the screen itself, before any request is sent.
        assertEquals("请填写发票抬头", ShadowToast.getTextOfLatestToast());
        driver.run("type inv_title 张三");
        pickAddress();
        driver.run("tap true_bnt");
        driver.run("wait 1");
        assertEquals("发票申请成功", ShadowToast.getTextOfLatestToast());
        // Invoices are keyed by the order's id "104", not by its displayed order number.
        JsonObject v = invoiceOf("104");
        assertEquals("张三", v.get("inv_title").getAsString());
        assertEquals("45.00", v.get("inv_money").getAsString());
        // Type 1 is what the form sends by default. Choosing the company option gives type 2 in
        // the next test.
        assertEquals(1, v.get("type").getAsInt());
        // After success the app returns to the apply screen, and the reloaded list no longer holds
        // the billed order.
        assertEquals(InvoiceApplyActivity.class, driver.top().getClass());
        shown = driver.texts();
        assertTrue(shown, shown.contains("O2026120102") && !shown.contains("O2026120104"));
    }

    @Test
    public void theInvoiceScreenAppliesForACompanyAndListsTheHistoryWithDetails() throws IOException {
        logInAtServer();
        driver.open(InvoiceManagementActivity.class);
        driver.run("tap 申请开票");
        assertEquals("请先选择一条记录", ShadowToast.getTextOfLatestToast());
        driver.run("tap radio_btn"); // the newest order, 104
        driver.run("tap 申请开票");
        assertEquals(InvoiceApplicationActivity.class, driver.top().getClass());
        driver.run("tap 企业");
        driver.run("type inv_title 广州小马科技有限公司");
        pickAddress();
        driver.run("tap true_bnt");
        // A company invoice also needs a taxpayer number, so the first submit is refused.
        assertEquals("请填写纳税人识别号", ShadowToast.getTextOfLatestToast());
        driver.run("type inv_code 91440101MA5CXXXX1K");
        driver.run("type bank_name 招商银行");
        driver.run("tap true_bnt");
        driver.run("wait 1");
        JsonObject v = invoiceOf("104");
        assertEquals(2, v.get("type").getAsInt());
        assertEquals("招商银行", v.get("bank_name").getAsString());
        // Success returns to the management screen, whose unbilled list drops order 104.
        assertEquals(InvoiceManagementActivity.class, driver.top().getClass());
        String shown = driver.texts();
        assertTrue(shown, shown.contains("O2026120102") && !shown.contains("O2026120104"));
        driver.run("tap 开票历史");
        driver.run("wait 1");
        shown = driver.texts();
        // The history tab lists the new 45.00 invoice and the seeded 129.00 one, which is already
        // issued.
        assertTrue(shown, shown.contains("￥45.00") && shown.contains("已开票") && shown.contains("￥129.00"));
        driver.run("tap ￥45.00");
        assertEquals(InvoiceDatailsActivity.class, driver.top().getClass());
        shown = driver.texts();
        // The detail screen shows the stored title and amount. The new invoice is still pending.
        assertTrue(shown, shown.contains("发票抬头：广州小马科技有限公司") && shown.contains("发票金额：￥45.00") && shown.contains("开票状态：待开票"));
    }

    @Test
    public void anEditChangesWhatTheDetailsShowAndAnIssuedInvoiceStays() throws IOException {
        logInAtServer();
        // Creates an invoice for order 102 through the endpoint, so the edit screen has a record
        // to load. The optional fields go as empty values.
        post("center/applyInvoice", "mid=1&orderid=102&addressid=1&inv_money=39.90&type=1&inv_title=" + enc("张三")
                + "&inv_code=&bank_name=&bank_code=&company_tel=");
        String id = invoiceOf("102").get("id").getAsString();
        driver.open(InvoiceManagementActivity.class);
        // The edit screen takes the invoice id as an int extra, so the stored string id is parsed
        // first.
        driver.top().startActivity(new Intent(driver.top(), InvoiceUpdateActivity.class).putExtra("id", Integer.parseInt(id)));
        driver.run("wait 1");
        String shown = driver.texts();
        assertTrue(shown, shown.contains("订单编号:   O2026120102") && shown.contains("￥39.90") && shown.contains("张三"));
        driver.run("type inv_title 张三丰");
        driver.run("tap true_bnt");
        driver.run("wait 1");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The edit changes the stored title, and the history's detail screen then shows the new
        // one.
        assertEquals("张三丰", invoiceOf("102").get("inv_title").getAsString());
        assertEquals(InvoiceManagementActivity.class, driver.top().getClass());
        driver.run("tap 开票历史");
        driver.run("wait 1");
        driver.run("tap 张三丰");
        assertEquals(InvoiceDatailsActivity.class, driver.top().getClass());
        assertTrue(driver.texts(), driver.texts().contains("发票抬头：张三丰"));
        driver.run("back");
        // the seed's invoice of order 103 is issued: the edit is refused with the message and the screen stays
        driver.top().startActivity(new Intent(driver.top(), InvoiceUpdateActivity.class).putExtra("id", 1));
        driver.run("wait 1");
        driver.run("type inv_title 另一家公司");
        driver.run("tap true_bnt");
        driver.run("wait 1");
        assertEquals("发票已开具，不能修改", ShadowToast.getTextOfLatestToast());
        // The stored title is unchanged after the refused edit.
        assertEquals("广州小马科技有限公司", invoiceOf("103").get("inv_title").getAsString());
    }

    @Test
    public void anInvoiceIsForOneOfTheUsersPaidOrdersOnceWithATitleAndTheUsersAddress() throws IOException {
        // The shared fields are all valid, so each call below fails on just the one value it
        // changes.
        String rest = "&inv_money=1&inv_code=&bank_name=&bank_code=&company_tel=&inv_title=" + enc("张三");
        // Order 103 is refused because it already has an invoice. Order 101 can't be billed. User
        // 2 doesn't own order 102, so it reads as not existing.
        assertEquals("该订单已申请发票", post("center/applyInvoice", "mid=1&orderid=103&addressid=1&type=1" + rest).get("msg").getAsString());
        assertEquals("该订单不能开票", post("center/applyInvoice", "mid=1&orderid=101&addressid=1&type=1" + rest).get("msg").getAsString());
        assertEquals("订单不存在", post("center/applyInvoice", "mid=2&orderid=102&addressid=1&type=1" + rest).get("msg").getAsString());
        // A title of only a space counts as missing. Address 9 is not among the user's addresses.
        assertEquals("请填写发票抬头", post("center/applyInvoice", "mid=1&orderid=102&addressid=1&type=1&inv_title=%20").get("msg").getAsString());
        assertEquals("请选择收票地址", post("center/applyInvoice", "mid=1&orderid=102&addressid=9&type=1" + rest).get("msg").getAsString());
        assertNull(invoiceOf("102"));
        // The history endpoint wants a user id. Editing an unknown invoice id is refused.
        assertEquals("请先登录", post("center/invoiceFalse", "mid=&page=1").get("msg").getAsString());
        assertEquals("发票不存在", post("center/editInvoice", "id=9").get("msg").getAsString());
    }

    @Test
    public void theUnbilledOrdersComeTenAPage() throws IOException {
        logInAtServer();
        for (int i = 1; i <= 10; i++) { // 12 unbilled orders in all
            // Clones the second seeded order ten times with ids 201 to 210 and order numbers from
            // O2026120211 to O2026120220. Together with the two seeded unbilled orders that makes
            // 12. deepCopy keeps the seeded row unchanged.
            JsonObject o = server.store.orders.get(1).deepCopy();
            o.addProperty("id", String.valueOf(200 + i));
            o.addProperty("order_no", "O20261202" + (10 + i));
            server.store.orders.add(o);
        }
        driver.open(InvoiceManagementActivity.class);
        RecyclerView list = (RecyclerView) driver.find("recycler_view", false);
        // The first page holds 10 orders. One swipe loads the remaining 2, making 12. A further
        // swipe finds nothing more, shows the all-loaded toast and leaves the count at 12.
        assertEquals(10, list.getAdapter().getItemCount());
        driver.run("swipe up");
        driver.run("wait 1");
        assertEquals(12, list.getAdapter().getItemCount());
        driver.run("swipe up");
        driver.run("wait 1");
        assertEquals("数据加载完毕", ShadowToast.getTextOfLatestToast());
        assertEquals(12, list.getAdapter().getItemCount());
    }

    private static String enc(String s) throws IOException {
        // The checked IOException covers UnsupportedEncodingException from the UTF-8 encoding.
        return URLEncoder.encode(s, "UTF-8");
    }
}
