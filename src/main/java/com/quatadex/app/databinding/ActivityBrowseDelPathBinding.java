/*
 * Gives code typed access to the title bar, progress bar, three text views and SDK WebView in
 * activity_browse_del_path. Each static factory ends in the constructor, and the bind path first
 * checks that the root carries this layout's tag. mapBindings places each tagged view in the slot
 * that sViewsWithIds gives its id, and the constructor casts those slots into fields. The binding
 * starts dirty; executeBindings clears that state without touching any view.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.widget.MeTitle;
import com.tencent.smtt.sdk.WebView;

/**
 * Binding for R.layout.activity_browse_del_path: typed references to the views that the code reads;
 * the layout declares no variables.
 */
public class ActivityBrowseDelPathBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView businessAuthor;
    @NonNull
    public final WebView mWebView;
    @NonNull
    public final MeTitle metitle;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final TextView titleTv;
    @NonNull
    private final ViewGroup mboundView0;
    /**
     * A nonzero value means a rebind is still pending; the lock on this guards it.
     */
    private long mDirtyFlags;

    static {
        // Nothing is included from other layouts, so no nested binding is built.
        sIncludes = null;
        // Slot 0 is the root; the tagged views take slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.metitle, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.business_author, 4);
        sViewsWithIds.put(R.id.time_tv, 5);
        sViewsWithIds.put(R.id.m_web_view, 6);
    }

    public ActivityBrowseDelPathBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Seven slots cover the root and six tagged views; m_web_view sits in the last one, slot
        // 6, which the array of 7 just holds.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.businessAuthor = (TextView) bindings[4];
        // This is the WebView class from the com.tencent.smtt.sdk package, not
        // android.webkit.WebView; the layout must use the same class or this cast throws.
        this.mWebView = (WebView) bindings[6];
        this.metitle = (MeTitle) bindings[1];
        this.progressBar = (ProgressBar) bindings[2];
        this.timeTv = (TextView) bindings[5];
        this.titleTv = (TextView) bindings[3];
        this.mboundView0 = (ViewGroup) bindings[0];
        // Dropping the layout tag means a second bind call on this root fails the tag check.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flags the binding dirty and asks for a rebind, so the first pass is queued before any
        // caller uses it.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Zero observed fields were registered in the super call, so there is never a change to react
     * to.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroing the flag under the lock is all a rebind does; no view gets data from the binding.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBrowseDelPathBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBrowseDelPathBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The result is cast on the assumption that DataBindingUtil maps this layout id to this
        // binding class.
        return (ActivityBrowseDelPathBinding) DataBindingUtil.inflate(inflater, R.layout.activity_browse_del_path, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBrowseDelPathBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBrowseDelPathBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached and hands the view to bind, so the tag check runs on this path as
        // well.
        return bind(inflater.inflate(R.layout.activity_browse_del_path, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBrowseDelPathBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBrowseDelPathBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's tag, including a root whose tag the constructor already
        // cleared, gets the RuntimeException.
        if ("layout/activity_browse_del_path_0".equals(view.getTag())) {
            return new ActivityBrowseDelPathBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
