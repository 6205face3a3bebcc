/*
 * Gives typed access to the views of the activity_bus_more_class layout: a MeTitle header and a
 * refresh layout holding an empty-state frame and a RecyclerView. The constructor, reached from
 * every inflate and bind factory, looks each view up once through mapBindings. The looked-up views
 * are kept in final fields. A single dirty flag tracks pending rebinds, which change no view.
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

public class ActivityBusMoreClassBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Four ids get slots 1 to 4. With the root at 0, that makes the 5 entries mapBindings is given
     * below.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.metitle, 1);
        sViewsWithIds.put(R.id.refreshlayout, 2);
        sViewsWithIds.put(R.id.emptylayout, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
    }

    @NonNull
    public final FrameEmptyLayout emptylayout;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final MeTitle metitle;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final SmartRefreshLayout refreshlayout;

    /**
     * Every bit stays set until invalidateAll in the constructor narrows it to 0x1, the only flag
     * this binding sets.
     */
    private long mDirtyFlags = -1;

    public ActivityBusMoreClassBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each cast below relies on the layout holding the named view type at that id. A different
        // type there fails with a ClassCastException when the binding is built.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.emptylayout = (com.quatadex.app.widgets.FrameEmptyLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.metitle = (com.quatadex.app.busvs.common.widget.MeTitle) bindings[1];
        this.recyclerview = (android.support.v7.widget.RecyclerView) bindings[4];
        this.refreshlayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2];
        // Stores the binding on the root view, so a later lookup from that view returns this
        // instance rather than building another.
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Clearing the flags is the whole pass, since no view in this layout depends on a
            // variable.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityBusMoreClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBusMoreClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id, and the cast assumes it maps
        // activity_bus_more_class to this class.
        return (ActivityBusMoreClassBinding)DataBindingUtil.<ActivityBusMoreClassBinding>inflate(inflater, R.layout.activity_bus_more_class, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBusMoreClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBusMoreClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Builds the view tree with no parent and hands it to bind, so the same tag check applies
        // as for an existing view.
        return bind(inflater.inflate(R.layout.activity_bus_more_class, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBusMoreClassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBusMoreClassBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For example, a view tagged layout/activity_bsstatistics_0 fails here, and the message
        // names that tag.
        if (!"layout/activity_bus_more_class_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBusMoreClassBinding(bindingComponent, view);
    }
}
