/*
 * Runs a merchant sign-up screen that, for an approved shop, also links to order, goods, wallet
 * and withdrawal screens. On start it begins location tracking, loads the category list and asks
 * the server for the user's review status, then shows one of several panels for that status.
 * isChek validates the form's picker choices, typed fields, location and photos; personalMap turns
 * them into base64 data URIs, and subMData posts them after a confirm dialog. Clicks and
 * photo-sheet taps pass through SingleClickAspect via the two closure classes to handleClick and
 * handleItemClick; Click_position tells takeSuccess which photo slot a result fills.
 */
package com.quatadex.app.busvs.act;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import cn.leo.click.SingleClick;
import cn.leo.click.SingleClickAspect;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.search.core.PoiInfo;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.quatadex.app.R;
import com.quatadex.app.activity.RegionsListActivity;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.XFBaseApplication;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.common.tools.FileSizeUtil;
import com.quatadex.app.busvs.common.tools.IdcardUtils;
import com.quatadex.app.busvs.common.tools.Tools;
import com.quatadex.app.busvs.entity.BaCateEnt;
import com.quatadex.app.busvs.entity.BsAppEntity;
import com.quatadex.app.busvs.entity.BsAppstatus;
import com.quatadex.app.busvs.util.SjLocationService;
import com.quatadex.app.databinding.ActivitySetupShopBinding;
import com.quatadex.app.entity.MerchantInfo;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.PicasooUtil;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.VerifyUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * description：商家入驻页面<br>
 */
