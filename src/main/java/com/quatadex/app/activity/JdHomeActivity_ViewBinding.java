/*
 * Binds the JdHomeActivity layout's views into the activity's fields and wires four buttons to a
 * single click method, then undoes all of it in unbind. The constructor runs the base binding
 * first, then finds each view by id in the source tree, failing as soon as one is absent or of the
 * wrong type. Each button view is also kept in a field of this class so unbind can later detach
 * its listener. unbind may run only once; afterwards the activity holds none of the bound views.
 */
package com.quatadex.app.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatadex.app.R;
import com.quatadex.app.base.XFBaseActivity_ViewBinding;
import com.quatadex.app.widgets.FrameEmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JdHomeActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Set to null in unbind, and a null value marks the bindings as already released.
   */
  private JdHomeActivity target;

  /**
   * These four views are kept only so unbind can remove the click listeners set on them.
   */
  private View btnSalseVolumeClickView;
  private View btnGlobalClickView;
  private View btnPriceClickView;
  private View btnFilterClickView;

  @UiThread
  public JdHomeActivity_ViewBinding(JdHomeActivity target) {
    // Uses the window's decor view as the root, so every bound id must be in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JdHomeActivity_ViewBinding(final JdHomeActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.tabMenuLayout = Utils.findRequiredViewAsType(source, R.id.tab_menu_layout, "field 'tabMenuLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameEmptyLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSalseVolume = Utils.findRequiredViewAsType(source, R.id.tv_salse_volume, "field 'tvSalseVolume'", TextView.class);
    target.imgTvSalse = Utils.findRequiredViewAsType(source, R.id.img_tv_salse, "field 'imgTvSalse'", ImageView.class);

    View view;
    // Found as a plain View first, because the same view is cast into the field, kept for unbind,
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_salse_volume, "field 'btnSalseVolume' and method 'onViewClicked'");
    target.btnSalseVolume = Utils.castView(view, R.id.btn_salse_volume, "field 'btnSalseVolume'", RelativeLayout.class);
    btnSalseVolumeClickView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled. Every
    // button forwards to the same onViewClicked, which has to tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    target.tvGlobal = Utils.findRequiredViewAsType(source, R.id.tv_global, "field 'tvGlobal'", TextView.class);
    target.imgGlobal = Utils.findRequiredViewAsType(source, R.id.img_global, "field 'imgGlobal'", ImageView.class);

    // Same find, cast, keep and listen steps as the first button.
    view = Utils.findRequiredView(source, R.id.btn_global, "field 'btnGlobal' and method 'onViewClicked'");
    target.btnGlobal = Utils.castView(view, R.id.btn_global, "field 'btnGlobal'", RelativeLayout.class);
    btnGlobalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.imgPrice = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'imgPrice'", ImageView.class);

    // Same pattern again, for the price button.
    view = Utils.findRequiredView(source, R.id.btn_price, "field 'btnPrice' and method 'onViewClicked'");
    target.btnPrice = Utils.castView(view, R.id.btn_price, "field 'btnPrice'", RelativeLayout.class);
    btnPriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.imgFilter = Utils.findRequiredViewAsType(source, R.id.img_filter, "field 'imgFilter'", ImageView.class);

    // Last button, wired the same way as the others.
    view = Utils.findRequiredView(source, R.id.btn_filter, "field 'btnFilter' and method 'onViewClicked'");
    target.btnFilter = Utils.castView(view, R.id.btn_filter, "field 'btnFilter'", RelativeLayout.class);
    btnFilterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JdHomeActivity target = this.target;
    // A second call fails here instead of writing to fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other resets, so this binding counts as released even if a later step
    // throws.
    this.target = null;

    // Releases every reference the activity holds to the bound views.
    target.tabMenuLayout = null;
    target.recyclerView = null;
    target.emptyLayout = null;
    target.refreshLayout = null;
    target.ivReturn = null;
    target.etSearch = null;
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

    // Each anonymous listener captures the activity, so removing them stops the views from
    // referencing it.
    btnSalseVolumeClickView.setOnClickListener(null);
    btnSalseVolumeClickView = null;
    btnGlobalClickView.setOnClickListener(null);
    btnGlobalClickView = null;
    btnPriceClickView.setOnClickListener(null);
    btnPriceClickView = null;
    btnFilterClickView.setOnClickListener(null);
    btnFilterClickView = null;

    // The base bindings are cleared last, the reverse of the constructor, where they were set up
    // first.
    super.unbind();
  }
}
