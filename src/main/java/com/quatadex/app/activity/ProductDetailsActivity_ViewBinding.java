/*
 * Butter Knife view binding for the goods details screen. The constructor looks up each required
 * view in `source` by id, casts it, and stores it in the matching field of `target`. Four
 * bottom-bar views also get a debouncing click listener that forwards to `target.onViewClicked`.
 * `unbind` reverses this: it nulls the fields, detaches the listeners and then lets the base
 * binding clear its own views. A binding may be unbound only once.
 */
package com.quatadex.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatadex.app.R;
import com.quatadex.app.base.XFBaseActivity_ViewBinding;
import com.youth.banner.Banner;

/** Binds the goods details screen's banner, price, details web view and bottom bar, and wires the bottom bar clicks. */
public class ProductDetailsActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Non-null from construction until `unbind`; null marks the binding as already cleared.
   */
  private ProductDetailsActivity target;

  /**
   * The clickable views are kept here so that `unbind` can remove the listeners it installed, even
   * after the target's fields are nulled.
   */
  private View customerServiceLayoutView;
  private View lookShoppingCartView;
  private View tvAddShoppingCartView;
  private View tvBuyNowView;

  @UiThread
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    // The base binding runs first, so its views are bound before this class's views.
    super(target, source);

    this.target = target;

    View view;
    // `findRequiredViewAsType` fails with an exception naming the field when the id is absent or
    // the view has another type, so a layout change surfaces at bind time rather than as a later
    // null.
    target.banner_layout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'banner_layout'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvSilverHorse = Utils.findRequiredViewAsType(source, R.id.tv_silver_horse, "field 'tvSilverHorse'", TextView.class);
    target.tv_silver_horse_hint = Utils.findRequiredViewAsType(source, R.id.tv_silver_horse_hint, "field 'tv_silver_horse_hint'", TextView.class);
    target.purchase_limit = Utils.findRequiredViewAsType(source, R.id.tv_purchase_limit, "field 'purchase_limit'", TextView.class);
    target.wbView = Utils.findRequiredViewAsType(source, R.id.wb_view, "field 'wbView'", WebView.class);
    // Clickable views are fetched untyped first, because the same view serves as the source of the
    // click listener and as the typed field; the description string names both for the error
    // message.
    view = Utils.findRequiredView(source, R.id.customer_service_layout, "field 'customerServiceLayout' and method 'onViewClicked'");
    target.customerServiceLayout = Utils.castView(view, R.id.customer_service_layout, "field 'customerServiceLayout'", LinearLayout.class);
    customerServiceLayoutView = view;
    // The debouncing listener ignores further clicks until its reset runs, which guards against
    // double taps. All four bound views route to one `onViewClicked`, which has to tell them apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_shopping_cart, "field 'lookShoppingCart' and method 'onViewClicked'");
    target.lookShoppingCart = Utils.castView(view, R.id.look_shopping_cart, "field 'lookShoppingCart'", LinearLayout.class);
    lookShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_shopping_cart, "field 'tvAddShoppingCart' and method 'onViewClicked'");
    target.tvAddShoppingCart = Utils.castView(view, R.id.tv_add_shopping_cart, "field 'tvAddShoppingCart'", TextView.class);
    tvAddShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onViewClicked'");
    target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
    tvBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetailsActivity target = this.target;
    // A second `unbind` throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner_layout = null;
    target.banner = null;
    target.tvGoodsPrice = null;
    target.tvGoodsName = null;
    target.tvSilverHorse = null;
    target.tv_silver_horse_hint = null;
    target.purchase_limit = null;
    target.wbView = null;
    target.customerServiceLayout = null;
    target.lookShoppingCart = null;
    target.tvAddShoppingCart = null;
    target.tvBuyNow = null;

    // Removing the listeners drops the anonymous callbacks that capture `target`, so the views no
    // longer hold the activity.
    customerServiceLayoutView.setOnClickListener(null);
    customerServiceLayoutView = null;
    lookShoppingCartView.setOnClickListener(null);
    lookShoppingCartView = null;
    tvAddShoppingCartView.setOnClickListener(null);
    tvAddShoppingCartView = null;
    tvBuyNowView.setOnClickListener(null);
    tvBuyNowView = null;

    // The base class is unbound last, mirroring the construction order.
    super.unbind();
  }
}
