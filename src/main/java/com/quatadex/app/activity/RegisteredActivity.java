/*
 * Runs the user sign-up screen: it binds the form fields, sends taps on the register, get-code and
 * protocol views through SingleClickAspect, validates input locally and then calls the backend.
 * Getting a code posts the phone number and, on success, starts a 60-second countdown that
 * disables the code button. Registering sends all seven trimmed fields; when the response code is
 * 1 it shows a success dialog whose button returns to the previous screen. The agreement checkbox
 * writes isRegistered, which the register branch reads first. showDialog and showRedPacketDialog
 * build a reused red-packet dialog whose buttons are handled by RegisteredActivity$5.
 */
package com.quatadex.app.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.horsefair.entity.NoDataEnt;
import com.quatadex.app.busvs.util.CustomDialog;
import com.quatadex.app.busvs.util.RedPacketEntity;
import com.quatadex.app.busvs.util.RedPacketViewHolder;
import com.quatadex.app.entity.UserEntity;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.events.ChangeTitleEvent;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.MyCountDownTime;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;
import com.quatadex.app.widgets.XAlertDialog;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 功能：注册
 */

public class RegisteredActivity extends XFBaseActivity {
    /**
     * Static join-point description for onViewClicked; ajc$preClinit fills it in from the static
     * initializer before any instance exists.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    @BindView(R.id.et_referrer)
    EditText        etReferrer;
    @BindView(R.id.et_phone)
    EditText        etPhone;
    @BindView(R.id.et_code)
    EditText        etCode;
    @BindView(R.id.et_password)
    EditText        etPassword;
    @BindView(R.id.et_confirm_pwd)
    EditText        etConfirmPwd;
    @BindView(R.id.et_pay_pwd)
    EditText        etPayPwd;
    @BindView(R.id.et_confirm_pay_pwd)
    EditText        etConfirmPayPwd;
    @BindView(R.id.btn_registered)
    Button          btnRegistered;
    @BindView(R.id.tv_get_code)
    TextView        tvGetCode;
    @BindView(R.id.tv_protocol)
    TextView        tvProtocol;
    @BindView(R.id.cb_registered)
    CheckBox        cbRegistered;
    /**
     * Agreement flag held as a string: "1" after the checkbox is ticked, "0" otherwise. It starts
     * at "0", so registering is refused until the box is ticked.
     */
    private String  isRegistered                 = "0";
    /**
     * Counts down 60000 ms in 1000 ms steps. onTick shows the remaining whole seconds, so 45000 ms
     * gives 45000 / 1000 = 45 and the label "重新发送(45s)". It keeps the button disabled and gray
     * until onFinish.
     */
    private MyCountDownTime countDownTime = new MyCountDownTime(60000, 1000) {// 设置倒计时初始时间以及计时时间间隔

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
            tvGetCode.setClickable(false);
            tvGetCode.setBackground(getResources().getDrawable(R.drawable.item_label_gray_style));
            tvGetCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Re-enables the button and restores its background and label so another code can be
            // requested.
            tvGetCode.setEnabled(true);
            tvGetCode.setClickable(true);
            tvGetCode.setBackground(getResources().getDrawable(R.drawable.item_bank_label_style));
            tvGetCode.setText("获取验证码");
        }
    };
    private View              mRedPacketDialogView;
    /**
     * Package-visible so RegisteredActivity$5 can dismiss it; it stays null until the first
     * showRedPacketDialog call.
     */
    CustomDialog              mRedPacketDialog;
    private RedPacketViewHolder mRedPacketViewHolder;

    static {
        ajc$preClinit();
    }

    /**
     * Prepares the static part once per class, so each click only has to build a JoinPoint that
     * carries the current view.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("RegisteredActivity.java", RegisteredActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.quatadex.app.activity.RegisteredActivity",
                        "android.view.View", "view", "", "void"), 125);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered);
        ButterKnife.bind(this);
        // Uses a caller-supplied title bundle when the intent carries one under "bundle";
        // otherwise it builds a default title with a back label.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(bundle == null ? new TitleResourceBuilder(this)
                .setTitleText(getString(R.string.tv_registered)).setPreviousName(getString(R.string.tv_return)).build()
                : bundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        // initView must run after ButterKnife.bind because it uses bound views, which are still
        // null before binding.
        initView();
    }

    private void initView() {
        tvProtocol.setText(Html.fromHtml("注册即视为同意<font color='#FF0000'>《用户注册协议》</font>"));
        // Keeps isRegistered in step with the checkbox; the click handler reads only this field,
        // never the checkbox itself.
        cbRegistered.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                isRegistered = "1";
            } else {
                isRegistered = "0";
            }
        });
    }

    /**
     * Holds the real click logic and runs only when SingleClickAspect invokes
     * RegisteredActivity$AjcClosure1. It is static and takes the activity as a parameter, so every
     * field is reached through that parameter.
     */
    static final void onViewClicked_aroundBody0(RegisteredActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.btn_registered:// 注册
                // Stops before any validation when the agreement is not accepted. The isEmpty test
                // covers an empty flag, and any value other than "1" also blocks.
                if (VerifyUtils.isEmpty(activity.isRegistered) || !"1".equals(activity.isRegistered)){
                    ToastUtils.getInstanc(activity.mActivity).showToast("请先阅读并同意注册协议");
                    return;
                }
                // On failure, check() has already focused the first bad field and shown a toast,
                // so registered() gets only a form that passed every rule; the values are trimmed
                // again here.
                if (activity.check()) {
                    activity.registered(activity.etReferrer.getText().toString().trim(),
                            activity.etPhone.getText().toString().trim(),
                            activity.etCode.getText().toString().trim(),
                            activity.etPassword.getText().toString().trim(),
                            activity.etConfirmPwd.getText().toString().trim(),
                            activity.etPayPwd.getText().toString().trim(),
                            activity.etConfirmPayPwd.getText().toString().trim());
                }
                break;
            case R.id.tv_get_code:// 获取验证码
                // Only the phone is validated here, because the code request sends nothing but the
                // phone number.
                if (activity.checkPhone()) {
                    activity.getRegistrationCode();
                }
                break;
            case R.id.tv_protocol:// 注册协议
                activity.getProtocol();
                break;
        }
    }

    @SingleClick(2000)
    @OnClick({R.id.btn_registered, R.id.tv_get_code, R.id.tv_protocol})
    public void onViewClicked(View view) {
        // 点击经防重复点击切面处理后再执行
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order activity, view, join point must match the indexes that
            // RegisteredActivity$AjcClosure1.run reads back.
            Object[] args = {this, view, point};
            aspect.aroundJoinPoint(new RegisteredActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    /**
     * 获取注册短信验证码
     */
    private void getRegistrationCode() {
        // The loading indicator shown here is hidden in both callbacks, so either outcome of the
        // request ends it.
        showLoading();
        HashMap<String, String> args = new HashMap<>();
        args.put("mobile", etPhone.getText().toString().trim()); // 手机号

        postData("index/sendResSms", args)
                .execute(new JsonCallback<com.quatadex.app.busvs.common.callback.Result<NoDataEnt>>() {
                    @Override
                    public void onSuccess(com.quatadex.app.busvs.common.callback.Result<NoDataEnt> r, Call call, Response response) {
                        hideLoading();
                        // The countdown starts only on success, so a failed request leaves the
                        // code button usable for another try.
                        countDownTime.start();
                        com.allen.library.utils.ToastUtils.showToast(r.data.msg);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // super.onError runs first so JsonCallback's own error handling happens
                        // before the loading indicator is hidden and the exception message is
                        // shown.
                        super.onError(call, response, e);
                        LogUtils.e("==== onError ====" + e.getMessage());
                        hideLoading();
                        com.allen.library.utils.ToastUtils.showToast(e.getMessage());
                    }
                });
    }

    /**
     * 用户注册协议
     */
    private void getProtocol() {
        showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .getProtocol()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<UserEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // On a request error the loading indicator is hidden, but no toast is
                        // shown.
                        LogUtils.e("==== onError ====" + errorMsg);
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<UserEntity> model) {
                        LogUtils.i("====" + model);
                        hideLoading();
                        // Opens RichTextActivity only when the model is non-empty, its code is 1
                        // and its data is non-empty; the protocol text comes from the nested
                        // data's own getData().
                        if (!VerifyUtils.isEmpty(model)) {
                            if (1 == model.getCode() && !VerifyUtils.isEmpty(model.getData())) {
                                Bundle bundle = new TitleResourceBuilder(mActivity).setTitleText("注册协议")
                                        .setPreviousName(getString(R.string.tv_return)).build();
                                bundle.putString("protocol", model.getData().getData());
                                intoActivity(RichTextActivity.class, bundle);
                            } else {
                                // Falls back to a fixed failure message when the server message is
                                // empty.
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getMsg()) ?
                                        "获取用户注册协议失败!" : model.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }

                    }
                });
    }

    /**
     * 注册接口
     */
    private void registered(String referrer, String phone, String code, String password, String confirmPwd,
                            String payPwd, String confirmPayPwd) {
        showLoading();
        // Both password pairs go to the server as typed; check() has already confirmed that each
        // pair matches.
        RxHttpUtils.createApi(ApiService.class)
                .registered(referrer, phone, code, password, confirmPwd, payPwd, confirmPayPwd)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<String>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(BaseModel<String> model) {
                        LogUtils.i("====" + model);
                        hideLoading();
                        if (!VerifyUtils.isEmpty(model)) {
                            // Only response code 1 counts as success; any other code shows the
                            // server message or a default text.
                            if (1 == model.getCode()) {
                                showSuccessDailog();
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getMsg()) ?
                                        "注册失败!" : model.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }

                    }
                });

    }

    /**
     * 注册成功弹框
     */
    final void showSuccessDailog() {
        // The dialog comes from XAlertDialog.getInstance, and its single button both closes it and
        // leaves this screen through onBackPressed.
        XAlertDialog alertDialog = XAlertDialog.getInstance(mActivity);
        alertDialog.setOnCancelButton("确定", () -> {
            alertDialog.dismiss();
            onBackPressed();
        });

        alertDialog.showDialog("温馨提示", "注册成功,快去登录吧！", false);
    }

    /**
     * Checks fields from top to bottom and stops at the first failure, focusing that field and
     * showing its message; true means every rule passed.
     */
    private boolean check() {
        if (VerifyUtils.isEmpty(etPhone.getText().toString().trim())) {
            etPhone.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("手机号不能为空");
            return false;
        }

        // The format is checked only after emptiness, so an empty number gets the empty message
        // rather than the format message.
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

        if (VerifyUtils.isEmpty(etPassword.getText().toString().trim())) {
            etPassword.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("密码不能为空");
            return false;
        } else if (!VerifyUtils.isPassword(etPassword.getText().toString().trim())) {
            etPassword.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_user_password_format_error_hint));
            return false;
        }

        if (VerifyUtils.isEmpty(etConfirmPwd.getText().toString().trim())) {
            etConfirmPwd.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("确认新密码不能为空");
            return false;
        } else if (!VerifyUtils.isPassword(etConfirmPwd.getText().toString().trim())) {
            etConfirmPwd.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_user_password_format_error_hint));
            return false;
        } else if (!etPassword.getText().toString().trim().equals(etConfirmPwd.getText().toString().trim())) {
            etConfirmPwd.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_inconsistent_hint));
            return false;
        }

        if (VerifyUtils.isEmpty(etPayPwd.getText().toString().trim())) {
            etPayPwd.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("支付密码不能为空");
            return false;
        } else if (6 > etPayPwd.getText().toString().trim().length()) {
            etPayPwd.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("支付密码不能少于6位");
            return false;
        }

        if (VerifyUtils.isEmpty(etConfirmPayPwd.getText().toString().trim())) {
            etConfirmPayPwd.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("确认支付密码不能为空");
            return false;
        } else if (6 > etConfirmPayPwd.getText().toString().trim().length()) {
            etConfirmPayPwd.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("确认支付密码不能少于6位");
            return false;
        } else if (!etPayPwd.getText().toString().trim().equals(etConfirmPayPwd.getText().toString().trim())) {
            etConfirmPayPwd.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_inconsistent_hint));
            return false;
        }

        return true;
    }

    /**
     * Runs the same first two phone checks as check() on their own, before a code is requested.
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
     * Shows the red-packet dialog with a fixed title, image address and prompt text.
     */
    public void showDialog() {
        RedPacketEntity redPacketEntity = new RedPacketEntity("恭喜您获得新用户体验红包",
                "http://upload.example/20171205180511192.png", "快点击领取吧");
        showRedPacketDialog(redPacketEntity);
    }

    public void showRedPacketDialog(RedPacketEntity entity) {
        // The view, holder and dialog are created together on the first call only; later calls
        // reuse them and only refresh the data.
        if (mRedPacketDialogView == null) {
            mRedPacketDialogView = View.inflate(this, R.layout.dialog_red_packet, null);
            mRedPacketViewHolder = new RedPacketViewHolder(this, mRedPacketDialogView);
            mRedPacketDialog = new CustomDialog(this, mRedPacketDialogView, R.style.custom_dialog);
            mRedPacketDialog.setCancelable(false);
        }

        mRedPacketViewHolder.setData(entity);
        // A fresh RegisteredActivity$5 is set on each call. Its open handler dismisses this dialog
        // after 3 s and then shows the success dialog.
        mRedPacketViewHolder.setOnRedPacketDialogClickListener(new RegisteredActivity$5(this));
        mRedPacketDialog.show();
    }

    // 原样抛出受检异常，无需声明
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original Throwable is thrown
        // unchanged. The declared RuntimeException is never returned; it only lets callers write
        // throw rethrow(...).
        throw (T) thrown;
    }

}
