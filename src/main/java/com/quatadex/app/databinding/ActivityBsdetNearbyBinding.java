/*
 * Exposes each view of the activity_bsdet_nearby layout as a typed final field, so callers reach
 * views without looking them up by id. The static sViewsWithIds table gives every view id a slot.
 * The constructor has mapBindings walk the inflated tree into a 44-slot array and casts each slot
 * into its field. Every inflate and bind factory ends in the constructor, either directly or
 * through DataBindingUtil, and bind refuses any root whose tag does not name this layout.
 * executeBindings writes nothing to the views, so the dirty flag only records whether a rebind
 * pass is still pending.
 */
package com.quatadex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.view.NoConflictRecyclerView;
import com.quatadex.app.busvs.common.view.ObservableAlphaScrollView;
import com.quatadex.app.busvs.common.widget.MeTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ActivityBsdetNearbyBinding extends ViewDataBinding {
    /**
     * Passed to mapBindings as null, so no included sub-layout gets a binding object of its own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings. Slot 0 belongs to the root, so
     * numbering starts at 1, and the highest slot plus one must equal the count passed in the
     * constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.metitle, 1);
        sViewsWithIds.put(R.id.refreshlayout, 2);
        sViewsWithIds.put(R.id.svContentView, 3);
        sViewsWithIds.put(R.id.ll_contentView, 4);
        sViewsWithIds.put(R.id.tv_headerView, 5);
        sViewsWithIds.put(R.id.banner, 6);
        sViewsWithIds.put(R.id.img_logo, 7);
        sViewsWithIds.put(R.id.layhout, 8);
        sViewsWithIds.put(R.id.bs_name_tv, 9);
        sViewsWithIds.put(R.id.distance_tv, 10);
        sViewsWithIds.put(R.id.bs_ms_tv, 11);
        sViewsWithIds.put(R.id.hours_tv, 12);
        sViewsWithIds.put(R.id.dive_view, 13);
        sViewsWithIds.put(R.id.collection, 14);
        sViewsWithIds.put(R.id.ioc_add, 15);
        sViewsWithIds.put(R.id.address_rv, 16);
        sViewsWithIds.put(R.id.dive_view1, 17);
        sViewsWithIds.put(R.id.navigation_img, 18);
        sViewsWithIds.put(R.id.shop_tel, 19);
        sViewsWithIds.put(R.id.tel_tv, 20);
        sViewsWithIds.put(R.id.call_img, 21);
        sViewsWithIds.put(R.id.bs_data_relayout, 22);
        sViewsWithIds.put(R.id.shop_phote, 23);
        sViewsWithIds.put(R.id.phote_tv, 24);
        sViewsWithIds.put(R.id.on_line_bs_relayout, 25);
        sViewsWithIds.put(R.id.onla_ioc, 26);
        sViewsWithIds.put(R.id.online_tv, 27);
        sViewsWithIds.put(R.id.bs_evaluate_relayout, 28);
        sViewsWithIds.put(R.id.dp_evaluate, 29);
        sViewsWithIds.put(R.id.right_i, 30);
        sViewsWithIds.put(R.id.more_bs_relayout, 31);
        sViewsWithIds.put(R.id.tv_topView, 32);
        sViewsWithIds.put(R.id.btn_salse_volume, 33);
        sViewsWithIds.put(R.id.tv_salse_volume, 34);
        sViewsWithIds.put(R.id.img_tv_salse, 35);
        sViewsWithIds.put(R.id.btn_global, 36);
        sViewsWithIds.put(R.id.tv_global, 37);
        sViewsWithIds.put(R.id.img_global, 38);
        sViewsWithIds.put(R.id.btn_price, 39);
        sViewsWithIds.put(R.id.tv_price, 40);
        sViewsWithIds.put(R.id.img_price, 41);
        sViewsWithIds.put(R.id.recyclerview, 42);
        // ll_fixedView holds the last slot, 43, which is why the constructor asks for 44 slots. A
        // new view would take slot 44, and that count would then have to become 45.
        sViewsWithIds.put(R.id.ll_fixedView, 43);
    }
    // views
    @NonNull
    public final TextView addressRv;
    @NonNull
    public final Banner banner;
    @NonNull
    public final RelativeLayout bsDataRelayout;
    @NonNull
    public final RelativeLayout bsEvaluateRelayout;
    @NonNull
    public final TextView bsMsTv;
    @NonNull
    public final TextView bsNameTv;
    @NonNull
    public final RelativeLayout btnGlobal;
    @NonNull
    public final RelativeLayout btnPrice;
    @NonNull
    public final RelativeLayout btnSalseVolume;
    @NonNull
    public final ImageView callImg;
    @NonNull
    public final LinearLayout collection;
    @NonNull
    public final TextView distanceTv;
    @NonNull
    public final View diveView;
    @NonNull
    public final View diveView1;
    @NonNull
    public final TextView dpEvaluate;
    @NonNull
    public final TextView hoursTv;
    @NonNull
    public final ImageView imgGlobal;
    @NonNull
    public final ImageView imgLogo;
    @NonNull
    public final ImageView imgPrice;
    @NonNull
    public final ImageView imgTvSalse;
    @NonNull
    public final ImageView iocAdd;
    @NonNull
    public final RelativeLayout layhout;
    @NonNull
    public final LinearLayout llContentView;
    @NonNull
    public final LinearLayout llFixedView;
    /**
     * Root LinearLayout taken from slot 0. It is private, and callers reach the root through
     * getRoot() of the base class instead.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final MeTitle metitle;
    @NonNull
    public final LinearLayout moreBsRelayout;
    @NonNull
    public final ImageView navigationImg;
    @NonNull
    public final RelativeLayout onLineBsRelayout;
    @NonNull
    public final ImageView onlaIoc;
    @NonNull
    public final TextView onlineTv;
    @NonNull
    public final TextView photeTv;
    @NonNull
    public final NoConflictRecyclerView recyclerview;
    @NonNull
    public final SmartRefreshLayout refreshlayout;
    @NonNull
    public final ImageView rightI;
    @NonNull
    public final ImageView shopPhote;
    @NonNull
    public final ImageView shopTel;
    @NonNull
    public final ObservableAlphaScrollView svContentView;
    @NonNull
    public final TextView telTv;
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

    /**
     * Nonzero means a rebind pass is pending. It starts at -1, with every bit set, so the binding
     * counts as dirty even before the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityBsdetNearbyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The trailing 0 is the number of observed local fields, which matches onFieldChange never
        // reacting to a change.
        super(bindingComponent, root, 0);
        // Puts the root into slot 0 and each view whose id appears in sViewsWithIds into its
        // mapped slot. The layout must give each id the view type cast below, or construction
        // fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds);
        this.addressRv = (TextView) bindings[16];
        this.banner = (Banner) bindings[6];
        this.bsDataRelayout = (RelativeLayout) bindings[22];
        this.bsEvaluateRelayout = (RelativeLayout) bindings[28];
        this.bsMsTv = (TextView) bindings[11];
        this.bsNameTv = (TextView) bindings[9];
        this.btnGlobal = (RelativeLayout) bindings[36];
        this.btnPrice = (RelativeLayout) bindings[39];
        this.btnSalseVolume = (RelativeLayout) bindings[33];
        this.callImg = (ImageView) bindings[21];
        this.collection = (LinearLayout) bindings[14];
        this.distanceTv = (TextView) bindings[10];
        this.diveView = (View) bindings[13];
        this.diveView1 = (View) bindings[17];
        this.dpEvaluate = (TextView) bindings[29];
        this.hoursTv = (TextView) bindings[12];
        this.imgGlobal = (ImageView) bindings[38];
        this.imgLogo = (ImageView) bindings[7];
        this.imgPrice = (ImageView) bindings[41];
        this.imgTvSalse = (ImageView) bindings[35];
        this.iocAdd = (ImageView) bindings[15];
        this.layhout = (RelativeLayout) bindings[8];
        this.llContentView = (LinearLayout) bindings[4];
        this.llFixedView = (LinearLayout) bindings[43];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag after mapping has read it. Calling bind again on this same root
        // then sees a null tag and throws.
        this.mboundView0.setTag(null);
        this.metitle = (MeTitle) bindings[1];
        this.moreBsRelayout = (LinearLayout) bindings[31];
        this.navigationImg = (ImageView) bindings[18];
        this.onLineBsRelayout = (RelativeLayout) bindings[25];
        this.onlaIoc = (ImageView) bindings[26];
        this.onlineTv = (TextView) bindings[27];
        this.photeTv = (TextView) bindings[24];
        this.recyclerview = (NoConflictRecyclerView) bindings[42];
        this.refreshlayout = (SmartRefreshLayout) bindings[2];
        this.rightI = (ImageView) bindings[30];
        this.shopPhote = (ImageView) bindings[23];
        this.shopTel = (ImageView) bindings[19];
        this.svContentView = (ObservableAlphaScrollView) bindings[3];
        this.telTv = (TextView) bindings[20];
        this.tvGlobal = (TextView) bindings[37];
        this.tvHeaderView = (LinearLayout) bindings[5];
        this.tvPrice = (TextView) bindings[40];
        this.tvSalseVolume = (TextView) bindings[34];
        this.tvTopView = (LinearLayout) bindings[32];
        // Stores this binding on the root view so DataBindingUtil can look it up from that view
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings reads and clears in one step, so an
        // invalidate arriving at the same time is not lost.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, so this answers true from construction until
            // executeBindings clears the flags.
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
        // No observable fields are tracked, so no property change can trigger a rebind here.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and zeroes the flags under the lock. Once this runs, hasPendingBindings
        // reports false until the next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityBsdetNearbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component and leaves parent handling and attaching to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsdetNearbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent, attaching it only if
        // attachToRoot is true, and returns the binding tied to that layout.
        return (ActivityBsdetNearbyBinding)DataBindingUtil.<ActivityBsdetNearbyBinding>inflate(inflater, R.layout.activity_bsdet_nearby, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBsdetNearbyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsdetNearbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked before construction. With a null parent, the layout parameters declared on the
        // root element are not applied.
        return bind(inflater.inflate(R.layout.activity_bsdet_nearby, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBsdetNearbyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsdetNearbyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal also copes with a null tag, which fails the check instead
        // of throwing NullPointerException. A view from another layout, or a root this class has
        // already bound, ends in the exception, with the actual tag in the message.
        if (!"layout/activity_bsdet_nearby_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBsdetNearbyBinding(bindingComponent, view);
    }
}
