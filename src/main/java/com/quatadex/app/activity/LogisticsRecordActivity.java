/*
 * Shows one order's shipment tracking: it reads the order id, goods image, goods name, address and
 * a Tag from the intent's "bundle" extra, sets the title, and requests the record for that order.
 * Tag picks the endpoint: "集市" uses the market endpoint, an empty or missing Tag uses the default
 * one, and any other value sends no request. A reply with status 200 and a non-empty data list
 * fills the header views and replaces the contents of dataList, the list handed to
 * LogisticsAdapter, so the list shows only the latest reply. Other replies only log and toast the
 * server message.
 */
package com.quatadex.app.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.quatadex.app.R;
import com.quatadex.app.adapter.LogisticsAdapter;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.LogisticsModel;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.entity.LogisticsEntity;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.events.ChangeTitleEvent;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.PicasooUtil;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:物流记录
 */
public class LogisticsRecordActivity extends XFBaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate through LogisticsRecordActivity_ViewBinding; the five
     * header views and the list stay unset until that call.
     */
    @BindView(R.id.iv_goods_image)
    ImageView ivGoodsImage;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_single_number)
    TextView tvSingleNumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * These start as "", but Bundle.getString returns null for an absent key, so after onCreate
     * they can be null when the bundle lacks them.
     */
    private String mOrderId = "";
    private String goodsImg = "";
    private String goodsName = "";
    private String mAddress = "";
    /**
     * Created in initView around dataList; both request callbacks use it.
     */
    private LogisticsAdapter adapter;
    private List<LogisticsEntity> dataList;
    /**
     * Selects the request in initView; it stays "" when there is no bundle, because the lookup
     * below then throws and the exception is swallowed.
     */
    private String Tag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_record);
        ButterKnife.bind(this);
        Bundle titleBundle;
        // The same bundle carries both the order fields and, when present, the title resources;
        // without it a default title with a back label is built.
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        if (bundleExtra != null) {
            titleBundle = bundleExtra;
        } else {
            titleBundle = new TitleResourceBuilder(this).setTitleText(getString(R.string.tv_logistics_record))
                    .setPreviousName(getString(R.string.tv_return)).build();
        }
        changeTitle(new ChangeTitleEvent(titleBundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        if (!VerifyUtils.isEmpty(bundleExtra)) {
            mOrderId = bundleExtra.getString("orderId");
            goodsImg = bundleExtra.getString("goods_img");
            goodsName = bundleExtra.getString("goods_name");
            mAddress = bundleExtra.getString("mAddress");
        }
        // Outside the null check above: with no bundle, getString throws a NullPointerException,
        // which is caught, so Tag keeps "" and the default endpoint is used.
        try {
            Tag = bundleExtra.getString("Tag");
        } catch (Exception e) {
        }
        initView();
    }

    private void initView() {
        // Created before the request starts, so the list object handed to the adapter below is the
        // one the callbacks clear and refill.
        dataList = new ArrayList<>();
        // Example: Tag "集市" calls the market endpoint; Tag null or "" calls getLogisticsRecord;
        // Tag "x" calls neither, leaving the header blank and the list empty.
        if (Tag != null && !Tag.equals("")) {
            if (Tag.equals("集市")) {
                getLogisticsRecord_js();
            }
        } else {
            getLogisticsRecord();
        }
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new LogisticsAdapter(mActivity, dataList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shows the loading dialog, requests the record for mOrderId and hides the dialog in both
     * callbacks; only onSuccess updates the views.
     */
    private void getLogisticsRecord() {
        showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .getLogisticsRecord(mOrderId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<LogisticsModel<LogisticsEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // A network or parse failure only hides the dialog and logs; the user sees
                        // no toast, unlike the reply-level failures below.
                        hideLoading();
                        LogUtils.e("==== onError ====" + errorMsg);
                    }

                    @Override
                    protected void onSuccess(LogisticsModel<LogisticsEntity> rspDataLogisticsModel) {
                        LogUtils.i("====" + rspDataLogisticsModel);
                        hideLoading();
                        if (!VerifyUtils.isEmpty(rspDataLogisticsModel)) {
                            // Success here is status 200, not code 1 as in the requests made by
                            // MainActivity.
                            if (200 == rspDataLogisticsModel.getStatus()) {
                                if (!VerifyUtils.isEmpty(rspDataLogisticsModel.getData())) {
                                    // The header is filled only together with a non-empty data
                                    // list, so an order with no tracking entries keeps a blank
                                    // header and shows the server message instead.
                                    PicasooUtil.setImageResource(goodsImg, R.mipmap.icon_default_image, ivGoodsImage, 0);
                                    tvGoodsName.setText(goodsName);
                                    tvAddress.setText(mAddress);
                                    // Maps the state code to a label: "3" gives 已签收 and "5" gives
                                    // 同城派送中; an empty state, or any code outside 0 to 7 such as
                                    // "9", gives "".
                                    tvStatus.setText(VerifyUtils.isEmpty(rspDataLogisticsModel.getState()) ? "" :
                                            ("0".equals(rspDataLogisticsModel.getState())) ? "在途中" :        //在途中
                                                    ("1".equals(rspDataLogisticsModel.getState())) ? "已揽收" :   //已揽收
                                                            ("2".equals(rspDataLogisticsModel.getState())) ? "疑难件" :  //疑难件
                                                                    ("3".equals(rspDataLogisticsModel.getState())) ? "已签收" : //已签收
                                                                            ("4".equals(rspDataLogisticsModel.getState())) ? "退签" :
                                                                                    ("5".equals(rspDataLogisticsModel.getState())) ? "同城派送中" :
                                                                                            ("6".equals(rspDataLogisticsModel.getState())) ? "退回" :
                                                                                                    ("7".equals(rspDataLogisticsModel.getState())) ? "转单" : ""
                                    );
                                    // Example: com "SF" and nu "123" give "SF：123"; com "SF" with
                                    // no nu gives "SF："; an empty com gives "" even when nu is
                                    // set.
                                    String nu = VerifyUtils.isEmpty(rspDataLogisticsModel.getNu()) ? "" : rspDataLogisticsModel.getNu();
                                    String cm = VerifyUtils.isEmpty(rspDataLogisticsModel.getCom()) ? "" : rspDataLogisticsModel.getCom() + "：" + nu;
                                    tvSingleNumber.setText(cm);
                                    // Clearing before adding makes each reply replace, not append
                                    // to, the entries shown; notifyDataSetChanged then redraws
                                    // from the shared list.
                                    dataList.clear();
                                    dataList.addAll(rspDataLogisticsModel.getData());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // Status 200 but empty data: the server message, or "" when it
                                    // has none, is logged and toasted.
                                    LogUtils.e(VerifyUtils.isEmpty(rspDataLogisticsModel.getMessage()) ? "" : rspDataLogisticsModel.getMessage());
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(rspDataLogisticsModel.getMessage()) ? "" : rspDataLogisticsModel.getMessage());
                                }
                            } else {
                                // Any status other than 200 ends here with the same message
                                // handling.
                                LogUtils.e(VerifyUtils.isEmpty(rspDataLogisticsModel.getMessage()) ? "" : rspDataLogisticsModel.getMessage());
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(rspDataLogisticsModel.getMessage()) ? "" : rspDataLogisticsModel.getMessage());
                            }
                        } else {
                            LogUtils.e(VerifyUtils.isEmpty(rspDataLogisticsModel.getMessage()) ? "" : rspDataLogisticsModel.getMessage());
                            ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(rspDataLogisticsModel.getMessage()) ? "" : rspDataLogisticsModel.getMessage());
                        }
                    }
                });

    }

    /**
     * Identical to getLogisticsRecord except that it calls getMarketLogisticsRecord. It is used only
     * when Tag is "集市", so any change to the response handling must be made in both methods.
     */
    private void getLogisticsRecord_js() {
        showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .getMarketLogisticsRecord(mOrderId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<LogisticsModel<LogisticsEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Errors only hide the dialog and log; the screen keeps its empty header
                        // and list.
                        hideLoading();
                        LogUtils.e("==== onError ====" + errorMsg);
                    }

                    @Override
                    protected void onSuccess(LogisticsModel<LogisticsEntity> rspDataLogisticsModel) {
                        LogUtils.i("====" + rspDataLogisticsModel);
                        hideLoading();
                        if (!VerifyUtils.isEmpty(rspDataLogisticsModel)) {
                            if (200 == rspDataLogisticsModel.getStatus()) {
                                if (!VerifyUtils.isEmpty(rspDataLogisticsModel.getData())) {
                                    PicasooUtil.setImageResource(goodsImg, R.mipmap.icon_default_image, ivGoodsImage, 0);
                                    tvGoodsName.setText(goodsName);
                                    tvAddress.setText(mAddress);
                                    tvStatus.setText(VerifyUtils.isEmpty(rspDataLogisticsModel.getState()) ? "" :
                                            ("0".equals(rspDataLogisticsModel.getState())) ? "在途中" :        //在途中
                                                    ("1".equals(rspDataLogisticsModel.getState())) ? "已揽收" :   //已揽收
                                                            ("2".equals(rspDataLogisticsModel.getState())) ? "疑难件" :  //疑难件
                                                                    ("3".equals(rspDataLogisticsModel.getState())) ? "已签收" : //已签收
                                                                            ("4".equals(rspDataLogisticsModel.getState())) ? "退签" :
                                                                                    ("5".equals(rspDataLogisticsModel.getState())) ? "同城派送中" :
                                                                                            ("6".equals(rspDataLogisticsModel.getState())) ? "退回" :
                                                                                                    ("7".equals(rspDataLogisticsModel.getState())) ? "转单" : ""
                                    );
                                    String nu = VerifyUtils.isEmpty(rspDataLogisticsModel.getNu()) ? "" : rspDataLogisticsModel.getNu();
                                    String cm = VerifyUtils.isEmpty(rspDataLogisticsModel.getCom()) ? "" : rspDataLogisticsModel.getCom() + "：" + nu;
                                    tvSingleNumber.setText(cm);
                                    // Only one of the two requests runs per screen, so when Tag is
                                    // "集市" this method alone fills dataList.
                                    dataList.clear();
                                    dataList.addAll(rspDataLogisticsModel.getData());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    LogUtils.e(VerifyUtils.isEmpty(rspDataLogisticsModel.getMessage()) ? "" : rspDataLogisticsModel.getMessage());
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(rspDataLogisticsModel.getMessage()) ? "" : rspDataLogisticsModel.getMessage());
                                }
                            } else {
                                LogUtils.e(VerifyUtils.isEmpty(rspDataLogisticsModel.getMessage()) ? "" : rspDataLogisticsModel.getMessage());
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(rspDataLogisticsModel.getMessage()) ? "" : rspDataLogisticsModel.getMessage());
                            }
                        } else {
                            LogUtils.e(VerifyUtils.isEmpty(rspDataLogisticsModel.getMessage()) ? "" : rspDataLogisticsModel.getMessage());
                            ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(rspDataLogisticsModel.getMessage()) ? "" : rspDataLogisticsModel.getMessage());
                        }
                    }
                });

    }


}
