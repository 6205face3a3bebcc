/*
 * Login screen that checks a phone number and password, posts them to the login endpoint, and on
 * success stores the returned user data and moves to the main screen. A second path asks ShareSDK
 * for WeChat user data and hands the exported data to a Handler, which posts the openid to a
 * WeChat login endpoint. On that path, an error mentioning phone binding opens
 * AuthorRegisterActivity instead. Both paths end in setLoginInfo. Text watchers toggle the clear
 * icons beside the two fields, and the back key needs two presses within two seconds to exit the
 * app.
 */
package com.quatadex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.leo.click.SingleClick;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.gyf.barlibrary.ImmersionBar;
import com.quatadex.app.R;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.common.tools.ToastUtil;
import com.quatadex.app.entity.UserEntity;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.util.AppManager;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;

import java.util.HashMap;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class Login2Activity extends XFBaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate through the generated binding, and
     * they stay null until then and after unbind.
     */
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.tv_registered)
    TextView tvRegistered;
    @BindView(R.id.ivCleanPhone)
    ImageView ivCleanPhone;
    @BindView(R.id.clean_password)
    ImageView cleanPassword;

    /**
     * This flag is true for two seconds after a first back press, and a second press in that
     * window exits the app.
     */
    private boolean mIsExit;
    /**
     * Holds the newest instance, assigned in onCreate.
     */
    public static Login2Activity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding has to happen before initView, because initView adds listeners to the bound
        // views.
        ButterKnife.bind(this);
        instance = this;

        setToolBarStyle(ToolBarStyle.TITLE_HIDE);
        ImmersionBar.with(this).fitsSystemWindows(true)
                .transparentBar().init();
        initView();
    }

    private void initView() {
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown once text appears, and the GONE check avoids setting an
                // already visible icon again. When the text is emptied, the icon is hidden. For
                // example, typing "1" into an empty field shows it, and deleting that character
                // hides it.
                if (!TextUtils.isEmpty(s) && ivCleanPhone.getVisibility() == View.GONE) {
                    ivCleanPhone.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(s)) {
                    ivCleanPhone.setVisibility(View.GONE);
                }
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The password clear icon follows the same show and hide rule as the phone field.
                if (!TextUtils.isEmpty(s) && cleanPassword.getVisibility() == View.GONE) {
                    cleanPassword.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(s)) {
                    cleanPassword.setVisibility(View.GONE);
                }
            }
        });

        // Setting empty text fires the watcher above, which hides this icon again.
        ivCleanPhone.setOnClickListener((View.OnClickListener) view -> {
            // 清空手机号
            etUserName.setText("");
        });
        cleanPassword.setOnClickListener((View.OnClickListener) view -> {
            // 清空密码
            etPassword.setText("");
        });
    }

    @SingleClick(2000)
    @OnClick({R.id.btn_login, R.id.tv_forget_pwd, R.id.tv_registered, R.id.wx_login_img})
    public void onViewClicked(View view) {
        // One handler serves the four ids listed in @OnClick, and the login button sends a request
        // only when check passes.
        switch (view.getId()) {
            case R.id.btn_login:
                if (check()) {
                    login();
                }
                break;
            case R.id.tv_forget_pwd:
                intoActivity(ForgetPasswordActivity.class, new TitleResourceBuilder(mActivity)
                        .setTitleText(mActivity.getString(R.string.tv_forget_password))
                        .setPreviousName(mActivity.getString(R.string.tv_return))
                        .build());
                break;
            case R.id.tv_registered:
                intoActivity(RegisteredActivity.class,new TitleResourceBuilder(mActivity)
                        .setBackIconRes(R.mipmap.icon_back)
                        .setTitleText(mActivity.getString(R.string.tv_registered))
                        .setPreviousName(mActivity.getString(R.string.tv_return))
                        .build());
                break;
            case R.id.wx_login_img:
                wxLogin();
                break;
        }
    }

    /**
     * 登录
     */
    private void login() {
        // Both values are trimmed the same way check trimmed them, so the request carries exactly
        // the strings that were validated.
        HashMap<String, String> requestBody = new HashMap<>();
        requestBody.put("mobile", etUserName.getText().toString().trim());
        requestBody.put("pwd", etPassword.getText().toString().trim());
        // The loading indicator is shown before the request and hidden again in both onSuccess and
        // onError.
        showLoading();
        postData("index/login", requestBody).execute(new JsonCallback<Result<UserEntity>>() {
            @Override
            public void onSuccess(Result<UserEntity> result, Call call, Response response) {
                hideLoading();
                setLoginInfo(result.data);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hideLoading();
                // The exception message is shown when it has text, and otherwise a generic
                // login-failed message is shown.
                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(e.getMessage()) ? "登录失败!" : e.getMessage());
            }
        });
    }

    private void wxLogin() {
        // The showUser(null) call below asks only for user info, and its result arrives in this
        // listener.
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        ShareSDK.setActivity(mActivity);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtils.e("action="+i);
                // The platform's exported data goes through the handler as message code 200, so
                // WXLogin runs on the handler's looper thread rather than inside the SDK callback.
                Message message = handler.obtainMessage();
                message.obj = platform.getDb().exportData();
                message.what=200;
                handler.sendMessage(message);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                throwable.printStackTrace();
                ToastUtils.getInstanc(mActivity).showToast(throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.getInstanc(mActivity).showToast("用户取消授权");
            }
        });
        //要数据不要功能，主要体现不一样（仅仅请求用户信息）
        platform.showUser(null);
    }

    /**
     * This handler is created with the no-argument constructor, so it uses the looper of the
     * thread that constructs the activity. Only messages with what == 200 are acted on.
     */
    public Handler handler  =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==200){
                WXLogin(msg.obj.toString());
            }

        }
    };
    /**
     * Parses the exported WeChat data as JSON and posts its openid. A JSONException is only
     * logged, and since showLoading comes after the openid lookup, no indicator is left showing in
     * that case.
     */
    public void WXLogin(String resultstring) {
        try {
            JSONObject JS = new JSONObject(resultstring);
            if (JS.getString("openid")!=null){
                final String openid = JS.getString("openid");
                showLoading();
                HashMap<String, String> body = new HashMap<>();
                body.put("openid",openid);
                // A success logs in the same way as the password path. An error whose message
                // contains the phone-binding text opens AuthorRegisterActivity with the openid and
                // type 2, and any other error shows its message.
                postData("index/weixin_login",body).execute(new JsonCallback<Result<UserEntity>>() {
                    @Override
                    public void onSuccess(Result<UserEntity> result, Call call, Response response) {
                        hideLoading();
                        setLoginInfo(result.data);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        hideLoading();
                        if (e.getMessage() != null && e.getMessage().contains("绑定手机号")){
                            startActivity(new Intent(Login2Activity.this, AuthorRegisterActivity.class).putExtra("openid",openid).putExtra("type",2));
                        }else {
                            ToastUtil.showToast(mActivity,e.getMessage());
                        }
                    }
                });
            }
        } catch (JSONException e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Saves mid, the phone field's text and any non-null token in preferences, then opens
     * MainActivity, registers that phone text as the JPush alias and finishes this screen. On both
     * login paths, the phone and alias come from the phone field's current text.
     */
    private void setLoginInfo(UserEntity result) {
        SPUtils.setOpenid(mActivity, result.getMid());
        SPUtils.setPhoneNo(mActivity, etUserName.getText().toString().trim());
        // A null token leaves any token stored earlier in place.
        if (result.token != null) {
            SPUtils.setToken(mActivity, result.token);
        }
        intoActivity(MainActivity.class, null);
        JPushInterface.setAlias(mActivity, etUserName.getText().toString().trim(), (int i, String s, Set<String> set) -> {
            String logs;
            // JPush result 0 means success and 6002 means a timeout. Every result is only logged,
            // so a failed alias does not stop the login.
            switch (i) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i("JPush", logs);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i("JPush", logs);
                    break;
                default:
                    logs = "Failed with errorCode = " + i;
                    Log.i("JPush", logs);
            }
        });
        // Finishing removes the login screen after MainActivity has been started.
        finish();
    }

    /**
     * 检查
     */
    private boolean check() {
        // The checks run in order and stop at the first failure, focusing the field at fault:
        // empty phone, bad phone format, empty password, then bad password format. For example, a
        // valid phone with an empty password focuses the password field and shows the
        // empty-password toast.
        if (VerifyUtils.isEmpty(etUserName.getText().toString().trim())) {
            etUserName.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("用户名不能为空");
            return false;
        } else if (!VerifyUtils.isPhoneNumber(etUserName.getText().toString().trim())) {
            etUserName.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("手机号格式错误");
            return false;
        } else if (VerifyUtils.isEmpty(etPassword.getText().toString().trim())) {
            etPassword.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("密码不能为空");
            return false;
        } else if (!VerifyUtils.isPassword(etPassword.getText().toString().trim())) {
            etPassword.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_user_password_format_error_hint));
            return false;
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed. The first press shows a hint and sets mIsExit, and a Handler
        // resets the flag after 2000 ms. A second press inside that window exits the whole app
        // through AppManager.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mIsExit) {
                // 完全退出应用
                AppManager.getInstance().appExit(mActivity);
            } else {
                ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_exit_app_hint));
                mIsExit = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mIsExit = false;
                    }
                }, 2000);
            }
            return true;
        }
        // All other keys keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

}
