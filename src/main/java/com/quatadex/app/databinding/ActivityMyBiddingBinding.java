/*
 * Wraps the views of the activity_my_bidding layout as public typed fields: a title bar, a refresh
 * container, an empty-state layout and a list. A view enters through bind, which checks the layout
 * tag, or through inflate, which either delegates to DataBindingUtil or inflates and then calls
 * bind. The constructor pulls the views out of the array that mapBindings fills by using the
 * static id-to-slot table. A single dirty-flag long, read and written only under the instance
 * lock, drives invalidateAll, hasPendingBindings and executeBindings.
 */
package com.quatadex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.widget.MeTitle;
import com.quatadex.app.widgets.FrameEmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityMyBiddingBinding extends ViewDataBinding {
    @NonNull
    public final FrameEmptyLayout emptylayout;
    @NonNull
    public final MeTitle metitle;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final SmartRefreshLayout refreshlayout;

    /**
     * No layouts are included, so null goes to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each view id a slot index, with slot 0 held by the root. For example,
     * R.id.refreshlayout maps to 2, so objects[2] becomes the SmartRefreshLayout field.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * A value of -1 sets every bit, so a new instance counts as having pending bindings from the
     * start.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.metitle, 1);
        sViewsWithIds.put(R.id.refreshlayout, 2);
        sViewsWithIds.put(R.id.emptylayout, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks everything stale with a single bit. The rebind request is then issued outside
            // the lock.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a rebind is still owed.
            if (mDirtyFlags != 0)
                return true;
            return false;
        }
    }
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long mDirtyFlags = 0L;
        // Snapshots and zeroes the flags atomically. An invalidation that arrives after this point
        // is kept for the next rebind rather than being wiped.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public ActivityMyBiddingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Five slots: one for the root and one for each of the four mapped ids.
        Object[] objects = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.emptylayout = (FrameEmptyLayout) objects[3];
        this.mboundView0 = (LinearLayout) objects[0];
        // Removes the layout tag from the root now that bind has verified it.
        this.mboundView0.setTag(null);
        this.metitle = (MeTitle) objects[1];
        this.recyclerview = (RecyclerView) objects[4];
        this.refreshlayout = (SmartRefreshLayout) objects[2];
        // Records this binding on the root view so the view can lead back to it.
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @NonNull
    public static ActivityMyBiddingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyBiddingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMyBiddingBinding>inflate(inflater, R.layout.activity_my_bidding, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyBiddingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyBiddingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This overload inflates without a parent and relies on bind to verify the tag.
        return bind(inflater.inflate(R.layout.activity_my_bidding, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMyBiddingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyBiddingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this exact string; a null tag or a tag from a different layout throws
        // a RuntimeException.
        if (!"layout/activity_my_bidding_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyBiddingBinding(bindingComponent, view);
    }
}
