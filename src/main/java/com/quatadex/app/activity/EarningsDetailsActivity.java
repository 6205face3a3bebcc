/*
 * Shows paged earnings records of one type, chosen with radio buttons: bonus "2", transfer "3",
 * consign "4", silver "5" or gold "6". Changing the type reloads from page one. Load-more asks for
 * the next page only while it does not pass the page count from the last response. Each request
 * remembers the type it was sent for, so a response that arrives after the type has changed is
 * dropped. The adapter reads the current type through getmTypes.
 */
package com.quatadex.app.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.quatadex.app.R;
import com.quatadex.app.adapter.EarningsDetailAdapter;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.entity.EarningsDetailEntity;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.events.ChangeTitleEvent;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.VerifyUtils;
import com.quatadex.app.widgets.FrameEmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

//收益明细: incomedetails/sydetail 按类型 2~6 分页 (类型 1 是结算记录, 见 ReleaseRecordActivity)
public class EarningsDetailsActivity extends XFBaseActivity {

    /**
     * Defaults to "2", which matches the bonus button that is checked during onCreate.
     */
    private String mTypes = "2";
    private int pageNo = 1;
    /**
     * The page count from the last successful response. It is 0 until the first load succeeds.
     */
    private int totalPages = 0;
    private List<EarningsDetailEntity.ListBean> dataList = new ArrayList<>();
    private EarningsDetailAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private FrameEmptyLayout emptyLayout;

    //适配器按此类型决定每行显示的内容
    public String getmTypes() {
        return mTypes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earnings_details);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(bundle == null ? new TitleResourceBuilder(this)
                .setTitleText(getString(R.string.tv_earnings_detail))
                .setPreviousName(getString(R.string.tv_return)).build() : bundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.GONE);
        refreshLayout = findViewById(R.id.refresh_layout);
        emptyLayout = findViewById(R.id.empty_layout);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new EarningsDetailAdapter(R.layout.item_earnings_detail_layout, dataList);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(layout -> reload());
        refreshLayout.setOnLoadMoreListener(layout -> {
            // The page is raised before the comparison. For example, with totalPages 3 and pageNo
            // 3, the page becomes 4, which is more than 3, so no request is made and the footer
            // shows no more data.
            pageNo++;
            if (totalPages >= pageNo) {
                getEarningsDetail();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        ((RadioGroup) findViewById(R.id.rg_group)).setOnCheckedChangeListener((group, checkedId) -> {
            // An unknown checked id leaves mTypes unchanged, but the list still reloads.
            if (checkedId == R.id.rb_bonus) {
                mTypes = "2";
            } else if (checkedId == R.id.rb_transfer) {
                mTypes = "3";
            } else if (checkedId == R.id.rb_consign) {
                mTypes = "4";
            } else if (checkedId == R.id.rb_silver) {
                mTypes = "5";
            } else if (checkedId == R.id.rb_gold) {
                mTypes = "6";
            }
            reload();
        });
        // RadioGroup.check would report the change twice (two loads of the first page)
        ((RadioButton) findViewById(R.id.rb_bonus)).setChecked(true);
    }

    private void reload() {
        pageNo = 1;
        dataList.clear();
        adapter.notifyDataSetChanged();
        getEarningsDetail();
    }

    private void getEarningsDetail() {
        // The type is captured here so the callback can compare it with mTypes when the response
        // arrives.
        String types = mTypes;
        showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .getEarningsDetail(SPUtils.getOpenid(mActivity), types, pageNo)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<EarningsDetailEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        // On failure the page number is rolled back, and the error view replaces
                        // the list even if earlier pages had loaded.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        hideLoading();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        emptyLayout.showError(R.mipmap.icon_load_error, errorMsg, null);
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<EarningsDetailEntity> respones) {
                        hideLoading();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // 切换类型后返回的旧请求不再显示
                        if (!types.equals(mTypes)) {
                            return;
                        }
                        if (!VerifyUtils.isEmpty(respones) && 1 == respones.getCode() && !VerifyUtils.isEmpty(respones.getData())) {
                            // The page count is refreshed on each success, so load-more uses the
                            // server's latest total.
                            totalPages = respones.getData().getPages();
                            if (!VerifyUtils.isEmpty(respones.getData().getList())) {
                                dataList.addAll(respones.getData().getList());
                            }
                            adapter.notifyDataSetChanged();
                            if (dataList.isEmpty()) {
                                emptyLayout.showEmpty(R.mipmap.icon_no_data, "暂无数据!");
                            } else {
                                emptyLayout.showContent();
                            }
                        } else {
                            // A server error or empty body rolls back a later page in the same way
                            // a network error does.
                            if (pageNo > 1) {
                                pageNo--;
                            }
                            emptyLayout.showError(R.mipmap.icon_load_error, VerifyUtils.isEmpty(respones) || VerifyUtils.isEmpty(respones.getMsg())
                                    ? "数据加载失败!" : respones.getMsg(), null);
                        }
                    }
                });
    }
}