public class SetupShopActivity extends BBActivity<ActivitySetupShopBinding> implements View.OnClickListener,
        TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Only getTakePhoto reads or sets this field, creating it on first use.
     */
    private TakePhoto takePhoto;
    /**
     * Saved by invoke when the TakePhoto permission check returns WAIT, so
     * onRequestPermissionsResult can hand the pending call back to PermissionManager; null until
     * that happens.
     */
    private InvokeParam invokeParam;
    /**
     * Local paths of the carousel images to upload: imgList without its trailing "add"
     * placeholder. takeSuccess rebuilds it, the adapter's delete button removes from it, and
     * personalMap encodes it; isChek rejects an empty list.
     */
    private List<String> planting_imgList = new ArrayList<>();
    /**
     * Picker index as text from setMemberLevel: "0" for the first shop_typeList entry, "1" for the
     * second. Empty means nothing chosen, which isChek rejects.
     */
    private String shop_type = "";
    /**
     * "0" or "1" from setMemCate (first or second option), sent as is_online.
     */
    private String shop_on_line = "";
    /**
     * Id of the chosen category as text, set by showBsCate and sent as cate_id.
     */
    private String shop_class = "";
    /**
     * Set by the location listener or by a map pick returned with resultCode 100; while either
     * coordinate is still 0, isChek blocks submission.
     */
    private double latitude;
    private double longitude;
    /**
     * Chosen rate with the "%" stripped, for example "6%" becomes "6"; isChek only tests it for
     * emptiness, while personalMap reads the bsFyBl text instead.
     */
    private String commission = "";
    /**
     * The four image paths below are filled by takeSuccess for Click_position 1, 3, 4 and 5
     * respectively, and personalMap base64-encodes each one.
     */
    private String shop_logo_img = "";
    private String shop_license = "";
    private String shop_idcar_Positive = "";
    private String shop_idcar_con = "";
    /**
     * Comes from the "province" extra on resultCode 100 or the "pro_add_id" extra on resultCode
     * 200.
     */
    private String province = "";
    /**
     * Photo slot for the next takeSuccess: 1 logo, 2 carousel, 3 licence, 4 ID front, 5 ID back.
     * Each caller sets it before opening the photo sheet; the default 0 matches no slot, so a
     * result arriving then is dropped.
     */
    private int Click_position = 0;

    /**
     * The same placeholder image covers loading, failure and an empty URI for the single-image
     * previews that takeSuccess shows.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnFail(R.mipmap.icon_default_image)
            .showImageForEmptyUri(R.mipmap.icon_default_image)
            .showImageOnLoading(R.mipmap.icon_default_image)
            .build();
    /**
     * Filled in initView; setMemberLevel stores the selected index, so the entries' order decides
     * which shop_type code each means.
     */
    List<String> shop_typeList = new ArrayList<>();
    /**
     * Replaced wholesale by getCate on success; showBsCate builds its picker from it, so it shows
     * no entries until the request has returned.
     */
    List<BaCateEnt.DataBean.CatesBean> catesBeanList = new ArrayList<>();
    /**
     * Adapter data for the carousel strip: picked paths followed by the "add" placeholder, which
     * renders the add tile.
     */
    List<String> imgList = new ArrayList<>();
    CommonAdapter<String> imgadapter;
    /**
     * Labels "6%" to "100%", 95 entries, built in initView.
     */
    List<String> commissionList = new ArrayList<>();
    private int shop_status = 0;
    private String city = "";
    private String area = "";
    /**
     * Set only when the status response reports status 1; until then it is null, and the cash
     * pages receive that null while the result-300 reload is skipped.
     */
    private String shop_id;
    /**
     * Shop details from getShopInfo; stays null until that succeeds, which the bank, bind and QR
     * handlers check for.
     */
    private MerchantInfo.InfoBean info;
    /**
     * Latest status payload; a shop_status of 2 sends subMData to merchant/editapplication and
     * makes personalMap add shop_id.
     */
    BsAppstatus.DataBeanX.DataBean dataBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setup_shop;
    }

    static {
        // The join-point fields declared further down have no initializers, so their textual
        // position does not overwrite the values set here during class initialization.
        initJoinPoints();
    }

    @Override
    protected void initData() {
        // Categories and review status are fetched in parallel; each request shows the progress
        // dialog and each callback dismisses it.
        super.initData();
        getCate();
        getMerchantStatus();
    }

    @Override
    protected void initView() {
        super.initView();
        // Location tracking starts before any click so latitude and longitude can be filled before
        // isChek checks them.
        starLoction();
        ((ActivitySetupShopBinding) mBinding).metitle.setlImgClick(view -> finish());
        ((ActivitySetupShopBinding) mBinding).btnSignOut.setOnClickListener(this);
        ((ActivitySetupShopBinding) mBinding).bsCity.setOnClickListener(this);
        ((ActivitySetupShopBinding) mBinding).bsType.setOnClickListener(this);
        ((ActivitySetupShopBinding) mBinding).bsCate.setOnClickListener(this);
        ((ActivitySetupShopBinding) mBinding).shopLogo.setOnClickListener(this);
        ((ActivitySetupShopBinding) mBinding).businessLicense.setOnClickListener(this);
        ((ActivitySetupShopBinding) mBinding).cardZ.setOnClickListener(this);
        ((ActivitySetupShopBinding) mBinding).cardF.setOnClickListener(this);
        ((ActivitySetupShopBinding) mBinding).bsFyBl.setOnClickListener(this);
        ((ActivitySetupShopBinding) mBinding).btnImmediate.setOnClickListener(this);
        ((ActivitySetupShopBinding) mBinding).bsOnLine.setOnClickListener(this);
        ((ActivitySetupShopBinding) mBinding).bankCardRegLayout.setOnClickListener(this);
        ((ActivitySetupShopBinding) mBinding).bankCardBindLayout.setOnClickListener(this);
        ((ActivitySetupShopBinding) mBinding).btnAgainOutB.setOnClickListener(this);
        // Horizontal strip for the carousel thumbnails.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ((ActivitySetupShopBinding) mBinding).phoneRecview.setLayoutManager(layoutManager);
        ((ActivitySetupShopBinding) mBinding).btnAgainOut.setOnClickListener(this);
        ((ActivitySetupShopBinding) mBinding).refreshLayout.setEnableLoadMore(false);
        ((ActivitySetupShopBinding) mBinding).refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh only re-fetches the status; both callbacks of getMerchantStatus call
            // finishRefresh to end the spinner.
            getMerchantStatus();
        });
        ((ActivitySetupShopBinding) mBinding).setingImg.setOnClickListener(this);
        ((ActivitySetupShopBinding) mBinding).bsBalanceLayout.setOnClickListener(this);
        ((ActivitySetupShopBinding) mBinding).todaysIncomeLayout.setOnClickListener(this);

        ((ActivitySetupShopBinding) mBinding).myOrderTv.setOnClickListener(this);
        ((ActivitySetupShopBinding) mBinding).goodsMCommodity.setOnClickListener(this);
        ((ActivitySetupShopBinding) mBinding).statisticalTv.setOnClickListener(this);
        ((ActivitySetupShopBinding) mBinding).qrCodeLayout.setOnClickListener(this);
        ((ActivitySetupShopBinding) mBinding).membersLayout.setOnClickListener(this);

        ((ActivitySetupShopBinding) mBinding).evaluationLayout.setOnClickListener(this);
        ((ActivitySetupShopBinding) mBinding).afterSalesLayout.setOnClickListener(this);
        ((ActivitySetupShopBinding) mBinding).qbmxLayout.setOnClickListener(this);

        ((ActivitySetupShopBinding) mBinding).txjlLayout.setOnClickListener(this);
        ((ActivitySetupShopBinding) mBinding).jrsrLayout.setOnClickListener(this);


        // Builds labels from 6 to 100 inclusive, so index 0 is "6%" and index 94 is "100%".
        for (int i = 6; i <= 100; i++) {
            commissionList.add(i + "%");
        }
        // Order matters: index 0 becomes shop_type "0" and index 1 becomes "1".
        shop_typeList.add("个人");
        shop_typeList.add("企业");
        // Seeds the strip with the placeholder so it starts with a single add tile.
        imgList.add("add");
        // Called here after the lists above are filled.
        initData();
        // The adapter wraps imgList directly, so later changes to imgList appear after
        // notifyDataSetChanged.
        setImgListAdapter();
    }


    /**
     * Binds imgList to the strip: the "add" item shows the add icon and opens the photo sheet, and
     * any other item shows its image with a delete button.
     */
    private void setImgListAdapter() {
        imgadapter = new CommonAdapter<String>(mActivity, R.layout.item_evorder_imglist, imgList) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                // The delete button is hidden on the placeholder, so it cannot be removed from the
                // screen.
                if (s.equals("add")) {
                    holder.setVisible(R.id.cancel_img, false);
                    Glide.with(mActivity).load(R.mipmap.add).into((ImageView) holder.getView(R.id.title_right_img));
                } else {
                    holder.setVisible(R.id.cancel_img, true);
                    Glide.with(mActivity).load(s).into((ImageView) holder.getView(R.id.title_right_img));
                }
                // Removes by the bound position from imgList but by value from planting_imgList,
                // so if two entries hold the same path only the first equal one leaves
                // planting_imgList.
                holder.setOnClickListener(R.id.cancel_img, view -> {
                    imgList.remove(position);
                    planting_imgList.remove(s);
                    imgadapter.notifyDataSetChanged();
                });
                // Only the placeholder tile reacts to a tap; image tiles ignore it.
                holder.setOnClickListener(R.id.title_right_img, view -> {
                    if (s.equals("add")) {
                        // imgList holds the placeholder too, so a size of 6 means five images; for
                        // example, with 3 images the size is 4 and the sheet opens.
                        if (imgList.size() >= 6) {
                            showToast("最多能上传5张图");
                        } else {
                            // The sheet asks the album for up to 5 images regardless of free
                            // slots; takeSuccess keeps only as many as fit.
                            Click_position = 2;
                            showPhoneDialog(5);
                        }
                    }
                });
            }
        };
        ((ActivitySetupShopBinding) mBinding).phoneRecview.setAdapter(imgadapter);
        imgadapter.notifyDataSetChanged();
    }


    /**
     * Creates the static join point parts used when routing clicks through {@link SingleClickAspect}.
     */
    private static void initJoinPoints() {
        // Static parts describing the executions of onClick and of the photo sheet's
        // onOperItemClick; the aspect receives these through the join points built per click.
        Factory factory = new Factory("SetupShopActivity.java", SetupShopActivity.class);
        onClickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick",
                "com.quatadex.app.busvs.act.SetupShopActivity", "android.view.View", "v", "", "void"), 359);
        itemClickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION,
                factory.makeMethodSig("1", "onOperItemClick",
                        "com.quatadex.app.busvs.act.SetupShopActivity$11",
                        "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "",
                        "void"), 975);
    }

    private static JoinPoint.StaticPart onClickJoinPoint;

    /**
     * The annotation's value of 2000 is read by the aspect; the body only packs a closure and lets
     * SingleClickAspect decide whether handleClick runs.
     */
    @SingleClick(value = 2000)
    @Override
    public void onClick(View v) {
        try {
            // Both this and target are the activity, and the clicked view is the single argument.
            JoinPoint org = Factory.makeJP(onClickJoinPoint, this, this, v);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            // Slot order here must match what SetupShopActivity$AjcClosure1.run unpacks: activity,
            // view, join point.
            Object[] object = new Object[]{this, v, org};
            aspectOf.aroundJoinPoint(new SetupShopActivity$AjcClosure1(object).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow throws the original throwable unchanged; the throw keyword only ends the
            // method.
            throw rethrow(throwable);
        }
    }

    /**
     * Static so the closure can call it with the activity passed as store; dispatches on the
     * clicked view's id, and unknown ids do nothing.
     */
    static final void handleClick(SetupShopActivity store, View v, JoinPoint jp) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.bs_city:
                // The return value is ignored, so the region screen opens even while the
                // permission prompt is pending.
                store.runtime_permissions();
                Intent intent = new Intent();
                intent.setClass(store.mActivity, RegionsListActivity.class);
                // The region screen is started with request 200, but onActivityResult dispatches
                // on the result code, 100 for a map pick or 200 for a region pick.
                store.startActivityForResult(intent, 200);
                break;
            case R.id.bs_type:
                store.setMemberLevel();
                break;
            case R.id.btn_sign_out:
                // isChek shows its own toast on failure; submission happens only after the user
                // confirms the dialog.
                if (store.isChek()) {
                    String message = "确认商户信息填写正确并提交申请";
                    store.msgDialogBuilder(message, (dialog, button) -> {
                        dialog.dismiss();
                        store.subMData();
                    }).create().show();
                }
                break;
            case R.id.bs_cate:
                store.showBsCate();
                break;
            case R.id.shop_logo:
                // The four single-photo buttons each set their slot and ask for one image;
                // takeSuccess uses only the first image for these slots.
                store.Click_position = 1;
                store.showPhoneDialog(1);
                break;
            case R.id.business_license:
                store.Click_position = 3;
                store.showPhoneDialog(1);
                break;
            case R.id.card_z:
                store.Click_position = 4;
                store.showPhoneDialog(1);
                break;
            case R.id.card_f:
                store.Click_position = 5;
                store.showPhoneDialog(1);
                break;
            case R.id.bs_fy_bl:
                store.showBS_FYDialog();
                break;
            // Leaves the panel holding this button and shows the empty application form.
            case R.id.btn_immediate:
                ((ActivitySetupShopBinding) store.mBinding).checkInProcessLayout.setVisibility(View.GONE);//申请中提交
                ((ActivitySetupShopBinding) store.mBinding).shopAppLayout.setVisibility(View.VISIBLE);
                ((ActivitySetupShopBinding) store.mBinding).examineLayout.setVisibility(View.GONE);
                ((ActivitySetupShopBinding) store.mBinding).examineFailLayout.setVisibility(View.GONE);
                ((ActivitySetupShopBinding) store.mBinding).layoutSusecss.setVisibility(View.GONE);
                ((ActivitySetupShopBinding) store.mBinding).examineDjLayout.setVisibility(View.GONE);
                ((ActivitySetupShopBinding) store.mBinding).examineZxLayout.setVisibility(View.GONE);
                break;

            // btn_again_out and btn_again_out_b do the same thing: show the form and hide the
            // result panels, while checkInProcessLayout is left as it is.
            case R.id.btn_again_out:
                ((ActivitySetupShopBinding) store.mBinding).shopAppLayout.setVisibility(View.VISIBLE);//重新申请的提交
                ((ActivitySetupShopBinding) store.mBinding).examineLayout.setVisibility(View.GONE);
                ((ActivitySetupShopBinding) store.mBinding).examineFailLayout.setVisibility(View.GONE);
                ((ActivitySetupShopBinding) store.mBinding).layoutSusecss.setVisibility(View.GONE);
                ((ActivitySetupShopBinding) store.mBinding).examineDjLayout.setVisibility(View.GONE);
                ((ActivitySetupShopBinding) store.mBinding).examineZxLayout.setVisibility(View.GONE);
                break;
            case R.id.btn_again_out_b:
                ((ActivitySetupShopBinding) store.mBinding).shopAppLayout.setVisibility(View.VISIBLE);//重新申请的提交
                ((ActivitySetupShopBinding) store.mBinding).examineLayout.setVisibility(View.GONE);
                ((ActivitySetupShopBinding) store.mBinding).examineFailLayout.setVisibility(View.GONE);
                ((ActivitySetupShopBinding) store.mBinding).layoutSusecss.setVisibility(View.GONE);
                ((ActivitySetupShopBinding) store.mBinding).examineDjLayout.setVisibility(View.GONE);
                ((ActivitySetupShopBinding) store.mBinding).examineZxLayout.setVisibility(View.GONE);
                break;
            case R.id.bs_on_line:
                store.setMemCate();
                break;
            case R.id.bank_card_reg_layout:
                // Does nothing until getShopInfo has filled info.
                if (store.info != null) {
                    // An empty or missing merchant_no, or a missing registration_type, counts as
                    // not yet registered and opens the registration screen.
                    if (store.info.merchant_no == null || store.info.merchant_no.equals("")
                            || store.info.registration_type == null) {
                        //没注册过
                        bundle = new Bundle();
                        bundle.putSerializable("data", store.info);
                        store.startActivityForResult(new Intent(store, BSBankRegistActivity.class).putExtras(bundle), 300); // result 300 reloads the shop info
                    } else {
                        // authentication 0 and 3 both reopen the completion screen (3 with a
                        // failure toast first); 1 and 2 only show a toast, and any other value
                        // does nothing.
                        if (store.info.authentication == 0) {
                            //注册信息
                            bundle = new Bundle();
                            bundle.putSerializable("data", store.info);
                            bundle.putString("registration_type", store.info.registration_type);
                            store.startActivityForResult(new Intent(store, BsCompleteBankActivity.class).putExtras(bundle), 300);
                        } else if (store.info.authentication == 1) {
                            store.showToast("认证中,请耐心等待...");
                        } else if (store.info.authentication == 2) {
                            store.showToast("您已经认证成功,请直接去绑定商家银行卡");
                        } else if (store.info.authentication == 3) {
                            store.showToast("认证失败,请重试填写认证资料！");
                            bundle = new Bundle();
                            bundle.putString("registration_type", store.info.registration_type);
                            bundle.putSerializable("data", store.info);
                            store.startActivityForResult(new Intent(store, BsCompleteBankActivity.class).putExtras(bundle), 300);
                        }
                    }

                }

                break;
            // Only authentication 2 opens the card screen; a null info falls into the final toast.
            case R.id.bank_card_bind_layout:
                if (store.info != null && store.info.authentication == 2) {
                    store.openActivity(BusUpCardsActivity.class);
                } else if (store.info != null && store.info.authentication == 1) {
                    store.showToast("提现认证中,请耐心等待...");
                } else {
                    store.showToast("请先完成商家提现认证");
                }
                break;
            case R.id.seting_img://设置
                store.openActivity(BsSetingActivity.class);
                break;
            // Both cash entries open BusinessCashActivity and differ only in withdrawal_type: 1
            // here and 2 for today's income.
            case R.id.bs_balance_layout://去提现
                bundle = new Bundle();
                bundle.putString("shop_id", store.shop_id);
                bundle.putInt("withdrawal_type", 1);
                store.openActivity(BusinessCashActivity.class, bundle);
                break;
            case R.id.todays_income_layout://今日营收
                bundle = new Bundle();
                bundle.putString("shop_id", store.shop_id);
                bundle.putInt("withdrawal_type", 2);
                store.openActivity(BusinessCashActivity.class, bundle);
                break;
            case R.id.my_order_tv://我的订单
                store.openActivity(BSMyOrderActivity.class);
                break;
            case R.id.goods_m_commodity://商品管理
                store.openActivity(BSGoodsManageActivity.class);
                break;
            case R.id.statistical_tv://数据统计
                store.openActivity(BSStatisticsActivity.class);
                break;
            case R.id.qr_code_layout://收款码
                // Passes the whole info object to the payment-code screen, so it waits until
                // getShopInfo has succeeded.
                if (store.info != null) {
                    bundle = new Bundle();
                    bundle.putSerializable("data", store.info);
                    store.openActivity(BSPaymentCodeActivity.class, bundle);
                } else {
                    store.showToast("尚未获取到商户信息，请稍后重试");
                }
                break;
            case R.id.members_layout://会员管理
                store.openActivity(MembershipActivity.class);
                break;

            case R.id.evaluation_layout://评价管理
                // Shows a toast only; no screen is opened.
                store.showToast("正在极速建设中,请稍候再来...");
                break;
            case R.id.after_sales_layout://售后管理
                store.openActivity(BSAfterSaleManagActivity.class);
                break;
            case R.id.qbmx_layout://钱包明细
                store.openActivity(BSMerchantWalletActivity.class);
                break;

            case R.id.txjl_layout://提现记录
                // Carries shop_id, which is null until the status response reported status 1.
                bundle = new Bundle();
                bundle.putString("shop_id", store.shop_id);
                store.openActivity(BSCashRecordActivity.class, bundle);
                break;
            case R.id.jrsr_layout://今日收益
                store.openActivity(TodayIncomeActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Posts the user id to merchant/merchantstatus and shows exactly one of seven panels based on
     * shop_status; a missing payload or an unlisted status shows checkInProcessLayout.
     */
    private void getMerchantStatus() {
        showProgressDialog();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("user_id", getUserId_2());
        postData("merchant/merchantstatus", hashMap).execute(new JsonCallback<Result<BsAppstatus.DataBeanX>>() {
            @Override
            public void onSuccess(Result<BsAppstatus.DataBeanX> result, Call call, Response response) {
                dismissProgressDialog();
                ((ActivitySetupShopBinding) mBinding).refreshLayout.finishRefresh();
                // Both the outer and inner data must be present; otherwise the else branch shows
                // checkInProcessLayout.
                if (!VerifyUtils.isEmpty(result.data) && result.data.data != null) {
                    LogUtils.e("Tag" + result.data + "");
                    // Kept so subMData and personalMap can detect status 2 later.
                    dataBean = result.data.data;
                    shop_status = result.data.data.shop_status;
                    switch (result.data.data.shop_status) {
                        // Status 0 shows examineLayout with the server message, which is also the
                        // panel subMData shows after a successful submit.
                        case 0:
                            ((ActivitySetupShopBinding) mBinding).shopAppLayout.setVisibility(View.GONE);
                            ((ActivitySetupShopBinding) mBinding).examineLayout.setVisibility(View.VISIBLE);
                            ((ActivitySetupShopBinding) mBinding).examineFailLayout.setVisibility(View.GONE);
                            ((ActivitySetupShopBinding) mBinding).layoutSusecss.setVisibility(View.GONE);
                            ((ActivitySetupShopBinding) mBinding).examineDjLayout.setVisibility(View.GONE);
                            ((ActivitySetupShopBinding) mBinding).examineZxLayout.setVisibility(View.GONE);
                            ((ActivitySetupShopBinding) mBinding).checkInProcessLayout.setVisibility(View.GONE);
                            ((ActivitySetupShopBinding) mBinding).shenMsg.setText(result.msg);
                            break;
                        case 1:
                            // Status 1 stores the shop id in preferences and in shop_id, shows
                            // layoutSusecss, then loads the shop details into it.
                            SPUtils.setShopid(mActivity, result.data.data.id);
                            ((ActivitySetupShopBinding) mBinding).shopAppLayout.setVisibility(View.GONE);
                            ((ActivitySetupShopBinding) mBinding).examineLayout.setVisibility(View.GONE);
                            ((ActivitySetupShopBinding) mBinding).examineFailLayout.setVisibility(View.GONE);
                            ((ActivitySetupShopBinding) mBinding).layoutSusecss.setVisibility(View.VISIBLE);
                            ((ActivitySetupShopBinding) mBinding).examineDjLayout.setVisibility(View.GONE);

                            ((ActivitySetupShopBinding) mBinding).examineZxLayout.setVisibility(View.GONE);
                            ((ActivitySetupShopBinding) mBinding).checkInProcessLayout.setVisibility(View.GONE);
                            shop_id = result.data.data.id;
                            getShopInfo(result.data.data.id);
                            //获取商家信息
                            break;
                        // Status 2 shows examineFailLayout with the server message; a later submit
                        // then uses the edit endpoint.
                        case 2:
                            ((ActivitySetupShopBinding) mBinding).shopAppLayout.setVisibility(View.GONE);
                            ((ActivitySetupShopBinding) mBinding).examineLayout.setVisibility(View.GONE);
                            ((ActivitySetupShopBinding) mBinding).examineFailLayout.setVisibility(View.VISIBLE);
                            ((ActivitySetupShopBinding) mBinding).layoutSusecss.setVisibility(View.GONE);
                            ((ActivitySetupShopBinding) mBinding).examineDjLayout.setVisibility(View.GONE);
                            ((ActivitySetupShopBinding) mBinding).examineZxLayout.setVisibility(View.GONE);
                            ((ActivitySetupShopBinding) mBinding).checkInProcessLayout.setVisibility(View.GONE);
                            ((ActivitySetupShopBinding) mBinding).shenFailMsg.setText(result.msg);
                            break;
                        // Status 3 shows examineDjLayout and status 4 shows examineZxLayout,
                        // neither with a message.
                        case 3:
                            ((ActivitySetupShopBinding) mBinding).shopAppLayout.setVisibility(View.GONE);
                            ((ActivitySetupShopBinding) mBinding).examineLayout.setVisibility(View.GONE);
                            ((ActivitySetupShopBinding) mBinding).examineFailLayout.setVisibility(View.GONE);
                            ((ActivitySetupShopBinding) mBinding).layoutSusecss.setVisibility(View.GONE);
                            ((ActivitySetupShopBinding) mBinding).examineDjLayout.setVisibility(View.VISIBLE);
                            ((ActivitySetupShopBinding) mBinding).examineZxLayout.setVisibility(View.GONE);
                            ((ActivitySetupShopBinding) mBinding).checkInProcessLayout.setVisibility(View.GONE);
                            break;
                        case 4:
                            ((ActivitySetupShopBinding) mBinding).shopAppLayout.setVisibility(View.GONE);
                            ((ActivitySetupShopBinding) mBinding).examineLayout.setVisibility(View.GONE);
                            ((ActivitySetupShopBinding) mBinding).examineFailLayout.setVisibility(View.GONE);
                            ((ActivitySetupShopBinding) mBinding).layoutSusecss.setVisibility(View.GONE);
                            ((ActivitySetupShopBinding) mBinding).examineDjLayout.setVisibility(View.GONE);
                            ((ActivitySetupShopBinding) mBinding).examineZxLayout.setVisibility(View.VISIBLE);
                            ((ActivitySetupShopBinding) mBinding).checkInProcessLayout.setVisibility(View.GONE);
                            break;
                        // Any other status value shows checkInProcessLayout, the same panel as a
                        // missing payload.
                        default:
                            ((ActivitySetupShopBinding) mBinding).checkInProcessLayout.setVisibility(View.VISIBLE);
                            ((ActivitySetupShopBinding) mBinding).shopAppLayout.setVisibility(View.GONE);
                            ((ActivitySetupShopBinding) mBinding).examineLayout.setVisibility(View.GONE);
                            ((ActivitySetupShopBinding) mBinding).examineFailLayout.setVisibility(View.GONE);
                            ((ActivitySetupShopBinding) mBinding).layoutSusecss.setVisibility(View.GONE);
                            ((ActivitySetupShopBinding) mBinding).examineDjLayout.setVisibility(View.GONE);
                            ((ActivitySetupShopBinding) mBinding).examineZxLayout.setVisibility(View.GONE);
                            break;
                    }

                } else {
                    ((ActivitySetupShopBinding) mBinding).checkInProcessLayout.setVisibility(View.VISIBLE);
                    ((ActivitySetupShopBinding) mBinding).shopAppLayout.setVisibility(View.GONE);
                    ((ActivitySetupShopBinding) mBinding).examineLayout.setVisibility(View.GONE);
                    ((ActivitySetupShopBinding) mBinding).examineFailLayout.setVisibility(View.GONE);
                    ((ActivitySetupShopBinding) mBinding).layoutSusecss.setVisibility(View.GONE);
                    ((ActivitySetupShopBinding) mBinding).examineDjLayout.setVisibility(View.GONE);
                    ((ActivitySetupShopBinding) mBinding).examineZxLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On failure the panels stay as they were; only the dialog and refresh spinner are
                // cleared.
                super.onError(call, response, e);
                dismissProgressDialog();
                ((ActivitySetupShopBinding) mBinding).refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Posts shop_id to merchant/index and fills the approved-shop header: logo, name, balance and
     * today's income, then stores info for the bank and QR handlers.
     */
    private void getShopInfo(String id) {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", id);
        postData("merchant/index", map)
                .execute(new JsonCallback<Result<MerchantInfo>>() {
                    @Override
                    public void onSuccess(Result<MerchantInfo> result, Call call, Response response) {

                        dismissProgressDialog();
                        // Only result.data is null-checked; info is stored after the header is
                        // filled.
                        if (result.data != null) {
                            PicasooUtil.setImageResource(result.data.info.shop_logo, R.mipmap.icon_default_image,
                                    ((ActivitySetupShopBinding) mBinding).bsLogo, 360);
                            ((ActivitySetupShopBinding) mBinding).bsName.setText(result.data.info.shop_name);
                            ((ActivitySetupShopBinding) mBinding).accountBalance.setText(result.data.shop_gold_horse);
                            ((ActivitySetupShopBinding) mBinding).todaysIncome.setText(result.data.info.shop_money);
                            info = result.data.info;
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * maxImages is the most images the album may return. The yyyyMMddHHmmss timestamp taken when the
     * dialog opens names the capture file.
     */
    private void showPhoneDialog(int maxImages) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        final String s = simpleDateFormat.format(date);
        final String[] stringItems = {"点击拍照", "相册获取"};
        final ActionSheetDialog dialog = new ActionSheetDialog(mActivity, stringItems, null);
        dialog.title("请选择照片").titleTextSize_SP(18.5f).show();
        // The listener routes each item tap through SingleClickAspect, like onClick, and the
        // closure calls handleItemClick.
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Here this is the anonymous listener, matching the declaring type in
                    // itemClickJoinPoint's signature.
                    JoinPoint joinPoint = Factory.makeJP(itemClickJoinPoint, this, this, new Object[]{parent, view,
                            Conversions.intObject(position), Conversions.longObject(id)});
                    SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
                    // Slot order must match SetupShopActivity$11$AjcClosure1.run; s is the
                    // timestamp taken when the sheet opened.
                    Object[] objects = new Object[]{SetupShopActivity.this, s, stringItems, maxImages, dialog, parent, view,
                            Conversions.intObject(position), Conversions.longObject(id),
                            joinPoint};
                    singleClickAspect.aroundJoinPoint(new SetupShopActivity$11$AjcClosure1(objects)
                            .linkClosureAndJoinPoint(69648));
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            }
        });
    }

    private static JoinPoint.StaticPart itemClickJoinPoint;

    /**
     * Static worker for a photo-sheet tap; store is the activity, and the item text decides
     * between the camera and the album.
     */
    static final void handleItemClick(SetupShopActivity store, String s, String[] stringItems, int maxImages,
                                      ActionSheetDialog dialog, AdapterView<?> parent, View view, int
                                              position, long id, JoinPoint jp) {
        // The capture target is hmapp/<timestamp>.jpg under external storage; its folder is
        // created first so the camera has somewhere to write.
        File file = new File(Environment.getExternalStorageDirectory(), "/hmapp/" + s + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        final Uri imageUri = Uri.fromFile(file);
        // Matches on the item text, so the first item ("点击拍照") takes a photo and the second picks
        // from the album.
        if (stringItems[position].contains("拍照")) {
            CompressConfig compressConfig = new CompressConfig.Builder().create();
            // Both paths enable compression with the default CompressConfig before starting the
            // pick.
            store.getTakePhoto().onEnableCompress(compressConfig, true);
            store.getTakePhoto().onPickFromCapture(imageUri);
        } else {
            CompressConfig compressConfig = new CompressConfig.Builder().create();
            store.getTakePhoto().onEnableCompress(compressConfig, true);
            // The album path ignores imageUri and returns up to maxImages images.
            store.getTakePhoto().onPickMultiple(maxImages);
        }
        // The sheet closes after the pick has been started; results come back through takeSuccess,
        // takeFail or takeCancel.
        dialog.dismiss();
    }

    /**
     * Posts personalMap to merchant/application, or to merchant/editapplication when the last
     * status payload had shop_status 2.
     */
    private void subMData() {
        showProgressDialog();
        String url = "merchant/application";
        // Example: a first application has shop_status 0 or no payload, so the URL stays
        // merchant/application; after a status-2 response it becomes the edit endpoint.
        if (dataBean != null) {
            if (dataBean.shop_status == 2) {
                url = "merchant/editapplication";
            }
        } else {
            url = "merchant/application";
        }
        postData(url, personalMap()).execute(new JsonCallback<Result<BsAppEntity.DataBean>>() {
            @Override
            public void onSuccess(Result<BsAppEntity.DataBean> result, Call call, Response response) {
                dismissProgressDialog();
                showToast(result.msg);
                ((ActivitySetupShopBinding) mBinding).shopAppLayout.setVisibility(View.GONE);
                ((ActivitySetupShopBinding) mBinding).examineLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                // The exception message is shown as the toast.
                showToast(e.getMessage());
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Only warns when no openid is stored; the screen stays open.
        if (VerifyUtils.isEmpty(SPUtils.getOpenid(mActivity))) {
            showToast("你还没有登录，请先登录");
        }
    }

    /**
     * 分佣比例选择
     */
    private void showBS_FYDialog() {
        // The chosen label is shown on bsFyBl and its number saved in commission; for example,
        // index 4 gives "10%" and commission "10".
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                ((ActivitySetupShopBinding) mBinding).bsFyBl.setText(commissionList.get(options1));
                commission = commissionList.get(options1).replace("%", "");
            }
        }).setTitleText("请选择分佣比例")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .setOutSideCancelable(false)
                .setContentTextSize(16)
                .setSubCalSize(16)
                .setLineSpacingMultiplier(2.4f)
                .build();
        // Single-column picker; the two null lists mean no second or third level.
        pvOptions.setPicker(commissionList, null, null);
        pvOptions.show();
    }

    /**
     * 分类
     */
    private void showBsCate() {
        // Labels are taken from catesBeanList in order, so picker index i maps to
        // catesBeanList.get(i).
        List<String> type_List = new ArrayList<>();
        for (int i = 0; i < catesBeanList.size(); i++) {
            type_List.add(catesBeanList.get(i).cate_title);
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                ((ActivitySetupShopBinding) mBinding).bsCate.setText(catesBeanList.get(options1).cate_title);
                // The category id, not its title, is what gets submitted.
                shop_class = catesBeanList.get(options1).id + "";
            }
        }).setTitleText("请选择商家分类")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .setOutSideCancelable(false)
                .setContentTextSize(16)
                .setSubCalSize(16)
                .setLineSpacingMultiplier(2.4f)
                .build();
        pvOptions.setPicker(type_List, null, null);
        pvOptions.show();
    }

    /**
     * 获取分类
     */
    private void getCate() {
        // Loads the merchant categories via RxHttpUtils with ApiService.cates();
        // Transformer.switchSchedulers sets where the request and its callbacks run.
        showProgressDialog();
        RxHttpUtils.createApi(ApiService.class)
                .cates()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<BaCateEnt.DataBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        dismissProgressDialog();
                        showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<BaCateEnt.DataBean> model) {
                        LogUtils.i("====" + model);
                        dismissProgressDialog();
                        // A code other than 1 shows the server message and leaves catesBeanList
                        // unchanged.
                        if (VerifyUtils.isEmpty(model) || model.getCode() != 1) {
                            showToast(model.getMsg());
                        } else {
                            if (model.getData() != null) {
                                if (model.getData().cates != null) {
                                    // The list is cleared only when a new non-null category list
                                    // arrived, so a response missing cates keeps the old entries.
                                    catesBeanList.clear();
                                    catesBeanList.addAll(model.getData().cates);
                                }
                            }

                        }
                    }
                });
    }

    /**
     * 商户类型选择
     */
    private void setMemberLevel() {
        // Picker for the merchant type; the chosen index becomes shop_type and controls whether
        // the licence upload is visible.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                ((ActivitySetupShopBinding) mBinding).bsType.setText(shop_typeList.get(options1));
                shop_type = options1 + "";
                // Choosing 个人 hides the licence upload, and any other choice shows it, matching
                // isChek's licence requirement for a shop_type other than "0".
                if (shop_typeList.get(options1).equals("个人")) {
                    ((ActivitySetupShopBinding) mBinding).businessLicenseLayout.setVisibility(View.GONE);
                } else {
                    ((ActivitySetupShopBinding) mBinding).businessLicenseLayout.setVisibility(View.VISIBLE);
                }
            }
        }).setTitleText("请选择商户类型")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .setOutSideCancelable(false)
                .setContentTextSize(16)
                .setSubCalSize(16)
                .setLineSpacingMultiplier(2.4f)
                .build();
        pvOptions.setPicker(shop_typeList, null, null);
        pvOptions.show();
    }

    /**
     * 店铺类型选择（线下/线上）
     */
    private void setMemCate() {
        // The options are built per call; index 0 (线下商家) becomes shop_on_line "0" and index 1
        // (线上商家) becomes "1".
        List<String> strings = new ArrayList<>();
        strings.add("线下商家");
        strings.add("线上商家");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                ((ActivitySetupShopBinding) mBinding).bsOnLine.setText(strings.get(options1));
                shop_on_line = options1 + "";
            }
        }).setTitleText("请选择店铺类型")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .setOutSideCancelable(false)
                .setContentTextSize(16)
                .setSubCalSize(16)
                .setLineSpacingMultiplier(2.4f)
                .build();
        pvOptions.setPicker(strings, null, null);
        pvOptions.show();
    }

    /**
     * Checks the form in a fixed order and stops at the first failure with a toast, so the user
     * sees one message at a time; returns true only when every check passes.
     */
    private boolean isChek() {
        // A coordinate of 0 means neither the location listener nor a map pick has set it yet.
        if (longitude <= 0 || latitude <= 0) {
            showToast("获取位置失败,请检查网络或GPS是否可用后,从新打开此页面");
            return false;
        }
        if (TextUtils.isEmpty(((ActivitySetupShopBinding) mBinding).tvUserName.getText().toString())) {
            showToast("请填写店铺名称");
            return false;
        }
        if (TextUtils.isEmpty(shop_type)) {
            showToast("请选择商户类型");
            return false;
        }

        if (TextUtils.isEmpty(shop_on_line)) {
            showToast("请选择店铺类型线上或者线下");
            return false;
        }
        if (TextUtils.isEmpty(shop_class)) {
            showToast("请选择商家分类");
            return false;
        }
        if (TextUtils.isEmpty(((ActivitySetupShopBinding) mBinding).bsCity.getText().toString())) {
            showToast("请选择门店地址");
            return false;
        }
        if (TextUtils.isEmpty(((ActivitySetupShopBinding) mBinding).bsAddressDet.getText().toString())) {
            showToast("请填写详细地址");
            return false;
        }
        if (TextUtils.isEmpty(((ActivitySetupShopBinding) mBinding).bsUname.getText().toString())) {
            showToast("请填写联系人姓名");
            return false;
        }
        if (TextUtils.isEmpty(((ActivitySetupShopBinding) mBinding).bsUphone.getText().toString())) {
            showToast("请填写联系人电话");
            return false;
        }
        // The phone number is trimmed before the format check, but only its emptiness is checked
        // untrimmed above.
        if (!VerifyUtils.isPhoneNumber(((ActivitySetupShopBinding) mBinding).bsUphone.getText().toString().trim())) {
            showToast("请填写正确的手机号");
            return false;
        }

        if (TextUtils.isEmpty(((ActivitySetupShopBinding) mBinding).shopTime1.getText().toString())) {
            showToast("请填写店铺营业时间");
            return false;
        }

        if (TextUtils.isEmpty(((ActivitySetupShopBinding) mBinding).shopTel.getText().toString())) {
            showToast("请填写店铺客户电话");
            return false;
        }

        if (TextUtils.isEmpty(((ActivitySetupShopBinding) mBinding).bsEmail.getText().toString())) {
            showToast("请填写联系人邮箱");
            return false;
        }
        if (TextUtils.isEmpty(commission)) {
            showToast("请选择分佣比例");
            return false;
        }
        if (TextUtils.isEmpty(((ActivitySetupShopBinding) mBinding).bsIntroduce.getText().toString())) {
            showToast("请简单介绍一下商户");
            return false;
        }
        if (TextUtils.isEmpty(shop_logo_img)) {
            showToast("请上传店铺logo");
            return false;
        }
        // The carousel needs at least one image; the logo is checked separately above.
        if (planting_imgList.size() == 0) {
            showToast("请上传店铺轮播图");
            return false;
        }
        // shop_type "0" skips the licence check; any other value, in practice "1", requires the
        // licence before the ID checks.
        if (shop_type.equals("0")) {
            //个人
            if (TextUtils.isEmpty(((ActivitySetupShopBinding) mBinding).bsIdcar.getText().toString())) {
                showToast("请填写真实的身份证号");
                return false;
            }
            if (!IdcardUtils.validateCard(((ActivitySetupShopBinding) mBinding).bsIdcar.getText().toString().trim())) {
                showToast("请填写真实的身份证号");
                return false;
            }

            if (TextUtils.isEmpty(shop_idcar_Positive)) {
                showToast("请上传身份证正面");
                return false;
            }
            if (TextUtils.isEmpty(shop_idcar_con)) {
                showToast("身份证反面");
                return false;
            }
        } else {
            //企业
            if (TextUtils.isEmpty(shop_license)) {
                showToast("请上传店铺营业执照");
                return false;
            }
            if (TextUtils.isEmpty(((ActivitySetupShopBinding) mBinding).bsIdcar.getText().toString())) {
                showToast("请填写真实的身份证号");
                return false;
            }
            if (!IdcardUtils.validateCard(((ActivitySetupShopBinding) mBinding).bsIdcar.getText().toString().trim())) {
                showToast("请填写真实的身份证号");
                return false;
            }
            if (TextUtils.isEmpty(shop_idcar_Positive)) {
                showToast("请上传身份证正面");
                return false;
            }
            if (TextUtils.isEmpty(shop_idcar_con)) {
                showToast("身份证反面");
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the POST fields for submission; every image path becomes a data URI whose type is the
     * path's extension and whose body is the file as base64.
     */
    private Map<String, String> personalMap() {
        StringBuilder planting_img = new StringBuilder();
        for (int i = 0; i < planting_imgList.size(); i++) {
            // The type is everything after the last dot; for example "/x/a.png" gives "png", so
            // the entry reads "data:image/png;base64,…".
            String name = planting_imgList.get(i).substring(planting_imgList.get(i).lastIndexOf(".") + 1);
            planting_img.append("data:image/" + name + ";base64," + Tools.imageToBase64(planting_imgList.get(i)));
            planting_img.append("|");
        }
        // Drops the trailing "|", so two images give "URI1|URI2"; an empty list leaves an empty
        // string.
        if (planting_img.toString().length() > 0) {
            planting_img.deleteCharAt(planting_img.toString().length() - 1);
        }
        Map<String, String> map = new HashMap<>();
        // Only a status-2 resubmission carries shop_id, matching the edit endpoint chosen in
        // subMData.
        if (dataBean != null) {
            if (dataBean.shop_status == 2) {
                map.put("shop_id", dataBean.id + "");
            }
        }
        map.put("mid", getUserId_2());
        map.put("shop_type", shop_type);
        // cert_type is always sent as "0", whatever the merchant type.
        map.put("cert_type", "0");
        String shop_logo_name = shop_logo_img.substring(shop_logo_img.lastIndexOf(".") + 1);
        map.put("shop_logo", "data:image/" + shop_logo_name + ";base64,"
                + Tools.imageToBase64(shop_logo_img));
        map.put("shop_image", planting_img.toString());
        map.put("longitude", longitude + "");
        map.put("latitude", latitude + "");
        map.put("people", ((ActivitySetupShopBinding) mBinding).bsUname.getText().toString());
        map.put("tel", ((ActivitySetupShopBinding) mBinding).bsUphone.getText().toString());
        map.put("shop_time", ((ActivitySetupShopBinding) mBinding).shopTime1.getText().toString());
        map.put("shop_tel", ((ActivitySetupShopBinding) mBinding).shopTel.getText().toString());
        map.put("shop_info", ((ActivitySetupShopBinding) mBinding).bsIntroduce.getText().toString());
        map.put("cate_id", shop_class);
        // The rate is taken from the bsFyBl text rather than the commission field, so "10%" is
        // sent as "10".
        map.put("commission_rate", ((ActivitySetupShopBinding) mBinding).bsFyBl.getText().toString().replace("%", ""));
        map.put("email", ((ActivitySetupShopBinding) mBinding).bsEmail.getText().toString());
        map.put("is_online", shop_on_line);
        String cert_front = shop_idcar_Positive.substring(shop_idcar_Positive.lastIndexOf(".") + 1);
        map.put("cert_front", "data:image/" + cert_front + ";base64,"
                + Tools.imageToBase64(shop_idcar_Positive));

        String cert_back = shop_idcar_con.substring(shop_idcar_con.lastIndexOf(".") + 1);
        map.put("cert_back", "data:image/" + cert_back + ";base64,"
                + Tools.imageToBase64(shop_idcar_con));
        // Enterprise applications reuse the shop name, address and ID number as the company name,
        // company address and company certificate id, and add the licence image.
        if (shop_type.equals("1")) {
            //企业
            map.put("comp_name", ((ActivitySetupShopBinding) mBinding).tvUserName.getText().toString());
            map.put("comp_address", ((ActivitySetupShopBinding) mBinding).bsCity.getText().toString() + ((ActivitySetupShopBinding) mBinding).bsAddressDet.getText().toString());
            String comp_cert = shop_license.substring(shop_license.lastIndexOf(".") + 1);
            map.put("comp_cert", "data:image/" + comp_cert + ";base64,"
                    + Tools.imageToBase64(shop_license));
            map.put("comp_cert_id", ((ActivitySetupShopBinding) mBinding).bsIdcar.getText().toString());
            map.put("cert_id", ((ActivitySetupShopBinding) mBinding).bsIdcar.getText().toString());
        } else {
            //个人
            map.put("cert_id", ((ActivitySetupShopBinding) mBinding).bsIdcar.getText().toString());
        }

        // The full address is the picked area text followed directly by the typed detail, with no
        // separator.
        map.put("shop_address", ((ActivitySetupShopBinding) mBinding).bsCity.getText().toString() + ((ActivitySetupShopBinding) mBinding).bsAddressDet.getText().toString());
        map.put("shop_name", ((ActivitySetupShopBinding) mBinding).tvUserName.getText().toString());
        map.put("province", province);

        map.put("city", city);//商家所属城市
        map.put("area", area);//商家所属区域
        return map;
    }

    /**
     * Requests both location permissions only on Android M or later and only when neither is
     * granted; returns true when a request was made.
     */
    private boolean runtime_permissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                ContextCompat.checkSelfPermission(mActivity, Manifest.permission
                        .ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(mActivity, Manifest.permission
                        .ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission
                    .ACCESS_COARSE_LOCATION}, 0);
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded first so camera and album results reach TakePhoto whatever the result code.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        // Result code 100 carries a picked point of interest; its address, coordinates and
        // province replace the current ones, and a missing poiInfo leaves them unchanged.
        if (resultCode == 100) {
            poiInfo = data.getParcelableExtra("poiInfo");
            if (poiInfo == null) {
                return;
            }
            ((ActivitySetupShopBinding) mBinding).bsCity.setText(poiInfo.address);
            latitude = poiInfo.location.latitude;
            longitude = poiInfo.location.longitude;
            Log.d("MerchantsSettledActivit", "选择纬度" + poiInfo.location.latitude);
            Log.d("MerchantsSettledActivit", "选择经度" + poiInfo.location.longitude);
            province = data.getStringExtra("province");
        } else if (resultCode == 200) {
            ((ActivitySetupShopBinding) mBinding).bsCity.setText(data.getStringExtra("address"));
            // Result code 200 carries the region text and the province, city and area ids that
            // personalMap sends.
            province = data.getStringExtra("pro_add_id");
            city = data.getStringExtra("city_add_id");
            area = data.getStringExtra("area_add_id");
        } else if (resultCode == 300) {
            // Result code 300 reloads the shop details, which needs shop_id from a status-1
            // response.
            if (shop_id != null) {
                getShopInfo(shop_id);
            }
        }
    }


    /**
     * Images from the latest takeSuccess; only that method uses them.
     */
    private ArrayList<TImage> logoList;
    /**
     * Last point picked through result code 100.
     */
    PoiInfo poiInfo;

    /**
     * Sets the default options before registering and starting, so the first fix uses them.
     */
    private void starLoction() {
        mLocationService = ((XFBaseApplication) getApplication()).mLocationService;
        mLocationService.setLocationOption(mLocationService.getDefaultLocationClientOption());
        mLocationService.registerListener(mListener);
        mLocationService.start();
    }

    private SjLocationService mLocationService;

    /**
     * Stores the first valid fix and stops; a server-error fix or a null location stops tracking
     * with a toast, while a Double.MIN_VALUE latitude only toasts and keeps tracking.
     */
    private BDLocationListener mListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                if (location.getLatitude() == Double.MIN_VALUE) {
                    showToast("定位失败,请点击重新定位");
                } else {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    Log.e("MapChoiceAddActivity", latitude + "----" + longitude);
                    mLocationService.stop();
                }
            } else {
                showToast("定位失败");
                Log.e("MapChoiceAddActivity", "定位失败,请点击重新定位");
                mLocationService.stop();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters before stopping so no late fix reaches this activity after it is gone.
        mLocationService.unregisterListener(mListener);
        mLocationService.stop();
    }

    /**
     * Lazily wraps a TakePhotoImpl with TakePhotoInvocationHandler bound to this activity, so
     * calls on the returned TakePhoto go through invoke's permission check.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Asks PermissionManager whether the requested TakePhoto method may run; on WAIT the call is
     * kept in invokeParam until the permission result arrives.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this),
                invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result, including the location request with code 0, is handed to
        // PermissionManager together with the saved invokeParam.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * Routes the picked images to the slot named by Click_position; single-image slots take only
     * the first image, store its path and preview it.
     */
    @Override
    public void takeSuccess(TResult result) {
        if (result.getImages() != null) {
            logoList = result.getImages();
            // An empty image list changes nothing.
            if (logoList == null || logoList.size() <= 0) {
                return;
            }

            LogUtils.e("文件大小" + FileSizeUtil.getAutoFileOrFilesSize(logoList.get(0).getPath()));
            if (Click_position == 1) {
                shop_logo_img = logoList.get(0).getPath();
                ImageLoader.getInstance().displayImage("file:/" + logoList.get(0).getPath(), ((ActivitySetupShopBinding) mBinding).shopLogo, options);
            } else if (Click_position == 2) {
                // Rebuilds the strip: for example [a, b, "add"] with 4 new images becomes [a, b]
                // plus the first 3 new ones, since only 5 images fit; planting_imgList gets those
                // 5 and "add" goes back at the end.
                planting_imgList.clear();
                List<String> planting_imgLists = new ArrayList<>();
                planting_imgLists.addAll(imgList);
                // Removes the last entry, which is the "add" placeholder appended by the previous
                // run or by initView.
                planting_imgLists.remove(planting_imgLists.size() - 1);
                imgList.clear();
                for (int i = 0; i < planting_imgLists.size(); i++) {
                    imgList.add(planting_imgLists.get(i));
                }
                for (int i = 0; i < logoList.size(); i++) {
                    if (imgList.size() < 5) {
                        imgList.add((logoList.get(i).getPath()));
                    }
                }
                planting_imgList.addAll(imgList);
                // Re-adding the placeholder leaves 6 entries when full, which is the size the add
                // tile tests for.
                imgList.add("add");
                imgadapter.notifyDataSetChanged();
            } else if (Click_position == 3) {
                shop_license = logoList.get(0).getPath();
                ImageLoader.getInstance().displayImage("file:/" + logoList.get(0).getPath(), ((ActivitySetupShopBinding) mBinding).businessLicense, options);
            } else if (Click_position == 4) {
                shop_idcar_Positive = logoList.get(0).getPath();
                ImageLoader.getInstance().displayImage("file:/" + logoList.get(0).getPath(), ((ActivitySetupShopBinding) mBinding).cardZ, options);

            } else if (Click_position == 5) {
                shop_idcar_con = logoList.get(0).getPath();
                ImageLoader.getInstance().displayImage("file:/" + logoList.get(0).getPath(), ((ActivitySetupShopBinding) mBinding).cardF, options);

            }
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Shows TakePhoto's failure message as given.
        showToast(msg);
    }

    @Override
    public void takeCancel() {
        showToast("您已取消获取照片");
    }

    /**
     * Rethrows any throwable unchanged without having to declare it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets any throwable, checked or not, leave without being wrapped
        // or declared; the RuntimeException return type exists only so callers can write throw
        // rethrow(...).
        throw (T) thrown;
    }

}
