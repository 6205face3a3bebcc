/*
 * Gives typed access to the views of the activity_bs_collection layout: a MeTitle bar, a
 * RadioGroup with two RadioButtons, a SmartRefreshLayout, a FrameEmptyLayout and a RecyclerView.
 * The constructor looks up every view once through the static slot table and keeps it in a final
 * field. The static inflate and bind methods create instances, and bind rejects a root without
 * this layout's tag. No variables are bound, so the dirty flag only marks and clears a pending
 * rebind.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.widget.MeTitle;
import com.quatadex.app.widgets.FrameEmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityBsCollectionBinding extends ViewDataBinding {
    /**
     * Null, meaning no child is mapped as an included layout with its own binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns each view id a slot in the mapBindings array, from 1 to 7; slot 0 belongs to the
     * root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameEmptyLayout emptylayout;
    @NonNull
    public final RadioButton goodsBtn;
    /**
     * The root LinearLayout in slot 0, used only to clear its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Guarded by synchronized(this); any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags;
    @NonNull
    public final MeTitle metitle;
    @NonNull
    public final RadioGroup radiogroup;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RadioButton shopBtn;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.metitle, 1);
        sViewsWithIds.put(R.id.radiogroup, 2);
        sViewsWithIds.put(R.id.goods_btn, 3);
        sViewsWithIds.put(R.id.shop_btn, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.emptylayout, 6);
        sViewsWithIds.put(R.id.recyclerview, 7);
    }

    public ActivityBsCollectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The all-bits value is short-lived, because invalidateAll below sets the flags to 1.
        this.mDirtyFlags = -1;
        // 8 slots cover the root plus 7 ids. For example, R.id.refresh_layout maps to 5, so
        // bindings[5] becomes refreshLayout.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.emptylayout = (FrameEmptyLayout) bindings[6];
        this.goodsBtn = (RadioButton) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag, so calling bind on this same root again throws.
        this.mboundView0.setTag(null);
        this.metitle = (MeTitle) bindings[1];
        this.radiogroup = (RadioGroup) bindings[2];
        this.recyclerview = (RecyclerView) bindings[7];
        this.refreshLayout = (SmartRefreshLayout) bindings[5];
        this.shopBtn = (RadioButton) bindings[4];
        // Attaches this binding to the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the binding dirty under the lock, then schedules the rebind outside it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reports the flag set by the constructor or invalidateAll until executeBindings clears it.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Holds no variables; any id is accepted and the value is discarded.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Returns false because there are no observed fields to react to.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags so no rebind stays pending; there are no expressions to apply to views.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBsCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBsCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which honours the parent and the attach flag and
        // returns this binding type for this layout.
        return (ActivityBsCollectionBinding) DataBindingUtil.inflate(inflater, R.layout.activity_bs_collection, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBsCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBsCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and never attached; the result then goes through the tag check
        // in bind.
        return bind(inflater.inflate(R.layout.activity_bs_collection, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBsCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBsCollectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still tagged for this layout passes. Any other tag, including null, throws a
        // RuntimeException that shows the tag it found.
        if ("layout/activity_bs_collection_0".equals(view.getTag())) {
            return new ActivityBsCollectionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
