/*
 * Binds the address form's views to the activity's fields and routes clicks on the area row, the
 * save button and the title's right-hand text to onViewClicked through debouncing listeners. The
 * constructor looks up each view under source and fails if one is missing. unbind clears the
 * fields and listeners again and may run only once.
 */
package com.quatadex.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatadex.app.R;
import com.quatadex.app.base.XFBaseActivity_ViewBinding;
import com.suke.widget.SwitchButton;

public class NewShippingAddressActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private NewShippingAddressActivity target;

  private View view7f09004f;

  private View view7f0900bb;

  private View view7f090513;

  @UiThread
  public NewShippingAddressActivity_ViewBinding(NewShippingAddressActivity target) {
    // With no explicit root, the search uses the window's decor view, so the content view must
    // already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewShippingAddressActivity_ViewBinding(final NewShippingAddressActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etReceiver = Utils.findRequiredViewAsType(source, R.id.et_receiver, "field 'etReceiver'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    // The area row is both a field and a click source, so the view found is cast into the field
    // and also kept in view7f09004f for unbind.
    view = Utils.findRequiredView(source, R.id.area_layout, "field 'areaLayout' and method 'onViewClicked'");
    target.areaLayout = Utils.castView(view, R.id.area_layout, "field 'areaLayout'", LinearLayout.class);
    view7f09004f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.btn_save_address, "field 'btnSaveAddress' and method 'onViewClicked'");
    target.btnSaveAddress = Utils.castView(view, R.id.btn_save_address, "field 'btnSaveAddress'", Button.class);
    view7f0900bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The title's right-hand text has no field in the activity; the view is kept only so that
    // unbind can detach its listener.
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
    NewShippingAddressActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etReceiver = null;
    target.etPhoneNumber = null;
    target.tvArea = null;
    target.areaLayout = null;
    target.etAddress = null;
    target.switchButton = null;
    target.btnSaveAddress = null;

    // Removing the listeners stops the detached views from calling back into the activity.
    view7f09004f.setOnClickListener(null);
    view7f09004f = null;
    view7f0900bb.setOnClickListener(null);
    view7f0900bb = null;
    view7f090513.setOnClickListener(null);
    view7f090513 = null;

    super.unbind();
  }
}
