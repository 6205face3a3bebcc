/*
 * Holds typed references to the views of the activity_setup_shop layout, so callers can reach them
 * without looking each one up by id. The static table maps view ids to slots in an array of 59
 * entries. The constructor lets the base class walk the view tree and fill that array, then casts
 * each slot into its field. The inflate and bind factories end in that constructor, after a layout
 * tag check made either in bind or inside DataBindingUtil. The layout binds no variables or
 * expressions, so the dirty flag is set and cleared but drives no view updates.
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
import com.quatadex.app.busvs.common.widget.MeTitle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivitySetupShopBinding extends ViewDataBinding {
    @NonNull
    public final TextView accountBalance;
    @NonNull
    public final LinearLayout afterSalesLayout;
    @NonNull
    public final LinearLayout bankCardBindLayout;
    @NonNull
    public final LinearLayout bankCardRegLayout;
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
    public final TextView bsOnLine;
    @NonNull
    public final TextView bsType;
    @NonNull
    public final EditText bsUname;
    @NonNull
    public final EditText bsUphone;
    @NonNull
    public final Button btnAgainOut;
    @NonNull
    public final Button btnAgainOutB;
    @NonNull
    public final Button btnImmediate;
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
    public final LinearLayout checkInProcessLayout;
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
    public final LinearLayout jrsrLayout;
    @NonNull
    public final LinearLayout layoutSusecss;
    /**
     * Root view from slot 0; it is private, so callers reach it through getRoot() of the base
     * class.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout membersLayout;
    @NonNull
    public final MeTitle metitle;
    @NonNull
    public final TextView myOrderTv;
    @NonNull
    public final RecyclerView phoneRecview;
    @NonNull
    public final LinearLayout qbmxLayout;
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
    public final EditText shopTel;
    @NonNull
    public final EditText shopTime1;
    @NonNull
    public final TextView statisticalTv;
    @NonNull
    public final TextView todaysIncome;
    @NonNull
    public final LinearLayout todaysIncomeLayout;
    @NonNull
    public final EditText tvUserName;
    @NonNull
    public final LinearLayout txjlLayout;
    @NonNull
    public final LinearLayout userNameLayout;
    /**
     * Bit set of pending rebinds, guarded by synchronizing on this binding. It starts with every
     * bit set, but the constructor's invalidateAll call narrows it to bit 0, the only flag the
     * mapping note at the end of the class lists.
     */
    private long dirtyFlags = -1;

    /**
     * Null because the layout includes no other layouts whose bindings would need to be nested
     * here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id-bearing view to its slot in the array that mapBindings fills. Slots 0 and 1 are
     * absent because those two views carry tags, which the constructor clears after the cast.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must stay below the size 59 passed to mapBindings and must match the casts
        // in the constructor. For example, R.id.account_balance goes to slot 44, which the
        // constructor casts to TextView for accountBalance.
        sViewsWithIds.put(R.id.metitle, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.check_in_process_layout, 4);
        sViewsWithIds.put(R.id.btn_immediate, 5);
        sViewsWithIds.put(R.id.user_name_layout, 6);
        sViewsWithIds.put(R.id.tv_user_name, 7);
        sViewsWithIds.put(R.id.iv_arrow1, 8);
        sViewsWithIds.put(R.id.bs_type, 9);
        sViewsWithIds.put(R.id.bs_on_line, 10);
        sViewsWithIds.put(R.id.bs_cate, 11);
        sViewsWithIds.put(R.id.bs_city, 12);
        sViewsWithIds.put(R.id.bs_address_det, 13);
        sViewsWithIds.put(R.id.bs_uname, 14);
        sViewsWithIds.put(R.id.bs_uphone, 15);
        sViewsWithIds.put(R.id.shop_time1, 16);
        sViewsWithIds.put(R.id.shop_tel, 17);
        sViewsWithIds.put(R.id.bs_email, 18);
        sViewsWithIds.put(R.id.bs_fy_bl, 19);
        sViewsWithIds.put(R.id.bs_introduce, 20);
        sViewsWithIds.put(R.id.shop_logo, 21);
        sViewsWithIds.put(R.id.phone_recview, 22);
        sViewsWithIds.put(R.id.business_license_layout, 23);
        sViewsWithIds.put(R.id.business_license, 24);
        sViewsWithIds.put(R.id.bs_idcar, 25);
        sViewsWithIds.put(R.id.card_z, 26);
        sViewsWithIds.put(R.id.card_f, 27);
        sViewsWithIds.put(R.id.btn_sign_out, 28);
        sViewsWithIds.put(R.id.examine_layout, 29);
        sViewsWithIds.put(R.id.shen_msg, 30);
        sViewsWithIds.put(R.id.examine_fail_layout, 31);
        sViewsWithIds.put(R.id.shen_fail_msg, 32);
        sViewsWithIds.put(R.id.btn_again_out, 33);
        sViewsWithIds.put(R.id.examine_dj_layout, 34);
        sViewsWithIds.put(R.id.shen_dj_msg, 35);
        sViewsWithIds.put(R.id.examine_zx_layout, 36);
        sViewsWithIds.put(R.id.shen_zx_msg, 37);
        sViewsWithIds.put(R.id.btn_again_out_b, 38);
        sViewsWithIds.put(R.id.layout_susecss, 39);
        sViewsWithIds.put(R.id.seting_img, 40);
        sViewsWithIds.put(R.id.bs_logo, 41);
        sViewsWithIds.put(R.id.bs_name, 42);
        sViewsWithIds.put(R.id.bs_balance_layout, 43);
        sViewsWithIds.put(R.id.account_balance, 44);
        sViewsWithIds.put(R.id.todays_income_layout, 45);
        sViewsWithIds.put(R.id.todays_income, 46);
        sViewsWithIds.put(R.id.my_order_tv, 47);
        sViewsWithIds.put(R.id.goods_m_commodity, 48);
        sViewsWithIds.put(R.id.statistical_tv, 49);
        sViewsWithIds.put(R.id.qr_code_layout, 50);
        sViewsWithIds.put(R.id.members_layout, 51);
        sViewsWithIds.put(R.id.evaluation_layout, 52);
        sViewsWithIds.put(R.id.after_sales_layout, 53);
        sViewsWithIds.put(R.id.bank_card_reg_layout, 54);
        sViewsWithIds.put(R.id.bank_card_bind_layout, 55);
        sViewsWithIds.put(R.id.qbmx_layout, 56);
        sViewsWithIds.put(R.id.txjl_layout, 57);
        sViewsWithIds.put(R.id.jrsr_layout, 58);
    }

    /**
     * Fills the slots, assigns the fields, attaches the binding to the root and schedules a first
     * rebind. If the view at a slot is not of the cast type, that cast throws ClassCastException.
     */
    public ActivitySetupShopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class this binding observes no local fields, which is why
        // onFieldChange never has work to do.
        super(bindingComponent, root, 0);
        // Walks the tree under root once and returns 59 slots indexed 0 to 58: one for each view
        // in the table plus the two tagged views. A view missing from the layout leaves its slot
        // null.
        final Object[] bindings = mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds);
        this.accountBalance = (TextView) bindings[44];
        this.afterSalesLayout = (LinearLayout) bindings[53];
        this.bankCardBindLayout = (LinearLayout) bindings[55];
        this.bankCardRegLayout = (LinearLayout) bindings[54];
        this.bsAddressDet = (EditText) bindings[13];
        this.bsBalanceLayout = (LinearLayout) bindings[43];
        this.bsCate = (TextView) bindings[11];
        this.bsCity = (TextView) bindings[12];
        this.bsEmail = (EditText) bindings[18];
        this.bsFyBl = (TextView) bindings[19];
        this.bsIdcar = (EditText) bindings[25];
        this.bsIntroduce = (EditText) bindings[20];
        this.bsLogo = (ImageView) bindings[41];
        this.bsName = (TextView) bindings[42];
        this.bsOnLine = (TextView) bindings[10];
        this.bsType = (TextView) bindings[9];
        this.bsUname = (EditText) bindings[14];
        this.bsUphone = (EditText) bindings[15];
        this.btnAgainOut = (Button) bindings[33];
        this.btnAgainOutB = (Button) bindings[38];
        this.btnImmediate = (Button) bindings[5];
        this.btnSignOut = (Button) bindings[28];
        this.businessLicense = (ImageView) bindings[24];
        this.businessLicenseLayout = (LinearLayout) bindings[23];
        this.cardF = (ImageView) bindings[27];
        this.cardZ = (ImageView) bindings[26];
        this.checkInProcessLayout = (LinearLayout) bindings[4];
        this.evaluationLayout = (LinearLayout) bindings[52];
        this.examineDjLayout = (LinearLayout) bindings[34];
        this.examineFailLayout = (LinearLayout) bindings[31];
        this.examineLayout = (LinearLayout) bindings[29];
        this.examineZxLayout = (LinearLayout) bindings[36];
        this.goodsMCommodity = (TextView) bindings[48];
        this.ivArrow1 = (ImageView) bindings[8];
        this.jrsrLayout = (LinearLayout) bindings[58];
        this.layoutSusecss = (LinearLayout) bindings[39];
        // Slot 0 holds the root view. Clearing its tag removes the layout tag that bind checked,
        // so the same view no longer passes that check in a second bind call.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.membersLayout = (LinearLayout) bindings[51];
        this.metitle = (MeTitle) bindings[2];
        this.myOrderTv = (TextView) bindings[47];
        this.phoneRecview = (RecyclerView) bindings[22];
        this.qbmxLayout = (LinearLayout) bindings[56];
        this.qrCodeLayout = (LinearLayout) bindings[50];
        this.refreshLayout = (SmartRefreshLayout) bindings[3];
        this.setingImg = (ImageView) bindings[40];
        this.shenDjMsg = (TextView) bindings[35];
        this.shenFailMsg = (TextView) bindings[32];
        this.shenMsg = (TextView) bindings[30];
        this.shenZxMsg = (TextView) bindings[37];
        // Slot 1 is filled from this view's tag, not from the id table. Its tag is cleared right
        // after the cast, the same way as the root's.
        this.shopAppLayout = (LinearLayout) bindings[1];
        this.shopAppLayout.setTag(null);
        this.shopLogo = (ImageView) bindings[21];
        this.shopTel = (EditText) bindings[17];
        this.shopTime1 = (EditText) bindings[16];
        this.statisticalTv = (TextView) bindings[49];
        this.todaysIncome = (TextView) bindings[46];
        this.todaysIncomeLayout = (LinearLayout) bindings[45];
        this.tvUserName = (EditText) bindings[7];
        this.txjlLayout = (LinearLayout) bindings[57];
        this.userNameLayout = (LinearLayout) bindings[6];
        // Stores this binding on the root view so DataBindingUtil can return it later for that
        // view.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * Overwrites the flags with bit 0 under the lock and asks the base class to schedule
     * executeBindings. The lock keeps this write from interleaving with the read-and-clear in
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock as the writers. Any nonzero value, such as 0x1 right
     * after construction, means a rebind is still queued.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so nothing is stored; the method returns true whatever id
     * and value are passed.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false for every change because the binding registers no observable fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Copies the flags into a local and resets the field to zero in one locked step, which turns
     * hasPendingBindings false. With no expressions in the layout, the copy updates no view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * Uses the default binding component; attachToRoot has effect only when root is non-null.
     */
    @NonNull
    public static ActivitySetupShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Leaves inflation and the tag check to DataBindingUtil. The cast relies on the layout
     * resource mapping to this binding type.
     */
    @NonNull
    public static ActivitySetupShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySetupShopBinding)DataBindingUtil.<ActivitySetupShopBinding>inflate(inflater, R.layout.activity_setup_shop, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySetupShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attach set to false, so the tree is detached, then goes
     * through bind, which applies the tag check.
     */
    @NonNull
    public static ActivitySetupShopBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_setup_shop, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySetupShopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Shared by the parentless inflate path and by callers holding an existing view; each
     * successful call builds a new binding.
     */
    @NonNull
    public static ActivitySetupShopBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag equals this layout's tag string. A view from another
        // layout, or one already bound whose tag the constructor cleared, fails here with a
        // RuntimeException naming the tag found, null included.
        if (!"layout/activity_setup_shop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySetupShopBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
