/*
 * Turns an inflated activity_business_cash view tree into an object whose final fields point at
 * its views, so callers reach each view without lookups. Every inflate and bind entry point ends
 * in bind, which checks the root's layout tag and then runs the constructor. The constructor has
 * mapBindings walk the tree once, fill a slot array and cast each slot into its field. The only
 * mutable state is mDirtyFlags, guarded by the instance lock: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it. No variables or expressions are
 * declared, so a rebind changes no view.
 */
package com.quatadex.app.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatadex.app.R;

public class ActivityBusinessCashBinding extends android.databinding.ViewDataBinding {

    /**
     * No layouts come in through include tags, so mapBindings gets null here and resolves nothing
     * beyond this tree.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id from R.id to its slot in the array that mapBindings returns. The constructor
     * reads each field from the slot given here, so changing a slot number on only one side puts a
     * view in the wrong field or throws ClassCastException.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 0 and 1 are missing because the root and the inner LinearLayout are placed by
        // their binding tags rather than by id, so ids start at slot 2.
        sViewsWithIds.put(R.id.metitle, 2);
        sViewsWithIds.put(R.id.iv_money_image, 3);
        sViewsWithIds.put(R.id.tv_can_withdraw, 4);
        sViewsWithIds.put(R.id.tv_today_quota, 5);
        sViewsWithIds.put(R.id.tv_text, 6);
        sViewsWithIds.put(R.id.tv_golden_horse_total, 7);
        sViewsWithIds.put(R.id.tv_withdrawal_method, 8);
        sViewsWithIds.put(R.id.bank_relayout, 9);
        sViewsWithIds.put(R.id.cb_union_pay, 10);
        sViewsWithIds.put(R.id.iv_union_pay, 11);
        sViewsWithIds.put(R.id.jinma_relayout, 12);
        sViewsWithIds.put(R.id.jinma_union_pay, 13);
        sViewsWithIds.put(R.id.iv_jinma_union_pay, 14);
        sViewsWithIds.put(R.id.select_bank_layout, 15);
        sViewsWithIds.put(R.id.tv_select_bank, 16);
        sViewsWithIds.put(R.id.bank_info_layout, 17);
        sViewsWithIds.put(R.id.tv_name, 18);
        sViewsWithIds.put(R.id.tv_bank_name, 19);
        sViewsWithIds.put(R.id.tv_single_withdraw, 20);
        sViewsWithIds.put(R.id.et_money, 21);
        sViewsWithIds.put(R.id.tv_handling_fee, 22);
        sViewsWithIds.put(R.id.tv_withdraw_all, 23);
        sViewsWithIds.put(R.id.et_security_code, 24);
        sViewsWithIds.put(R.id.code_layout, 25);
        sViewsWithIds.put(R.id.et_code, 26);
        sViewsWithIds.put(R.id.tv_get_code, 27);
        sViewsWithIds.put(R.id.tv_change_pwd, 28);
        sViewsWithIds.put(R.id.btn_submit, 29);
        sViewsWithIds.put(R.id.tv_prompt, 30);
        sViewsWithIds.put(R.id.tv_withdrawal_description, 31);
    }

    // views
    @NonNull
    public final android.widget.RelativeLayout bankInfoLayout;
    @NonNull
    public final android.widget.RelativeLayout bankRelayout;
    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final android.widget.CheckBox cbUnionPay;
    @NonNull
    public final android.widget.LinearLayout codeLayout;
    @NonNull
    public final android.widget.EditText etCode;
    @NonNull
    public final android.widget.EditText etMoney;
    @NonNull
    public final android.widget.EditText etSecurityCode;
    @NonNull
    public final android.widget.ImageView ivJinmaUnionPay;
    @NonNull
    public final android.widget.ImageView ivMoneyImage;
    @NonNull
    public final android.widget.ImageView ivUnionPay;
    @NonNull
    public final android.widget.RelativeLayout jinmaRelayout;
    @NonNull
    public final android.widget.CheckBox jinmaUnionPay;
    @NonNull
    private final android.widget.LinearLayout boundView0;
    @NonNull
    public final com.quatadex.app.busvs.common.widget.MeTitle metitle;
    @NonNull
    public final android.widget.LinearLayout selectBankLayout;
    @NonNull
    public final android.widget.TextView tvBankName;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSelectBank;
    @NonNull
    private final android.widget.LinearLayout boundView1;
    @NonNull
    public final TextView tvCanWithdraw;
    @NonNull
    public final TextView tvChangePwd;
    @NonNull
    public final TextView tvGetCode;
    @NonNull
    public final TextView tvGoldenHorseTotal;
    @NonNull
    public final TextView tvHandlingFee;
    @NonNull
    public final TextView tvPrompt;
    @NonNull
    public final TextView tvSingleWithdraw;
    @NonNull
    public final TextView tvText;
    @NonNull
    public final TextView tvTodayQuota;
    @NonNull
    public final TextView tvWithdrawAll;
    @NonNull
    public final TextView tvWithdrawalDescription;
    @NonNull
    public final TextView tvWithdrawalMethod;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending even before the
     * constructor's invalidateAll resets it to 1.
     */
    private long mDirtyFlags = -1;

