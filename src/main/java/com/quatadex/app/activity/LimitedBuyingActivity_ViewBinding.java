/*
 * Wires the views of LimitedBuyingActivity into its fields and clears them again. The one-argument
 * constructor binds against the window's decor view, and unbind is meant to run once per binding.
 */
package com.quatadex.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatadex.app.R;
import com.quatadex.app.base.XFBaseActivity_ViewBinding;
import com.quatadex.app.widgets.FrameEmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LimitedBuyingActivity_ViewBinding extends XFBaseActivity_ViewBinding {
    private LimitedBuyingActivity target;

    @UiThread
    public LimitedBuyingActivity_ViewBinding(LimitedBuyingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LimitedBuyingActivity_ViewBinding(LimitedBuyingActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup is required: if the id is absent or the view has another type, ButterKnife
        // throws with the quoted field description. The layout must therefore declare all four
        // ids.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameEmptyLayout.class);
    }

    @Override
    public void unbind() {
        LimitedBuyingActivity target = this.target;
        // Nulling target first makes a second unbind call end in this exception instead of
        // touching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.emptyLayout = null;

        // The parent binding's fields are released only after this class's own four fields.
        super.unbind();
    }
}
