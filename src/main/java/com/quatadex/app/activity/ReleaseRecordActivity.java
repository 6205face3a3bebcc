/*
 * Shows settlement records in a paged, pull-to-refresh list, fetching each page from the API with
 * the stored token and adding it to dataList. The adapter reads dataList directly, so each change
 * to the list is followed by notifyDataSetChanged. The fields pageNo and totalPages are shared by
 * the refresh, load-more and network callbacks. Refresh and onResume reset to page one, load-more
 * advances only while the server's page count allows, and a failed later page is rolled back. The
 * empty layout switches between content, empty and error states according to the response.
 */
package com.quatadex.app.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.quatadex.app.R;
import com.quatadex.app.adapter.ReleaseRecordAdapter;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.entity.EarningsDetailEntity;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.events.ChangeTitleEvent;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;
import com.quatadex.app.widgets.FrameEmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>结算记录</p>
 * <p>说明：结算记录</p>
 */
public class ReleaseRecordActivity extends XFBaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_layout)
    FrameEmptyLayout emptyLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Shared with the adapter, which is built on this same list, so rows are changed here and then
     * announced to the adapter.
     */
    private List<EarningsDetailEntity.ListBean> dataList;//结算记录数据集合
    private ReleaseRecordAdapter adapter;
    /**
     * Stays 0 until a successful response arrives, so a load-more before then finds no further
     * pages.
     */
    private int totalPages = 0;//总页数
    private int pageNo = 1;//当前页码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_record);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // A bundle passed with the intent supplies the title settings. Without one, a default
        // title and back label are built from string resources.
        changeTitle(new ChangeTitleEvent(null != bundle ? bundle : new TitleResourceBuilder(ReleaseRecordActivity.this).setTitleText(getString(R.string.tv_settlement_record)).setPreviousName(getString(R.string.tv_return)).build(), ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.GONE);
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        dataList = new ArrayList<>();
        //设置列表展示
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        //设置列表方向为竖向
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置规则到列表中
        recyclerView.setLayoutManager(linearLayoutManager);
        //设置适配器
        adapter = new ReleaseRecordAdapter(R.layout.item_release_record_layout, dataList);
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）
        //刷新数据
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarts from the first page and empties the list before fetching, so the
                // refreshed page replaces the old rows instead of being appended to them.
                pageNo = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                getEarningsDetail(pageNo);
            }
        });
        //上拉加载数据
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the check. With totalPages 3 and pageNo 3, pageNo
                // becomes 4, exceeds the total, and the footer reports no more data.
                pageNo++;
                if (totalPages >= pageNo) {
                    getEarningsDetail(pageNo);
                    // Ends the load-more animation right after the request starts, not when its
                    // response arrives.
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * 获取收益详情
     *
     * @param pageNo 页码
     */
    private void getEarningsDetail(int pageNo) {
        // The token read from shared preferences is sent together with the literal "1" and the
        // requested page.
        String token = SPUtils.getOpenid(mActivity);
        showLoading();
        RxHttpUtils
                .createApi(ApiService.class)
                .getEarningsDetail(token, "1", pageNo)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<EarningsDetailEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        // The pageNo parameter shadows the field. The field is rolled back only
                        // for a failed later page that is still current. If page 3 fails while the
                        // field is 3, it becomes 2, so the next load-more asks for page 3 again. A
                        // field already reset to 1 by a refresh is left alone.
                        if (pageNo > 1 && ReleaseRecordActivity.this.pageNo == pageNo) {
                            ReleaseRecordActivity.this.pageNo = pageNo - 1;
                        }
                        hideLoading();
                        if (!VerifyUtils.isEmpty(refreshLayout)) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<EarningsDetailEntity> xfBaseModel) {
                        LogUtils.i("====" + xfBaseModel);
                        if (VerifyUtils.isEmpty(xfBaseModel)) {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            return;
                        }
                        hideLoading();
                        if (!VerifyUtils.isEmpty(refreshLayout)) {
                            refreshLayout.finishRefresh();
                        }
                        // A code of 1 with non-empty data counts as success. Any other response
                        // goes to the error view, with the server message or a default text.
                        if (1 == xfBaseModel.getCode() && !VerifyUtils.isEmpty(xfBaseModel.getData())) {
                            //总页数
                            totalPages = xfBaseModel.getData().getPages();
                            if (!VerifyUtils.isEmpty(xfBaseModel.getData().getList()) && xfBaseModel.getData().getList().size() > 0) {
                                // When the server reports a single page and the list holds at most
                                // 10 rows, those rows are dropped first so the page replaces them.
                                // With 11 rows already present, nothing is cleared and the new
                                // rows are appended.
                                if (dataList.size() <= 10 && 1 == totalPages) {
                                    //移除数据
                                    dataList.clear();
                                }
                                emptyLayout.showContent();
                                dataList.addAll(xfBaseModel.getData().getList());
                                adapter.notifyDataSetChanged();
                            } else {
                                // A successful response with no rows shows the empty state, using
                                // the server message or a default text when the message is empty.
                                emptyLayout.showEmpty(R.mipmap.icon_no_data, VerifyUtils.isEmpty(xfBaseModel.getMsg()) ? "暂无数据!" : xfBaseModel.getMsg());
                                LogUtils.i(VerifyUtils.isEmpty(xfBaseModel.getMsg()) ? "暂无数据!" : xfBaseModel.getMsg());
                            }

                        } else {
                            emptyLayout.showError(R.mipmap.icon_load_error, VerifyUtils.isEmpty(xfBaseModel.getMsg()) ? "数据加载失败!" : xfBaseModel.getMsg(), null);
                            LogUtils.i(VerifyUtils.isEmpty(xfBaseModel.getMsg()) ? "数据加载失败!" : xfBaseModel.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first display, and reloads from page one with the
        // list emptied first, so returning to the screen does not append rows already shown.
        pageNo = 1;
        dataList.clear();
        adapter.notifyDataSetChanged();
        getEarningsDetail(pageNo);
    }
}
