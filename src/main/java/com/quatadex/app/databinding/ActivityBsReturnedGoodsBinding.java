/*
 * Holds typed, final references to the views of the activity_bs_returned_goods layout, including
 * two RecyclerView lists, an EditText and a submit Button. Each inflate overload either goes
 * through DataBindingUtil or inflates the layout itself and passes it to bind. bind checks the
 * root tag before constructing. The constructor resolves all views in one tree walk, registers
 * itself on the root and schedules a rebind. No variables or observed fields exist, so the dirty
 * flag only tells whether a pass is pending.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.widget.MeTitle;

public class ActivityBsReturnedGoodsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers follow the order of the entries, 1 to 8; slot 0 is left for the root.
        sViewsWithIds.put(R.id.metitle, 1);
        sViewsWithIds.put(R.id.ordersn_tv, 2);
        sViewsWithIds.put(R.id.rvChildListView, 3);
        sViewsWithIds.put(R.id.chi_hj_txt, 4);
        sViewsWithIds.put(R.id.reason_tv, 5);
        sViewsWithIds.put(R.id.reason_edt, 6);
        sViewsWithIds.put(R.id.phone_recview, 7);
        sViewsWithIds.put(R.id.submitapply_btn, 8);
    }

    // views
    @NonNull
    public final TextView chiHjTxt;
    @NonNull
    public final MeTitle metitle;
    @NonNull
    public final TextView ordersnTv;
    @NonNull
    public final RecyclerView phoneRecview;
    @NonNull
    public final EditText reasonEdt;
    @NonNull
    public final TextView reasonTv;
    @NonNull
    public final RecyclerView rvChildListView;
    @NonNull
    public final Button submitapplyBtn;

    /**
     * Root LinearLayout from slot 0; kept private because only its tag is touched.
     */
    @NonNull
    private final LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityBsReturnedGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 9 covers slots 0 through 8, where 8 is submitapply_btn. A new id at slot 9
        // needs this raised to 10.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.chiHjTxt = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once the views are mapped, the root's layout tag is removed, so a second bind on this
        // root throws.
        this.mboundView0.setTag(null);
        this.metitle = (MeTitle) bindings[1];
        this.ordersnTv = (TextView) bindings[2];
        // Each cast must match the element type in the layout. If a view there were not a
        // RecyclerView, for example, this line would throw ClassCastException.
        this.phoneRecview = (RecyclerView) bindings[7];
        this.reasonEdt = (EditText) bindings[6];
        this.reasonTv = (TextView) bindings[5];
        // The second list sits at slot 3, ahead of the reason fields, unlike phone_recview at slot
        // 7.
        this.rvChildListView = (RecyclerView) bindings[3];
        this.submitapplyBtn = (Button) bindings[8];
        setRootTag(root);
        // Runs after setRootTag so that the root already points at this binding when the first
        // pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes and reads of mDirtyFlags share this instance's lock, so hasPendingBindings sees
        // the value set here.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts, including the initial -1L before the first invalidateAll.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true whatever the id, and the value is dropped because the layout has no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: nothing is observed, so nothing is marked dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags to 0 and ends there; no view is updated in this pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBsReturnedGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBsReturnedGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast is to this class because R.layout.activity_bs_returned_goods maps to it.
        return (ActivityBsReturnedGoodsBinding) DataBindingUtil.<ActivityBsReturnedGoodsBinding>inflate(inflater, R.layout.activity_bs_returned_goods, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBsReturnedGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBsReturnedGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent means the root's layout_ attributes get no parent
        // LayoutParams.
        return bind(inflater.inflate(R.layout.activity_bs_returned_goods, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBsReturnedGoodsBinding bind(@NonNull View view) {
        // Falls back to the default component when the caller gives none.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBsReturnedGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag after inflation; a mismatched or missing tag
        // ends in a RuntimeException naming the tag.
        if (!"layout/activity_bs_returned_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBsReturnedGoodsBinding(bindingComponent, view);
    }

}
