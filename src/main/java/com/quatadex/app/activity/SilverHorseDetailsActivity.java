/*
 * Shows a paged list of silver horse detail records for the signed-in openid, always requesting
 * with the fixed argument "1". `reload` resets to page 1, empties the list and fetches;
 * pull-to-refresh and the first load both use it. Load-more advances `pageNo` and fetches only
 * while it stays within `totalPages` from the last successful response. `dataList` is shared by
 * reference with the adapter, so each result is appended in place and then announced with
 * `notifyDataSetChanged`. On failure, a page number beyond 1 is stepped back so the same page is
 * requested again next time.
 */
package com.quatadex.app.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.quatadex.app.R;
import com.quatadex.app.adapter.SilverHorseDetailsAdapter;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.entity.SilverHorseDetailsEntity;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.events.ChangeTitleEvent;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.VerifyUtils;
import com.quatadex.app.widgets.FrameEmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

//银马明细: goldsliderlist/goldjimainfo 分页 (zt=1)
public class SilverHorseDetailsActivity extends XFBaseActivity {

    /**
     * A 1-based page index. It is raised before a load-more request and lowered again when that
     * request fails.
     */
    private int pageNo = 1;
    /**
     * The page count from the latest successful response. At 0 before any success, any load-more
     * stops at once, because 2 > 0.
     */
    private int totalPages = 0;
    /**
     * The adapter holds this same list, so it must be cleared or appended to in place and never
     * reassigned.
     */
    private List<SilverHorseDetailsEntity.ListBean> dataList = new ArrayList<>();
    private SilverHorseDetailsAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private FrameEmptyLayout emptyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_silver_horse_details);
        // An optional title bundle from the caller. When it is present, it is used as the title
        // resource unchanged; otherwise a default title is built.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(bundle == null ? new TitleResourceBuilder(this)
                .setTitleText(getString(R.string.tv_silver_horse_detail))
                .setPreviousName(getString(R.string.tv_return)).build() : bundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.GONE);
        refreshLayout = findViewById(R.id.refresh_layout);
        emptyLayout = findViewById(R.id.empty_layout);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new SilverHorseDetailsAdapter(R.layout.item_silver_horse_details_layout, dataList);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(layout -> reload());
        refreshLayout.setOnLoadMoreListener(layout -> {
            // The page is raised before the check. For example, with totalPages 3 and pageNo 3, it
            // becomes 4; 3 >= 4 is false, so no request is made and the footer shows no more data.
            pageNo++;
            if (totalPages >= pageNo) {
                getList();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        reload();
    }

    private void reload() {
        // The page is reset before `getList` so the request asks for page 1. Clearing and
        // notifying first empties the screen right away instead of after the response arrives.
        pageNo = 1;
        dataList.clear();
        adapter.notifyDataSetChanged();
        getList();
    }

    private void getList() {
        showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .getSilverHorseDetailList(SPUtils.getOpenid(mActivity), "1", pageNo)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<SilverHorseDetailsEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        // Stepping back lets the next load-more retry the failed page. Page 1 is
                        // never lowered to 0.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        hideLoading();
                        // The observer cannot tell whether a refresh or a load-more started the
                        // request, so it stops both indicators.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        emptyLayout.showError(R.mipmap.icon_load_error, errorMsg, null);
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<SilverHorseDetailsEntity> respones) {
                        hideLoading();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // A response counts as success only when it is non-empty, its code is 1
                        // and it carries data.
                        if (!VerifyUtils.isEmpty(respones) && 1 == respones.getCode() && !VerifyUtils.isEmpty(respones.getData())) {
                            // The page count is refreshed on every success, even when that page's
                            // list is empty.
                            totalPages = respones.getData().getPages();
                            if (!VerifyUtils.isEmpty(respones.getData().getList())) {
                                dataList.addAll(respones.getData().getList());
                            }
                            adapter.notifyDataSetChanged();
                            // The list can be empty here only when page 1 came back with no items,
                            // because later pages only append.
                            if (dataList.isEmpty()) {
                                emptyLayout.showEmpty(R.mipmap.icon_no_data, "暂无数据!");
                            } else {
                                emptyLayout.showContent();
                            }
                        } else {
                            // A non-success code is handled like a network error: the page is
                            // stepped back and the error view is shown.
                            if (pageNo > 1) {
                                pageNo--;
                            }
                            // The server message is shown when there is one; otherwise a generic
                            // load-failure text is used.
                            emptyLayout.showError(R.mipmap.icon_load_error, VerifyUtils.isEmpty(respones) || VerifyUtils.isEmpty(respones.getMsg())
                                    ? "数据加载失败!" : respones.getMsg(), null);
                        }
                    }
                });
    }
}
