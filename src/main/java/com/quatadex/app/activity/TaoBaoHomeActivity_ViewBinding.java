/*
 * Wires TaoBaoHomeActivity's views to its fields and routes clicks on eleven of them to
 * target.onViewClicked. The constructor looks each view up by id in the source tree and casts it
 * to the field's type. For clickable views it also keeps the view in a private field, so unbind
 * can detach the listener later. unbind first nulls every activity field, then removes and forgets
 * each stored listener, and finally lets the base binding clean up; calling it twice throws.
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

public class TaoBaoHomeActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private TaoBaoHomeActivity target;

  /**
   * Each view field like this one keeps a clicked view only so unbind can clear its listener; the
   * activity also holds its own typed reference.
   */
  private View view2131296441;

  private View view2131296430;

  private View view2131296439;

  private View view2131296429;

  private View view2131296351;

  private View view2131297322;

  private View view2131297361;

  private View view2131296879;

  private View view2131297620;

  private View view2131297085;

  private View view2131297360;

  @UiThread
  public TaoBaoHomeActivity_ViewBinding(TaoBaoHomeActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaoBaoHomeActivity_ViewBinding(final TaoBaoHomeActivity target, View source) {
    // Lets the base binding process target and source before the fields below are set.
    super(target, source);

    this.target = target;

    // Reused for every clickable view: it holds the looked-up view long enough to cast it, store
    // it for unbind and attach the listener.
    View view;
    // Each lookup throws an IllegalStateException naming the quoted field when the id is missing
    // from the source tree.
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.relayout = Utils.findRequiredViewAsType(source, R.id.relayout, "field 'relayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameEmptyLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvSalseVolume = Utils.findRequiredViewAsType(source, R.id.tv_salse_volume, "field 'tvSalseVolume'", TextView.class);
    target.imgTvSalse = Utils.findRequiredViewAsType(source, R.id.img_tv_salse, "field 'imgTvSalse'", ImageView.class);
    // Clickable views are looked up untyped first; castView then checks the type for the field,
    // while the plain reference is kept for the listener.
    view = Utils.findRequiredView(source, R.id.btn_salse_volume, "field 'btnSalseVolume' and method 'onViewClicked'");
    target.btnSalseVolume = Utils.castView(view, R.id.btn_salse_volume, "field 'btnSalseVolume'", RelativeLayout.class);
    view2131296441 = view;
    // ButterKnife's debouncing listener drops a rapid repeat click, and the clicked view is passed
    // on so onViewClicked receives which view was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGlobal = Utils.findRequiredViewAsType(source, R.id.tv_global, "field 'tvGlobal'", TextView.class);
    target.imgGlobal = Utils.findRequiredViewAsType(source, R.id.img_global, "field 'imgGlobal'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_global, "field 'btnGlobal' and method 'onViewClicked'");
    target.btnGlobal = Utils.castView(view, R.id.btn_global, "field 'btnGlobal'", RelativeLayout.class);
    view2131296430 = view;
    // Same forwarding as above; all eleven listeners call the one onViewClicked method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.imgPrice = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'imgPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_price, "field 'btnPrice' and method 'onViewClicked'");
    target.btnPrice = Utils.castView(view, R.id.btn_price, "field 'btnPrice'", RelativeLayout.class);
    view2131296439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.imgFilter = Utils.findRequiredViewAsType(source, R.id.img_filter, "field 'imgFilter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_filter, "field 'btnFilter' and method 'onViewClicked'");
    target.btnFilter = Utils.castView(view, R.id.btn_filter, "field 'btnFilter'", RelativeLayout.class);
    view2131296429 = view;
    // btnFilter, like the three RelativeLayout buttons before it, pairs with a text field and an
    // image field bound just above it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining clickable views are TextViews and ImageViews rather than RelativeLayouts, but
    // they follow the same find, cast, store and listen steps.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taobao_tv, "field 'taobao_tv' and method 'onViewClicked'");
    target.taobao_tv = Utils.castView(view, R.id.taobao_tv, "field 'taobao_tv'", TextView.class);
    view2131297322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tmall_tv, "field 'tmall_tv' and method 'onViewClicked'");
    target.tmall_tv = Utils.castView(view, R.id.tmall_tv, "field 'tmall_tv'", TextView.class);
    view2131297361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jing_dong_tv, "field 'jing_dong_tv' and method 'onViewClicked'");
    target.jing_dong_tv = Utils.castView(view, R.id.jing_dong_tv, "field 'jing_dong_tv'", TextView.class);
    view2131296879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ImageView targets are cast the same way; a layout with a different view class at this id
    // fails at castView.
    view = Utils.findRequiredView(source, R.id.xs_img, "field 'xs_img' and method 'onViewClicked'");
    target.xs_img = Utils.castView(view, R.id.xs_img, "field 'xs_img'", ImageView.class);
    view2131297620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_9, "field 'price_9' and method 'onViewClicked'");
    target.price_9 = Utils.castView(view, R.id.price_9, "field 'price_9'", ImageView.class);
    view2131297085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tj_price, "field 'tj_price' and method 'onViewClicked'");
    target.tj_price = Utils.castView(view, R.id.tj_price, "field 'tj_price'", ImageView.class);
    view2131297360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab layout is bound last and gets no click listener, so it has no stored view field.
    target.tabMenuLayout = Utils.findRequiredViewAsType(source, R.id.tab_menu_layout, "field 'tabMenuLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    TaoBaoHomeActivity target = this.target;
    // The target field doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, including the clickable ones whose
    // listeners are removed afterwards through the stored views.
    target.ivReturn = null;
    target.etSearch = null;
    target.relayout = null;
    target.recyclerView = null;
    target.emptyLayout = null;
    target.refreshLayout = null;
    target.tvSalseVolume = null;
    target.imgTvSalse = null;
    target.btnSalseVolume = null;
    target.tvGlobal = null;
    target.imgGlobal = null;
    target.btnGlobal = null;
    target.tvPrice = null;
    target.imgPrice = null;
    target.btnPrice = null;
    target.tvFilter = null;
    target.imgFilter = null;
    target.btnFilter = null;
    target.backTv = null;
    target.taobao_tv = null;
    target.tmall_tv = null;
    target.jing_dong_tv = null;
    target.xs_img = null;
    target.price_9 = null;
    target.tj_price = null;
    target.tabMenuLayout = null;

    // Listeners are detached through the stored views rather than the activity fields, which were
    // already nulled above.
    view2131296441.setOnClickListener(null);
    view2131296441 = null;
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131297322.setOnClickListener(null);
    view2131297322 = null;
    view2131297361.setOnClickListener(null);
    view2131297361 = null;
    view2131296879.setOnClickListener(null);
    view2131296879 = null;
    view2131297620.setOnClickListener(null);
    view2131297620 = null;
    view2131297085.setOnClickListener(null);
    view2131297085 = null;
    view2131297360.setOnClickListener(null);
    view2131297360 = null;

    // The base binding is unbound last, after this class has released all its own references.
    super.unbind();
  }
}
