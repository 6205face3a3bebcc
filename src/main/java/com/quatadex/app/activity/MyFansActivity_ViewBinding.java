/*
 * Connects MyFansActivity's four view fields to the views with matching ids and clears them again
 * in unbind(). No click listeners are attached here; the activity sets its refresh, load-more and
 * item listeners in its own code.
 */
package com.quatadex.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatadex.app.R;
import com.quatadex.app.base.XFBaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFansActivity_ViewBinding extends XFBaseActivity_ViewBinding {
    private MyFansActivity target;

    @UiThread
    public MyFansActivity_ViewBinding(MyFansActivity target) {
        // Defaults the lookup root to the window's decor view, which covers the inflated content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyFansActivity_ViewBinding(MyFansActivity target, View source) {
        super(target, source);
        this.target = target;
        // Each lookup throws, naming the field, if the id is missing or of another type, so the
        // activity never starts with a null view field.
        target.tvFansTotal = Utils.findRequiredViewAsType(source, R.id.tv_fans_total, "field 'tvFansTotal'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", TextView.class);
    }

    @Override
    public void unbind() {
        MyFansActivity target = this.target;
        // Clearing target first makes a second call fall through to the exception below; the
        // parent binding then releases its own fields.
        if (target != null) {
            this.target = null;
            target.tvFansTotal = null;
            target.recyclerView = null;
            target.refreshLayout = null;
            target.emptyLayout = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
