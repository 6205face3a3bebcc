/*
 * Shows the current user's fans with pull-to-refresh and paged load-more, plus a summary line of
 * counts. initView starts two independent requests: getMyFanInfo through ApiService for the
 * counts, and getMyFanMemberList, which posts mid and page to center/minefans for page 1. dataList
 * is shared with the adapter; a refresh replaces it, a load-more appends to it, and each success
 * calls notifyDataSetChanged. pageNo is raised before a load-more request and stepped back when
 * that page comes back empty or fails, so it again names the last page loaded. Tapping a row opens
 * MyFansDetActivity with that row's id.
 */
package com.quatadex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.adapter.MyFansAdapter;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.busvs.act.MyFansDetActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.entity.MyFansEntity;
import com.quatadex.app.entity.MyFansInfoEntity;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.events.ChangeTitleEvent;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的粉丝
 **/
public class MyFansActivity extends XFBaseActivity {

    @BindView(R.id.tv_fans_total)
    TextView tvFansTotal;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_layout)
    TextView emptyLayout;
    /****
     * 粉丝列表适配器
     ****/
    private MyFansAdapter adapter;
    /**
     * Passed to the adapter by reference and changed in place, never reassigned, so the adapter
     * always renders this same list.
     */
    private List<MyFansEntity.ListBean> dataList = new ArrayList<>();
    /***数据总的 页码***/
    private int totalPages = 0;
    /***当前加载的 页码***/
    private int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fans);
        ButterKnife.bind(this);
        //设置标题
        Bundle extras = getIntent().getBundleExtra("bundle");
        com.quatadex.app.events.ChangeTitleEvent event = new ChangeTitleEvent(
                extras == null ? new TitleResourceBuilder(this)
                        .setTitleText(getString(R.string.tv_my_fans))
                        .setPreviousName(getString(R.string.tv_return))
                        .build() : extras
                , ToolBarStyle.TITLE_B_T);
        changeTitle(event);
        // Unlike the password screen, the title's bottom line is hidden here.
        setTitleBottomLineVisibility(View.GONE);
        initView();
    }

    private void initView() {
        // The counts and page 1 are requested in parallel; neither waits for the other, and each
        // ends its own spinner or loading state.
        getMyFanInfo();
        getMyFanMemberList(Constants.RequestMode.FRIST);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MyFansAdapter(R.layout.item_my_fans_layout, dataList);
        recyclerView.setAdapter(adapter);
        // Auto load-more fires the load-more listener when the list is scrolled to its end,
        // without a pull gesture.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // A refresh restarts paging at page 1 and, on success with rows, replaces dataList.
            pageNo = 1;
            getMyFanMemberList(Constants.RequestMode.FRIST);

        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // pageNo is raised before the request so the map carries the next page. For example,
            // after pages 1 and 2 are loaded, pageNo goes from 2 to 3 and page 3 is requested.
            pageNo++;
            getMyFanMemberList(Constants.RequestMode.LOAD_MORE);
        });
        // The lambda's adapter parameter shadows the field. position indexes dataList directly,
        // which matches the rows shown because the adapter holds that same list.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            //点击列表 跳转详情页面
            startActivity(new Intent(MyFansActivity.this,MyFansDetActivity.class)
                    .putExtra("id",dataList.get(position).getId()));
        });
    }

    /**
     * 我的粉丝列表接口
     * @param mode 刷新或加载更多
     */
    private void getMyFanMemberList(Constants.RequestMode mode) {
        // emptyLayout doubles as a status text: it is shown while the request runs, hidden on
        // success, and shown again for an empty first page or an error.
        emptyLayout.setVisibility(View.VISIBLE);
        HashMap<String,String> maps = new HashMap<>();
        maps.put("mid",SPUtils.getOpenid(mActivity));
        // The page number is sent as a decimal string; pageNo 3 becomes "3".
        maps.put("page",pageNo+"");
        postData("center/minefans",maps)
                .execute(new JsonCallback<Result<MyFansEntity>>() {
                    @Override
                    public void onSuccess(Result<MyFansEntity> resultListBeanResult, Call call, Response response) {
                        // Both finish calls run on every success, so whichever spinner started the
                        // request stops, whatever the mode.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        emptyLayout.setVisibility(View.GONE);
                        if (mode == Constants.RequestMode.FRIST) {//刷新
                            // A missing or empty first page leaves the previous rows in dataList
                            // and only shows the no-data text.
                            if (resultListBeanResult.data != null && resultListBeanResult.data.getList() != null && resultListBeanResult.data.getList().size() > 0) {
                                dataList.clear();
                                dataList.addAll(resultListBeanResult.data.getList());
                            } else {
                                emptyLayout.setVisibility(View.VISIBLE);
                                emptyLayout.setText("暂无数据!");
                            }
                        } else if (mode == Constants.RequestMode.LOAD_MORE) {//加载更多
                            if (resultListBeanResult.data != null && resultListBeanResult.data.getList() != null && resultListBeanResult.data.getList().size() > 0) {
                                List<MyFansEntity.ListBean> list = resultListBeanResult.data.getList();
                                dataList.addAll(list);
                            } else {
                                // An empty page means the end of the list: the footer switches to
                                // no-more-data and pageNo steps back, for example from 4 to 3 when
                                // page 4 is empty, so it names the last page that had rows.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                pageNo--;
                            }
                        }
                        // Runs for both modes, including an empty result, so the list always
                        // redraws from the current dataList.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On failure the list is left unchanged and any refresh or load-more
                        // spinner is stopped; a failed load-more rolls pageNo back.
                        super.onError(call, response, e);
                        if (mode == Constants.RequestMode.LOAD_MORE) {
                            pageNo--;
                        }
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyLayout.setText("网络链接超时,请稍候重试!");
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }


    /**
     * 获取我的粉丝信息
     */
    private void getMyFanInfo() {
        // The loading indicator is hidden in onError, and in onSuccess whenever the response body
        // is not empty.
        showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .getMyFanInfo(SPUtils.getOpenid(mActivity))
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<MyFansInfoEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        MyFansActivity.this.hideLoading();
                        // The null check guards against a missing layout; a refresh spinner also
                        // stops once this request settles.
                        if (!VerifyUtils.isEmpty(refreshLayout)) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<MyFansInfoEntity> baseModel) {
                        LogUtils.i("====" + baseModel);
                        if (!VerifyUtils.isEmpty(baseModel)) {
                            MyFansActivity.this.hideLoading();
                            if (!VerifyUtils.isEmpty(refreshLayout)) {
                                refreshLayout.finishRefresh();
                            }
                            // Counts are shown only when the code is 1 and data is present;
                            // otherwise the server message or a default is only logged, and the
                            // summary keeps its previous text.
                            if (1 == baseModel.getCode() && !VerifyUtils.isEmpty(baseModel.getData())) {
                                // Each missing count is treated as 0. For example, count 12,
                                // fans_count null and partner_count 3 give 12, 0 and 3 in the
                                // summary line.
                                int count = VerifyUtils.isEmpty(baseModel.getData().getCount()) ? 0 : baseModel.getData().getCount();
                                int FansGroup = VerifyUtils.isEmpty(baseModel.getData().getFans_count()) ? 0 : baseModel.getData().getFans_count();
                                int fansV = VerifyUtils.isEmpty(baseModel.getData().getPartner_count()) ? 0 : baseModel.getData().getPartner_count();
                                tvFansTotal.setText("我的粉丝（" + count + "） 粉丝团（" + FansGroup + "） 合伙人（" + fansV + "）");
                            } else {
                                LogUtils.i(VerifyUtils.isEmpty(baseModel.getMsg()) ? "数据加载失败!" : baseModel.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }
}
