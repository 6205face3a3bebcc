/*
 * Gives typed access to the views of the activity_crowd_funding layout: a MeTitle, a
 * SmartRefreshLayout, a NestedScrollView and two RecyclerViews under a LinearLayout root. Callers
 * inflate or bind through the static methods, which check the root's layout tag and construct the
 * binding; the constructor maps every view listed in sViewsWithIds into a final field in one pass.
 * No variables are declared, so setVariable stores nothing and executeBindings only consumes the
 * dirty flag that invalidateAll raises.
 */
package com.quatadex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.widget.MeTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityCrowdFundingBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the values put here: recyclerview_a takes slot 4 and recyclerview slot
     * 5, and the constructor's indexes must mirror that.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.metitle, 1);
        sViewsWithIds.put(R.id.refreshlayout, 2);
        sViewsWithIds.put(R.id.nestedscrollview, 3);
        sViewsWithIds.put(R.id.recyclerview_a, 4);
        sViewsWithIds.put(R.id.recyclerview, 5);
    }

    @NonNull
    public final MeTitle metitle;
    @NonNull
    public final NestedScrollView nestedscrollview;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final RecyclerView recyclerviewA;
    @NonNull
    public final SmartRefreshLayout refreshlayout;
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCrowdFundingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root in slot 0 and the five ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared once its slot is read, and setRootTag below stores this
        // binding on the root instead.
        this.mboundView0.setTag(null);
        this.metitle = (MeTitle) bindings[1];
        this.nestedscrollview = (NestedScrollView) bindings[3];
        this.recyclerview = (RecyclerView) bindings[5];
        this.recyclerviewA = (RecyclerView) bindings[4];
        this.refreshlayout = (SmartRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock keeps this write from interleaving with the read-and-clear in
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever schedules a rebind; the constructor
        // registers no observable fields, passing 0 to super.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and reset in one locked step; nothing is applied afterwards
            // because this layout has no binding expressions.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCrowdFundingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCrowdFundingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root when attachToRoot is true and returns the
        // binding for the inflated layout root.
        return DataBindingUtil.<ActivityCrowdFundingBinding>inflate(inflater, R.layout.activity_crowd_funding, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCrowdFundingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCrowdFundingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_crowd_funding, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCrowdFundingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCrowdFundingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Example: a view tagged layout/activity_coupon_goods_0 fails here, and the exception
        // message shows that tag.
        if (!"layout/activity_crowd_funding_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCrowdFundingBinding(bindingComponent, view);
    }
}
