/*
 * Runs the merchant onboarding flow and the merchant dashboard on one screen. Each time the
 * fragment resumes while the user is logged in, it asks the server for the user's merchant status
 * and shows one of six panels: the application form, a pending notice, a rejected notice, a frozen
 * notice, a closed notice, or the shop dashboard. The form gathers typed fields, picker choices
 * for type, category and commission, an address picked on a map, a logo, licence and ID images,
 * and up to five carousel photos, all obtained through TakePhoto. Click_position records which
 * image slot opened the photo dialog, so takeSuccess knows where to store the returned file path.
 * On submit, isChek validates in a fixed order, personalMap turns every image into a base64 data
 * URI, and subMData posts to the new or edit endpoint depending on the last fetched status.
 */
package com.quatadex.app.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import cn.leo.click.SingleClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.baidu.mapapi.search.core.PoiInfo;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.quatadex.app.R;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.busvs.act.BSAfterSaleManagActivity;
import com.quatadex.app.busvs.act.BSGoodsManageActivity;
import com.quatadex.app.busvs.act.BSMerchantWalletActivity;
import com.quatadex.app.busvs.act.BSMyOrderActivity;
import com.quatadex.app.busvs.act.BSPaymentCodeActivity;
import com.quatadex.app.busvs.act.BSStatisticsActivity;
import com.quatadex.app.busvs.act.BsSetingActivity;
import com.quatadex.app.busvs.act.MapChoiceAddActivity;
import com.quatadex.app.busvs.act.MembershipActivity;
import com.quatadex.app.busvs.act.TodayIncomeActivity;
import com.quatadex.app.busvs.common.base.baseFragment.BBFragment;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.common.tools.FileSizeUtil;
import com.quatadex.app.busvs.common.tools.IdcardUtils;
import com.quatadex.app.busvs.common.tools.ImageManager;
import com.quatadex.app.busvs.common.tools.Tools;
import com.quatadex.app.busvs.entity.BaCateEnt;
import com.quatadex.app.busvs.entity.BsAppEntity;
import com.quatadex.app.busvs.entity.BsAppstatus;
import com.quatadex.app.databinding.FragmentSetupShopBinding;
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

/**
 * Acts as its own click listener, TakePhoto result listener and TakePhoto permission invoker, so
 * camera, gallery and permission callbacks all come back to this instance.
 */
