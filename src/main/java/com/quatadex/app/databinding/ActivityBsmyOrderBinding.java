/*
 * Holds typed references to the five views of the order list screen in
 * R.layout.activity_bsmy_order: title bar, tab strip, refresh wrapper, empty-state frame and list.
 * mapBindings fills a six-slot array using the static id table, and the constructor casts each
 * slot into a final field. The binding carries no data. Its dirty flag only marks that a pass of
 * executeBindings is due, and that pass clears the flag and changes no view. The static inflate
 * and bind overloads are the ways to obtain an instance.
 */
package com.quatadex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.widget.MeTitle;
import com.quatadex.app.widgets.FrameEmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.activity_bsmy_order: typed references to the views that the code reads;
 * the layout declares no variables.
 */
public class ActivityBsmyOrderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameEmptyLayout emptyLayout;
    @NonNull
    public final MeTitle metitle;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TabLayout tabMenuLayout;
    @NonNull
    private final ViewGroup mboundView0;
    /**
     * Guarded by the instance lock. It begins at -1, all bits set, and is then set to 1 by
     * invalidateAll and cleared to 0 by executeBindings.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slot 0 is the root; the tagged views take slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.metitle, 1);
        sViewsWithIds.put(R.id.tab_menu_layout, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.empty_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    /**
     * super gets 0 observable fields, which matches onFieldChange always returning false.
     */
    public ActivityBsmyOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Size 6 is the root plus five ids. For example, tab_menu_layout maps to 2, so bindings[2]
        // becomes tabMenuLayout. Each cast below depends on the layout using exactly these widget
        // types.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.emptyLayout = (FrameEmptyLayout) bindings[4];
        this.metitle = (MeTitle) bindings[1];
        this.recyclerView = (RecyclerView) bindings[5];
        this.refreshLayout = (SmartRefreshLayout) bindings[3];
        this.tabMenuLayout = (TabLayout) bindings[2];
        this.mboundView0 = (ViewGroup) bindings[0];
        // Drops the layout marker tag from the root after mapping has read it. setRootTag below
        // stores this binding on the root instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces one rebind through requestRebind right after construction.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reports the state of the dirty flags. It stays true until executeBindings has run.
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
     * No variables exist in this layout, so the argument is ignored for any id while true is
     * returned.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroes the flags under the lock. Nothing else happens because no view depends on data.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBsmyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBsmyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBsmyOrderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_bsmy_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBsmyOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBsmyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and unattached, then bind validates its root tag.
        return bind(inflater.inflate(R.layout.activity_bsmy_order, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBsmyOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBsmyOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag "layout/activity_bsmy_order_0" identifies a root inflated from this layout. Any
        // other tag, including null, raises a RuntimeException quoting it.
        if ("layout/activity_bsmy_order_0".equals(view.getTag())) {
            return new ActivityBsmyOrderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
