/*
 * Profile screen that shows the avatar, nickname and phone fetched with the stored openid and
 * token. It also opens the edit-profile, change-password and change-pay-password screens, each
 * with a title bundle from title(). Fetching runs in onResume, so the values reload every time the
 * user returns. On a non-success reply whose message contains the token-error text, the stored
 * user is cleared and a dialog offers to log in again.
 */
package com.quatadex.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.quatadex.app.R;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.entity.UserEntity;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.events.ChangeTitleEvent;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.PicasooUtil;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;

//个人信息: 头像、昵称、手机号, 以及修改资料、登录密码、支付密码的入口
public class PersonalInfoActivity extends XFBaseActivity {

    /**
     * Assigned in onCreate, which always runs before the first onResume that fills them.
     */
    private ImageView ivAvatar;
    private TextView tvNickname;
    private TextView tvPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(bundle == null ? new TitleResourceBuilder(this)
                .setTitleText(getString(R.string.tv_personal_info))
                .setPreviousName(getString(R.string.tv_return)).build() : bundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        ivAvatar = findViewById(R.id.iv_avatar);
        tvNickname = findViewById(R.id.tv_nickname);
        tvPhone = findViewById(R.id.tv_phone);
        findViewById(R.id.rl_modify_info).setOnClickListener(v -> intoActivity(ModifyPersonalInfoActivity.class,
                title(R.string.tv_modify_personal_info)));
        findViewById(R.id.rl_modify_pwd).setOnClickListener(v -> intoActivity(ModifyPwdActivity.class,
                title(R.string.tv_modify_pwd)));
        findViewById(R.id.rl_modify_pay_pwd).setOnClickListener(v -> intoActivity(ModifyPayPwdActivity.class,
                title(R.string.tv_modify_pay_pwd)));
    }

    /**
     * Builds a target screen's title bundle: the given string resource as title and the return
     * label as back text.
     */
    private Bundle title(int titleRes) {
        return new TitleResourceBuilder(this).setTitleText(getString(titleRes))
                .setPreviousName(getString(R.string.tv_return)).build();
    }

    //每次回到本页都重新读取, 显示修改后的资料
    @Override
    protected void onResume() {
        super.onResume();
        getUserInfo();
    }

    private void getUserInfo() {
        // Both callbacks below call hideLoading, so the loader is always dismissed.
        showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .getUserInfo(SPUtils.getOpenid(mActivity), SPUtils.getToken(mActivity))
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<UserEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        // A failed request only logs and hides the loader; the values already
                        // shown stay in place.
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<UserEntity> data) {
                        hideLoading();
                        // A null or empty response gets the generic load-failed toast.
                        if (VerifyUtils.isEmpty(data)) {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        } else if (1 == data.getCode() && !VerifyUtils.isEmpty(data.getData())) {
                            UserEntity user = data.getData();
                            // icon_default_image is passed as the fallback image for the avatar.
                            PicasooUtil.setImageUrl(mActivity, user.getHeadimg(), R.mipmap.icon_default_image, ivAvatar);
                            tvNickname.setText(VerifyUtils.isEmpty(user.getNickname()) ? "" : user.getNickname());
                            tvPhone.setText(VerifyUtils.isEmpty(user.getPhone()) ? "" : user.getPhone());
                        } else {
                            // An expired login is recognised only by this substring of the server
                            // message, not by a code.
                            if (!VerifyUtils.isEmpty(data.getMsg()) && data.getMsg().contains("令牌错误")) {
                                // Stored user data is cleared before the dialog, so the session is
                                // gone even if the user dismisses it.
                                SPUtils.clearUser(mActivity);
                                // Confirming the dialog opens Login2Activity with no bundle.
                                showHintDialog("您的账号登录验证已过期,请重新登录认证？", () -> intoActivity(Login2Activity.class, null));
                            }
                            // This toast still appears alongside the dialog; an empty message
                            // becomes a fixed fallback text.
                            ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(data.getMsg()) ? "获取用户信息失败!" : data.getMsg());
                        }
                    }
                });
    }
}
