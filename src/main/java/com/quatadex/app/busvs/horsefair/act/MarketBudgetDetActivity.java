/*
 * Shows the user's market order records from rushbuy/market_order in a paged list with
 * pull-to-refresh, backed by MarketBudgetAdapter. The page field is reset on refresh and advanced
 * before a load-more, and each request reads it into its form. Responses replace or extend
 * beanList, the list the adapter displays, and then notify the adapter.
 */
package com.quatadex.app.busvs.horsefair.act;

import android.support.v7.widget.LinearLayoutManager;

import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.horsefair.adapter.MarketBudgetAdapter;
import com.quatadex.app.busvs.horsefair.entity.Market_orderDetList;
import com.quatadex.app.databinding.ActivityMarketBudgetDetBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MarketBudgetDetActivity extends BBActivity<ActivityMarketBudgetDetBinding> {

    MarketBudgetAdapter adapter;
    /**
     * One-based page sent with each request; set back by one when a load-more fails or returns no
     * rows.
     */
    private int page = 1;
    List<Market_orderDetList.ListBean.DataBean> beanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_budget_det;
    }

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
            page++;
            getListData(Constants.RequestMode.LOAD_MORE);
        });
        // The adapter gets beanList itself, so the callbacks change that list in place and then
        // notify.
        adapter = new MarketBudgetAdapter(R.layout.item_markebudge_record_layout, beanList);
        mBinding.recyclerview.setAdapter(adapter);
        getListData(Constants.RequestMode.FRIST);
    }

    private void getListData(Constants.RequestMode mode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", getUserId_2());
        // Read at call time, so the listeners change page before calling getListData.
        map.put("page", page + "");
        showProgressDialog();
        postData("rushbuy/market_order", map).execute(new JsonCallback<Result<Market_orderDetList>>() {
            @Override
            public void onSuccess(Result<Market_orderDetList> result, Call call, Response response) {
                dismissProgressDialog();
                mBinding.refreshlayout.finishRefresh();
                mBinding.refreshlayout.finishLoadMore();
                mBinding.emptylayout.showContent();
                if (mode == Constants.RequestMode.FRIST) {
                    // Old rows are cleared only when the first page has rows; an empty first page
                    // shows the empty view but keeps the previous rows in beanList.
                    if (result.data != null && result.data.list != null && result.data.list.data != null && result.data.list.data.size() > 0) {
                        beanList.clear();
                        beanList.addAll(result.data.list.data);
                    } else {
                        mBinding.emptylayout.showEmpty(R.mipmap.icon_no_data, "暂无数据");
                    }
                } else if (mode == Constants.RequestMode.LOAD_MORE) {
                    if (result.data != null && result.data.list != null && result.data.list.data != null && result.data.list.data.size() > 0) {
                        List<Market_orderDetList.ListBean.DataBean> data = result.data.list.data;
                        beanList.addAll(data);
                    } else {
                        // Example: a load-more for page 2 with no rows stops further load-more and
                        // returns page to 1.
                        mBinding.refreshlayout.finishLoadMoreWithNoMoreData();
                        page--;
                        showToast("数据加载完毕");
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mBinding.refreshlayout.finishRefresh();
                mBinding.refreshlayout.finishLoadMore();
                showToast(e.getMessage());
                dismissProgressDialog();
                // Unlike the success path, every error ends with the empty view showing the
                // exception message, for a load-more as well as a first load.
                if (mode == Constants.RequestMode.LOAD_MORE) {
                    page--;
                }
                mBinding.emptylayout.showEmpty(R.mipmap.icon_no_data, e.getMessage());
            }
        });
    }

}
