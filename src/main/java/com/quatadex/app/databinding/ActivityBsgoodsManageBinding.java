/*
 * Binds the views of the activity_bsgoods_manage layout, a title, a tab layout, a refresh layout,
 * an empty-state layout and a list, to typed final fields. The constructor uses sViewsWithIds to
 * have mapBindings fill a 6-slot array, with the root in slot 0, and casts each slot into its
 * field. The inflate and bind factories all reach that constructor after the root tag matches this
 * layout. Nothing is bound to the views, so the dirty flag only records a pending rebind.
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

public class ActivityBsgoodsManageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot, starting at 1 because slot 0 is kept for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.metitle, 1);
        sViewsWithIds.put(R.id.tab_menu_layout, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.empty_layout, 4);
        // recycler_view holds slot 5, the highest, so the constructor requests 5 + 1 = 6 slots.
        // Any added id must raise that count to match.
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    @NonNull
    public final FrameEmptyLayout emptyLayout;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final MeTitle metitle;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TabLayout tabMenuLayout;

    /**
     * Starts at -1 so the binding reads as dirty before invalidateAll sets it to 1.
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityBsgoodsManageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills slot 0 with the root and slots 1 to 5 from sViewsWithIds. Each view must have the
        // type cast below, or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.emptyLayout = (FrameEmptyLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag once it has been read, so a second static bind on this root fails
        // the tag check.
        this.mboundView0.setTag(null);
        this.metitle = (MeTitle) bindings[1];
        this.recyclerView = (RecyclerView) bindings[5];
        this.refreshLayout = (SmartRefreshLayout) bindings[3];
        this.tabMenuLayout = (TabLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Held under the lock because executeBindings clears the same field, and an
                // invalidate racing with it must not be dropped.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // The base constructor was told there are no observed fields, so there is never a change
        // to handle.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags atomically, which is what turns hasPendingBindings back to
        // false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityBsgoodsManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsgoodsManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBsgoodsManageBinding)DataBindingUtil.<ActivityBsgoodsManageBinding>inflate(inflater, R.layout.activity_bsgoods_manage, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBsgoodsManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsgoodsManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent and no attach means the root's declared layout parameters
        // are dropped. bind then checks the tag before building the binding.
        return bind(inflater.inflate(R.layout.activity_bsgoods_manage, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBsgoodsManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsgoodsManageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag simply fails this equals test, and the thrown message shows the tag the view
        // actually carried.
        if (!"layout/activity_bsgoods_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBsgoodsManageBinding(bindingComponent, view);
    }
}
