/*
 * Holds typed references to the ten tagged views of the scan result layout: an image, a name, two
 * EditTexts, four CheckBoxes, a button and the title bar. The static table gives each view id a
 * slot, the constructor casts the slots mapBindings fills into the public fields and then moves
 * the binding onto the root's tag. The layout has no variables or observed fields, so the dirty
 * flag only records whether a rebind was requested and executeBindings clears it without touching
 * a view. Nothing here ties the four CheckBoxes together; any choice between them is left to the
 * caller.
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
import android.widget.TextView;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.widget.MeTitle;

/**
 * Binding for R.layout.activity_scan_result: typed references to the views that the code reads;
 * the layout declares no variables.
 */
public class ActivityScanResultBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView bsImg;
    @NonNull
    public final TextView bsName;
    @NonNull
    public final Button btnConfirmRecharge;
    @NonNull
    public final CheckBox cbAliPay;
    @NonNull
    public final CheckBox cbWechatPay;
    @NonNull
    public final CheckBox jinmaPayCek;
    @NonNull
    public final MeTitle metitle;
    @NonNull
    public final EditText moneyEdt;
    @NonNull
    public final EditText payRemarkEdt;
    @NonNull
    public final CheckBox tongbaoPayAliPay;
    @NonNull
    private final ViewGroup mboundView0;
    /**
     * Guarded by synchronized(this) wherever it is read or written; nonzero means a rebind is
     * pending.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slot 0 is the root; the tagged views take slots 1 to 10.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indexes the constructor casts: cb_ali_pay maps to 9,
        // and slot 9 becomes cbAliPay.
        sViewsWithIds.put(R.id.metitle, 1);
        sViewsWithIds.put(R.id.bs_img, 2);
        sViewsWithIds.put(R.id.bs_name, 3);
        sViewsWithIds.put(R.id.money_edt, 4);
        sViewsWithIds.put(R.id.pay_remark_edt, 5);
        sViewsWithIds.put(R.id.jinma_pay_cek, 6);
        sViewsWithIds.put(R.id.tongbao_pay_ali_pay, 7);
        sViewsWithIds.put(R.id.cb_wechat_pay, 8);
        sViewsWithIds.put(R.id.cb_ali_pay, 9);
        sViewsWithIds.put(R.id.btn_confirm_recharge, 10);
    }

    public ActivityScanResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 11 slots: the root in slot 0 plus the ten ids above in slots 1 to 10.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.bsImg = (ImageView) bindings[2];
        this.bsName = (TextView) bindings[3];
        // Each cast takes the type from the field; if the layout's view with that id were of
        // another class, the cast would throw ClassCastException here, during construction.
        this.btnConfirmRecharge = (Button) bindings[10];
        this.cbAliPay = (CheckBox) bindings[9];
        this.cbWechatPay = (CheckBox) bindings[8];
        this.jinmaPayCek = (CheckBox) bindings[6];
        this.metitle = (MeTitle) bindings[1];
        this.moneyEdt = (EditText) bindings[4];
        this.payRemarkEdt = (EditText) bindings[5];
        this.tongbaoPayAliPay = (CheckBox) bindings[7];
        this.mboundView0 = (ViewGroup) bindings[0];
        // Clears the layout tag only after mapBindings has used it, then stores this binding on
        // the root through setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right away, so hasPendingBindings reports true from the end of
        // construction until the first executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No variables exist for this layout, so the value is discarded; the call still answers true
     * whatever the id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * The super constructor was given 0 observable fields, so there is no field change to react to
     * and false is returned.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes the flag under the lock; with no variables there is nothing to push into
     * the views.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent and attachToRoot true, the inflated view is added to that parent; the
        // result is cast to this class.
        return (ActivityScanResultBinding) DataBindingUtil.inflate(inflater, R.layout.activity_scan_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parentless inflation, then bind verifies the tag, so a layout without the expected tag
        // fails here rather than later.
        return bind(inflater.inflate(R.layout.activity_scan_result, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityScanResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScanResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only an exact match with the layout tag string passes; any other tag, null included,
        // ends in the RuntimeException below carrying the found tag.
        if ("layout/activity_scan_result_0".equals(view.getTag())) {
            return new ActivityScanResultBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
