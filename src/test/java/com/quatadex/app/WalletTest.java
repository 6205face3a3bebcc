/*
 * Drives the Mine tab's quick-pay cards, recharge and withdrawal screens as the seed user. It
 * checks toasts, shown texts, and the store's bank card, pay log and withdrawal records. SMS codes
 * are read back with smsCode from what the server sent, and wrongCode gives one that cannot match.
 * Each refusal also checks that the balance and records stay as seeded.
 */
package com.quatadex.app;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quatadex.app.activity.AddTLBankCarActivity;
import com.quatadex.app.activity.MainActivity;
import com.quatadex.app.activity.RechargeActivity;
import com.quatadex.app.activity.TLBankCradMagActivity;
import com.quatadex.app.activity.WithdrawActivity;
import com.quatadex.app.activity.WithdrawalsRecordActivity;

import org.junit.Test;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Balance recharge, withdrawal and its records, and quick-pay bank cards, and the rules they rest on. */
public class WalletTest extends AppTest {

    /** Opens one of the Mine tab's menu entries, logged in. */
    private void openMine(String entry) throws IOException {
        quietMain();
        logInAtServer();
        driver.open(MainActivity.class).run("tap rb_mine");
        // The swipe brings lower menu entries into view, since the driver finds only views inside
        // the window.
        driver.run("swipe up");
        driver.run("tap " + entry);
    }

    /** Carries out the action and checks the toast it showed. */
    private void toasts(String action, String toast) {
        String out = driver.run(action);
        assertTrue(out, out.contains("toast: " + toast));
    }

    /** A code other than the one the server sent last to the seed user. */
    private String wrongCode() {
        // Picks whichever of two fixed codes differs from the one sent, so the result never
        // matches.
        return smsCode(MOBILE).equals("000000") ? "000001" : "000000";
    }

    private String text(String id) {
        // Fails with a NullPointerException when no visible view has that id.
        return ((TextView) driver.find(id, false)).getText().toString();
    }

    private String balance() {
        return server.store.user("1").get("gold_horse").getAsString();
    }

    private JsonObject card(int index) {
        return server.store.bankCards.get(index);
    }

    @Test
    public void theUserBindsASavingsCardWithTheSmsCodeAndUnbindsOne() throws IOException {
        openMine("快捷支付");
        assertEquals(TLBankCradMagActivity.class, driver.top().getClass());
        assertTrue(driver.texts().contains("6222***********7890"));
        driver.run("tap 添加银行卡");
        assertEquals(AddTLBankCarActivity.class, driver.top().getClass());
        driver.run("type et_actual_name 张三");
        driver.run("type id_card_no 440106199001011234");
        driver.run("type et_bank_card_no 6217001234567890122");
        toasts("tap get_code_tv", "验证成功，短信验证码已发送");
        // A wrong code refuses the save and leaves the store with its one seeded card. The right
        // code binds the card and returns to the card list.
        driver.run("type et_yanz_code " + wrongCode());
        toasts("tap btn_save", "验证码错误");
        assertEquals(1, server.store.bankCards.size());
        driver.run("type et_yanz_code " + smsCode(MOBILE));
        toasts("tap btn_save", "签约成功");
        assertEquals(TLBankCradMagActivity.class, driver.top().getClass());
        String shown = driver.texts();
        assertTrue(shown, shown.contains("中国建设银行个人卡") && shown.contains("6217***********0122"));

        // Unbinding sets deleted to 1 on the seeded record instead of removing it, and the card
        // drops off the list.
        driver.run("tap 解绑");
        driver.run("tap 确定");
        assertEquals(1, card(0).get("deleted").getAsInt());
        assertTrue(driver.texts().contains("解绑成功"));
        assertFalse(driver.texts().contains("6222***********7890"));
    }

    @Test
    public void aCreditCardNeedsItsCvv2AndExpiry() throws IOException {
        openMine("快捷支付");
        driver.run("tap 添加银行卡");
        // enterprise_btn switches the form to a credit card. Without CVV2 and expiry the code
        // request is refused, and the endpoint alone refuses too, naming CVV2. With both filled
        // in, the code is sent and the card is stored with is_credit "1".
        driver.run("tap enterprise_btn");
        driver.run("type et_actual_name 张三");
        driver.run("type id_card_no 440106199001011234");
        driver.run("type et_bank_card_no 6225881234567898");
        toasts("tap get_code_tv", "请输入正确PIN码");
        assertTrue(post("pay/agreeapply", "mid=1&bank_code=6225881234567898&acctname=张三&mobile=13800000001&accttype=1").get("msg").getAsString().contains("CVV2"));
        driver.run("type et_bank_pin 123");
        driver.run("type et_bank_time 0828");
        toasts("tap get_code_tv", "短信已发送，请输入短信验证码");
        driver.run("type et_yanz_code " + smsCode(MOBILE));
        toasts("tap btn_save", "绑卡成功");
        assertEquals("1", card(1).get("is_credit").getAsString());
        assertTrue(driver.texts().contains("招商银行个人卡"));
    }

