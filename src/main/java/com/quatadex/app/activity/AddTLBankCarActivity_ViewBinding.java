/*
 * Binds the views of the bank-card form layout to fields of AddTLBankCarActivity using Butter
 * Knife helpers, and wires three of them to the activity's onViewClicked handler. The constructor
 * looks up each required view by id and stores it on the activity. unbind reverses this by nulling
 * every field and detaching the listeners. It must run after construction and at most once per
 * binding, and the base binding is set up first and torn down last.
 */
package com.quatadex.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatadex.app.R;
import com.quatadex.app.base.XFBaseActivity_ViewBinding;

public class AddTLBankCarActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * The bound activity; null means unbind has already run, which the null check in unbind relies
   * on.
   */
  private AddTLBankCarActivity target;

  /**
   * The three clickable views are kept here only so unbind can remove their listeners, since the
   * activity's fields are already nulled by then.
   */
  private View bankAccountLayoutView;
  private View getCodeTvView;
  private View btnSaveView;

  @UiThread
  public AddTLBankCarActivity_ViewBinding(AddTLBankCarActivity target) {
    // Uses the window's decor view as the lookup root, so every id must exist somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTLBankCarActivity_ViewBinding(final AddTLBankCarActivity target, View source) {
    // The base binding fills the base class's fields before this class's fields are set.
    super(target, source);

    this.target = target;

    target.etActualName = Utils.findRequiredViewAsType(source, R.id.et_actual_name, "field 'etActualName'", EditText.class);
    target.tvBankAccountHint = Utils.findRequiredViewAsType(source, R.id.tv_bank_account_hint, "field 'tvBankAccountHint'", TextView.class);
    target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_bank_account, "field 'tvBankAccount'", TextView.class);
    // findRequiredView throws if the id is absent, and the quoted description goes into that error
    // message; castView then checks the type, here RelativeLayout.
    View view = Utils.findRequiredView(source, R.id.bank_account_layout, "field 'bankAccountLayout' and method 'onViewClicked'");
    target.bankAccountLayout = Utils.castView(view, R.id.bank_account_layout, "field 'bankAccountLayout'", RelativeLayout.class);
    bankAccountLayoutView = view;
    // Butter Knife's DebouncingOnClickListener ignores clicks that arrive before its pending reset
    // runs, shielding against double taps; all three listeners call the same onViewClicked, so
    // that method must tell the views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBranchName = Utils.findRequiredViewAsType(source, R.id.et_branch_name, "field 'etBranchName'", EditText.class);
    target.idCardNo = Utils.findRequiredViewAsType(source, R.id.id_card_no, "field 'idCardNo'", EditText.class);
    target.idcarLayout = Utils.findRequiredViewAsType(source, R.id.idcar_layout, "field 'idcarLayout'", LinearLayout.class);
    target.etBankCardNo = Utils.findRequiredViewAsType(source, R.id.et_bank_card_no, "field 'etBankCardNo'", EditText.class);
    target.accountLayout = Utils.findRequiredViewAsType(source, R.id.account_layout, "field 'accountLayout'", LinearLayout.class);
    target.etPhoneNo = Utils.findRequiredViewAsType(source, R.id.et_phone_no, "field 'etPhoneNo'", EditText.class);
    target.etYanzCode = Utils.findRequiredViewAsType(source, R.id.et_yanz_code, "field 'etYanzCode'", EditText.class);
    // The local view variable is reused for the next clickable view, so its earlier value is
    // already saved in bankAccountLayoutView.
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onViewClicked'");
    target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
    getCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.personalBtn = Utils.findRequiredViewAsType(source, R.id.personal_btn, "field 'personalBtn'", RadioButton.class);
    target.enterpriseBtn = Utils.findRequiredViewAsType(source, R.id.enterprise_btn, "field 'enterpriseBtn'", RadioButton.class);
    target.radiogrorup = Utils.findRequiredViewAsType(source, R.id.radiogrorup, "field 'radiogrorup'", RadioGroup.class);
    target.etBankPin = Utils.findRequiredViewAsType(source, R.id.et_bank_pin, "field 'etBankPin'", EditText.class);
    target.xinyongkaPinLayout = Utils.findRequiredViewAsType(source, R.id.xinyongka_pin_layout, "field 'xinyongkaPinLayout'", LinearLayout.class);
    target.etBankTime = Utils.findRequiredViewAsType(source, R.id.et_bank_time, "field 'etBankTime'", EditText.class);
    target.xinyongkaTimeLayout = Utils.findRequiredViewAsType(source, R.id.xinyongka_time_layout, "field 'xinyongkaTimeLayout'", LinearLayout.class);
    // pinDiv and timeDiv are bound as plain View with no cast, so any widget type in the layout is
    // accepted.
    target.pinDiv = Utils.findRequiredView(source, R.id.pin_div, "field 'pinDiv'");
    target.timeDiv = Utils.findRequiredView(source, R.id.time_div, "field 'timeDiv'");
  }

  @Override
  public void unbind() {
    AddTLBankCarActivity target = this.target;
    // A second unbind fails here instead of silently nulling fields that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call fails the check above.
    this.target = null;

    target.etActualName = null;
    target.tvBankAccountHint = null;
    target.tvBankAccount = null;
    target.bankAccountLayout = null;
    target.etBranchName = null;
    target.idCardNo = null;
    target.idcarLayout = null;
    target.etBankCardNo = null;
    target.accountLayout = null;
    target.etPhoneNo = null;
    target.etYanzCode = null;
    target.getCodeTv = null;
    target.btnSave = null;
    target.personalBtn = null;
    target.enterpriseBtn = null;
    target.radiogrorup = null;
    target.etBankPin = null;
    target.xinyongkaPinLayout = null;
    target.etBankTime = null;
    target.xinyongkaTimeLayout = null;
    target.pinDiv = null;
    target.timeDiv = null;

    // Removing the anonymous listeners drops their captured reference to the activity, so the
    // views no longer keep it reachable.
    bankAccountLayoutView.setOnClickListener(null);
    bankAccountLayoutView = null;
    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;

    // The base class's bindings are released last, reversing the constructor's order.
    super.unbind();
  }
}
