/*
 * Gives typed access to a second payment selection screen with the same view set and slot order as
 * ActivityOrderPayCashierBinding. It inflates from activity_order_pay_welfare and checks that
 * layout's own root tag. Flow is the same: inflate builds the tree, bind checks the tag and the
 * constructor fills each final field once from mapBindings. The three rebind methods share
 * mDirtyFlags under this object's lock, and nothing ties the four row check boxes together, so
 * their selection is kept by the code using these fields.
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

public class ActivityOrderPayWelfareBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for the ids. For example, R.id.tongbao_pay_ali_pay maps to 15, so the CheckBox
     * with that id becomes tongbaoPayAliPay. The ImageView with the id ending in 1 lands at 14.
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
     * All bits set, so the binding counts as pending before invalidateAll narrows the value to
     * 0x1L.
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

    public ActivityOrderPayWelfareBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 17 = root slot 0 plus sixteen ids. The casts below assume each id names a view of
        // exactly that class in the layout, or the constructor throws.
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
        // Clears the root's layout tag after mapping. The static bind accepts a given view only
        // once.
        this.mboundView0.setTag(null);
        this.metitle = (MeTitle) bindings[1];
        this.tongbaoPayAliPay = (CheckBox) bindings[15];
        this.tongbaoPayAliPay1 = (ImageView) bindings[14];
        this.tongbaoPayLayout = (RelativeLayout) bindings[13];
        this.totalPrice = (TextView) bindings[2];
        this.wechatPayLayout = (RelativeLayout) bindings[7];
        // Records this binding on the root view for later lookup through DataBindingUtil.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the one flag under the lock and hands the rebind to requestRebind, which runs
     * executeBindings later instead of immediately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings zeroes the flags. Any invalidateAll call after that makes it true
     * again.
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
     * With no layout variables, the argument is ignored and any id is reported as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observables are registered, so this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Swaps the flags to zero under the lock. Because no expressions are tracked, the views keep
     * whatever values callers set on them directly.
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
    public static ActivityOrderPayWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, null unless one has been set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderPayWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root only when attachToRoot is true,
        // and builds this binding for the new tree.
        return (ActivityOrderPayWelfareBinding)DataBindingUtil.<ActivityOrderPayWelfareBinding>inflate(inflater, com.quatadex.app.R.layout.activity_order_pay_welfare, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrderPayWelfareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderPayWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached and without a parent, so the caller adds the root view to a container
        // itself. bind still checks the tag.
        return bind(inflater.inflate(com.quatadex.app.R.layout.activity_order_pay_welfare, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOrderPayWelfareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderPayWelfareBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not rooted in activity_order_pay_welfare, including a cashier-layout
        // root with the same views. It also rejects a root already bound once, since its tag was
        // cleared.
        if (!"layout/activity_order_pay_welfare_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderPayWelfareBinding(bindingComponent, view);
    }
}
