/*
 * Walks the merchant screens with the test driver and checks the shop records they leave in
 * server.store. A test acts as a user in one of two ways: through logInAtServer, or, for the
 * approved shop's owner, through ownerOnShop, which saves the login's id and token in preferences.
 * fillAndSend then drives the application form, and the other tests drive the
 * withdrawal-authentication and card-binding forms. run joins the output of several commands so
 * that one check can look for a toast among them. Tests set a shop's status or authentication
 * directly in the store wherever a back-office decision is needed.
 */
package com.quatadex.app;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quatadex.app.activity.MainActivity;
import com.quatadex.app.busvs.act.BusUpCardsActivity;
import com.quatadex.app.busvs.act.SetupShopActivity;
import com.quatadex.app.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Applying for a shop, and the shop's settlement account, and the rules they rest on. */
public class ShopTest extends AppTest {

    /**
     * Runs the commands in order and returns all their printed output joined together, so one
     * contains check finds a toast printed by any of them.
     */
    private String run(String... lines) {
        StringBuilder out = new StringBuilder();
        for (String l : lines) out.append(driver.run(l));
        return out.toString();
    }

    /**
     * Linear search for the first shop whose user_id matches; returns null when the user has no
     * shop.
     */
    private JsonObject shopOf(String userId) {
        for (JsonObject o : server.store.shops) if (userId.equals(o.get("user_id").getAsString())) return o;
        return null;
    }

    /** Logged in as user 2, the owner of the approved shop 1, on the shop's screen as Mine's 商家管理 opens it. */
    private void ownerOnShop() throws IOException {
        // The login answer's mid and token go into preferences, and this is what makes the app
        // send its requests as user 2.
        JsonObject data = serverLogin("13800000002", PWD).getAsJsonObject("data");
        SPUtils.setOpenid(RuntimeEnvironment.getApplication(), data.get("mid").getAsString());
        SPUtils.setToken(RuntimeEnvironment.getApplication(), data.get("token").getAsString());
        driver.open(SetupShopActivity.class);
    }

    /** Fills the application form (a personal offline shop, two carousel pictures) and sends it; answers what it printed. */
    private String fillAndSend() {
        run("type tv_user_name 川味小馆", "tap bs_type", "tap 个人", "tap bs_on_line", "tap 线下商家", "tap bs_cate", "tap 美食餐饮",
                "tap bs_city", "tap 广东省", "tap 广州市", "tap 天河区", "type bs_address_det 体育西路108号", "type bs_uname 王小川",
                "type bs_uphone 13800000001", "type shop_time1 10:00-22:00", "type shop_tel 02087654321", "tap bs_fy_bl", "tap 10%",
                "type bs_introduce 正宗川菜", "tap shop_logo", "tap 相册获取", "tap title_right_img", "tap 相册获取");
        // The carousel pictures list ends with its add tile. The first picture was chosen through
        // title_right_img above, and clicking the last child's add tile picks the second.
        RecyclerView pictures = driver.top().findViewById(R.id.phone_recview);
        pictures.getChildAt(pictures.getChildCount() - 1).findViewById(R.id.title_right_img).performClick(); // the add tile, last
        driver.settle(1);
        run("tap 相册获取", "swipe up", "type bs_idcar 11010519491231002X", "tap card_z", "tap 相册获取", "tap card_f", "tap 相册获取");
        // The first send leaves the contact email blank on purpose and must be refused with a
        // toast asking for it.
        String refused = run("wait 1", "tap btn_sign_out", "wait 1");
        assertTrue(refused, refused.contains("toast: 请填写联系人邮箱"));
        // Scrolls back to the email field, fills it and sends again. The output of the confirm
        // dialog's step is what callers check for the submitted toast.
        run("swipe down", "swipe down", "type bs_email wxc@example.com", "swipe up", "tap btn_sign_out");
        return run("tap 确定", "wait 1");
    }

