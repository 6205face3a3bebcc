/*
 * Wraps the guide page's inflated view in a data-binding object that holds only its root and
 * pushes no values into any view. The static inflate overloads create the view and the binding
 * together. bind attaches a binding to a view inflated elsewhere, after checking its layout tag.
 * The constructor marks the binding dirty and requests a rebind. executeBindings then only clears
 * the dirty flags, under the instance lock that hasPendingBindings also takes.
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

import com.quatadex.app.R;

/**
 * Binding for R.layout.activity_guide_page: only its root, as the code reads none of its
 * views; the layout declares no variables.
 */
public class ActivityGuidePageBinding extends ViewDataBinding {
    /**
     * Null because the layout pulls in no other layout through include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ViewGroup mboundView0;
    /**
     * Nonzero means a rebind is pending; it is read and written only while holding this object's
     * lock.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Only the root is bound: the code reads no view of this layout.
        sViewsWithIds = null;
    }

    public ActivityGuidePageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The zero tells the base class to track no observable fields, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The 1 is the array length, just slot 0 for the root, whose layout tag ends in _0.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (ViewGroup) bindings[0];
        // Clearing the layout marker means a later bind on this same root fails the tag check and
        // throws.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the library can find it again from the view.
        setRootTag(root);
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

    /**
     * Ignores both arguments and returns true for every id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGuidePageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_guide_page, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the view stays detached and its root layout_
        // attributes produce no LayoutParams.
        return bind(inflater.inflate(R.layout.activity_guide_page, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGuidePageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGuidePageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag, or a tag from another layout, falls through to the throw below, and the
        // message shows that tag.
        if ("layout/activity_guide_page_0".equals(view.getTag())) {
            return new ActivityGuidePageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
