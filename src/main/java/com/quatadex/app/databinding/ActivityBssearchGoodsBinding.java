/*
 * Gives typed access to the views of the activity_bssearch_goods layout: a return icon, a search
 * field, a radio group with goods and shop buttons, and a refresh layout holding an empty-state
 * frame and a RecyclerView. Every static inflate and bind factory ends in the constructor. The
 * constructor uses mapBindings and sViewsWithIds to find each view once and stores it in a final
 * field. A single dirty bit is kept: invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it without writing to any view, since no variable or expression is bound.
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

public class ActivityBssearchGoodsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id in the layout to its slot in the array that mapBindings returns. Slot 0 is
     * the root, found through its layout tag, so the ids take slots 1 to 10 and the array needs 11
     * entries.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relayout, 1);
        sViewsWithIds.put(R.id.iv_return, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.div_view, 4);
        sViewsWithIds.put(R.id.radiogroup, 5);
        sViewsWithIds.put(R.id.goods_btn, 6);
        sViewsWithIds.put(R.id.shop_btn, 7);
        sViewsWithIds.put(R.id.refresh_layout, 8);
        sViewsWithIds.put(R.id.emptylayout, 9);
        sViewsWithIds.put(R.id.recyclerview, 10);
    }

    @NonNull
    public final View divView;
    @NonNull
    public final FrameEmptyLayout emptylayout;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final RadioButton goodsBtn;
    @NonNull
    public final ImageView ivReturn;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RadioGroup radiogroup;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout relayout;
    @NonNull
    public final RadioButton shopBtn;

    /**
     * Starts with every bit set, so the binding counts as pending before the constructor runs.
     * After that, invalidateAll only ever sets 0x1, and zero means nothing is left to apply.
     */
    private long mDirtyFlags = -1;

    public ActivityBssearchGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 11 must be one more than the highest index in sViewsWithIds, because every
        // slot read below has to fall inside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.divView = (View) bindings[4];
        this.emptylayout = (com.quatadex.app.widgets.FrameEmptyLayout) bindings[9];
        this.etSearch = (android.widget.EditText) bindings[3];
        this.goodsBtn = (android.widget.RadioButton) bindings[6];
        this.ivReturn = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag means a second bind on this same view fails the tag check
        // in bind.
        this.mboundView0.setTag(null);
        this.radiogroup = (android.widget.RadioGroup) bindings[5];
        this.recyclerview = (android.support.v7.widget.RecyclerView) bindings[10];
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8];
        this.relayout = (android.widget.RelativeLayout) bindings[1];
        this.shopBtn = (android.widget.RadioButton) bindings[7];
        // setRootTag links this binding to the root so DataBindingUtil can find it again from the
        // view. invalidateAll then marks it dirty and schedules the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityBssearchGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBssearchGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing root lets the inflater build layout params from the parent even when
        // attachToRoot is false.
        return (ActivityBssearchGoodsBinding)DataBindingUtil.<ActivityBssearchGoodsBinding>inflate(inflater, R.layout.activity_bssearch_goods, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBssearchGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBssearchGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_bssearch_goods, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBssearchGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBssearchGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one already bound by this class, carries a different or
        // null tag and is rejected with a RuntimeException that names that tag.
        if (!"layout/activity_bssearch_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBssearchGoodsBinding(bindingComponent, view);
    }
}
