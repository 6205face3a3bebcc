/*
 * Looks up each bound view of RegionsListActivity by id, assigns it to the matching activity
 * field, and clears those fields again on unbind. The one-argument constructor searches the
 * window's decor view, and the base binding handles the base activity's views first through super.
 */
package com.quatadex.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatadex.app.R;
import com.quatadex.app.base.XFBaseActivity_ViewBinding;

public class RegionsListActivity_ViewBinding extends XFBaseActivity_ViewBinding {
    private RegionsListActivity target;

    @UiThread
    public RegionsListActivity_ViewBinding(RegionsListActivity target) {
        // Uses the whole window as the search root, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegionsListActivity_ViewBinding(RegionsListActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails if an id is absent or the view has another type; the quoted
        // text names the field in that error.
        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageView.class);
        target.showAddress = Utils.findRequiredViewAsType(source, R.id.show_address, "field 'showAddress'", TextView.class);
        target.rgoProvinceLv = Utils.findRequiredViewAsType(source, R.id.rgo_province_lv, "field 'rgoProvinceLv'", ListView.class);
        target.rgoCityLv = Utils.findRequiredViewAsType(source, R.id.rgo_city_lv, "field 'rgoCityLv'", ListView.class);
        target.rgoAreaLv = Utils.findRequiredViewAsType(source, R.id.rgo_area_lv, "field 'rgoAreaLv'", ListView.class);
        target.rgoStreetLv = Utils.findRequiredViewAsType(source, R.id.rgo_street_lv, "field 'rgoStreetLv'", ListView.class);
    }

    @Override
    public void unbind() {
        RegionsListActivity target = this.target;
        // Target is cleared on the first call, so a second unbind throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibBack = null;
        target.showAddress = null;
        target.rgoProvinceLv = null;
        target.rgoCityLv = null;
        target.rgoAreaLv = null;
        target.rgoStreetLv = null;

        // The base class clears its own bindings after this class has cleared its fields.
        super.unbind();
    }
}
