/*
 * Exposes the four views of the payment code screen in R.layout.activity_bspayment_code as typed
 * fields: a title bar, a logo image, a name label and a code image. mapBindings fills a five-slot
 * array from the static id table, and the constructor casts the slots into fields. The binding
 * holds no variables. Its dirty flag is set on construction and by invalidateAll, and
 * executeBindings clears it without updating any view. Instances come from the static inflate and
 * bind methods, which require the layout's own root tag.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.widget.MeTitle;

/**
 * Binding for R.layout.activity_bspayment_code: typed references to the views that the code reads;
 * the layout declares no variables.
 */
public class ActivityBspaymentCodeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView bsCodeImg;
    @NonNull
    public final TextView bsName;
    @NonNull
    public final ImageView logoImg;
    @NonNull
    public final MeTitle metitle;
    @NonNull
    private final ViewGroup mboundView0;
    /**
     * Read and written only under the instance lock. It is -1 at first, 1 after invalidateAll, and
     * 0 after executeBindings.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slot 0 is the root; the tagged views take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.metitle, 1);
        sViewsWithIds.put(R.id.logo_img, 2);
        sViewsWithIds.put(R.id.bs_name, 3);
        sViewsWithIds.put(R.id.bs_code_img, 4);
    }

    /**
     * super receives 0 as the observable field count, so field-change callbacks never have work to
     * do.
     */
    public ActivityBspaymentCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 5 slots cover the root plus four ids. For example, bs_code_img maps to 4, so bindings[4]
        // is cast to ImageView for bsCodeImg.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.bsCodeImg = (ImageView) bindings[4];
        this.bsName = (TextView) bindings[3];
        this.logoImg = (ImageView) bindings[2];
        this.metitle = (MeTitle) bindings[1];
        this.mboundView0 = (ViewGroup) bindings[0];
        // The layout marker tag is removed after mapping. setRootTag then stores this binding on
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Nonzero flags mean a pass is still pending. This stays true until executeBindings runs.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No variables are declared for this layout, so the value is ignored and true is returned for
     * any id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the pending flags under the lock. There is nothing to push into the views.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBspaymentCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBspaymentCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBspaymentCodeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_bspayment_code, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBspaymentCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBspaymentCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated parentless and detached, then handed to bind for tag validation.
        return bind(inflater.inflate(R.layout.activity_bspayment_code, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBspaymentCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBspaymentCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/activity_bspayment_code_0". Otherwise a
        // RuntimeException reports the tag it found.
        if ("layout/activity_bspayment_code_0".equals(view.getTag())) {
            return new ActivityBspaymentCodeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
