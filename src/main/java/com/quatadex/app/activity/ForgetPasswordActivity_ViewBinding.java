/*
 * Connects ForgetPasswordActivity's view fields and click handler to its layout, and undoes that
 * link on unbind. The constructor looks up each required view by id, casts it and stores it on the
 * activity. It also attaches click listeners to the get-code and submit views that forward to
 * onViewClicked. unbind reverses this: it nulls every field, detaches both listeners, then lets
 * the base binding clear its own part.
 */
package com.quatadex.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatadex.app.R;
import com.quatadex.app.base.XFBaseActivity_ViewBinding;

/**
 * <P> 描述：忘记密码 </P>
 * Butterknife 创建控件单一绑定
 */
public class ForgetPasswordActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which also uses it to detect a second unbind.
   */
  private ForgetPasswordActivity target;

  /**
   * Kept only so that unbind can remove the listeners attached here.
   */
  private View tvGetCodeClick;
  private View btnSubmitClick;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // With no explicit source, views are searched in the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    // The base class binds XFBaseActivity's views before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is missing from the layout.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeClick = view;
    // Both listeners route to the same onViewClicked, which branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etPassword = null;
    target.etConfirmPwd = null;
    target.btnSubmit = null;

    tvGetCodeClick.setOnClickListener(null);
    tvGetCodeClick = null;
    btnSubmitClick.setOnClickListener(null);
    btnSubmitClick = null;

    // The base binding is released last, after this class's fields and listeners.
    super.unbind();
  }
}
