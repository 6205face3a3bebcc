/*
 * Binds the views of the activity_market_second_goods_list layout to typed public fields, so
 * screen code can reach the search box, the four RelativeLayout buttons with their TextView and
 * ImageView, the refresh container, the empty layout and the RecyclerView without looking each up
 * by id. Every inflate and bind path ends in the constructor, which walks the view tree once and
 * stores each view. The layout has no variables, so the cycle of invalidateAll, hasPendingBindings
 * and executeBindings only sets and clears a dirty flag and never writes to a view.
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

public class ActivityMarketSecondGoodsListBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other bound layouts, so mapBindings gets no include
     * table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to the slot it takes in the array that mapBindings fills; slot 0 is
     * reserved for the root, so the ids here use slots 1 to 19.
     */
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
    /**
     * Root LinearLayout taken from slot 0; it stays private and is otherwise reached through the
     * base class's root view.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending from the moment it
     * exists; invalidateAll sets it to 1 and executeBindings resets it to 0, always under
     * synchronized(this).
     */
    private long mDirtyFlags = -1;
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

    static {
        // Each put fixes the slot a view lands in, and the constructor casts by the same numbers,
        // so changing an index here means changing the matching line there.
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

    @NonNull
    public static ActivityMarketSecondGoodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMarketSecondGoodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates and binds in one step and respects root and
        // attachToRoot; the cast holds because this layout resource maps to this class.
        return (ActivityMarketSecondGoodsListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_market_second_goods_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMarketSecondGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMarketSecondGoodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so no parent layout params apply; the view
        // then passes through bind and its tag check.
        return bind(inflater.inflate(R.layout.activity_market_second_goods_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMarketSecondGoodsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMarketSecondGoodsListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this exact tag; any other tag, including null, ends in
        // the exception, which repeats the tag found.
        if ("layout/activity_market_second_goods_list_0".equals(view.getTag())) {
            return new ActivityMarketSecondGoodsListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public ActivityMarketSecondGoodsListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns 20 slots: the root at 0 plus the 19 entries of sViewsWithIds, so the size must
        // stay one more than the highest index.
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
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
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root once mapping has read it.
        this.mboundView0.setTag(null);
        this.recyclerview = (RecyclerView) bindings[19];
        this.refreshlayout = (SmartRefreshLayout) bindings[17];
        this.relayout = (LinearLayout) bindings[1];
        this.tvFilter = (TextView) bindings[12];
        this.tvGlobal = (TextView) bindings[9];
        this.tvPrice = (TextView) bindings[15];
        this.tvSalseVolume = (TextView) bindings[6];
        // Links this binding to its root view so it can be found from that view later.
        setRootTag(root);

        // Marks the binding dirty and requests a rebind, so the first executeBindings pass is
        // scheduled right after construction.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after each invalidateAll
     * until the next pass.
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
     * The layout declares no variables, so nothing is stored and every id gets true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * The constructor passes 0 observed fields to super, so no field change can ask for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and resets the flags inside one lock, so an invalidateAll on another thread cannot
     * slip in between the read and the clear.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
