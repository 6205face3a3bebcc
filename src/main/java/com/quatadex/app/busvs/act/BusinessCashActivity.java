/*
 * Runs a merchant withdrawal screen. It reads shop_id and withdrawal_type from the launching
 * intent, then loads two things: the merchant balance, from a field chosen by withdrawal_type, and
 * the withdrawal rules, which give the single-withdrawal maximum and the fee rate. Each edit of
 * the amount field recomputes a fee preview from the loaded rate. There are two payout choices.
 * Type 1 needs a bank card, picked on another screen and delivered back through a BankCardEvent
 * subscriber, plus an SMS code. Type 2 hides those inputs. Submitting runs isCheck, then posts the
 * fields built by hashMap to an endpoint chosen by withdrawal_type; on success it sets result 300
 * and finishes.
 */
package com.quatadex.app.busvs.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import cn.leo.click.SingleClick;

import com.example.zhouwei.library.CustomPopWindow;
import com.quatadex.app.R;
import com.quatadex.app.activity.ForgetPayPasswordActivity;
import com.quatadex.app.activity.TLBankCradMagActivity;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.horsefair.entity.NoDataEnt;
import com.quatadex.app.databinding.ActivityBusinessCashBinding;
import com.quatadex.app.entity.MerchantInfo;
import com.quatadex.app.entity.WithdrawEntity;
import com.quatadex.app.events.BankCardEvent;
import com.quatadex.app.util.HideDataUtil;
import com.quatadex.app.util.MyCountDownTime;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.VerifyUtils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;

/**
 * 提现
 * */
public class BusinessCashActivity extends BBActivity<ActivityBusinessCashBinding> implements View.OnClickListener {


    /**
     * Sent as the "Tag" extra, together with "types" = "select", when the bank card manager is
     * opened from this screen.
     */
    public static String Tag = "BusinessCashActivity";

    private Intent mIntent;
    private String shop_id;
    /**
     * A fraction, not a percent: the description shows it times 100, so 0.05 reads as 5%. It stays
     * 0 until getWithdrawalInfo returns, so earlier previews show no fee.
     */
    private double handling_fee = 0;        //手续费
    /**
     * Empty until a BankCardEvent arrives; isCheck rejects a type 1 submit while it is still
     * empty.
     */
    private String bankCardId = "";
    /**
     * Holds the formatted balance for the current withdrawal_type, or "" when the server field is
     * empty.
     */
    private String totalAmount = "";
    /**
     * Chooses both the validation branch in isCheck and the card and code fields in hashMap; the
     * two option rows set it.
     */
    private int type = 1;      // 1、银联  2、金马
    /**
     * Defaults to 0 when the extra is missing. 1 means gold-horse balance and the applygold
     * endpoint, 2 means shop money and cash_withdrawal. Any other value shows no balance and keeps
     * the default url.
     */
    private int withdrawal_type;
    /**
     * Only the initial value; submitWithdrawal overwrites it for withdrawal types 1 and 2.
     */
    private String url = "Merchant/applygold";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_cash;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.metitle.setlImgClick(v -> finish());
        mIntent = getIntent();
        shop_id = mIntent.getStringExtra("shop_id");
        withdrawal_type = mIntent.getIntExtra("withdrawal_type", 0);
        // With no shop_id, the method returns before any listener is attached, so the buttons,
        // amount watcher and payout rows do nothing.
        if (shop_id == null)
            return;

        mBinding.tvGetCode.setOnClickListener(this);
        mBinding.selectBankLayout.setOnClickListener(this);
        mBinding.tvChangePwd.setOnClickListener(this);
        mBinding.btnSubmit.setOnClickListener(this);
        mBinding.metitle.setrImgClick(v -> showDetDialog());

