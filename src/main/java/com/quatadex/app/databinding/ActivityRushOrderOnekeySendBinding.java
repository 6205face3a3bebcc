/*
 * Holds typed references to the six tagged views of the one-key send address layout and changes
 * none of them itself. The static table maps each view id to an array slot. The constructor has
 * mapBindings fill those slots from the inflated tree, casts each slot to its field, then replaces
 * the root's layout tag with the binding. Two inflate overloads reach the constructor through
 * bind; the others hand the layout id to DataBindingUtil. executeBindings only clears the dirty
 * flag.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.widget.MeTitle;

/**
 * Binding for R.layout.activity_rush_order_onekey_send: typed references to the views that the code reads;
 * the layout declares no variables.
 */
public class ActivityRushOrderOnekeySendBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnSaveAddress;
    @NonNull
    public final EditText etAddress;
    @NonNull
    public final EditText etPhoneNumber;
    @NonNull
    public final EditText etReceiver;
    @NonNull
    public final MeTitle metitle;
    @NonNull
    public final TextView tvArea;
    @NonNull
    private final ViewGroup mboundView0;
    /**
     * Nonzero while a rebind is pending; it is read and written only inside synchronized(this)
     * blocks of invalidateAll, hasPendingBindings and executeBindings.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slot 0 is the root; the tagged views take slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        // Each id's value is the slot it gets in the array mapBindings returns: the view with
        // R.id.btn_save_address lands in slot 6, which the constructor casts to Button for
        // btnSaveAddress.
        sViewsWithIds.put(R.id.metitle, 1);
        sViewsWithIds.put(R.id.et_receiver, 2);
        sViewsWithIds.put(R.id.et_phone_number, 3);
        sViewsWithIds.put(R.id.tv_area, 4);
        sViewsWithIds.put(R.id.et_address, 5);
        sViewsWithIds.put(R.id.btn_save_address, 6);
    }

    public ActivityRushOrderOnekeySendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 7 is the slot count, the root plus six tagged views, and must exceed the largest slot in
        // sViewsWithIds. mapBindings reads the root's layout tag, so it has to run before that tag
        // is cleared below.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnSaveAddress = (Button) bindings[6];
        this.etAddress = (EditText) bindings[5];
        this.etPhoneNumber = (EditText) bindings[3];
        this.etReceiver = (EditText) bindings[2];
        this.metitle = (MeTitle) bindings[1];
        this.tvArea = (TextView) bindings[4];
        this.mboundView0 = (ViewGroup) bindings[0];
        // The layout tag is dropped once it has served mapBindings; setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the -1 set above with 1 and requests a rebind; either value keeps
        // hasPendingBindings true until executeBindings runs.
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

    /**
     * The layout declares no variables, so the value is ignored and true is returned for any id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only copies the flag and resets it to 0 under the lock, which makes hasPendingBindings
     * false; the copy is not read afterwards and no view changes.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityRushOrderOnekeySendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRushOrderOnekeySendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRushOrderOnekeySendBinding) DataBindingUtil.inflate(inflater, R.layout.activity_rush_order_onekey_send, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRushOrderOnekeySendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRushOrderOnekeySendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, so no parent layout params are applied,
        // then passes the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_rush_order_onekey_send, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRushOrderOnekeySendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRushOrderOnekeySendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts the view only if its tag equals this layout's tag string exactly; a null tag or
        // a view from another layout raises a RuntimeException naming the tag found.
        if ("layout/activity_rush_order_onekey_send_0".equals(view.getTag())) {
            return new ActivityRushOrderOnekeySendBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
