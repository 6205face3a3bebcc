/*
 * Binds the pay-password screen's views to fields of a ModifyPayPwdActivity and sends clicks on
 * the get-code text and the confirm button to its onViewClicked, using ButterKnife's required-view
 * lookups. The two-argument constructor does every lookup and wires both listeners after the base
 * class has bound its own views. unbind undoes this: it nulls the activity's seven fields,
 * detaches both listeners and then calls the base unbind. Each lookup throws if its id is missing
 * from the layout, so the layout must contain all seven ids.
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

public class ModifyPayPwdActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Held so that unbind can clear the activity's fields. unbind sets it to null, which marks this
   * binding as released.
   */
  private ModifyPayPwdActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the get-code view.
   */
  private View tvGetCodeClickView;

  private View btnConfirmModifyClickView;

  @UiThread
  public ModifyPayPwdActivity_ViewBinding(ModifyPayPwdActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPayPwdActivity_ViewBinding(final ModifyPayPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    View view;
    // One lookup serves both the field and the click listener. The description string names both,
    // and it appears in the error if the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeClickView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_modify, "field 'btnConfirmModify' and method 'onViewClicked'");
    target.btnConfirmModify = Utils.castView(view, R.id.btn_confirm_modify, "field 'btnConfirmModify'", Button.class);
    btnConfirmModifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPayPwdActivity target = this.target;
    // A second unbind fails here rather than touching listener views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etOldPwd = null;
    target.etPassword = null;
    target.etConfirmPwd = null;
    target.btnConfirmModify = null;

    tvGetCodeClickView.setOnClickListener(null);
    tvGetCodeClickView = null;
    btnConfirmModifyClickView.setOnClickListener(null);
    btnConfirmModifyClickView = null;

    // Base bindings are released last, after this class has cleared its own.
    super.unbind();
  }
}
