/*
 * Gives typed access to the views of the activity_public_welfare layout: a title bar, an
 * empty-state frame, a progress bar and a WebView under a root LinearLayout. Every static inflate
 * and bind overload ends in the constructor, which collects the id-tagged views with mapBindings
 * and casts each array slot to its field. A single dirty-flag word, read and written under the
 * instance lock, records whether a rebind is pending. No binding variables or observed fields
 * exist, so callers drive the views only through the public fields.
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
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.widget.MeTitle;
import com.quatadex.app.widgets.FrameEmptyLayout;

public class ActivityPublicWelfareBinding extends ViewDataBinding {
    /**
     * Null because the layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
     * four ids take slots 1 to 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.metitle, 1);
        sViewsWithIds.put(R.id.empty_layout, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.wv_web_view, 4);
    }
    // views
    @NonNull
    public final FrameEmptyLayout emptyLayout;
    /**
     * The root view from slot 0; it stays private because callers reach it through the binding's
     * root.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final MeTitle metitle;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final WebView wvWebView;

    /**
     * All bits set at first; the constructor's invalidateAll then narrows it to 1, and any
     * non-zero value counts as pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPublicWelfareBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots, the root plus four ids, so metitle lands in bindings[1] and wvWebView in
        // bindings[4].
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.emptyLayout = (FrameEmptyLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the root's plain tag cleared, a second bind() on this same view fails the tag check
        // and throws.
        this.mboundView0.setTag(null);
        this.metitle = (MeTitle) bindings[1];
        this.progressBar = (ProgressBar) bindings[3];
        this.wvWebView = (WebView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Returns true for any id and keeps nothing, so no value ever reaches the views.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @NonNull
    public static ActivityPublicWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublicWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPublicWelfareBinding)DataBindingUtil.<ActivityPublicWelfareBinding>inflate(inflater, R.layout.activity_public_welfare, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPublicWelfareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublicWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then leaves the tag check to bind().
        return bind(inflater.inflate(R.layout.activity_public_welfare, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPublicWelfareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPublicWelfareBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout and not yet bound carries this exact tag; any
        // other view throws.
        if (!"layout/activity_public_welfare_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPublicWelfareBinding(bindingComponent, view);
    }
}
