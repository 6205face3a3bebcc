/*
 * Butter Knife binder for MemberUpgradeActivity. The constructor looks up each required view under
 * the source root and stores it in the activity's fields. It also wires five views to the
 * activity's single onViewClicked handler through debouncing listeners. Views that get a listener
 * are also kept in this binder's own fields so unbind can detach them. unbind may run only once:
 * it nulls the activity's view fields, clears the listeners, then lets the base binder release its
 * own bindings.
 */
package com.quatadex.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatadex.app.R;
import com.quatadex.app.base.XFBaseActivity_ViewBinding;

public class MemberUpgradeActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Activity being bound; it is cleared in unbind, and a null value there marks the bindings as
   * already released.
   */
  private MemberUpgradeActivity target;

  /**
   * These five fields each keep a view that received a click listener, so unbind can remove that
   * listener; they are set only in the two-argument constructor.
   */
  private View view7f0900bf;

  private View view7f0902c3;

  private View view7f09003b;

  private View view7f090513;

  private View view7f0904a0;

  @UiThread
  public MemberUpgradeActivity_ViewBinding(MemberUpgradeActivity target) {
    // Binds against the window's decor view, so every id must be found somewhere in the activity's
    // whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberUpgradeActivity_ViewBinding(final MemberUpgradeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at once with an error naming the field if the id is missing or has another
    // view type, so the layout must contain all of these views.
    target.tvMemberLevel = Utils.findRequiredViewAsType(source, R.id.tv_member_level, "field 'tvMemberLevel'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.etContactInfo = Utils.findRequiredViewAsType(source, R.id.et_contact_info, "field 'etContactInfo'", EditText.class);
    target.tvContactAddress = Utils.findRequiredViewAsType(source, R.id.tv_contact_address, "field 'tvContactAddress'", TextView.class);
    View view;
    // The submit button is both a field and a click target, so it is looked up untyped first and
    // then cast, keeping the same View for unbind.
    view = Utils.findRequiredView(source, R.id.btn_submit_apply, "field 'btnSubmitApply' and method 'onViewClicked'");
    target.btnSubmitApply = Utils.castView(view, R.id.btn_submit_apply, "field 'btnSubmitApply'", Button.class);
    view7f0900bf = view;
    // Every click target funnels into onViewClicked, which must tell them apart by the clicked
    // view's id; the debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.xieyiTv = Utils.findRequiredViewAsType(source, R.id.xieyi_tv, "field 'xieyiTv'", TextView.class);
    target.xieyiLayout = Utils.findRequiredViewAsType(source, R.id.xieyi_layout, "field 'xieyiLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.age_layout, "field 'ageLayout' and method 'onViewClicked'");
    target.ageLayout = Utils.castView(view, R.id.age_layout, "field 'ageLayout'", LinearLayout.class);
    view7f09003b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This view and the next two only get click handling; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.member_level_layout, "method 'onViewClicked'");
    view7f0902c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_address_layout, "method 'onViewClicked'");
    view7f0904a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right_text, "method 'onViewClicked'");
    view7f090513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MemberUpgradeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMemberLevel = null;
    target.etName = null;
    target.tvAmount = null;
    target.etContactInfo = null;
    target.tvContactAddress = null;
    target.btnSubmitApply = null;
    target.checkbox = null;
    target.xieyiTv = null;
    target.xieyiLayout = null;
    target.ageLayout = null;

    // Listeners are removed before the view references are dropped, so the anonymous listeners,
    // which capture the activity, no longer hang off the views.
    view7f0900bf.setOnClickListener(null);
    view7f0900bf = null;
    view7f09003b.setOnClickListener(null);
    view7f09003b = null;
    view7f0902c3.setOnClickListener(null);
    view7f0902c3 = null;
    view7f0904a0.setOnClickListener(null);
    view7f0904a0 = null;
    view7f090513.setOnClickListener(null);
    view7f090513 = null;

    // The base binder is unbound last, after this subclass has released its own views.
    super.unbind();
  }
}
