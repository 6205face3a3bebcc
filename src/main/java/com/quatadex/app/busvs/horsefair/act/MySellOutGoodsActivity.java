/*
 * Seller's order list for the market, paged by status, with an earnings header and a ship action.
 * Tab selection, pull-to-refresh and load-more all write the shared status and pageno fields and
 * then call getListData. getListData posts those fields and merges the returned page into
 * listBeans, which the adapter renders. Orders waiting to ship offer a dialog that posts an
 * express number and then refreshes the list. Shipped and completed orders open the logistics
 * screen.
 */
package com.quatadex.app.busvs.horsefair.act;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;

import com.quatadex.app.R;
import com.quatadex.app.activity.LogisticsRecordActivity;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.horsefair.entity.MySellOutGoods;
import com.quatadex.app.busvs.horsefair.entity.NoDataEnt;
import com.quatadex.app.databinding.ActivityMySellOutGoodsBinding;
import com.quatadex.app.util.DateUtils;
import com.quatadex.app.util.PicasooUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

//我卖出的 (集市): market_order/my_sell 按状态分页, 顶部显示集市收益; 待发货的订单填快递单号发货 (market_order/send)
public class MySellOutGoodsActivity extends BBActivity<ActivityMySellOutGoodsBinding> {

    /**
     * Tab labels. Tab position minus one is the status filter value sent to the server.
     */
    private static final String[] TITLES = {"全部", "待发货", "已发货", "已完成"};
    /**
     * Status labels indexed by the bean's numeric status. Values outside 0 to 7 show blank text.
     */
    private static final String[] STATUS = {"待发货", "已发货", "已完成", "退款中", "已退款", "拒绝退款", "未付款", "订单关闭"};
    /**
     * An empty string means no status filter, which is the first tab.
     */
    private String status = "";
    /**
     * The page currently requested. Load-more increments it before the call, and getListData steps
     * it back when that page is empty or fails.
     */
    private int pageno = 1;
    /**
     * Backing list shared with the adapter. It is cleared only when page 1 arrives, so later pages
     * append.
     */
    private List<MySellOutGoods.ListBean> listBeans = new ArrayList<>();
    private CommonAdapter<MySellOutGoods.ListBean> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_sell_out_goods;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.metitle.setlImgClick(v -> finish());
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh always restarts from page 1, which clears the list when the response
            // arrives.
            pageno = 1;
            getListData();
        });
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request. An empty or failed page undoes this in getListData.
            pageno++;
            getListData();
        });
        mBinding.tabMenuLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 全部不带 status; 其余依次为 0 待发货, 1 已发货, 2 已完成
                status = tab.getPosition() == 0 ? "" : String.valueOf(tab.getPosition() - 1);
                // Switching tabs restarts paging so old rows from another status don't remain.
                pageno = 1;
                getListData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        adapter = new CommonAdapter<MySellOutGoods.ListBean>(this, R.layout.item_lsit_myselloutgoods, listBeans) {
            @Override
            protected void convert(ViewHolder holder, MySellOutGoods.ListBean bean, int position) {
                holder.setText(R.id.tv_order_no, "单号:" + bean.order_no);
                // The bounds check keeps an unknown status from throwing. For example, status 8
                // shows an empty label.
                holder.setText(R.id.tv_order_status, bean.status >= 0 && bean.status < STATUS.length ? STATUS[bean.status] : "");
                PicasooUtil.setImageResource(bean.goods_logo, R.mipmap.icon_default_banner, (ImageView) holder.getView(R.id.iv_goods_image), 0);
                holder.setText(R.id.tv_order_time, "下单时间：" + DateUtils.secondToDate(bean.create_time));
                holder.setText(R.id.price, "￥" + bean.good_price);
                holder.setText(R.id.tv_quantity, "x" + bean.good_num);
                holder.setText(R.id.tv_total_price, "￥" + bean.real_price);
                holder.setText(R.id.tv_shipping_address, "收货地址：" + bean.province + bean.city + bean.area + bean.address
                        + "  收货人：" + bean.username + "（" + bean.phone + "）");
                // These views are hidden on every bind because holders are reused, so no earlier
                // row's visibility carries over.
                holder.setVisible(R.id.payment_layout, false);
                holder.setVisible(R.id.tv_btn01, false);
                holder.setVisible(R.id.tv_btn04, false);
                // Example: status 1 or 2 shows the button row with only the logistics button.
                // Status 0 shows the row with only the ship button. Status 3 and above hide the
                // whole row.
                boolean shipped = bean.status == 1 || bean.status == 2;
                holder.setVisible(R.id.button_layout, shipped || bean.status == 0);
                holder.setVisible(R.id.tv_btn02, shipped);
                // 待发货: 卖家填快递单号发货
                holder.setVisible(R.id.tv_btn03, bean.status == 0);
                holder.setText(R.id.tv_btn03, "发货");
                // Click listeners are set again on each bind so they capture the bean currently
                // shown in this holder.
                holder.setOnClickListener(R.id.tv_btn03, v -> showSendDialog("" + bean.id));
                holder.setOnClickListener(R.id.tv_btn02, v -> {
                    // The logistics screen gets the order id, goods image and name, the market tag
                    // and the joined address.
                    Bundle bundle = new TitleResourceBuilder(mActivity).setTitleText(getString(R.string.tv_logistics_record))
                            .setPreviousName(getString(R.string.tv_return)).build();
                    bundle.putString("orderId", "" + bean.id);
                    bundle.putString("goods_img", bean.goods_logo);
                    bundle.putString("goods_name", bean.goods_title);
                    bundle.putString("Tag", "集市");
                    bundle.putString("mAddress", bean.province + bean.city + bean.area + bean.address);
                    intoActivity(LogisticsRecordActivity.class, bundle);
                });
            }
        };
        mBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // 加第一个标签时会选中它并加载第一页
        for (String title : TITLES) {
            mBinding.tabMenuLayout.addTab(mBinding.tabMenuLayout.newTab().setText(title));
        }
    }

    /**
     * Reuses a text-input dialog layout for the express number. The order id is sent as given
     * together with the current user id.
     */
    private void showSendDialog(String id) {
        View view = View.inflate(mActivity, R.layout.item_tuikuan_dialog, null);
        EditText editText = view.findViewById(R.id.edt_content);
        editText.setHint("请输入快递单号");
        AlertDialog dialog = new AlertDialog.Builder(mActivity).setTitle("发货").setView(view).create();
        view.findViewById(R.id.ture_btn).setOnClickListener(v -> {
            // A blank or whitespace-only number leaves the dialog open with a toast and sends
            // nothing.
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                showToast("快递单号不能为空");
                return;
            }
            // The dialog closes before the request, so a failure is reported only by toast.
            dialog.dismiss();
            HashMap<String, String> map = new HashMap<>();
            map.put("id", id);
            map.put("mid", getUserId_2());
            map.put("express_no", editText.getText().toString().trim());
            showProgressDialog();
            postData("market_order/send", map).execute(new JsonCallback<Result<NoDataEnt>>() {
                @Override
                public void onSuccess(Result<NoDataEnt> result, Call call, Response response) {
                    dismissProgressDialog();
                    showToast(result.msg);
                    // autoRefresh goes through the refresh listener from initView, reloading page
                    // 1 under the current tab.
                    mBinding.refreshLayout.autoRefresh();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    dismissProgressDialog();
                    showToast(e.getMessage());
                }
            });
        });
        dialog.show();
    }

    /**
     * Posts the user id, the optional status and the page. The success handler replaces the list
     * on page 1 and appends on later pages.
     */
    private void getListData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mid", getUserId_2());
        if (!status.isEmpty()) {
            map.put("status", status);
        }
        map.put("page", "" + pageno);
        showProgressDialog();
        postData("market_order/my_sell", map).execute(new JsonCallback<Result<MySellOutGoods>>() {
            @Override
            public void onSuccess(Result<MySellOutGoods> result, Call call, Response response) {
                dismissProgressDialog();
                // Both finish calls are made because the request may come from either a refresh or
                // a load-more.
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                // Clearing happens only after a successful response, so a failed refresh keeps the
                // old rows.
                if (pageno == 1) {
                    listBeans.clear();
                }
                // The earnings header is updated from any page whose response carries money data.
                if (result.data != null && result.data.money != null) {
                    mBinding.myMoney.setText("集市收益：" + result.data.money.market_gold_horse
                            + "    累计：" + result.data.money.market_gold_horse_total);
                }
                if (result.data != null && result.data.list != null && result.data.list.size() > 0) {
                    listBeans.addAll(result.data.list);
                } else if (pageno > 1) {
                    pageno--;
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                adapter.notifyDataSetChanged();
                // After merging, an empty list shows the no-data view and any rows show the
                // content.
                if (listBeans.isEmpty()) {
                    mBinding.emptyLayout.showEmpty(R.mipmap.icon_no_data, "暂无数据");
                } else {
                    mBinding.emptyLayout.showContent();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.finishLoadMore();
                // Undoes the load-more increment so the next attempt asks for the same page again.
                // Page 1 is left as is.
                if (pageno > 1) {
                    pageno--;
                }
                showToast(e.getMessage());
                mBinding.emptyLayout.showEmpty(R.mipmap.icon_no_data, e.getMessage());
            }
        });
    }
}
