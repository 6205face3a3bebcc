/*
 * Copies views from the withdraw layout into WithdrawActivity's fields and routes clicks on five
 * of them to the activity's single onViewClicked(View) handler. The constructor does all lookups
 * in one pass and keeps each clickable view in its own field. unbind() reverses this. It nulls the
 * activity's fields, detaches the five listeners and then lets the base binding clear itself. A
 * binding can be unbound only once; a second call throws because target is already null.
 */
package com.quatadex.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatadex.app.R;
import com.quatadex.app.base.XFBaseActivity_ViewBinding;

/** Binds the withdraw screen's bank, amount and code views, and wires its clicks. */
public class WithdrawActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind(). A null value means the bindings were already
   * cleared, which unbind() turns into an IllegalStateException.
   */
  private WithdrawActivity target;

  /**
   * The five clickable views are held here as well as in the activity's fields. unbind() can then
   * still reach them to remove their listeners after it has nulled the activity's fields.
   */
  private View tvWithdrawAllView;
  private View tvChangePwdView;
  private View btnSubmitView;
  private View tvGetCodeView;
  private View selectBankLayoutView;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // screen, including content that XFBaseActivity wraps under its title bar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    // The base binding keeps its own target reference, which super.unbind() clears at the end of
    // unbind().
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class. The quoted text names the field in that error, so a layout change that drops an
    // id fails here at bind time rather than later as a null field.
    target.tvSingleWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_single_withdraw, "field 'tvSingleWithdraw'", TextView.class);
    target.tvSelectBank = Utils.findRequiredViewAsType(source, R.id.tv_select_bank, "field 'tvSelectBank'", TextView.class);
    target.bankInfoLayout = Utils.findRequiredViewAsType(source, R.id.bank_info_layout, "field 'bankInfoLayout'", RelativeLayout.class);
    target.ivUnionPay = Utils.findRequiredViewAsType(source, R.id.iv_union_pay, "field 'ivUnionPay'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    // Each clickable view is found once as a plain View and then cast for the field. The same
    // reference is stored, assigned and given the listener, and the quoted text names both the
    // field and the handler for error messages.
    view = Utils.findRequiredView(source, R.id.select_bank_layout, "field 'selectBankLayout' and method 'onViewClicked'");
    target.selectBankLayout = Utils.castView(view, R.id.select_bank_layout, "field 'selectBankLayout'", LinearLayout.class);
    selectBankLayoutView = view;
    // DebouncingOnClickListener suppresses a second click that arrives before the first has been
    // handled. All five listeners pass the clicked view, so onViewClicked must tell them apart by
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_pwd, "field 'tvChangePwd' and method 'onViewClicked'");
    target.tvChangePwd = Utils.castView(view, R.id.tv_change_pwd, "field 'tvChangePwd'", TextView.class);
    tvChangePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTodayQuota = Utils.findRequiredViewAsType(source, R.id.tv_today_quota, "field 'tvTodayQuota'", TextView.class);
    target.tvCanWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_can_withdraw, "field 'tvCanWithdraw'", TextView.class);
    target.tvGoldenHorseTotal = Utils.findRequiredViewAsType(source, R.id.tv_golden_horse_total, "field 'tvGoldenHorseTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw_all, "field 'tvWithdrawAll' and method 'onViewClicked'");
    target.tvWithdrawAll = Utils.castView(view, R.id.tv_withdraw_all, "field 'tvWithdrawAll'", TextView.class);
    tvWithdrawAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvHandlingFee = Utils.findRequiredViewAsType(source, R.id.tv_handling_fee, "field 'tvHandlingFee'", TextView.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    target.tvWithdrawalDescription = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_description, "field 'tvWithdrawalDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSecurityCode = Utils.findRequiredViewAsType(source, R.id.et_security_code, "field 'etSecurityCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etCode, like the other plain fields, is only assigned; it gets no listener and needs no
    // cleanup beyond being nulled.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before any other work, so a repeated or
    // re-entrant unbind() hits the null check and throws instead of running twice.
    WithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSingleWithdraw = null;
    target.tvSelectBank = null;
    target.bankInfoLayout = null;
    target.ivUnionPay = null;
    target.tvName = null;
    target.tvBankName = null;
    target.selectBankLayout = null;
    target.tvChangePwd = null;
    target.tvTodayQuota = null;
    target.tvCanWithdraw = null;
    target.tvGoldenHorseTotal = null;
    target.tvWithdrawAll = null;
    target.etMoney = null;
    target.tvHandlingFee = null;
    target.tvPrompt = null;
    target.tvWithdrawalDescription = null;
    target.btnSubmit = null;
    target.etSecurityCode = null;
    target.tvGetCode = null;
    target.etCode = null;

    // Each anonymous listener captures the activity, so clearing it stops the views from keeping
    // the activity reachable through their listeners.
    tvWithdrawAllView.setOnClickListener(null);
    tvWithdrawAllView = null;
    tvChangePwdView.setOnClickListener(null);
    tvChangePwdView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    selectBankLayoutView.setOnClickListener(null);
    selectBankLayoutView = null;

    // Must stay last. The base unbind() throws if its own target is already null, so this
    // binding's cleanup completes before the base state is cleared.
    super.unbind();
  }
}
