/*
 * Lets the user buy one market item passed in the launching intent under "data". It shows the
 * item's name, price, stock, image and freight, and keeps a quantity field between 1 and the
 * package stock, with a total that is recomputed from that field. initData loads the first page of
 * the user's saved addresses and fills the delivery block, and the event subscriber replaces that
 * block when another screen posts an address. Pressing buy needs a non-empty address id and a
 * confirmation. It then posts the order and, when a main order number comes back, opens the
 * cashier and closes this screen.
 */
package com.quatadex.app.busvs.horsefair.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.leo.click.SingleClick;

import com.quatadex.app.R;
import com.quatadex.app.activity.AddressManageActivity;
import com.quatadex.app.activity.ForgetPayPasswordActivity;
import com.quatadex.app.activity.NewShippingAddressActivity;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.busvs.act.OrderPayCashierActivity;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.horsefair.entity.MarketGoodsLis;
import com.quatadex.app.busvs.horsefair.entity.Mmarket_order;
import com.quatadex.app.databinding.ActivityRushOrderBuyBinding;
import com.quatadex.app.entity.AddressManageEntity;
import com.quatadex.app.events.OrderAddAddressEvent;
import com.quatadex.app.util.PicasooUtil;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;
import com.quatadex.app.widgets.PayDialog;
import com.quatadex.app.widgets.PayPwdEditText;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;

public class RushOrderBuyActivity extends BBActivity<ActivityRushOrderBuyBinding> implements View.OnClickListener {

    /**
     * Quantity last parsed from the on-screen count; each plus or minus click re-reads the field
     * first, so the field text is what counts.
     */
    private int sum_ber = 1;
    /**
     * True once an address is known; the address click uses it to choose between the address
     * manager and the new-address screen.
     */
    private boolean isHave = false;
    private List<AddressManageEntity.ListBean> dataList;
    /**
     * Empty means no delivery address; check() refuses to buy while it stays empty.
     */
    private String mAddressId = "";
    Intent intent;
    /**
     * Null when the intent carries no "data" extra; the quantity buttons then show an
     * expired-purchase toast instead of changing the count.
     */
    MarketGoodsLis.ListBean item;
    /**
     * Always two decimals, and no leading zero below one: 37.5 becomes "37.50" and 0.5 becomes
     * ".50".
     */
    DecimalFormat df = new DecimalFormat("#.00");

    @Override
    protected void initView() {
        super.initView();
        //返回
        mBinding.metitle.setlImgClick(view -> finish());
        // Listeners are set before the intent is read, so the buttons still answer with a toast
        // when the item is missing.
        mBinding.shopListItemSub.setOnClickListener(this);
        mBinding.shopListItemAdd.setOnClickListener(this);
        mBinding.buyLjTv.setOnClickListener(this);
        mBinding.selectAddressLayout.setOnClickListener(this);
        mBinding.addressLayout.setOnClickListener(this);
        intent = getIntent();
        item = (MarketGoodsLis.ListBean) intent.getSerializableExtra("data");
        // Without an item the layout keeps its default texts and no price is filled in.
        if (item == null) return;
        setInfoShow();
    }

    private void setInfoShow() {
        mBinding.tvGoodsName.setText(item.goods_title);
        mBinding.price.setText("价格" + item.goods_price);
        mBinding.tvQuantity.setText("库存：" + item.package_stock);
        PicasooUtil.setImageResource(item.goods_logo, R.mipmap.icon_default_image, mBinding.ivGoodsImage, 0);
        // Starts as the raw single-item price, matching the default quantity of 1; it is only
        // reformatted through df once the quantity changes.
        mBinding.shifuPrice.setText(item.goods_price);
        mBinding.freightPrice.setText("￥" + item.freight_price);
    }

    @Override
    protected void initData() {
        super.initData();
        getAddressList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rush_order_buy;
    }

