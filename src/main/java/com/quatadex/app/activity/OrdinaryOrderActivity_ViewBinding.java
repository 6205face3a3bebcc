/*
 * Butter Knife binding that fills the order list activity's tab layout, refresh layout, recycler
 * view and empty view from the given root. unbind() nulls them again before the base binding
 * releases its own.
 */
package com.quatadex.app.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.quatadex.app.R;
import com.quatadex.app.base.XFBaseActivity_ViewBinding;
import com.quatadex.app.widgets.FrameEmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Binds the order list screen's tabs, refresh layout, list and empty view. */
public class OrdinaryOrderActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Set while bound; unbind() clears it, and a null value makes a later unbind() throw.
   */
  private OrdinaryOrderActivity target;

  @UiThread
  public OrdinaryOrderActivity_ViewBinding(OrdinaryOrderActivity target) {
    // Searches from the window's decor view, so it needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrdinaryOrderActivity_ViewBinding(final OrdinaryOrderActivity target, View source) {
    // The superclass binds its fields first, on the same root.
    super(target, source);

    this.target = target;

    target.tabMenuLayout = Utils.findRequiredViewAsType(source, R.id.tab_menu_layout, "field 'tabMenuLayout'", TabLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameEmptyLayout.class);
  }

  @Override
  public void unbind() {
    OrdinaryOrderActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabMenuLayout = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyLayout = null;

    super.unbind();
  }
}