    /**
     * Runs once per view tree. Callers normally go through bind or inflate, which check the layout
     * tag before this is reached.
     */
    public ActivityBusinessCashBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        super(bindingComponent, root, 0);
        // 32 is one more than the highest slot, 31 for tv_withdrawal_description, so every index
        // read below is in range.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.bankInfoLayout = (android.widget.RelativeLayout) bindings[17];
        this.bankRelayout = (android.widget.RelativeLayout) bindings[9];
        this.btnSubmit = (android.widget.Button) bindings[29];
        this.cbUnionPay = (android.widget.CheckBox) bindings[10];
        this.codeLayout = (android.widget.LinearLayout) bindings[25];
        this.etCode = (android.widget.EditText) bindings[26];
        this.etMoney = (android.widget.EditText) bindings[21];
        this.etSecurityCode = (android.widget.EditText) bindings[24];
        this.ivJinmaUnionPay = (android.widget.ImageView) bindings[14];
        this.ivMoneyImage = (android.widget.ImageView) bindings[3];
        this.ivUnionPay = (android.widget.ImageView) bindings[11];
        this.jinmaRelayout = (android.widget.RelativeLayout) bindings[12];
        this.jinmaUnionPay = (android.widget.CheckBox) bindings[13];
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        // Once mapBindings has placed this view, its binding tag has no further use and is
        // cleared.
        this.boundView0.setTag(null);
        this.boundView1 = (android.widget.LinearLayout) bindings[1];
        this.boundView1.setTag(null);
        this.metitle = (com.quatadex.app.busvs.common.widget.MeTitle) bindings[2];
        this.selectBankLayout = (android.widget.LinearLayout) bindings[15];
        this.tvBankName = (android.widget.TextView) bindings[19];
        this.tvCanWithdraw = (android.widget.TextView) bindings[4];
        this.tvChangePwd = (android.widget.TextView) bindings[28];
        this.tvGetCode = (android.widget.TextView) bindings[27];
        this.tvGoldenHorseTotal = (android.widget.TextView) bindings[7];
        this.tvHandlingFee = (android.widget.TextView) bindings[22];
        this.tvName = (android.widget.TextView) bindings[18];
        this.tvPrompt = (android.widget.TextView) bindings[30];
        this.tvSelectBank = (android.widget.TextView) bindings[16];
        this.tvSingleWithdraw = (android.widget.TextView) bindings[20];
        this.tvText = (android.widget.TextView) bindings[6];
        this.tvTodayQuota = (android.widget.TextView) bindings[5];
        this.tvWithdrawAll = (android.widget.TextView) bindings[23];
        this.tvWithdrawalDescription = (android.widget.TextView) bindings[31];
        this.tvWithdrawalMethod = (android.widget.TextView) bindings[8];
        // Attaches this binding to the root view, so library lookups on that view can return this
        // binding instead of building a new one.
        setRootTag(root);
        // Must come last: it marks everything dirty and schedules executeBindings, which here only
        // clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from racing the read-and-clear in executeBindings on another
        // thread.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later pass instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBusinessCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBusinessCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding. With attachToRoot false,
        // root only supplies layout parameters and the new tree is not added to it.
        return android.databinding.DataBindingUtil.<ActivityBusinessCashBinding>inflate(inflater, R.layout.activity_business_cash, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBusinessCashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBusinessCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout parameters from a container, and
        // then relies on bind's tag check.
        return bind(inflater.inflate(R.layout.activity_business_cash, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBusinessCashBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBusinessCashBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The literal is the receiver, so a null tag also fails. A view inflated from another
        // layout carries a different tag, such as layout/activity_business_school_0, and is
        // rejected before any cast.
        if (!"layout/activity_business_cash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBusinessCashBinding(bindingComponent, view);
    }
}
