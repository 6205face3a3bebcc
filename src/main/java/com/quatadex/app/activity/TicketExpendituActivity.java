/*
 * Shows a paged list of voucher records filtered by a four-way radio group (all, income, spending,
 * transfers) with pull-to-refresh and load-more. Refresh, load-more, the initial load and each
 * filter change all go through getVoucherDetailsList, which posts the current mTypes and pageNo
 * and merges the reply into dataList. That list is the same instance the adapter holds, so it is
 * only ever cleared or appended in place, followed by notifyDataSetChanged. A filter change sets
 * mTypes and then triggers a refresh, which restarts paging at page 1.
 */
package com.quatadex.app.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.adapter.VoucherDetailsAdapter;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.entity.VoucherDetailsEntity;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.events.ChangeTitleEvent;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.widgets.FrameEmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 优惠券明细
 */
public class TicketExpendituActivity extends XFBaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rb_entire)
    RadioButton rbEntire;
    @BindView(R.id.rb_revenue)
    RadioButton rbRevenue;
    @BindView(R.id.rb_expenditure)
    RadioButton rbExpenditure;
    @BindView(R.id.rb_send)
    RadioButton rbSend;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_layout)
    FrameEmptyLayout emptyLayout;
    /**
     * Current filter: 0 all, 1 income, 2 spending, 3 transfers; set in onCheckedChanged and read
     * when each request is built.
     */
    int mTypes = 0;
    private VoucherDetailsAdapter adapter;
    /**
     * Shared with the adapter by reference, so replacing this field with a new list would leave
     * the adapter showing the old one.
     */
    private List<VoucherDetailsEntity.ListBean> dataList = new ArrayList<>();
    private int totalPages = 0;
    /**
     * 1-based page of the latest request; refresh resets it, load-more bumps it before sending and
     * rolls it back when the page comes back empty or fails.
     */
    private int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_expenditu);
        ButterKnife.bind(this);
        // A title bundle passed in the intent overrides the default title built below.
        Bundle b = getIntent().getBundleExtra("bundle");

        changeTitle(new ChangeTitleEvent(b == null ? new TitleResourceBuilder(this)
                .setTitleText(getString(R.string.tv_voucher_receipt_detail))
                .setPreviousName(getString(R.string.tv_return))
                .build() : b, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.GONE);
        initView();
    }

    /**
     * 初始化UI或者变量
     */
    private void initView() {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(mLayoutManager);//这里用线性显示 类似于listview
        adapter = new VoucherDetailsAdapter(R.layout.item_voucher_details_layout, dataList);
        recyclerView.setAdapter(adapter);


        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, and FRIST mode replaces the list instead of
                // appending.
                pageNo = 1;
                getVoucherDetailsList(Constants.RequestMode.FRIST);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so the call asks for the next page; onSuccess or
                // onError undo this if nothing arrives.
                pageNo++;
                getVoucherDetailsList(Constants.RequestMode.LOAD_MORE);
            }
        });

        rgGroup.setOnCheckedChangeListener(this);

        // First load runs in LOAD_MORE mode on page 1, so results are appended to the still-empty
        // list.
        getVoucherDetailsList(Constants.RequestMode.LOAD_MORE);
    }


    /**
     * 获取优惠券余额，收益，支出，转赠列表
     */
    private void getVoucherDetailsList(final Constants.RequestMode requestMode) {
        HashMap<String, String> params = new HashMap<>();
        String uid = SPUtils.getOpenid(mActivity);

        String url = "";
        // Transfers (3) use a separate endpoint and send no type; every other filter sends its
        // number as "type", e.g. income sends type=1 to the list endpoint.
        if (mTypes == 3) {
            url = "incomedetails/give";
        } else {
            url = "incomedetails/couponsylist";
            params.put("type", mTypes + "");
        }
        params.put("uid", uid);
        params.put("page", "" + pageNo);

        showLoading();

        postData(url, params)
                .execute(new JsonCallback<Result<VoucherDetailsEntity>>() {
                    @Override
                    public void onSuccess(Result<VoucherDetailsEntity> user, Call call, Response response) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        hideLoading();
                        emptyLayout.showContent();
                        // FRIST replaces the whole list; an empty or missing list clears it and
                        // swaps in the empty-state view.
                        if (requestMode == Constants.RequestMode.FRIST) {
                            if (user.data != null && user.data.getList() != null && user.data.getList().size() > 0) {
                                dataList.clear();
                                dataList.addAll(user.data.getList());
                            } else {
                                dataList.clear();
                                emptyLayout.showEmpty(R.mipmap.icon_no_data, "暂无数据");
                            }
                        } else if (requestMode == Constants.RequestMode.LOAD_MORE) {
                            // LOAD_MORE appends; an empty page ends paging and steps pageNo back,
                            // e.g. page 3 empty leaves pageNo at 2, so the next load-more asks for
                            // 3 again.
                            if (user.data != null && user.data.getList() != null && user.data.getList().size() > 0) {
                                List<VoucherDetailsEntity.ListBean> dataBeanList = user.data.getList();
                                dataList.addAll(dataBeanList);
                                refreshLayout.finishLoadMore();
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                pageNo--;
                            }
                            refreshLayout.finishLoadMore();
                        }
                        // Runs for both modes, because both clear or append to the list the
                        // adapter reads.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        hideLoading();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // pageNo is rolled back here, so a failed load-more asks for that page
                        // again on the next attempt.
                        if (requestMode == Constants.RequestMode.LOAD_MORE && pageNo > 1) {
                            pageNo--;
                        }
                        emptyLayout.isNetError();
                    }
                });
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Maps the checked button to mTypes; an unknown id keeps the previous filter, but the
        // refresh below still runs.
        switch (i) {
            case R.id.rb_entire://全部
                mTypes = 0;
                break;
            case R.id.rb_revenue://收益
                mTypes = 1;
                break;
            case R.id.rb_expenditure://支出
                mTypes = 2;
                break;
            case R.id.rb_send://转赠
                mTypes = 3;
                break;
            default:
                break;
        }
        // autoRefresh fires the OnRefreshListener set in initView, which resets pageNo to 1 and
        // reloads with the new filter.
        refreshLayout.autoRefresh();
    }

    /**
     * Exposes the current filter value (0–3) to outside callers.
     */
    public int getmTypes() {
        return mTypes;
    }
}
