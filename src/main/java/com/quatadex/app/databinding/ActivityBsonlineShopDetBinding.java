/*
 * Maps the shop detail layout R.layout.activity_bsonline_shop_det into 23 typed view fields. These
 * include a refresh wrapper around an ObservableAlphaScrollView, a banner, a header with logo,
 * title and two counters, three sort buttons each with a label and an icon, a list, and a fixed
 * bar holding a back icon and a search field. The static table pairs each view id with a slot in
 * the array that mapBindings fills, and the constructor casts every slot into its field. No data
 * is bound. The dirty flag just records that a rebind is pending, and executeBindings clears it
 * without touching the views.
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
import com.quatadex.app.busvs.common.view.ObservableAlphaScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Binding for R.layout.activity_bsonline_shop_det: typed references to the views that the code reads;
 * the layout declares no variables.
 */
public class ActivityBsonlineShopDetBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView allOrdersNum;
    @NonNull
    public final Banner banner;
    @NonNull
    public final ImageView bsLogo;
    @NonNull
    public final RelativeLayout btnGlobal;
    @NonNull
    public final RelativeLayout btnPrice;
    @NonNull
    public final RelativeLayout btnSalseVolume;
    @NonNull
    public final TextView dealNum;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView iconBack;
    @NonNull
    public final ImageView imgGlobal;
    @NonNull
    public final ImageView imgPrice;
    @NonNull
    public final ImageView imgTvSalse;
    @NonNull
    public final LinearLayout llFixedView;
    @NonNull
    public final LinearLayout moreBsRelayout;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final ObservableAlphaScrollView svContentView;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView tvGlobal;
    @NonNull
    public final LinearLayout tvHeaderView;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvSalseVolume;
    @NonNull
    public final LinearLayout tvTopView;
    @NonNull
    private final ViewGroup mboundView0;
    /**
     * Guarded by the instance lock. It starts at -1, then invalidateAll sets it to 1 and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slot 0 is the root; the tagged views take slots 1 to 23.
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here must match the indexes read in the constructor. Adding a view
        // means adding an entry here, raising the array size passed to mapBindings, and assigning
        // the new slot.
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.sv_content_view, 2);
        sViewsWithIds.put(R.id.more_bs_relayout, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.tv_header_view, 5);
        sViewsWithIds.put(R.id.bs_logo, 6);
        sViewsWithIds.put(R.id.title_tv, 7);
        sViewsWithIds.put(R.id.all_orders_num, 8);
        sViewsWithIds.put(R.id.deal_num, 9);
        sViewsWithIds.put(R.id.tv_top_view, 10);
        // The three sort buttons take consecutive triples: a RelativeLayout, then its TextView,
        // then its ImageView. For example, btn_salse_volume is 11, tv_salse_volume is 12 and
        // img_tv_salse is 13. The ids keep their spelling, so the fields derived from them do too.
        sViewsWithIds.put(R.id.btn_salse_volume, 11);
        sViewsWithIds.put(R.id.tv_salse_volume, 12);
        sViewsWithIds.put(R.id.img_tv_salse, 13);
        sViewsWithIds.put(R.id.btn_global, 14);
        sViewsWithIds.put(R.id.tv_global, 15);
        sViewsWithIds.put(R.id.img_global, 16);
        sViewsWithIds.put(R.id.btn_price, 17);
        sViewsWithIds.put(R.id.tv_price, 18);
        sViewsWithIds.put(R.id.img_price, 19);
        sViewsWithIds.put(R.id.recyclerview, 20);
        sViewsWithIds.put(R.id.ll_fixed_view, 21);
        sViewsWithIds.put(R.id.icon_back, 22);
        sViewsWithIds.put(R.id.et_search, 23);
    }

    /**
     * The 0 passed to super means no observable fields are registered, so onFieldChange has
     * nothing to handle.
     */
    public ActivityBsonlineShopDetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 24 is the root slot 0 plus the 23 tagged views in slots 1 to 23.
        Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.allOrdersNum = (TextView) bindings[8];
        this.banner = (Banner) bindings[4];
        this.bsLogo = (ImageView) bindings[6];
        // Each cast assumes the layout uses this exact widget type for the id. For example,
        // bindings[14] must be a RelativeLayout or construction throws ClassCastException.
        this.btnGlobal = (RelativeLayout) bindings[14];
        this.btnPrice = (RelativeLayout) bindings[17];
        this.btnSalseVolume = (RelativeLayout) bindings[11];
        this.dealNum = (TextView) bindings[9];
        this.etSearch = (EditText) bindings[23];
        this.iconBack = (ImageView) bindings[22];
        this.imgGlobal = (ImageView) bindings[16];
        this.imgPrice = (ImageView) bindings[19];
        this.imgTvSalse = (ImageView) bindings[13];
        this.llFixedView = (LinearLayout) bindings[21];
        this.moreBsRelayout = (LinearLayout) bindings[3];
        this.recyclerview = (RecyclerView) bindings[20];
        this.refreshLayout = (SmartRefreshLayout) bindings[1];
        // The scroll content is typed as ObservableAlphaScrollView, so callers can use that
        // class's own API on this field.
        this.svContentView = (ObservableAlphaScrollView) bindings[2];
        this.titleTv = (TextView) bindings[7];
        this.tvGlobal = (TextView) bindings[15];
        this.tvHeaderView = (LinearLayout) bindings[5];
        this.tvPrice = (TextView) bindings[18];
        this.tvSalseVolume = (TextView) bindings[12];
        this.tvTopView = (LinearLayout) bindings[10];
        this.mboundView0 = (ViewGroup) bindings[0];
        // Removes the layout marker tag once mapping has read it. setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests the first rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings zeroes the flags, and again after each
     * invalidateAll.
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
     * The layout has no variables, so the value is discarded for every id and the method reports
     * true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are cleared under the lock. No view update follows, since nothing in the layout
     * depends on data.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBsonlineShopDetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBsonlineShopDetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBsonlineShopDetBinding) DataBindingUtil.inflate(inflater, R.layout.activity_bsonline_shop_det, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBsonlineShopDetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBsonlineShopDetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with a null parent and is not attached, so the root's layout_
        // attributes get no parent LayoutParams. The result is checked by bind.
        return bind(inflater.inflate(R.layout.activity_bsonline_shop_det, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBsonlineShopDetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBsonlineShopDetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged "layout/activity_bsonline_shop_det_0". Otherwise it throws a
        // RuntimeException whose message includes the tag found, which may be null.
        if ("layout/activity_bsonline_shop_det_0".equals(view.getTag())) {
            return new ActivityBsonlineShopDetBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
