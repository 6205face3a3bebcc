/*
 * Maps the views of the activity_membership_center layout, a RelativeLayout header with a back
 * ImageView, three TextViews and two Buttons, into typed public fields. Both inflate routes and
 * the bind overloads end in the constructor, which reads the view tree once, stores each view by
 * slot and then asks for a first binding pass. The layout binds no variables, so that pass only
 * clears the dirty flag and leaves every view as inflated.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatadex.app.R;

public class ActivityMembershipCenterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven view ids mapped to slots 1 to 7; slot 0 is always the root RelativeLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView dateTv;
    @NonNull
    public final ImageView iconBack;
    /**
     * Root taken from slot 0; it is itself a RelativeLayout, separate from the relayout field in
     * slot 1.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Every bit set at start, so the binding reports pending work until executeBindings has run
     * once.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final RelativeLayout relayout;
    @NonNull
    public final Button shenjiBtn;
    @NonNull
    public final TextView userDjTv;
    @NonNull
    public final Button xufeiBtn;
    @NonNull
    public final TextView yxqTv;

    static {
        // The slot numbers here must match the casts in the constructor, where for example 6
        // becomes xufeiBtn.
        sViewsWithIds.put(R.id.relayout, 1);
        sViewsWithIds.put(R.id.icon_back, 2);
        sViewsWithIds.put(R.id.user_dj_tv, 3);
        sViewsWithIds.put(R.id.yxq_tv, 4);
        sViewsWithIds.put(R.id.date_tv, 5);
        sViewsWithIds.put(R.id.xufei_btn, 6);
        sViewsWithIds.put(R.id.shenji_btn, 7);
    }

    @NonNull
    public static ActivityMembershipCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMembershipCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Binds through DataBindingUtil, which picks this class from the layout resource, making
        // the cast valid.
        return (ActivityMembershipCenterBinding) DataBindingUtil.inflate(inflater, R.layout.activity_membership_center, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMembershipCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMembershipCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.activity_membership_center, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMembershipCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMembershipCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected root tag names this layout; a view from a different layout, or one without
        // a tag, gets the exception.
        if ("layout/activity_membership_center_0".equals(view.getTag())) {
            return new ActivityMembershipCenterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public ActivityMembershipCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root plus seven ids, one more than the highest index 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.dateTv = (TextView) bindings[5];
        this.iconBack = (ImageView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the layout tag from the root once mapping has read it.
        this.mboundView0.setTag(null);
        this.relayout = (RelativeLayout) bindings[1];
        this.shenjiBtn = (Button) bindings[7];
        this.userDjTv = (TextView) bindings[3];
        this.xufeiBtn = (Button) bindings[6];
        this.yxqTv = (TextView) bindings[4];
        // Registers this binding on its root view so it can be retrieved from the view.
        setRootTag(root);

        // Sets the flag to 1 and requests a rebind, queueing the first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True until a pass clears the flag to 0.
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
     * With no variables declared, every id returns true without storing anything.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Zero observed fields were passed to super, so there is never a field change to handle.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags in one locked step, so an invalidateAll between the read and the reset is
     * not lost.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
