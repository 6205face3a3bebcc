/*
 * Gives typed access to the views of the activity_coupon_goods layout: a FrameEmptyLayout, a
 * ProgressBar and an X5WebView under a LinearLayout root. Each static inflate and bind path ends
 * in the constructor, which walks the view tree once through mapBindings and stores the views it
 * finds in final fields. The layout binds no variables, so the dirty flag only records that a
 * rebind is pending, and executeBindings clears it without touching any view.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.quatadex.app.R;
import com.quatadex.app.busvs.util.X5WebView;
import com.quatadex.app.widgets.FrameEmptyLayout;

public class ActivityCouponGoodsBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives each view id the slot it gets in the array from mapBindings; slot 0 is the root, so
     * these three ids fill slots 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.empty_layout, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.wv_web_view, 3);
    }

    @NonNull
    public final FrameEmptyLayout emptyLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final X5WebView wvWebView;
    /**
     * Starts at -1 with every bit set, so hasPendingBindings is already true before the
     * constructor finishes; invalidateAll then narrows it to 1 until executeBindings resets it to
     * 0.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCouponGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Array length 4 is the root plus the three mapped ids; each cast below must match the
        // view type at that slot or it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.emptyLayout = (FrameEmptyLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.wvWebView = (X5WebView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The flag is set before requestRebind so the scheduled pass sees it; a second call before
        // that pass just sets 1 again.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: right after construction the flag is 1, so this returns true; after
            // executeBindings it is 0 and this returns false.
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
    public static ActivityCouponGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCouponGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCouponGoodsBinding>inflate(inflater, R.layout.activity_coupon_goods, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCouponGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCouponGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the new root comes back detached and
        // is then checked by bind.
        return bind(inflater.inflate(R.layout.activity_coupon_goods, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCouponGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCouponGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag, or the tag of any other layout, fails the equals check and throws, so only a
        // root inflated from activity_coupon_goods reaches the constructor.
        if (!"layout/activity_coupon_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCouponGoodsBinding(bindingComponent, view);
    }
}