    /**
     * 获取地址管理数据
     */
    private void getAddressList() {
        HashMap<String, String> map = new HashMap<>();
        // Only page "1" is requested, so the default-address search looks only at that page.
        map.put("mid", getUserId_2());
        map.put("page", "1");
        postData("address", map).execute(new JsonCallback<Result<AddressManageEntity>>() {
            @Override
            public void onSuccess(Result<AddressManageEntity> result, Call call, Response response) {
                if (result.data != null && result.data.getList() != null && result.data.getList().size() > 0) {
                    isHave = true;
                    mBinding.addressLayout.setVisibility(View.VISIBLE);
                    mBinding.tvSelectAddress.setVisibility(View.GONE);
                    // The first entry with is_default equal to 1 wins and the return leaves
                    // onSuccess; otherwise the first entry is used. For the list [A, B(default),
                    // C(default)], B is shown.
                    boolean isNull = true;
                    for (int i = 0; i < result.data.getList().size(); i++) {
                        if (result.data.getList().get(i).is_default == 1) {
                            isNull = false;
                            mAddressId = result.data.getList().get(i).getId();
                            mBinding.tvName.setText(result.data.getList().get(i).getUsername());
                            mBinding.tvPhone.setText(result.data.getList().get(i).getPhone());
                            String province = result.data.getList().get(i).getProvince();
                            String city = result.data.getList().get(i).getCity();
                            String area = result.data.getList().get(i).getArea();
                            String address = result.data.getList().get(i).getAddress();
                            mBinding.tvAddress.setText(province + city + area + address);
                            return;
                        }
                    }
                    if (isNull) {
                        mAddressId = result.data.getList().get(0).getId();
                        mBinding.tvName.setText(result.data.getList().get(0).getUsername());
                        mBinding.tvPhone.setText(result.data.getList().get(0).getPhone());
                        String province = result.data.getList().get(0).getProvince();
                        String city = result.data.getList().get(0).getCity();
                        String area = result.data.getList().get(0).getArea();
                        String address = result.data.getList().get(0).getAddress();
                        mBinding.tvAddress.setText(province + city + area + address);
                    }
                } else {
                    // Reached on null data, a null list or an empty list; mAddressId keeps
                    // whatever value it already had.
                    setNoAddress();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Only delegates, so the address views stay as they were before the request.
                super.onError(call, response, e);
            }
        });
    }

    private void setNoAddress() {
        isHave = false;
        mBinding.addressLayout.setVisibility(View.GONE);
        mBinding.tvSelectAddress.setVisibility(View.VISIBLE);
    }


    /**
     * Repeated clicks within 2000 ms are dropped, which keeps a double tap on buy from posting two
     * orders.
     */
    @SingleClick(2000)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_layout:
            case R.id.select_address_layout://添加地址
                // Both target screens get source "order"; a new address opens with an empty
                // mAddressId.
                if (isHave) {
                    Bundle bundle;
                    bundle = new TitleResourceBuilder(mActivity).setTitleText(getString(R.string.tv_address_manage)).setPreviousName(getString(R.string.tv_return)).build();
                    bundle.putString("source", "order");
                    intoActivity(AddressManageActivity.class, bundle);
                } else {
                    Bundle bundle = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_back).setTitleText(getString(R.string.tv_new_shipping_address)).setPreviousName(getString(R.string.tv_return)).build();
                    bundle.putString("source", "order");
                    bundle.putString("mAddressId", "");
                    intoActivity(NewShippingAddressActivity.class, bundle);
                }
                break;
            case R.id.buy_lj_tv:
                if (check()) {
                    // After confirmation the order is posted straight away with an empty password
                    // string.
                    msgDialogBuilder("非质量问题的产品不支持退换？", (dialogInterface, i) -> subMiData("")).create().show();
                }
                break;
            case R.id.shop_list_item_add: {
                if (item != null) {
                    String sum = mBinding.shopListItemNum.getText().toString();
                    // Integer.parseInt throws if the count field holds non-numeric text.
                    sum_ber = Integer.parseInt(sum);
                    // With a stock of 5, a shown 4 becomes 5, while a shown 5 only brings up the
                    // over-inventory toast; setPrice runs in both cases.
                    if (sum_ber >= item.package_stock) {
                        showToast(getString_tx(R.string.over_inventory));
                    } else {
                        sum_ber += 1;
                        mBinding.shopListItemNum.setText(String.valueOf(sum_ber));
                    }
                    setPrice();
                } else {
                    showToast(getString_tx(R.string.overdue_purchase));
                }

            }
            break;
            case R.id.shop_list_item_sub: {
                if (item != null) {
                    String sum = mBinding.shopListItemNum.getText().toString();
                    sum_ber = Integer.parseInt(sum);
                    // Decrements first and undoes it when the result drops below 1: a shown 1
                    // becomes 0, goes back to 1, shows the minimum toast and leaves the field
                    // unchanged.
                    sum_ber -= 1;
                    if (sum_ber < 1) {
                        sum_ber += 1;
                        showToast(getString_tx(R.string.minimum_quantity));
                    } else {
                        mBinding.shopListItemNum.setText(String.valueOf(sum_ber));
                    }
                    setPrice();
                } else {
                    showToast(getString_tx(R.string.overdue_purchase));
                }

            }
            break;
            default:
                break;
        }
    }

    /**
     * 弹出输入支付密码框
     */
    private void showCheckPayPwd() {
        // Shows a six-digit-style password dialog with the timer views hidden; the forgot link
        // opens the password reset screen.
        PayDialog payDialog = PayDialog.getInstance(mActivity);
        payDialog.setForgetPayPwdListener("忘记密码", new PayDialog.ForgetPayPwdListener() {
            @Override
            public void OnClick() {
                Bundle bundle = new TitleResourceBuilder(mActivity).setTitleText(getString(R.string.tv_forget_pay_password)).setPreviousName(getString(R.string.tv_return)).build();
                intoActivity(ForgetPayPasswordActivity.class, bundle);
            }
        });
        payDialog.showDialog("请输入支付密码", 0, 0, new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String number) {
                // Submits with the entered password before dismissing the dialog.
                subMiData(number);
                payDialog.dismiss();
            }

            @Override
            public void onAfterTextChanged(String number) {

            }
        }, false);
        payDialog.pay_time1.setVisibility(View.GONE);
        payDialog.countdownView.setVisibility(View.GONE);
    }

    /**
     * 添加地址
     */
    @Subscribe
    public void onListDataChange(OrderAddAddressEvent event) {
        // Each field falls back to "" when VerifyUtils reports it empty; the event's single
        // address string replaces the whole address line.
        if (!VerifyUtils.isEmpty(event)) {
            isHave = true;
            mBinding.tvSelectAddress.setVisibility(View.GONE);
            mBinding.addressLayout.setVisibility(View.VISIBLE);
            mAddressId = VerifyUtils.isEmpty(event.getId()) ? "" : event.getId();
            mBinding.tvName.setText(VerifyUtils.isEmpty(event.getReceiver()) ? "" : event.getReceiver());
            mBinding.tvPhone.setText(VerifyUtils.isEmpty(event.getPhone()) ? "" : event.getPhone());
            mBinding.tvAddress.setText(VerifyUtils.isEmpty(event.getAddress()) ? "" : event.getAddress());
        }
    }

    private void subMiData(String number) {
        HashMap<String, String> map = new HashMap<>();
        // The quantity is read from the displayed count rather than from sum_ber, so the server
        // gets exactly what the user sees.
        map.put("id", "" + item.id);
        map.put("mid", getUserId_2());
        map.put("address_id", mAddressId);
        map.put("num", mBinding.shopListItemNum.getText().toString());
        // The progress dialog is dismissed in the success branch only when a main order number is
        // present, and always on error.
        showProgressDialog();
        postData("market_order/buy", map).execute(new JsonCallback<Result<Mmarket_order>>() {
            @Override
            public void onSuccess(Result<Mmarket_order> result, Call call, Response response) {
                if (result.data != null && result.data.main_order_no != null) {
                    dismissProgressDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "" + result.data.type);
                    bundle.putString("main_order_no", result.data.main_order_no);
                    // The cashier receives the displayed total text, formatted by df once the
                    // quantity has changed; order_type is "4".
                    bundle.putString("price", mBinding.shifuPrice.getText().toString());
                    bundle.putString("order_type", "4");
                    Intent intent = new Intent();
                    intent.setClass(mActivity, OrderPayCashierActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // finish() removes this screen, so going back from the cashier does not return
                    // to it.
                    finish();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                // Shows the exception's message as the toast text.
                showToast(e.getMessage());
            }
        });
    }


    private void setPrice() {
        // The price string is parsed as a double and multiplied by the displayed count, so "19.90"
        // times 3 shows "59.70"; a non-numeric price makes Double.parseDouble throw.
        mBinding.shifuPrice.setText(df.format(Double.parseDouble(item.goods_price) * Integer.parseInt(mBinding.shopListItemNum.getText().toString())));
    }

    private boolean check() {
        // Only the address id is checked; the quantity and the item are not validated here.
        if (VerifyUtils.isEmpty(mAddressId)) {
            ToastUtils.getInstanc(mActivity).showToast("收货地址不能为空");
            return false;
        }
        return true;
    }


}
