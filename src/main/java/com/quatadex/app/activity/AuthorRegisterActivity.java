/*
 * Completes a WeChat-authorized login by binding a phone number to the openid passed in the
 * launching Intent. The user can request an SMS code, which starts a countdown on the code button.
 * They then submit the phone number, code and an optional referrer. On success, setLoginInfo
 * stores the returned member id, phone and token, optionally opens MainActivity, registers the
 * phone as the JPush alias, and closes this screen and any open Login2Activity.
 */
package com.quatadex.app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.jpush.android.api.JPushInterface;
import cn.leo.click.SingleClick;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.horsefair.entity.NoDataEnt;
import com.quatadex.app.databinding.ActivityAuthorRegisterBinding;
import com.quatadex.app.entity.UserEntity;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.TimeCountUtil;
import com.quatadex.app.util.ToastUtils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

@SuppressLint("NewApi")
//微信登录受权信息，用户名、手机号注册
public class AuthorRegisterActivity extends BBActivity<ActivityAuthorRegisterBinding> implements View.OnClickListener {
    /**
     * Created only after an SMS request succeeds; each later success replaces it with a fresh
     * countdown.
     */
    TimeCountUtil countUtil;
    private String openid;
    public static AuthorRegisterActivity instance;
    private Intent mIntent;
    /**
     * Defaults to 0 when the extra is absent; only the value 2 changes behavior, in setLoginInfo.
     */
    private int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_author_register;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.metitle.setlImgClick(v -> {
            finish();
        });
        mIntent = getIntent();
        openid = mIntent.getStringExtra("openid");
        try {
            type = mIntent.getIntExtra("type", 0);  //为2时登录成功后跳转首页
        }catch (Exception e){

        }
        // Without an openid the click listeners are never attached, so both buttons stay inert
        // while the title's back action still works.
        if (openid == null) return;
        mBinding.tvGetCode.setOnClickListener(this);
        mBinding.btnRegistered.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @SingleClick(2000)
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_registered://注册
                // The phone is checked before the code, and the request is sent only when both are
                // non-empty; the referrer field is never required.
                if (TextUtils.isEmpty(mBinding.etPhone.getText()))showToast("请输入手机号");

                else if (TextUtils.isEmpty(mBinding.etCode.getText()))showToast("请输入验证码");
                else weixin_Auth_login();
                break;
            case R.id.tv_get_code://发送验证码
                if (TextUtils.isEmpty(mBinding.etPhone.getText().toString())){
                    ToastUtils.getInstanc(mActivity).showToast("请输入手机号");
                }else {
                    getCodeData();
                }
                break;
        }
    }







    private void weixin_Auth_login() {
        showProgressDialog();
        HashMap<String, String> map=new HashMap<>();
        map.put("openid",openid);
        map.put("mobile",mBinding.etPhone.getText().toString());
        map.put("code",mBinding.etCode.getText().toString());
        // An empty referrer field is still sent, as an empty string.
        map.put("agentmobile",mBinding.etReferrer.getText().toString());//邀请人
        // The returned data goes straight to setLoginInfo, which stores it and closes this screen.
        postData("index/weixin_auth_login",map).execute(new JsonCallback<Result<UserEntity>>(){
            @Override
            public void onSuccess(Result<UserEntity> result, Call call, Response response) {
                dismissProgressDialog();
                setLoginInfo(result.data);
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                // The dialog is dismissed on both the success and error paths, so a failed request
                // does not leave it on screen.
                super.onError(call, response, e);
                dismissProgressDialog();
                showToast(e.getMessage());
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getCodeData() {
        showProgressDialog();
        HashMap<String,String> map=new HashMap<>();
        map.put("mobile",mBinding.etPhone.getText().toString());
        // The fixed "1" is sent as the SMS type for this registration flow.
        map.put("type","1");
        postData("index/sendResSms",map).execute(new JsonCallback<Result<NoDataEnt>>(){
            @Override
            public void onSuccess(Result<NoDataEnt> result, Call call, Response response) {
                dismissProgressDialog();
                // 60000 ms total with 1000 ms ticks gives a 60-step countdown shown on tvGetCode.
                countUtil =new TimeCountUtil(AuthorRegisterActivity.this,60000L,1000L,mBinding.tvGetCode);//初始化对象
                countUtil.start();//开始
                showToast(result.msg);
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                showToast(e.getMessage());
            }
        });
    }


    public void setLoginInfo(UserEntity data) {
        // The server's member id, not the WeChat openid, is what gets saved under the openid key.
        SPUtils.setOpenid(mActivity, data.getMid());
        // The trimmed phone saved here is the same value used below as the push alias.
        SPUtils.setPhoneNo(mActivity, mBinding.etPhone.getText().toString().trim());
        LogUtils.d("mid=" + data.getMid());
        LogUtils.d("token====" + (data.token != null ? "***" : null));
        // When the response has no token, nothing is written, so any previously saved token stays.
        if (data.token != null) SPUtils.setToken(mActivity, data.token);

        // With type 2 the home screen is opened; for any other type the screen simply closes.
        if(type==2) intoActivity(MainActivity.class, null);

        //当前用户设置别名
        JPushInterface.setAlias(mActivity, mBinding.etPhone.getText().toString().trim(),
                (code, alias, tags)->{
                    String logs;
                    // The result is only logged: 0 means success, 6002 is a timeout, and any other
                    // code is logged with its number.
                    switch (code) {
                        case 0:
                            logs = "Set tag and alias success";
                            break;
                        case 6002:
                            logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                            break;
                        default:
                            logs = "Failed with errorCode = " + code;
                    }

                    Log.i("JPush", logs);
                });

        // Closing the earlier login screen keeps Back from returning to it after a successful
        // login.
        if (Login2Activity.instance != null) {
            Login2Activity.instance.finish();
        }

        if (Login2Activity.instance != null) {
            Login2Activity.instance.finish();
        }
        finish();
    }
}