    @Test
    public void user1AppliesFromMineAndTheApplicationIsPending() throws IOException {
        quietMain();
        logInAtServer();
        driver.open(MainActivity.class);
        run("tap rb_mine", "swipe up", "swipe up", "tap 商家入驻", "tap 立即申请入驻");
        assertEquals(SetupShopActivity.class, driver.top().getClass());
        assertTrue(fillAndSend().contains("toast: 入驻申请已提交，请等待审核"));
        JsonObject shop = shopOf("1");
        // A new application is pending (status 0), keeps the chosen name and category, and starts
        // with a 0.00 balance.
        assertEquals(0, shop.get("shop_status").getAsInt());
        assertEquals("川味小馆", shop.get("shop_name").getAsString());
        assertEquals("1", shop.get("cate_id").getAsString());
        assertEquals("0.00", shop.get("balance").getAsString());
        // The two carousel pictures are stored joined by a pipe. The split escapes the pipe
        // because String.split takes a regex.
        assertEquals(2, shop.get("shop_image").getAsString().split("\\|").length);
        // Only a latitude above zero is checked.
        assertTrue(shop.get("latitude").getAsDouble() > 0);

        // Coming back shows the pending state, and no shop id is saved while the application
        // waits.
        run("back", "tap 商家入驻");
        assertTrue(driver.texts().contains("入驻申请审核中"));
        assertEquals("", SPUtils.getShopid(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void aRefusedApplicationIsSentAgainAsAnEditAndAnApprovedOneShowsTheDashboard() throws IOException {
        // A refused application of user 1 with a remark, put straight into the store so the screen
        // starts from the refusal.
        JsonObject refused = new JsonObject();
        refused.addProperty("id", "9");
        refused.addProperty("user_id", "1");
        refused.addProperty("shop_status", 2);
        refused.addProperty("audi_remarks", "照片不清晰");
        server.store.shops.add(refused);
        int shops = server.store.shops.size();
        logInAtServer();
        driver.open(SetupShopActivity.class);
        assertTrue(driver.texts().contains("审核未通过：照片不清晰"));
        run("tap 重新申请");
        assertTrue(fillAndSend().contains("toast: 入驻申请已提交，请等待审核"));
        // Sending again goes to the edit endpoint and changes the same record in place. The shop
        // count stays the same, and the refused object itself turns pending with the new name.
        assertTrue(server.log.stream().anyMatch(l -> l.contains("/index/merchant/editapplication")));
        assertEquals(shops, server.store.shops.size());
        assertEquals(0, refused.get("shop_status").getAsInt());
        assertEquals("川味小馆", refused.get("shop_name").getAsString());

        refused.addProperty("shop_status", 1); // the back office approves it
        // The screen is opened afresh, so it reads the approved status. An approved shop shows its
        // dashboard, and its id 9 is saved in preferences.
        closeScreens();
        driver.open(SetupShopActivity.class);
        assertTrue(driver.texts().contains("川味小馆") && driver.texts().contains("绑定商家银行卡"));
        assertEquals("9", SPUtils.getShopid(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void theOwnerRegistersAttestsAndOnceAuthenticatedBindsASettlementCard() throws IOException {
        ownerOnShop();
        // Personal registration uses the code the server sent to this phone. Afterwards the shop
        // holds the type per and a non-empty merchant number.
        run("tap 商家提现认证", "tap 个人", "type et_actual_name 李四", "type id_card_no 11010519491231002X",
                "type et_phone_no 13800000002", "tap get_code_tv", "wait 1");
        assertTrue(run("type et_yanz_code " + smsCode("13800000002"), "tap btn_save").contains("toast: 注册成功"));
        JsonObject shop = shopOf("2");
        assertEquals("per", shop.get("registration_type").getAsString());
        assertFalse(shop.get("merchant_no").getAsString().isEmpty());

        // Attestation sends a long-term identity card, the names and three photos. Afterwards
        // authentication is 1 and the third photo's stored path is an uploaded file. Binding a
        // card is still refused while authentication stays 1.
        run("wait 1", "tap 商家提现认证", "tap id_card_is_not", "tap 长期", "type merchantname 李四", "type merchantnamesimple 李四小店");
        for (String photo : new String[]{"legalpersonidphotoa", "legalpersonidphotob", "legalpersonidphotoc"}) run("tap " + photo, "tap 相册获取", "wait 1");
        assertTrue(run("swipe up", "tap btn_save", "tap 确定").contains("toast: 认证成功,请耐心等到审核！"));
        assertEquals(1, shop.get("authentication").getAsInt());
        assertTrue(shop.getAsJsonObject("attestation").get("legalPersonIdphotoc").getAsString().contains("/static/upload_"));
        assertTrue(run("wait 1", "tap 绑定商家银行卡").contains("toast: 提现认证中,请耐心等待..."));

        shop.addProperty("authentication", 2); // the back office accepts the papers
        driver.open(SetupShopActivity.class);
        // With authentication 2 the binding form accepts the card. The new card is the store's
        // last entry: type 2, owned by user 2, and carrying the bank name the server gives for
        // that number.
        run("tap 绑定商家银行卡", "type et_actual_name 李四", "type id_card_no 11010519491231002X",
                "type et_bank_card_no 6217001234567890122", "type et_phone_no 13800000002", "tap get_code_tv", "wait 1");
        assertTrue(run("type et_yanz_code " + smsCode("13800000002"), "tap btn_save").contains("toast: 添加银行成功!"));
        JsonObject card = server.store.bankCards.get(server.store.bankCards.size() - 1);
        assertEquals(2, card.get("type").getAsInt());
        assertEquals(2, card.get("uid").getAsInt());
        assertEquals("6217001234567890122", card.get("yhk_number").getAsString());
        assertEquals("中国建设银行", card.get("yhk_name").getAsString());
    }

    @Test
    public void aCardIsBoundOnlyWhenAuthenticatedAndAWrongCodeIsRefused() throws IOException {
        ownerOnShop();
        // Binding a card before any authentication is refused with a toast.
        assertTrue(run("tap 绑定商家银行卡").contains("toast: 请先完成商家提现认证"));
        run("wait 1", "tap 商家提现认证", "tap 个人", "type et_actual_name 李四", "type id_card_no 11010519491231002X",
                "type et_phone_no 13800000002", "tap get_code_tv", "wait 1", "type et_yanz_code 000000");
        assertTrue(run("tap btn_save").contains("toast: 验证码错误"));
        assertFalse(shopOf("2").has("merchant_no"));

        shopOf("2").addProperty("authentication", 2);
        int cards = server.store.bankCards.size();
        // Even once the shop is authenticated, the card form refuses the same wrong code and adds
        // no card.
        driver.open(BusUpCardsActivity.class);
        run("type et_actual_name 李四", "type id_card_no 11010519491231002X", "type et_bank_card_no 6217001234567890122",
                "type et_phone_no 13800000002", "tap get_code_tv", "wait 1", "type et_yanz_code 000000");
        assertTrue(run("tap btn_save").contains("toast: 验证码错误"));
        assertEquals(cards, server.store.bankCards.size());
    }
}
