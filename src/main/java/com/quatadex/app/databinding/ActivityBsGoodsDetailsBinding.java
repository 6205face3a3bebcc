/*
 * Holds typed references to the views of the goods-details screen, so callers can reach each view
 * without searching the tree again. A static table assigns each view id a slot number, mapBindings
 * fills an array by those slots in one walk of the view tree, and the constructor casts each slot
 * into a public final field. Instances come from the static inflate and bind factories, and bind
 * rejects any root whose tag does not name this layout. No variables or observed fields are
 * declared, so the only changing state is mDirtyFlags: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.widget.MeTitle;
import com.quatadex.app.busvs.common.widget.UPMarqueeView;
import com.youth.banner.Banner;

public class ActivityBsGoodsDetailsBinding extends ViewDataBinding {
    /**
     * Null because this layout binds no included layouts, so mapBindings has no include entries to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots start at 2 because slots 0 and 1 belong to the two LinearLayouts that have no id
        // in this table; mapBindings finds those by their tags. For example, R.id.banner gets slot
        // 4, so the constructor reads bindings[4] as the Banner.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.metitle, 2);
        sViewsWithIds.put(R.id.banner_layout, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.tv_goods_price, 5);
        sViewsWithIds.put(R.id.tv_price, 6);
        sViewsWithIds.put(R.id.tv_silver_horse, 7);
        sViewsWithIds.put(R.id.tv_purchase_limit, 8);
        sViewsWithIds.put(R.id.tv_goods_name, 9);
        sViewsWithIds.put(R.id.tv_goods_desc, 10);
        sViewsWithIds.put(R.id.package_stock, 11);
        sViewsWithIds.put(R.id.free_tv, 12);
        sViewsWithIds.put(R.id.tv_package_sale, 13);
        sViewsWithIds.put(R.id.youhuiq_tv, 14);
        sViewsWithIds.put(R.id.pingtuan_layout, 15);
        sViewsWithIds.put(R.id.count_tv, 16);
        sViewsWithIds.put(R.id.all_tv, 17);
        sViewsWithIds.put(R.id.img_arrow_right, 18);
        sViewsWithIds.put(R.id.marquee, 19);
        sViewsWithIds.put(R.id.rl_good_detail_jin, 20);
        sViewsWithIds.put(R.id.shop_list_item_sub, 21);
        sViewsWithIds.put(R.id.shop_list_item_num, 22);
        sViewsWithIds.put(R.id.shop_list_item_add, 23);
        sViewsWithIds.put(R.id.goods_evaluate, 24);
        sViewsWithIds.put(R.id.evt_num_tv, 25);
        sViewsWithIds.put(R.id.shop_layout_a, 26);
        sViewsWithIds.put(R.id.shop_img, 27);
        sViewsWithIds.put(R.id.shop_name, 28);
        sViewsWithIds.put(R.id.shop_in, 29);
        sViewsWithIds.put(R.id.wb_view, 30);
        sViewsWithIds.put(R.id.shop_layout, 31);
        sViewsWithIds.put(R.id.customer_service_layout, 32);
        sViewsWithIds.put(R.id.look_shopping_cart, 33);
        sViewsWithIds.put(R.id.alone_layout, 34);
        sViewsWithIds.put(R.id.alone_price, 35);
        sViewsWithIds.put(R.id.assemble_layout, 36);
        sViewsWithIds.put(R.id.assemble_price, 37);
        sViewsWithIds.put(R.id.tv_add_shopping_cart, 38);
        sViewsWithIds.put(R.id.tv_buy_now, 39);
    }

    // views
    @NonNull
    public final TextView allTv;
    @NonNull
    public final LinearLayout aloneLayout;
    @NonNull
    public final TextView alonePrice;
    @NonNull
    public final LinearLayout assembleLayout;
    @NonNull
    public final TextView assemblePrice;
    @NonNull
    public final Banner banner;
    @NonNull
    public final RelativeLayout bannerLayout;
    @NonNull
    public final TextView countTv;
    @NonNull
    public final LinearLayout customerServiceLayout;
    @NonNull
    public final TextView evtNumTv;
    @NonNull
    public final TextView freeTv;
    @NonNull
    public final LinearLayout goodsEvaluate;
    @NonNull
    public final ImageView imgArrowRight;
    @NonNull
    public final LinearLayout lookShoppingCart;
    @NonNull
    public final UPMarqueeView marquee;
    /**
     * The root LinearLayout, kept private since callers already hold the root view.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * A second LinearLayout that has no id entry, so it is reached only through its tag in slot 1.
     */
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    public final MeTitle metitle;
    @NonNull
    public final TextView packageStock;
    @NonNull
    public final LinearLayout pingtuanLayout;
    @NonNull
    public final RelativeLayout rlGoodDetailJin;
    @NonNull
    public final ImageView shopImg;
    @NonNull
    public final TextView shopIn;
    @NonNull
    public final LinearLayout shopLayout;
    @NonNull
    public final RelativeLayout shopLayoutA;
    @NonNull
    public final ImageView shopListItemAdd;
    @NonNull
    public final TextView shopListItemNum;
    @NonNull
    public final ImageView shopListItemSub;
    @NonNull
    public final TextView shopName;
    @NonNull
    public final TextView tvAddShoppingCart;
    @NonNull
    public final TextView tvBuyNow;
    @NonNull
    public final TextView tvGoodsDesc;
    @NonNull
    public final TextView tvGoodsName;
    @NonNull
    public final TextView tvGoodsPrice;
    @NonNull
    public final TextView tvPackageSale;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvPurchaseLimit;
    @NonNull
    public final TextView tvSilverHorse;
    @NonNull
    public final WebView wbView;
    @NonNull
    public final TextView youhuiqTv;

    /**
     * Passing 0 to the superclass registers no observed local fields, which matches onFieldChange
     * returning false.
     */
    public ActivityBsGoodsDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array length is 40 because the highest slot in the id table is 39. Each cast below
        // throws ClassCastException if the view at that slot is of another type.
        final Object[] bindings = mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds);
        this.allTv = (TextView) bindings[17];
        this.aloneLayout = (LinearLayout) bindings[34];
        this.alonePrice = (TextView) bindings[35];
        this.assembleLayout = (LinearLayout) bindings[36];
        this.assemblePrice = (TextView) bindings[37];
        this.banner = (Banner) bindings[4];
        this.bannerLayout = (RelativeLayout) bindings[3];
        this.countTv = (TextView) bindings[16];
        this.customerServiceLayout = (LinearLayout) bindings[32];
        this.evtNumTv = (TextView) bindings[25];
        this.freeTv = (TextView) bindings[12];
        this.goodsEvaluate = (LinearLayout) bindings[24];
        this.imgArrowRight = (ImageView) bindings[18];
        this.lookShoppingCart = (LinearLayout) bindings[33];
        this.marquee = (UPMarqueeView) bindings[19];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag was needed only to locate this view during mapping; clearing it leaves the tag
        // free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.metitle = (MeTitle) bindings[2];
        this.packageStock = (TextView) bindings[11];
        this.pingtuanLayout = (LinearLayout) bindings[15];
        this.rlGoodDetailJin = (RelativeLayout) bindings[20];
        this.shopImg = (ImageView) bindings[27];
        this.shopIn = (TextView) bindings[29];
        this.shopLayout = (LinearLayout) bindings[31];
        this.shopLayoutA = (RelativeLayout) bindings[26];
        this.shopListItemAdd = (ImageView) bindings[23];
        this.shopListItemNum = (TextView) bindings[22];
        this.shopListItemSub = (ImageView) bindings[21];
        this.shopName = (TextView) bindings[28];
        this.tvAddShoppingCart = (TextView) bindings[38];
        this.tvBuyNow = (TextView) bindings[39];
        this.tvGoodsDesc = (TextView) bindings[10];
        this.tvGoodsName = (TextView) bindings[9];
        this.tvGoodsPrice = (TextView) bindings[5];
        this.tvPackageSale = (TextView) bindings[13];
        this.tvPrice = (TextView) bindings[6];
        this.tvPurchaseLimit = (TextView) bindings[8];
        this.tvSilverHorse = (TextView) bindings[7];
        this.wbView = (WebView) bindings[30];
        this.youhuiqTv = (TextView) bindings[14];
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Runs after every field is assigned, so the rebind it schedules never sees a field that
        // is still unset.
        invalidateAll();
    }

    /**
     * Writing the flag under the lock pairs with the locked reads in hasPendingBindings and
     * executeBindings. requestRebind then asks the superclass to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until executeBindings runs, because the flags start with all
     * bits set and invalidateAll sets bit 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No observable fields are registered, so a field change never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any id and keeps nothing, so no value passed here reaches a view.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Taking and clearing the flags in one locked step means an invalidateAll that comes after it
     * is kept for the next pass, not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityBsGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is true,
     * and returns the binding created for it.
     */
    @NonNull
    public static ActivityBsGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBsGoodsDetailsBinding)DataBindingUtil.<ActivityBsGoodsDetailsBinding>inflate(inflater, com.quatadex.app.R.layout.activity_bs_goods_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBsGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflating with no parent means the root's layout parameters are not resolved against any
     * container. The result then goes through bind, so the tag check still applies.
     */
    @NonNull
    public static ActivityBsGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quatadex.app.R.layout.activity_bs_goods_details, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBsGoodsDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsGoodsDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must name this layout with the _0 suffix. A root with no tag fails with
        // the message "view tag isn't correct on view:null".
        if (!"layout/activity_bs_goods_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBsGoodsDetailsBinding(bindingComponent, view);
    }
}
