/*
 * Shows the shop's orders in a tabbed, paged list. Each tab maps to a numeric type. That type, the
 * stored shop id and the current page are posted to "merchant/getorderbytype", and the response
 * fills listBeans. Tab selection and pull-to-refresh reset to page 1 and replace the list, while
 * pull-up increments the page and appends. The outer adapter is bound to listBeans, and each order
 * row nests its own list of goods.
 */
package com.quatadex.app.busvs.act;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.entity.BsMyOrderEnt;
import com.quatadex.app.databinding.ActivityBsmyOrderBinding;
import com.quatadex.app.util.PicasooUtil;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.VerifyUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BSMyOrderActivity extends BBActivity<ActivityBsmyOrderBinding> {

    /**
     * Tab labels in display order; a tab's position plus one becomes the request type, so the
     * first label is type 1.
     */
    private String[] title = {"全部", "待付款", "待发货", "待评价", "退款/售后"};
    private CommonAdapter<BsMyOrderEnt.ListBean> adapter;
    private List<BsMyOrderEnt.ListBean> listBeans = new ArrayList<>();
    /**
     * Request type taken from the selected tab, 1-based; the initial 1 matches the first tab.
     */
    private int type = 1;
    /**
     * Current 1-based page, shared by refresh, load-more and the response handler, which rolls it
     * back when a load-more brings nothing.
     */
    private int page_num = 1;
    private String shop_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bsmy_order;
    }

    @Override
    protected void initView() {
        super.initView();

        mBinding.metitle.setlImgClick(view -> finish());

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //选择事件
        mBinding.tabMenuLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // For example, selecting the third tab (position 2) requests type 3 starting again
                // from page 1.
                type = tab.getPosition() + 1;
                page_num = 1;
                getOrderListData(Constants.RequestMode.FRIST);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        //设置下拉刷新事件
        mBinding.refreshLayout.setOnRefreshListener(layout -> {
            page_num = 1;
            getOrderListData(Constants.RequestMode.FRIST);
        });
        //上拉加载事件
        mBinding.refreshLayout.setOnLoadMoreListener(layout -> {
            // The page is advanced before the request, so the call asks for the next page; the
            // response handler undoes this if that page is empty or fails.
            page_num++;
            getOrderListData(Constants.RequestMode.LOAD_MORE);
        });

        // The adapter must exist before any response arrives, because both success paths finish
        // with notifyDataSetChanged on it.
        setAdapter();
    }

    @Override
    protected void initData() {
        super.initData();

        // Adding the first tab to an empty TabLayout selects it, which fires onTabSelected and
        // starts the first load once the listener from initView is registered.
        for (int i = 0; i < title.length; i++) {
            mBinding.tabMenuLayout.addTab(mBinding.tabMenuLayout.newTab().setText(title[i]));
        }
    }

    /**
     * Only a first-page load shows the progress dialog. The mode also decides whether results
     * replace or extend listBeans.
     */
    private void getOrderListData(final Constants.RequestMode mode) {// 获取我的订单数据
        if (mode == Constants.RequestMode.FRIST) {
            showProgressDialog();
        }

        HashMap<String, String> map = new HashMap<>();

        map.put("type", type + "");
        map.put("shop_id", SPUtils.getShopid(this));
        map.put("page_num", page_num + "");

        postData("merchant/getorderbytype", map).execute(new JsonCallback<Result<BsMyOrderEnt>>() {
            @Override
            public void onSuccess(Result<BsMyOrderEnt> result, Call call, Response response) {
                // The content view is shown on every success; a first page without a list then
                // switches it to the empty view. A non-null but empty list stays on the content
                // view with no rows.
                mBinding.emptyLayout.showContent();
                dismissProgressDialog();

                //结束刷新事件
                mBinding.refreshLayout.finishRefresh();
                //结束加载事件
                mBinding.refreshLayout.finishLoadMore();

                if (mode == Constants.RequestMode.FRIST) {
                    // A first-page load discards rows from the previous tab or refresh before
                    // adding the new ones.
                    listBeans.clear();

                    if (result.data != null && result.data.list != null) {
                        listBeans.addAll(result.data.list);
                    } else {//第一次加载数据为空
                        mBinding.emptyLayout.showEmpty(R.mipmap.icon_no_data, "暂无订单数据");
                    }
                } else if (mode == Constants.RequestMode.LOAD_MORE) {
                    if (result.data != null && result.data.list != null) {
                        List<BsMyOrderEnt.ListBean> list = result.data.list;
                        listBeans.addAll(list);
                    } else {
                        // If page_num was 3 and page 3 came back without a list, it returns to 2
                        // and further load-more is disabled until a refresh resets paging.
                        page_num = page_num - 1;
                        mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // The whole list is redrawn, whether the update appended or replaced rows.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);

                //结束刷新事件
                mBinding.refreshLayout.finishRefresh();
                //结束加载事件
                mBinding.refreshLayout.finishLoadMore();

                dismissProgressDialog();
                // A failed load-more also replaces the list with the empty view, and page_num
                // drops its increment.
                if (mode == Constants.RequestMode.LOAD_MORE) {
                    page_num = page_num - 1;
                }
                // The exception's message becomes the empty-view text.
                mBinding.emptyLayout.showEmpty(R.mipmap.icon_no_data, e.getMessage());
            }
        });
    }

    /**
     * The outer adapter holds the same listBeans instance that the response handler mutates, so a
     * notify call is enough to show the changes.
     */
    private void setAdapter() {/** 二级列表 */
        adapter = new CommonAdapter<BsMyOrderEnt.ListBean>(BSMyOrderActivity.this, R.layout.group_listview, listBeans) {
            @Override
            protected void convert(ViewHolder holder, BsMyOrderEnt.ListBean itemInfo, int i) {
                RecyclerView rvChildListView = holder.getView(R.id.rvChildListView);

                // Keeping the inner list unfocusable leaves focus with the outer list while rows
                // bind.
                rvChildListView.setFocusableInTouchMode(false);
                rvChildListView.setFocusable(false);
                // The inner RecyclerView travels with the recycled holder, so a fresh layout
                // manager is set on every bind.
                rvChildListView.setLayoutManager(new LinearLayoutManager(BSMyOrderActivity.this));
                //订单号
                holder.setText(R.id.order_num, "订单号:" + itemInfo.order_no);
                //下单时间
                holder.setText(R.id.tv_order_time, "下单时间：" + itemInfo.create_at);
                //总价
                holder.setText(R.id.tv_total_price, itemInfo.real_price + "");
                //运费
                if (itemInfo.freight_price != null && !itemInfo.freight_price.equals("0.00")) {
                    holder.setText(R.id.freight_price, "运费：" + itemInfo.freight_price);
                } else {
                    holder.setText(R.id.freight_price, "");
                }

                //订单状态
                String orderStatusTxt = "";
                // Status -1 and 0 to 9 each get a label. Any other value, or one that fails the
                // VerifyUtils check, leaves the status text empty.
                if (!VerifyUtils.isEmpty(itemInfo.status)) {
                    if (-1 == itemInfo.status) {
                        orderStatusTxt = "订单取消";
                    } else {
                        if (itemInfo.status == 0) {
                            orderStatusTxt = "待付款";
                        } else if (1 == itemInfo.status) {
                            orderStatusTxt = "待发货";
                        } else if (2 == itemInfo.status) {
                            orderStatusTxt = "待收货";
                        } else if (3 == itemInfo.status) {
                            orderStatusTxt = "待评价";
                        } else if (4 == itemInfo.status) {
                            orderStatusTxt = "待确认";
                        } else if (5 == itemInfo.status) {
                            orderStatusTxt = "已确认";
                        } else if (6 == itemInfo.status) {
                            orderStatusTxt = "申请退款";
                        } else if (7 == itemInfo.status) {
                            orderStatusTxt = "退款中";
                        } else if (8 == itemInfo.status) {
                            orderStatusTxt = "退款成功";
                        } else if (9 == itemInfo.status) {
                            orderStatusTxt = "退款拒绝";
                        }
                    }
                }
                holder.setText(R.id.pay_state_tv, orderStatusTxt);

                // Each bind creates a new inner adapter over that order's goodslist, so the nested
                // rows always match the order being shown.
                rvChildListView.setAdapter(new CommonAdapter<BsMyOrderEnt.ListBean.GoodslistBean>(mContext, R.layout.childitem, itemInfo.goodslist) {
                    @Override
                    protected void convert(ViewHolder holder, BsMyOrderEnt.ListBean.GoodslistBean childListsBean, int position) {
                        //商品logo
                        ImageView goodsImg = holder.getView(R.id.goods_img);

                        // Loads the goods logo from its URL, with icon_default_image as the
                        // placeholder image.
                        PicasooUtil.setImageUrl(mContext, childListsBean.goods_logo, R.mipmap.icon_default_image, goodsImg);

                        // An empty title shows blank and an empty price shows only the "¥ "
                        // prefix. The quantity is prefixed with "x", so a total of 2 displays as
                        // "x2".
                        holder
                                //商品名称
                                .setText(R.id.goods_name, VerifyUtils.isEmpty(childListsBean.goods_title) ? "" : childListsBean.goods_title)
                                //商品价格
                                .setText(R.id.goods_price, VerifyUtils.isEmpty(childListsBean.good_price) ? "¥ " : "¥ " + childListsBean.good_price)
                                //商品数量
                                .setText(R.id.goods_number, VerifyUtils.isEmpty(Integer.valueOf(childListsBean.total)) ? "" : "x" + childListsBean.total);
                    }
                });
            }
        };
        // The adapter is attached once, and later data changes go through notifyDataSetChanged.
        mBinding.recyclerView.setAdapter(adapter);
    }
}
