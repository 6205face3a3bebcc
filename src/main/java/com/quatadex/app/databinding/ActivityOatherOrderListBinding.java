/*
 * Gives typed access to the order list screen's views: a title bar, a tab strip, a pull-to-refresh
 * container, an empty-state frame and a recycler view. The static inflate methods build the view
 * tree and pass it to bind, which checks the root's layout tag and then runs the constructor. The
 * constructor finds each view with an id once and keeps it in a final field. The rebind methods
 * share one field, mDirtyFlags, under this object's lock: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package com.quatadex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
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

public class ActivityOatherOrderListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root, so ids start at 1, and the constructor reads the same slots back.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.metitle, 1);
        sViewsWithIds.put(R.id.tab_menu_layout, 2);
        sViewsWithIds.put(R.id.refreshlayout, 3);
        sViewsWithIds.put(R.id.emptylayout, 4);
        sViewsWithIds.put(R.id.recyclerview, 5);
    }
    /**
     * Starts at -1L, with every bit set, so the object reports pending work even before
     * invalidateAll narrows it to the single flag 0x1L.
     */
    private long mDirtyFlags = -1L;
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
    @NonNull
    public final TabLayout tabMenuLayout;

    public ActivityOatherOrderListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 is the slot count: the root at slot 0 plus the five ids registered above. A view whose
        // class differs from the casts below throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.emptylayout = (FrameEmptyLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once it has been read, so the static bind check fails if
        // the same view is passed to it again.
        this.mboundView0.setTag(null);
        this.metitle = (MeTitle) bindings[1];
        this.recyclerview = (RecyclerView) bindings[5];
        this.refreshlayout = (SmartRefreshLayout) bindings[3];
        this.tabMenuLayout = (TabLayout) bindings[2];
        // Stores this binding on the root view so DataBindingUtil can look it up later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the one flag under the lock and leaves executeBindings to requestRebind, which
     * schedules it rather than running it now.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings runs, because only that method resets the flags
     * to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so nothing is stored and any id is reported as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are watched, so no change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock. With no expressions tracked, no view is written,
     * and the reset alone ends the pending state.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static ActivityOatherOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which stays null unless the app sets one through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOatherOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOatherOrderListBinding)DataBindingUtil.<ActivityOatherOrderListBinding>inflate(inflater, com.quatadex.app.R.layout.activity_oather_order_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOatherOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root gets no layout params from a container, and then goes
     * through the tag check in bind.
     */
    @NonNull
    public static ActivityOatherOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quatadex.app.R.layout.activity_oather_order_list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOatherOrderListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOatherOrderListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout fails here before any cast is tried. So does a view whose
        // tag an earlier bind has already cleared.
        if (!"layout/activity_oather_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOatherOrderListBinding(bindingComponent, view);
    }
}
