/*
 * Binds the activity's six view fields by id from a root view and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as the root.
 */
package com.quatadex.app.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.quatadex.app.R;
import com.quatadex.app.base.XFBaseActivity_ViewBinding;
import com.quatadex.app.widgets.FrameEmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TimeLimitSpikeActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private TimeLimitSpikeActivity target;

  @UiThread
  public TimeLimitSpikeActivity_ViewBinding(TimeLimitSpikeActivity target) {
    // The decor view covers the whole window, so every id in the activity layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeLimitSpikeActivity_ViewBinding(TimeLimitSpikeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view is not of the given type; the text names the field
    // in that error.
    target.tvOpenSpike = Utils.findRequiredViewAsType(source, R.id.tv_open_spike, "field 'tvOpenSpike'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdown_view, "field 'countdownView'", CountdownView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameEmptyLayout.class);
    target.tabMenuLayout = Utils.findRequiredViewAsType(source, R.id.tab_menu_layout, "field 'tabMenuLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    TimeLimitSpikeActivity target = this.target;
    // Calling unbind a second time throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOpenSpike = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.countdownView = null;
    target.emptyLayout = null;
    target.tabMenuLayout = null;

    // Fields of this activity are cleared first; the base class clears its own fields in
    // super.unbind.
    super.unbind();
  }
}
