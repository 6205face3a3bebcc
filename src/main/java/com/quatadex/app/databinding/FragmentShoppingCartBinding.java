/*
 * Holds typed references to the views of the fragment_shopping_cart layout. Each inflate and bind
 * overload reaches the constructor, which fills twelve slots through one mapBindings pass over the
 * root. sViewsWithIds numbers slots 1 to 11, and slot 0 is the root. The dirty flag follows the
 * same set-in-invalidateAll, clear-in-executeBindings cycle, guarded by the object's monitor.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatadex.app.R;
import com.quatadex.app.widgets.FrameEmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentShoppingCartBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the eleven view ids to their slots in the mapBindings array; the static block fills it
     * once per class load.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView bhyf;
    @NonNull
    public final FrameEmptyLayout emptyLayout;
    @NonNull
    public final View fakeStatusBar;
    @NonNull
    public final TextView fragShopCarPri;
    @NonNull
    public final CheckBox frgSelcAll;
    @NonNull
    public final LinearLayout frgShopBottom;
    @NonNull
    public final Button frgSubShop;
    @NonNull
    public final RecyclerView functionlist;
    @NonNull
    public final TextView hj;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvHomeTitle;
    /**
     * -1 sets every bit, so hasPendingBindings reports true from the moment the object exists.
     */
    private long mDirtyFlags = -1;

    static {
        // Unlike slot 0, slot 1 is reached by id, so every non-root view needs a unique slot below
        // 12 here.
        sViewsWithIds.put(R.id.fake_status_bar, 1);
        sViewsWithIds.put(R.id.tv_home_title, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.empty_layout, 4);
        sViewsWithIds.put(R.id.functionlist, 5);
        sViewsWithIds.put(R.id.frg_shop_bottom, 6);
        sViewsWithIds.put(R.id.frg_selc_all, 7);
        sViewsWithIds.put(R.id.hj, 8);
        sViewsWithIds.put(R.id.frag_shop_car_pri, 9);
        sViewsWithIds.put(R.id.bhyf, 10);
        sViewsWithIds.put(R.id.frg_sub_shop, 11);
    }

    public FragmentShoppingCartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 12 is the top slot, 11, plus one; adding a view with an id means raising this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.bhyf = (TextView) bindings[10];
        this.emptyLayout = (FrameEmptyLayout) bindings[4];
        // Kept as a plain View, so callers get only View methods on it.
        this.fakeStatusBar = (View) bindings[1];
        this.fragShopCarPri = (TextView) bindings[9];
        this.frgSelcAll = (CheckBox) bindings[7];
        this.frgShopBottom = (LinearLayout) bindings[6];
        this.frgSubShop = (Button) bindings[11];
        this.functionlist = (RecyclerView) bindings[5];
        this.hj = (TextView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's binding tag once mapBindings has found the root through it.
        this.mboundView0.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[3];
        this.tvHomeTitle = (TextView) bindings[2];
        setRootTag(root);
        // Sets the flag to 1 and queues the first executeBindings pass before the constructor
        // returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The same monitor guards every read and write of mDirtyFlags, so a check here never races
        // a reset in executeBindings.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing to 0 here is what later makes hasPendingBindings return false.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the cart layout, attaching it to root only when attachToRoot is true, and
        // returns the binding built for it.
        return (FragmentShoppingCartBinding) DataBindingUtil.<FragmentShoppingCartBinding>inflate(inflater, com.quatadex.app.R.layout.fragment_shopping_cart, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the tag check in bind decides whether a binding is created.
        return bind(inflater.inflate(com.quatadex.app.R.layout.fragment_shopping_cart, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentShoppingCartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShoppingCartBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of fragment_shopping_cart carries this tag; any other view, including one
        // with a null tag, raises a RuntimeException that shows the tag it had.
        if (!"layout/fragment_shopping_cart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShoppingCartBinding(bindingComponent, view);
    }
}
