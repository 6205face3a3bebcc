/*
 * Holds typed references to the views of the activity_membership layout: a MeTitle, a search row
 * with its EditText and two ImageViews, a total TextView, a SmartRefreshLayout, an empty layout
 * and a RecyclerView. Callers reach it through inflate or bind, and both paths end in the
 * constructor, which maps the view tree once into the fields. No variables are bound, so the dirty
 * flag only tracks whether a pass of executeBindings is still due, and that pass changes no view.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.widget.MeTitle;
import com.quatadex.app.widgets.FrameEmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityMembershipBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to slot table; slot 0 is the root, so the nine ids take 1 to 9 and the constructor
     * reads the same numbers.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView cancelIoc;
    @NonNull
    public final FrameEmptyLayout emptylayout;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivReturnBack;
    /**
     * Root LinearLayout from slot 0, kept private.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 sets all bits, so hasPendingBindings is true before the first pass; the value is only
     * read or written under synchronized(this).
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final MeTitle metitle;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final SmartRefreshLayout refreshlayout;
    @NonNull
    public final RelativeLayout relayout;
    @NonNull
    public final TextView totalnum;

    static {
        // Order here decides each view's slot, for example relayout at 2, which the constructor
        // casts to RelativeLayout.
        sViewsWithIds.put(R.id.metitle, 1);
        sViewsWithIds.put(R.id.relayout, 2);
        sViewsWithIds.put(R.id.iv_return_back, 3);
        sViewsWithIds.put(R.id.et_search, 4);
        sViewsWithIds.put(R.id.cancel_ioc, 5);
        sViewsWithIds.put(R.id.totalnum, 6);
        sViewsWithIds.put(R.id.refreshlayout, 7);
        sViewsWithIds.put(R.id.emptylayout, 8);
        sViewsWithIds.put(R.id.recyclerview, 9);
    }

    @NonNull
    public static ActivityMembershipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMembershipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates and binds in one call, attaching to root only when attachToRoot is true.
        return (ActivityMembershipBinding) DataBindingUtil.inflate(inflater, R.layout.activity_membership, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMembershipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMembershipBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and not attached, so the layout's own root params are not resolved against a
        // parent.
        return bind(inflater.inflate(R.layout.activity_membership, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMembershipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMembershipBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_membership carries this tag; any other view, or one
        // with no tag, throws with the tag it had.
        if ("layout/activity_membership_0".equals(view.getTag())) {
            return new ActivityMembershipBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public ActivityMembershipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots: root plus the nine mapped ids, so adding a view id means raising this count.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.cancelIoc = (ImageView) bindings[5];
        this.emptylayout = (FrameEmptyLayout) bindings[8];
        this.etSearch = (EditText) bindings[4];
        this.ivReturnBack = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Root tag cleared after mapping has used it.
        this.mboundView0.setTag(null);
        this.metitle = (MeTitle) bindings[1];
        this.recyclerview = (RecyclerView) bindings[9];
        this.refreshlayout = (SmartRefreshLayout) bindings[7];
        this.relayout = (RelativeLayout) bindings[2];
        this.totalnum = (TextView) bindings[6];
        setRootTag(root);

        // Schedules the first binding pass through requestRebind as soon as the fields are set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reports whether a pass is still owed, from the constructor or a later invalidateAll.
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
     * No variables exist in this layout, so any id is accepted and ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Swaps the flags to 0 under the lock, which ends the pending state that hasPendingBindings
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
