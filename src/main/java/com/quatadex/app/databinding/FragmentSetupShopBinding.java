/*
 * Holds typed references to the views of the fragment_setup_shop layout, so callers can use them
 * without repeated findViewById lookups. Every static inflate and bind overload ends in the
 * constructor, which walks the root's view tree once through mapBindings and casts each array slot
 * to its field. The slot numbers come from sViewsWithIds, except slots 0 and 1, which are reached
 * through their binding tags. A single dirty-flag word, guarded by the object's monitor, tracks
 * pending work: invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reads it.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatadex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentSetupShopBinding extends ViewDataBinding {
    /**
     * Null because the layout pulls in no other bound layouts through include tags, so mapBindings
     * has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to its slot in the array that mapBindings returns; it is
     * filled once, in the static block below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView accountBalance;
    @NonNull
    public final LinearLayout afterSalesLayout;
    @NonNull
    public final EditText bsAddressDet;
    @NonNull
    public final LinearLayout bsBalanceLayout;
    @NonNull
    public final TextView bsCate;
    @NonNull
    public final TextView bsCity;
    @NonNull
    public final EditText bsEmail;
    @NonNull
    public final TextView bsFyBl;
    @NonNull
    public final EditText bsIdcar;
    @NonNull
    public final EditText bsIntroduce;
    @NonNull
    public final ImageView bsLogo;
    @NonNull
    public final TextView bsName;
    @NonNull
    public final TextView bsType;
    @NonNull
    public final EditText bsUname;
    @NonNull
    public final EditText bsUphone;
    @NonNull
    public final Button btnAgainOut;
    @NonNull
    public final Button btnSignOut;
    @NonNull
    public final ImageView businessLicense;
    @NonNull
    public final LinearLayout businessLicenseLayout;
    @NonNull
    public final ImageView cardF;
    @NonNull
    public final ImageView cardZ;
    @NonNull
    public final LinearLayout evaluationLayout;
    @NonNull
    public final LinearLayout examineDjLayout;
    @NonNull
    public final LinearLayout examineFailLayout;
    @NonNull
    public final LinearLayout examineLayout;
    @NonNull
    public final LinearLayout examineZxLayout;
    @NonNull
    public final TextView goodsMCommodity;
    @NonNull
    public final ImageView ivArrow1;
    @NonNull
    public final LinearLayout layoutSusecss;
    /**
     * The layout's root LinearLayout at slot 0, kept private because callers already hold it as
     * the binding's root view.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout membersLayout;
    @NonNull
    public final TextView myOrderTv;
    @NonNull
    public final RecyclerView phoneRecview;
    @NonNull
    public final LinearLayout qrCodeLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final ImageView setingImg;
    @NonNull
    public final TextView shenDjMsg;
    @NonNull
    public final TextView shenFailMsg;
    @NonNull
    public final TextView shenMsg;
    @NonNull
    public final TextView shenZxMsg;
    @NonNull
    public final LinearLayout shopAppLayout;
    @NonNull
    public final ImageView shopLogo;
    @NonNull
    public final TextView statisticalTv;
    @NonNull
    public final TextView todaysIncome;
    @NonNull
    public final LinearLayout todaysIncomeLayout;
    @NonNull
    public final TextView tvHomeTitle;
    @NonNull
    public final EditText tvUserName;
    @NonNull
    public final LinearLayout userNameLayout;
    /**
     * Starts at -1, all bits set, so a fresh binding reports pending work even before the
     * constructor calls invalidateAll, which then narrows it to 1.
     */
    private long mDirtyFlags = -1;

    static {
        // Slots 2 to 47 each belong to exactly one id; a slot must be unique and below the array
        // size passed to mapBindings, or two fields would share a view or the lookup would fall
        // outside the array.
        sViewsWithIds.put(R.id.tv_home_title, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.user_name_layout, 4);
        sViewsWithIds.put(R.id.tv_user_name, 5);
        sViewsWithIds.put(R.id.iv_arrow1, 6);
        sViewsWithIds.put(R.id.bs_type, 7);
        sViewsWithIds.put(R.id.bs_cate, 8);
        sViewsWithIds.put(R.id.bs_city, 9);
        sViewsWithIds.put(R.id.bs_address_det, 10);
        sViewsWithIds.put(R.id.bs_uname, 11);
        sViewsWithIds.put(R.id.bs_uphone, 12);
        sViewsWithIds.put(R.id.bs_email, 13);
        sViewsWithIds.put(R.id.bs_fy_bl, 14);
        sViewsWithIds.put(R.id.bs_introduce, 15);
        sViewsWithIds.put(R.id.shop_logo, 16);
        sViewsWithIds.put(R.id.phone_recview, 17);
        sViewsWithIds.put(R.id.business_license_layout, 18);
        sViewsWithIds.put(R.id.business_license, 19);
        sViewsWithIds.put(R.id.bs_idcar, 20);
        sViewsWithIds.put(R.id.card_z, 21);
        sViewsWithIds.put(R.id.card_f, 22);
        sViewsWithIds.put(R.id.btn_sign_out, 23);
        sViewsWithIds.put(R.id.examine_layout, 24);
        sViewsWithIds.put(R.id.shen_msg, 25);
        sViewsWithIds.put(R.id.examine_fail_layout, 26);
        sViewsWithIds.put(R.id.shen_fail_msg, 27);
        sViewsWithIds.put(R.id.btn_again_out, 28);
        sViewsWithIds.put(R.id.examine_dj_layout, 29);
        sViewsWithIds.put(R.id.shen_dj_msg, 30);
        sViewsWithIds.put(R.id.examine_zx_layout, 31);
        sViewsWithIds.put(R.id.shen_zx_msg, 32);
        sViewsWithIds.put(R.id.layout_susecss, 33);
        sViewsWithIds.put(R.id.seting_img, 34);
        sViewsWithIds.put(R.id.bs_logo, 35);
        sViewsWithIds.put(R.id.bs_name, 36);
        sViewsWithIds.put(R.id.bs_balance_layout, 37);
        sViewsWithIds.put(R.id.account_balance, 38);
        sViewsWithIds.put(R.id.todays_income_layout, 39);
        sViewsWithIds.put(R.id.todays_income, 40);
        sViewsWithIds.put(R.id.my_order_tv, 41);
        sViewsWithIds.put(R.id.goods_m_commodity, 42);
        sViewsWithIds.put(R.id.statistical_tv, 43);
        sViewsWithIds.put(R.id.qr_code_layout, 44);
        sViewsWithIds.put(R.id.members_layout, 45);
        sViewsWithIds.put(R.id.evaluation_layout, 46);
        sViewsWithIds.put(R.id.after_sales_layout, 47);
    }

    public FragmentSetupShopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable local fields this binding watches, which is why
        // onFieldChange has no cases to dispatch.
        super(bindingComponent, root, 0);
        // 48 is the highest slot, 47, plus one. Adding a view with an id means giving it slot 48
        // in the static block and raising this count to 49.
        final Object[] bindings = mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds);
        this.accountBalance = (TextView) bindings[38];
        this.afterSalesLayout = (LinearLayout) bindings[47];
        this.bsAddressDet = (EditText) bindings[10];
        this.bsBalanceLayout = (LinearLayout) bindings[37];
        this.bsCate = (TextView) bindings[8];
        this.bsCity = (TextView) bindings[9];
        this.bsEmail = (EditText) bindings[13];
        this.bsFyBl = (TextView) bindings[14];
        this.bsIdcar = (EditText) bindings[20];
        this.bsIntroduce = (EditText) bindings[15];
        this.bsLogo = (ImageView) bindings[35];
        this.bsName = (TextView) bindings[36];
        this.bsType = (TextView) bindings[7];
        this.bsUname = (EditText) bindings[11];
        this.bsUphone = (EditText) bindings[12];
        this.btnAgainOut = (Button) bindings[28];
        this.btnSignOut = (Button) bindings[23];
        this.businessLicense = (ImageView) bindings[19];
        this.businessLicenseLayout = (LinearLayout) bindings[18];
        this.cardF = (ImageView) bindings[22];
        this.cardZ = (ImageView) bindings[21];
        this.evaluationLayout = (LinearLayout) bindings[46];
        this.examineDjLayout = (LinearLayout) bindings[29];
        this.examineFailLayout = (LinearLayout) bindings[26];
        this.examineLayout = (LinearLayout) bindings[24];
        this.examineZxLayout = (LinearLayout) bindings[31];
        this.goodsMCommodity = (TextView) bindings[42];
        this.ivArrow1 = (ImageView) bindings[6];
        this.layoutSusecss = (LinearLayout) bindings[33];
        // Slot 0 is the root. It is found through its binding tag, and setTag(null) then clears
        // that tag so it does not stay on the view.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.membersLayout = (LinearLayout) bindings[45];
        this.myOrderTv = (TextView) bindings[41];
        this.phoneRecview = (RecyclerView) bindings[17];
        this.qrCodeLayout = (LinearLayout) bindings[44];
        this.refreshLayout = (SmartRefreshLayout) bindings[3];
        this.setingImg = (ImageView) bindings[34];
        this.shenDjMsg = (TextView) bindings[30];
        this.shenFailMsg = (TextView) bindings[27];
        this.shenMsg = (TextView) bindings[25];
        this.shenZxMsg = (TextView) bindings[32];
        // Slot 1 has no entry in sViewsWithIds, so mapBindings finds this layout through its
        // binding tag. That tag is cleared on the next line.
        this.shopAppLayout = (LinearLayout) bindings[1];
        this.shopAppLayout.setTag(null);
        this.shopLogo = (ImageView) bindings[16];
        this.statisticalTv = (TextView) bindings[43];
        this.todaysIncome = (TextView) bindings[40];
        this.todaysIncomeLayout = (LinearLayout) bindings[39];
        this.tvHomeTitle = (TextView) bindings[2];
        this.tvUserName = (EditText) bindings[5];
        this.userNameLayout = (LinearLayout) bindings[4];
        // Attaches this binding to the root view, so a later lookup on that view returns this
        // instance instead of binding it again.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass, so the flag is set
        // before the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is ever used, since no variable or observable field has a bit of its own.
            mDirtyFlags = 1;
        }
        // Schedules executeBindings to run later instead of running it inline, so repeated
        // invalidations before that pass lead to a single run.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any non-zero word, for example -1 right after field initialisation or 1
            // after invalidateAll, and false only once executeBindings has reset it.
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
        // Reading and clearing under the same lock that invalidateAll takes means a concurrent
        // invalidate either lands before the reset and is consumed, or lands after it and leaves
        // the flag set for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentSetupShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSetupShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and builds this binding for the inflated view.
        return (FragmentSetupShopBinding) DataBindingUtil.<FragmentSetupShopBinding>inflate(inflater, com.quatadex.app.R.layout.fragment_setup_shop, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSetupShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSetupShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then passes the view through bind, which
        // checks its tag.
        return bind(inflater.inflate(com.quatadex.app.R.layout.fragment_setup_shop, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSetupShopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSetupShopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag "layout/fragment_setup_shop_0". A view from any
        // other layout, or one whose tag is null, fails here with a RuntimeException that names
        // the tag it found.
        if (!"layout/fragment_setup_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSetupShopBinding(bindingComponent, view);
    }
}
