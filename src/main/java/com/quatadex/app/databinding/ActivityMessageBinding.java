/*
 * Holds typed references to the views of the activity_message layout: a title bar, a refresh
 * container, an empty-state layout and a list. The static id table tells mapBindings which slot of
 * its result array each view lands in, and the constructor casts those slots into the public
 * fields. The bind overloads accept a root view only if its tag names this layout; the inflate
 * overloads either hand off to DataBindingUtil or inflate the layout and then call bind. The
 * dirty-flag methods share one long guarded by the instance lock, and no variable or observed
 * field feeds any view.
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

public class ActivityMessageBinding extends ViewDataBinding {
    @NonNull
    public final FrameEmptyLayout emptylayout;
    @NonNull
    public final MeTitle metitle;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * This layout has no included layouts, so mapBindings is given null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * the ids start at 1; for example, R.id.recyclerview maps to 4, and the constructor reads
     * objects[4] as the RecyclerView.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, so hasPendingBindings reports true even before the constructor's
     * own invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.metitle, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.emptylayout, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 1 marks the whole binding stale; requestRebind is called after the lock
            // is released.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
            return false;
        }
    }
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long mDirtyFlags = 0L;
        // The flags are read and cleared in one locked step. An invalidateAll that runs after the
        // clear leaves a new nonzero flag for the next pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public ActivityMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, view, 0);
        // Size 5 is the root slot plus the four ids in sViewsWithIds.
        Object[] objects = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.emptylayout = (FrameEmptyLayout) objects[3];
        this.mboundView0 = (LinearLayout) objects[0];
        // Clears the plain layout tag that bind checked on the root.
        this.mboundView0.setTag(null);
        this.metitle = (MeTitle) objects[1];
        this.recyclerview = (RecyclerView) objects[4];
        this.refreshLayout = (SmartRefreshLayout) objects[2];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(view);
        invalidateAll();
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
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMessageBinding>inflate(inflater, R.layout.activity_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so the result still passes through bind and its
        // tag check.
        return bind(inflater.inflate(R.layout.activity_message, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag throws here too, as does a view inflated from any other layout.
        if (!"layout/activity_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessageBinding(bindingComponent, view);
    }
}
