/*
 * Gives typed access to a payment entry form: a title bar, a name label, four EditText inputs and
 * a log text view. inflate builds the tree and passes it to bind, which checks the root tag before
 * the constructor fills each final field from one mapBindings pass. No values are bound in either
 * direction. Callers read the EditText fields and set the text views directly, while mDirtyFlags,
 * shared under this object's lock, only tracks whether a rebind is pending.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.widget.MeTitle;

public class ActivityPaymentPageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's number is its slot in the bindings array. For example, R.id.jf_money_edt is 6, so
     * that EditText comes back as bindings[6] and becomes jfMoneyEdt.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.metitle, 1);
        sViewsWithIds.put(R.id.jf_name_tv, 2);
        sViewsWithIds.put(R.id.name_edt, 3);
        sViewsWithIds.put(R.id.jf_number_edt, 4);
        sViewsWithIds.put(R.id.jf_danwei_edt, 5);
        sViewsWithIds.put(R.id.jf_money_edt, 6);
        sViewsWithIds.put(R.id.jf_log_tv, 7);
    }
    /**
     * Starts with all bits set, so the binding reads as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final EditText jfDanweiEdt;
    @NonNull
    public final TextView jfLogTv;
    @NonNull
    public final EditText jfMoneyEdt;
    @NonNull
    public final TextView jfNameTv;
    @NonNull
    public final EditText jfNumberEdt;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final MeTitle metitle;
    @NonNull
    public final EditText nameEdt;

    public ActivityPaymentPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 slots: the root at 0 plus the seven ids above. An id absent from the layout leaves a
        // null field despite the annotation.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.jfDanweiEdt = (EditText) bindings[5];
        this.jfLogTv = (TextView) bindings[7];
        this.jfMoneyEdt = (EditText) bindings[6];
        this.jfNameTv = (TextView) bindings[2];
        this.jfNumberEdt = (EditText) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, so the same view cannot pass the static bind
        // check a second time.
        this.mboundView0.setTag(null);
        this.metitle = (MeTitle) bindings[1];
        this.nameEdt = (EditText) bindings[3];
        // Stores the binding on the root so DataBindingUtil can return it for that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag under the lock, then schedules a deferred executeBindings through
     * requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports the flags read under the lock. They stay nonzero until executeBindings clears them.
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

    /**
     * The layout has no variables, so the value is discarded and any id is reported as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are tracked, so changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flags under the lock. With no expressions, the edit fields and labels are not
     * written, and only the pending state ends.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static ActivityPaymentPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, null unless the app has set one through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPaymentPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPaymentPageBinding)DataBindingUtil.<ActivityPaymentPageBinding>inflate(inflater, com.quatadex.app.R.layout.activity_payment_page, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPaymentPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPaymentPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attach off, so the caller must place the returned root. bind
        // then checks its tag.
        return bind(inflater.inflate(com.quatadex.app.R.layout.activity_payment_page, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPaymentPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPaymentPageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_payment_page carries this tag. Any other view, or a root whose
        // tag an earlier bind cleared, throws a RuntimeException.
        if (!"layout/activity_payment_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPaymentPageBinding(bindingComponent, view);
    }
}
