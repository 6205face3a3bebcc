/*
 * Shows the signed-in user's purchased market orders as a paged list filtered by tabs, and lets
 * the user act on single orders. Refresh, load-more and tab selection set the shared pageno and
 * status fields, then call getListData, which posts to market_order/my_buy and either replaces or
 * appends listBeans before notifying the adapter. The adapter built in setAdapter turns each
 * order's numeric status into a label, a set of visible action buttons and a payment row. The
 * actions open the logistics or cashier screens, or post a refund request or a delivery
 * confirmation; after those posts the list reloads through autoRefresh.
 */
package com.quatadex.app.busvs.horsefair.act;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.content.Intent;

import cn.iwgang.countdownview.CountdownView;

import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.activity.LogisticsRecordActivity;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.busvs.act.OrderPayCashierActivity;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.horsefair.entity.MySellOutGoods;
import com.quatadex.app.busvs.horsefair.entity.NoDataEnt;
import com.quatadex.app.databinding.ActivityMyBoughtBinding;
import com.quatadex.app.util.DateUtils;
import com.quatadex.app.util.PicasooUtil;
import com.quatadex.app.util.VerifyUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * List screen for orders bought by the current user; the layout comes from getLayoutId, and the
 * BBActivity hooks initView and initData wire it up.
 */
public class MyBoughtActivity extends BBActivity<ActivityMyBoughtBinding> {
    /**
     * Wraps listBeans; initView creates it before the first request, so it already exists when a
     * response calls notifyDataSetChanged.
     */
    CommonAdapter<MySellOutGoods.ListBean> adapter;
    /**
     * Tab labels in position order (all, awaiting shipment, shipped, completed); onTabSelected
     * maps these same positions to status filters.
     */
    private String[] mTitles = {"全部", "待发货","已发货","已完成"};
    /**
     * One-based page requested next; reset to 1 for first-page loads, raised before a load-more
     * and lowered again when that load fails or returns nothing.
     */
    private int pageno = 1;
    /**
     * Current status filter; an empty value means getListData sends no status parameter, so orders
     * of every status come back.
     */
    private String status = "";

