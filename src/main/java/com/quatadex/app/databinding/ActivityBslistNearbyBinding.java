/*
 * Gives typed access to the views of the activity_bslist_nearby layout: a search bar with a back
 * button, a row of four sort and filter buttons, each with a label and an icon, and a refreshable
 * list with an empty-state layout. sViewsWithIds assigns slots 1 to 20, and the constructor has
 * mapBindings collect the tree into 21 slots, root first, before casting each slot into its field.
 * Every inflate and bind variant reaches the constructor only after the root tag matches this
 * layout. Nothing is written to the views when bindings run, so the dirty flag only tells whether
 * a rebind pass is still pending.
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

public class ActivityBslistNearbyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Numbers the views from 1 in layout order, leaving slot 0 for the root. Changing this table
     * means changing the slot indices read in the constructor as well.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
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
        sViewsWithIds.put(R.id.emptylayout, 19);
        // recycler_view ends the table at slot 20, so the constructor asks for 20 + 1 = 21 slots.
        // A new view would take slot 21 and raise that count to 22.
        sViewsWithIds.put(R.id.recycler_view, 20);
    }
    // views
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
    public final FrameEmptyLayout emptylayout;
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
    private final LinearLayout mboundView0;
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

    /**
     * Begins at -1, every bit set, so the binding is pending from the moment it exists. The
     * constructor's invalidateAll narrows it to 1, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityBslistNearbyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the root into slot 0 and each mapped view into its slot. A view whose type in
        // the layout differs from its cast below makes construction throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.backTv = (TextView) bindings[4];
        this.btnFilter = (RelativeLayout) bindings[15];
        this.btnGlobal = (RelativeLayout) bindings[9];
        this.btnPrice = (RelativeLayout) bindings[12];
        this.btnSalseVolume = (RelativeLayout) bindings[6];
        this.emptylayout = (FrameEmptyLayout) bindings[19];
        this.etSearch = (EditText) bindings[3];
        this.imgFilter = (ImageView) bindings[17];
        this.imgGlobal = (ImageView) bindings[11];
        this.imgPrice = (ImageView) bindings[14];
        this.imgTvSalse = (ImageView) bindings[8];
        this.ivReturn = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping. A later static bind on this same view then
        // finds a null tag and throws.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[20];
        this.refreshLayout = (SmartRefreshLayout) bindings[18];
        this.relayout = (LinearLayout) bindings[1];
        this.topLayout = (LinearLayout) bindings[5];
        this.tvFilter = (TextView) bindings[16];
        this.tvGlobal = (TextView) bindings[10];
        this.tvPrice = (TextView) bindings[13];
        this.tvSalseVolume = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock shared with executeBindings, so a reset there cannot
                // overwrite an invalidate that lands at the same moment.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any flag bit is set: from construction until a rebind pass has cleared
            // the flags.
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
        // No observable is registered, so this never asks for a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. Only a later invalidateAll makes the
        // binding pending again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityBslistNearbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and delegates, so the parent and attach handling happen
        // in DataBindingUtil.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBslistNearbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBslistNearbyBinding)DataBindingUtil.<ActivityBslistNearbyBinding>inflate(inflater, R.layout.activity_bslist_nearby, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBslistNearbyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBslistNearbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent and left detached, so the root's declared layout
        // parameters are not applied. The result must still pass bind's tag check.
        return bind(inflater.inflate(R.layout.activity_bslist_nearby, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBslistNearbyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBslistNearbyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal-first equals turns a null tag into a failed check instead of a
        // NullPointerException. Any mismatch, including a root already bound here, throws with the
        // tag it found.
        if (!"layout/activity_bslist_nearby_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBslistNearbyBinding(bindingComponent, view);
    }
}
