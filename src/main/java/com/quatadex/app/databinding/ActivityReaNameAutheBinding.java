/*
 * Holds typed references to the views of the activity_rea_name_authe layout under a root
 * RelativeLayout: four ImageViews, two EditTexts, a Button, a LinearLayout and a nested
 * RelativeLayout. The inflate overloads either go through DataBindingUtil or inflate the layout
 * directly and pass the result to bind(). bind() checks the root tag and then runs the
 * constructor, which maps the views and marks the binding dirty. The dirty flag is the only
 * mutable state, and executeBindings only clears it, so nothing is written to the views here.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quatadex.app.R;

public class ActivityReaNameAutheBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings has nothing to pass on to child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns the nine view ids to slots 1 to 9; the numbers are array positions, not view ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.smrz_bj, 1);
        sViewsWithIds.put(R.id.title_relayout, 2);
        sViewsWithIds.put(R.id.back_img, 3);
        sViewsWithIds.put(R.id.id_zm_img, 4);
        sViewsWithIds.put(R.id.id_fm_img, 5);
        sViewsWithIds.put(R.id.id_name, 6);
        sViewsWithIds.put(R.id.account_layout, 7);
        sViewsWithIds.put(R.id.id_card_no, 8);
        sViewsWithIds.put(R.id.submit_btn, 9);
    }
    // views
    @NonNull
    public final LinearLayout accountLayout;
    @NonNull
    public final ImageView backImg;
    @NonNull
    public final EditText idCardNo;
    @NonNull
    public final ImageView idFmImg;
    @NonNull
    public final EditText idName;
    @NonNull
    public final ImageView idZmImg;
    /**
     * Root view taken from slot 0. The constructor's cast requires the layout's root to be a
     * RelativeLayout, or it throws ClassCastException.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ImageView smrzBj;
    @NonNull
    public final Button submitBtn;
    @NonNull
    public final RelativeLayout titleRelayout;

    /**
     * Starts with every bit set; invalidateAll replaces this with 1 before the constructor
     * returns.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityReaNameAutheBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots, the root plus nine ids; fields are filled in name order, not slot order, so
        // accountLayout reads slot 7 and backImg reads slot 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.accountLayout = (LinearLayout) bindings[7];
        this.backImg = (ImageView) bindings[3];
        this.idCardNo = (EditText) bindings[8];
        this.idFmImg = (ImageView) bindings[5];
        this.idName = (EditText) bindings[6];
        this.idZmImg = (ImageView) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the layout tag that bind() checked, so passing this root to bind() again raises
        // the tag error.
        this.mboundView0.setTag(null);
        this.smrzBj = (ImageView) bindings[1];
        this.submitBtn = (Button) bindings[9];
        this.titleRelayout = (RelativeLayout) bindings[2];
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings is true right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind request is made after the lock is released; only the flag write is guarded.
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
            // Taking and zeroing the flags in one locked step means a concurrent invalidateAll is
            // either seen here or left pending.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Any variable id is reported as set, and the value is dropped.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }



    @NonNull
    public static ActivityReaNameAutheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReaNameAutheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityReaNameAutheBinding)DataBindingUtil.<ActivityReaNameAutheBinding>inflate(inflater, R.layout.activity_rea_name_authe, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityReaNameAutheBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReaNameAutheBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent with attachToRoot false, so the view comes back detached and bind()
        // checks its tag.
        return bind(inflater.inflate(R.layout.activity_rea_name_authe, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityReaNameAutheBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReaNameAutheBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check stops a view from another layout from being cast into these fields.
        if (!"layout/activity_rea_name_authe_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReaNameAutheBinding(bindingComponent, view);
    }
}
