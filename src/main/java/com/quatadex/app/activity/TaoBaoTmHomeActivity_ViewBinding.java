/*
 * Butter Knife view binding for the Taobao/Tmall goods list screen. The constructor fills the
 * target's fields with required views found in `source`. The back text and the four sort/filter
 * containers each get a debouncing click listener that forwards to `target.onViewClicked`. Label
 * and icon views inside those containers are bound only as plain fields, so clicks are handled on
 * the containers. `unbind` nulls every field, removes the five listeners and then unbinds the base
 * class.
 */
package com.quatadex.app.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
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
import com.quatadex.app.widgets.FrameEmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Binds the Taobao/Tmall goods list screen's search bar, sort buttons and list, and wires the sort and back clicks. */
public class TaoBaoTmHomeActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by `unbind`; a null value means the binding is already
   * cleared.
   */
  private TaoBaoTmHomeActivity target;

  /**
   * These keep the five clickable views so that `unbind` can detach their listeners after the
   * target fields are cleared.
   */
  private View btnFilterView;
  private View backTvView;
  private View btnSalseVolumeView;
  private View btnPriceView;
  private View btnGlobalView;

  @UiThread
  public TaoBaoTmHomeActivity_ViewBinding(TaoBaoTmHomeActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaoBaoTmHomeActivity_ViewBinding(final TaoBaoTmHomeActivity target, View source) {
    // The base binding is set up first and torn down last.
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a mismatched type throws here with the field name, so layout drift is caught
    // when binding.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameEmptyLayout.class);
    // The back text is fetched untyped because it serves as the click source and is then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The return icon is bound without a listener; only the back text reacts to clicks.
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    // The sort and filter buttons are `RelativeLayout` containers, and each container receives the
    // click. All of them share `onViewClicked`, which has to tell them apart by id.
    view = Utils.findRequiredView(source, R.id.btn_global, "field 'btnGlobal' and method 'onViewClicked'");
    target.btnGlobal = Utils.castView(view, R.id.btn_global, "field 'btnGlobal'", RelativeLayout.class);
    btnGlobalView = view;
    // The debouncing listener drops repeated taps until it resets, so one tap triggers one sort
    // change.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_salse_volume, "field 'btnSalseVolume' and method 'onViewClicked'");
    target.btnSalseVolume = Utils.castView(view, R.id.btn_salse_volume, "field 'btnSalseVolume'", RelativeLayout.class);
    btnSalseVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_price, "field 'btnPrice' and method 'onViewClicked'");
    target.btnPrice = Utils.castView(view, R.id.btn_price, "field 'btnPrice'", RelativeLayout.class);
    btnPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filter, "field 'btnFilter' and method 'onViewClicked'");
    target.btnFilter = Utils.castView(view, R.id.btn_filter, "field 'btnFilter'", RelativeLayout.class);
    btnFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabMenuLayout = Utils.findRequiredViewAsType(source, R.id.tab_menu_layout, "field 'tabMenuLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The text and image children of the sort buttons are bound as plain fields, presumably so the
    // activity can restyle them; they have no listeners of their own.
    target.tvGlobal = Utils.findRequiredViewAsType(source, R.id.tv_global, "field 'tvGlobal'", TextView.class);
    target.imgGlobal = Utils.findRequiredViewAsType(source, R.id.img_global, "field 'imgGlobal'", ImageView.class);
    target.tvSalseVolume = Utils.findRequiredViewAsType(source, R.id.tv_salse_volume, "field 'tvSalseVolume'", TextView.class);
    target.imgTvSalse = Utils.findRequiredViewAsType(source, R.id.img_tv_salse, "field 'imgTvSalse'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.imgPrice = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'imgPrice'", ImageView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.relayout = Utils.findRequiredViewAsType(source, R.id.relayout, "field 'relayout'", LinearLayout.class);
    target.imgFilter = Utils.findRequiredViewAsType(source, R.id.img_filter, "field 'imgFilter'", ImageView.class);
  }

  @Override
  public void unbind() {
    TaoBaoTmHomeActivity target = this.target;
    // A second `unbind` throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.backTv = null;
    target.etSearch = null;
    target.ivReturn = null;
    target.btnGlobal = null;
    target.btnSalseVolume = null;
    target.btnPrice = null;
    target.btnFilter = null;
    target.tabMenuLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvGlobal = null;
    target.imgGlobal = null;
    target.tvSalseVolume = null;
    target.imgTvSalse = null;
    target.tvPrice = null;
    target.imgPrice = null;
    target.tvFilter = null;
    target.relayout = null;
    target.imgFilter = null;

    // Listeners are removed in a different order from binding, which does not matter because each
    // removal is independent.
    btnFilterView.setOnClickListener(null);
    btnFilterView = null;
    backTvView.setOnClickListener(null);
    backTvView = null;
    btnSalseVolumeView.setOnClickListener(null);
    btnSalseVolumeView = null;
    btnPriceView.setOnClickListener(null);
    btnPriceView = null;
    btnGlobalView.setOnClickListener(null);
    btnGlobalView = null;

    // The base class is cleared after this class's fields.
    super.unbind();
  }
}
