/*
 * Fills the activity's five @BindView fields with views found by id under a source view and clears
 * them on unbind. The one-argument constructor uses the window's decor view as the source. The
 * base binding handles its own fields before this class's. unbind may run only once; a second call
 * throws IllegalStateException.
 */
package com.quatadex.app.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.quatadex.app.R;
import com.quatadex.app.base.XFBaseActivity_ViewBinding;
import com.quatadex.app.widgets.FrameEmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvoiceManagementActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private InvoiceManagementActivity target;

  @UiThread
  public InvoiceManagementActivity_ViewBinding(InvoiceManagementActivity target) {
    // The decor view is the root of the window, so every id in the content layout is reachable
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceManagementActivity_ViewBinding(InvoiceManagementActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.tabMenuLayout = Utils.findRequiredViewAsType(source, R.id.tab_menu_layout, "field 'tabMenuLayout'", TabLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameEmptyLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.true_bnt = Utils.findRequiredViewAsType(source, R.id.true_bnt, "field 'true_bnt'", Button.class);
  }

  @Override
  public void unbind() {
    InvoiceManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the null check above.
    this.target = null;

    target.tabMenuLayout = null;
    target.emptyLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.true_bnt = null;

    super.unbind();
  }
}
