/*
 * Lists the user's bidding records page by page from the "Auction_order/index" endpoint, sending
 * the user id with each request. initView sets up pull-to-refresh, load-more and a
 * MyBiddingAdapter over listdata, and initData loads the first page. getListData's callback
 * replaces listdata on a first-page load or appends to it on load-more, then notifies the adapter.
 * page moves back by one when a load-more brings nothing or fails.
 */
package com.quatadex.app.busvs.auction.act;

import android.support.v7.widget.LinearLayoutManager;

import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.busvs.auction.adapter.MyBiddingAdapter;
import com.quatadex.app.busvs.auction.entity.MyBiddingList;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.databinding.ActivityBiddingAllRecordBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 *竞拍所有榜单
 */

public class BiddingAllRecordActivity extends BBActivity<ActivityBiddingAllRecordBinding> {

    /**
     * Wraps listdata, so notifyDataSetChanged after each reply redraws from that shared list.
     */
    MyBiddingAdapter adapter;
    /**
     * Changed only in place by the request callback, so the adapter's reference stays valid.
     */
    List<MyBiddingList.DataBeanX.DataBean> listdata = new ArrayList<>();
    /**
     * Next page to request, starting at 1. Refresh resets it, and load-more raises it before the
     * request is built.
     */
    private int page = 1;
    /**
     * Page size sent as "number" with every request.
     */
    private int number=10;


    @Override
    protected void initView() {
        super.initView();
        mBinding.metitle.setlImgClick(v -> {
            finish();
        });
        mBinding.metitle.setrTxtClick(v->{
        });
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Page must be reset before getListData, because getPar reads the field when the body is
        // built.
        mBinding.refreshlayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getListData(Constants.RequestMode.FRIST);
        });
        mBinding.refreshlayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getListData(Constants.RequestMode.LOAD_MORE);
        });
        adapter = new MyBiddingAdapter(R.layout.item_list_myall_bidding, listdata);
        mBinding.recyclerview.setAdapter(adapter);
    }


    private void getListData(Constants.RequestMode mode) {
        showProgressDialog();
        postData("Auction_order/index", getPar())
                .execute(new JsonCallback<Result<MyBiddingList>>() {
                    @Override
                    public void onSuccess(Result<MyBiddingList> listResult, Call call, Response response) {
                        dismissProgressDialog();
                        mBinding.emptylayout.showContent();
                        mBinding.refreshlayout.finishRefresh();
                        mBinding.refreshlayout.finishLoadMore();
                        // A first-page reply clears old rows before adding new ones. A reply with
                        // no items leaves the list empty and shows the empty view.
                        if (mode == Constants.RequestMode.FRIST) {
                            listdata.clear();
                            if (listResult.data != null && listResult.data.data != null && listResult.data.data.data != null && listResult.data.data.data.size() > 0) {
                                listdata.addAll(listResult.data.data.data);
                            } else {
                                mBinding.emptylayout.showEmpty(R.mipmap.icon_no_data, "暂无拍卖数据");
                            }
                        } else if (mode == Constants.RequestMode.LOAD_MORE) {
                            if (listResult.data != null && listResult.data.data != null && listResult.data.data.data != null && listResult.data.data.data.size() > 0) {
                                List<MyBiddingList.DataBeanX.DataBean> newdata = listResult.data.data.data;
                                listdata.addAll(newdata);
                                mBinding.refreshlayout.finishLoadMore();
                            } else {
                                // With page raised to 3 and no rows returned, paging is marked
                                // finished and page drops back to 2.
                                mBinding.refreshlayout.finishLoadMoreWithNoMoreData();
                                page--;
                                showToast("数据加载完毕");
                            }

                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A failed load-more steps the page back, so the next load-more asks for
                        // the same page again.
                        super.onError(call, response, e);
                        if (mode == Constants.RequestMode.LOAD_MORE) {
                            page--;
                        }
                        dismissProgressDialog();
                        mBinding.refreshlayout.finishRefresh();
                        mBinding.refreshlayout.finishLoadMore();
                        showToast(e.getMessage());
                    }
                });
    }

    @Override
    protected void initData() {
        super.initData();
        getListData(Constants.RequestMode.FRIST);

    }

    private HashMap<String, String> getPar() {

        HashMap<String, String> map = new HashMap<>();
        // Page and number are sent as strings, together with the id from getUserId_2, so the
        // records are limited to that user.
        map.put("number", "" + number);
        map.put("page", "" + page);
        map.put("uid",getUserId_2());
        return map;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bidding_all_record;
    }
}
