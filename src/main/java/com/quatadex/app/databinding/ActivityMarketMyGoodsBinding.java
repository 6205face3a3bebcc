/*
 * Wraps the activity_market_my_goods layout and exposes its five id-bearing views, a MeTitle, a
 * TabLayout and a refresh layout with an empty-state frame and a RecyclerView, as typed fields.
 * The constructor maps the view tree once into a six-slot array using the static id table, then
 * casts each slot into its field. Callers go through the inflate or bind factories, which check
 * the root's layout tag. The dirty flags only track whether a rebind is pending, since no data
 * feeds the views.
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
import android.widget.LinearLayout;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.widget.MeTitle;
import com.quatadex.app.widgets.FrameEmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityMarketMyGoodsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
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
    /**
     * Guarded by this object's lock: -1 while constructing, 1 after invalidateAll, 0 after
     * executeBindings.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // For example, tab_menu_layout maps to 2, so bindings[2] becomes tabMenuLayout; slot 0 is
        // left for the root.
        sViewsWithIds.put(R.id.metitle, 1);
        sViewsWithIds.put(R.id.tab_menu_layout, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.empty_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    public ActivityMarketMyGoodsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // 6 slots: the five table entries plus the root.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mDirtyFlags = -1L;
        this.emptyLayout = (FrameEmptyLayout) bindings[4];
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag(null);
        this.metitle = (MeTitle) bindings[1];
        this.recyclerView = (RecyclerView) bindings[5];
        this.refreshLayout = (SmartRefreshLayout) bindings[3];
        this.tabMenuLayout = (TabLayout) bindings[2];
        this.setRootTag(root);
        // Sets the flags to 1 and requests a rebind, so a rebind is pending until executeBindings
        // runs.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Just clears the flags under the lock; no view changes.
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Every id is accepted with true, and the value is discarded.
        return true;
    }

    @NonNull
    public static ActivityMarketMyGoodsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMarketMyGoodsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMarketMyGoodsBinding>inflate(inflater, R.layout.activity_market_my_goods, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMarketMyGoodsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMarketMyGoodsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then applies the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_market_my_goods, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMarketMyGoodsBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMarketMyGoodsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Any tag other than exactly this string, null included, causes a RuntimeException that
        // shows the tag found.
        if ("layout/activity_market_my_goods_0".equals(view.getTag())) {
            return new ActivityMarketMyGoodsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing observable is registered, so this always reports no change.
        return false;
    }
}