public class SetupShopFragment extends BBFragment<FragmentSetupShopBinding> implements View.OnClickListener, TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Filled only from the POI returned by the map picker in onActivityResult and sent as decimal
     * strings, so they stay 0.0 until a location has been picked.
     */
    private double latitude;
    private double longitude;
    PoiInfo poiInfo;
    private String province;
    /**
     * Created lazily by getTakePhoto; reach it through that method rather than this field, because
     * the field is null until the first call.
     */
    private TakePhoto takePhoto;
    /**
     * Saved by invoke when the permission check answers WAIT, so onRequestPermissionsResult can
     * resume the pending TakePhoto call after the user responds.
     */
    private InvokeParam invokeParam;
    /**
     * Local paths of the carousel images to upload. After each carousel pick it equals imgList
     * without the trailing "add" sentinel; isChek requires it to be non-empty and personalMap
     * encodes each entry.
     */
    private List<String> planting_imgList = new ArrayList<>();
    /**
     * Holds the picker index as a string, "0" or "1", because setMemberLevel stores options1
     * directly; it stays empty until chosen and isChek rejects it while empty.
     */
    private String shop_type = "";//商户类型	 0.个人；1.企业
    private String shop_class = "";//商家分类
    /**
     * Numeric part of the chosen ratio, for example "35%" becomes "35"; isChek only checks that it
     * is set, while personalMap reads the ratio from the text view.
     */
    private String commission = "";//佣金比例
    /**
     * This field and the three below hold local file paths set in takeSuccess; an empty string
     * means the image has not been chosen yet, and isChek tests exactly that.
     */
    private String shop_logo_img = "";//门店LOGO
    private String shop_license = "";//营业执照
    private String shop_idcar_Positive = "";//身份证正面
    private String shop_idcar_con = "";//身份证反面
    /**
     * Image slot that opened the photo dialog: 1 logo, 2 carousel, 3 business licence, 4 ID front,
     * 5 ID back; takeSuccess branches on it.
     */
    private int Click_position = 0;
    /**
     * Universal Image Loader options that show the same default icon while loading, on failure and
     * for an empty URI; used for the four single-image slots.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnFail(R.mipmap.icon_default_image)
            .showImageForEmptyUri(R.mipmap.icon_default_image)
            .showImageOnLoading(R.mipmap.icon_default_image)
            .build();//构建完成
    /**
     * List index equals the shop_type code, so the order added in baseInitView must not change.
     */
    List<String> shop_typeList = new ArrayList<>();
    /**
     * Categories filled by getCate; showBsCate lists their titles in the same order, so a picker
     * index maps straight back to an entry here.
     */
    List<BaCateEnt.DataBean.CatesBean> catesBeanList = new ArrayList<>();
    /**
     * Last status record from the server; subMData and personalMap use its shop_status and id to
     * choose between a new application and an edit.
     */
    BsAppstatus.DataBeanX.DataBean dataBean;
    /**
     * Backing list of the carousel adapter. Real entries are image paths, and the literal "add" is
     * a sentinel drawn as the add button, kept as the last element.
     */
    List<String> imgList = new ArrayList<>();
    /**
     * Filled with "10%" through "100%", 91 entries, by baseInitView.
     */
    List<String> commissionList = new ArrayList<>();
    CommonAdapter<String> imgadapter;
    /**
     * Last fetched status, 0 until the first response; onResume skips its reload while this is 2.
     */
    private int shop_status = 0;

    public SetupShopFragment() {

    }

    /**
     * Attaches an empty Bundle, so getArguments returns a non-null Bundle with no keys.
     */
    public static SetupShopFragment newInstance() {
        SetupShopFragment fragment = new SetupShopFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    protected void baseInitView() {
        // Wires every clickable view to onClick, fills the fixed picker lists, starts the category
        // request and attaches the carousel adapter; the status request itself is left to onResume
        // and pull-to-refresh.
        super.baseInitView();
        mBinding.btnSignOut.setOnClickListener(this);
        mBinding.bsCity.setOnClickListener(this);
        mBinding.bsType.setOnClickListener(this);
        mBinding.bsCate.setOnClickListener(this);
        mBinding.shopLogo.setOnClickListener(this);
        mBinding.businessLicense.setOnClickListener(this);
        mBinding.cardZ.setOnClickListener(this);
        mBinding.cardF.setOnClickListener(this);
        mBinding.bsFyBl.setOnClickListener(this);
        // The carousel scrolls horizontally, with the add tile last.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.phoneRecview.setLayoutManager(manager);
        mBinding.btnAgainOut.setOnClickListener(this);
        mBinding.refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh reloads only the merchant status, and load-more is disabled because
        // nothing pages here; getMerchantStatus ends the refresh on both success and error.
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> getMerchantStatus());
        mBinding.setingImg.setOnClickListener(this);
        mBinding.bsBalanceLayout.setOnClickListener(this);
        mBinding.todaysIncomeLayout.setOnClickListener(this);
        mBinding.myOrderTv.setOnClickListener(this);
        mBinding.goodsMCommodity.setOnClickListener(this);
        mBinding.statisticalTv.setOnClickListener(this);
        mBinding.qrCodeLayout.setOnClickListener(this);
        mBinding.membersLayout.setOnClickListener(this);
        mBinding.evaluationLayout.setOnClickListener(this);
        mBinding.afterSalesLayout.setOnClickListener(this);
        // The bounds are inclusive, giving 91 options: index 0 is "10%" and index 90 is "100%".
        for (int i = 10; i <= 100; i++) {
            commissionList.add(i + "%");
        }
        // Order matters: index 0 is "个人", which becomes shop_type "0" and takes the personal
        // branch in isChek and personalMap; index 1 becomes "1", the enterprise branch.
        shop_typeList.add("个人");
        shop_typeList.add("企业");
        // Seeds the carousel with only the add sentinel, so an empty selection still shows a tile
        // to tap.
        imgList.add("add");
        initData();//获取商家分类
        setImgListAdapter();
    }


    private void setImgListAdapter() {
        // Each row shows either the add icon or a remote or local image, and installs a delete
        // handler and a tap handler that capture that row's value and position.
        mBinding.phoneRecview.setAdapter(imgadapter = new CommonAdapter<String>(mContext, R.layout.item_evorder_imglist, imgList) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                // The sentinel is matched by string value, so a real path can never equal "add";
                // the sentinel row hides its delete button.
                if (s.equals("add")) {
                    holder.setVisible(R.id.cancel_img, false);
                    Glide.with(getActivity()).load(R.mipmap.add).into((ImageView) holder.getView(R.id.title_right_img));
                } else {
                    holder.setVisible(R.id.cancel_img, true);
                    ImageManager.loadUrlImage(s, holder.getView(R.id.title_right_img));
                }
                // Removes by the bound position from imgList but by value from planting_imgList,
                // then redraws the whole list so every remaining row rebinds with its new
                // position.
                holder.setOnClickListener(R.id.cancel_img, view -> {
                    imgList.remove(position);
                    planting_imgList.remove(s);
                    imgadapter.notifyDataSetChanged();
                });
                holder.setOnClickListener(R.id.title_right_img, view -> {
                    if (s.equals("add")) {
                        // The size includes the sentinel, so 6 means five real photos plus the add
                        // tile, which is the upload limit.
                        if (imgList.size() >= 6) {
                            showToast("最多能上传5张图");
                            return;
                        } else {
                            // Marks the carousel slot and lets the gallery return up to five
                            // images in one pick; takeSuccess trims the result so the total never
                            // passes five.
                            Click_position = 2;
                            showPhoneDialog(5);
                        }
                    }
                });
            }
        });
        imgadapter.notifyDataSetChanged();
    }

    private void initData() {
        getCate();
    }

    /***
     * 商户申请状态
     */
    private void getMerchantStatus() {
        // Posts the user id and, on success, picks the panel from shop_status. The progress dialog
        // and the refresh indicator are closed on both success and error so neither stays on
        // screen.
        showProgressDialog();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("user_id", getUserId());
        postData("merchant/merchantstatus", stringStringHashMap).execute(new JsonCallback<Result<BsAppstatus.DataBeanX>>() {
            @Override
            public void onSuccess(Result<BsAppstatus.DataBeanX> result, Call call, Response response) {
                dismissProgressDialog();
                mBinding.refreshLayout.finishRefresh();
                // Three situations fall back to the application form: empty data, a missing inner
                // record, or an unknown status handled by the default branch.
                if (!VerifyUtils.isEmpty(result.data)) {
                    if (result.data.data != null) {
                        LogUtils.e("Tag" + result.data);
                        dataBean = result.data.data;
                        // Stored so onResume can skip reloads after a rejection, and dataBean is
                        // stored so a resubmission goes to the edit endpoint.
                        shop_status = result.data.data.shop_status;
                        switch (result.data.data.shop_status) {
                            case 0: //审核中
                                mBinding.shopAppLayout.setVisibility(View.GONE);
                                mBinding.examineLayout.setVisibility(View.VISIBLE);
                                mBinding.examineFailLayout.setVisibility(View.GONE);
                                mBinding.layoutSusecss.setVisibility(View.GONE);
                                mBinding.examineDjLayout.setVisibility(View.GONE);
                                mBinding.examineZxLayout.setVisibility(View.GONE);
                                // The pending panel shows the server's message text.
                                mBinding.shenMsg.setText(result.msg);
                                break;
                            case 1://商家成功
                                // For an approved shop the id is saved to preferences before the
                                // dashboard loads; for example, status 1 with id "57" saves "57"
                                // and then calls getShopInfo("57").
                                SPUtils.setShopid(mContext, result.data.data.id);
                                mBinding.shopAppLayout.setVisibility(View.GONE);
                                mBinding.examineLayout.setVisibility(View.GONE);
                                mBinding.examineFailLayout.setVisibility(View.GONE);
                                mBinding.layoutSusecss.setVisibility(View.VISIBLE);
                                mBinding.examineDjLayout.setVisibility(View.GONE);
                                mBinding.examineZxLayout.setVisibility(View.GONE);
                                getShopInfo(result.data.data.id);
                                break;
                            case 2://审核不成功
                                mBinding.shopAppLayout.setVisibility(View.GONE);
                                mBinding.examineLayout.setVisibility(View.GONE);
                                mBinding.examineFailLayout.setVisibility(View.VISIBLE);
                                mBinding.layoutSusecss.setVisibility(View.GONE);
                                mBinding.examineDjLayout.setVisibility(View.GONE);
                                mBinding.examineZxLayout.setVisibility(View.GONE);
                                // The rejection panel shows the server's message as the reason.
                                mBinding.shenFailMsg.setText(result.msg);
                                break;
                            case 3://冻结
                                mBinding.shopAppLayout.setVisibility(View.GONE);
                                mBinding.examineLayout.setVisibility(View.GONE);
                                mBinding.examineFailLayout.setVisibility(View.GONE);
                                mBinding.layoutSusecss.setVisibility(View.GONE);
                                mBinding.examineDjLayout.setVisibility(View.VISIBLE);
                                mBinding.examineZxLayout.setVisibility(View.GONE);
                                break;
                            case 4://注销
                                mBinding.shopAppLayout.setVisibility(View.GONE);
                                mBinding.examineLayout.setVisibility(View.GONE);
                                mBinding.examineFailLayout.setVisibility(View.GONE);
                                mBinding.layoutSusecss.setVisibility(View.GONE);
                                mBinding.examineDjLayout.setVisibility(View.GONE);
                                mBinding.examineZxLayout.setVisibility(View.VISIBLE);
                                break;
                            default:
                                mBinding.shopAppLayout.setVisibility(View.VISIBLE);
                                mBinding.examineLayout.setVisibility(View.GONE);
                                mBinding.examineFailLayout.setVisibility(View.GONE);
                                mBinding.layoutSusecss.setVisibility(View.GONE);
                                mBinding.examineDjLayout.setVisibility(View.GONE);
                                mBinding.examineZxLayout.setVisibility(View.GONE);
                                break;
                        }
                    } else {
                        mBinding.shopAppLayout.setVisibility(View.VISIBLE);
                        mBinding.examineLayout.setVisibility(View.GONE);
                        mBinding.examineFailLayout.setVisibility(View.GONE);
                        mBinding.layoutSusecss.setVisibility(View.GONE);
                        mBinding.examineDjLayout.setVisibility(View.GONE);
                        mBinding.examineZxLayout.setVisibility(View.GONE);
                    }
                } else {
                    mBinding.shopAppLayout.setVisibility(View.VISIBLE);
                    mBinding.examineLayout.setVisibility(View.GONE);
                    mBinding.examineFailLayout.setVisibility(View.GONE);
                    mBinding.layoutSusecss.setVisibility(View.GONE);
                    mBinding.examineDjLayout.setVisibility(View.GONE);
                    mBinding.examineZxLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                mBinding.refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 获取商铺信息
     *
     * @param shop_id
     */
    private void getShopInfo(String shop_id) {
        // Loads the dashboard header for an approved shop: logo, shop name, account balance and
        // today's income. The views are filled only when data is present, and result.data.info is
        // read without a separate check, so a response with data must carry info.
        showProgressDialog();
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("shop_id", shop_id);
        postData("merchant/index", stringStringHashMap).execute(new JsonCallback<Result<MerchantInfo>>() {
            @Override
            public void onSuccess(Result<MerchantInfo> result, Call call, Response response) {
                dismissProgressDialog();
                if (result.data != null) {
                    PicasooUtil.setImageResource(result.data.info.shop_logo, R.mipmap.icon_default_image, mBinding.bsLogo, 360);
                    mBinding.bsName.setText(result.data.info.shop_name);
                    mBinding.accountBalance.setText(result.data.balance);
                    mBinding.todaysIncome.setText(result.data.todayIncome);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
            }
        });
    }

    @Override
    @SingleClick(2000)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.after_sales_layout: {//售后服务
                openActivity(BSAfterSaleManagActivity.class);
                break;
            }
            case R.id.evaluation_layout: {
                // The evaluation tile only shows a notice and opens no screen.
                showToast("正在极速建设中,请稍候再来...");
                break;
            }
            case R.id.members_layout: {//会员中心
                openActivity(MembershipActivity.class);
                break;
            }
            case R.id.qr_code_layout: {//收款二维码
                openActivity(BSPaymentCodeActivity.class);
                break;
            }
            case R.id.bs_balance_layout: {
                openActivity(BSMerchantWalletActivity.class);
                break;
            }
            case R.id.todays_income_layout: {
                openActivity(TodayIncomeActivity.class);
                break;
            }
            case R.id.my_order_tv: {// 我的订单
                openActivity(BSMyOrderActivity.class);
                break;
            }
            case R.id.goods_m_commodity: {// 商品管理
                openActivity(BSGoodsManageActivity.class);
                break;
            }
            case R.id.statistical_tv: { // 数据统计
                openActivity(BSStatisticsActivity.class);
                break;
            }
            case R.id.seting_img: {//商户设置
                openActivity(BsSetingActivity.class);
                break;
            }
            case R.id.bs_fy_bl: {// 分佣比例
                showBS_FYDialog();
                break;
            }
            case R.id.card_f: {// 身份证反面
                // Each single-image slot sets its Click_position code before opening the dialog
                // and allows one image, so takeSuccess stores the path in the matching field.
                Click_position = 5;
                showPhoneDialog(1);
                break;
            }
            case R.id.card_z: {// 身份证正面
                Click_position = 4;
                showPhoneDialog(1);
                break;
            }
            case R.id.business_license: { //营业执照
                Click_position = 3;
                showPhoneDialog(1);
                break;
            }
            case R.id.bs_cate: {//商家分类
                showBsCate();
                break;
            }
            case R.id.bs_city: {//商家地址
                // The permission request is not awaited, and the map picker starts right away with
                // request code 100 whether or not permission was granted.
                runtime_permissions();
                startActivityForResult(new Intent(getActivity(), MapChoiceAddActivity.class), 100);
                break;
            }
            case R.id.btn_again_out: {
                // Shows the form again after a rejection without clearing the fields. Because
                // dataBean still has status 2, the next submit goes to merchant/editapplication
                // with shop_id.
                mBinding.shopAppLayout.setVisibility(View.VISIBLE);
                mBinding.examineLayout.setVisibility(View.GONE);
                mBinding.examineFailLayout.setVisibility(View.GONE);
                mBinding.layoutSusecss.setVisibility(View.GONE);
                mBinding.examineDjLayout.setVisibility(View.GONE);
                mBinding.examineZxLayout.setVisibility(View.GONE);
                break;
            }
            case R.id.shop_logo: {
                //门店logo
                Click_position = 1;
                showPhoneDialog(1);
                break;
            }
            case R.id.bs_type: {
                //商家类型
                setMemberLevel();
                break;
            }
            case R.id.btn_sign_out://申请
                // Validation runs before the confirmation dialog, and the request is sent only
                // after the user confirms.
                if (isChek()) {
                    msgDialogBuilder("确认商户信息填写正确并提交申请", (dialog, which) -> {
                        dialog.dismiss();
                        subMData();
                    }).create().show();
                }
                break;
            default:
        }
    }

    /**
     * 提交商家申请数据
     */
    private void subMData() {
        showProgressDialog();
        // The endpoint is merchant/editapplication only when a status record exists with status 2;
        // with no record, or any other status, it is merchant/application. personalMap adds
        // shop_id under the same condition.
        postData(dataBean != null ? dataBean.shop_status == 2 ? "merchant/editapplication" : "merchant/application" : "merchant/application", personalMap()).execute(new JsonCallback<Result<BsAppEntity.DataBean>>() {
            @Override
            public void onSuccess(Result<BsAppEntity.DataBean> result, Call call, Response response) {
                dismissProgressDialog();
                showToast(result.msg);
                // After a successful submit the form is hidden and the pending panel is shown
                // without another status request.
                mBinding.shopAppLayout.setVisibility(View.GONE);
                mBinding.examineLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                // On error the progress dialog is closed and the exception message is shown as a
                // toast.
                showToast(e.getMessage());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the stored openid is non-empty and the last status is not 2. For a
        // rejected applicant who tapped to reapply, returning from the map or camera screen
        // resumes the fragment, and skipping the reload keeps the form from being replaced by the
        // rejection panel.
        if (!VerifyUtils.isEmpty(SPUtils.getOpenid(getActivity()))) {
            if (shop_status != 2) {
                getMerchantStatus();
            }
        } else {
            LogUtils.i("你还没有登录，请先登录");
            showToast("你还没有登录，请先登录");
        }
    }

    /**
     * Holds an Intent reference for this fragment.
     */
    Intent intent1;

    //佣金比例
    private void showBS_FYDialog() {
        // The selected index reads both the shown text and the numeric value from commissionList;
        // for example, index 25 gives "35%" on screen and "35" in commission.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mBinding.bsFyBl.setText(commissionList.get(options1));
                commission = commissionList.get(options1).replace("%", "");
            }
        })
                .setTitleText("请选择分佣比例")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .setOutSideCancelable(false)
                .setContentTextSize(16)
                .setSubCalSize(16)
                .setLineSpacingMultiplier(2.4f)
                .build();
        pvOptions.setPicker(commissionList, null, null);
        pvOptions.show();
    }

    private void showBsCate() {
        List<String> stringList = new ArrayList<>();
        // Titles are built in catesBeanList order, so the picker index options1 points to the same
        // category.
        for (int i = 0; i < catesBeanList.size(); i++) {
            stringList.add(catesBeanList.get(i).cate_title);
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // If the categories have not loaded, the picker has no rows and a selection does
                // nothing.
                if (catesBeanList.isEmpty()) {
                    return;
                }
                mBinding.bsCate.setText(catesBeanList.get(options1).cate_title);
                // The category id is sent as a string in cate_id.
                shop_class = catesBeanList.get(options1).id + "";
            }
        })
                .setTitleText("请选择商家分类")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .setOutSideCancelable(false)
                .setContentTextSize(16)
                .setSubCalSize(16)
                .setLineSpacingMultiplier(2.4f)
                .build();
        pvOptions.setPicker(stringList, null, null);
        pvOptions.show();
    }

    private void getCate() {
        // Fetches merchant categories through RxHttpUtils with switched schedulers. A code of 1
        // with non-null cates replaces catesBeanList; any other code shows the server's message;
        // an error shows the error text.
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
                    protected void onSuccess(XFBaseModel<BaCateEnt.DataBean> bothModel) {
                        LogUtils.i("====" + bothModel);
                        dismissProgressDialog();
                        if (!VerifyUtils.isEmpty(bothModel) && bothModel.getCode() == 1) {
                            if (bothModel.getData() != null) {
                                if (bothModel.getData().cates != null) {
                                    // Cleared before addAll, so a repeat load replaces the list
                                    // instead of appending duplicates.
                                    catesBeanList.clear();
                                    catesBeanList.addAll(bothModel.getData().cates);
                                }
                            }
                        } else {
                            showToast(bothModel.getMsg());
                        }
                    }
                });
    }

    /**
     * 设置商家类型
     */
    private void setMemberLevel() {
        // Picks the merchant type and shows or hides the licence row to match.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mBinding.bsType.setText(shop_typeList.get(options1));
                // The index becomes the type code: 0 for personal, 1 for enterprise.
                shop_type = options1 + "";
                // Personal merchants do not see the licence upload, which matches isChek asking
                // for a licence only when shop_type is not "0".
                if (shop_typeList.get(options1).equals("个人")) {
                    mBinding.businessLicenseLayout.setVisibility(View.GONE);
                } else {
                    mBinding.businessLicenseLayout.setVisibility(View.VISIBLE);
                }
            }
        })
                .setTitleText("请选择商户类型")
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
     * 申请校验
     */
    private boolean isChek() {
        // Checks fields in a fixed order, and the first failure shows its toast and returns false.
        // For example, an enterprise applicant with everything filled except the licence gets
        // "请上传店铺营业执照" before the ID number is checked, while a personal applicant goes straight to
        // the ID checks.
        if (TextUtils.isEmpty(mBinding.tvUserName.getText().toString())) {
            showToast("请填写店铺名称");
            return false;
        }
        if (TextUtils.isEmpty(shop_type)) {
            showToast("请选择商户类型");
            return false;
        }

        if (TextUtils.isEmpty(shop_class)) {
            showToast("请选择商家分类");
            return false;
        }
        if (TextUtils.isEmpty(mBinding.bsCity.getText().toString())) {
            showToast("请选择门店地址");
            return false;
        }
        if (TextUtils.isEmpty(mBinding.bsAddressDet.getText().toString())) {
            showToast("请填写详细地址");
            return false;
        }
        if (TextUtils.isEmpty(mBinding.bsUname.getText().toString())) {
            showToast("请填写联系人姓名");
            return false;
        }
        if (TextUtils.isEmpty(mBinding.bsUphone.getText().toString())) {
            showToast("请填写联系人电话");
            return false;
        }
        // Emptiness is tested on the raw text, but the phone format is tested on the trimmed text.
        if (!VerifyUtils.isPhoneNumber(mBinding.bsUphone.getText().toString().trim())) {
            showToast("请填写正确的手机号");
            return false;
        }
        if (TextUtils.isEmpty(commission)) {
            showToast("请选择分佣比例");
            return false;
        }

        if (TextUtils.isEmpty(mBinding.bsIntroduce.getText().toString())) {
            showToast("请简单介绍一下商户");
            return false;
        }
        if (TextUtils.isEmpty(shop_logo_img)) {
            showToast("请上传店铺logo");
            return false;
        }
        // At least one carousel image is required; the upper limit of five is enforced in the
        // adapter and in takeSuccess.
        if (planting_imgList.size() == 0) {
            showToast("请上传店铺轮播图");
            return false;
        }
        // Only "0" takes the personal branch; every other value, in practice "1", takes the
        // enterprise branch, which adds the licence check first.
        if (shop_type.equals("0")) {
            if (TextUtils.isEmpty(mBinding.bsIdcar.getText().toString())) {
                showToast("请填写真实的身份证号");
                return false;
            }
            // The ID number is checked with IdcardUtils.validateCard after trimming, in both
            // branches.
            if (!IdcardUtils.validateCard(mBinding.bsIdcar.getText().toString().trim())) {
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
            if (TextUtils.isEmpty(shop_license)) {
                showToast("请上传店铺营业执照");
                return false;
            }
            if (TextUtils.isEmpty(mBinding.bsIdcar.getText().toString())) {
                showToast("请填写真实的身份证号");
                return false;
            }
            if (!IdcardUtils.validateCard(mBinding.bsIdcar.getText().toString().trim())) {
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

    /***
     * 个人申请
     */
    private Map<String, String> personalMap() {
        // Builds the carousel field as data URIs joined by "|". For the paths "/a/p1.jpg" and
        // "/a/p2.png" the result is
        // "data:image/jpg;base64,<first>|data:image/png;base64,<second>", where the subtype is the
        // text after each path's last dot.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < planting_imgList.size(); i++) {
            builder.append("data:image/" + planting_imgList.get(i).substring(planting_imgList.get(i).lastIndexOf(".") + 1) + ";base64," + Tools.imageToBase64(planting_imgList.get(i)));
            builder.append("|");
        }
        // Drops the trailing separator; with no images the builder stays empty and nothing is
        // removed.
        if (builder.toString().length() > 0)
            builder.deleteCharAt(builder.toString().length() - 1);
        Map<String, String> stringResultBeanMap = new HashMap<>();
        // shop_id is sent only for a rejected record, matching the edit endpoint that subMData
        // picks in the same case.
        if (dataBean != null) {
            if (dataBean.shop_status == 2) {
                stringResultBeanMap.put("shop_id", dataBean.id + "");//商户ID(有id为修改，没ID为 新申请)
            }
        }
        stringResultBeanMap.put("mid", getUserId());// 用户ID
        stringResultBeanMap.put("shop_type", shop_type);//商户类型	 0.个人；1.企业
        stringResultBeanMap.put("cert_type", "0");//证件类型	0.身份证
        // The logo and both ID images are encoded the same way as the carousel. isChek guarantees
        // the paths are non-empty before this map is built.
        stringResultBeanMap.put("shop_logo", "data:image/" + shop_logo_img.substring(shop_logo_img.lastIndexOf(".") + 1) + ";base64," + Tools.imageToBase64(shop_logo_img));//门店LOGO  	base64
        stringResultBeanMap.put("shop_image", builder.toString());//轮播图  	base64,以 | 分隔,    最多五张
        stringResultBeanMap.put("longitude", longitude + "");//门店经度
        stringResultBeanMap.put("latitude", latitude + "");//门店纬度
        stringResultBeanMap.put("people", mBinding.bsUname.getText().toString());//联系人
        stringResultBeanMap.put("tel", mBinding.bsUphone.getText().toString());//联系人电话
        stringResultBeanMap.put("shop_info", mBinding.bsIntroduce.getText().toString());//简介
        stringResultBeanMap.put("cate_id", shop_class);//						商铺分类ID
        // The ratio is read from the text view with "%" stripped, so "35%" is sent as "35".
        stringResultBeanMap.put("commission_rate", mBinding.bsFyBl.getText().toString().replace("%", ""));//佣金比例，10%填10就可以了
        stringResultBeanMap.put("email", mBinding.bsEmail.getText().toString());
        stringResultBeanMap.put("cert_front", "data:image/" + shop_idcar_Positive.substring(shop_idcar_Positive.lastIndexOf(".") + 1) + ";base64," + Tools.imageToBase64(shop_idcar_Positive));//身份证正面  	base64
        stringResultBeanMap.put("cert_back", "data:image/" + shop_idcar_con.substring(shop_idcar_con.lastIndexOf(".") + 1) + ";base64," + Tools.imageToBase64(shop_idcar_con));//身份证反面  	base64
        // Type "1" sends the shop name as comp_name, the ID field as comp_cert_id and the licence
        // image. Other types send shop_name, cert_id and shop_address. In both cases the address
        // is the map address followed directly by the detail text, with no separator.
        if (shop_type.equals("1")) {
            stringResultBeanMap.put("comp_name", mBinding.tvUserName.getText().toString());//企业名称
            stringResultBeanMap.put("comp_address", mBinding.bsCity.getText().toString() + mBinding.bsAddressDet.getText().toString());//企业注册地址
            stringResultBeanMap.put("comp_cert", "data:image/" + shop_license.substring(shop_license.lastIndexOf(".") + 1) + ";base64," + Tools.imageToBase64(shop_license));//营业执照  	base64
            stringResultBeanMap.put("comp_cert_id", mBinding.bsIdcar.getText().toString());//营业执照注册号
        } else {
            stringResultBeanMap.put("shop_name", mBinding.tvUserName.getText().toString());//店铺名称
            stringResultBeanMap.put("cert_id", mBinding.bsIdcar.getText().toString());//			证件ID(填写身份证就好)
            stringResultBeanMap.put("shop_address", mBinding.bsCity.getText().toString() + mBinding.bsAddressDet.getText().toString());//店铺地址
        }
        return stringResultBeanMap;
    }

    /**
     * 地图定位权限
     */
    private boolean runtime_permissions() {
        // Requests location permission only on API 23 and above, and only when both fine and
        // coarse location are denied. It asks for both with request code 0 and returns true when a
        // request was made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //申请定位权限
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to TakePhoto first, so camera and gallery results reach takeSuccess,
        // takeFail or takeCancel before the map case is checked.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            // The map picker's result is recognised by a result code of 100 and carries the
            // "poiInfo" and "province" extras.
            case 100: //定位
                poiInfo = data.getParcelableExtra("poiInfo");
                // Without a POI the previous address and coordinates are kept.
                if (poiInfo == null) {
                    return;
                }
                // Fills the address row that isChek requires, and the coordinates that personalMap
                // sends.
                mBinding.bsCity.setText(poiInfo.address);
                latitude = poiInfo.location.latitude;
                longitude = poiInfo.location.longitude;
                Log.d("MerchantsSettledActivit", "选择纬度" + poiInfo.location.latitude);
                Log.d("MerchantsSettledActivit", "选择经度" + poiInfo.location.longitude);
                province = data.getStringExtra("province");
                break;
            default:
                break;
        }
    }

    /***
     * 弹出选择照片的方式
     * @param postionNum
     */
    private void showPhoneDialog(int postionNum) {

        // The capture file name is a fourteen-digit timestamp with one-second resolution, taken
        // when the dialog opens, so two captures from the same dialog write to the same file.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String file_name = sdf.format(new Date(System.currentTimeMillis()));
        // The option order matches the dialog rows, so the clicked position indexes this array,
        // and a title containing "拍照" selects the camera.
        final String[] paytitle = {"点击拍照", "相册获取"};
        ActionSheetDialog dialog = new ActionSheetDialog(mContext, paytitle, null);
        dialog.title("请选择照片")
                .titleTextSize_SP(18.5f)
                .show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            //监听选择
            @Override
            @SingleClick
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                //拍照图片保存的路径
                File file = new File(Environment.getExternalStorageDirectory(), "/hmapp/" + file_name + ".jpg");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                Uri imageUri = Uri.fromFile(file);
                if (paytitle[position].contains("拍照")) {
                    //设置压缩参数
                    CompressConfig config = new CompressConfig.Builder().create();
                    // Compression with the default config is enabled on both paths before the pick
                    // starts.
                    getTakePhoto().onEnableCompress(config, true);
                    getTakePhoto().onPickFromCapture(imageUri);
                } else {

                    //设置压缩参数
                    CompressConfig config = new CompressConfig.Builder().create();
                    getTakePhoto().onEnableCompress(config, true);
                    // For a gallery pick, postionNum is the image count: 1 for the logo, licence
                    // and ID slots, 5 for the carousel.
                    getTakePhoto().onPickMultiple(postionNum);
                }
                // The sheet closes after either choice; the result arrives later through
                // onActivityResult and takeSuccess.
                dialog.dismiss();
            }
        });
    }

    /**
     * The images from the latest successful pick.
     */
    private ArrayList<TImage> logoList;

    public TakePhoto getTakePhoto() {
        // Wraps TakePhotoImpl in TakePhotoInvocationHandler, which calls invoke for a permission
        // check before running a TakePhoto method.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permissions the requested method needs; when the answer is WAIT the call
        // parameters are kept for onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets TakePhoto's PermissionManager interpret the grant result and resume or drop the
        // saved call in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Routes the picked images by Click_position: single slots take the first image, store its
        // path and preview it, and the carousel merges the new images into its list.
        if (result.getImages() != null) {
            logoList = result.getImages();
            if (logoList != null && logoList.size() > 0) {
                // Logs the size of the first image only.
                LogUtils.e("文件大小" + FileSizeUtil.getAutoFileOrFilesSize(logoList.get(0).getPath()));
                if (Click_position == 1) {//门店logo
                    shop_logo_img = logoList.get(0).getPath();
                    // Previews the local file through Universal Image Loader with a "file:/"
                    // prefix and the default placeholder options.
                    ImageLoader.getInstance().displayImage("file:/" + logoList.get(0).getPath(), mBinding.shopLogo, options);
                } else if (Click_position == 2) {//轮播图
                    // Rebuilds the carousel. For imgList [a, b, add] and four picked images x1 to
                    // x4: the sentinel is dropped to give [a, b], x1 to x3 are added until the
                    // size reaches 5, planting_imgList becomes [a, b, x1, x2, x3], and "add" is
                    // appended again, making 6 entries so the next add tap shows the limit toast.
                    planting_imgList.clear();
                    List<String> objects = new ArrayList<>();
                    objects.addAll(imgList);
                    // Removes the last entry because it is always the sentinel.
                    objects.remove(objects.size() - 1);
                    imgList.clear();
                    for (int j = 0; j < objects.size(); j++) {
                        imgList.add(objects.get(j));
                    }
                    for (int i = 0; i < logoList.size(); i++) {
                        // Caps real images at five, counting those already shown.
                        if (imgList.size() >= 5) break;
                        imgList.add(logoList.get(i).getPath());
                    }
                    planting_imgList.addAll(imgList);
                    imgList.add("add");
                    imgadapter.notifyDataSetChanged();
                } else if (Click_position == 3) {//营业执照
                    shop_license = logoList.get(0).getPath();
                    ImageLoader.getInstance().displayImage("file:/" + logoList.get(0).getPath(), mBinding.businessLicense, options);
                } else if (Click_position == 4) {//身份证正面
                    shop_idcar_Positive = logoList.get(0).getPath();
                    ImageLoader.getInstance().displayImage("file:/" + logoList.get(0).getPath(), mBinding.cardZ, options);
                } else if (Click_position == 5) { //身份证反面
                    shop_idcar_con = logoList.get(0).getPath();
                    ImageLoader.getInstance().displayImage("file:/" + logoList.get(0).getPath(), mBinding.cardF, options);
                }
            }
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Shows the failure message from TakePhoto.
        showToast(msg);
    }

    @Override
    public void takeCancel() {
        // Cancelling keeps all previously chosen images and only shows a notice.
        showToast("您已取消获取照片");
    }

    @Override
    protected int getContentLayout() {
        // Layout inflated for the data binding type FragmentSetupShopBinding.
        return R.layout.fragment_setup_shop;
    }
}
