/*
 * Gives typed access to the 29 views with ids in the activity_crowd_funding_det layout, all under
 * a RelativeLayout root; among them are a Banner, a SignSeekBar, a ProgressBar, an EditText,
 * several ImageViews and TextViews, and several RelativeLayouts. The static methods inflate the
 * layout or accept an inflated root, verify its layout tag and construct the binding, whose
 * constructor maps all these views into final fields in one pass. With no variables bound, the
 * dirty-flag methods only track whether executeBindings has run since the last invalidateAll.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatadex.app.R;
import com.youth.banner.Banner;
import com.zhouyou.view.seekbar.SignSeekBar;

public class ActivityCrowdFundingDetBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Each id's value is its index in the mapBindings array; slot 0 is the root and ids 1 to 29
     * run in the order listed, which differs from the alphabetical order the fields and
     * assignments use.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.back_img, 2);
        sViewsWithIds.put(R.id.address_tv, 3);
        sViewsWithIds.put(R.id.classname, 4);
        sViewsWithIds.put(R.id.names, 5);
        sViewsWithIds.put(R.id.limit_tv, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.introduction, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
        sViewsWithIds.put(R.id.seek_bar, 10);
        sViewsWithIds.put(R.id.tv_1, 11);
        sViewsWithIds.put(R.id.tv_2, 12);
        sViewsWithIds.put(R.id.tv_3, 13);
        sViewsWithIds.put(R.id.price_pjo, 14);
        sViewsWithIds.put(R.id.shop_list_item_sub, 15);
        sViewsWithIds.put(R.id.shop_list_item_num, 16);
        sViewsWithIds.put(R.id.shop_list_item_add, 17);
        sViewsWithIds.put(R.id.layout1, 18);
        sViewsWithIds.put(R.id.layout2, 19);
        sViewsWithIds.put(R.id.layout3, 20);
        sViewsWithIds.put(R.id.user_name, 21);
        sViewsWithIds.put(R.id.user_head, 22);
        sViewsWithIds.put(R.id.layout4, 23);
        sViewsWithIds.put(R.id.address_tv_dh, 24);
        sViewsWithIds.put(R.id.location_img, 25);
        sViewsWithIds.put(R.id.layout5, 26);
        sViewsWithIds.put(R.id.bottom_relayout, 27);
        sViewsWithIds.put(R.id.look_shopping_cart, 28);
        sViewsWithIds.put(R.id.true_btn, 29);
    }

    @NonNull
    public final TextView addressTv;
    @NonNull
    public final TextView addressTvDh;
    @NonNull
    public final ImageView backImg;
    @NonNull
    public final Banner banner;
    @NonNull
    public final RelativeLayout bottomRelayout;
    @NonNull
    public final TextView classname;
    @NonNull
    public final TextView introduction;
    @NonNull
    public final RelativeLayout layout1;
    @NonNull
    public final RelativeLayout layout2;
    @NonNull
    public final RelativeLayout layout3;
    @NonNull
    public final RelativeLayout layout4;
    @NonNull
    public final RelativeLayout layout5;
    @NonNull
    public final TextView limitTv;
    @NonNull
    public final ImageView locationImg;
    @NonNull
    public final LinearLayout lookShoppingCart;
    @NonNull
    public final TextView names;
    @NonNull
    public final TextView pricePjo;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final SignSeekBar seekBar;
    @NonNull
    public final ImageView shopListItemAdd;
    /**
     * Typed as EditText rather than TextView, so its text can be changed by the user and is not
     * limited to what code sets.
     */
    @NonNull
    public final EditText shopListItemNum;
    @NonNull
    public final ImageView shopListItemSub;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView trueBtn;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final ImageView userHead;
    @NonNull
    public final TextView userName;
    /**
     * -1 sets every bit, so pending bindings report true even before the constructor's
     * invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityCrowdFundingDetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Thirty slots: the root plus the 29 ids. The assignments below go in field-name order, so
        // each index must be checked against the static block rather than the neighbouring line;
        // for instance banner reads slot 1 and trueBtn slot 29.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.addressTv = (TextView) bindings[3];
        this.addressTvDh = (TextView) bindings[24];
        this.backImg = (ImageView) bindings[2];
        this.banner = (Banner) bindings[1];
        this.bottomRelayout = (RelativeLayout) bindings[27];
        this.classname = (TextView) bindings[4];
        this.introduction = (TextView) bindings[8];
        this.layout1 = (RelativeLayout) bindings[18];
        this.layout2 = (RelativeLayout) bindings[19];
        this.layout3 = (RelativeLayout) bindings[20];
        this.layout4 = (RelativeLayout) bindings[23];
        this.layout5 = (RelativeLayout) bindings[26];
        this.limitTv = (TextView) bindings[6];
        this.locationImg = (ImageView) bindings[25];
        this.lookShoppingCart = (LinearLayout) bindings[28];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the root's tag after its slot is read leaves the root free for setRootTag,
        // which stores this binding on it.
        this.mboundView0.setTag(null);
        this.names = (TextView) bindings[5];
        this.pricePjo = (TextView) bindings[14];
        this.progressBar = (ProgressBar) bindings[9];
        this.seekBar = (SignSeekBar) bindings[10];
        this.shopListItemAdd = (ImageView) bindings[17];
        this.shopListItemNum = (EditText) bindings[16];
        this.shopListItemSub = (ImageView) bindings[15];
        this.title = (TextView) bindings[7];
        this.trueBtn = (TextView) bindings[29];
        this.tv1 = (TextView) bindings[11];
        this.tv2 = (TextView) bindings[12];
        this.tv3 = (TextView) bindings[13];
        this.userHead = (ImageView) bindings[22];
        this.userName = (TextView) bindings[21];
        setRootTag(root);
        // Marks everything dirty and asks for a rebind, so the first binding pass runs even though
        // it has nothing to apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it inline, so
        // hasPendingBindings stays true until that pass happens.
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
        // The constructor passes 0 observable fields to super, so there is never a field change to
        // react to and no rebind is requested from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Takes the current flags and resets them in one locked step; a later invalidateAll
            // sets them again for the next pass. Nothing follows because the layout has no view
            // expressions.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCrowdFundingDetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCrowdFundingDetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil with a parent lets the layout params be built for
        // root; with attachToRoot true the view is also added to it.
        return DataBindingUtil.<ActivityCrowdFundingDetBinding>inflate(inflater, R.layout.activity_crowd_funding_det, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCrowdFundingDetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCrowdFundingDetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so the inflated root is detached and its layout params from the XML
        // are not applied until it is added to a parent.
        return bind(inflater.inflate(R.layout.activity_crowd_funding_det, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCrowdFundingDetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCrowdFundingDetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_crowd_funding_det_0 gets through; a null tag makes
        // equals return false and the method throws with the tag shown as null.
        if (!"layout/activity_crowd_funding_det_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCrowdFundingDetBinding(bindingComponent, view);
    }
}
