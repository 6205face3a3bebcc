/*
 * Gives typed access to the views of the activity_bsstatistics layout: a MeTitle header, an
 * ArcView, and TextViews for the total money, order sum, and today, week and month money. The
 * static factories all reach the constructor, which maps each view once into a final field. A
 * single dirty flag, guarded by the instance lock, records whether a rebind is pending. Applying a
 * rebind only clears that flag.
 */
package com.quatadex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.view.ArcView;
import com.quatadex.app.busvs.common.widget.MeTitle;

public class ActivityBsstatisticsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Seven ids get slots 1 to 7 after the root at slot 0, which is why mapBindings is asked for 8
     * entries.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.metitle, 1);
        sViewsWithIds.put(R.id.total_money, 2);
        sViewsWithIds.put(R.id.sum_order, 3);
        sViewsWithIds.put(R.id.arc, 4);
        sViewsWithIds.put(R.id.today_money, 5);
        sViewsWithIds.put(R.id.a_week_money, 6);
        sViewsWithIds.put(R.id.a_month_money, 7);
    }

    @NonNull
    public final TextView aMonthMoney;
    @NonNull
    public final TextView aWeekMoney;
    @NonNull
    public final ArcView arc;
    /**
     * Kept private because callers reach the root through getRoot.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final MeTitle metitle;
    @NonNull
    public final TextView sumOrder;
    @NonNull
    public final TextView todayMoney;
    @NonNull
    public final TextView totalMoney;

    private long mDirtyFlags = -1;

    public ActivityBsstatisticsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.aMonthMoney = (android.widget.TextView) bindings[7];
        this.aWeekMoney = (android.widget.TextView) bindings[6];
        this.arc = (com.quatadex.app.busvs.common.view.ArcView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Dropping the layout tag once the root is mapped keeps it from being matched again by
        // bind.
        this.mboundView0.setTag(null);
        this.metitle = (com.quatadex.app.busvs.common.widget.MeTitle) bindings[1];
        this.sumOrder = (android.widget.TextView) bindings[3];
        this.todayMoney = (android.widget.TextView) bindings[5];
        this.totalMoney = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the single dirty bit under the lock that hasPendingBindings and executeBindings
        // share. requestRebind then schedules executeBindings instead of running it here.
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero value counts as pending, including the initial -1 before invalidateAll
        // replaces it with 1.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so this returns false for any change id and
        // nothing is marked dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a concurrent invalidateAll either
        // lands before and is consumed, or lands after and triggers another rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityBsstatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component set through DataBindingUtil, which is null when none has
        // been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsstatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBsstatisticsBinding)DataBindingUtil.<ActivityBsstatisticsBinding>inflate(inflater, R.layout.activity_bsstatistics, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBsstatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsstatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_bsstatistics, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBsstatisticsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsstatisticsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Inflating the wrong layout, or binding an already bound root, fails here because the tag
        // then differs or is null.
        if (!"layout/activity_bsstatistics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBsstatisticsBinding(bindingComponent, view);
    }
}
