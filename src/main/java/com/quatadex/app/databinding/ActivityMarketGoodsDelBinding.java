/*
 * Holds typed references to the views of the activity_market_goods_del layout, so callers reach
 * them without looking them up one by one. The static id table gives each view id a slot. The
 * constructor has mapBindings walk the view tree once to fill an array by those slots, then casts
 * each slot into its field. Every inflate and bind factory ends either at the tag-checked bind or
 * at DataBindingUtil. No data is bound: the dirty flags only record whether a rebind is pending,
 * and a rebind just clears them.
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
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.widget.MeTitle;

public class ActivityMarketGoodsDelBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RelativeLayout bannerLayout;
    @NonNull
    public final Button buyBtn;
    @NonNull
    public final ImageView goodsImg;
    @NonNull
    public final MeTitle metitle;
    @NonNull
    public final TextView packageStock;
    @NonNull
    public final RelativeLayout rlGoodDetailJin;
    @NonNull
    public final ScrollView scrollview;
    @NonNull
    public final ImageView shopListItemAdd;
    @NonNull
    public final TextView shopListItemNum;
    @NonNull
    public final ImageView shopListItemSub;
    @NonNull
    public final TextView tvGoodsName;
    @NonNull
    public final TextView tvGoodsPrice;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvPurchaseLimit;
    @NonNull
    public final TextView tvSilverHorse;
    @NonNull
    public final ImageView userImg;
    @NonNull
    public final TextView userName;
    @NonNull
    public final WebView wbView;
    /**
     * Pending-rebind bits, guarded by this object's lock: -1 during construction, 1 after
     * invalidateAll, 0 after executeBindings; any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Slots start at 1 because slot 0 holds the root. For example, buy_btn gets 18, so its
        // Button lands in bindings[18] and becomes buyBtn.
        sViewsWithIds.put(R.id.metitle, 1);
        sViewsWithIds.put(R.id.scrollview, 2);
        sViewsWithIds.put(R.id.banner_layout, 3);
        sViewsWithIds.put(R.id.goods_img, 4);
        sViewsWithIds.put(R.id.user_img, 5);
        sViewsWithIds.put(R.id.user_name, 6);
        sViewsWithIds.put(R.id.tv_goods_name, 7);
        sViewsWithIds.put(R.id.tv_goods_price, 8);
        sViewsWithIds.put(R.id.tv_price, 9);
        sViewsWithIds.put(R.id.tv_silver_horse, 10);
        sViewsWithIds.put(R.id.tv_purchase_limit, 11);
        sViewsWithIds.put(R.id.package_stock, 12);
        sViewsWithIds.put(R.id.rl_good_detail_jin, 13);
        sViewsWithIds.put(R.id.shop_list_item_sub, 14);
        sViewsWithIds.put(R.id.shop_list_item_num, 15);
        sViewsWithIds.put(R.id.shop_list_item_add, 16);
        sViewsWithIds.put(R.id.wb_view, 17);
        sViewsWithIds.put(R.id.buy_btn, 18);
    }

    public ActivityMarketGoodsDelBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 0 is the count of observable local fields, so nothing is registered for change
        // tracking.
        super(bindingComponent, root, 0);
        // 19 slots: the 18 id-bearing views plus the root. A slot whose view is absent from the
        // tree stays null.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.mDirtyFlags = -1L;
        this.bannerLayout = (RelativeLayout) bindings[3];
        this.buyBtn = (Button) bindings[18];
        this.goodsImg = (ImageView) bindings[4];
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag(null);
        this.metitle = (MeTitle) bindings[1];
        this.packageStock = (TextView) bindings[12];
        this.rlGoodDetailJin = (RelativeLayout) bindings[13];
        this.scrollview = (ScrollView) bindings[2];
        this.shopListItemAdd = (ImageView) bindings[16];
        this.shopListItemNum = (TextView) bindings[15];
        this.shopListItemSub = (ImageView) bindings[14];
        this.tvGoodsName = (TextView) bindings[7];
        this.tvGoodsPrice = (TextView) bindings[8];
        this.tvPrice = (TextView) bindings[9];
        this.tvPurchaseLimit = (TextView) bindings[11];
        this.tvSilverHorse = (TextView) bindings[10];
        this.userImg = (ImageView) bindings[5];
        this.userName = (TextView) bindings[6];
        this.wbView = (WebView) bindings[17];
        this.setRootTag(root);
        // Overwrites the -1 with 1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock; no view is touched, so a rebind only marks
        // the binding clean.
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Runs outside the lock; it asks the framework to schedule executeBindings rather than
        // running it here.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Ignores both arguments and returns true for every id; nothing is stored.
        return true;
    }

    @NonNull
    public static ActivityMarketGoodsDelBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMarketGoodsDelBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // With a parent, that parent's layout params apply and attachToRoot decides whether the
        // view is added to it; DataBindingUtil creates the binding.
        return DataBindingUtil.<ActivityMarketGoodsDelBinding>inflate(inflater, R.layout.activity_market_goods_del, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMarketGoodsDelBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMarketGoodsDelBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through the tag-checked bind
        // below.
        return bind(inflater.inflate(R.layout.activity_market_goods_del, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMarketGoodsDelBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMarketGoodsDelBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a root tagged with exactly this string is accepted; any other tag, null included,
        // throws with the tag in the message.
        if ("layout/activity_market_goods_del_0".equals(view.getTag())) {
            return new ActivityMarketGoodsDelBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Always false: no observable fields are registered, so no field change can trigger a
        // rebind.
        return false;
    }
}
