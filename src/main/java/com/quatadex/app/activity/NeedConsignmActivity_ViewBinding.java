/*
 * Binds NeedConsignmActivity's list, empty-state and refresh views by id from a root view and
 * clears them again on unbind. Each lookup fails when the view is missing or has the wrong type.
 */
package com.quatadex.app.activity;

import android.support.annotation.UiThread;

import com.quatadex.app.R;
import com.quatadex.app.base.XFBaseActivity_ViewBinding;

public class NeedConsignmActivity_ViewBinding extends XFBaseActivity_ViewBinding {
    private com.quatadex.app.activity.NeedConsignmActivity target;

    @UiThread
    public NeedConsignmActivity_ViewBinding(com.quatadex.app.activity.NeedConsignmActivity target) {
        // Without an explicit root, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NeedConsignmActivity_ViewBinding(com.quatadex.app.activity.NeedConsignmActivity target, android.view.View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", android.support.v7.widget.RecyclerView.class);
        target.emptyLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", com.quatadex.app.widgets.FrameEmptyLayout.class);
        target.refreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", com.scwang.smartrefresh.layout.SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        com.quatadex.app.activity.NeedConsignmActivity target = this.target;
        // The target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.emptyLayout = null;
        target.refreshLayout = null;

        // The superclass bindings are released only after this class's fields have been cleared.
        super.unbind();
    }
}
