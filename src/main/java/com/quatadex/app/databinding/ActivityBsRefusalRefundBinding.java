/*
 * Gives typed, final references to the views of the activity_bs_refusal_refund layout, so callers
 * skip repeated findViewById lookups. Every static inflate and bind overload ends in the
 * constructor. The constructor walks the inflated tree once, fills the public fields from the
 * resulting array and then ties itself to the root view. The layout declares no variables or
 * expressions, so the rebind machinery only records in mDirtyFlags whether a pass is pending, and
 * a pass changes no view.
 */
package com.quatadex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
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

public class ActivityBsRefusalRefundBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps each view id to its slot in the array that mapBindings builds. Slot 0 holds the
        // root, so ids start at 1. To add a view, add an entry here and raise the count passed to
        // mapBindings.
        sViewsWithIds.put(R.id.metitle, 1);
        sViewsWithIds.put(R.id.ordersn_tv, 2);
        sViewsWithIds.put(R.id.chi_hj_txt, 3);
        sViewsWithIds.put(R.id.reason_tv, 4);
        sViewsWithIds.put(R.id.reason_edt, 5);
        sViewsWithIds.put(R.id.phone_recview, 6);
        sViewsWithIds.put(R.id.submitapply_tk, 7);
    }

    // views
    @NonNull
    public final TextView chiHjTxt;
    @NonNull
    public final MeTitle metitle;
    @NonNull
    public final TextView ordersnTv;
    @NonNull
    public final RecyclerView phoneRecview;
    @NonNull
    public final EditText reasonEdt;
    @NonNull
    public final TextView reasonTv;
    @NonNull
    public final Button submitapplyTk;

    /**
     * The layout's root, read from slot 0 of the bindings array; the same view as root.
     */
    @NonNull
    private final LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityBsRefusalRefundBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 8 entries, one more than the highest slot in sViewsWithIds (7, for
        // submitapply_tk), so every index read below stays in range.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.chiHjTxt = (TextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // This clears the layout tag that bind checks, so calling bind again on this same root
        // fails with a null tag.
        this.mboundView0.setTag(null);
        this.metitle = (MeTitle) bindings[1];
        this.ordersnTv = (TextView) bindings[2];
        this.phoneRecview = (RecyclerView) bindings[6];
        this.reasonEdt = (EditText) bindings[5];
        this.reasonTv = (TextView) bindings[4];
        this.submitapplyTk = (Button) bindings[7];
        // Stores this binding on the root view so the data binding library can find it again from
        // the view.
        setRootTag(root);
        // Schedules the first pass. With no expressions, that pass only clears the flags.
        invalidateAll();
    }

    /**
     * mDirtyFlags starts at -1L (all bits set). This narrows it to 0x1, the single bit in use, and
     * requestRebind schedules executeBindings to consume it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings has run after the latest invalidateAll.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so nothing is stored, yet true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered 0 observed fields, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the same lock as invalidateAll and hasPendingBindings;
        // there is nothing to apply to the views.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBsRefusalRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. Root and attachToRoot go straight to DataBindingUtil, which
        // attaches the view when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBsRefusalRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBsRefusalRefundBinding) DataBindingUtil.<ActivityBsRefusalRefundBinding>inflate(inflater, R.layout.activity_bs_refusal_refund, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBsRefusalRefundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBsRefusalRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and never attached, then tag-checked and wrapped through bind.
        return bind(inflater.inflate(R.layout.activity_bs_refusal_refund, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBsRefusalRefundBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBsRefusalRefundBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one whose tag is null, throws; the message shows
        // the tag it actually found.
        if (!"layout/activity_bs_refusal_refund_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBsRefusalRefundBinding(bindingComponent, view);
    }

}
