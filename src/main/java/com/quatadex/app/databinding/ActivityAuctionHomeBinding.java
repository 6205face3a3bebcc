/*
 * Binds the auction home layout's views to typed fields. The static id table gives each view id a
 * slot in the array that mapBindings fills, and the constructor casts each slot into its field.
 * The static inflate and bind methods are the entry points: the inflate variants without a parent
 * go through bind, which checks the root view's tag before building the binding. setVariable
 * stores nothing and onFieldChange watches nothing, so the single dirty flag is all the state that
 * invalidateAll, hasPendingBindings and executeBindings share.
 */
package com.quatadex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatadex.app.R;

@SuppressWarnings("unchecked")
public class ActivityAuctionHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root layout, and the ids here take slots 1 to 7, so mapBindings
        // needs an array of 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.metitle, 1);
        sViewsWithIds.put(R.id.refreshlayout, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.marquee, 4);
        sViewsWithIds.put(R.id.emptylayout, 5);
        sViewsWithIds.put(R.id.recyclerview, 6);
        sViewsWithIds.put(R.id.jingpai_btn, 7);
    }
    // views
    @NonNull
    public final com.youth.banner.Banner banner;
    @NonNull
    public final com.quatadex.app.widgets.FrameEmptyLayout emptylayout;
    @NonNull
    public final android.widget.Button jingpaiBtn;
    @NonNull
    public final com.quatadex.app.busvs.common.widget.UPMarqueeView marquee;
    @NonNull
    public final com.quatadex.app.busvs.common.widget.MeTitle metitle;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerview;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshlayout;
    /**
     * The root RelativeLayout is held privately and has no public accessor.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityAuctionHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 8 is the highest slot, 7, plus one for the root in slot 0. A smaller count
        // could not hold slot 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.banner = (com.youth.banner.Banner) bindings[3];
        this.emptylayout = (com.quatadex.app.widgets.FrameEmptyLayout) bindings[5];
        this.jingpaiBtn = (android.widget.Button) bindings[7];
        this.marquee = (com.quatadex.app.busvs.common.widget.UPMarqueeView) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag means a later bind call on this view fails its tag check.
        // setRootTag then links this binding to the root view.
        this.mboundView0.setTag(null);
        this.metitle = (com.quatadex.app.busvs.common.widget.MeTitle) bindings[1];
        this.recyclerview = (android.support.v7.widget.RecyclerView) bindings[6];
        this.refreshlayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2];
        setRootTag(root);
        // The flag is marked dirty and a rebind is scheduled, so the first executeBindings pass
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit is used, because no variable has a bit of its own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as handled, but the value is not kept anywhere.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields to super, so no local field id can arrive here,
        // and a change never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under the same lock that invalidateAll uses. A flag
            // set after this block stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityAuctionHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAuctionHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAuctionHomeBinding)DataBindingUtil.<ActivityAuctionHomeBinding>inflate(inflater, R.layout.activity_auction_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAuctionHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAuctionHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent, and bind then enforces the tag check. The
        // four-argument variant hands the parent to DataBindingUtil instead.
        return bind(inflater.inflate(R.layout.activity_auction_home, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAuctionHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAuctionHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag is exactly this string is accepted. A view from another layout, or
        // one whose tag the constructor already cleared, causes the exception.
        if (!"layout/activity_auction_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAuctionHomeBinding(bindingComponent, view);
    }
}
