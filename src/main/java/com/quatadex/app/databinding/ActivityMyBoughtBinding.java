/*
 * Exposes the views of the activity_my_bought layout as typed fields: a title bar, a tab strip, a
 * refresh container, an empty-state layout and a list. The static table gives each view id a slot,
 * mapBindings fills an array of six views by those slots, and the constructor casts each slot into
 * its field. bind refuses any root whose tag is not this layout's tag, and the inflate overloads
 * reach it either directly or through DataBindingUtil. The dirty flags live in one long guarded by
 * the instance lock and are only set and cleared; no variables or observed fields are bound.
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

public class ActivityMyBoughtBinding extends ViewDataBinding {
    @NonNull
    public final FrameEmptyLayout emptyLayout;
    @NonNull
    public final MeTitle metitle;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TabLayout tabMenuLayout;

    /**
     * Nothing is included in this layout, so null is passed on.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the view id to its array slot, with slot 0 reserved for the root. For example,
     * R.id.refresh_layout maps to 3, and R.id.tab_menu_layout maps to 2, which the constructor
     * reads as the TabLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits start set, so the binding reads as pending until executeBindings first clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.metitle, 1);
        sViewsWithIds.put(R.id.tab_menu_layout, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.empty_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there is only one thing to invalidate; requestRebind runs
            // after the lock is released.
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
        // Takes and clears the flags under the same lock that invalidateAll uses, so the two
        // cannot interleave halfway.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public ActivityMyBoughtBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The 0 is the number of locally observed fields; onFieldChange matches this by always
        // returning false.
        super(bindingComponent, view, 0);
        // Six slots: the root plus the five ids in sViewsWithIds.
        Object[] objects = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        // The fields are assigned in name order rather than slot order; only the index used for
        // each cast matters.
        this.emptyLayout = (FrameEmptyLayout) objects[4];
        this.mboundView0 = (LinearLayout) objects[0];
        // Drops the layout tag once bind has matched it.
        this.mboundView0.setTag(null);
        this.metitle = (MeTitle) objects[1];
        this.recyclerView = (RecyclerView) objects[5];
        this.refreshLayout = (SmartRefreshLayout) objects[3];
        this.tabMenuLayout = (TabLayout) objects[2];
        // Attaches this binding to the root view.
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
    public static ActivityMyBoughtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyBoughtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The root and attachToRoot are handed to DataBindingUtil, which decides whether the
        // inflated view joins that parent.
        return DataBindingUtil.<ActivityMyBoughtBinding>inflate(inflater, R.layout.activity_my_bought, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyBoughtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyBoughtBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then validates the result through bind.
        return bind(inflater.inflate(R.layout.activity_my_bought, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMyBoughtBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyBoughtBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag comparison throws for a null tag or for a root inflated from any other layout.
        if (!"layout/activity_my_bought_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyBoughtBinding(bindingComponent, view);
    }
}
