/*
 * Connects the recyclerView, refreshLayout and emptyLayout fields of ConsignmentRecordActivity to
 * their views by id, and releases them on unbind.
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

public class ConsignmentRecordActivity_ViewBinding extends XFBaseActivity_ViewBinding {
    private ConsignmentRecordActivity target;

    @UiThread
    public ConsignmentRecordActivity_ViewBinding(ConsignmentRecordActivity target) {
        // Searches the activity's decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConsignmentRecordActivity_ViewBinding(ConsignmentRecordActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is of another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameEmptyLayout.class);
    }

    @Override
    public void unbind() {
        ConsignmentRecordActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.emptyLayout = null;

        // The base class releases its own bindings after these fields are cleared.
        super.unbind();
    }
}
