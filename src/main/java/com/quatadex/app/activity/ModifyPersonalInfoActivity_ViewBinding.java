/*
 * Binds ModifyPersonalInfoActivity's avatar, name field, gender radios and group, phone, email and
 * confirm button to its fields. It wires the avatar and the confirm button to onViewClicked, where
 * the click then goes through the activity's single-click aspect. The two-argument constructor
 * runs after the base binding, and it must finish before the activity touches any bound view.
 * unbind nulls the eight fields, detaches both listeners and releases the base binding last. A
 * lookup throws if its id is missing from the layout.
 */
package com.quatadex.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatadex.app.R;
import com.quatadex.app.base.XFBaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class ModifyPersonalInfoActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private ModifyPersonalInfoActivity target;

  private View ivAvatarClickView;

  private View btnConfirmChangesClickView;

  @UiThread
  public ModifyPersonalInfoActivity_ViewBinding(ModifyPersonalInfoActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPersonalInfoActivity_ViewBinding(final ModifyPersonalInfoActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup supplies both the avatar field and its click listener. The description string
    // names both for the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    ivAvatarClickView = view;
    // Clicks are filtered twice: first here by ButterKnife's debouncing, then inside onViewClicked
    // by the single-click aspect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_changes, "field 'btnConfirmChanges' and method 'onViewClicked'");
    target.btnConfirmChanges = Utils.castView(view, R.id.btn_confirm_changes, "field 'btnConfirmChanges'", Button.class);
    btnConfirmChangesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPersonalInfoActivity target = this.target;
    // A second unbind throws, because the fields and listener views are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.etUserName = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.rgSex = null;
    target.etPhoneNumber = null;
    target.etEmail = null;
    target.btnConfirmChanges = null;

    // Detaching the listeners stops these views from holding the anonymous classes, which capture
    // the activity.
    ivAvatarClickView.setOnClickListener(null);
    ivAvatarClickView = null;
    btnConfirmChangesClickView.setOnClickListener(null);
    btnConfirmChangesClickView = null;

    // The base binding is released last, after this class has cleared its own views.
    super.unbind();
  }
}
