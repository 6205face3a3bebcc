/*
 * Binding for Login2Activity that finds its seven view fields and attaches debounced click
 * listeners. These listeners route the login button, forgot-password link, register link and
 * WeChat image to onViewClicked. The four clickable views are kept in their own fields so unbind
 * can detach their listeners and clear every field. After that, a second unbind throws.
 */
package com.quatadex.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatadex.app.R;
import com.quatadex.app.base.XFBaseActivity_ViewBinding;

public class Login2Activity_ViewBinding extends XFBaseActivity_ViewBinding {
    private Login2Activity target;

    /**
     * These views are held so unbind can remove their listeners. wx_login_img has no field on the
     * activity, so wxLoginImgView is the only reference to it here.
     */
    private View btnLoginView;
    private View tvForgetPwdView;
    private View tvRegisteredView;
    private View wxLoginImgView;

    @UiThread
    public Login2Activity_ViewBinding(Login2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Login2Activity_ViewBinding(final Login2Activity target, View source) {
        super(target, source);

        this.target = target;

        target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        // findRequiredView followed by castView splits the lookup from the type check, so the same
        // view can both fill the field and receive a listener. The description names both for the
        // error message.
        View view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        // DebouncingOnClickListener ignores further clicks on any bound view until its reset is
        // posted to the main thread, and it then forwards the click to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
        target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
        tvForgetPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_registered, "field 'tvRegistered' and method 'onViewClicked'");
        target.tvRegistered = Utils.castView(view, R.id.tv_registered, "field 'tvRegistered'", TextView.class);
        tvRegisteredView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivCleanPhone = Utils.findRequiredViewAsType(source, R.id.ivCleanPhone, "field 'ivCleanPhone'", ImageView.class);
        target.cleanPassword = Utils.findRequiredViewAsType(source, R.id.clean_password, "field 'cleanPassword'", ImageView.class);
        // Only the method is bound for this id, since the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.wx_login_img, "method 'onViewClicked'");
        wxLoginImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        Login2Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etUserName = null;
        target.etPassword = null;
        target.btnLogin = null;
        target.tvForgetPwd = null;
        target.tvRegistered = null;
        target.ivCleanPhone = null;
        target.cleanPassword = null;

        // Listeners are detached before the view references are dropped, so these views no longer
        // call into the released activity.
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        tvForgetPwdView.setOnClickListener(null);
        tvForgetPwdView = null;
        tvRegisteredView.setOnClickListener(null);
        tvRegisteredView = null;
        wxLoginImgView.setOnClickListener(null);
        wxLoginImgView = null;

        super.unbind();
    }
}
