/*
 * Gives code typed access to the form controls in activity_bsbank_regist: a title bar, a radio
 * group with a button, five text inputs, a text view, a linear layout and a save button. The
 * inflate and bind factories funnel into the constructor, and bind rejects any root without this
 * layout's tag. mapBindings fills a twelve-slot array from sViewsWithIds, the constructor casts
 * the slots into these fields, and the binding then starts dirty. The binding carries no data, so
 * reading and submitting the inputs is left to the code that holds these fields.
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
import android.widget.TextView;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.widget.MeTitle;

/**
 * Binding for R.layout.activity_bsbank_regist: typed references to the views that the code reads;
 * the layout declares no variables.
 */
public class ActivityBsbankRegistBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final RadioButton comBtn;
    @NonNull
    public final EditText etActualName;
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
    public final MeTitle metitle;
    @NonNull
    public final LinearLayout pcyLayhout;
    @NonNull
    public final RadioGroup radiogrorup;
    @NonNull
    private final ViewGroup mboundView0;
    /**
     * Stays nonzero until executeBindings runs; the lock on this guards it.
     */
    private long mDirtyFlags;

    static {
        // No layouts are included, so there are no nested bindings.
        sIncludes = null;
        // Slot 0 is the root; the tagged views take slots 1 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.metitle, 1);
        sViewsWithIds.put(R.id.radiogrorup, 2);
        sViewsWithIds.put(R.id.com_btn, 3);
        sViewsWithIds.put(R.id.et_actual_name, 4);
        sViewsWithIds.put(R.id.id_card_no, 5);
        sViewsWithIds.put(R.id.pcy_layhout, 6);
        sViewsWithIds.put(R.id.et_branch_name, 7);
        sViewsWithIds.put(R.id.et_phone_no, 8);
        sViewsWithIds.put(R.id.et_yanz_code, 9);
        sViewsWithIds.put(R.id.get_code_tv, 10);
        sViewsWithIds.put(R.id.btn_save, 11);
    }

    public ActivityBsbankRegistBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Twelve slots: the root plus eleven tagged views. btn_save takes slot 11, the last index
        // of this array, so another tagged view needs this count raised with it.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Each field reads the slot that sViewsWithIds gave its id, such as bindings[11] for
        // btn_save. A view class in the layout that does not match the cast throws here.
        this.btnSave = (Button) bindings[11];
        this.comBtn = (RadioButton) bindings[3];
        this.etActualName = (EditText) bindings[4];
        this.etBranchName = (EditText) bindings[7];
        this.etPhoneNo = (EditText) bindings[8];
        // Slots 4, 5, 7, 8 and 9 are all EditText fields; keeping their order in step with
        // sViewsWithIds decides which input each field refers to.
        this.etYanzCode = (EditText) bindings[9];
        this.getCodeTv = (TextView) bindings[10];
        this.idCardNo = (EditText) bindings[5];
        this.metitle = (MeTitle) bindings[1];
        this.pcyLayhout = (LinearLayout) bindings[6];
        this.radiogrorup = (RadioGroup) bindings[2];
        this.mboundView0 = (ViewGroup) bindings[0];
        // Clears the layout tag on the root, so binding the same form twice fails the tag check.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and queues a rebind before any caller reaches these fields.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * The super call registered no observed fields, so this has nothing to track.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No input is filled or read here; a pass only zeroes the flag under the lock.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBsbankRegistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBsbankRegistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning this binding class for the layout id.
        return (ActivityBsbankRegistBinding) DataBindingUtil.inflate(inflater, R.layout.activity_bsbank_regist, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBsbankRegistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBsbankRegistBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and sends the view through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_bsbank_regist, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBsbankRegistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBsbankRegistBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes; a root already bound has had its tag cleared,
        // so it throws.
        if ("layout/activity_bsbank_regist_0".equals(view.getTag())) {
            return new ActivityBsbankRegistBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
