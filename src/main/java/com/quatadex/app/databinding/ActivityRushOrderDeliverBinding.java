/*
 * Binds eleven views of its layout to typed fields: a MeTitle, four TextViews, three EditTexts, a
 * LinearLayout, a RecyclerView and a CheckBox. No variables are declared, so the class only finds
 * views and tracks a rebind flag. sViewsWithIds gives each referenced id a slot from 1 to 11.
 * mapBindings fills a twelve-slot array in one pass over the tree, and the constructor casts each
 * slot into its field. Every inflate overload and bind lead to that constructor. The dirty-flag
 * methods share the instance lock, and executeBindings only resets the flag.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.widget.MeTitle;

/**
 * Binding for R.layout.activity_rush_order_deliver: typed references to the views that the code reads;
 * the layout declares no variables.
 */
public class ActivityRushOrderDeliverBinding extends ViewDataBinding {
    /**
     * Null; the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table built in the static block below; its slot numbers must match the
     * constructor's array reads.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout addressInfoLayout;
    @NonNull
    public final CheckBox cbSelectAll;
    @NonNull
    public final EditText etAddress;
    @NonNull
    public final EditText etPhoneNumber;
    @NonNull
    public final EditText etReceiver;
    @NonNull
    public final RecyclerView itemRecyclerView;
    @NonNull
    public final MeTitle metitle;
    @NonNull
    public final TextView tvArea;
    @NonNull
    public final TextView tvOrderNo;
    @NonNull
    public final TextView tvOrderStatus;
    @NonNull
    public final TextView tvSettlement;
    @NonNull
    private final ViewGroup mboundView0;
    /**
     * Set under the lock only: -1 at construction, 1 after invalidateAll, 0 after executeBindings.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slot 0 is the root; the tagged views take slots 1 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.metitle, 1);
        sViewsWithIds.put(R.id.tv_order_no, 2);
        sViewsWithIds.put(R.id.tv_order_status, 3);
        sViewsWithIds.put(R.id.address_info_layout, 4);
        sViewsWithIds.put(R.id.et_receiver, 5);
        sViewsWithIds.put(R.id.et_phone_number, 6);
        sViewsWithIds.put(R.id.tv_area, 7);
        sViewsWithIds.put(R.id.et_address, 8);
        sViewsWithIds.put(R.id.item_recycler_view, 9);
        sViewsWithIds.put(R.id.cb_select_all, 10);
        sViewsWithIds.put(R.id.tv_settlement, 11);
    }

    public ActivityRushOrderDeliverBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields: no observable is tracked.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Twelve slots: the root at 0 and the eleven mapped views at 1 to 11.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Each field reads the slot that the static block gave its id. For example,
        // addressInfoLayout reads slot 4 for R.id.address_info_layout, and cbSelectAll reads slot
        // 10 for R.id.cb_select_all. A mismatch between slot and class throws ClassCastException
        // during construction.
        this.addressInfoLayout = (LinearLayout) bindings[4];
        this.cbSelectAll = (CheckBox) bindings[10];
        this.etAddress = (EditText) bindings[8];
        this.etPhoneNumber = (EditText) bindings[6];
        this.etReceiver = (EditText) bindings[5];
        // itemRecyclerView reads slot 9, mapped to R.id.item_recycler_view.
        this.itemRecyclerView = (RecyclerView) bindings[9];
        this.metitle = (MeTitle) bindings[1];
        this.tvArea = (TextView) bindings[7];
        this.tvOrderNo = (TextView) bindings[2];
        this.tvOrderStatus = (TextView) bindings[3];
        this.tvSettlement = (TextView) bindings[11];
        this.mboundView0 = (ViewGroup) bindings[0];
        // The root's layout marker is removed, so bind on this same view later throws.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root for the library's own lookup.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * A single bit covers the whole binding; the rebind request happens outside the lock.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True until executeBindings has cleared the flags after construction or invalidateAll.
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
     * The id and value are ignored; true is returned regardless.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Returns false, so no property change ever triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears pending state inside the lock; no view is updated.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityRushOrderDeliverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRushOrderDeliverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, attaching it if asked, and returns the
        // binding cast to this type.
        return (ActivityRushOrderDeliverBinding) DataBindingUtil.inflate(inflater, R.layout.activity_rush_order_deliver, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRushOrderDeliverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRushOrderDeliverBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflate; bind then checks the root tag before constructing.
        return bind(inflater.inflate(R.layout.activity_rush_order_deliver, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRushOrderDeliverBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRushOrderDeliverBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must be the layout name with _0, the root's slot index.
        if ("layout/activity_rush_order_deliver_0".equals(view.getTag())) {
            return new ActivityRushOrderDeliverBinding(bindingComponent, view);
        }
        // A view from another layout, or one with no tag, throws here with the found tag in the
        // message.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
