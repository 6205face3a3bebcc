/*
 * Order-confirmation screen that runs in one of two modes chosen from the launch bundle: a
 * non-empty "ids" value means cart settlement, otherwise a single-goods preview. Both modes fill
 * the shared goodlistBeans list behind one RecyclerView adapter and show the payable total. The
 * user's address list is loaded in parallel to preselect a shipping address, and an address event
 * can later replace it. On confirm, the code submits either a cart order or a single-goods order.
 * It then opens the cashier screen with the displayed total, or, for orderType "2", a pay-password
 * dialog followed by a balance payment.
 */
package com.quatadex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.click.SingleClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.google.gson.Gson;
import com.quatadex.app.R;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.BaseModel;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.busvs.act.BsGoodsDetailsActivity;
import com.quatadex.app.busvs.act.OrderPayCashierActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.common.tools.ToastUtil;
import com.quatadex.app.busvs.entity.BsGoodsDetail;
import com.quatadex.app.busvs.entity.CarMsgEnt;
import com.quatadex.app.busvs.entity.SettlementGoodlist;
import com.quatadex.app.busvs.horsefair.entity.CarOrder;
import com.quatadex.app.entity.AddressManageEntity;
import com.quatadex.app.entity.OrderDetailsEntity;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.events.ChangeTitleEvent;
import com.quatadex.app.events.OrderAddAddressEvent;
import com.quatadex.app.util.AppManager;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.PicasooUtil;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;
import com.quatadex.app.widgets.PayDialog;
import com.quatadex.app.widgets.PayPwdEditText;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;

/**
 * 页面：提交订单 实现功能：提交订单页面类
 */
public class OrderDetailsActivity extends XFBaseActivity {

