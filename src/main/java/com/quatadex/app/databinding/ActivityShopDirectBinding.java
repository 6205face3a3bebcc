/*
 * Gives typed access to the title bar, refresh container, empty-state layout and list declared in
 * the activity_shop__direct layout. The constructor has the base class fill five slots from the
 * view tree, with the tagged root at slot 0 and slots 1 to 4 taken from the id table, then casts
 * each slot into its field. The inflate and bind factories lead to that constructor. With no
 * variables or expressions, the dirty flag only tracks whether a rebind is queued.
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

public class ActivityShopDirectBinding extends ViewDataBinding {
    @NonNull
    public final FrameEmptyLayout emptylayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final MeTitle metitle;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final SmartRefreshLayout refreshlayout;
    /**
     * Guarded by synchronizing on this; invalidateAll sets bit 0 and executeBindings clears it.
     */
    private long dirtyFlags = -1;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers 1 to 4 must fit the size 5 passed to mapBindings. For example,
        // R.id.emptylayout goes to slot 3, which the constructor casts to FrameEmptyLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.metitle, 1);
        sViewsWithIds.put(R.id.refreshlayout, 2);
        sViewsWithIds.put(R.id.emptylayout, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
    }

    public ActivityShopDirectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.emptylayout = (FrameEmptyLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, so a later bind on this same view fails the
        // tag check.
        this.rootLayout.setTag(null);
        this.metitle = (MeTitle) bindings[1];
        this.recyclerview = (RecyclerView) bindings[4];
        this.refreshlayout = (SmartRefreshLayout) bindings[2];
        setRootTag(root);
        // Queues the first rebind; hasPendingBindings stays true until executeBindings takes the
        // flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This layout has no variables; any id and value leave the binding unchanged and the method
     * returns true.
     */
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
        // The locked read-and-reset is the whole effect here, since no view depends on a bound
        // value.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityShopDirectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopDirectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        return (ActivityShopDirectBinding)DataBindingUtil.<ActivityShopDirectBinding>inflate(inflater, R.layout.activity_shop__direct, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityShopDirectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopDirectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, then takes the tag-checked bind path.
        return bind(inflater.inflate(R.layout.activity_shop__direct, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityShopDirectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopDirectBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // Accepts only the root tagged for this layout; any other view makes it throw with the tag
        // it found.
        if (!"layout/activity_shop__direct_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopDirectBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
