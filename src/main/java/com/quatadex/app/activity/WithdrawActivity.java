/*
 * Lets the user withdraw an amount to a bank card. On creation it fetches withdrawal info and
 * fills in the single-withdrawal limit, the daily quota, the fee rate and any stored card. As the
 * user types an amount, a text watcher recomputes the fee and the net amount. The code button
 * requests an SMS and, on success, starts a 60-second countdown that locks the button. A
 * BankCardEvent replaces the shown card, and submitting posts the form and closes the screen on
 * success. The fields handling_fee, bankCardId and totalAmount carry values from the info response
 * and card selection into the fee display and the submission.
 */
package com.quatadex.app.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.click.SingleClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.quatadex.app.R;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.horsefair.entity.NoDataEnt;
import com.quatadex.app.entity.WithdrawEntity;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.events.BankCardEvent;
import com.quatadex.app.events.ChangeTitleEvent;
import com.quatadex.app.util.HideDataUtil;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.MoneyTextExecuter;
import com.quatadex.app.util.MyCountDownTime;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;

public class WithdrawActivity extends XFBaseActivity {

    @BindView(R.id.tv_single_withdraw)
    TextView tvSingleWithdraw;
    @BindView(R.id.tv_select_bank)
    TextView tvSelectBank;
    @BindView(R.id.bank_info_layout)
    RelativeLayout bankInfoLayout;
    @BindView(R.id.iv_union_pay)
    ImageView ivUnionPay;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.select_bank_layout)
    LinearLayout selectBankLayout;
    @BindView(R.id.tv_change_pwd)
    TextView tvChangePwd;
    @BindView(R.id.tv_today_quota)
    TextView tvTodayQuota;
    @BindView(R.id.tv_can_withdraw)
    TextView tvCanWithdraw;
    @BindView(R.id.tv_golden_horse_total)
    TextView tvGoldenHorseTotal;
    @BindView(R.id.tv_withdraw_all)
    TextView tvWithdrawAll;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_handling_fee)
    TextView tvHandlingFee;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.tv_withdrawal_description)
    TextView tvWithdrawalDescription;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.et_security_code)
    EditText etSecurityCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_code)
    EditText etCode;

    /**
     * Fee rate as a fraction of the amount, taken from the poundage field. It stays 0 until the
     * info request succeeds, so fees typed before then show as zero.
     */
    private double handling_fee = 0d;
    /**
     * Id of the card the withdrawal goes to. It is set either from the info response or from a
     * BankCardEvent, whichever came last, and sent as "bankid" on submit, empty if neither has
     * supplied one.
     */
    private String bankCardId = "";
    /**
     * Formatted current earnings used by the withdraw-all action. It stays empty when the response
     * has no value, and that empty value makes withdraw-all do nothing.
     */
    private String totalAmount = "";

    /**
     * Built on etMoney in initView and fed from the watcher's before and on callbacks. It must
     * exist before the first keystroke.
     */
    private MoneyTextExecuter moneyTextExecuter;
    /**
     * Counts 60000 ms down in 1000 ms ticks. It is started only after the SMS request returns code
     * 1.
     */
    private MyCountDownTime countDownTime = new MyCountDownTime(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Shows the whole seconds left; for example, 59000 ms gives 59. The button stays
            // disabled and greyed out on every tick.
            tvGetCode.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
            tvGetCode.setClickable(false);
            tvGetCode.setBackground(getResources().getDrawable(R.drawable.item_label_gray_style));
            tvGetCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Restores the button's enabled state, style and original label when the countdown
            // ends.
            tvGetCode.setEnabled(true);
            tvGetCode.setClickable(true);
            tvGetCode.setBackground(getResources().getDrawable(R.drawable.item_bank_label_style));
            tvGetCode.setText("获取验证码");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);

        // A caller may pass a ready-made title bundle under "bundle"; without one, a default
        // withdraw title with a return label is built.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(bundle == null ? new TitleResourceBuilder(WithdrawActivity.this).setTitleText(getString(R.string.tv_withdraw))
                .setPreviousName(getString(R.string.tv_return)).build() : bundle, ToolBarStyle.TITLE_B_T));

        setTitleBottomLineVisibility(View.GONE);

        initView();
    }

    /**
     * Starts the info request first, then wires the amount watcher. The watcher can fire before
     * the response arrives, while handling_fee is still 0.
     */
    private void initView() {
        getWithdrawalInfo();

        moneyTextExecuter = new MoneyTextExecuter(etMoney);

        etMoney.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                moneyTextExecuter.beforeTextChanged(s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                moneyTextExecuter.onTextChanged(s);
            }

            // After each edit the fee line is recomputed from the full text, so the display always
            // matches the current amount.
            public void afterTextChanged(Editable s) {
                onAddChange(s);
            }
        });


    }

    //获取提现信息
    private void getWithdrawalInfo() {
        showLoading();
        // The request is keyed by the stored openid, and the result is handled on the scheduler
        // chosen by switchSchedulers. Only a non-null model hides the loading indicator; on a null
        // model a load-failed toast is shown.
        RxHttpUtils.createApi(ApiService.class).getWithdrawalInfo(SPUtils.getOpenid(mActivity))
                .compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<XFBaseModel<WithdrawEntity>>() {
            @Override
            protected void onError(String errorMsg) {
                LogUtils.e("==== onError ====" + errorMsg);
                hideLoading();
            }

            @Override
            protected void onSuccess(XFBaseModel<WithdrawEntity> xfBaseModel) {
                LogUtils.i("====" + xfBaseModel);
                if (!VerifyUtils.isEmpty(xfBaseModel)) {
                    hideLoading();
                    // The UI is filled only when code is 1 and data is present. Any other outcome
                    // just logs the server message or a default text.
                    if (1 == xfBaseModel.getCode() && !VerifyUtils.isEmpty(xfBaseModel.getData())) {
                        if (!VerifyUtils.isEmpty(xfBaseModel.getData())) {
                            setDatas(xfBaseModel.getData());
                        } else {
                            LogUtils.i(VerifyUtils.isEmpty(xfBaseModel.getMsg()) ? "暂无数据!" : xfBaseModel.getMsg());
                        }
                    } else {
                        LogUtils.i(VerifyUtils.isEmpty(xfBaseModel.getMsg()) ? "数据加载失败!" : xfBaseModel.getMsg());
                    }
                } else {
                    ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                }
            }
        });
    }

    /**
     * Copies the response into the views and into the handling_fee and totalAmount fields. The
     * bank section is shown only when a bank id is present; otherwise the select-bank prompt is
     * shown instead.
     */
    private void setDatas(WithdrawEntity withdrawEntity) {
        if (!VerifyUtils.isEmpty(withdrawEntity)) {
            tvSingleWithdraw.setText(VerifyUtils.isEmpty(withdrawEntity.getSingle_withdraw()) ? "提现金额"
                    : "提现金额 （单次可提现最大金额：" + withdrawEntity.getSingle_withdraw() + ")");
            // A missing poundage falls back to 0 here. The description text below still reads
            // getPoundage directly.
            handling_fee = VerifyUtils.isEmpty(withdrawEntity.getPoundage()) ? 0 : withdrawEntity.getPoundage();
            totalAmount = VerifyUtils.isEmpty(withdrawEntity.getCurearn()) ? "" : "" + VerifyUtils.toDecimal(withdrawEntity.getCurearn());
            tvTodayQuota.setText(VerifyUtils.isEmpty(withdrawEntity.getCurearn()) ? "当日额度：" : "当日额度：" + VerifyUtils.toDecimal(withdrawEntity.getCurearn()));
            tvGoldenHorseTotal.setText(VerifyUtils.isEmpty(withdrawEntity.getCurearn()) ? "" : "" + VerifyUtils.toDecimal(withdrawEntity.getCurearn()));
            // The percentage is the fee fraction times 100, truncated by intValue; for example,
            // 0.05 gives 5, and 0.055 gives 5.5, shown as 5.
            tvWithdrawalDescription.setText("1.提现金额须为100.00的整数倍 \n" +
                    "2.提现收取" + new Double(withdrawEntity.getPoundage() * 100).intValue() + "%的手续费 \n" +
                    "3.手续费在到账金额中扣除；\n" +
                    "4.提现审核一般T+3个工作日到账。法定节假日周末顺延");

            //判断银行卡信息
            if (!VerifyUtils.isEmpty(withdrawEntity.getBankid())) {
                bankInfoLayout.setVisibility(View.VISIBLE);
                tvSelectBank.setVisibility(View.GONE);

                bankCardId = VerifyUtils.isEmpty(withdrawEntity.getBankid()) ? "" : withdrawEntity.getBankid();
                String bankName = VerifyUtils.isEmpty(withdrawEntity.getYhk_name()) ? "" : withdrawEntity.getYhk_name();
                String bankBranch = VerifyUtils.isEmpty(withdrawEntity.getYhk_zhname()) ? "" : withdrawEntity.getYhk_zhname();
                String custName = VerifyUtils.isEmpty(withdrawEntity.custName) ? "" : withdrawEntity.custName;

                tvName.setText(custName);
                // The bank name is followed by the masked form of the card number that
                // HideDataUtil.hideCardNo returns.
                tvBankName.setText(bankName + HideDataUtil.hideCardNo(withdrawEntity.cardNo));
            } else {
                bankInfoLayout.setVisibility(View.GONE);
                tvSelectBank.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The SingleClick annotation guards the handler against repeated taps within 2000 ms, which
     * keeps double taps from sending duplicate SMS or submit requests.
     */
    @SingleClick(2000)
    @OnClick({R.id.tv_withdraw_all, R.id.tv_change_pwd, R.id.btn_submit, R.id.tv_get_code, R.id.select_bank_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_bank_layout:
                Bundle bundle = new TitleResourceBuilder(mActivity).setTitleText(getString(R.string.tv_bank_card_manage))
                        .setPreviousName(getString(R.string.tv_return)).build();
                // The "types" value "select" is passed to the bank card screen as its mode.
                bundle.putString("types", "select");
                intoActivity(TLBankCradMagActivity.class, bundle);
                break;
            case R.id.tv_withdraw_all:
                // Skips filling the amount when there is nothing to withdraw. Only the exact
                // strings "0" and "0.00" count as zero, so another zero format would still be
                // filled in.
                if (!VerifyUtils.isEmpty(totalAmount) && !"0".equals(totalAmount) && !"0.00".equals(totalAmount)) {
                    etMoney.setText(totalAmount);
                    // Moves the cursor to the end of the inserted amount.
                    etMoney.setSelection(etMoney.getText().length());
                }
                break;
            case R.id.tv_change_pwd:
                intoActivity(ForgetPayPasswordActivity.class, new TitleResourceBuilder(mActivity).setTitleText(getString(R.string.tv_forget_pay_password))
                        .setPreviousName(getString(R.string.tv_return)).build());
                break;
            case R.id.tv_get_code:
                getCodeData();
                break;
            case R.id.btn_submit:
                submitWithdrawal();
                break;
        }
    }

    //获取验证码
    private void getCodeData() {
        showLoading();
        // The send-SMS call passes the openid and the literal "3".
        RxHttpUtils.createApi(ApiService.class).sendResSms(SPUtils.getOpenid(mActivity), "3")
                .compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<XFBaseModel<NoDataEnt>>() {
            @Override
            protected void onError(String errorMsg) {
                LogUtils.e("==== onError ====" + errorMsg);
                hideLoading();
            }

            @Override
            protected void onSuccess(XFBaseModel<NoDataEnt> xfBaseModel) {
                LogUtils.i("====" + xfBaseModel);
                if (!VerifyUtils.isEmpty(xfBaseModel)) {
                    hideLoading();
                    if (1 == xfBaseModel.getCode()) {
                        // The countdown starts only when the server reports success, so a failed
                        // send leaves the button usable at once.
                        countDownTime.start();
                    } else {
                        ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(xfBaseModel.getMsg()) ? "发送失败!" : xfBaseModel.getMsg());
                    }
                } else {
                    ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                }
            }
        });
    }

    /**
     * Builds the form for the withdrawal post. Only the amount is trimmed; the password and code
     * are sent exactly as typed.
     */
    private HashMap<String, String> getper() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mid", SPUtils.getOpenid(mActivity));
        params.put("pricetx", etMoney.getText().toString().trim());
        params.put("securitypassword", etSecurityCode.getText().toString());
        params.put("bankid", bankCardId);
        params.put("transfercode", etCode.getText().toString());

        return params;
    }

    /**
     * 提现申请
     */
    private void submitWithdrawal() {
        showLoading();
        // The post goes through postData to the "rushbuy/tixianapply" path with the map from
        // getper.
        postData("rushbuy/tixianapply", getper()).execute(new JsonCallback<Result<NoDataEnt>>() {
            @Override
            public void onSuccess(Result<NoDataEnt> result, Call call, Response response) {
                hideLoading();
                ToastUtils.getInstanc(mActivity).showToast(result.msg);
                // Closes the screen after showing the server message. The user sees the result as
                // a toast only.
                finish();
            }

            @Override
            public void onError( Call call, Response response, Exception e) {
                // The parent callback's error handling runs first, and then the loading indicator
                // is hidden and the exception message is shown.
                super.onError(call, response, e);
                hideLoading();
                ToastUtils.getInstanc(mActivity).showToast(e.getMessage());
            }

        });
    }

    /**
     * Shows the fee and the net amount for the typed value. For example, with handling_fee 0.05,
     * typing 200 gives a fee of 10 and a net amount of 190, both formatted by
     * VerifyUtils.toDecimal.
     */
    private void onAddChange(Editable editable) {
        if (!VerifyUtils.isEmpty(editable) && editable.length() > 0) {
           // Parses the whole text as a double, so the input must be a valid number.
           double amount = Double.parseDouble(editable.toString());
           double counterFee = amount * handling_fee;
            tvHandlingFee.setText("手续费：" + VerifyUtils.toDecimal(counterFee) + "实际到账" + VerifyUtils.toDecimal(amount - counterFee) + "元");
        } else {
            tvHandlingFee.setText("手续费：");
            // Clearing the amount also hides the withdraw-all action. No branch here shows it
            // again.
            tvWithdrawAll.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onListDataChange(BankCardEvent data) {
        if (data != null) {
            tvSelectBank.setVisibility(View.GONE);
            bankInfoLayout.setVisibility(View.VISIBLE);

            // Missing fields become empty strings, so an event without an id leaves bankCardId
            // empty.
            bankCardId = VerifyUtils.isEmpty(data.getId()) ? "" : data.getId();
            String bankName = VerifyUtils.isEmpty(data.getBank_card_name()) ? "" : data.getBank_card_name();
            String bankCode = VerifyUtils.isEmpty(data.getBank_card_no()) ? "" : data.getBank_card_no();
            String bankBranch = VerifyUtils.isEmpty(data.getBranch()) ? "" : data.getBranch();
            String name = VerifyUtils.isEmpty(data.getCardholder()) ? "" : data.getCardholder();
            tvName.setText(name);
            tvBankName.setText(bankName + HideDataUtil.hideCardNo(bankCode));

        }
    }

}
