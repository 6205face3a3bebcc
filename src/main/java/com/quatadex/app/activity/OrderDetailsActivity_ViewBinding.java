/*
 * Butter Knife binding for the order confirmation screen. It assigns 21 views to the activity's
 * fields and sends clicks on two of them, the address selector and the confirm-pay button, to the
 * activity's single onViewClicked handler. It keeps its own references to those two views so
 * unbind() can remove their listeners after nulling the activity's fields. unbind() may run only
 * once.
 */
package com.quatadex.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatadex.app.R;
import com.quatadex.app.base.XFBaseActivity_ViewBinding;

/** Binds the order confirmation screen's address, goods and totals views, and wires the address and pay clicks. */
public class OrderDetailsActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private OrderDetailsActivity target;

  /**
   * Kept apart from the activity's fields, so the listeners can still be detached after those
   * fields are nulled.
   */
  private View selectAddressLayoutView;
  private View tvConfirmPayView;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Clickable views are found untyped first: the raw view gets the listener, and the cast copy
    // goes into the field.
    view = Utils.findRequiredView(source, R.id.select_address_layout, "field 'selectAddressLayout' and method 'onViewClicked'");
    target.selectAddressLayout = Utils.castView(view, R.id.select_address_layout, "field 'selectAddressLayout'", LinearLayout.class);
    selectAddressLayoutView = view;
    // Butter Knife's debouncing listener suppresses rapid repeat clicks, so a double tap does not
    // call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call this same handler, with the clicked view as argument.
        target.onViewClicked(p0);
      }
    });
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
    target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvSilverHorse = Utils.findRequiredViewAsType(source, R.id.tv_silver_horse, "field 'tvSilverHorse'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvOffer = Utils.findRequiredViewAsType(source, R.id.tv_offer, "field 'tvOffer'", TextView.class);
    target.tvActuallyPay = Utils.findRequiredViewAsType(source, R.id.tv_actually_pay, "field 'tvActuallyPay'", TextView.class);
    // Same pattern as the address selector: the pay button is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_confirm_pay, "field 'tvConfirmPay' and method 'onViewClicked'");
    target.tvConfirmPay = Utils.castView(view, R.id.tv_confirm_pay, "field 'tvConfirmPay'", TextView.class);
    tvConfirmPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are plain lookups with no listeners.
    target.messageLayout = Utils.findRequiredViewAsType(source, R.id.message_layout, "field 'messageLayout'", LinearLayout.class);
    target.youquan_relayout = Utils.findRequiredViewAsType(source, R.id.youquan_relayout, "field 'youquan_relayout'", RelativeLayout.class);
    target.tyouhui_tv = Utils.findRequiredViewAsType(source, R.id.tyouhui_tv, "field 'tyouhui_tv'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second call hits the exception above.
    this.target = null;

    target.selectAddressLayout = null;
    target.addressLayout = null;
    target.tvSelectAddress = null;
    target.ivGoodsImage = null;
    target.tvGoodsName = null;
    target.tvSilverHorse = null;
    target.tvGoodsPrice = null;
    target.tvQuantity = null;
    target.tvTotal = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.etRemarks = null;
    target.tvFreight = null;
    target.tvOffer = null;
    target.tvActuallyPay = null;
    target.tvConfirmPay = null;
    target.messageLayout = null;
    target.youquan_relayout = null;
    target.tyouhui_tv = null;
    target.recyclerview = null;

    // Removing the listeners stops the views from holding the anonymous listeners that reference
    // the activity.
    selectAddressLayoutView.setOnClickListener(null);
    selectAddressLayoutView = null;
    tvConfirmPayView.setOnClickListener(null);
    tvConfirmPayView = null;

    // The base binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
