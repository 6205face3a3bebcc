/*
 * Shows the user's profit wallet: the current profit total and a paged log that can be filtered by
 * all, income or expense. A title-bar action moves the profit into the user's balance after a
 * confirmation. initView wires the listeners and adapter, and initData requests the first page.
 * getListData posts page, type and uid, updates profit_price and the header from the response,
 * then replaces or extends listBeans. sumBit posts the transfer and then reloads page 1 so the
 * total and log match the server. page, type and profit_price are shared by these paths.
 */
package com.quatadex.app.busvs.act;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.busvs.adapter.MyIncomeAdaptr;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.entity.Wallet_LogEnt;
import com.quatadex.app.busvs.horsefair.entity.NoDataEnt;
import com.quatadex.app.databinding.ActivityIncomeWalletBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的收益钱包
 */
public class IncomeWalletActivity extends BBActivity<ActivityIncomeWalletBinding> {

    private Intent mIntent;
    /**
     * page is one-based; type is sent as-is with 0 for all, 1 for income and 2 for expense.
     */
    private int page = 1, type = 0;
    MyIncomeAdaptr adaptr;
    List<Wallet_LogEnt.PagesBean.DataBean> listBeans = new ArrayList<>();
    /**
     * Last profit value parsed from a list response; it stays 0 until a response carries a
     * non-empty profit.
     */
    private double profit_price;


    @Override
    protected void initView() {
        super.initView();

        mBinding.metitle.setlImgClick(view -> {
            finish();
        });

        mIntent = getIntent();
        mBinding.metitle.setrTxtClick(view -> {
            // Only a positive profit opens the confirmation; for example "0.00" parses to 0 and
            // shows the toast instead.
            if (profit_price > 0) {
                msgDialogBuilder("用户收益钱包转换到用户余额？", (dialogInterface, i) -> {
                    sumBit();
                }).create().show();
            } else {
                showToast("您目前还没有收益哟...");
            }

        });

        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        //下拉刷新
        mBinding.refreshlayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getListData(Constants.RequestMode.FRIST);
        });
        //上拉加载
        mBinding.refreshlayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getListData(Constants.RequestMode.LOAD_MORE);
        });
        //添加选择
        mBinding.rgGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            // Ids other than the three buttons leave type unchanged, but the list is still
            // reloaded from page 1.
            switch (i) {
                case R.id.rb_entire:
                    type = 0;
                    break;
                case R.id.rb_revenue://收入
                    type = 1;
                    break;
                case R.id.rb_expenditure://支出
                    type = 2;
                    break;
            }
            page = 1;
            getListData(Constants.RequestMode.FRIST);
        });
        // The adapter holds listBeans, so the callbacks only have to mutate it and notify.
        adaptr = new MyIncomeAdaptr(R.layout.item_consumer_details_layout, listBeans);
        mBinding.recyclerview.setAdapter(adaptr);
        // If this changes the checked state, it fires the group listener and therefore a page-1
        // request with type 0.
        mBinding.rbEntire.setChecked(true);


    }

    @Override
    protected void initData() {
        super.initData();
        getListData(Constants.RequestMode.FRIST);
    }


    /**
     * 获取数据
     *
     * @param requestMode
     */
    private void getListData(Constants.RequestMode requestMode) {
        // Shown for every request and dismissed in both onSuccess and onError.
        showProgressDialog();
        Map<String, String> postMap = new HashMap<>();
        postMap.put("page", page + "");
        postMap.put("type", type + "");//0.全部1.收入2.支出
        postMap.put("uid", getUserId_2());


        postData("profit/index", postMap).execute(new JsonCallback<Result<Wallet_LogEnt>>() {
            @Override
            public void onSuccess(Result<Wallet_LogEnt> result, Call call, Response response) {
                dismissProgressDialog();
                mBinding.refreshlayout.finishRefresh();
                mBinding.refreshlayout.finishLoadMore();

                // Content is shown first; an empty first page below switches the layout back to
                // the empty state.
                mBinding.emptylayout.showContent();

                // The header and profit_price change only when profit is present and non-empty;
                // otherwise the previous values remain.
                if (result.data != null && result.data.profit != null && !result.data.profit.equals("")) {
                    mBinding.profitTv.setText("收益钱包:" + result.data.profit);
                    profit_price = Double.parseDouble(result.data.profit);
                }


                if (requestMode == Constants.RequestMode.FRIST) {
                    // An empty first page clears listBeans so rows from an earlier filter do not
                    // stay visible.
                    if (result.data == null || result.data.pages == null || result.data.pages.data == null || result.data.pages.data.size() <= 0) {
                        showToast("暂无数据");
                        listBeans.clear();
                        mBinding.emptylayout.showEmpty(R.mipmap.icon_no_data, "暂无数据");
                    } else {

                        listBeans.clear();
                        listBeans.addAll(result.data.pages.data);

                    }
                } else if (requestMode == Constants.RequestMode.LOAD_MORE) {
                    // An empty load-more page marks the end and undoes the increment, so page
                    // points at the last page that had data.
                    if (result.data == null || result.data.pages == null || result.data.pages.data == null || result.data.pages.data.size() <= 0) {
                        mBinding.refreshlayout.finishLoadMoreWithNoMoreData();
                        page--;
                    } else {
                        List<Wallet_LogEnt.PagesBean.DataBean> lietem = result.data.pages.data;

                        listBeans.addAll(lietem);
                    }
                }
                adaptr.notifyDataSetChanged();

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Rolling back on a failed load-more makes the next pull request the same page
                // again.
                if (requestMode == Constants.RequestMode.LOAD_MORE) {
                    page--;
                }
                dismissProgressDialog();
                mBinding.refreshlayout.finishRefresh();
                mBinding.refreshlayout.finishLoadMore();
                showToast(e.getMessage());
            }
        });
    }

    /*用户收益钱包转换到用户余额*/
    private void sumBit() {
        showProgressDialog();
        Map<String, String> postMap = new HashMap<>();
        postMap.put("uid", getUserId_2());
        postData("profit/transform", postMap).execute(new JsonCallback<Result<NoDataEnt>>() {
            @Override
            public void onSuccess(Result<NoDataEnt> result, Call call, Response response) {
                // The server's message is shown, then page is reset so the reload fetches the
                // updated profit and the first page of the log.
                showToast(result.msg);
                dismissProgressDialog();
                page = 1;
                getListData(Constants.RequestMode.FRIST);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                showToast(e.getMessage());
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_income_wallet;
    }
}
