/*
 * Collects the views of the activity_my_sell_out_goods layout into typed fields: a title bar, a
 * text view, a tab strip, a refresh container, an empty-state layout and a list. A static id table
 * decides each view's slot in the seven-slot array that mapBindings fills, and the constructor
 * casts the slots into fields. bind admits a root only when its tag names this layout, and the
 * inflate overloads lead there or to DataBindingUtil. A dirty-flag long, touched only under the
 * instance lock, is set by invalidateAll and cleared by executeBindings; no variable drives the
 * views.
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
import android.widget.TextView;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.widget.MeTitle;
import com.quatadex.app.widgets.FrameEmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityMySellOutGoodsBinding extends ViewDataBinding {
    @NonNull
    public final FrameEmptyLayout emptyLayout;
    @NonNull
    public final MeTitle metitle;
    @NonNull
    public final TextView myMoney;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TabLayout tabMenuLayout;

    /**
     * There are no included layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to a slot in the array that mapBindings returns, leaving slot 0 for the
     * root. For example, R.id.my_money maps to 2, so objects[2] becomes the myMoney TextView.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Every bit starts set, so hasPendingBindings is true before the first rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.metitle, 1);
        sViewsWithIds.put(R.id.my_money, 2);
        sViewsWithIds.put(R.id.tab_menu_layout, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.empty_layout, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit covers the whole binding, and the rebind request follows outside the
            // lock.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
            return false;
        }
    }
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long mDirtyFlags = 0L;
        synchronized (this) {
            // Reading and zeroing the flags together under the lock keeps a concurrent
            // invalidation from being cleared without a rebind.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public ActivityMySellOutGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The 0 matches the lack of observed fields; onFieldChange always returns false.
        super(bindingComponent, view, 0);
        // Seven slots: the root plus the six ids registered in the static block.
        Object[] objects = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        this.emptyLayout = (FrameEmptyLayout) objects[5];
        this.mboundView0 = (LinearLayout) objects[0];
        // Removes the layout tag from the root after bind has matched it.
        this.mboundView0.setTag(null);
        this.metitle = (MeTitle) objects[1];
        this.myMoney = (TextView) objects[2];
        this.recyclerView = (RecyclerView) objects[6];
        this.refreshLayout = (SmartRefreshLayout) objects[4];
        this.tabMenuLayout = (TabLayout) objects[3];
        // Links this binding to its root view.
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
    public static ActivityMySellOutGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMySellOutGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil receives the parent and the attach choice, so the caller controls
        // whether the view is added to root.
        return DataBindingUtil.<ActivityMySellOutGoodsBinding>inflate(inflater, R.layout.activity_my_sell_out_goods, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMySellOutGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMySellOutGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and then must pass bind's tag check.
        return bind(inflater.inflate(R.layout.activity_my_sell_out_goods, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMySellOutGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMySellOutGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root with a null tag or another layout's tag makes this throw.
        if (!"layout/activity_my_sell_out_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMySellOutGoodsBinding(bindingComponent, view);
    }
}
