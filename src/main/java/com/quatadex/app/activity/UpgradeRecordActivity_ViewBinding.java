/*
 * Fills the three view fields of an UpgradeRecordActivity from its layout and clears them again on
 * unbind. Each lookup throws if an id is missing or its view has the wrong class, and a second
 * unbind throws.
 */
package com.quatadex.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.quatadex.app.R;
import com.quatadex.app.base.XFBaseActivity_ViewBinding;
import com.quatadex.app.widgets.FrameEmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UpgradeRecordActivity_ViewBinding extends XFBaseActivity_ViewBinding {
    private UpgradeRecordActivity target;

    @UiThread
    public UpgradeRecordActivity_ViewBinding(UpgradeRecordActivity target) {
        // Searches from the window's decor view, so the whole activity layout is in scope.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpgradeRecordActivity_ViewBinding(UpgradeRecordActivity target, View source) {
        super(target, source);

        this.target = target;

        // ButterKnife.bind in the activity's onCreate reaches this constructor, so these fields
        // are set before initView reads them.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameEmptyLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        UpgradeRecordActivity target = this.target;
        // target is already null after the first unbind, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.emptyLayout = null;
        target.refreshLayout = null;

        // The superclass is unbound last, after these fields are cleared.
        super.unbind();
    }
}
