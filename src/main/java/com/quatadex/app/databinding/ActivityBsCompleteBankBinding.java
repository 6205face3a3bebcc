/*
 * Gives typed access to the views of the activity_bs_complete_bank layout: a MeTitle bar, name and
 * phone inputs, a long run of rows each wrapping an EditText or TextView in a LinearLayout, and a
 * save Button. The static table gives every view a slot. The constructor fills those slots once
 * through mapBindings and casts each slot into a final field, so callers can read and fill the
 * form without looking up views. Instances come from the static inflate and bind methods, and bind
 * requires the root to carry this layout's tag. With no bound variables, the dirty-flag methods
 * only mark and clear a pending rebind.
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
import android.widget.TextView;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.widget.MeTitle;

public class ActivityBsCompleteBankBinding extends ViewDataBinding {
    /**
     * Null, so no child is treated as an included layout with its own binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the mapBindings array; slot 0 is reserved for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText address;
    /**
     * Each *Layout field is the LinearLayout listed in the table one slot before the field it
     * wraps, e.g. addressLayout at 22 and address at 23.
     */
    @NonNull
    public final LinearLayout addressLayout;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final TextView businesslicencecopy;
    @NonNull
    public final LinearLayout businesslicencecopyLayout;
    @NonNull
    public final EditText businesslicenceno;
    @NonNull
    public final LinearLayout businesslicencenoLayout;
    @NonNull
    public final TextView businesslicencetype;
    @NonNull
    public final LinearLayout businesslicencetypeLayout;
    @NonNull
    public final TextView businesslicencevalidity;
    @NonNull
    public final LinearLayout businesslicencevalidityLayout;
    @NonNull
    public final EditText etActualName;
    @NonNull
    public final EditText etPhoneNo;
    @NonNull
    public final TextView idCardIdvalidity;
    @NonNull
    public final TextView idCardIsNot;
    @NonNull
    public final EditText idCardNo;
    @NonNull
    public final LinearLayout idcarIdvalidityLayout;
    @NonNull
    public final LinearLayout idcarIsNotLayout;
    @NonNull
    public final LinearLayout idcarLayout;
    @NonNull
    public final TextView industry;
    @NonNull
    public final LinearLayout industryLayout;
    @NonNull
    public final LinearLayout legalPersonIdphotocLayout;
    @NonNull
    public final TextView legalpersonidphotoa;
    @NonNull
    public final LinearLayout legalpersonidphotoaLayout;
    @NonNull
    public final TextView legalpersonidphotob;
    @NonNull
    public final LinearLayout legalpersonidphotobLayout;
    @NonNull
    public final TextView legalpersonidphotoc;
    @NonNull
    public final TextView licenceforopeningaccounts;
    @NonNull
    public final LinearLayout licenceforopeningaccountsLayout;
    @NonNull
    public final TextView longtimeorno;
    @NonNull
    public final LinearLayout longtimeornoLayout;
    /**
     * The root LinearLayout from slot 0, kept private and used only to clear its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Read and written only under synchronized(this); nonzero means a rebind is pending.
     */
    private long mDirtyFlags;
    @NonNull
    public final EditText merchantname;
    @NonNull
    public final LinearLayout merchantnameLayout;
    @NonNull
    public final EditText merchantnamesimple;
    @NonNull
    public final LinearLayout merchantnamesimpleLayout;
    @NonNull
    public final EditText merchantphone;
    @NonNull
    public final LinearLayout merchantphoneLayout;
    /**
     * The title bar in slot 1, mapped before the two inputs in slots 2 and 3.
     */
    @NonNull
    public final MeTitle metitle;
    @NonNull
    public final TextView organizationcodecopy;
    @NonNull
    public final LinearLayout organizationcodecopyLayout;
    @NonNull
    public final TextView taxregistrationcopy;
    @NonNull
    public final LinearLayout taxregistrationcopyLayout;

    static {
        sIncludes = null;
        // From slot 4 through 41 the ids come in pairs: a row layout on an even slot and the view
        // it wraps on the next odd slot, e.g. idcar_layout 4 and id_card_no 5. Any added row has
        // to keep this pairing and shift every later slot and the count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.metitle, 1);
        sViewsWithIds.put(R.id.et_actual_name, 2);
        sViewsWithIds.put(R.id.et_phone_no, 3);
        sViewsWithIds.put(R.id.idcar_layout, 4);
        sViewsWithIds.put(R.id.id_card_no, 5);
        sViewsWithIds.put(R.id.idcar_is_not_layout, 6);
        sViewsWithIds.put(R.id.id_card_is_not, 7);
        sViewsWithIds.put(R.id.idcar_idvalidity_layout, 8);
        sViewsWithIds.put(R.id.id_card_idvalidity, 9);
        sViewsWithIds.put(R.id.legalpersonidphotoa_layout, 10);
        sViewsWithIds.put(R.id.legalpersonidphotoa, 11);
        sViewsWithIds.put(R.id.legalpersonidphotob_layout, 12);
        sViewsWithIds.put(R.id.legalpersonidphotob, 13);
        sViewsWithIds.put(R.id.legalPersonIdphotoc_layout, 14);
        sViewsWithIds.put(R.id.legalpersonidphotoc, 15);
        sViewsWithIds.put(R.id.merchantname_layout, 16);
        sViewsWithIds.put(R.id.merchantname, 17);
        sViewsWithIds.put(R.id.merchantnamesimple_layout, 18);
        sViewsWithIds.put(R.id.merchantnamesimple, 19);
        sViewsWithIds.put(R.id.merchantphone_layout, 20);
        sViewsWithIds.put(R.id.merchantphone, 21);
        sViewsWithIds.put(R.id.address_layout, 22);
        sViewsWithIds.put(R.id.address, 23);
        sViewsWithIds.put(R.id.industry_layout, 24);
        sViewsWithIds.put(R.id.industry, 25);
        sViewsWithIds.put(R.id.businesslicencetype_layout, 26);
        sViewsWithIds.put(R.id.businesslicencetype, 27);
        sViewsWithIds.put(R.id.longtimeorno_layout, 28);
        sViewsWithIds.put(R.id.longtimeorno, 29);
        sViewsWithIds.put(R.id.businesslicencevalidity_layout, 30);
        sViewsWithIds.put(R.id.businesslicencevalidity, 31);
        sViewsWithIds.put(R.id.businesslicenceno_layout, 32);
        sViewsWithIds.put(R.id.businesslicenceno, 33);
        sViewsWithIds.put(R.id.businesslicencecopy_layout, 34);
        sViewsWithIds.put(R.id.businesslicencecopy, 35);
        sViewsWithIds.put(R.id.taxregistrationcopy_layout, 36);
        sViewsWithIds.put(R.id.taxregistrationcopy, 37);
        sViewsWithIds.put(R.id.organizationcodecopy_layout, 38);
        sViewsWithIds.put(R.id.organizationcodecopy, 39);
        sViewsWithIds.put(R.id.licenceforopeningaccounts_layout, 40);
        sViewsWithIds.put(R.id.licenceforopeningaccounts, 41);
        // The save button takes the last slot, 42.
        sViewsWithIds.put(R.id.btn_save, 42);
    }

    public ActivityBsCompleteBankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 marks every bit dirty, but invalidateAll at the end of the constructor sets the flags
        // to 1 anyway.
        this.mDirtyFlags = -1;
        // 43 slots cover the root plus 42 ids. If the table grew without this count growing, its
        // highest slot would not fit in the array.
        Object[] bindings = mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds);
        // Each cast must match the view type in the layout; a mismatch throws ClassCastException
        // during construction.
        this.address = (EditText) bindings[23];
        this.addressLayout = (LinearLayout) bindings[22];
        this.btnSave = (Button) bindings[42];
        this.businesslicencecopy = (TextView) bindings[35];
        this.businesslicencecopyLayout = (LinearLayout) bindings[34];
        this.businesslicenceno = (EditText) bindings[33];
        this.businesslicencenoLayout = (LinearLayout) bindings[32];
        this.businesslicencetype = (TextView) bindings[27];
        this.businesslicencetypeLayout = (LinearLayout) bindings[26];
        this.businesslicencevalidity = (TextView) bindings[31];
        this.businesslicencevalidityLayout = (LinearLayout) bindings[30];
        this.etActualName = (EditText) bindings[2];
        this.etPhoneNo = (EditText) bindings[3];
        this.idCardIdvalidity = (TextView) bindings[9];
        this.idCardIsNot = (TextView) bindings[7];
        this.idCardNo = (EditText) bindings[5];
        this.idcarIdvalidityLayout = (LinearLayout) bindings[8];
        this.idcarIsNotLayout = (LinearLayout) bindings[6];
        this.idcarLayout = (LinearLayout) bindings[4];
        this.industry = (TextView) bindings[25];
        this.industryLayout = (LinearLayout) bindings[24];
        this.legalPersonIdphotocLayout = (LinearLayout) bindings[14];
        this.legalpersonidphotoa = (TextView) bindings[11];
        this.legalpersonidphotoaLayout = (LinearLayout) bindings[10];
        this.legalpersonidphotob = (TextView) bindings[13];
        this.legalpersonidphotobLayout = (LinearLayout) bindings[12];
        this.legalpersonidphotoc = (TextView) bindings[15];
        this.licenceforopeningaccounts = (TextView) bindings[41];
        this.licenceforopeningaccountsLayout = (LinearLayout) bindings[40];
        this.longtimeorno = (TextView) bindings[29];
        this.longtimeornoLayout = (LinearLayout) bindings[28];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that bind checked, so binding this root a second time fails the tag test.
        this.mboundView0.setTag(null);
        this.merchantname = (EditText) bindings[17];
        this.merchantnameLayout = (LinearLayout) bindings[16];
        this.merchantnamesimple = (EditText) bindings[19];
        this.merchantnamesimpleLayout = (LinearLayout) bindings[18];
        this.merchantphone = (EditText) bindings[21];
        this.merchantphoneLayout = (LinearLayout) bindings[20];
        this.metitle = (MeTitle) bindings[1];
        this.organizationcodecopy = (TextView) bindings[39];
        this.organizationcodecopyLayout = (LinearLayout) bindings[38];
        this.taxregistrationcopy = (TextView) bindings[37];
        this.taxregistrationcopyLayout = (LinearLayout) bindings[36];
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Leaves a rebind pending right after construction.
        invalidateAll();
    }

    /**
     * Sets the dirty bit under the lock and calls requestRebind after releasing it, so scheduling
     * never runs inside this monitor.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings resets the flags to 0.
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
     * No variables exist here, so the value is ignored and true is returned for every id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Returns false because no observable field is tracked.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags under the lock; nothing else happens because no expression writes
     * to these views.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBsCompleteBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent and otherwise behaves like the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBsCompleteBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout with the given parent and attach flag and returns
        // the binding for this layout id.
        return (ActivityBsCompleteBankBinding) DataBindingUtil.inflate(inflater, R.layout.activity_bs_complete_bank, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBsCompleteBankBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBsCompleteBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so no container params are resolved,
        // then passes the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_bs_complete_bank, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBsCompleteBankBinding bind(@NonNull View view) {
        // Uses the default component and applies the same tag check.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBsCompleteBankBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag; a root from another layout, or one this class
        // already bound and cleared, fails.
        if ("layout/activity_bs_complete_bank_0".equals(view.getTag())) {
            return new ActivityBsCompleteBankBinding(bindingComponent, view);
        }
        // The message includes the tag actually found, which may be null.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