    @Test
    public void aRechargeNeedsAnAmountAndTheCardOnlyShowsTheUpgradeNotice() throws IOException {
        openMine("余额充值");
        assertEquals(RechargeActivity.class, driver.top().getClass());
        assertEquals("100.00", text("tv_golden_horse_over"));
        int logs = server.store.payLogs.size();
        // With the card option, a tap without an amount is refused, and a tap with one only shows
        // the notice: no pay log is written and the balance stays 100.00.
        driver.run("tap tongbao_pay_ali_pay");
        toasts("tap btn_confirm_recharge", "请先选择充值金额");
        driver.run("tap 100.00元");
        driver.run("tap btn_confirm_recharge");
        assertTrue(driver.texts().contains("支付升级中，敬请期待"));
        assertEquals(logs, server.store.payLogs.size());
        assertEquals("100.00", balance());
    }

    @Test
    public void weChatPayAndAlipayRechargesEndUnpaid() throws IOException {
        openMine("余额充值");
        int logs = server.store.payLogs.size();
        // The default option ends in 支付失败 and cb_ali_pay in 取消支付. Each attempt still writes one
        // pay log, both left at status 0, and the balance is unchanged.
        driver.run("tap 50.00元");
        driver.run("tap btn_confirm_recharge");
        assertTrue(driver.texts().contains("支付失败"));
        driver.run("tap 确定");
        driver.run("wait 2");
        driver.run("tap cb_ali_pay");
        driver.run("tap btn_confirm_recharge");
        driver.run("wait 1");
        assertTrue(driver.texts().contains("取消支付"));
        assertEquals(logs + 2, server.store.payLogs.size());
        for (JsonObject l : server.store.payLogs.subList(logs, logs + 2)) assertEquals(0, l.get("status").getAsInt());
        assertEquals("100.00", balance());
    }

    @Test
    public void theUserWithdrawsToTheChosenCardAndTheRecordListsIt() throws IOException {
        // A second card copied from the seeded one, with bankid 2 and its own number, so the
        // withdrawal's bankid shows which card was chosen.
        JsonObject second = card(0).deepCopy();
        second.addProperty("bankid", 2);
        second.addProperty("agreeid", "AG202612010002");
        second.addProperty("yhk_number", "6217001234567890122");
        second.addProperty("yhk_name", "中国建设银行");
        second.addProperty("bankName", "中国建设银行");
        server.store.bankCards.add(second);
        openMine("我要提现");
        assertEquals(WithdrawActivity.class, driver.top().getClass());
        assertEquals("100.00", text("tv_golden_horse_total"));
        driver.run("tap select_bank_layout");
        driver.run("tap 中国建设银行个人卡");
        assertEquals(WithdrawActivity.class, driver.top().getClass());
        assertTrue(driver.texts().contains("中国建设银行6217***********0122"));
        // 100 takes the whole 100.00 balance to 0.00, and the record lists 1.00 alongside it.
        driver.run("type et_money 100");
        driver.run("type et_security_code 123456");
        driver.run("tap tv_get_code");
        driver.run("type et_code " + smsCode(MOBILE));
        toasts("tap btn_submit", "提现申请已提交");
        assertEquals("0.00", balance());
        assertEquals("2", server.store.withdrawals.get(0).get("bankid").getAsString());

        driver.run("tap 提现记录");
        assertEquals(WithdrawalsRecordActivity.class, driver.top().getClass());
        String shown = driver.texts();
        assertTrue(shown, shown.contains("100.00") && shown.contains("1.00") && shown.contains("审核中") && shown.contains("尾号0122"));
    }

    @Test
    public void aWithdrawalIsRefusedForABadAmountPayPasswordOrCodeOrAShortBalance() throws IOException {
        // Checks run in order: a multiple of 100.00 (150 fails), the pay password, the SMS code,
        // then the balance (200 against 100.00). The code is requested once and reused, and no
        // withdrawal is recorded.
        openMine("我要提现");
        driver.run("type et_money 150");
        toasts("tap btn_submit", "提现金额须为100.00的整数倍");
        driver.run("wait 2");
        driver.run("type et_money 100");
        driver.run("type et_security_code 111111");
        driver.run("tap tv_get_code");
        toasts("tap btn_submit", "支付密码错误");
        driver.run("wait 2");
        driver.run("type et_security_code 123456");
        driver.run("type et_code " + wrongCode());
        toasts("tap btn_submit", "验证码错误");
        driver.run("wait 2");
        driver.run("type et_money 200");
        driver.run("type et_code " + smsCode(MOBILE));
        toasts("tap btn_submit", "余额不足");
        assertEquals(WithdrawActivity.class, driver.top().getClass());
        assertEquals("100.00", balance());
        assertTrue(server.store.withdrawals.isEmpty());
    }
}
