/*
 * Gives typed access to the twenty id-tagged views of the activity_rush_order_buy layout under a
 * root LinearLayout. These include a title bar, a goods image and text views, a row of two
 * ImageViews around a count TextView, address layouts and text views, and the price text views.
 * The static inflate and bind overloads all end in the constructor, which maps the tagged views
 * into a 21-slot array and casts each slot to a public field. One dirty-flag word, read and
 * written under the instance lock, records whether a rebind is pending. Since no variables or
 * observed fields exist, callers set the text, images and listeners directly through these fields.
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
import com.quatadex.app.busvs.common.widget.MeTitle;

public class ActivityRushOrderBuyBinding extends ViewDataBinding {
    /**
     * No layouts are included, so every view is found directly in this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each of the twenty ids a slot from 1 to 20, in layout order; the root keeps slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.metitle, 1);
        sViewsWithIds.put(R.id.iv_goods_image, 2);
        sViewsWithIds.put(R.id.tv_goods_name, 3);
        sViewsWithIds.put(R.id.price, 4);
        sViewsWithIds.put(R.id.tv_goods_price, 5);
        sViewsWithIds.put(R.id.silver_price, 6);
        sViewsWithIds.put(R.id.tv_quantity, 7);
        sViewsWithIds.put(R.id.rl_good_detail_jin, 8);
        sViewsWithIds.put(R.id.shop_list_item_sub, 9);
        sViewsWithIds.put(R.id.shop_list_item_num, 10);
        sViewsWithIds.put(R.id.shop_list_item_add, 11);
        sViewsWithIds.put(R.id.select_address_layout, 12);
        sViewsWithIds.put(R.id.tv_select_address, 13);
        sViewsWithIds.put(R.id.address_layout, 14);
        sViewsWithIds.put(R.id.tv_name, 15);
        sViewsWithIds.put(R.id.tv_phone, 16);
        sViewsWithIds.put(R.id.tv_address, 17);
        sViewsWithIds.put(R.id.freight_price, 18);
        sViewsWithIds.put(R.id.shifu_price, 19);
        sViewsWithIds.put(R.id.buy_lj_tv, 20);
    }
    // views
    @NonNull
    public final LinearLayout addressLayout;
    @NonNull
    public final TextView buyLjTv;
    @NonNull
    public final TextView freightPrice;
    @NonNull
    public final ImageView ivGoodsImage;
    /**
     * The LinearLayout from slot 0; other layouts and views read their fields, but the root stays
     * private.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final MeTitle metitle;
    @NonNull
    public final TextView price;
    @NonNull
    public final RelativeLayout rlGoodDetailJin;
    @NonNull
    public final LinearLayout selectAddressLayout;
    @NonNull
    public final TextView shifuPrice;
    @NonNull
    public final ImageView shopListItemAdd;
    @NonNull
    public final TextView shopListItemNum;
    @NonNull
    public final ImageView shopListItemSub;
    @NonNull
    public final TextView silverPrice;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvGoodsName;
    @NonNull
    public final TextView tvGoodsPrice;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvQuantity;
    @NonNull
    public final TextView tvSelectAddress;

    /**
     * Begins with every bit set; only zero means nothing is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityRushOrderBuyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 21 slots are the root plus the twenty ids above; with fewer slots, an id mapped to
        // 20 would fall outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        // Fields are assigned in name order while slots follow the layout, so addressLayout reads
        // slot 14 and buyLjTv reads slot 20.
        this.addressLayout = (LinearLayout) bindings[14];
        this.buyLjTv = (TextView) bindings[20];
        this.freightPrice = (TextView) bindings[18];
        this.ivGoodsImage = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the layout tag on the root means a repeat bind() on this view fails its check.
        this.mboundView0.setTag(null);
        this.metitle = (MeTitle) bindings[1];
        this.price = (TextView) bindings[4];
        this.rlGoodDetailJin = (RelativeLayout) bindings[8];
        this.selectAddressLayout = (LinearLayout) bindings[12];
        this.shifuPrice = (TextView) bindings[19];
        // The three adjacent slots 9, 10 and 11 hold the ImageView, the TextView and the ImageView
        // of one row, in that order.
        this.shopListItemAdd = (ImageView) bindings[11];
        this.shopListItemNum = (TextView) bindings[10];
        this.shopListItemSub = (ImageView) bindings[9];
        this.silverPrice = (TextView) bindings[6];
        // tvAddress comes from slot 17, next to tvName in 15 and tvPhone in 16 inside the address
        // area.
        this.tvAddress = (TextView) bindings[17];
        this.tvGoodsName = (TextView) bindings[3];
        this.tvGoodsPrice = (TextView) bindings[5];
        this.tvName = (TextView) bindings[15];
        this.tvPhone = (TextView) bindings[16];
        this.tvQuantity = (TextView) bindings[7];
        this.tvSelectAddress = (TextView) bindings[13];
        setRootTag(root);
        // Sets the dirty flag to 1 and requests a rebind, so a new binding reports pending work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Always writes the single bit 1, whatever the flags held before.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero word, either all bits from the field's start value or the single bit from
            // invalidateAll, means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copy and reset happen together under the lock; with no bound expressions,
            // nothing else follows.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Reports success for any variable id while storing nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are tracked, so this always declines to rebind.
        return false;
    }



    @NonNull
    public static ActivityRushOrderBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRushOrderBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaches it to the given parent, and
        // returns this binding type.
        return (ActivityRushOrderBuyBinding)DataBindingUtil.<ActivityRushOrderBuyBinding>inflate(inflater, R.layout.activity_rush_order_buy, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRushOrderBuyBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component when the caller gives none.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRushOrderBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent, so layout parameters from a container are not
        // applied before bind() runs.
        return bind(inflater.inflate(R.layout.activity_rush_order_buy, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRushOrderBuyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRushOrderBuyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view that does not carry this layout's tag, including one already bound, raises a
        // RuntimeException that names its tag.
        if (!"layout/activity_rush_order_buy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRushOrderBuyBinding(bindingComponent, view);
    }
}
