/*
 * Binds the views of a SpikeOrderConfirActivity's layout to the activity's fields and sends clicks
 * on two of them to its onViewClicked. The parent binding runs first on the same root view, and
 * then each field is looked up by id. unbind reverses this by clearing the fields and both click
 * listeners before the parent's unbind runs. It must be built after the layout is set, and unbind
 * may be called only once.
 */
package com.quatadex.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatadex.app.R;
import com.quatadex.app.base.XFBaseActivity_ViewBinding;

public class SpikeOrderConfirActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields; it is set to null there, which is how a second
   * unbind call is detected.
   */
  private SpikeOrderConfirActivity target;

  /**
   * Kept only so unbind can detach the click listeners from these two views.
   */
  private View selectAddressLayoutView;
  private View tvConfirmPayView;

  @UiThread
  public SpikeOrderConfirActivity_ViewBinding(SpikeOrderConfirActivity target) {
    // Roots every lookup at the window's decor view, so each id below must exist in the activity's
    // already inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpikeOrderConfirActivity_ViewBinding(final SpikeOrderConfirActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // string names the field in that error.
    target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
    // This view both fills a field and gets a click handler, so it is found once and then cast,
    // and the description names both uses.
    view = Utils.findRequiredView(source, R.id.select_address_layout, "field 'selectAddressLayout' and method 'onViewClicked'");
    target.selectAddressLayout = Utils.castView(view, R.id.select_address_layout, "field 'selectAddressLayout'", LinearLayout.class);
    selectAddressLayoutView = view;
    // Butter Knife's debouncing listener forwards the clicked view, which lets one onViewClicked
    // serve both clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    target.tvOffer = Utils.findRequiredViewAsType(source, R.id.tv_offer, "field 'tvOffer'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvSilverHorse = Utils.findRequiredViewAsType(source, R.id.tv_silver_horse, "field 'tvSilverHorse'", TextView.class);
    target.tvActuallyPay = Utils.findRequiredViewAsType(source, R.id.tv_actually_pay, "field 'tvActuallyPay'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_pay, "field 'tvConfirmPay' and method 'onViewClicked'");
    target.tvConfirmPay = Utils.castView(view, R.id.tv_confirm_pay, "field 'tvConfirmPay'", TextView.class);
    tvConfirmPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpikeOrderConfirActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.addressLayout = null;
    target.selectAddressLayout = null;
    target.ivGoodsImage = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvQuantity = null;
    target.etRemarks = null;
    target.tvOffer = null;
    target.tvFreight = null;
    target.tvSilverHorse = null;
    target.tvActuallyPay = null;
    target.tvTotal = null;
    target.tvConfirmPay = null;

    // Removing the listeners drops the anonymous handlers, which hold the activity, so these views
    // no longer reference it.
    selectAddressLayoutView.setOnClickListener(null);
    selectAddressLayoutView = null;
    tvConfirmPayView.setOnClickListener(null);
    tvConfirmPayView = null;

    // The parent's unbind runs last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
