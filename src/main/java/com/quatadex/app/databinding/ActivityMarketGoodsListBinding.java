/*
 * Gives typed access to the views of the activity_market_goods_list layout: search field, four
 * header buttons, each with its text and icon, and a refresh layout holding an empty-state frame
 * and a RecyclerView. A static table assigns each view id an array slot. The constructor lets
 * mapBindings fill that array from the view tree in one pass, then casts the slots into the public
 * fields. Instances come from the inflate and bind factories, which require the root to carry this
 * layout's tag. Nothing is bound from data, so the dirty flags only say whether a rebind is
 * pending.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatadex.app.R;
import com.quatadex.app.widgets.FrameEmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityMarketGoodsListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView backTv;
    @NonNull
    public final RelativeLayout btnFilter;
    @NonNull
    public final RelativeLayout btnGlobal;
    @NonNull
    public final RelativeLayout btnPrice;
    @NonNull
    public final RelativeLayout btnSalseVolume;
    @NonNull
    public final FrameEmptyLayout emptyLayout;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView imgFilter;
    @NonNull
    public final ImageView imgGlobal;
    @NonNull
    public final ImageView imgPrice;
    @NonNull
    public final ImageView imgTvSalse;
    @NonNull
    public final ImageView ivReturn;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final SmartRefreshLayout refreshlayout;
    @NonNull
    public final LinearLayout relayout;
    @NonNull
    public final TextView tvFilter;
    @NonNull
    public final TextView tvGlobal;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvSalseVolume;
    /**
     * Pending-rebind state, read and written under this object's lock: -1 while constructing, 1
     * after invalidateAll, 0 once executeBindings has run.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Slot numbers 1 to 19 follow the layout's views. For example, recyclerview maps to 19, so
        // mapBindings stores that RecyclerView in bindings[19], which the constructor assigns to
        // recyclerview.
        sViewsWithIds.put(R.id.relayout, 1);
        sViewsWithIds.put(R.id.iv_return, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.back_tv, 4);
        sViewsWithIds.put(R.id.btn_salse_volume, 5);
        sViewsWithIds.put(R.id.tv_salse_volume, 6);
        sViewsWithIds.put(R.id.img_tv_salse, 7);
        sViewsWithIds.put(R.id.btn_global, 8);
        sViewsWithIds.put(R.id.tv_global, 9);
        sViewsWithIds.put(R.id.img_global, 10);
        sViewsWithIds.put(R.id.btn_filter, 11);
        sViewsWithIds.put(R.id.tv_filter, 12);
        sViewsWithIds.put(R.id.img_filter, 13);
        sViewsWithIds.put(R.id.btn_price, 14);
        sViewsWithIds.put(R.id.tv_price, 15);
        sViewsWithIds.put(R.id.img_price, 16);
        sViewsWithIds.put(R.id.refreshlayout, 17);
        sViewsWithIds.put(R.id.empty_layout, 18);
        sViewsWithIds.put(R.id.recyclerview, 19);
    }

    public ActivityMarketGoodsListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Passing 0 observable fields means onFieldChange has nothing registered to react to.
        super(bindingComponent, root, 0);
        // Array size 20 is the 19 table entries plus slot 0 for the root; an index outside 0 to 19
        // would not fit.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.mDirtyFlags = -1L;
        this.backTv = (TextView) bindings[4];
        this.btnFilter = (RelativeLayout) bindings[11];
        this.btnGlobal = (RelativeLayout) bindings[8];
        this.btnPrice = (RelativeLayout) bindings[14];
        this.btnSalseVolume = (RelativeLayout) bindings[5];
        this.emptyLayout = (FrameEmptyLayout) bindings[18];
        this.etSearch = (EditText) bindings[3];
        this.imgFilter = (ImageView) bindings[13];
        this.imgGlobal = (ImageView) bindings[10];
        this.imgPrice = (ImageView) bindings[16];
        this.imgTvSalse = (ImageView) bindings[7];
        this.ivReturn = (ImageView) bindings[2];
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag(null);
        this.recyclerview = (RecyclerView) bindings[19];
        this.refreshlayout = (SmartRefreshLayout) bindings[17];
        this.relayout = (LinearLayout) bindings[1];
        this.tvFilter = (TextView) bindings[12];
        this.tvGlobal = (TextView) bindings[9];
        this.tvPrice = (TextView) bindings[15];
        this.tvSalseVolume = (TextView) bindings[6];
        // Stores this binding on the root view so it can be found from that view later.
        this.setRootTag(root);
        // Replaces the initial -1 with 1 and requests a rebind; hasPendingBindings stays true
        // until executeBindings clears it.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The only work is resetting the flags under the lock; no view is updated from data.
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called after the lock is released; it schedules executeBindings through the framework
        // instead of running it inline.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Both arguments are ignored and true comes back for any id, so a set variable is never
        // kept.
        return true;
    }

    @NonNull
    public static ActivityMarketGoodsListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMarketGoodsListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // The parent supplies layout params; attachToRoot decides whether the inflated view is
        // added to it.
        return DataBindingUtil.<ActivityMarketGoodsListBinding>inflate(inflater, R.layout.activity_market_goods_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMarketGoodsListBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMarketGoodsListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then relies on bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_market_goods_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMarketGoodsListBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMarketGoodsListBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag; anything else, including no tag, raises a
        // RuntimeException naming the tag it found.
        if ("layout/activity_market_goods_list_0".equals(view.getTag())) {
            return new ActivityMarketGoodsListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false because no observable was registered, so no change can mark the binding
        // dirty.
        return false;
    }
}
