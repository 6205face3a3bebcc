/*
 * Gives typed access to the views of the activity_membership_renewal layout: a MeTitle, three
 * TextViews, an EditText and a submit Button. Callers get an instance through inflate or bind, and
 * each route ends in the constructor, which maps the tree once, fills the fields and schedules a
 * first binding pass. Because the layout declares no variables, the dirty flag only records
 * whether that pass is still due, and the pass writes nothing to the views.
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

public class ActivityMembershipRenewalBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText etSecurityCode;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six view ids mapped to slots 1 to 6, with slot 0 kept for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Root LinearLayout from slot 0, not exposed as a public field.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 marks all bits dirty, so the binding is pending until the first executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final MeTitle metitle;
    @NonNull
    public final TextView userDjTv;
    @NonNull
    public final TextView xuefeiPrice;
    @NonNull
    public final TextView youxiaoqiTv;

    static {
        // Each slot number here is read back by the same index in the constructor, so both must
        // change together.
        sViewsWithIds.put(R.id.metitle, 1);
        sViewsWithIds.put(R.id.user_dj_tv, 2);
        sViewsWithIds.put(R.id.youxiaoqi_tv, 3);
        sViewsWithIds.put(R.id.et_security_code, 4);
        sViewsWithIds.put(R.id.xuefei_price, 5);
        sViewsWithIds.put(R.id.btn_submit, 6);
    }

    @NonNull
    public static ActivityMembershipRenewalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMembershipRenewalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // One call inflates and binds, and attaches to root only when attachToRoot is true.
        return (ActivityMembershipRenewalBinding) DataBindingUtil.inflate(inflater, R.layout.activity_membership_renewal, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMembershipRenewalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMembershipRenewalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_membership_renewal, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMembershipRenewalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMembershipRenewalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's root tag, including null, raises the exception
        // with the tag it found.
        if ("layout/activity_membership_renewal_0".equals(view.getTag())) {
            return new ActivityMembershipRenewalBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public ActivityMembershipRenewalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: root plus six ids; the count must stay one above the highest index.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnSubmit = (Button) bindings[6];
        this.etSecurityCode = (EditText) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Root tag cleared once mapping has read it.
        this.mboundView0.setTag(null);
        this.metitle = (MeTitle) bindings[1];
        this.userDjTv = (TextView) bindings[2];
        this.xuefeiPrice = (TextView) bindings[5];
        this.youxiaoqiTv = (TextView) bindings[3];
        setRootTag(root);

        // Queues the first pass by setting the flag to 1 and calling requestRebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True while the flag is nonzero, from construction or an invalidateAll until the next pass.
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
     * Accepts and ignores any variable id, since none are declared.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observed fields exist, so a field change never calls for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flags to 0 under the lock, which ends the pending state that hasPendingBindings
     * reports.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
