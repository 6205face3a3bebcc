/*
 * Gives typed access to the views of the activity_refund_record layout: a title bar, a
 * SmartRefreshLayout, an empty-state frame and a RecyclerView inside a root LinearLayout. Every
 * inflate and bind overload reaches the constructor, which gathers the tagged views into a
 * five-slot array and casts each slot to its field. A dirty-flag word guarded by the instance lock
 * tracks whether a rebind is pending; invalidateAll sets it and executeBindings clears it. With no
 * variables or observed fields, the binding holds only view references.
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
import android.widget.LinearLayout;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.widget.MeTitle;
import com.quatadex.app.widgets.FrameEmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityRefundRecordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Links the four ids to slots 1 to 4, and mapBindings places each found view in its slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.metitle, 1);
        sViewsWithIds.put(R.id.refreshlayout, 2);
        sViewsWithIds.put(R.id.emptylayout, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
    }
    // views
    @NonNull
    public final FrameEmptyLayout emptylayout;
    /**
     * Slot 0 of the mapped array holds the root, which must be a LinearLayout for the cast to
     * succeed.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final MeTitle metitle;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final SmartRefreshLayout refreshlayout;

    /**
     * Non-zero from the start, so the binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityRefundRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot numbers follow sViewsWithIds: refreshlayout is in slot 2, emptylayout in slot 3 and
        // recyclerview in slot 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.emptylayout = (FrameEmptyLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once the root's tag is cleared, this view no longer passes bind()'s tag check.
        this.mboundView0.setTag(null);
        this.metitle = (MeTitle) bindings[1];
        this.recyclerview = (RecyclerView) bindings[4];
        this.refreshlayout = (SmartRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the single bit from invalidateAll, counts as a pending
            // rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // After this, hasPendingBindings stays false until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Returns true for every id without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }



    @NonNull
    public static ActivityRefundRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRefundRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil does the inflating and attaching and builds this binding for the layout.
        return (ActivityRefundRecordBinding)DataBindingUtil.<ActivityRefundRecordBinding>inflate(inflater, R.layout.activity_refund_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRefundRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRefundRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and hands the root to bind() for the tag check.
        return bind(inflater.inflate(R.layout.activity_refund_record, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRefundRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRefundRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root inflated from activity_refund_record and not yet bound has this tag; any other
        // view throws with the tag it did carry.
        if (!"layout/activity_refund_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRefundRecordBinding(bindingComponent, view);
    }
}
