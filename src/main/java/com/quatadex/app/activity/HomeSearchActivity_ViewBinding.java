/*
 * Butter Knife binding that looks up four required views in the activity's view tree and stores
 * them in the activity's fields when it is built. unbind() nulls those fields once and then lets
 * the base binding release its own.
 */
package com.quatadex.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.quatadex.app.R;
import com.quatadex.app.base.XFBaseActivity_ViewBinding;
import com.quatadex.app.widgets.FrameEmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Binds the goods search screen's search box, list, refresh layout and empty view. */
public class HomeSearchActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Held until unbind(); null afterwards marks the bindings as cleared.
   */
  private HomeSearchActivity target;

  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    // The superclass binding runs first on the same root.
    super(target, source);

    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameEmptyLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeSearchActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.emptyLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    super.unbind();
  }
}
