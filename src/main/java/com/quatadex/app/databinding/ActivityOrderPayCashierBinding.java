/*
 * Gives typed access to a payment selection screen: a title bar, a total price text, an image, a
 * confirm button and four selectable rows. Each row is held as a RelativeLayout, an ImageView and
 * a CheckBox. inflate builds the tree and passes it to bind. bind checks the root tag and then
 * runs the constructor, which fills every final view field from one mapBindings pass. The binding
 * keeps no link between the four check boxes, so whoever holds these fields must keep the
 * selection consistent.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.widget.MeTitle;

public class ActivityOrderPayCashierBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The number given to each id is its slot in the bindings array. For example, R.id.cb_ali_pay
     * is put at 12, so the CheckBox found with that id comes back as bindings[12] and becomes
     * cbAliPay.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.metitle, 1);
        sViewsWithIds.put(R.id.total_price, 2);
        sViewsWithIds.put(R.id.img_1, 3);
        sViewsWithIds.put(R.id.jinma_pay_layout, 4);
        sViewsWithIds.put(R.id.jinma_wechat_pay, 5);
        sViewsWithIds.put(R.id.jinma_pay_cek, 6);
        sViewsWithIds.put(R.id.wechat_pay_layout, 7);
        sViewsWithIds.put(R.id.iv_wechat_pay, 8);
        sViewsWithIds.put(R.id.cb_wechat_pay, 9);
        sViewsWithIds.put(R.id.ali_pay_layout, 10);
        sViewsWithIds.put(R.id.iv_ali_pay, 11);
        sViewsWithIds.put(R.id.cb_ali_pay, 12);
        sViewsWithIds.put(R.id.tongbao_pay_layout, 13);
        sViewsWithIds.put(R.id.tongbao_pay_ali_pay1, 14);
        sViewsWithIds.put(R.id.tongbao_pay_ali_pay, 15);
        sViewsWithIds.put(R.id.btn_confirm_recharge, 16);
    }
    /**
     * Every bit is set at first, so hasPendingBindings is true even before the constructor's
     * invalidateAll sets the single flag 0x1L.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout aliPayLayout;
    @NonNull
    public final Button btnConfirmRecharge;
    @NonNull
    public final CheckBox cbAliPay;
    @NonNull
    public final CheckBox cbWechatPay;
    @NonNull
    public final ImageView img1;
    @NonNull
    public final ImageView ivAliPay;
    @NonNull
    public final ImageView ivWechatPay;
    @NonNull
    public final CheckBox jinmaPayCek;
    @NonNull
    public final RelativeLayout jinmaPayLayout;
    @NonNull
    public final ImageView jinmaWechatPay;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final MeTitle metitle;
    @NonNull
    public final CheckBox tongbaoPayAliPay;
    @NonNull
    public final ImageView tongbaoPayAliPay1;
    @NonNull
    public final RelativeLayout tongbaoPayLayout;
    @NonNull
    public final TextView totalPrice;
    @NonNull
    public final RelativeLayout wechatPayLayout;

    public ActivityOrderPayCashierBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 17 slots: the root at 0 plus the sixteen ids above. A missing id leaves its slot null,
        // and a view of another class fails the cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.aliPayLayout = (RelativeLayout) bindings[10];
        this.btnConfirmRecharge = (Button) bindings[16];
        this.cbAliPay = (CheckBox) bindings[12];
        this.cbWechatPay = (CheckBox) bindings[9];
        this.img1 = (ImageView) bindings[3];
        this.ivAliPay = (ImageView) bindings[11];
        this.ivWechatPay = (ImageView) bindings[8];
        this.jinmaPayCek = (CheckBox) bindings[6];
        this.jinmaPayLayout = (RelativeLayout) bindings[4];
        this.jinmaWechatPay = (ImageView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag from the root after the lookup. A second call to the static bind
        // with this view would then throw.
        this.mboundView0.setTag(null);
        this.metitle = (MeTitle) bindings[1];
        this.tongbaoPayAliPay = (CheckBox) bindings[15];
        this.tongbaoPayAliPay1 = (ImageView) bindings[14];
        this.tongbaoPayLayout = (RelativeLayout) bindings[13];
        this.totalPrice = (TextView) bindings[2];
        this.wechatPayLayout = (RelativeLayout) bindings[7];
        // Stores this binding on the root so DataBindingUtil can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Writes the flag under the same lock that executeBindings and hasPendingBindings use, then
     * asks for a deferred rebind through requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the lock. The result turns false only after executeBindings has zeroed
     * them.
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
     * No variables exist in this layout, so the value is dropped and any id is reported as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing observable is bound, so field changes never mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and resets the flags atomically. No expressions are tracked, so no view is touched,
     * and clearing the flags is the whole effect.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static ActivityOrderPayCashierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, which is null unless one has been set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderPayCashierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, adds it to root only when attachToRoot is true, and
        // returns the binding created for the new tree.
        return (ActivityOrderPayCashierBinding)DataBindingUtil.<ActivityOrderPayCashierBinding>inflate(inflater, com.quatadex.app.R.layout.activity_order_pay_cashier, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrderPayCashierBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderPayCashierBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and with attach off, so the caller must add the root view
        // itself, and then routes through bind for the tag check.
        return bind(inflater.inflate(com.quatadex.app.R.layout.activity_order_pay_cashier, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOrderPayCashierBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderPayCashierBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_order_pay_cashier carries this tag. A view from another
        // layout, or one whose tag an earlier bind cleared, throws a RuntimeException naming the
        // tag it found.
        if (!"layout/activity_order_pay_cashier_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderPayCashierBinding(bindingComponent, view);
    }
}
