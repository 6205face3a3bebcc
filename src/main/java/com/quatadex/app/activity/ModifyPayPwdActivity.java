/*
 * Lets the user change the payment password. The phone number, SMS code, old password and new
 * password with its confirmation are sent to the server through ApiService once local checks pass.
 * Taps on the get-code text and the confirm button go from onViewClicked through SingleClickAspect
 * and OnViewClickedClosure to onViewClicked_aroundBody0. That method runs either checkPhone plus a
 * code request, or check plus the modify request. Requesting a code also starts a 60-second
 * countdown that disables the get-code text until it ends, and both requests show a loading
 * indicator, then toast the server's message or a fixed fallback.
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
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ModifyPayPwdActivity extends XFBaseActivity {

    /**
     * These views are injected by ButterKnife.bind in onCreate and stay null until it runs.
     */
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_confirm_pwd)
    EditText etConfirmPwd;
    @BindView(R.id.btn_confirm_modify)
    Button btnConfirmModify;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_phone)
    EditText etPhone;
    /**
     * Counts down 60000 ms in 1000 ms ticks. onTick shows whole seconds left, e.g. 45300 ms
     * becomes "重新发送(45s)" because integer division drops the fraction, and keeps the get-code text
     * disabled until onFinish re-enables it. It touches tvGetCode, so it must only be started
     * after binding.
     */
    private MyCountDownTime countDownTime = new MyCountDownTime(60000, 1000) {
        @Override
        public void onTick(long l) {
            tvGetCode.setText("重新发送(" + ((l / 1000)) + "s)");
            tvGetCode.setClickable(false);
            tvGetCode.setBackground(getResources().getDrawable(R.drawable.item_label_gray_style));
            tvGetCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            tvGetCode.setEnabled(true);
            tvGetCode.setClickable(true);
            tvGetCode.setBackground(getResources().getDrawable(R.drawable.item_bank_label_style));
            tvGetCode.setText("获取验证码");
        }
    };
    /**
     * Join point for onViewClicked, built once in the static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ModifyPayPwdActivity.java", ModifyPayPwdActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.quatadex.app.activity.ModifyPayPwdActivity", "android.view.View", "view", "", "void"), 81);
    }

    /**
     * Click body run by OnViewClickedClosure; any id other than the two buttons is ignored.
     */
    static final void onViewClicked_aroundBody0(ModifyPayPwdActivity modifyPayPwdActivity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.btn_confirm_modify:
                // The modify request is sent only when every field passes check.
                if (modifyPayPwdActivity.check()) {
                    modifyPayPwdActivity.modifyPayPwd();
                    return;
                }
                return;
            case R.id.tv_get_code:
                if (modifyPayPwdActivity.checkPhone()) {
                    // The countdown starts as soon as the request is sent, without waiting for the
                    // server, and an error response does not stop it.
                    modifyPayPwdActivity.getModifyPwdCode();
                    modifyPayPwdActivity.countDownTime.start();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pay_pwd);
        ButterKnife.bind(this);
        // A title bundle passed in the intent under "bundle" takes precedence; otherwise a default
        // title with the return label is built.
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        if (bundleExtra == null) {
            bundleExtra = new TitleResourceBuilder(this)
                    .setTitleText(getString(R.string.tv_modify_pay_pwd))
                    .setPreviousName(getString(R.string.tv_return))
                    .build();
        }
        changeTitle(new ChangeTitleEvent(bundleExtra, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        // initView is empty, so nothing more happens after binding.
        initView();
    }

    private void initView() {

    }

    // Clicks are routed through SingleClickAspect, which debounces repeated taps
    @SingleClick(2000)
    @OnClick({R.id.tv_get_code, R.id.btn_confirm_modify})
    public void onViewClicked(View view) {
        // @SingleClick(2000) gives the aspect the repeat-tap interval; this body only packs the
        // activity, view and join point for the closure.
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            Object[] objArr = {this, view, makeJP};
            aspectOf.aroundJoinPoint(new OnViewClickedClosure(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything the aspect or click body throws is passed up unchanged through rethrow.
            throw rethrow(throwable);
        }
    }


    /**
     * Sends the trimmed phone number to request a verification code; on error it only logs and
     * hides the loading indicator, with no toast.
     */
    private void getModifyPwdCode() {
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
                        LogUtils.i("====" + baseModel);
                        hideLoading();
                        // A null model shows the generic load-failed text. Code 1 counts as
                        // success and any other code as failure, and each case toasts the server
                        // message, or a fixed fallback when that message is empty.
                        if (VerifyUtils.isEmpty(baseModel)) {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            return;
                        } else if (1 == baseModel.getCode()) {
                            ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(baseModel.getMsg()) ? "验证码获取成功!" : baseModel.getMsg());
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(baseModel.getMsg()) ? "验证码获取失败!" : baseModel.getMsg());
                        }
                    }
                });
    }

    /**
     * Reads every field again instead of reusing what check saw; the token comes from
     * SPUtils.getOpenid.
     */
    private void modifyPayPwd() {
        String token = SPUtils.getOpenid(mActivity);
        String code = etCode.getText().toString().trim();
        String newPwd = etPassword.getText().toString().trim();
        String confirmPwd = etConfirmPwd.getText().toString().trim();
        String oldPwd = etOldPwd.getText().toString().trim();
        String telephone = etPhone.getText().toString().trim();

        showLoading();
        // Arguments are positional and must match the order ApiService.modifyPayPwd declares:
        // token, code, new, confirm, old, the fixed "1", then phone.
        RxHttpUtils.createApi(ApiService.class)
                .modifyPayPwd(token, code, newPwd, confirmPwd, oldPwd, "1", telephone)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<String>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(BaseModel<String> baseModel) {
                        LogUtils.i("====" + baseModel);
                        hideLoading();
                        if (VerifyUtils.isEmpty(baseModel)) {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            return;
                        } else if (1 == baseModel.getCode()) {
                            ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(baseModel.getMsg()) ? "支付密码修改成功!" : baseModel.getMsg());
                            // On success the screen closes through onBackPressed.
                            onBackPressed();
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(baseModel.getMsg()) ? "支付密码修改失败!" : baseModel.getMsg());
                        }
                    }
                });
    }

    /**
     * Validates only the phone, first for emptiness and then for format via
     * VerifyUtils.isPhoneNumber; on failure it focuses the field and toasts.
     */
    private boolean checkPhone() {
        if (VerifyUtils.isEmpty(etPhone.getText().toString().trim())) {
            etPhone.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("手机号不能为空");
            return false;
        }
        if (!VerifyUtils.isPhoneNumber(etPhone.getText().toString().trim())) {
            etPhone.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("手机号格式错误");
            return false;
        }

        return true;
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which focuses that field and
     * toasts: phone, code, old password, new password, confirmation, then equality. For example, a
     * new password of "12345" fails the length rule once phone, code and old password pass.
     */
    private boolean check() {
        if (VerifyUtils.isEmpty(etPhone.getText().toString().trim())) {
            etPhone.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("手机号不能为空");
            return false;
        }
        if (!VerifyUtils.isPhoneNumber(etPhone.getText().toString().trim())) {
            etPhone.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("手机号格式错误");
            return false;
        }
        if (VerifyUtils.isEmpty(etCode.getText().toString().trim())) {
            etCode.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("手机验证码不能为空");
            return false;
        }
        if (VerifyUtils.isEmpty(etOldPwd.getText().toString().trim())) {
            etOldPwd.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("原密码密码不能为空");
            return false;
        }
        if (VerifyUtils.isEmpty(etPassword.getText().toString().trim())) {
            etPassword.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("新密码不能为空");
            return false;
        }
        // Length is measured after trimming, so " 12345 " counts as 5 and is rejected.
        if (6 > etPassword.getText().toString().trim().length()) {
            etPassword.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("新密码不能少于6位");
            return false;
        }

        if (VerifyUtils.isEmpty(etConfirmPwd.getText().toString().trim())) {
            etConfirmPwd.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("确认新密码不能为空");
            return false;
        }
        if (6 > etConfirmPwd.getText().toString().trim().length()) {
            etConfirmPwd.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("确认新密码不能少于6位");
            return false;
        }
        // Equality also compares trimmed text, which matches what modifyPayPwd sends.
        if (!etPassword.getText().toString().trim().equals(etConfirmPwd.getText().toString().trim())) {
            etConfirmPwd.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_inconsistent_hint));
            return false;
        }
        return true;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the throwable leaves unchanged without a checked declaration.
        throw (T) thrown;
    }
}
