/*
 * Gives the refund-reasons screen typed fields for its title, text views and two RecyclerViews. A
 * static table assigns each view id a slot, mapBindings fills an array of eight slots, and the
 * constructor casts each slot into its field. Instances come from the inflate and bind factories,
 * and bind first checks the root tag.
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
import android.widget.TextView;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.widget.MeTitle;

public class ActivityBsReasonsUserRefundBinding extends ViewDataBinding {
    /**
     * Null because this layout binds no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The ids take slots 1 to 7, since slot 0 holds the root LinearLayout, which is found by
        // its tag. For example, apply_recview at 4 becomes applyRecview.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.metitle, 1);
        sViewsWithIds.put(R.id.reaapp_tv, 2);
        sViewsWithIds.put(R.id.reason_edt, 3);
        sViewsWithIds.put(R.id.apply_recview, 4);
        sViewsWithIds.put(R.id.reason_tv, 5);
        sViewsWithIds.put(R.id.reason_edt1, 6);
        sViewsWithIds.put(R.id.phone_recview, 7);
    }

    // views
    @NonNull
    public final RecyclerView applyRecview;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final MeTitle metitle;
    @NonNull
    public final RecyclerView phoneRecview;
    @NonNull
    public final TextView reaappTv;
    @NonNull
    public final TextView reasonEdt;
    @NonNull
    public final TextView reasonEdt1;
    @NonNull
    public final TextView reasonTv;

    /**
     * Length 8 is the highest slot, 7 for phone_recview, plus one. The 0 passed to super means no
     * observed fields.
     */
    public ActivityBsReasonsUserRefundBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.applyRecview = (RecyclerView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag only located the root while mapping and is cleared afterwards.
        this.mboundView0.setTag(null);
        this.metitle = (MeTitle) bindings[1];
        this.phoneRecview = (RecyclerView) bindings[7];
        this.reaappTv = (TextView) bindings[2];
        this.reasonEdt = (TextView) bindings[3];
        this.reasonEdt1 = (TextView) bindings[6];
        this.reasonTv = (TextView) bindings[5];
        setRootTag(root);
        // invalidateAll is called after setRootTag and all field assignments, so the pending
        // rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true until executeBindings clears the flags; the initial all-ones value and bit 0 from
     * invalidateAll both count as pending.
     */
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for every id and keeps nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Clears the flags under the lock, so an invalidateAll that comes after it still schedules a
     * later pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityBsReasonsUserRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsReasonsUserRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBsReasonsUserRefundBinding)DataBindingUtil.<ActivityBsReasonsUserRefundBinding>inflate(inflater, com.quatadex.app.R.layout.activity_bs_reasons_user_refund, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBsReasonsUserRefundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and routes through bind, so the tag check applies here too.
     */
    @NonNull
    public static ActivityBsReasonsUserRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quatadex.app.R.layout.activity_bs_reasons_user_refund, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBsReasonsUserRefundBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBsReasonsUserRefundBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must read the layout name plus _0; otherwise the exception message shows
        // the tag actually found.
        if (!"layout/activity_bs_reasons_user_refund_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBsReasonsUserRefundBinding(bindingComponent, view);
    }
}