        mBinding.etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Every keystroke, including deletions, refreshes the fee preview.
                onAddChange(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // With the gold-horse row hidden it cannot be clicked, so type stays 1 and only the bank
        // card path is offered.
        if (withdrawal_type == 2) {
            mBinding.jinmaRelayout.setVisibility(View.GONE);
        }

        //选择银联
        mBinding.bankRelayout.setOnClickListener(view -> {
            // Both rows keep the checkboxes and the card and code layouts in step with type,
            // because only type 1 sends bankid and transfercode.
            type = 1;
            mBinding.cbUnionPay.setChecked(true);
            mBinding.jinmaUnionPay.setChecked(false);
            mBinding.selectBankLayout.setVisibility(View.VISIBLE);
            mBinding.codeLayout.setVisibility(View.VISIBLE);
        });

        // 选择金马支付
        mBinding.jinmaRelayout.setOnClickListener(view -> {
            type = 2;
            mBinding.cbUnionPay.setChecked(false);
            mBinding.jinmaUnionPay.setChecked(true);
            mBinding.selectBankLayout.setVisibility(View.GONE);
            mBinding.codeLayout.setVisibility(View.GONE);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The two requests run side by side with no ordering between them; only the shop info
        // request shows the progress dialog.
        getShopInfo();
        getWithdrawalInfo();
    }

    private void getShopInfo() {
        showProgressDialog();
        final HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", shop_id);
        postData("merchant/index", map).execute(new JsonCallback<Result<MerchantInfo>>() {
            @Override
            public void onSuccess(Result<MerchantInfo> result, Call call, Response response) {
                dismissProgressDialog();
                if (result.data != null) {
                    if (withdrawal_type == 1) {
                        // Type 1 formats shop_gold_horse through toDecimal; an empty value leaves
                        // the quota label as its bare prefix and the total blank.
                        totalAmount = VerifyUtils.isEmpty(result.data.shop_gold_horse) ? "" : VerifyUtils.toDecimal(Double.parseDouble(result.data.shop_gold_horse)) + "";
                        mBinding.tvTodayQuota.setText(VerifyUtils.isEmpty(result.data.shop_gold_horse) ? "当日额度：" : "当日额度：" + VerifyUtils.toDecimal(Double.parseDouble(result.data.shop_gold_horse)));
                        mBinding.tvGoldenHorseTotal.setText(VerifyUtils.isEmpty(result.data.shop_gold_horse) ? "" : VerifyUtils.toDecimal(Double.parseDouble(result.data.shop_gold_horse)) + "");
                    } else if (withdrawal_type == 2) {
                        // Type 2 reads the nested info.shop_money instead, with the same
                        // empty-value handling.
                        totalAmount = VerifyUtils.isEmpty(result.data.info.shop_money) ? "" : VerifyUtils.toDecimal(Double.parseDouble(result.data.info.shop_money)) + "";
                        mBinding.tvTodayQuota.setText(VerifyUtils.isEmpty(result.data.info.shop_money) ? "当日额度：" : "当日额度：" + VerifyUtils.toDecimal(Double.parseDouble(result.data.info.shop_money)));
                        mBinding.tvGoldenHorseTotal.setText(VerifyUtils.isEmpty(result.data.info.shop_money) ? "" : VerifyUtils.toDecimal(Double.parseDouble(result.data.info.shop_money)) + "");
                    }

                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
            }
        });
    }

    private void getWithdrawalInfo() {
        HashMap<String, String> map = new HashMap<>();
        // The rules are keyed by the openid saved in preferences, not by shop_id.
        map.put("mid", SPUtils.getOpenid(mActivity));
        postData("rushbuy/bankInfo", map).execute(new JsonCallback<Result<WithdrawEntity>>() {
            @Override
            public void onSuccess(Result<WithdrawEntity> result, Call call, Response response) {
                if (result.data != null) {
                    setDatas(result.data);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                showToast(e.getMessage());
            }
        });
    }

    private void setDatas(WithdrawEntity entity) {
        if (!VerifyUtils.isEmpty(entity)) {
            // The maximum is appended to the heading only when single_withdraw is present.
            mBinding.tvSingleWithdraw.setText(VerifyUtils.isEmpty(entity.getSingle_withdraw()) ? "提现金额" : "提现金额 （单次可提现最大金额：" + entity.getSingle_withdraw() + ")");
            // An empty poundage leaves the rate at 0, which makes the preview show no fee.
            handling_fee = VerifyUtils.isEmpty(entity.getPoundage()) ? 0 : entity.getPoundage();
            // intValue truncates the percent: a poundage of 0.05 gives 5, and 0.055 gives 5.5,
            // shown as 5.
            mBinding.tvWithdrawalDescription.setText("1.提现金额须为100.00的整数倍 \n" +
                    "2.提现收取" + (new Double(entity.getPoundage() * 100).intValue()) + "%的手续费 \n" +
                    "3.手续费在到账金额中扣除；\n" +
                    "4.提现审核一般T+3个工作日到账。法定节假日周末顺延");
            // Resets to the select-card prompt; the card panel reappears only when
            // onListDataChange receives a card.
            mBinding.bankInfoLayout.setVisibility(View.GONE);
            mBinding.tvSelectBank.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The annotation's 2000 ms interval limits how often the handler runs on repeated taps, which
     * covers double submissions.
     */
    @SingleClick(2000)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                getCodeData();
                break;
            case R.id.tv_change_pwd:
                Bundle bundle = new TitleResourceBuilder(mActivity).setTitleText(getString(R.string.tv_forget_pay_password)).setPreviousName(getString(R.string.tv_return)).build();
                intoActivity(ForgetPayPasswordActivity.class, bundle);
                break;
            case R.id.btn_submit:
                if (isCheck())
                    submitWithdrawal();
                break;

            // Opens the card manager in select mode. The chosen card comes back as a
            // BankCardEvent, not as an activity result.
            case R.id.select_bank_layout:
                Bundle bank_bundle = new TitleResourceBuilder(mActivity).setTitleText(getString(R.string.tv_bank_card_manage)).setPreviousName(getString(R.string.tv_return)).build();
                bank_bundle.putString("types", "select");
                bank_bundle.putString("Tag", Tag);
                intoActivity(TLBankCradMagActivity.class, bank_bundle);
                break;
        }

    }

    /*
    * 获取短信验证码
    * */
    private void getCodeData() {
        // The code request identifies the user by getUserId_2 under the uid key.
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", getUserId_2());
        map.put("type", "3");
        showProgressDialog();
        postData("rushbuy/sendResSms", map).execute(new JsonCallback<Result<NoDataEnt>>() {
            @Override
            public void onSuccess(Result<NoDataEnt> result, Call call, Response response) {
                dismissProgressDialog();
                // The countdown starts only after a successful send, which disables the button for
                // 60 seconds.
                countDownTime.start();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                // Falls back to a fixed failure text when the exception carries no message.
                showToast(VerifyUtils.isEmpty(e.getMessage()) ? "发送失败!" : e.getMessage());
            }
        });
    }

    /*
    * 提交提现申请
    * */
    private void submitWithdrawal() {
        showProgressDialog();
        // Picks the endpoint from withdrawal_type; any other value keeps whatever url already
        // holds.
        if (withdrawal_type == 1)
            url = "Merchant/applygold";
        else if (withdrawal_type == 2)
            url = "Merchant/cash_withdrawal";
        postData(url, hashMap()).execute(new JsonCallback<Result<NoDataEnt>>() {
            @Override
            public void onSuccess(Result<NoDataEnt> result, Call call, Response response) {
                dismissProgressDialog();
                showToast(VerifyUtils.isEmpty(result.msg) ? "申请提现成功!" : result.msg);
                // Result code 300 tells the caller that a withdrawal was submitted.
                setResult(300);
                finish();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                showToast(e.getMessage());
            }
        });
    }

    private HashMap<String, String> hashMap() {
        HashMap<String, String> map = new HashMap<>();
        // The same user id is sent under mid for gold-horse withdrawals and under uid otherwise.
        if (withdrawal_type == 1)
            map.put("mid", getUserId_2());
        else
            map.put("uid", getUserId_2());
        // The amount goes out as the raw field text, not as a parsed or reformatted number.
        map.put("pricetx", mBinding.etMoney.getText().toString());
        map.put("securitypassword", mBinding.etSecurityCode.getText().toString());
        // Type 1 adds the card id and SMS code; type 2 sends only type = "2" in their place.
        if (type == 1) {
            map.put("bankid", bankCardId);
            map.put("transfercode", mBinding.etCode.getText().toString());
        } else {
            map.put("type", type + "");
        }
        return map;
    }

    /**
     * Checks run in order and only the first failure is toasted; it returns true only when every
     * check passes. A lone "." is rejected before parsing, and "0" parses to 0 and is rejected as
     * not positive. The type 2 branch skips the card and SMS code checks.
     */
    private boolean isCheck() {

        if (type == 1) {
            if (bankCardId.equals("")) {
                showToast("请选择提现银行卡");
            } else if (TextUtils.isEmpty(mBinding.etMoney.getText().toString())) {
                showToast("请输入有效金额");
            } else if (mBinding.etMoney.getText().toString().length() == 1 && mBinding.etMoney.getText().toString().equals(".")) {
                showToast("请输入有效金额");
            } else if (Double.parseDouble(mBinding.etMoney.getText().toString().trim()) <= 0) {
                showToast("请输入有效金额");
            } else if (TextUtils.isEmpty(mBinding.etSecurityCode.getText().toString())) {
                showToast("请输入安全密码");
            } else if (TextUtils.isEmpty(mBinding.etCode.getText().toString())) {
                showToast("请输入验证码");
            } else
                return true;
        } else {
            if (TextUtils.isEmpty(mBinding.etMoney.getText().toString())) {
                showToast("请输入有效金额");
            } else if (mBinding.etMoney.getText().toString().length() == 1 && mBinding.etMoney.getText().toString().equals(".")) {
                showToast("请输入有效金额");
            } else if (Double.parseDouble(mBinding.etMoney.getText().toString().trim()) <= 0) {
                showToast("请输入有效金额");
            } else if (TextUtils.isEmpty(mBinding.etSecurityCode.getText().toString())) {
                showToast("请输入安全密码");
            } else
                return true;
        }
        // Reached after any failed check, because every error branch falls through to here.
        return false;
    }

    /**
     * Takes the card chosen in the bank card manager. It stores its id for hashMap and shows the
     * holder name and the bank name with the masked card number; missing fields become "".
     */
    @Subscribe
    public void onListDataChange(BankCardEvent event) {
        if (event != null) {
            mBinding.tvSelectBank.setVisibility(View.GONE);
            mBinding.bankInfoLayout.setVisibility(View.VISIBLE);
            // A missing id stores "", so isCheck still blocks a type 1 submit.
            bankCardId = VerifyUtils.isEmpty(event.getId()) ? "" : event.getId();
            String bankName = VerifyUtils.isEmpty(event.getBank_card_name()) ? "" : event.getBank_card_name();
            String bankNum = VerifyUtils.isEmpty(event.getBank_card_no()) ? "" : event.getBank_card_no();
            String cardName = VerifyUtils.isEmpty(event.getBranch()) ? "" : event.getBranch();
            String name = VerifyUtils.isEmpty(event.getCardholder()) ? "" : event.getCardholder();
            mBinding.tvName.setText(name);
            mBinding.tvBankName.setText(bankName + HideDataUtil.hideCardNo(bankNum));
        }
    }

    // 输入金额时，计算手续费和实际到账金额
    private void onAddChange(String view) {
        // An empty field resets the preview to its bare label and shows the withdraw-all option.
        if (!VerifyUtils.isEmpty(view) && view.length() > 0) {
            // The field text is parsed as a decimal, and text that cannot be parsed, such as ".",
            // counts as 0. Fee example: with handling_fee 0.05
            // and input "300", the fee is 15.00 and the amount received is 285.00.
            double amount;
            try {
                amount = Double.parseDouble(view);
            } catch (NumberFormatException e) {
                amount = 0;
            }
            double jisuan = handling_fee * amount;
            // Shows both the fee and the amount after the fee, each formatted through toDecimal.
            mBinding.tvHandlingFee.setText("手续费：" + VerifyUtils.toDecimal(jisuan) + "实际到账" + VerifyUtils.toDecimal(amount - jisuan) + "元");
        } else {
            mBinding.tvHandlingFee.setText("手续费：");
            mBinding.tvWithdrawAll.setVisibility(View.VISIBLE);
        }
    }

    // 倒计时
    private MyCountDownTime countDownTime = new MyCountDownTime(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mBinding.tvGetCode.setText("重新发送(" + (millisUntilFinished / 1000) + "s)");
            mBinding.tvGetCode.setClickable(false);
            mBinding.tvGetCode.setBackground(getResources().getDrawable(R.drawable.item_label_gray_style));
            mBinding.tvGetCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            mBinding.tvGetCode.setEnabled(true);
            mBinding.tvGetCode.setClickable(true);
            mBinding.tvGetCode.setBackground(getResources().getDrawable(R.drawable.item_bank_label_style));
            mBinding.tvGetCode.setText("获取验证码");
        }
    };

    /**
     * Drops a popup 10 px below the title's right text. It offers the wallet screen and the cash
     * record screen, which receives shop_id.
     */
    private void showDetDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_layout2, null);
        RelativeLayout imcomeLayout = view.findViewById(R.id.income_relayout);
        RelativeLayout tollLayout = view.findViewById(R.id.toll_relayout);
        CustomPopWindow mPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)//显示的布局
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .setFocusable(true)//是否获取焦点
                .setOutsideTouchable(true)//是否PopupWindow 以外触摸dissmiss
                .create();
        mPopWindow.showAsDropDown(mBinding.metitle.mTitleRightTxt, 0, 10);

        //处理弹窗逻辑
        imcomeLayout.setOnClickListener(v -> {
            // The popup is dismissed before each navigation so it does not stay open over this
            // screen.
            mPopWindow.dissmiss();
            openActivity(BSMerchantWalletActivity.class);
        });
        tollLayout.setOnClickListener(v -> {
            mPopWindow.dissmiss();
            Bundle bundle = new Bundle();
            bundle.putString("shop_id",shop_id);
            openActivity(BSCashRecordActivity.class,bundle);
        });
    }
}
