/*
 * Binds nine views of its layout to typed fields: a MeTitle, four TextViews, an EditText, a
 * CheckBox and a Button, plus one more TextView. There are no bindable values. The static block
 * fixes which id lands in which array slot. The constructor reads the slots back by the same
 * numbers, casts them and then requests a first rebind. Callers either inflate through this class
 * or pass an already inflated view to bind, which requires the layout's root tag. The dirty flag,
 * guarded by the instance lock, is the only state that the rebind methods share.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.widget.MeTitle;

/**
 * Binding for R.layout.activity_iwant_auction: typed references to the views that the code reads;
 * the layout declares no variables.
 */
public class ActivityIwantAuctionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each referenced view id to its array slot; ids not listed here get no field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button auctionBtn;
    @NonNull
    public final TextView auctionNotice;
    @NonNull
    public final CheckBox checkboxs;
    @NonNull
    public final EditText etPsd;
    @NonNull
    public final TextView jingpaiXyBtn;
    @NonNull
    public final MeTitle metitle;
    @NonNull
    public final TextView paihangBtn;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvContactAddress;
    @NonNull
    private final ViewGroup mboundView0;
    /**
     * Only changed inside synchronized blocks, so hasPendingBindings and executeBindings see a
     * consistent value.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slot 0 is the root; the tagged views take slots 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.metitle, 1);
        sViewsWithIds.put(R.id.tv_amount, 2);
        sViewsWithIds.put(R.id.paihang_btn, 3);
        sViewsWithIds.put(R.id.tv_contact_address, 4);
        sViewsWithIds.put(R.id.et_psd, 5);
        sViewsWithIds.put(R.id.auction_notice, 6);
        sViewsWithIds.put(R.id.checkboxs, 7);
        sViewsWithIds.put(R.id.jingpai_xy_btn, 8);
        sViewsWithIds.put(R.id.auction_btn, 9);
    }

    public ActivityIwantAuctionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields; nothing in this binding listens for property changes.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Ten slots, 0 through 9, one more than the largest value in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // auctionBtn reads slot 9, the last one, for R.id.auction_btn. If the layout lacked that
        // id, mapBindings would leave the slot null and the field would hold null.
        this.auctionBtn = (Button) bindings[9];
        this.auctionNotice = (TextView) bindings[6];
        this.checkboxs = (CheckBox) bindings[7];
        this.etPsd = (EditText) bindings[5];
        this.jingpaiXyBtn = (TextView) bindings[8];
        this.metitle = (MeTitle) bindings[1];
        this.paihangBtn = (TextView) bindings[3];
        this.tvAmount = (TextView) bindings[2];
        this.tvContactAddress = (TextView) bindings[4];
        this.mboundView0 = (ViewGroup) bindings[0];
        // The root loses its layout marker here, so calling bind on it again later throws.
        this.mboundView0.setTag(null);
        // Marks the root with this binding object for later lookup by the library.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Dirty bit 1 stands for the whole binding, since there are no variables with bits of their
     * own.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true after construction until executeBindings has run once.
     */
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
     * Always false, as no observable object is ever registered.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags inside the lock; there are no expressions to evaluate and no view to
     * update.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityIwantAuctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIwantAuctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityIwantAuctionBinding) DataBindingUtil.inflate(inflater, R.layout.activity_iwant_auction, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityIwantAuctionBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and goes through the detached inflate path below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIwantAuctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_iwant_auction, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityIwantAuctionBinding bind(@NonNull View view) {
        // Shorthand that supplies the default component to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIwantAuctionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag, or the method throws instead of returning a
        // binding.
        if ("layout/activity_iwant_auction_0".equals(view.getTag())) {
            return new ActivityIwantAuctionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
