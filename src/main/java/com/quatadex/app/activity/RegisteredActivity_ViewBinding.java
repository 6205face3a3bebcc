/*
 * Connects a RegisteredActivity's view fields to the views in its layout and sends clicks on the
 * get-code text, the register button and the protocol text to the activity's one onViewClicked
 * handler. The constructor fills the fields and installs the listeners after the base binding has
 * run. Unbind clears the fields and listeners before handing over to the base class, and it can
 * run only once.
 */
package com.quatadex.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatadex.app.R;
import com.quatadex.app.base.XFBaseActivity_ViewBinding;

public class RegisteredActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Activity being bound. Unbind sets this to null, which is how a second unbind call is detected.
   */
  private RegisteredActivity target;

  /**
   * Kept so unbind can remove the click listener from this view. The two fields below do the same
   * for the register button and the protocol text.
   */
  private View view7f0904b8;

  private View view7f0900b8;

  private View view7f0904ec;

  @UiThread
  public RegisteredActivity_ViewBinding(RegisteredActivity target) {
    // Uses the window's decor view as the root, so every id lookup searches the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisteredActivity_ViewBinding(RegisteredActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etReferrer = Utils.findRequiredViewAsType(source, R.id.et_referrer, "field 'etReferrer'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Looked up as a plain View first because the same object is both cast into the field and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view7f0904b8 = view;
    // The debouncing listener ignores a further click that arrives before the previous one has
    // been let through, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_registered, "field 'btnRegistered' and method 'onViewClicked'");
    target.btnRegistered = Utils.castView(view, R.id.btn_registered, "field 'btnRegistered'", Button.class);
    view7f0900b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    view7f0904ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbRegistered = Utils.findRequiredViewAsType(source, R.id.cb_registered, "field 'cbRegistered'", CheckBox.class);
    target.etPayPwd = Utils.findRequiredViewAsType(source, R.id.et_pay_pwd, "field 'etPayPwd'", EditText.class);
    target.etConfirmPayPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pay_pwd, "field 'etConfirmPayPwd'", EditText.class);
  }

  @Override
  public void unbind() {
    RegisteredActivity target = this.target;
    // Throws on a second call because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etReferrer = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etPassword = null;
    target.etConfirmPwd = null;
    target.btnRegistered = null;
    target.tvProtocol = null;
    target.cbRegistered = null;
    target.etPayPwd = null;
    target.etConfirmPayPwd = null;

    // Each listener is detached before its view reference is dropped, so the view no longer holds
    // an anonymous listener that refers back to the activity.
    view7f0904b8.setOnClickListener(null);
    view7f0904b8 = null;
    view7f0900b8.setOnClickListener(null);
    view7f0900b8 = null;
    view7f0904ec.setOnClickListener(null);
    view7f0904ec = null;

    super.unbind();
  }
}
