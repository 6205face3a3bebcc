/*
 * Resets the pay password using an SMS code instead of the old password. Requesting a code needs a
 * valid phone number and starts a 60-second countdown that locks the send button. Submitting
 * checks the phone, the code, the new password length and the confirmation before calling
 * center/forgetpwd. A success toast then returns to the previous screen. Server messages, when
 * present, replace the built-in toast texts.
 */
package com.quatadex.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.quatadex.app.R;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.BaseModel;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.events.ChangeTitleEvent;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.MyCountDownTime;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;

//忘记支付密码: 凭手机验证码重设支付密码 (不需要原密码)
public class ForgetPayPasswordActivity extends XFBaseActivity {

    private EditText etPhone;
    private EditText etCode;
    private TextView tvGetCode;
    private EditText etPassword;
    private EditText etConfirmPwd;

    /**
     * Runs for 60 s and ticks each second. Every tick shows the remaining whole seconds, so 59000
     * ms reads 59s, and keeps the button disabled with a gray background. onFinish restores the
     * button's label, background and clickability.
     */
    private MyCountDownTime countDownTime = new MyCountDownTime(60000, 1000) {
        @Override
        public void onTick(long l) {
            tvGetCode.setText("重新发送(" + (l / 1000) + "s)");
            tvGetCode.setBackground(getResources().getDrawable(R.drawable.item_label_gray_style));
            tvGetCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            tvGetCode.setEnabled(true);
            tvGetCode.setBackground(getResources().getDrawable(R.drawable.item_bank_label_style));
            tvGetCode.setText("获取验证码");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(bundle == null ? new TitleResourceBuilder(this)
                .setTitleText(getString(R.string.tv_forget_pay_password))
                .setPreviousName(getString(R.string.tv_return)).build() : bundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        etPassword = findViewById(R.id.et_password);
        etConfirmPwd = findViewById(R.id.et_confirm_pwd);
        tvGetCode.setOnClickListener(v -> {
            if (checkPhone()) {
                getCode();
                // The countdown starts right after the code request is sent, without waiting for
                // the server's answer.
                countDownTime.start();
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // Because of short-circuit evaluation, the phone is checked first, and only one toast
            // appears for the first field that fails.
            if (checkPhone() && check()) {
                resetPayPwd();
            }
        });
    }

    private void getCode() {
        showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .getModifyPwdCode(etPhone.getText().toString().trim())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<String>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(BaseModel<String> baseModel) {
                        hideLoading();
                        // A null body shows the generic load-failed text. Code 1 shows the server
                        // message or the success default, and any other code shows the server
                        // message or the failure default.
                        if (VerifyUtils.isEmpty(baseModel)) {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        } else if (1 == baseModel.getCode()) {
                            ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(baseModel.getMsg()) ? "验证码获取成功!" : baseModel.getMsg());
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(baseModel.getMsg()) ? "验证码获取失败!" : baseModel.getMsg());
                        }
                    }
                });
    }

    //center/forgetpwd: type 2 = 凭验证码重设, 不带原密码
    private void resetPayPwd() {
        String password = etPassword.getText().toString().trim();
        showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .modifyPayPwd(SPUtils.getOpenid(mActivity), etCode.getText().toString().trim(), password,
                        etConfirmPwd.getText().toString().trim(), "", "2", etPhone.getText().toString().trim())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<String>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(BaseModel<String> baseModel) {
                        hideLoading();
                        if (VerifyUtils.isEmpty(baseModel)) {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        } else if (1 == baseModel.getCode()) {
                            ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(baseModel.getMsg()) ? "支付密码重置成功!" : baseModel.getMsg());
                            // Going back after success returns the user to the screen that opened
                            // this one.
                            onBackPressed();
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(baseModel.getMsg()) ? "支付密码重置失败!" : baseModel.getMsg());
                        }
                    }
                });
    }

    /**
     * An empty number and a badly formed number get separate toasts. Both focus the phone field.
     */
    private boolean checkPhone() {
        String phone = etPhone.getText().toString().trim();
        if (VerifyUtils.isEmpty(phone)) {
            etPhone.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("手机号不能为空");
            return false;
        }
        if (!VerifyUtils.isPhoneNumber(phone)) {
            etPhone.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("手机号格式错误");
            return false;
        }
        return true;
    }

    /**
     * Checks that the code is non-empty, the new password is at least 6 characters after trimming,
     * and the confirmation matches exactly. For example, "12345" fails the length check.
     */
    private boolean check() {
        String password = etPassword.getText().toString().trim();
        if (VerifyUtils.isEmpty(etCode.getText().toString().trim())) {
            etCode.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("手机验证码不能为空");
            return false;
        }
        if (6 > password.length()) {
            etPassword.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("新密码不能少于6位");
            return false;
        }
        if (!password.equals(etConfirmPwd.getText().toString().trim())) {
            etConfirmPwd.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_inconsistent_hint));
            return false;
        }
        return true;
    }
}
