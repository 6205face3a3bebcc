/*
 * Gives typed access to the views of the activity_bs_cate_list layout: a search field, four
 * RelativeLayout buttons that each hold a label and an icon, a SmartRefreshLayout and a
 * RecyclerView. The static id table assigns each view a slot. The constructor fills those slots
 * once through mapBindings and casts each slot into a final field. Callers enter through the
 * static inflate and bind methods, and bind accepts only a root view whose tag names this layout.
 * No variables are bound, so the dirty-flag methods only record and clear a pending rebind.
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

public class ActivityBsCateListBinding extends ViewDataBinding {
    /**
     * Null, so mapBindings treats no child view as an included layout with a binding of its own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to its slot in the array that mapBindings returns; slot 0 is the
     * root, so the table starts at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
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
    public final TextView ivReturn;
    /**
     * The root LinearLayout in slot 0; it is kept private because only the constructor touches it.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Nonzero while a rebind is pending; it is read and written only inside synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    public final RecyclerView recyclerView;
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

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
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

    public ActivityBsCateListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 sets every bit, and invalidateAll at the end of the constructor replaces it with 1.
        this.mDirtyFlags = -1;
        // There are 20 slots: the root at 0 plus the 19 ids in the table. For example,
        // R.id.btn_price maps to 12, so bindings[12] is cast to RelativeLayout and stored as
        // btnPrice.
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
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
        // Clears the layout tag that bind checked, so a second bind on this root fails the tag
        // test.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[19];
        this.refreshLayout = (SmartRefreshLayout) bindings[18];
        this.relayout = (LinearLayout) bindings[1];
        this.topLayout = (LinearLayout) bindings[5];
        this.tvFilter = (TextView) bindings[16];
        this.tvGlobal = (TextView) bindings[10];
        this.tvPrice = (TextView) bindings[13];
        this.tvSalseVolume = (TextView) bindings[7];
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock and calls requestRebind only after the lock is
     * released, so this monitor is not held while the rebind is scheduled.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings resets the flags.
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
     * No variables are held, so the id and value are dropped and true is returned for any input.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Nothing observable is bound, so a field change never triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags to 0, which makes hasPendingBindings report false; no view is written
     * because no expression is bound.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBsCateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBsCateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates with the given parent and attach flag and builds the binding
        // for this layout id.
        return (ActivityBsCateListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_bs_cate_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBsCateListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBsCateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the layout_ params meant for a container are not resolved
        // here; bind then checks the root's tag.
        return bind(inflater.inflate(R.layout.activity_bs_cate_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBsCateListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBsCateListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag. A view from another layout, or a root this class
        // already bound whose tag the constructor cleared, reaches the exception below.
        if ("layout/activity_bs_cate_list_0".equals(view.getTag())) {
            return new ActivityBsCateListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
