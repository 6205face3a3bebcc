/*
 * Paged list of the current user's bids inside a refresh layout. Pull-to-refresh resets page to 1
 * and reloads, and load-more increments page first; getListData then posts page, page size and uid
 * built by getPar. The adapter shares the listdata list, so the callback changes it in place,
 * clearing it on a first load and appending on load more, then notifies the adapter. initData does
 * the first load, and the title's right text opens the full records screen.
 */
package com.quatadex.app.busvs.auction.act;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.busvs.auction.adapter.MyBiddingAdapter;
import com.quatadex.app.busvs.auction.entity.MyBiddingList;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.databinding.ActivityMyBiddingBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyBiddingActivity extends BBActivity<ActivityMyBiddingBinding> {
    MyBiddingAdapter adapter;
    /**
     * The same instance is handed to the adapter, so it must be changed in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    List<MyBiddingList.DataBeanX.DataBean> listdata = new ArrayList<>();
    /**
     * One-based page to request. The listeners change it before calling getListData because getPar
     * reads it when the request is built.
     */
    private int page = 1;
    /**
     * Page size, sent as 10 on every request.
     */
    private int number = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bidding;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.metitle.setlImgClick((View v) -> finish());
        mBinding.metitle.setrTxtClick((View v) -> openActivity(BiddingAllRecordActivity.class));

        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mBinding.refreshlayout.setOnRefreshListener(layout -> {
            page = 1;
            getListData(Constants.RequestMode.FRIST);
        });
        mBinding.refreshlayout.setOnLoadMoreListener(layout -> {
            // Incremented before the request. For example, after page 2 has loaded, load-more asks
            // for page 3; if that comes back empty or fails, page returns to 2.
            page++;
            getListData(Constants.RequestMode.LOAD_MORE);
        });
        adapter = new MyBiddingAdapter(R.layout.item_list_my_bidding, listdata);
        mBinding.recyclerview.setAdapter(adapter);
    }

    private void getListData(final Constants.RequestMode mode) {
        showProgressDialog();
        postData("Auction_order/ses", getPar())
                .execute(new JsonCallback<Result<MyBiddingList>>() {
                    @Override
                    public void onSuccess(Result<MyBiddingList> huManMatterEntResult, Call call, Response response) {
                        dismissProgressDialog();
                        // Showing content first clears an earlier empty state. The empty view
                        // comes back below only when a first load returns no rows.
                        mBinding.emptylayout.showContent();
                        mBinding.refreshlayout.finishRefresh();
                        mBinding.refreshlayout.finishLoadMore();
                        // A first load clears the old rows before adding, so a refresh replaces
                        // the list. Rows count only when the nested data.data.data list is
                        // non-null and non-empty.
                        if (mode == Constants.RequestMode.FRIST) {
                            listdata.clear();
                            if (huManMatterEntResult.data != null && huManMatterEntResult.data.data != null && huManMatterEntResult.data.data.data != null && huManMatterEntResult.data.data.data.size() > 0) {
                                listdata.addAll(huManMatterEntResult.data.data.data);
                            } else {
                                mBinding.emptylayout.showEmpty(R.mipmap.icon_no_data, "暂无拍卖数据");
                            }
                        } else if (mode == Constants.RequestMode.LOAD_MORE) {
                            if (huManMatterEntResult.data != null && huManMatterEntResult.data.data != null && huManMatterEntResult.data.data.data != null && huManMatterEntResult.data.data.data.size() > 0) {
                                List<MyBiddingList.DataBeanX.DataBean> list = huManMatterEntResult.data.data.data;
                                listdata.addAll(list);
                                mBinding.refreshlayout.finishLoadMore();
                            } else {
                                // No rows on load-more marks the end so the layout stops offering
                                // more, and stepping page back keeps it on the last page that had
                                // data.
                                mBinding.refreshlayout.finishLoadMoreWithNoMoreData();
                                page--;
                                showToast("数据加载完毕");
                            }
                        }
                        // Runs in both modes, including after a clear with nothing added, so an
                        // empty result also empties the list on screen.
                        adapter.notifyDataSetChanged();
                    }

                    // On error the spinners are stopped and a failed load more steps page back, so
                    // the next attempt asks for the same page again.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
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

    /**
     * Numbers are sent as strings: with page 2 the request carries page "2", number "10" and the
     * user id.
     */
    private HashMap<String, String> getPar() {
        HashMap<String, String> params = new HashMap<>();
        params.put("number", "" + number);
        params.put("page", "" + page);
        params.put("uid", getUserId_2());
        return params;
    }
}
