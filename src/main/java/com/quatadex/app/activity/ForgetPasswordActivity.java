/*
 * Forgot-password screen: the user enters a phone number, requests a verification code, then
 * submits the code with a new password and its confirmation. Clicks on the get-code text and the
 * submit button reach onViewClicked, which hands them to SingleClickAspect. When the aspect
 * proceeds, handleViewClicked validates the fields and sends one of two network requests. Each
 * request shows a loading indicator, hides it on every outcome and reports the server result by
 * toast; a successful reset leaves the screen. A 60-second countdown locks the get-code control
 * after each code request.
 */
package com.quatadex.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.click.SingleClick;
import cn.leo.click.SingleClickAspect;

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
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * <p>
 * 描述：忘记密码界面
 * <p>
 */
public class ForgetPasswordActivity extends XFBaseActivity {

    /**
     * Static part describing the onViewClicked execution join point; it is set once in the static
     * initializer and read by every onViewClicked call to build the runtime join point.
     */
    private static JoinPoint.StaticPart onViewClickedPart = null;

    /**
     * View fields are filled by ButterKnife.bind in onCreate and set back to null by the binding's
     * unbind, so they are null before binding and after unbinding.
     */
    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.et_code)
    EditText etCode;

    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    @BindView(R.id.et_password)
    EditText etPassword;

    @BindView(R.id.et_confirm_pwd)
    EditText etConfirmPwd;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    static {
        // Runs when the class loads, so onViewClickedPart is ready before any click can arrive.
        initJoinPoints();
    }

    /**
     * 初始化 onViewClicked 的 AspectJ 连接点
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("ForgetPasswordActivity.java", ForgetPasswordActivity.class);
        // Builds the method-execution static part for onViewClicked(View view) returning void,
        // which is the signature the aspect sees through the join point.
        onViewClickedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.quatadex.app.activity.ForgetPasswordActivity",
                        "android.view.View", "view", "", "void"), 78);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // Binding must happen before anything touches the view fields, including the countdown
        // callbacks that write tvGetCode.
        ButterKnife.bind(this);
        // A caller may pass a ready-made title bundle under the "bundle" extra. When it is absent,
        // a default title is built from the forget-password text with a return label. Either way
        // the title is applied with the TITLE_B_T toolbar style.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(bundle == null
                ? (new TitleResourceBuilder(this).setTitleText(getString(R.string.tv_forget_password))
                .setPreviousName(getString(R.string.tv_return)))
                .build() : bundle, ToolBarStyle.TITLE_B_T));

        setTitleBottomLineVisibility(0);
        initView();
    }

    /**
     * 点击处理的实际逻辑，由 SingleClickAspect 防重复点击后通过闭包调用
     */
    static final void handleViewClicked(ForgetPasswordActivity activity, View view, JoinPoint point) {
        // Only the two bound ids are handled; any other id falls through and nothing happens.
        switch (view.getId()) {
            case R.id.tv_get_code:
                // The countdown starts as soon as the code request is sent, not when it succeeds,
                // so the control is locked for 60 seconds whatever the server answers; an invalid
                // phone starts neither.
                if (activity.checkPhone()) {
                    activity.getForgetPwdCode();
                    activity.countDownTime.start();
                }
                break;
            case R.id.btn_submit:
                // check validates every field in order, and forgetPassword runs only when all of
                // them pass.
                if (activity.check()) {
                    activity.forgetPassword();
                }
                break;
        }
    }

    @SingleClick(value = 2000)
    @OnClick({R.id.tv_get_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Instead of running the handler directly, this builds a join point for the call and packs
        // the activity, view and join point into the closure state. SingleClickAspect, using the
        // @SingleClick value, then decides whether to proceed to handleViewClicked through
        // ForgetPasswordActivity$AjcClosure1.
        try {
            JoinPoint point = Factory.makeJP(onViewClickedPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new ForgetPasswordActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Throwables from the aspect, checked ones included, are rethrown unchanged rather
            // than wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * 获取忘记密码验证码
     */
    private void getForgetPwdCode() {
        // Sends the trimmed phone number. showLoading is paired with a hideLoading call in both
        // callbacks.
        showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .getModifyPwdCode(etPhone.getText().toString().trim())
                .compose(Transformer.<BaseModel<String>>switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<String>>() {
                    // Errors are only logged: the loading indicator is hidden but no toast is
                    // shown.
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(BaseModel<String> loginModelBaseModel) {
                        LogUtils.i("====" + loginModelBaseModel);
                        hideLoading();
                        // A null or empty response shows the generic load-failed text. Otherwise
                        // code 1 counts as success and any other code as failure, and a non-empty
                        // server message replaces the default text. Example: code 0 with an empty
                        // msg shows 验证码获取失败!
                        if (!VerifyUtils.isEmpty(loginModelBaseModel)) {
                            if (1 == loginModelBaseModel.getCode()) {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(loginModelBaseModel.getMsg())
                                        ? "验证码获取成功!" : loginModelBaseModel.getMsg());
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(loginModelBaseModel.getMsg())
                                        ? "验证码获取失败!" : loginModelBaseModel.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    /**
     * 忘记密码——》修改密码
     */
    private void forgetPassword() {

        // All four values are trimmed the same way check read them, so the request sends exactly
        // the text that passed validation.
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String passwordConfirm = etConfirmPwd.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .forgetPassword(phone, code, password, passwordConfirm)
                .compose(Transformer.<BaseModel<String>>switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<String>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(BaseModel<String> loginModelBaseModel) {
                        LogUtils.i("====" + loginModelBaseModel);
                        hideLoading();
                        // Same response handling as the code request, except that success also
                        // calls onBackPressed to leave the screen after the toast.
                        if (!VerifyUtils.isEmpty(loginModelBaseModel)) {
                            if (1 == loginModelBaseModel.getCode()) {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(loginModelBaseModel.getMsg())
                                        ? "修改密码成功!" : loginModelBaseModel.getMsg());
                                onBackPressed();
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(loginModelBaseModel.getMsg())
                                        ? "修改密码失败!" : loginModelBaseModel.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    /**
     * 检验输入是否正确
     *
     * @return 返回正确错误结果, true：正确，false：错误
     */
    private boolean checkPhone() {
        // Covers only the two phone checks from check, and is used before requesting a code, when
        // the other fields may still be blank. Each failure focuses the phone field and shows one
        // toast, and the first failure ends the check.
        if (VerifyUtils.isEmpty(etPhone.getText().toString().trim())) {
            etPhone.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("手机号不能为空");
            return false;
        }
        boolean phoneResult = VerifyUtils.isPhoneNumber(etPhone.getText().toString().trim());
        if (!phoneResult) {
            etPhone.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("手机号格式错误");
            return false;
        }
        return true;
    }

    /**
     * 检验输入是否正确
     *
     * @return 返回正确错误结果, true：正确，false：错误
     */
    private boolean check() {
        // Checks run in field order and stop at the first failure, which gets focus and a toast.
        // The order is: phone empty, phone format, code empty, password empty, password format,
        // confirmation empty, confirmation format, then equality.
        if (VerifyUtils.isEmpty(etPhone.getText().toString().trim())) {
            etPhone.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("手机号不能为空");
            return false;
        }
        boolean phoneResult = VerifyUtils.isPhoneNumber(etPhone.getText().toString().trim());
        if (!phoneResult) {
            etPhone.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("手机号格式错误");
            return false;
        }
        if (VerifyUtils.isEmpty(etCode.getText().toString().trim())) {
            etCode.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("手机验证码不能为空");
            return false;
        }
        if (VerifyUtils.isEmpty(etPassword.getText().toString().trim())) {
            etPassword.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("密码不能为空");
            return false;
        }
        boolean passwordResult = VerifyUtils.isPassword(etPassword.getText().toString().trim());
        if (!passwordResult) {
            etPassword.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_user_password_format_error_hint));
            return false;
        }
        if (VerifyUtils.isEmpty(etConfirmPwd.getText().toString().trim())) {
            etConfirmPwd.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("确认新密码不能为空");
            return false;
        }
        boolean passwordConfirmResult = VerifyUtils.isPassword(etConfirmPwd.getText().toString().trim());
        if (!passwordConfirmResult) {
            etConfirmPwd.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_user_password_format_error_hint));
            return false;
        }
        // The comparison is on trimmed text, so "abc123 " and "abc123" count as equal.
        boolean passwordConfirmResult1 = etPassword.getText().toString().trim().equals(etConfirmPwd.getText().toString().trim());
        if (!passwordConfirmResult1) {
            etConfirmPwd.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_inconsistent_hint));
            return false;
        }
        return true;
    }

    /**
     * Instance field created with 60,000 and 1,000 before onCreate runs. Its callbacks write
     * tvGetCode, so start must wait until ButterKnife.bind has set that field.
     */
    private MyCountDownTime countDownTime = new MyCountDownTime(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction: with 59,400 left the label reads 重新发送(59s).
            // Each tick also disables the control and greys its background.
            tvGetCode.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
            tvGetCode.setClickable(false);
            tvGetCode.setBackground(getResources().getDrawable(R.drawable.item_label_gray_style));
            tvGetCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Restores clickability, the normal background and the original label, so another code
            // can be requested.
            tvGetCode.setEnabled(true);
            tvGetCode.setClickable(true);
            tvGetCode.setBackground(getResources().getDrawable(R.drawable.item_bank_label_style));
            tvGetCode.setText("获取验证码");
        }
    };

    /**
     * 初始化控件
     */
    private void initView() {
    }

    /**
     * Casts to an unchecked type variable so any Throwable can be thrown without a throws clause.
     * The method never returns; the RuntimeException return type only lets callers write throw
     * rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
