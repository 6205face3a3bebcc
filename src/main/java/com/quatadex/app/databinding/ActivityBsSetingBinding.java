/*
 * Binds the views of the activity_bs_seting layout to typed fields: a scroll container, four
 * ImageViews, four EditTexts and two TextViews under a MeTitle. Callers either inflate through the
 * static overloads or wrap an already inflated view with bind. Both routes reach a constructor
 * that looks up every view in a single pass and records the binding on the root. With no variables
 * or expressions, the dirty-flag methods only report whether a pass is pending and clear the flag
 * when it runs.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.widget.MeTitle;

public class ActivityBsSetingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Twelve ids, taking slots 1 to 12 in the order given. mapBindings places each view it
        // finds with one of these ids at its slot.
        sViewsWithIds.put(R.id.metitle, 1);
        sViewsWithIds.put(R.id.scrollview, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.bs_logo, 4);
        sViewsWithIds.put(R.id.iv_arrow2, 5);
        sViewsWithIds.put(R.id.bs_thumbnail, 6);
        sViewsWithIds.put(R.id.bs_hours, 7);
        sViewsWithIds.put(R.id.bs_phone, 8);
        sViewsWithIds.put(R.id.bs_city, 9);
        sViewsWithIds.put(R.id.bs_address_det, 10);
        sViewsWithIds.put(R.id.bs_introduction_edt, 11);
        sViewsWithIds.put(R.id.add_tv, 12);
    }

    // views
    @NonNull
    public final TextView addTv;
    /**
     * The address, hours, phone and introduction fields are EditTexts; city is a plain TextView.
     */
    @NonNull
    public final EditText bsAddressDet;
    @NonNull
    public final TextView bsCity;
    @NonNull
    public final EditText bsHours;
    @NonNull
    public final EditText bsIntroductionEdt;
    @NonNull
    public final ImageView bsLogo;
    @NonNull
    public final EditText bsPhone;
    @NonNull
    public final ImageView bsThumbnail;
    @NonNull
    public final ImageView ivArrow2;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final MeTitle metitle;
    @NonNull
    public final ScrollView scrollview;

    /**
     * Slot 0, the LinearLayout root; its only use is clearing its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityBsSetingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots: the root at 0 plus the twelve mapped ids, the highest being add_tv at
        // 12.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        // Fields are filled in name order, not slot order. The order does not matter, because each
        // line reads a fixed index.
        this.addTv = (TextView) bindings[12];
        this.bsAddressDet = (EditText) bindings[10];
        this.bsCity = (TextView) bindings[9];
        this.bsHours = (EditText) bindings[7];
        this.bsIntroductionEdt = (EditText) bindings[11];
        this.bsLogo = (ImageView) bindings[4];
        this.bsPhone = (EditText) bindings[8];
        this.bsThumbnail = (ImageView) bindings[6];
        this.ivArrow2 = (ImageView) bindings[5];
        this.ivAvatar = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // After this, view.getTag() on the root returns null, so bind cannot be applied to the
        // same root twice.
        this.mboundView0.setTag(null);
        this.metitle = (MeTitle) bindings[1];
        this.scrollview = (ScrollView) bindings[2];
        // Ties this instance to the root view in the data binding library, so the binding can be
        // looked up from the view later.
        setRootTag(root);
        // The final step of construction. It sets the flag and asks for a pass, which
        // hasPendingBindings reports until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1L with 0x1; both are nonzero, so either means a pass is
            // pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the lock that executeBindings uses when it resets the flag, so the
            // check never reads a half-finished update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables exist, and no value is kept for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered with the superclass, so this is never a reason to
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swaps the flags to 0 under the lock; no expressions follow to apply them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBsSetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Shortcut that fills in the default component before delegating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBsSetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_bs_seting and returns the binding for it, attaching to
        // root only when attachToRoot is true.
        return (ActivityBsSetingBinding) DataBindingUtil.<ActivityBsSetingBinding>inflate(inflater, R.layout.activity_bs_seting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBsSetingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBsSetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and without a parent, then validates the result through bind like any
        // caller-supplied view.
        return bind(inflater.inflate(R.layout.activity_bs_seting, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBsSetingBinding bind(@NonNull View view) {
        // Same check and construction as the two-argument form, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBsSetingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag is the one the layout root carries after inflation; a view with any
        // other tag, including null, is rejected before any cast happens.
        if (!"layout/activity_bs_seting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBsSetingBinding(bindingComponent, view);
    }

}
