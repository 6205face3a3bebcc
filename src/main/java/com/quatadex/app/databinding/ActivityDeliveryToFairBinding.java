/*
 * Provides typed references to twelve views of R.layout.activity_delivery_to_fair. These are a
 * title bar, an item summary with image, name, price and quantity, a sub/count/add stepper, an
 * editable price field, an extra row containing a checkbox, and a send button. The constructor
 * fills these fields from the 13-slot array that mapBindings builds using the static id table.
 * Because the layout declares no variables, the binding only tracks a dirty flag, which
 * executeBindings clears without touching any view. Callers go through the static inflate and bind
 * methods, and bind verifies the root tag first.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.widget.MeTitle;

/**
 * Binding for R.layout.activity_delivery_to_fair: typed references to the views that the code reads;
 * the layout declares no variables.
 */
public class ActivityDeliveryToFairBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout ageLayout;
    @NonNull
    public final Button btnSendGoods;
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final ImageView ivGoodsImage;
    @NonNull
    public final MeTitle metitle;
    @NonNull
    public final EditText priceTv;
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
    public final TextView tvQuantity;
    @NonNull
    private final ViewGroup mboundView0;
    /**
     * Guarded by the instance lock. The constructor sets -1, invalidateAll sets 1 and
     * executeBindings sets 0, and nonzero means a rebind is pending.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slot 0 is the root; the tagged views take slots 1 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.metitle, 1);
        sViewsWithIds.put(R.id.iv_goods_image, 2);
        sViewsWithIds.put(R.id.tv_goods_name, 3);
        sViewsWithIds.put(R.id.tv_goods_price, 4);
        sViewsWithIds.put(R.id.tv_quantity, 5);
        // The stepper occupies slots 6 to 8 in on-screen roles: shop_list_item_sub is an
        // ImageView, shop_list_item_num a TextView and shop_list_item_add an ImageView. The code
        // that drives the count must use these fields.
        sViewsWithIds.put(R.id.shop_list_item_sub, 6);
        sViewsWithIds.put(R.id.shop_list_item_num, 7);
        sViewsWithIds.put(R.id.shop_list_item_add, 8);
        // price_tv is cast to EditText in the constructor, so despite its id it is an editable
        // field and not a plain label.
        sViewsWithIds.put(R.id.price_tv, 9);
        sViewsWithIds.put(R.id.age_layout, 10);
        sViewsWithIds.put(R.id.checkbox, 11);
        sViewsWithIds.put(R.id.btn_send_goods, 12);
    }

    /**
     * super is told there are 0 observable fields, which is why onFieldChange always returns
     * false.
     */
    public ActivityDeliveryToFairBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 13 is the root slot plus twelve tagged views. For example, btn_send_goods maps to 12, so
        // bindings[12] becomes btnSendGoods.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ageLayout = (LinearLayout) bindings[10];
        // Every cast assumes the layout keeps this widget type for its id. A change to the layout
        // without updating the cast throws ClassCastException here.
        this.btnSendGoods = (Button) bindings[12];
        this.checkbox = (CheckBox) bindings[11];
        this.ivGoodsImage = (ImageView) bindings[2];
        this.metitle = (MeTitle) bindings[1];
        this.priceTv = (EditText) bindings[9];
        this.shopListItemAdd = (ImageView) bindings[8];
        this.shopListItemNum = (TextView) bindings[7];
        this.shopListItemSub = (ImageView) bindings[6];
        this.tvGoodsName = (TextView) bindings[3];
        this.tvGoodsPrice = (TextView) bindings[4];
        this.tvQuantity = (TextView) bindings[5];
        this.mboundView0 = (ViewGroup) bindings[0];
        // The layout marker tag on the root is cleared after mapping. setRootTag then attaches
        // this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and asks for the first rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Stays true from construction or invalidateAll until executeBindings zeroes the flags.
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
     * With no variables in this layout, the value is discarded for every id and true is returned.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags under the lock. The views are left as the layout and the calling code
     * set them.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityDeliveryToFairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeliveryToFairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDeliveryToFairBinding) DataBindingUtil.inflate(inflater, R.layout.activity_delivery_to_fair, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDeliveryToFairBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeliveryToFairBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, so the root's layout_ attributes
        // get no parent LayoutParams. bind then checks the tag.
        return bind(inflater.inflate(R.layout.activity_delivery_to_fair, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityDeliveryToFairBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeliveryToFairBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without the tag "layout/activity_delivery_to_fair_0", including one with no tag,
        // makes this throw a RuntimeException naming the tag.
        if ("layout/activity_delivery_to_fair_0".equals(view.getTag())) {
            return new ActivityDeliveryToFairBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
