/*
 * Butter Knife view binding for the snatch record screen. It fills the target's list, refresh
 * layout, empty view and tab fields from required views found in `source`, installs no click
 * listeners, and clears those fields again in `unbind` before the base binding is unbound.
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

/** Binds the snatch record screen's list, refresh layout, empty view and tabs. */
public class SnatchRecordActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private SnatchRecordActivity target;

  @UiThread
  public SnatchRecordActivity_ViewBinding(SnatchRecordActivity target) {
    // Binds against the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SnatchRecordActivity_ViewBinding(final SnatchRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameEmptyLayout.class);
    target.tabMenuLayout = Utils.findRequiredViewAsType(source, R.id.tab_menu_layout, "field 'tabMenuLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    SnatchRecordActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyLayout = null;
    target.tabMenuLayout = null;

    super.unbind();
  }
}
