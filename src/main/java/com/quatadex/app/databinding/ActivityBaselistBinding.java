/*
 * Data binding class for activity_baselist. The constructor maps the tagged views into the
 * recyclerview and twrefreslayout fields and keeps the root. The layout has no variables, so the
 * dirty-flag cycle only tracks whether a rebind is pending. invalidateAll sets the flag,
 * executeBindings clears it, and no view is changed. The static inflate and bind methods all end
 * in the constructor through DataBindingUtil or bind. bind accepts only a view tagged as this
 * layout's root.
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

import com.quatadex.app.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binding for R.layout.activity_baselist: typed references to the views that the code reads;
 * the layout declares no variables.
 */
public class ActivityBaselistBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final TwinklingRefreshLayout twrefreslayout;
    @NonNull
    private final ViewGroup mboundView0;
    /**
     * Nonzero means a rebind is pending. The constructor sets -1, invalidateAll sets 1 and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slot 0 is the root; the tagged views take slots 1 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.twrefreslayout, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
    }

    public ActivityBaselistBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Fills an array of three slots (root plus two tagged views), from which the fields are
        // read by index.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.recyclerview = (RecyclerView) bindings[2];
        this.twrefreslayout = (TwinklingRefreshLayout) bindings[1];
        this.mboundView0 = (ViewGroup) bindings[0];
        // The root's layout tag is cleared once mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings, which here only clears the dirty flags.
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
     * Returns true for any id without storing anything, since the layout declares no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observable fields are bound, so no change ever triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // Reading and clearing the flags under the lock keeps them consistent with invalidateAll.
        // There are no expressions to evaluate afterwards.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBaselistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaselistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBaselistBinding) DataBindingUtil.inflate(inflater, R.layout.activity_baselist, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBaselistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaselistBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, so the root passes the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_baselist, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBaselistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaselistBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag is the layout marker data binding puts on this layout's root. Any other view
        // throws instead of being mapped wrongly.
        if ("layout/activity_baselist_0".equals(view.getTag())) {
            return new ActivityBaselistBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
