/*
 * Connects TicketExpendituActivity's view fields to its layout and clears them again. The
 * constructor finds each view by its id under the source view, checks its type, and stores it in
 * the matching activity field. unbind nulls the same fields and then defers to the base binding;
 * clearing target first makes a second unbind throw instead of running twice.
 */
package com.quatadex.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.quatadex.app.R;
import com.quatadex.app.base.XFBaseActivity_ViewBinding;
import com.quatadex.app.widgets.FrameEmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TicketExpendituActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private TicketExpendituActivity target;

  @UiThread
  public TicketExpendituActivity_ViewBinding(TicketExpendituActivity target) {
    // Without an explicit source, views are looked up under the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketExpendituActivity_ViewBinding(TicketExpendituActivity target, View source) {
    // Base-class views are bound first, then this activity's own fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name only labels that error.
    target.rbEntire = Utils.findRequiredViewAsType(source, R.id.rb_entire, "field 'rbEntire'", RadioButton.class);
    target.rbRevenue = Utils.findRequiredViewAsType(source, R.id.rb_revenue, "field 'rbRevenue'", RadioButton.class);
    target.rbExpenditure = Utils.findRequiredViewAsType(source, R.id.rb_expenditure, "field 'rbExpenditure'", RadioButton.class);
    target.rbSend = Utils.findRequiredViewAsType(source, R.id.rb_send, "field 'rbSend'", RadioButton.class);
    target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameEmptyLayout.class);
  }

  @Override
  public void unbind() {
    TicketExpendituActivity target = this.target;
    // A null target means unbind already ran, so repeated calls fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbEntire = null;
    target.rbRevenue = null;
    target.rbExpenditure = null;
    target.rbSend = null;
    target.rgGroup = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyLayout = null;

    // The base-class bindings are released only after this class's own fields are cleared.
    super.unbind();
  }
}
