/*
 * Binds the author registration layout's views to typed fields. The static id table gives each
 * view id a slot in the array that mapBindings fills, and the constructor casts each slot into its
 * field, leaving the root LinearLayout in slot 0. The static inflate and bind methods are the
 * entry points: the inflate variants without a parent go through bind, which checks the root
 * view's tag first. setVariable stores nothing and onFieldChange watches nothing, so the single
 * dirty flag is all the state shared by invalidateAll, hasPendingBindings and executeBindings.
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
public class ActivityAuthorRegisterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The nine ids take slots 1 to 9 in the order the views are listed here, and slot 0 goes
        // to the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.metitle, 1);
        sViewsWithIds.put(R.id.tuijianre_phone_layout, 2);
        sViewsWithIds.put(R.id.et_referrer, 3);
        sViewsWithIds.put(R.id.phone_layout, 4);
        sViewsWithIds.put(R.id.et_phone, 5);
        sViewsWithIds.put(R.id.code_layout, 6);
        sViewsWithIds.put(R.id.et_code, 7);
        sViewsWithIds.put(R.id.tv_get_code, 8);
        sViewsWithIds.put(R.id.btn_registered, 9);
    }
    // views
    @NonNull
    public final android.widget.Button btnRegistered;
    @NonNull
    public final android.widget.LinearLayout codeLayout;
    @NonNull
    public final android.widget.EditText etCode;
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    public final android.widget.EditText etReferrer;
    @NonNull
    public final com.quatadex.app.busvs.common.widget.MeTitle metitle;
    @NonNull
    public final android.widget.LinearLayout phoneLayout;
    @NonNull
    public final android.widget.LinearLayout tuijianrePhoneLayout;
    @NonNull
    public final android.widget.TextView tvGetCode;
    /**
     * The root LinearLayout is held privately and has no public accessor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityAuthorRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 10 is the highest slot, 9 for the registration button, plus one for the root
        // in slot 0. A smaller count could not hold slot 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnRegistered = (android.widget.Button) bindings[9];
        this.codeLayout = (android.widget.LinearLayout) bindings[6];
        this.etCode = (android.widget.EditText) bindings[7];
        this.etPhone = (android.widget.EditText) bindings[5];
        this.etReferrer = (android.widget.EditText) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag makes a second bind on the same view fail its tag check.
        // setRootTag then links this binding to the root view.
        this.mboundView0.setTag(null);
        this.metitle = (com.quatadex.app.busvs.common.widget.MeTitle) bindings[1];
        this.phoneLayout = (android.widget.LinearLayout) bindings[4];
        this.tuijianrePhoneLayout = (android.widget.LinearLayout) bindings[2];
        this.tvGetCode = (android.widget.TextView) bindings[8];
        setRootTag(root);
        // The flag is marked dirty and a rebind is scheduled, so the first executeBindings pass
        // runs once the view is laid out.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, because no bound variable has a bit of its own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a rebind is still waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id, with any value including null, is reported as handled, but nothing is
        // kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Because 0 observed fields reach super in the constructor, no local field id can arrive
        // here, and false means no rebind is requested.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset share the lock that invalidateAll uses, so a flag set
            // after this block survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityAuthorRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAuthorRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAuthorRegisterBinding)DataBindingUtil.<ActivityAuthorRegisterBinding>inflate(inflater, R.layout.activity_author_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAuthorRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAuthorRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent, and bind then checks the tag. The four-argument
        // variant passes the parent and attach choice to DataBindingUtil instead.
        return bind(inflater.inflate(R.layout.activity_author_register, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAuthorRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAuthorRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged exactly with this string is accepted. A null tag, such as one the
        // constructor cleared, or a tag from another layout, throws before any binding is built.
        if (!"layout/activity_author_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAuthorRegisterBinding(bindingComponent, view);
    }
}
