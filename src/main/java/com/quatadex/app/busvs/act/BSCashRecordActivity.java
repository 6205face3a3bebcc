/*
 * Shows a shop's withdrawal records as a paged list with pull-to-refresh and load-more. initView
 * reads shop_id from the launching intent, wires the refresh and load-more listeners to reset or
 * advance page, and starts the first request. getListData posts page and shop_id to the
 * Merchant/business_cash endpoint and merges the returned records into beanList, which the adapter
 * renders. The page counter is shared between the listeners and the response callbacks, and is
 * rolled back when a load-more returns nothing or fails.
 */
package com.quatadex.app.busvs.act;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.entity.Business_Cash;
import com.quatadex.app.databinding.ActivityBscashRecordBinding;
import com.quatadex.app.util.VerifyUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 提现记录
 */
public class BSCashRecordActivity extends BBActivity<ActivityBscashRecordBinding> {
    CommonAdapter<Business_Cash.DataBeanX.DataBean> adapter;
    /**
     * The adapter renders from this list, and getListData changes it in place with clear and
     * addAll before notifying the adapter.
     */
    List<Business_Cash.DataBeanX.DataBean> beanList = new ArrayList<>();

    private Intent mIntent;
    private String shop_id;
    /**
     * One-based page number sent with every request. It goes up before each load-more and comes
     * back down when that page is empty or fails.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bscash_record;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.metitle.setlImgClick(v -> finish());
        mIntent = getIntent();
        shop_id = mIntent.getStringExtra("shop_id");
        // With no shop_id, setup stops before the list, listeners and request are set up, so only
        // the title bar responds.
        if (shop_id == null) {
            return;
        }
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mBinding.refreshlayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getListData(Constants.RequestMode.FRIST);

        });
        mBinding.refreshlayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getListData(Constants.RequestMode.LOAD_MORE);
        });
        setAdapter();
        // The first request uses LOAD_MORE mode, so its records are appended to beanList, which is
        // still empty at this point.
        getListData(Constants.RequestMode.LOAD_MORE);
    }


    private void setAdapter() {
        adapter = new CommonAdapter<Business_Cash.DataBeanX.DataBean>(this, R.layout.item_list_coupondetaile, beanList) {
            @Override
            protected void convert(ViewHolder holder, Business_Cash.DataBeanX.DataBean bean, int i) {


                // Maps status 0, 1 and 2 to pending review, success and rejected. Any other value,
                // or a value VerifyUtils.isEmpty reports as empty, leaves the label blank.
                String status = "";
                if (!VerifyUtils.isEmpty(bean.status)) {
                    if (bean.status == 0) {
                        status = "等待审核";
                    } else if (1 == bean.status) {
                        status = "成功";
                    } else if (2 == bean.status) {
                        status = "拒绝";
                    }
                }

                // Maps type 0 to 4 to the withdrawal channel: balance, Alipay, WeChat, bank card
                // and 银马. Any other value leaves it blank.
                String type = "";
                if (!VerifyUtils.isEmpty(bean.type)) {
                    if (bean.type == 0) {
                        type = "余额";
                    } else if (1 == bean.type) {
                        type = "支付宝";
                    } else if (2 == bean.type) {
                        type = "微信";
                    } else if (3 == bean.type) {
                        type = "银行卡";
                    } else if (4 == bean.type) {
                        type = "银马";
                    }
                }

                holder.setText(R.id.tv_order_no, status);
                // Amounts are shown as outgoing, so a money of 100 displays as "-100".
                holder.setText(R.id.tv_time, "-" + bean.money);

                holder.setText(R.id.tv_description, "描述:" + bean.createtime  + " 提现到:" + type + " 提现金额:" + bean.money
                        + "  手续费:" + bean.poundage + " 实际到账:" + bean.dzmoney);
            }
        };
        mBinding.recyclerview.setAdapter(adapter);
    }


    /**
     * 获取数据
     */
    private void getListData(final Constants.RequestMode mode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("shop_id", shop_id);
        postData("Merchant/business_cash", params).execute(new JsonCallback<Result<Business_Cash>>() {
            @Override
            public void onSuccess(Result<Business_Cash> business_cashResult, Call call, Response response) {
                mBinding.refreshlayout.finishRefresh();
                mBinding.refreshlayout.finishLoadMore();
                mBinding.emptylayout.showContent();
                // A refresh replaces the list only when the response holds at least one record.
                // Otherwise the empty view is shown, while beanList keeps its previous items.
                if (mode == Constants.RequestMode.FRIST) {
                    if (business_cashResult.data != null && business_cashResult.data.data != null && business_cashResult.data.data.data != null && business_cashResult.data.data.data.size() > 0) {
                        beanList.clear();
                        beanList.addAll(business_cashResult.data.data.data);
                    } else {
                        mBinding.emptylayout.showEmpty(R.mipmap.icon_no_data, "暂无数据!");
                    }
                } else if (mode == Constants.RequestMode.LOAD_MORE) {
                    if (business_cashResult.data != null && business_cashResult.data.data != null && business_cashResult.data.data.data != null && business_cashResult.data.data.data.size() > 0) {
                        if (business_cashResult.data.data.data.size() > 0) {
                            List<Business_Cash.DataBeanX.DataBean> data = business_cashResult.data.data.data;
                            beanList.addAll(data);
                        }
                    } else {
                        // An empty page ends load-more and undoes the increment. For example, if
                        // page 3 comes back empty, page returns to 2, so a later load-more asks
                        // for page 3 again.
                        mBinding.refreshlayout.finishLoadMoreWithNoMoreData();
                        page--;
                    }
                }
                // The whole list is redrawn after every successful response, including the cases
                // where no records were added.
                adapter.notifyDataSetChanged();


            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mBinding.refreshlayout.finishRefresh();
                mBinding.refreshlayout.finishLoadMore();
                // Any failure, on refresh or on load more, switches the whole page to the error
                // view; a failed load more also rolls page back.
                if (mode == Constants.RequestMode.LOAD_MORE) {
                    page--;
                }
                mBinding.emptylayout.showError();
            }


        });
    }


}