    /**
     * ButterKnife fills these views in onCreate, and it needs them to be non-private. They are
     * valid only after bind has run.
     */
    @BindView(R.id.select_address_layout)
    LinearLayout selectAddressLayout;
    @BindView(R.id.address_layout)
    LinearLayout addressLayout;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.iv_goods_image)
    ImageView ivGoodsImage;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_silver_horse)
    TextView tvSilverHorse;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;

    @BindView(R.id.tv_quantity)
    TextView tvQuantity;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_offer)
    TextView tvOffer;
    @BindView(R.id.tv_actually_pay)
    TextView tvActuallyPay;
    @BindView(R.id.tv_confirm_pay)
    TextView tvConfirmPay;

    /**
     * Holds the single order-level remark field (etRemarks). It is shown only in single-goods
     * mode, because in cart mode each row carries its own remark.
     */
    @BindView(R.id.message_layout)
    LinearLayout messageLayout;
    /**
     * Coupon row. It is made visible only when a positive preferential price arrives, and nothing
     * in this class hides it again.
     */
    @BindView(R.id.youquan_relayout)
    RelativeLayout youquan_relayout;
    @BindView(R.id.tyouhui_tv)
    TextView tyouhui_tv;


    /**
     * True once at least one address is known, either from the address list or from an address
     * event. onViewClicked uses it to choose between the address management list and the
     * new-address form.
     */
    private boolean isHave = false;
    private List<AddressManageEntity.ListBean> dataList;
    BsGoodsDetail.GoodsInfoBean.GoodsSpecBean specBean;

    /**
     * 页面传递过来的商品id
     */
    private String mGoodId = "";
    /**
     * Id of the selected shipping address. While it is empty, check() blocks both kinds of
     * submission.
     */
    private String mAddressId = "";
    /**
     * Sent as "type" to the preview and create endpoints. After creation, the value "2" leads to
     * the pay-password dialog instead of the cashier.
     */
    private String orderType = "";
    private String goods_spec = "";

    /**
     * Defaults to 1, but when a bundle is present it is overwritten by getInt("quantity"), which
     * gives 0 if that key is absent.
     */
    private int mQuantity = 1;
    /**
     * Non-null and non-empty means cart mode. This value is checked in initView, in every row
     * binding and in the confirm dialog, so all three always agree on the mode.
     */
    private String ids="";
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Formats amounts to two decimals. For example, 12.5 becomes "12.50" and 85 becomes "85.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        // This is null when the activity was started without a "bundle" extra. In that case every
        // field keeps its default value.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        /**
         * 设置Activity的 ToolBar，调用‘父类’的 changeTitle（）方法
         * 需要手动调用
         */
        TitleResourceBuilder builder;
        // The launch bundle is reused as the title bundle. A default title bundle is built only
        // when no launch bundle was passed.
        Bundle titleBundle = bundle;
        if (null == bundle) {
            builder = new TitleResourceBuilder(this)
                    .setBackIconRes(R.mipmap.icon_back)
                    .setTitleText(getString(R.string.tv_order_details))//标题显示的文字
                    .setPreviousName(getString(R.string.tv_return));
            titleBundle = builder.build();
        }
        //改变标题
        changeTitle(new ChangeTitleEvent(titleBundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        // Bundle.getString returns null for missing keys, so mGoodId and orderType can become null
        // here instead of the empty defaults. The try block swallows any exception, so reading
        // stops at the first failing key.
        if (!VerifyUtils.isEmpty(bundle)) {
            mGoodId = bundle.getString("mGoodId");
            orderType = bundle.getString("orderType");
            mQuantity = bundle.getInt("quantity");
            try {
                ids = bundle.getString("ids");
                goods_spec=bundle.getString("goods_spec");
                assembleuid=bundle.getString("assembleuid");
                assembleuidtypes=bundle.getString("assembleuidtypes");
            } catch (Exception e) {

            }
        }
        // 设置初始化数据
        initView();
    }

    /**
     * The adapter is set before any request starts so that the callbacks can notify it. Goods and
     * address requests then run independently, so either may finish first. The address list is
     * always requested, page 1 only, in both modes.
     */
    private void initView() {
        setAdapter();
        if (ids != null&&!ids.equals("")) {
            getCarListData();//获取购物车订单
            messageLayout.setVisibility(View.GONE);
        } else {
            getOrderDetails();
            messageLayout.setVisibility(View.VISIBLE);
        }
        // 请求地址管理页面列表数据
        getAddressList(1);
    }

    private void setAdapter() {
        // The adapter is bound to this exact goodlistBeans instance. Callers must therefore clear
        // and refill that list, never reassign the field, or the adapter will keep showing the old
        // list.
        commonAdapter = new CommonAdapter<SettlementGoodlist.GoodlistBean>(this, R.layout.item_goodlist_order, goodlistBeans) {
            @Override
            protected void convert(ViewHolder holder, SettlementGoodlist.GoodlistBean goodlistBean, int position) {
                // The per-row remark area appears only in cart mode, matching the way StringMsg
                // collects per-row messages for the cart order.
                if (ids != null&&!ids.equals("")) {
                    holder.setVisible(R.id.msg_layout, true);
                } else {
                    holder.setVisible(R.id.msg_layout, false);
                }
                //商品图片
                PicasooUtil.setImageUrl(mActivity, goodlistBean.goods_logo, R.mipmap.icon_default_image, holder.getView(R.id.iv_goods_image));
                //商品标题+规格

                if (goodlistBean.goods_specinfo != null) {
                    // The title and spec info are joined with no separator, so "Shirt" and "Red L"
                    // display as "ShirtRed L". An empty title shows nothing, even when spec info
                    // exists.
                    holder.setText(R.id.tv_goods_name, VerifyUtils.isEmpty(goodlistBean.goods_title) ? "" : (goodlistBean.goods_title + goodlistBean.goods_specinfo));
                } else {
                    holder.setText(R.id.tv_goods_name, VerifyUtils.isEmpty(goodlistBean.goods_title) ? "" : goodlistBean.goods_title);
                }

                //商品价格
                holder.setText(R.id.tv_goods_price, VerifyUtils.isEmpty(goodlistBean.goods_price) ? "价格：" : "价格：" + goodlistBean.goods_price);
                //商品数量
                holder.setText(R.id.tv_quantity, VerifyUtils.isEmpty(goodlistBean.total) ? "数量：x " : "数量：x " + goodlistBean.total);
                // Rows are recycled, so a watcher left from an earlier binding is still attached.
                // It must be removed first, or the setText below would write this row's text into
                // the bean of the row that was bound before.
                EditText etMsg = holder.getView(R.id.et_remarks);
                Object oldWatcher = etMsg.getTag(R.id.et_remarks);
                if (oldWatcher instanceof TextWatcher) {
                    etMsg.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                //商品留言
                etMsg.setText(goodlistBean.message != null ? goodlistBean.message : "");


                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Stores the remark in the bean at the position captured when the row was
                        // bound. StringMsg later reads these messages when a cart order is
                        // submitted.
                        if (!editable.toString().equals(null) && !editable.equals("")) {
                            goodlistBeans.get(position).message = editable.toString();
                        } else {
                            goodlistBeans.get(position).message = "";
                        }

                    }
                };
                etMsg.addTextChangedListener(watcher);
                // The watcher is kept as a tag under R.id.et_remarks so the next binding of this
                // recycled view can find and remove it.
                etMsg.setTag(R.id.et_remarks, watcher);
            }
        };
        recyclerview.setAdapter(commonAdapter);
    }

    /**
     * Posts the user id and cart ids to "order/car". On success it replaces the rows, shows the
     * summed freight and shows the payable amount after the preferential discount. Loading is
     * always hidden, and on error the screen closes only for the two purchase-blocking messages.
     */
    private void getCarListData() {
        showLoading();
        HashMap<String, String> carMap = new HashMap();
        carMap.put("user_id", SPUtils.getOpenid(mActivity));
        carMap.put("car_id", ids);
        postData("order/car", carMap).execute(new JsonCallback<Result<SettlementGoodlist>>() {
            @Override
            public void onSuccess(Result<SettlementGoodlist> settlementGoodlistResult, Call call, Response response) {
                hideLoading();
                if (settlementGoodlistResult.data != null && settlementGoodlistResult.data.goodlist != null) {
                    // The list is cleared and refilled in place because the adapter holds this
                    // instance. freight_price must run after this refill so that it sums the new
                    // rows.
                    goodlistBeans.clear();
                    goodlistBeans.addAll(settlementGoodlistResult.data.goodlist);
                    //商品的运费
                    tvFreight.setText(df.format(freight_price()));
                    //订单应付总价格
                    tvActuallyPay.setText(VerifyUtils.isEmpty(settlementGoodlistResult.data.price) ? "￥" : "￥" + settlementGoodlistResult.data.price);
                    tvTotal.setText(VerifyUtils.isEmpty(settlementGoodlistResult.data.price) ? "" : "" + settlementGoodlistResult.data.price);
                    // Payable is price minus preferential, clamped at zero. With price 100 and
                    // preferential 15, both views show 85.00. With preferential 120, they show
                    // "￥0" and "0".
                    if (settlementGoodlistResult.data.price > settlementGoodlistResult.data.preferential_price) {
                        tvActuallyPay.setText(VerifyUtils.isEmpty(settlementGoodlistResult.data.price) ? "￥" : "￥" + df.format(settlementGoodlistResult.data.price - settlementGoodlistResult.data.preferential_price));
                        tvTotal.setText(VerifyUtils.isEmpty(settlementGoodlistResult.data.price) ? "" : "" + df.format(settlementGoodlistResult.data.price - settlementGoodlistResult.data.preferential_price));
                    } else {
                        tvActuallyPay.setText("￥0");
                        tvTotal.setText("0");
                    }

                    if (settlementGoodlistResult.data.preferential_price > 0) {
                        youquan_relayout.setVisibility(View.VISIBLE);
                        tyouhui_tv.setText("-￥" + df.format(settlementGoodlistResult.data.preferential_price));
                    }

                }
                // This runs even when the response has no goods list, which leaves the previous
                // rows on screen.
                commonAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hideLoading();
                ToastUtil.showToast(mActivity, e.getMessage());
                // Only errors whose message contains "cannot buy" or "purchase limit reached"
                // close the screen. Any other error leaves it open with a toast.
                if (e.getMessage() != null && (e.getMessage().contains("不能购买") || e.getMessage().contains("限购数量已达到"))) {
                    finish();
                }

            }
        });
    }

    /**
     * Shared rows behind the adapter. The cart and single-goods responses fill it, freight_price
     * and StringMsg read it, and the row watchers write remarks into it.
     */
    List<SettlementGoodlist.GoodlistBean> goodlistBeans = new ArrayList<>();
    CommonAdapter<SettlementGoodlist.GoodlistBean> commonAdapter;

    /**
     * 计算运费价格
     *
     * @return
     */
    private double freight_price() {
        double freight = 0.0;
        if (goodlistBeans.size() > 0) {
            for (int i = 0; i < goodlistBeans.size(); i++) {
                freight = freight + goodlistBeans.get(i).freight_price;
            }
        }
        return freight;
    }

    /**
     * 请求地址管理页面列表数据
     * 入参表：
     * openid String 是 用户openid
     * page int 否 需要获取第几页数据
     */
    private void getAddressList(int pager) {
        String openId = SPUtils.getOpenid(mActivity);
        // 获取地址列表网络请求
        RxHttpUtils.createApi(ApiService.class)
                .getAddressList(openId, pager)
                //对 Observable进行 切换线程的处理 compose()对当前Observable进行变换
                .compose(Transformer.<XFBaseModel<AddressManageEntity>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<AddressManageEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<AddressManageEntity> entity) {
                        LogUtils.i("====" + entity);
                        if (!VerifyUtils.isEmpty(entity)) {
                            //   VerifyUtils.isEmpty方法如果为空，则返回true 如果不为空，则返回false
                            if (1 == entity.getCode() && !VerifyUtils.isEmpty(entity.getData())) {
                                if (entity.getData().getList().size() > 0) {
                                    isHave = true;
                                    addressLayout.setVisibility(View.VISIBLE);
                                    tvSelectAddress.setVisibility(View.GONE);
                                    // The flag is true only when the loop stopped at a default
                                    // entry. Otherwise the block below falls back to index 0.
                                    boolean isdefault = false;
                                    for (int i = 0; i < entity.getData().getList().size(); i++) {
                                        if (entity.getData().getList().get(i).is_default == 1) {
                                            mAddressId = entity.getData().getList().get(i).getId();
                                            tvName.setText(entity.getData().getList().get(i).getUsername());
                                            tvPhone.setText(entity.getData().getList().get(i).getPhone());
                                            String province = entity.getData().getList().get(i).getProvince();
                                            String city = entity.getData().getList().get(i).getCity();
                                            String area = entity.getData().getList().get(i).getArea();
                                            String address = entity.getData().getList().get(i).getAddress();
                                            // Province, city, area and street are joined with no
                                            // separators into a single line.
                                            tvAddress.setText(province + city + area + address);
                                            isdefault = true;
                                            break;
                                        } else {
                                            isdefault = false;
                                        }
                                    }

                                    if (!isdefault) {
                                        mAddressId = entity.getData().getList().get(0).getId();
                                        tvName.setText(entity.getData().getList().get(0).getUsername());
                                        tvPhone.setText(entity.getData().getList().get(0).getPhone());
                                        String province = entity.getData().getList().get(0).getProvince();
                                        String city = entity.getData().getList().get(0).getCity();
                                        String area = entity.getData().getList().get(0).getArea();
                                        String address = entity.getData().getList().get(0).getAddress();
                                        tvAddress.setText(province + city + area + address);
                                    }
                                } else {
                                    setNoAddress();
                                }
                            } else {
                                setNoAddress();
                            }
                        } else {
                            setNoAddress();
                        }
                    }
                });
    }

    /**
     * Shows the "select address" prompt and clears isHave, so the next tap on the address area
     * opens the new-address form instead of the list.
     */
    private void setNoAddress() {
        isHave = false;
        addressLayout.setVisibility(View.GONE);
        tvSelectAddress.setVisibility(View.VISIBLE);
    }

    /**
     * 订单详情网络请求
     */
    private void getOrderDetails() {
        // Previews a single good before creation. "assemble" is "1" when assembleuidtypes is
        // present and not "0", and empty otherwise.
        String goodId = mGoodId;
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("mid", SPUtils.getOpenid(mActivity));
        requestParams.put("goodid", goodId);
        requestParams.put("type", orderType);
        requestParams.put("total", mQuantity + "");
        requestParams.put("goods_spec", goods_spec);
        if (assembleuidtypes!=null&&!assembleuidtypes.equals("0")){
            requestParams.put("assemble", "1");
        }else{
            requestParams.put("assemble", "");
        }

        postData("Order", requestParams).execute(new JsonCallback<Result<OrderDetailsEntity>>() {
            @Override
            public void onSuccess(Result<OrderDetailsEntity> orderDetailsEntityResult, Call call, Response response) {
                // The result is shown only when the response carries data. Otherwise the server's
                // msg is shown as a toast.
                hideLoading();
                if (orderDetailsEntityResult.data != null)
                    setOrderDetails(orderDetailsEntityResult.data);
                else
                    ToastUtil.showToast(mActivity, orderDetailsEntityResult.msg);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                LogUtils.e("==== onError ====" + e.getMessage());
                ToastUtil.showToast(mActivity, e.getMessage());
                // Uses the same two blocking phrases as the cart request to decide whether to
                // close the screen.
                if (e.getMessage() != null && (e.getMessage().contains("不能购买") || e.getMessage().contains("限购数量已达到"))) {
                    finish();
                }
                hideLoading();

            }
        });

    }

    /**
     * 设置订单详情数据
     *
     * @param OrderDetailsEntity
     */
    private void setOrderDetails(OrderDetailsEntity OrderDetailsEntity) {

        if (!VerifyUtils.isEmpty(OrderDetailsEntity)) {
            if (!VerifyUtils.isEmpty(OrderDetailsEntity.getGood())) {
                SettlementGoodlist.GoodlistBean goodlistBean = new SettlementGoodlist.GoodlistBean();
                goodlistBean.goods_price = OrderDetailsEntity.getGood().getGoods_price() + "";
                goodlistBean.goods_logo = OrderDetailsEntity.getGood().getGoods_logo();
                goodlistBean.goods_title = OrderDetailsEntity.getGood().getGoods_title();
                goodlistBean.total = OrderDetailsEntity.getGood().getTotal();
                goodlistBeans.clear();
                // Clearing first guarantees the list holds exactly one row in single-goods mode.
                goodlistBeans.add(goodlistBean);
                commonAdapter.notifyDataSetChanged();
                //商品的运费
                tvFreight.setText(OrderDetailsEntity.getGood().getFreight_price());
                //订单应付总价格
                if (OrderDetailsEntity.getGood().getGoods_price()>OrderDetailsEntity.getGood().Preferential_price){
                    tvActuallyPay.setText(VerifyUtils.isEmpty(OrderDetailsEntity.getGood().getGoods_price())? "￥" : "￥" +df.format(OrderDetailsEntity.getGood().getGoods_price()-OrderDetailsEntity.getGood().Preferential_price));
                    tvTotal.setText(VerifyUtils.isEmpty(OrderDetailsEntity.getGood().getGoods_price()) ? "" : ""+df.format(OrderDetailsEntity.getGood().getGoods_price()-OrderDetailsEntity.getGood().Preferential_price));
                }else {
                    tvActuallyPay.setText("￥0");
                    tvTotal.setText("0");
                }

                if (OrderDetailsEntity.getGood().Preferential_price>0){
                    youquan_relayout.setVisibility(View.VISIBLE);
                    tyouhui_tv.setText("-￥"+df.format(OrderDetailsEntity.getGood().Preferential_price));
                }
            }
        }

    }

    /**
     * 接受到event以后，该方法会被调用，是在发送event的线程被调用
     * 方法名可以任意取
     *
     * @param event
     */
    //添加了地址或修改地址成功回传的地址信息
    @Subscribe
    public void onListDataChange(OrderAddAddressEvent event) {

        // Fills the address area from the event and marks an address as present. The event's id
        // replaces any address chosen earlier from the list, and empty fields are shown as blank.
        if (!VerifyUtils.isEmpty(event)) {
            isHave = true;
            tvSelectAddress.setVisibility(View.GONE);
            addressLayout.setVisibility(View.VISIBLE);
            mAddressId = VerifyUtils.isEmpty(event.getId()) ? "" : event.getId();
            tvName.setText(VerifyUtils.isEmpty(event.getReceiver()) ? "" : event.getReceiver());
            tvPhone.setText(VerifyUtils.isEmpty(event.getPhone()) ? "" : event.getPhone());
            tvAddress.setText(VerifyUtils.isEmpty(event.getAddress()) ? "" : event.getAddress());

        }

    }

    /**
     * The SingleClick value of 2000 limits repeated taps on these two views. This keeps a double
     * tap from opening two screens or two confirm dialogs.
     */
    @SingleClick(2000)
    @OnClick({R.id.select_address_layout, R.id.tv_confirm_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //选择收货地址
            case R.id.select_address_layout:
                TitleResourceBuilder builder;
                Bundle bundle;
                // A known address opens the management list. Without one, the new-address form
                // opens with an empty mAddressId extra. Both pass "order" as the source.
                if (isHave) {
                    builder = new TitleResourceBuilder(mActivity)
                            .setBackIconRes(R.mipmap.icon_back)
                            .setTitleText(getString(R.string.tv_address_manage))
                            .setPreviousName(getString(R.string.tv_return));
                    bundle = builder.build();
                    bundle.putString("source", "order");
                    intoActivity(AddressManageActivity.class, bundle);
                } else {
                    builder = new TitleResourceBuilder(mActivity)
                            .setBackIconRes(R.mipmap.icon_back)
                            .setTitleText(getString(R.string.tv_new_shipping_address))
                            .setPreviousName(getString(R.string.tv_return));
                    bundle = builder.build();
                    bundle.putString("source", "order");
                    bundle.putString("mAddressId","");
                    intoActivity(NewShippingAddressActivity.class, bundle);
                }
                break;
            //确认支付
            case R.id.tv_confirm_pay:
                // The confirm dialog appears only after check() finds an address. Its positive
                // action picks the cart or single-goods submission using the same ids test as
                // initView.
                if (check())
                    msgDialogBuilder("确认提交订单并支付？", (dialog, which) -> {
                        if (ids!=null&&!ids.equals("")) {
                            subMdCarOrder();
                        }else{
                            generalMerchandisePurchase();//购买商品
                        }

                    }).create().show();
                break;
            default:
                break;
        }
    }

    /**
     * Posts carMap() to "order/carorder". On success it passes the server's type and main order
     * number to the cashier, along with the currently displayed tvTotal text as the price (for
     * example "85.00"), then closes this screen.
     */
    private void subMdCarOrder() {
        showLoading();
        postData("order/carorder", carMap()).execute(new JsonCallback<Result<CarOrder.DataBean>>() {
            @Override
            public void onSuccess(Result<CarOrder.DataBean> dataBeanResult, Call call, Response response) {
                hideLoading();
                if (dataBeanResult.data != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", dataBeanResult.data.type + "");//支付类型
                    bundle.putString("main_order_no", dataBeanResult.data.main_order_no);
                    bundle.putString("price", tvTotal.getText().toString());

                    Intent intent = new Intent();
                    intent.setClass(mActivity, OrderPayCashierActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.getInstanc(mActivity).showToast(dataBeanResult.msg);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hideLoading();
                ToastUtils.getInstanc(mActivity).showToast(e.getMessage());

            }
        });
    }

    /**
     * "message" is added only when at least one row has a remark. "is_invoice" is always "2".
     */
    private HashMap<String, String> carMap() {
        HashMap<String, String> carOrderMap = new HashMap();
        carOrderMap.put("user_id", SPUtils.getOpenid(mActivity));
        carOrderMap.put("car_id", ids);
        carOrderMap.put("addressid", mAddressId);
        // StringMsg is built once for this check and again for the put. Both calls read the same
        // rows, so they produce the same result.
        if (StringMsg() != null) {
            carOrderMap.put("message", StringMsg());
        }

        carOrderMap.put("is_invoice", "2");
        return carOrderMap;
    }

    /**
     * Collects the id and message of every row whose message is non-empty and serializes them with
     * Gson as a JSON array. It returns null when no row has a message, so the caller can leave the
     * key out.
     */
    private String StringMsg() {
        List<CarMsgEnt> CarMsgEnt = new ArrayList<>();
        if (goodlistBeans != null) {
            if (goodlistBeans.size() > 0) {
                for (int i = 0; i < goodlistBeans.size(); i++) {
                    if (goodlistBeans.get(i).message != null && !goodlistBeans.get(i).message.equals("")) {
                        CarMsgEnt car = new CarMsgEnt();
                        car.id = goodlistBeans.get(i).id;
                        car.message = goodlistBeans.get(i).message;
                        CarMsgEnt.add(car);
                    }
                }
            }
        }

        if (CarMsgEnt.size() > 0) {
            return new Gson().toJson(CarMsgEnt);
        } else {
            return null;
        }
    }

    /**
     * Read from the launch bundle. It is sent only when assembleuidtypes is "2".
     */
    private String assembleuid;
    /**
     * 0 不拼团
     */
    private String assembleuidtypes;

    /**
     * 点击确认支付，提交商品购买订单信息到服务器
     */
    private void generalMerchandisePurchase() {
        showLoading();
        HashMap<String, String> orderMap = new HashMap<>();
        orderMap.put("mid", SPUtils.getOpenid(mActivity));
        orderMap.put("goodid", mGoodId);
        orderMap.put("addressid", mAddressId);
        orderMap.put("message", etRemarks.getText().toString().trim());
        orderMap.put("type", orderType);
        orderMap.put("total", mQuantity + "");
        orderMap.put("goods_spec", goods_spec);
        if (assembleuidtypes!=null&&!assembleuidtypes.equals("0")){
            orderMap.put("assemble", "1");
            if (assembleuidtypes.equals("1")){
                orderMap.put("assembleuidtypes", assembleuidtypes);
            }else if (assembleuidtypes.equals("2")){
                orderMap.put("assembleuidtypes", assembleuidtypes);
                orderMap.put("assembleuid", assembleuid);
            }
        }else{
            orderMap.put("assemble", "");
            orderMap.put("assembleuid", "");
            orderMap.put("assembleuidtypes", "");
        }

        postData("order/create", orderMap).execute(new JsonCallback<Result<OrderDetailsEntity>>() {
            @Override
            public void onSuccess(Result<OrderDetailsEntity> response, Call call, okhttp3.Response response1) {
                hideLoading();
                if (response.data != null) {
                    // The order counts as created only when orderid, starttime and endtime are all
                    // present and both times are above zero. Anything else shows the same
                    // creation-failure toast.
                    if (!VerifyUtils.isEmpty(response.data.getOrderid()) && !VerifyUtils.isEmpty(response.data.getStarttime()) && !VerifyUtils.isEmpty(response.data.getEndtime())) {
                        if (response.data.getStarttime() > 0 && response.data.getEndtime() > 0) {
                            // orderType "2" pays in place through the password dialog and keeps
                            // this screen open. Every other type goes to the cashier with payment
                            // type "1".
                            if (orderType.equals("2")){
                                // 验证支付
                                showCheckPayPwd(response.data.getOrderid(), response.data.getStarttime(), response.data.getEndtime());
                            }else{
                                Bundle bundle = new Bundle();
                                bundle.putString("type", "1");//支付类型
                                bundle.putString("main_order_no", response.data.main_order_no);
                                bundle.putString("price", tvTotal.getText().toString());



                                Intent intent = new Intent();
                                intent.setClass(mActivity, OrderPayCashierActivity.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                // The goods detail screen is closed through its static instance,
                                // so going back from the cashier skips both that screen and this
                                // one.
                                if (BsGoodsDetailsActivity.instance != null) {
                                    BsGoodsDetailsActivity.instance.finish();
                                }

                                finish();
                            }

                        } else {
                            ToastUtils.getInstanc(mActivity).showToast("生成订单失败!");
                        }
                    } else {
                        ToastUtils.getInstanc(mActivity).showToast("生成订单失败!");
                    }
                } else {
                    ToastUtils.getInstanc(mActivity).showToast(response.msg);
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                LogUtils.e("==== onError ====" + e.getMessage());
                hideLoading();
                ToastUtils.getInstanc(mActivity).showToast(e.getMessage());

            }
        });
    }

    /**
     * 判断是否填写了收货地址
     *
     * @return
     */
    private boolean check() {
        // Passes only when an address id is set. Otherwise it shows the "address required" toast
        // and returns false.
        boolean isExamine = true;
        if (VerifyUtils.isEmpty(mAddressId)) {
            //mAddressId表示当前订单地址
            isExamine = false;
            ToastUtils.getInstanc(mActivity).showToast("收货地址不能为空");
        }
        return isExamine;
    }
    /**
     * 验证支付密码
     *
     * @param orderId
     */
    private void showCheckPayPwd(final String orderId, long startTime, long endTime) {
        final PayDialog payDialog = PayDialog.getInstance(mActivity);
        //点击“忘记密码”的监听事件，点击后进入忘记密码页面
        payDialog.setForgetPayPwdListener("忘记密码", new PayDialog.ForgetPayPwdListener() {
            @Override
            public void OnClick() {
                Bundle bundle = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_back)
                        .setTitleText(getString(R.string.tv_forget_pay_password))
                        .setPreviousName(getString(R.string.tv_return))
                        .build();
                intoActivity(ForgetPayPasswordActivity.class, bundle);
            }
        });
        payDialog.showDialog("请输入支付密码", startTime * 1000, endTime * 1000, new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                // The entered password goes straight to the payment request, and the dialog is
                // dismissed right after the request starts.
                ordinaryOrderPay(orderId, str);
                payDialog.dismiss();
            }

            @Override
            public void onAfterTextChanged(String str) {

            }
        }, false);

    }

    /**
     * 订单余额支付网络请求
     *
     * @param orderId
     */
    private void ordinaryOrderPay(String orderId, String Pwd) {

        // Pays the created order with the password. With code 1, it closes every activity except
        // the main one, opens the purchase record list tagged "buy_order", and finishes this
        // screen. Any other code shows the server message, or a default failure text when that is
        // empty. onError only logs, with no toast.
        String openId = SPUtils.getOpenid(mActivity);
        showLoading();
        // 订单支付网络请求
        RxHttpUtils.createApi(ApiService.class)
                .ordinaryOrderPay(openId, orderId, Pwd)
                //对 Observable进行 切换线程的处理 compose()对当前Observable进行变换
                .compose(Transformer.<BaseModel<String>>switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<String>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(BaseModel<String> entity) {
                        LogUtils.i("====" + entity);
                        hideLoading();
                        if (!VerifyUtils.isEmpty(entity)) {
                            //   VerifyUtils.isEmpty方法如果为空，则返回true 如果不为空，则返回false
                            if (1 == entity.getCode()) {
                                //关闭除主页面外的所有Activity
                                AppManager.getInstance().finishAllActivityNoMain();

                                TitleResourceBuilder builder = new TitleResourceBuilder(OrderDetailsActivity.this)
                                        .setBackIconRes(R.mipmap.icon_back)
                                        .setTitleText(getString(R.string.tv_buy_order))
                                        .setPreviousName(getString(R.string.tv_return));
                                Bundle bundle = builder.build();
                                bundle.putString("types", "buy_order");
                                intoActivity(SnatchRecordActivity.class, bundle);

                                finish();
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(entity.getMsg()) ? "订单支付失败!" : entity.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }
}
