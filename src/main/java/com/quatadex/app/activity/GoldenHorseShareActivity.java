/*
 * Sends part of the user's balance to the user with another phone number, confirmed by the pay
 * password. A fee line under the amount is recomputed on every edit, using the percentage passed
 * in the bundle. After the input checks pass, the data goes to rushbuy/goldshare, and the screen
 * closes when that call succeeds. Links open the forgot-pay-password screen and the share record
 * list.
 */
package com.quatadex.app.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quatadex.app.R;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.horsefair.entity.NoDataEnt;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.events.ChangeTitleEvent;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;

import java.util.HashMap;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

//余额分享: 凭支付密码把余额转给另一手机号的用户, 手续费按 transfer_poundage (百分比) 计
public class GoldenHorseShareActivity extends XFBaseActivity {

    /**
     * The fee rate as a whole percent, read from the bundle's "transfer_poundage". It defaults to
     * 0, and the fee then shows as 0.00.
     */
    private int transferPoundage;
    private EditText etPhone;
    private EditText etAmount;
    private EditText etPayPwd;
    private TextView tvPoundage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_golden_horse_share);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle == null) {
            bundle = new TitleResourceBuilder(this).setTitleText(getString(R.string.tv_golden_horse_share))
                    .setPreviousName(getString(R.string.tv_return)).build();
        }
        changeTitle(new ChangeTitleEvent(bundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        transferPoundage = bundle.getInt("transfer_poundage", 0);
        etPhone = findViewById(R.id.et_phone);
        etAmount = findViewById(R.id.et_amount);
        etPayPwd = findViewById(R.id.et_pay_pwd);
        tvPoundage = findViewById(R.id.tv_poundage);
        // Called once before the watcher is added, so the fee line shows 0.00 before any input.
        showPoundage();
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showPoundage();
            }
        });
        findViewById(R.id.tv_forget_pay_pwd).setOnClickListener(v -> intoActivity(ForgetPayPasswordActivity.class,
                new TitleResourceBuilder(mActivity).setTitleText(getString(R.string.tv_forget_pay_password))
                        .setPreviousName(getString(R.string.tv_return)).build()));
        findViewById(R.id.tv_share_record).setOnClickListener(v -> intoActivity(GoldenHorseShareRecordActivity.class,
                new TitleResourceBuilder(mActivity).setTitleText(getString(R.string.tv_golden_horse_share_record))
                        .setPreviousName(getString(R.string.tv_return)).build()));
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            if (check()) {
                share();
            }
        });
    }

    private double amount() {
        try {
            // Text that cannot be parsed, such as "" or ".", counts as 0, so the fee shows 0.00
            // and the amount check fails.
            return Double.parseDouble(etAmount.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void showPoundage() {
        // The fee is amount × percent ÷ 100, shown with two decimals. For example, 150 at 3% shows
        // 4.50. Locale.CHINA keeps '.' as the decimal mark.
        tvPoundage.setText(String.format(Locale.CHINA, "手续费 %d%%：%.2f", transferPoundage, amount() * transferPoundage / 100));
    }

    private boolean check() {
        // The phone format is checked first, then the amount must be above 0, then the pay
        // password must not be empty. The first failure focuses its field and shows a toast.
        if (!VerifyUtils.isPhoneNumber(etPhone.getText().toString().trim())) {
            etPhone.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("请输入正确的对方手机号");
            return false;
        }
        if (amount() <= 0) {
            etAmount.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("请输入分享金额");
            return false;
        }
        if (VerifyUtils.isEmpty(etPayPwd.getText().toString().trim())) {
            etPayPwd.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("请输入支付密码");
            return false;
        }
        return true;
    }

    private void share() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", SPUtils.getOpenid(mActivity));
        params.put("phone", etPhone.getText().toString().trim());
        // The price is sent as the trimmed text the user typed, not as the parsed double, so
        // "100.50" goes out unchanged.
        params.put("price", etAmount.getText().toString().trim());
        params.put("paypwd", etPayPwd.getText().toString().trim());
        showLoading();
        // postData comes from the base activity. The result is parsed as a Result with no data
        // payload.
        postData("rushbuy/goldshare", params).execute(new JsonCallback<Result<NoDataEnt>>() {
            @Override
            public void onSuccess(Result<NoDataEnt> result, Call call, Response response) {
                hideLoading();
                // Shows the server message, or a default success text, and then closes the screen.
                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(result.msg) ? "分享成功" : result.msg);
                finish();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The base callback runs first. Then the loader is hidden and the exception's
                // message is shown as a toast.
                super.onError(call, response, e);
                hideLoading();
                ToastUtils.getInstanc(mActivity).showToast(e.getMessage());
            }
        });
    }
}
