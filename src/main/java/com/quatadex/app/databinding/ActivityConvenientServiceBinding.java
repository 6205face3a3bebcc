/*
 * Wraps activity_convenient_service, exposing a title bar, a TextView and a RecyclerView as final
 * fields. All inflate and bind paths reach bind, which checks the root's layout tag before the
 * constructor runs. The constructor fills four slots through mapBindings, casts them into fields,
 * tags the root and schedules a pass. mDirtyFlags, shared under the instance lock, is what
 * hasPendingBindings reads and executeBindings clears.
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
import android.widget.TextView;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.widget.MeTitle;

public class ActivityConvenientServiceBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the mapBindings array; the constructor's casts must use the
     * same numbers.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.metitle, 1);
        // add_location_tv takes slot 2, between the title bar at 1 and the RecyclerView at 3.
        sViewsWithIds.put(R.id.add_location_tv, 2);
        sViewsWithIds.put(R.id.recyclerview, 3);
    }

    // views
    @NonNull
    public final TextView addLocationTv;
    @NonNull
    public final MeTitle metitle;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    private final LinearLayout boundView0;
    /**
     * -1 marks a new binding as pending until executeBindings first clears it.
     */
    private long mDirtyFlags = -1;

    public ActivityConvenientServiceBinding(@NonNull DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 plus the three ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.addLocationTv = (TextView) bindings[2];
        this.boundView0 = (LinearLayout) bindings[0];
        // Once mapped, the root's binding tag is no longer needed and is cleared.
        this.boundView0.setTag(null);
        this.metitle = (MeTitle) bindings[1];
        this.recyclerview = (RecyclerView) bindings[3];
        setRootTag(root);
        // Sets the flag to 1 and schedules executeBindings for a later pass.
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
        // No variables are declared, so nothing is stored and the result is true for any id.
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
    public static ActivityConvenientServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConvenientServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the inflated tree is
        // not added to it.
        return DataBindingUtil.<ActivityConvenientServiceBinding>inflate(inflater, R.layout.activity_convenient_service, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityConvenientServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConvenientServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_convenient_service, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityConvenientServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConvenientServiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a null tag or one from another layout before the constructor casts any slot.
        if (!"layout/activity_convenient_service_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConvenientServiceBinding(bindingComponent, view);
    }
}
