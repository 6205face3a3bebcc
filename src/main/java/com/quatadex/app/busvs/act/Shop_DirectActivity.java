/*
 * Lists records from "shopwater/waterList" for the current user in a RecyclerView, with
 * pull-to-refresh and load-more. The page field is shared by both actions: refresh resets it to 1,
 * load-more increments it, and a failed or empty load-more steps it back. Fetched rows go into
 * listBeans, which the adapter renders. Each row joins names, phones, commission rate, amount, a
 * category label, an online flag and an optional remark into text fields.
 */
package com.quatadex.app.busvs.act;

import android.support.v7.widget.LinearLayoutManager;

import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.entity.Shop_DirectEnt;
import com.quatadex.app.databinding.ActivityShopDirectBinding;
import com.quatadex.app.util.DateUtils;
import com.quatadex.app.util.VerifyUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class Shop_DirectActivity extends BBActivity<ActivityShopDirectBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop__direct;
    }

    CommonAdapter<Shop_DirectEnt.ListBean> adapter;
    List<Shop_DirectEnt.ListBean> listBeans = new ArrayList<>();

    /**
     * One-based page number, sent as "page" with every request.
     */
    private int page = 1;

    @Override
    protected void initView() {
        super.initView();
        mBinding.metitle.setlImgClick(view -> finish());

        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mBinding.refreshlayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getListData(Constants.RequestMode.FRIST);
        });
        mBinding.refreshlayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is incremented before the request so that the request asks for the next
            // page. For example, when page is 3 and an empty or failed load-more moves it to 4, it
            // drops back to 3, and the next load-more asks for page 4 again.
            page++;
            getListData(Constants.RequestMode.LOAD_MORE);
        });

        setAdapter();
        // The first load runs after setAdapter, because the success callback calls
        // adapter.notifyDataSetChanged and needs the adapter to exist.
        getListData(Constants.RequestMode.FRIST);
    }

    private void setAdapter() {
        adapter = new CommonAdapter<Shop_DirectEnt.ListBean>(this, R.layout.item_list_shop_direct, listBeans) {
            @Override
            protected void convert(ViewHolder holder, Shop_DirectEnt.ListBean mBean, int position) {
                holder.setText(R.id.tv_1, mBean.nickname + "\n" + mBean.phone);
                holder.setText(R.id.tv_2, mBean.shop_name + "\n佣金比例:" + mBean.commission_rate + "%");
                holder.setText(R.id.tv_3, mBean.bursename + "\n" + mBean.bursephone);
                holder.setText(R.id.tv_4, "￥" + mBean.burse);
//                收益类型：（1市级代理提成 2区县代理提成 3市级直推  4区县直推  5合伙人直推  6会员直推 7事业部）
                String TypeName = "";
                // Category codes 1 to 7 map to the labels listed above; any other code, or no
                // code, leaves the label empty.
                if (!VerifyUtils.isEmpty(mBean.cate)){
                    if (1 == mBean.cate){
                        TypeName = "市级代理提成";
                    }else if (2 == mBean.cate){
                        TypeName = "区县代理提成";
                    }else if (3 == mBean.cate){
                        TypeName = "市级直推";
                    }else if (4 == mBean.cate){
                        TypeName = "区县直推";
                    }else if (5 == mBean.cate){
                        TypeName = "合伙人直推";
                    }else if (6 == mBean.cate){
                        TypeName = "会员直推";
                    }else if (7 == mBean.cate){
                        TypeName = "事业部)";
                    }
                }
                String lineName = "";
                // is_online 0 is shown as offline and 1 as online; any other value shows nothing.
                if (!VerifyUtils.isEmpty(mBean.is_online)){
                    if (mBean.is_online==0){
                        lineName = "线下";
                    }else if (1 == mBean.is_online){
                        lineName = "线上";
                    }
                }
                String remark = "";
                if (!VerifyUtils.isEmpty(mBean.remark)){
                    remark="备注说明："+mBean.remark;
                }
                // The description line joins the converted create_time, the category label, the
                // expected value before and after the change, the online label and the remark.
                holder.setText(R.id.tv_5, "描述：时间:" + DateUtils.secondToDate(mBean.create_time) +
                        "  奖励类型：" + TypeName +
                        "  预期收益变动：变动前" + mBean.before_hope +
                        "变动后" + mBean.gold_horse + "  " + lineName + "  " + remark);
            }
        };
        mBinding.recyclerview.setAdapter(adapter);
    }

    private void getListData(Constants.RequestMode mode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", getUserId_2());
        map.put("page", page + "");
        showProgressDialog();
        postData("shopwater/waterList", map).execute(new JsonCallback<Result<Shop_DirectEnt>>() {
            @Override
            public void onSuccess(Result<Shop_DirectEnt> shop_directEntResult, Call call, Response response) {
                dismissProgressDialog();
                // Both indicators are stopped whichever mode started the request, so a finished
                // refresh or load-more never leaves a spinner running.
                mBinding.refreshlayout.finishRefresh();
                mBinding.refreshlayout.finishLoadMore();
                // The content view is restored first, so an earlier empty or error view is
                // cleared; it is then replaced again only when a first load comes back empty.
                mBinding.emptylayout.showContent();
                if (mode == Constants.RequestMode.FRIST) {
                    // A first load with rows replaces the whole list; a load-more appends to it.
                    if (shop_directEntResult.data != null && shop_directEntResult.data.list != null && shop_directEntResult.data.list.size() > 0) {
                        listBeans.clear();
                        listBeans.addAll(shop_directEntResult.data.list);
                    } else {
                        mBinding.emptylayout.showEmpty(R.mipmap.icon_no_data, "暂无数据");
                    }
                } else if (mode == Constants.RequestMode.LOAD_MORE) {
                    if (shop_directEntResult.data != null && shop_directEntResult.data.list != null && shop_directEntResult.data.list.size() > 0) {
                        List<Shop_DirectEnt.ListBean> arr = shop_directEntResult.data.list;
                        listBeans.addAll(arr);
                    } else {
                        // An empty page marks the end of the data, and the increment made by the
                        // load-more listener is undone.
                        mBinding.refreshlayout.finishLoadMoreWithNoMoreData();
                        page--;
                    }
                }
                // Runs in every success branch, so the list always reflects listBeans after a
                // response.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                // On failure the error message is shown in the empty view as well as in a toast;
                // page is rolled back after a failed load-more.
                if (mode == Constants.RequestMode.LOAD_MORE) {
                    page--;
                }
                mBinding.emptylayout.showEmpty(R.mipmap.icon_no_data, e.getMessage());
                mBinding.refreshlayout.finishRefresh();
                mBinding.refreshlayout.finishLoadMore();
                showToast(e.getMessage());
            }
        });
    }
}
