/*
 * Shows an auction ranking page by page from the "Auction/ranking" endpoint, filtered by the text
 * in the search box. initView wires pull-to-refresh, load-more, the keyboard search action and a
 * BiddingRankAdapter over listdata, and initData loads the first page. Refresh and search both
 * reset page to 1 and replace the list, while load-more appends the next page. getListData's
 * callback notifies the adapter after each success and steps page back when a load-more returns
 * nothing or fails.
 */
package com.quatadex.app.busvs.auction.act;

import android.support.v7.widget.LinearLayoutManager;
import android.view.inputmethod.EditorInfo;

import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.busvs.auction.adapter.BiddingRankAdapter;
import com.quatadex.app.busvs.auction.entity.AuctionEntList;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.databinding.ActivityBiddingRankingBinding;
import com.quatadex.app.util.KeyBordUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 竞拍排行界面
 */

public class BiddingRankingActivity extends BBActivity<ActivityBiddingRankingBinding> {

    /**
     * Wraps listdata, so the rows it draws are exactly what the callback put into that list.
     */
    BiddingRankAdapter adapter;
    /**
     * Filled in place by the callback and never reassigned, so the adapter keeps a valid
     * reference.
     */
    List<AuctionEntList.DataBeanX.DataBean> listdata = new ArrayList<>();
    /**
     * Next page to request. Load-more raises it first; an empty reply or an error lowers it again.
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
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mBinding.refreshlayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getListData(Constants.RequestMode.FRIST);
        });
        mBinding.refreshlayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getListData(Constants.RequestMode.LOAD_MORE);
        });
        adapter = new BiddingRankAdapter(R.layout.item_city_list_biddingranking, listdata);
        mBinding.recyclerview.setAdapter(adapter);
        // The search key hides the keyboard and reloads from page 1 with the current text, then
        // returns true to consume the action. Any other editor action returns false so its default
        // handling still runs.
        mBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyBordUtil.hideSoftKeyboard(mBinding.etSearch);
                page = 1;
                getListData(Constants.RequestMode.FRIST);
                return true;
            }
            return false;
        });
    }


    private void getListData(Constants.RequestMode mode) {
        showProgressDialog();
        // Each request carries the page, the size and the search text, all taken when getPar runs.
        postData("Auction/ranking", getPar())
                .execute(new JsonCallback<Result<AuctionEntList>>() {
                    @Override
                    public void onSuccess(Result<AuctionEntList> listResult, Call call, Response response) {
                        dismissProgressDialog();
                        mBinding.emptylayout.showContent();
                        mBinding.refreshlayout.finishRefresh();
                        mBinding.refreshlayout.finishLoadMore();
                        // A first-page or search reply replaces the list. If it has no items, the
                        // empty view is shown in place of the content.
                        if (mode == Constants.RequestMode.FRIST) {
                            listdata.clear();
                            if (listResult.data != null && listResult.data.data != null && listResult.data.data.data != null && listResult.data.data.data.size() > 0) {
                                listdata.addAll(listResult.data.data.data);
                            } else {
                                mBinding.emptylayout.showEmpty(R.mipmap.icon_no_data, "暂无拍卖数据");
                            }
                        } else if (mode == Constants.RequestMode.LOAD_MORE) {
                            if (listResult.data != null && listResult.data.data != null && listResult.data.data.data != null && listResult.data.data.data.size() > 0) {
                                List<AuctionEntList.DataBeanX.DataBean> newdata = listResult.data.data.data;
                                listdata.addAll(newdata);
                                mBinding.refreshlayout.finishLoadMore();
                            } else {
                                // Paging is marked finished and page goes back by one. For
                                // example, an empty page 4 leaves page at 3.
                                mBinding.refreshlayout.finishLoadMoreWithNoMoreData();
                                page--;
                                showToast("数据加载完毕");
                            }

                        }
                        // Runs after either mode, so the list on screen always reflects listdata
                        // after a successful reply.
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

    private HashMap<String, String> getPar() {

        HashMap<String, String> map = new HashMap<>();
        map.put("number", "" + number);
        map.put("page", "" + page);
        // The title is read from the search box each time a request is built. A load-more
        // therefore sends whatever the box holds at that moment, even text that was never
        // submitted, and an empty box sends an empty title.
        map.put("title", mBinding.etSearch.getText().toString());
        return map;
    }

    @Override
    protected void initData() {
        super.initData();
        getListData(Constants.RequestMode.FRIST);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bidding_ranking;
    }
}
