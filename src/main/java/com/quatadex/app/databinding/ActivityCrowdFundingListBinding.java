/*
 * Gives typed access to the views of the activity_crowd_funding_list layout: a RelativeLayout, an
 * ImageView, an EditText, a RadioGroup and four RadioButtons, a SmartRefreshLayout, a
 * FrameEmptyLayout and a RecyclerView, all under a LinearLayout root. The static inflate and bind
 * methods check the root's layout tag and hand it to the constructor, which fills the final fields
 * in one pass over the view tree. Without bound variables, executeBindings only clears the flag
 * that invalidateAll sets.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.quatadex.app.R;
import com.quatadex.app.widgets.FrameEmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityCrowdFundingListBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 8 hold btn_1 to btn_4 in order, so btn1 reads slot 5, not 1; slot 0 is always the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.relayout, 1);
        sViewsWithIds.put(R.id.iv_return, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.radiogroup, 4);
        sViewsWithIds.put(R.id.btn_1, 5);
        sViewsWithIds.put(R.id.btn_2, 6);
        sViewsWithIds.put(R.id.btn_3, 7);
        sViewsWithIds.put(R.id.btn_4, 8);
        sViewsWithIds.put(R.id.refresh_layout, 9);
        sViewsWithIds.put(R.id.emptylayout, 10);
        sViewsWithIds.put(R.id.recyclerview, 11);
    }

    @NonNull
    public final RadioButton btn1;
    @NonNull
    public final RadioButton btn2;
    @NonNull
    public final RadioButton btn3;
    @NonNull
    public final RadioButton btn4;
    @NonNull
    public final FrameEmptyLayout emptylayout;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivReturn;
    @NonNull
    public final RadioGroup radiogroup;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout relayout;
    /**
     * Initial -1 reads as pending until the constructor's invalidateAll sets 1 and a binding pass
     * sets 0.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCrowdFundingListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: the root plus the eleven ids; a cast that disagrees with the view type at
        // that slot throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btn1 = (RadioButton) bindings[5];
        this.btn2 = (RadioButton) bindings[6];
        this.btn3 = (RadioButton) bindings[7];
        this.btn4 = (RadioButton) bindings[8];
        this.emptylayout = (FrameEmptyLayout) bindings[10];
        this.etSearch = (EditText) bindings[3];
        this.ivReturn = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapping; setRootTag below then stores this binding on
        // the root.
        this.mboundView0.setTag(null);
        this.radiogroup = (RadioGroup) bindings[4];
        this.recyclerview = (RecyclerView) bindings[11];
        this.refreshLayout = (SmartRefreshLayout) bindings[9];
        this.relayout = (RelativeLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Scheduling the rebind after the locked write means the pass always finds the flag at 1.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so returning false never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears the flags under the lock; with no expressions, nothing is written
            // to the views.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCrowdFundingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCrowdFundingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCrowdFundingListBinding>inflate(inflater, R.layout.activity_crowd_funding_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCrowdFundingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCrowdFundingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then goes through bind so the layout tag is still
        // checked.
        return bind(inflater.inflate(R.layout.activity_crowd_funding_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCrowdFundingListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCrowdFundingListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root whose tag is not exactly layout/activity_crowd_funding_list_0, including a null
        // tag, makes this throw before a binding is built.
        if (!"layout/activity_crowd_funding_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCrowdFundingListBinding(bindingComponent, view);
    }
}
