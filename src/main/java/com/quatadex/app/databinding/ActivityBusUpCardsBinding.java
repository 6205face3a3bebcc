/*
 * Gives typed access to the views of the activity_bus_up_cards form. The form holds a MeTitle
 * header and a radio group with personal and enterprise buttons. It also has fields for the actual
 * name, bank account, branch name, ID card number, bank card number, phone number and a code, plus
 * a get-code text, an account money field and a save button. Each inflate and bind factory ends in
 * the constructor, which maps all 21 views once into final fields. A single locked dirty flag
 * tracks pending rebinds, and executeBindings only clears it.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.widget.MeTitle;

public class ActivityBusUpCardsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Twenty-one ids take slots 1 to 21 after the root at slot 0, so mapBindings below is asked
     * for 22. A new id here needs its slot and that count kept in step.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.account_money_view, 1);
        sViewsWithIds.put(R.id.metitle, 2);
        sViewsWithIds.put(R.id.radiogrorup, 3);
        sViewsWithIds.put(R.id.personal_btn, 4);
        sViewsWithIds.put(R.id.enterprise_btn, 5);
        sViewsWithIds.put(R.id.et_actual_name, 6);
        sViewsWithIds.put(R.id.bank_account_layout, 7);
        sViewsWithIds.put(R.id.tv_bank_account_hint, 8);
        sViewsWithIds.put(R.id.tv_bank_account, 9);
        sViewsWithIds.put(R.id.et_branch_name, 10);
        sViewsWithIds.put(R.id.idcar_layout, 11);
        sViewsWithIds.put(R.id.id_card_no, 12);
        sViewsWithIds.put(R.id.account_layout, 13);
        sViewsWithIds.put(R.id.et_bank_card_no, 14);
        sViewsWithIds.put(R.id.et_phone_no, 15);
        sViewsWithIds.put(R.id.yanzhenam_txt, 16);
        sViewsWithIds.put(R.id.et_yanz_code, 17);
        sViewsWithIds.put(R.id.get_code_tv, 18);
        sViewsWithIds.put(R.id.account_money_layout, 19);
        sViewsWithIds.put(R.id.et_account_money, 20);
        sViewsWithIds.put(R.id.btn_save, 21);
    }

    @NonNull
    public final LinearLayout accountLayout;
    @NonNull
    public final LinearLayout accountMoneyLayout;
    /**
     * Marked nullable, unlike every other view here, so callers should check it for null before
     * use. If no view with this id is in the inflated tree, mapBindings leaves slot 1 unset.
     */
    @Nullable
    public final View accountMoneyView;
    @NonNull
    public final RelativeLayout bankAccountLayout;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final RadioButton enterpriseBtn;
    @NonNull
    public final EditText etAccountMoney;
    @NonNull
    public final EditText etActualName;
    @NonNull
    public final EditText etBankCardNo;
    @NonNull
    public final EditText etBranchName;
    @NonNull
    public final EditText etPhoneNo;
    @NonNull
    public final EditText etYanzCode;
    @NonNull
    public final TextView getCodeTv;
    @NonNull
    public final EditText idCardNo;
    @NonNull
    public final LinearLayout idcarLayout;
    /**
     * The root LinearLayout, private because callers reach it through getRoot.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final MeTitle metitle;
    @NonNull
    public final RadioButton personalBtn;
    @NonNull
    public final RadioGroup radiogrorup;
    @NonNull
    public final TextView tvBankAccount;
    @NonNull
    public final TextView tvBankAccountHint;
    @NonNull
    public final TextView yanzhenamTxt;

    /**
     * Starts as -1 so any check before the constructor's invalidateAll sees pending work.
     * Afterwards it holds only 0x1 or 0.
     */
    private long mDirtyFlags = -1;

    public ActivityBusUpCardsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One pass over the view tree fills the 22-slot array. Each field below reads its own
        // slot, matching the static map; for example, etAccountMoney reads slot 20 and btnSave
        // reads slot 21.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.accountLayout = (android.widget.LinearLayout) bindings[13];
        this.accountMoneyLayout = (android.widget.LinearLayout) bindings[19];
        // Cast without a null check, so a missing view simply leaves accountMoneyView null.
        this.accountMoneyView = (android.view.View) bindings[1];
        this.bankAccountLayout = (android.widget.RelativeLayout) bindings[7];
        this.btnSave = (android.widget.Button) bindings[21];
        this.enterpriseBtn = (android.widget.RadioButton) bindings[5];
        this.etAccountMoney = (android.widget.EditText) bindings[20];
        this.etActualName = (android.widget.EditText) bindings[6];
        this.etBankCardNo = (android.widget.EditText) bindings[14];
        this.etBranchName = (android.widget.EditText) bindings[10];
        this.etPhoneNo = (android.widget.EditText) bindings[15];
        this.etYanzCode = (android.widget.EditText) bindings[17];
        this.getCodeTv = (android.widget.TextView) bindings[18];
        this.idCardNo = (android.widget.EditText) bindings[12];
        this.idcarLayout = (android.widget.LinearLayout) bindings[11];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared once it is mapped, so a second bind on this view fails
        // the tag check.
        this.mboundView0.setTag(null);
        this.metitle = (com.quatadex.app.busvs.common.widget.MeTitle) bindings[2];
        this.personalBtn = (android.widget.RadioButton) bindings[4];
        this.radiogrorup = (android.widget.RadioGroup) bindings[3];
        this.tvBankAccount = (android.widget.TextView) bindings[9];
        this.tvBankAccountHint = (android.widget.TextView) bindings[8];
        this.yanzhenamTxt = (android.widget.TextView) bindings[16];
        // setRootTag stores the binding on the root view for later lookup through DataBindingUtil.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The lock makes this write visible to hasPendingBindings and executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while the flag is set, that is, from invalidateAll until the next
            // executeBindings clears it.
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
        // Nothing observable is tracked, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clears the flag and writes to no view, because no variable or expression is bound in
            // this layout.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityBusUpCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which DataBindingUtil returns as null when none is
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBusUpCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBusUpCardsBinding)DataBindingUtil.<ActivityBusUpCardsBinding>inflate(inflater, R.layout.activity_bus_up_cards, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBusUpCardsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBusUpCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked through bind like any existing
        // view.
        return bind(inflater.inflate(R.layout.activity_bus_up_cards, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBusUpCardsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBusUpCardsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the actual tag when it is not this layout's root tag,
        // including a null tag on a root already bound.
        if (!"layout/activity_bus_up_cards_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBusUpCardsBinding(bindingComponent, view);
    }
}
