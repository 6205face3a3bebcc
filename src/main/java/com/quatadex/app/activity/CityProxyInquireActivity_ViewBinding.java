/*
 * Connects the three NiceSpinner fields and the list, refresh and empty-state fields of
 * CityProxyInquireActivity to their views by id, and clears all six when unbound. The activity
 * must have its content view set before the one-argument constructor runs, as the lookup starts at
 * the window's decor view.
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

import org.angmarch.views.NiceSpinner;

public class CityProxyInquireActivity_ViewBinding extends XFBaseActivity_ViewBinding {
    private CityProxyInquireActivity target;

    @UiThread
    public CityProxyInquireActivity_ViewBinding(CityProxyInquireActivity target) {
        // Uses the activity's whole window as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CityProxyInquireActivity_ViewBinding(CityProxyInquireActivity target, View source) {
        // The base class binds its own views first, then this class binds the six below.
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is not in the layout or the view is not of the named type,
        // so a layout change that drops a view fails at bind time.
        target.nsProvinceSpinner = Utils.findRequiredViewAsType(source, R.id.ns_province_spinner, "field 'nsProvinceSpinner'", NiceSpinner.class);
        target.nsCitySpinner = Utils.findRequiredViewAsType(source, R.id.ns_city_spinner, "field 'nsCitySpinner'", NiceSpinner.class);
        target.nsAreaSpinner = Utils.findRequiredViewAsType(source, R.id.ns_area_spinner, "field 'nsAreaSpinner'", NiceSpinner.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameEmptyLayout.class);
    }

    @Override
    public void unbind() {
        CityProxyInquireActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the views be released while the activity object lives on.
        target.nsProvinceSpinner = null;
        target.nsCitySpinner = null;
        target.nsAreaSpinner = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.emptyLayout = null;

        super.unbind();
    }
}
