/*
 * Drives the app's account screens through text commands to the test driver. It types into fields
 * by id, taps by id or visible text, and runs settle between steps. After each flow it checks the
 * top screen, the latest toast, the server store and the saved login fields. The fixture user "1"
 * logs in with MOBILE and PWD. The server login answers with code 1 on success and 0 on refusal.
 */
package com.quatadex.app;

import android.content.Context;

import com.google.gson.JsonObject;
import com.quatadex.app.activity.AuthorRegisterActivity;
import com.quatadex.app.activity.ForgetPasswordActivity;
import com.quatadex.app.activity.Login2Activity;
import com.quatadex.app.activity.MainActivity;
import com.quatadex.app.activity.ModifyPayPwdActivity;
import com.quatadex.app.activity.ModifyPersonalInfoActivity;
import com.quatadex.app.activity.ModifyPwdActivity;
import com.quatadex.app.activity.PersonalInfoActivity;
import com.quatadex.app.activity.ReaNameAutheActivity;
import com.quatadex.app.activity.RegisteredActivity;
import com.quatadex.app.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Accounts (register, log in, WeChat, passwords, profile, real name, the Mine tab) and the rules they rest on. */
public class AccountTest extends AppTest {
    /**
     * PAY_PWD is the fixture user's current pay password, typed as the old one when changing it.
     * NEW_MOBILE is the number used to register.
     */
    private static final String PAY_PWD = "123456", NEW_MOBILE = "13900002222";
    /**
     * The test's application context, whose preferences are the ones SPUtils reads.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    // ---- register ----

    @Test
    public void registeringCreatesAnAccountThatCanLogIn() throws IOException {
        fillRegistration(true);
        assertTrue(driver.texts(), driver.texts().contains("注册成功,快去登录吧！"));
        // Logging in at the server with the new number and password proves the account exists,
        // independent of the screens.
        assertEquals(1, serverLogin(NEW_MOBILE, "pass1234").get("code").getAsInt());
        // The pay password typed during registration was stored too.
        assertTrue(Store.payPwdOk(server.store.userByPhone(NEW_MOBILE), "654321"));
    }

    @Test
    public void registrationRefusesAWrongSmsCode() {
        fillRegistration(false);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code must leave no account behind and keep the registration screen open.
        assertNull(server.store.userByPhone(NEW_MOBILE));
        assertEquals(RegisteredActivity.class, driver.top().getClass());
    }

    // ---- log in ----

    @Test
    public void loggingInStoresTheUserAndOpensTheMainScreen() {
        quietMain();
        logInOnScreen(MOBILE, PWD);
        assertEquals(MainActivity.class, driver.top().getClass());
        // Login saves openid, the server's current token for user 1, and the phone number.
        assertEquals("1", SPUtils.getOpenid(app));
        assertEquals(server.store.user("1").get("token").getAsString(), SPUtils.getToken(app));
        assertEquals(MOBILE, SPUtils.getPhoneNo(app));
    }

    @Test
    public void aWrongPasswordIsRefusedAtLogin() {
        logInOnScreen(MOBILE, "wrong123");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(Login2Activity.class, driver.top().getClass());
        // A refused login leaves the openid at the getter's default of "".
        assertEquals("", SPUtils.getOpenid(app));
    }

    // ---- WeChat ----

    @Test
    public void weChatLoginBindsAMobileAndLogsIn() {
        quietMain();
        // The third-party login button leads to AuthorRegisterActivity, where a phone number must
        // be bound.
        driver.open(Login2Activity.class).run("tap wx_login_img");
        driver.settle(1);
        assertEquals(AuthorRegisterActivity.class, driver.top().getClass());
        driver.run("type et_phone " + MOBILE);
        driver.run("tap tv_get_code");
        driver.run("type et_code " + smsCode(MOBILE));
        driver.settle(1);
        driver.run("tap btn_registered");
        assertEquals("1", SPUtils.getOpenid(app));
        // Binding wrote a non-empty openid onto the existing account that holds MOBILE.
        assertFalse(server.store.user("1").get("openid").getAsString().isEmpty());
        assertEquals(MainActivity.class, driver.top().getClass());
    }

    // ---- forgotten login password ----

    @Test
    public void aForgottenPasswordIsResetWithAnSmsCode() throws IOException {
        driver.open(Login2Activity.class).run("tap 忘记密码");
        assertEquals(ForgetPasswordActivity.class, driver.top().getClass());
        driver.run("type et_phone " + MOBILE);
        driver.run("tap tv_get_code");
        driver.run("type et_code " + smsCode(MOBILE));
        driver.run("type et_password newpass1");
        driver.run("type et_confirm_pwd newpass1");
        driver.run("tap btn_submit");
        assertEquals(Login2Activity.class, driver.top().getClass());
        // The new password works, and the next check shows the old one is refused.
        assertEquals(1, serverLogin(MOBILE, "newpass1").get("code").getAsInt());
        assertEquals(0, serverLogin(MOBILE, PWD).get("code").getAsInt());
    }

    // ---- change the login and the pay password ----

    @Test
    public void theLoginPasswordIsChangedFromPersonalInfo() throws IOException {
        logInAtServer();
        driver.open(PersonalInfoActivity.class).run("tap rl_modify_pwd");
        assertEquals(ModifyPwdActivity.class, driver.top().getClass());
        driver.run("type et_old_password " + PWD);
        driver.run("type et_new_password newpass1");
        driver.run("type et_confirm_password newpass1");
        driver.run("tap btn_confirm_changes");
        assertEquals(PersonalInfoActivity.class, driver.top().getClass());
        assertEquals(1, serverLogin(MOBILE, "newpass1").get("code").getAsInt());
    }

    @Test
    public void thePayPasswordIsChangedFromPersonalInfo() throws IOException {
        logInAtServer();
        driver.open(PersonalInfoActivity.class).run("tap rl_modify_pay_pwd");
        assertEquals(ModifyPayPwdActivity.class, driver.top().getClass());
        // Changing the pay password needs the old pay password as well as a fresh SMS code.
        driver.run("type et_old_pwd " + PAY_PWD);
        driver.run("type et_phone " + MOBILE);
        driver.run("tap tv_get_code");
        driver.run("type et_code " + smsCode(MOBILE));
        driver.run("type et_password 654321");
        driver.run("type et_confirm_pwd 654321");
        driver.run("tap btn_confirm_modify");
        assertEquals(PersonalInfoActivity.class, driver.top().getClass());
        assertTrue(Store.payPwdOk(server.store.user("1"), "654321"));
    }

    // ---- personal info and avatar ----

    @Test
    public void theNicknameAndAvatarAreEditedFromTheMineHeader() throws IOException {
        logInAtServer();
        quietMain();
        driver.open(MainActivity.class).run("tap rb_mine");
        driver.run("tap info_layout");
        assertEquals(PersonalInfoActivity.class, driver.top().getClass());
        driver.run("tap rl_modify_info");
        assertEquals(ModifyPersonalInfoActivity.class, driver.top().getClass());
        driver.run("tap iv_avatar");
        driver.settle(2);
        driver.run("type et_user_name 马小跳");
        driver.run("tap btn_confirm_changes");
        JsonObject user = server.store.user("1");
        assertEquals("马小跳", user.get("nickname").getAsString());
        // A headimg starting with this prefix shows that the picked avatar was uploaded and saved,
        // not only shown.
        assertTrue(user.get("headimg").getAsString(), user.get("headimg").getAsString().startsWith("/static/upload_"));
        assertEquals(PersonalInfoActivity.class, driver.top().getClass());
        assertTrue(driver.texts().contains("马小跳"));
    }

    // ---- real-name certification ----

    @Test
    public void anUncertifiedUserIsAskedToCertifyAndCanDoIt() throws IOException {
        // Removing the certification entry makes user 1 uncertified, which brings up the prompt on
        // the home screen.
        server.store.user("1").remove("certification");
        logInAtServer();
        quietMain();
        driver.open(MainActivity.class).settle(1);
        assertTrue(driver.texts().contains("去认证"));
        driver.run("tap true_btn");
        assertEquals(ReaNameAutheActivity.class, driver.top().getClass());
        // The front and back of the ID are picked in turn, each followed by dismissing the
        // recognition dialog.
        for (String side : new String[]{"id_zm_img", "id_fm_img"}) {
            driver.run("tap " + side);
            driver.settle(1);
            driver.run("tap 确定"); // the OCR can't read the picture: fill in by hand
            driver.settle(1);
        }
        driver.run("type id_name 李四");
        driver.run("type id_card_no 11010519491231002X");
        driver.run("tap submit_btn");
        // The certification object is read before the agreement, and the check below reads it
        // again afterwards.
        JsonObject cert = server.store.user("1").getAsJsonObject("certification");
        assertEquals("11010519491231002X", cert.get("id_card").getAsString());
        driver.run("tap 同意"); // the info-sync agreement that follows
        assertTrue(cert.get("confirmed").getAsBoolean());
        assertEquals(MainActivity.class, driver.top().getClass());
        String log = String.join("\n", server.log);
        // Searches the server log for a home certification request made after the confirm call. A
        // result above 0 shows the status was asked for again once the app came back.
        assertTrue("home asked again on resume", log.indexOf("/index/certification {", log.indexOf("certification/confirm")) > 0);
        // No dialog may be left open after the flow.
        assertNull(driver.topDialog());
    }

    // ---- the Mine tab ----

    @Test
    public void theMineTabShowsTheUsersNameAndBalance() throws IOException {
        logInAtServer();
        quietMain();
        driver.open(MainActivity.class).run("tap rb_mine");
        String texts = driver.texts();
        // The header shows the nickname with the id, and the balance appears with two decimals.
        assertTrue(texts, texts.contains("小马哥（ID：1）"));
        assertTrue(texts, texts.contains("100.00"));
    }

    @Test
    public void aRejectedTokenOnTheMineTabLogsOut() {
        // Saves a login whose token the server will not accept.
        SPUtils.setOpenid(app, "1");
        SPUtils.setToken(app, "stale");
        quietMain();
        driver.open(MainActivity.class).run("tap rb_mine");
        // Opening the Mine tab with the rejected token clears the saved openid before the dialog
        // is confirmed.
        assertEquals("", SPUtils.getOpenid(app));
        driver.run("tap 确定");
        assertEquals(Login2Activity.class, driver.top().getClass());
    }

    // ---- shared steps ----

    /** RegisteredActivity from the login screen, filled in for NEW_MOBILE with the code the server sent, or another. */
    private void fillRegistration(boolean sentCode) {
        driver.open(Login2Activity.class).run("tap 注册账号");
        assertEquals(RegisteredActivity.class, driver.top().getClass());
        driver.run("type et_phone " + NEW_MOBILE);
        driver.run("tap tv_get_code");
        String sent = smsCode(NEW_MOBILE);
        // Picks a code that always differs from the one sent: "111111" when the sent code is
        // "000000", otherwise "000000".
        driver.run("type et_code " + (sentCode ? sent : sent.equals("000000") ? "111111" : "000000"));
        driver.run("type et_password pass1234");
        driver.run("type et_confirm_pwd pass1234");
        driver.run("type et_pay_pwd 654321");
        driver.run("type et_confirm_pay_pwd 654321");
        // The checkbox is ticked before submitting.
        driver.run("tap cb_registered");
        driver.run("tap btn_registered");
    }

    /**
     * Only fills in and submits the form; each caller checks the outcome.
     */
    private void logInOnScreen(String mobile, String pwd) {
        driver.open(Login2Activity.class);
        driver.run("type et_user_name " + mobile);
        driver.run("type et_password " + pwd);
        driver.run("tap btn_login");
    }
}
