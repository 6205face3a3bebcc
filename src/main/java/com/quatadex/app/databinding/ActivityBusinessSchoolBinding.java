/*
 * Gives activity_business_school a binding whose public fields point at a title bar, a
 * SmartRefreshLayout and a RecyclerView. Every entry point ends in bind, which checks the root tag
 * before the constructor maps the tree into four slots and casts them into fields. mDirtyFlags,
 * held under the instance lock, is set by invalidateAll and cleared by executeBindings. With no
 * variables declared, rebinding writes nothing to the views.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityBusinessSchoolBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the three view ids to slots 1 to 3. Slot 0 is the root, found by its layout tag rather
     * than by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.metitle, 1);
        sViewsWithIds.put(R.id.refreshlayout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    // views
    @NonNull
    public final MeTitle metitle;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshlayout;
    @NonNull
    private final LinearLayout boundView0;
    /**
     * -1 marks a new binding as pending until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public ActivityBusinessSchoolBinding(@NonNull DataBindingComponent bindingComponent,
                                         @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 plus the three ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.boundView0 = (LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.metitle = (MeTitle) bindings[1];
        // The RecyclerView is slot 3 and the refresh layout slot 2, as in the map. Swapping either
        // number would throw ClassCastException here.
        this.recyclerView = (RecyclerView) bindings[3];
        this.refreshlayout = (SmartRefreshLayout) bindings[2];
        setRootTag(root);
        // Sets the flag to 1 and schedules a pass, so hasPendingBindings returns true until that
        // pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBusinessSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBusinessSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBusinessSchoolBinding>inflate(inflater, R.layout.activity_business_school, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBusinessSchoolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBusinessSchoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A parentless inflate gives the root no container layout parameters. The tag check in
        // bind still applies.
        return bind(inflater.inflate(R.layout.activity_business_school, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBusinessSchoolBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBusinessSchoolBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or foreign tag fails here, before any cast, so a wrong view produces this message
        // instead of a ClassCastException.
        if (!"layout/activity_business_school_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBusinessSchoolBinding(bindingComponent, view);
    }
}
