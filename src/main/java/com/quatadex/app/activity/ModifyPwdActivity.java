/*
 * Lets a signed-in user change the login password. onCreate inflates the layout, binds the views
 * and sets the toolbar title, either from a "bundle" extra or from built defaults. A tap on the
 * confirm button runs check() first and calls modifyLoginPwd() only when every field passes.
 * modifyLoginPwd() reads the stored openid and the three trimmed fields, shows a loading indicator
 * and sends them through ApiService. The response code then decides whether to toast and close the
 * screen, or toast and stay.
 */
package com.quatadex.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.click.SingleClick;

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
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;

/**
 * 修改登录密码
 **/
public class ModifyPwdActivity extends XFBaseActivity {

    /**
     * Old, new and confirm password inputs; both check() and modifyLoginPwd() read them trimmed,
     * so surrounding spaces are never validated or sent.
     */
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.btn_confirm_changes)
    Button btnConfirmChanges;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        // Binding must come after setContentView, because the views it looks up exist only once
        // the layout is inflated; the fields stay null until this call.
        ButterKnife.bind(this);
        //设置标题
        Bundle extras = getIntent().getBundleExtra("bundle");
        // A caller-supplied "bundle" extra replaces the default title resources entirely; without
        // one, the title and back label come from string resources.
        ChangeTitleEvent event = new ChangeTitleEvent(
                extras == null ? new TitleResourceBuilder(this)
                        .setTitleText(getString(R.string.tv_modify_pwd))
                        .setPreviousName(getString(R.string.tv_return))
                        .build() : extras
                , ToolBarStyle.TITLE_B_T);
        changeTitle(event);
        setTitleBottomLineVisibility(View.VISIBLE);
        initView();
    }

    private void initView() {
    }

    @SingleClick(2000)
    @OnClick(R.id.btn_confirm_changes)
    public void onViewClicked(View view) {
        // Only the confirm button is bound to this handler, so the single case is the only path;
        // any other id does nothing.
        switch (view.getId()) {
            case R.id.btn_confirm_changes://confirm修改按钮
                // @SingleClick(2000) throttles repeated taps, and check() must return true before
                // any request is sent.
                if (check()) {
                    modifyLoginPwd();
                }
                break;
        }
    }

    /**
     * @describe 修改登录密码接口
     */
    private void modifyLoginPwd() {
        // Values are read again here rather than passed from check(), but with the same trimming,
        // so what is sent matches what was validated.
        String openId = SPUtils.getOpenid(mActivity);
        String originalPwd = etOldPassword.getText().toString().trim();
        String newPwd = etNewPassword.getText().toString().trim();
        String comfirmPwd = etConfirmPassword.getText().toString().trim();
        // The loading indicator shown here is hidden in both onError and onSuccess, so either
        // outcome ends it.
        showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .modifyLoginPwd(openId, originalPwd, newPwd, comfirmPwd)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<String>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Failures are only logged; no toast is shown, and the screen stays open
                        // with the fields as entered.
                        LogUtils.e("==== onError ====" + errorMsg);
                        ModifyPwdActivity.this.hideLoading();
                    }

                    @Override
                    protected void onSuccess(BaseModel<String> baseModel) {
                        LogUtils.i("====" + baseModel);
                        ModifyPwdActivity.this.hideLoading();
                        if (!VerifyUtils.isEmpty(baseModel)) {
                            // Code 1 is success: show the server message, or a default text when
                            // it is empty, then leave through onBackPressed. Any other code shows
                            // the server message or a default failure text and keeps the screen
                            // open.
                            if (1 == baseModel.getCode()) {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(baseModel.getMsg()) ? "修改密码成功!" : baseModel.getMsg());
                                onBackPressed();
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(baseModel.getMsg()) ? "修改密码失败!" : baseModel.getMsg());
                            }
                        } else {
                            // A null or empty response body falls back to the generic load-failed
                            // string.
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    /**
     * @describe 校验
     */
    private boolean check() {
        //判空及输入格式校验，确认密码须与新密码一致
        boolean is_true = false;
        // Checks run in a fixed order: old, new, new format, confirm, confirm format, then match.
        // The first failure focuses that field and toasts its hint. For example, old filled and
        // new failing isPassword focuses the new field and returns false without looking at
        // confirm.
        if (VerifyUtils.isEmpty(etOldPassword.getText().toString().trim())) {
            etOldPassword.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_old_pwd_not_null));
            return is_true;
        }
        if (VerifyUtils.isEmpty(etNewPassword.getText().toString().trim())) {
            etNewPassword.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_new_pwd_not_null));
            return is_true;
        }
        if (!VerifyUtils.isPassword(etNewPassword.getText().toString().trim())) {
            etNewPassword.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_user_password_format_error_hint));
            return is_true;
        }
        if (VerifyUtils.isEmpty(etConfirmPassword.getText().toString().trim())) {
            etConfirmPassword.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_confirm_pwd_not_null));
            return is_true;
        }
        if (!VerifyUtils.isPassword(etConfirmPassword.getText().toString().trim())) {
            etConfirmPassword.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_user_password_format_error_hint));
            return is_true;
        }
        // Both sides are compared after trimming, so "abc123 " and "abc123" count as equal; unlike
        // the other checks, no field is focused here.
        if (!etNewPassword.getText().toString().trim().equals(etConfirmPassword.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_inconsistent_hint));
            return is_true;
        }
        // Reached only when all six checks pass.
        return true;
    }

}
