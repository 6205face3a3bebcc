/*
 * Binds the views of the line goods-details screen to typed public fields, so callers do not need
 * repeated findViewById calls. The static id table gives each view a slot, mapBindings fills an
 * array by slot in one tree walk, and the constructor casts each slot to its field. The static
 * inflate and bind methods are the entry points, and bind checks the root tag before constructing.
 * Nothing is bound from variables; the single mDirtyFlags word, guarded by the instance lock,
 * records whether a binding pass is still pending.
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
import com.youth.banner.Banner;

public class ActivityBsLineGoodsDetailsBinding extends ViewDataBinding {
    /**
     * No included layouts are bound here, so mapBindings gets a null include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 0 and 1 are absent because the root LinearLayout and a second LinearLayout have no
        // id here and are located by tag. The ids take slots 2 through 30, with goods_xx_ioc at 5,
        // for example.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.metitle, 2);
        sViewsWithIds.put(R.id.banner_layout, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.goods_xx_ioc, 5);
        sViewsWithIds.put(R.id.tv_goods_price, 6);
        sViewsWithIds.put(R.id.tv_price, 7);
        sViewsWithIds.put(R.id.tv_silver_horse, 8);
        sViewsWithIds.put(R.id.tv_purchase_limit, 9);
        sViewsWithIds.put(R.id.tv_goods_name, 10);
        sViewsWithIds.put(R.id.tv_goods_desc, 11);
        sViewsWithIds.put(R.id.package_stock, 12);
        sViewsWithIds.put(R.id.free_tv, 13);
        sViewsWithIds.put(R.id.tv_package_sale, 14);
        sViewsWithIds.put(R.id.rl_good_detail_jin, 15);
        sViewsWithIds.put(R.id.shop_list_item_sub, 16);
        sViewsWithIds.put(R.id.shop_list_item_num, 17);
        sViewsWithIds.put(R.id.shop_list_item_add, 18);
        sViewsWithIds.put(R.id.goods_evaluate, 19);
        sViewsWithIds.put(R.id.evt_num_tv, 20);
        sViewsWithIds.put(R.id.shop_layout_a, 21);
        sViewsWithIds.put(R.id.shop_img, 22);
        sViewsWithIds.put(R.id.shop_name, 23);
        sViewsWithIds.put(R.id.shop_in, 24);
        sViewsWithIds.put(R.id.wb_view, 25);
        sViewsWithIds.put(R.id.shop_layout, 26);
        sViewsWithIds.put(R.id.customer_service_layout, 27);
        sViewsWithIds.put(R.id.look_shopping_cart, 28);
        sViewsWithIds.put(R.id.tv_add_shopping_cart, 29);
        sViewsWithIds.put(R.id.tv_buy_now, 30);
    }

    // views
    @NonNull
    public final Banner banner;
    @NonNull
    public final RelativeLayout bannerLayout;
    @NonNull
    public final LinearLayout customerServiceLayout;
    @NonNull
    public final TextView evtNumTv;
    @NonNull
    public final TextView freeTv;
    @NonNull
    public final LinearLayout goodsEvaluate;
    @NonNull
    public final ImageView goodsXxIoc;
    @NonNull
    public final LinearLayout lookShoppingCart;
    /**
     * The root of the layout, private because callers already hold the root view.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * A LinearLayout without an id, found only through its tag at slot 1.
     */
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    public final MeTitle metitle;
    @NonNull
    public final TextView packageStock;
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

    /**
     * The 0 passed up means no observable local fields, consistent with onFieldChange always
     * answering false.
     */
    public ActivityBsLineGoodsDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 31 is one more than the highest slot, 30 for tv_buy_now. A view of the wrong
        // type at any slot makes its cast below throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.banner = (Banner) bindings[4];
        this.bannerLayout = (RelativeLayout) bindings[3];
        this.customerServiceLayout = (LinearLayout) bindings[27];
        this.evtNumTv = (TextView) bindings[20];
        this.freeTv = (TextView) bindings[13];
        this.goodsEvaluate = (LinearLayout) bindings[19];
        this.goodsXxIoc = (ImageView) bindings[5];
        this.lookShoppingCart = (LinearLayout) bindings[28];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag served only to find this view while mapping, so it is cleared afterwards.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.metitle = (MeTitle) bindings[2];
        this.packageStock = (TextView) bindings[12];
        this.rlGoodDetailJin = (RelativeLayout) bindings[15];
        this.shopImg = (ImageView) bindings[22];
        this.shopIn = (TextView) bindings[24];
        this.shopLayout = (LinearLayout) bindings[26];
        this.shopLayoutA = (RelativeLayout) bindings[21];
        this.shopListItemAdd = (ImageView) bindings[18];
        this.shopListItemNum = (TextView) bindings[17];
        this.shopListItemSub = (ImageView) bindings[16];
        this.shopName = (TextView) bindings[23];
        this.tvAddShoppingCart = (TextView) bindings[29];
        this.tvBuyNow = (TextView) bindings[30];
        this.tvGoodsDesc = (TextView) bindings[11];
        this.tvGoodsName = (TextView) bindings[10];
        this.tvGoodsPrice = (TextView) bindings[6];
        this.tvPackageSale = (TextView) bindings[14];
        this.tvPrice = (TextView) bindings[7];
        this.tvPurchaseLimit = (TextView) bindings[9];
        this.tvSilverHorse = (TextView) bindings[8];
        this.wbView = (WebView) bindings[25];
        // Attaches this binding to the root so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Called last so the scheduled rebind runs only once every view field is assigned.
        invalidateAll();
    }

    /**
     * Sets bit 0 under the lock and then requests a rebind, which leads to executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings clears the flags; the initial all-ones value counts as pending.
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
     * With no observed fields, no property change reaches this binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts any variable id and stores nothing, so no value passed here alters the views.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Reading and clearing in one locked step means an invalidateAll that comes after it stays
     * pending for the next pass.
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
    public static ActivityBsLineGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to DataBindingUtil, which inflates into root when attachToRoot is true and returns
     * this binding type.
     */
    @NonNull
    public static ActivityBsLineGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBsLineGoodsDetailsBinding)DataBindingUtil.<ActivityBsLineGoodsDetailsBinding>inflate(inflater, com.quatadex.app.R.layout.activity_bs_line_goods_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBsLineGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent or attach, then passes the view through bind so the tag check is
     * applied.
     */
    @NonNull
    public static ActivityBsLineGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quatadex.app.R.layout.activity_bs_line_goods_details, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBsLineGoodsDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsLineGoodsDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout name plus _0 is accepted. Any other tag, null
        // included, is shown in the exception message.
        if (!"layout/activity_bs_line_goods_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBsLineGoodsDetailsBinding(bindingComponent, view);
    }
}
