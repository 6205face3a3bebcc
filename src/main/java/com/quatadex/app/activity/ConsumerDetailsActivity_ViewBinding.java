/*
 * Binds the views of ConsumerDetailsActivity: the constructor looks up each required view by id
 * under a root view and stores it in the activity's fields, after the base binding has bound its
 * own. unbind clears those fields and then the base ones, and it may run only once.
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

/**
 * 消费明细
 */

public class ConsumerDetailsActivity_ViewBinding extends XFBaseActivity_ViewBinding{

    /**
     * Kept until unbind so the fields can be cleared; null afterwards.
     */
    private ConsumerDetailsActivity target;

    @UiThread
    public ConsumerDetailsActivity_ViewBinding(ConsumerDetailsActivity target) {
        // Uses the window's decor view as the root for all view lookups.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public ConsumerDetailsActivity_ViewBinding(ConsumerDetailsActivity target, View source) {
        // Lets the base binding bind its fields before this class binds its own.
        super(target,source);
        this.target=target;

        // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
        // type, and the quoted field name appears in that error.
        target.rbConsumption = Utils.findRequiredViewAsType(source, R.id.rb_consumption, "field 'rbConsumption'", RadioButton.class);
        target.rbShare = Utils.findRequiredViewAsType(source, R.id.rb_share, "field 'rbShare'", RadioButton.class);
        target.rbUpgradeDetails = Utils.findRequiredViewAsType(source,R.id.rb_upgrade_details,"field 'rbUpgradeDetails'", RadioButton.class);
        target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameEmptyLayout.class);

    }

    @Override
    public void unbind() {
        ConsumerDetailsActivity target=this.target;
        // A second unbind call fails here, because the first call set target to null.
        if (target==null) throw new IllegalStateException("Bindings already cleared.");
        this.target=null;

        target.rbConsumption = null;
        target.rbShare = null;
        target.rbUpgradeDetails = null;
        target.rgGroup = null;
        target.recyclerView=null;
        target.refreshLayout=null;
        target.emptyLayout=null;

        // The base fields are released after this class has cleared its own.
        super.unbind();
    }
}