    /**
     * Backing list shared with the adapter; FRIST responses clear it and LOAD_MORE responses
     * append to it.
     */
    private List<MySellOutGoods.ListBean> listBeans = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        ((ActivityMyBoughtBinding)mBinding).metitle.setlImgClick(v -> finish());
        ((ActivityMyBoughtBinding)mBinding).recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((ActivityMyBoughtBinding)mBinding).metitle.setrTxtClick(v -> openActivity(MarketBudgetDetActivity.class));
        ((ActivityMyBoughtBinding)mBinding).refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh restarts paging, and FRIST mode makes the response replace the list
            // rather than extend it.
            pageno = 1;
            getListData(Constants.RequestMode.FRIST);
        });
        ((ActivityMyBoughtBinding)mBinding).refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the request because getListData reads pageno when it
            // builds the request map.
            pageno++;
            getListData(Constants.RequestMode.LOAD_MORE);
        });
        ((ActivityMyBoughtBinding)mBinding).tabMenuLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position to filter, for example position 2 ("shipped") sends status "1", and
                // position 0 clears the filter so no status is sent.
                switch (tab.getPosition()){
                    case 0:status="";break;
                    case 1:status="0";break;
                    case 2:status="1";break;
                    case 3:status="2";break;
                    default:break;
                }
                // A new filter starts again from page 1, so the old pages of the previous filter
                // are dropped.
                pageno = 1;
                getListData(Constants.RequestMode.FRIST);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The adapter is attached before the first request so the list has something to notify
        // when data arrives.
        setAdapter();
        getListData(Constants.RequestMode.FRIST);
    }

    private void setAdapter() {
        // Binds one order per row; every view is set on every bind because row views are reused
        // for other orders.
        adapter = new CommonAdapter<MySellOutGoods.ListBean>(this, R.layout.item_lsit_myselloutgoods, listBeans) {
            @Override
            protected void convert(ViewHolder holder, MySellOutGoods.ListBean bean, int position) {
                holder.setText(R.id.tv_order_no,"单号:"+bean.order_no);

                // Stays empty when status is missing or outside 0 to 7, so the status text is
                // blanked instead of keeping a reused row's old label.
                String deliver_state="";
                if(!VerifyUtils.isEmpty(bean.status)){
                    if(0==bean.status){
                        //待发货
                        deliver_state="待发货";
                    }else if(1 == bean.status){
                        //已发货
                        deliver_state="已发货";
                    }else if(2 == bean.status){
                        //已完成
                        deliver_state="已完成";
                    }else if(3 == bean.status){
                        //退款中
                        deliver_state="退款中";
                    }else if(4 == bean.status){
                        //已退款
                        deliver_state="已退款";
                    }else if(5 == bean.status){
                        //拒绝退款
                        deliver_state="拒绝退款";
                    }else if(6 == bean.status){
                        //未付款
                        deliver_state="未付款";
                    } else if(7 == bean.status){
                        //订单关闭
                        deliver_state="订单关闭";
                    }
                }
                holder.setText(R.id.tv_order_status,deliver_state);
                PicasooUtil.setImageResource(bean.goods_logo,R.mipmap.icon_default_banner,holder.getView(R.id.iv_goods_image),0);
                holder.setText(R.id.tv_order_time,"下单时间："+ DateUtils.secondToDate(bean.create_time));
                holder.setVisible(R.id.tv_goods_price,true);
                holder.setText(R.id.price,"￥"+bean.good_price);
                holder.setText(R.id.tv_quantity,"x"+bean.good_num);
                holder.setText(R.id.tv_total_price,"￥"+bean.real_price);
                holder.setText(R.id.tv_shipping_address,"收货地址："+bean.province+bean.city+bean.area+bean.address+"  收货人："+bean.username+"（"+bean.phone+"）");

                // Status 1 and 2 show only the logistics button tv_btn02, status 0 shows the
                // button row with these three buttons hidden, status 6 shows only the pay button
                // tv_btn04, and any other status hides the whole row.
                if(bean.status==2||bean.status==1){
                    holder.setVisible(R.id.button_layout,true);
                    holder.setVisible(R.id.tv_btn02,true);
                    holder.setVisible(R.id.tv_btn01,false);
                    holder.setVisible(R.id.tv_btn04,false);
                }else if(bean.status==0||bean.status==1){
                    holder.setVisible(R.id.button_layout,true);
                    holder.setVisible(R.id.tv_btn01,false);
                    holder.setVisible(R.id.tv_btn02,false);
                    holder.setVisible(R.id.tv_btn04,false);
                }else if(bean.status==6){
                    holder.setVisible(R.id.button_layout,true);
                    holder.setVisible(R.id.tv_btn01,false);
                    holder.setVisible(R.id.tv_btn02,false);
                    holder.setVisible(R.id.tv_btn04,true);
                }else {
                    holder.setVisible(R.id.button_layout,false);
                    holder.setVisible(R.id.tv_btn02,false);
                    holder.setVisible(R.id.tv_btn01,false);
                    holder.setVisible(R.id.tv_btn04,false);
                }

                if(bean.status==0||bean.status==1){
                    holder.setVisible(R.id.tv_btn01,false);
                }else{
                    holder.setVisible(R.id.tv_btn01,false);
                }

                // The confirm-receipt button appears only for status 1 (shipped).
                if(bean.status==1){
                    holder.setVisible(R.id.tv_btn03,true);
                }else{
                    holder.setVisible(R.id.tv_btn03,false);
                }

                RelativeLayout rl_pay_layout=holder.getView(R.id.payment_layout);
                CountdownView countdownView=holder.getView(R.id.countdown_view);
                // A missing start time stays 0, which sends the row to the hidden-payment branch
                // below.
                long starttime= 0;
                if(VerifyUtils.isEmpty(bean.starttime)){
                    starttime=0;
                }else{
                    // The server's start time is in seconds, so it is scaled to milliseconds
                    // before being compared with DateUtils.getTimeStame(); for example, 1700000000
                    // becomes 1700000000000.
                    starttime=bean.starttime*1000;
                }
                long endtime= 0;
                if(VerifyUtils.isEmpty(bean.endtime)){
                    endtime=0;
                }else{
                    // Scaled from seconds to milliseconds like the start time, so 1700003600
                    // becomes 1700003600000.
                    endtime=bean.endtime*1000;
                }
                long timeStame= DateUtils.getTimeStame();
                // Without both a positive start and a positive end time there is nothing to count
                // down, so the payment row is hidden.
                if(VerifyUtils.isEmpty(starttime)||VerifyUtils.isEmpty(endtime)||starttime<=0||endtime<=0){
                    rl_pay_layout.setVisibility(View.GONE);
                }else{
                    countdownView.setTag("test8");
                    // before the start count down to the start, after it to the end
                    if(timeStame>starttime)starttime=endtime;
                    else if(timeStame>=starttime)starttime=0;
                    long remaining=starttime-DateUtils.getTimeStame();
                    // Only a positive remaining time starts the countdown; otherwise it is stopped
                    // so a reused row does not keep ticking an earlier order's timer.
                    if(remaining>0) {
                        countdownView.start(remaining);
                        rl_pay_layout.setVisibility(View.VISIBLE);
                    }else{
                        countdownView.stop();
                        rl_pay_layout.setVisibility(View.GONE);
                    }
                }
                // This runs last, so the payment row's final visibility depends on status 6 alone,
                // whatever the countdown branch set just above.
                if(bean.status==6){
                    rl_pay_layout.setVisibility(View.VISIBLE);
                }else{
                    rl_pay_layout.setVisibility(View.GONE);
                }
                //物流详情
                holder.setOnClickListener(R.id.tv_btn02, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The title bundle from TitleResourceBuilder carries the screen title and
                        // back label; the order's id, image, name, a market tag and the joined
                        // address are added to it for LogisticsRecordActivity.
                        Bundle bundle = new TitleResourceBuilder(mActivity)
                                .setTitleText(getString(R.string.tv_logistics_record))
                                .setPreviousName(getString(R.string.tv_return))
                                .build();
                        bundle.putString("orderId",""+bean.id);           //订单ID
                        bundle.putString("goods_img",bean.goods_logo);          //商品图片
                        bundle.putString("goods_name",bean.goods_title);        //商品名称
                        bundle.putString("Tag","集市");
                        bundle.putString("mAddress",bean.province+bean.city+bean.area+bean.address);
                        intoActivity(LogisticsRecordActivity.class,bundle);
                    }
                });
                // Opens the refund dialog for this order; the id is passed as text because the
                // refund request sends it as a string.
                holder.setOnClickListener(R.id.tv_btn01, v -> {
                    //申请退款
                    showTkDialog(""+bean.id);

                });
                // Asks for confirmation first; only the positive choice posts the confirm-receipt
                // request.
                holder.setOnClickListener(R.id.tv_btn03, v -> {
                    //确认收货
                    msgDialogBuilder("是否确认收货？", (d, wh) -> {
                        market_Order(""+bean.id);
                    }).create().show();
                });
                // Opens the cashier with type "2", the main order number and the order's real
                // price, so payment goes through the parent order and not the single line item.
                holder.setOnClickListener(R.id.tv_btn04, v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("type","2");
                    bundle.putString("main_order_no",bean.main_order_no);
                    bundle.putString("price",bean.real_price);
                    Intent intent = new Intent();
                    intent.setClass(mActivity, OrderPayCashierActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                });
            }
        };
        ((ActivityMyBoughtBinding)mBinding).recyclerView.setAdapter(adapter);
    }
    /**
     * Posts the current status filter and page for the user, then in FRIST mode replaces listBeans
     * and in LOAD_MORE mode appends to it; both modes end the refresh and load-more spinners and
     * notify the adapter.
     */
    private  void getListData(Constants.RequestMode mode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mid", getUserId_2());
        // An empty or null filter leaves the status key out of the request entirely instead of
        // sending an empty value.
        if (status!=null&&!status.equals("")) {
            map.put("status", status);
        }
        map.put("page", "" + pageno);
        showProgressDialog();
        postData("market_order/my_buy",map).execute(new JsonCallback<Result<MySellOutGoods>>() {
            @Override
            public void onSuccess(Result<MySellOutGoods> result, Call call, Response response) {
                ((ActivityMyBoughtBinding)mBinding).refreshLayout.finishRefresh();
                ((ActivityMyBoughtBinding)mBinding).refreshLayout.finishLoadMore();
                ((ActivityMyBoughtBinding)mBinding).emptyLayout.showContent();
                dismissProgressDialog();
                // A first-page load always clears the list, so an empty result leaves no stale
                // rows under the "no data" placeholder.
                if (mode == Constants.RequestMode.FRIST) {
                    listBeans.clear();
                    if (result.data!=null&&result.data.list != null && result.data.list.size() > 0) {
                        listBeans.addAll(result.data.list);
                    }else{
                        ((ActivityMyBoughtBinding)mBinding).emptyLayout.showEmpty(R.mipmap.icon_no_data, "暂无数据");
                    }
                } else if (mode == Constants.RequestMode.LOAD_MORE) {
                    // A non-empty page is appended; an empty one marks the end of the data and
                    // lowers pageno, so a later load-more asks for the same page again.
                    if (result.data!=null&&result.data.list != null && result.data.list.size() > 0) {
                        List<MySellOutGoods.ListBean> list = result.data.list;
                        listBeans.addAll(list);
                        ((ActivityMyBoughtBinding)mBinding).refreshLayout.finishLoadMore();
                    } else {
                        ((ActivityMyBoughtBinding)mBinding).refreshLayout.finishLoadMoreWithNoMoreData();
                        pageno--;
                        showToast("数据加载完毕");
                    }
                }
                // Called in both modes so the view reflects the cleared or extended listBeans.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A failed load-more gives back the page it used, so a retry asks for the same
                // page instead of skipping it; first-page loads already use page 1.
                if (mode == Constants.RequestMode.LOAD_MORE) {
                    pageno--;
                }
                ((ActivityMyBoughtBinding)mBinding).refreshLayout.finishRefresh();
                ((ActivityMyBoughtBinding)mBinding).refreshLayout.finishLoadMore();
                dismissProgressDialog();
                showToast(e.getMessage());
                ((ActivityMyBoughtBinding)mBinding).emptyLayout.showEmpty(R.mipmap.icon_no_data, e.getMessage());
            }
        });
    }
    @Override
    protected void initData() {
        super.initData();
        // Adds one tab per title in array order, so tab positions match the cases in
        // onTabSelected.
        for (int i = 0; i < mTitles.length; i++) {
            ((ActivityMyBoughtBinding)mBinding).tabMenuLayout.addTab(((ActivityMyBoughtBinding)mBinding).tabMenuLayout.newTab().setText(mTitles[i]));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bought;
    }


    /**
     * Shows a dialog for the refund reason for order id s; the dialog's own button checks the
     * input and then sends the request.
     */
    final void showTkDialog(String s) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MyBoughtActivity.this);
        View view = View.inflate(mActivity, R.layout.item_tuikuan_dialog, null);
        EditText editText = (EditText) view.findViewById(R.id.edt_content);
        Button ture_btn = (Button) view.findViewById(R.id.ture_btn);
        builder.setTitle("退款申请")
                .setIcon(R.mipmap.icon_app_login_logo)
                .setView(view);
        AlertDialog dialog = builder.create();
        ture_btn.setOnClickListener(v -> {
            // An empty reason is rejected with a toast and the dialog stays open; a typed reason
            // closes the dialog and is sent.
            if (TextUtils.isEmpty(editText.getText().toString())) {
                showToast("申请内容不能为空");
            } else {
                dialog.dismiss();
                sumBata(s, editText.getText().toString());
            }

        });
        dialog.show();
    }

    /**
     * Posts a refund request for order id with the user's reason; on success it shows the server
     * message and triggers autoRefresh, which runs the refresh listener and reloads page 1.
     */
    private void sumBata(String id, String refund_content) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("mid", getUserId_2());
        map.put("refund_content", refund_content);
        showProgressDialog();
        postData("market_order/refund",map).execute(new JsonCallback<Result<NoDataEnt>>() {
            @Override
            public void onSuccess(Result<NoDataEnt> result, Call call, Response response) {
                dismissProgressDialog();
                showToast(result.msg);
                ((ActivityMyBoughtBinding)mBinding).refreshLayout.autoRefresh();

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                showToast(e.getMessage());
            }
        });
    }

    /**
     * Posts a receipt confirmation for order id; on success it shows the server message and
     * refreshes the list so the order's new status shows.
     */
    final void market_Order(String id){
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("mid", getUserId_2());
        showProgressDialog();
        postData("market_order/confirm",map).execute(new JsonCallback<Result<NoDataEnt>>() {
            @Override
            public void onSuccess(Result<NoDataEnt> result, Call call, Response response) {
                dismissProgressDialog();
                showToast(result.msg);
                ((ActivityMyBoughtBinding)mBinding).refreshLayout.autoRefresh();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Error handling matches sumBata: the base callback runs first, then the progress
                // dialog is closed and the exception message is shown.
                super.onError(call, response, e);
                dismissProgressDialog();
                showToast(e.getMessage());
            }
        });
    }

}
