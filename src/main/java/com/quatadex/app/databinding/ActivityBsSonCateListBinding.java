/*
 * Exposes the views of the activity_bs_son_cate_list layout as typed fields: a search row, four
 * sort or filter buttons each with a label and an icon, and a SmartRefreshLayout wrapping a
 * RecyclerView. The static inflate overloads lead to the constructor, some through DataBindingUtil
 * and some through bind, which first checks the root's layout tag. The constructor resolves all
 * nineteen views in one pass, clears the tag, registers itself on the root and schedules a rebind.
 * No variables or observed fields exist, so mDirtyFlags only tracks whether that pass is still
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityBsSonCateListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots run 1 to 19 in entry order. Each button's container, label and icon take
        // consecutive slots, for example btn_price 12, tv_price 13 and img_price 14.
        sViewsWithIds.put(R.id.relayout, 1);
        sViewsWithIds.put(R.id.iv_return, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.back_tv, 4);
        sViewsWithIds.put(R.id.top_layout, 5);
        sViewsWithIds.put(R.id.btn_salse_volume, 6);
        sViewsWithIds.put(R.id.tv_salse_volume, 7);
        sViewsWithIds.put(R.id.img_tv_salse, 8);
        sViewsWithIds.put(R.id.btn_global, 9);
        sViewsWithIds.put(R.id.tv_global, 10);
        sViewsWithIds.put(R.id.img_global, 11);
        sViewsWithIds.put(R.id.btn_price, 12);
        sViewsWithIds.put(R.id.tv_price, 13);
        sViewsWithIds.put(R.id.img_price, 14);
        sViewsWithIds.put(R.id.btn_filter, 15);
        sViewsWithIds.put(R.id.tv_filter, 16);
        sViewsWithIds.put(R.id.img_filter, 17);
        sViewsWithIds.put(R.id.refresh_layout, 18);
        sViewsWithIds.put(R.id.recycler_view, 19);
    }

    // views
    @NonNull
    public final TextView backTv;
    /**
     * The four buttons are RelativeLayouts rather than Button widgets, so any click handling
     * attaches to the containers.
     */
    @NonNull
    public final RelativeLayout btnFilter;
    @NonNull
    public final RelativeLayout btnGlobal;
    @NonNull
    public final RelativeLayout btnPrice;
    @NonNull
    public final RelativeLayout btnSalseVolume;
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
    /**
     * Held as a TextView; the layout element must be a TextView or subclass, or the constructor's
     * cast fails.
     */
    @NonNull
    public final TextView ivReturn;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Type from the SmartRefreshLayout library; the layout must declare that class at
     * refresh_layout.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayout relayout;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final TextView tvFilter;
    @NonNull
    public final TextView tvGlobal;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvSalseVolume;

    /**
     * Root LinearLayout, always slot 0 of the bindings array.
     */
    @NonNull
    private final LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityBsSonCateListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array size of 20 is one more than the top slot, 19 for recycler_view. Adding a view
        // at slot 20 requires 21 here.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        // Assignment order follows field names and is independent of slots. Each line casts a
        // fixed index, and a type mismatch with the layout throws ClassCastException.
        this.backTv = (TextView) bindings[4];
        this.btnFilter = (RelativeLayout) bindings[15];
        this.btnGlobal = (RelativeLayout) bindings[9];
        this.btnPrice = (RelativeLayout) bindings[12];
        this.btnSalseVolume = (RelativeLayout) bindings[6];
        this.etSearch = (EditText) bindings[3];
        this.imgFilter = (ImageView) bindings[17];
        this.imgGlobal = (ImageView) bindings[11];
        this.imgPrice = (ImageView) bindings[14];
        this.imgTvSalse = (ImageView) bindings[8];
        this.ivReturn = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // This drops the layout tag that bind verified, so the same root cannot be passed to bind
        // a second time.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[19];
        this.refreshLayout = (SmartRefreshLayout) bindings[18];
        this.relayout = (LinearLayout) bindings[1];
        this.topLayout = (LinearLayout) bindings[5];
        this.tvFilter = (TextView) bindings[16];
        this.tvGlobal = (TextView) bindings[10];
        this.tvPrice = (TextView) bindings[13];
        this.tvSalseVolume = (TextView) bindings[7];
        // Registers the binding on the root before the pass is requested, so the view already
        // leads back to this binding.
        setRootTag(root);
        // Sets the pending flag and requests a pass. Until it runs, hasPendingBindings returns
        // true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag starts at -1L; this sets it to 0x1, and requestRebind arranges for
        // executeBindings to clear it.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means executeBindings has not yet consumed the latest invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Without declared variables, every id gets true and no value is retained.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields passed to super, field changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so an invalidateAll racing with this
        // pass either lands before the reset or leaves the flag set again.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBsSonCateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, then defers to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBsSonCateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The view comes back attached to root only when attachToRoot is true; otherwise root only
        // supplies layout parameters.
        return (ActivityBsSonCateListBinding) DataBindingUtil.<ActivityBsSonCateListBinding>inflate(inflater, R.layout.activity_bs_son_cate_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBsSonCateListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBsSonCateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root's layout_ attributes are not turned into LayoutParams;
        // the view is then checked by bind.
        return bind(inflater.inflate(R.layout.activity_bs_son_cate_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBsSonCateListBinding bind(@NonNull View view) {
        // Uses the default component for a view the caller has already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBsSonCateListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still carrying this layout's tag passes. A null tag, or one from another
        // layout, throws a RuntimeException whose message includes the tag found.
        if (!"layout/activity_bs_son_cate_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBsSonCateListBinding(bindingComponent, view);
    }

}
