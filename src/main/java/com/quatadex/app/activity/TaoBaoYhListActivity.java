/*
 * Shows a two-column grid of Taobao/Tmall discount goods. The intent extra `title` is used both as
 * the screen title and to choose the backend query: "9.9商品" uses `nine_nine`, "特价" sorts by
 * ascending price, and any other title sorts by descending sales. The extras `Tag` and `user_type`
 * are passed to the adapter and to the query. Refresh resets `pageno` and the shared `beanList`;
 * load-more raises `pageno` with no upper bound, and the end is found when a later page comes back
 * empty, which steps the page back and shows no more data. Results are appended to `beanList` in
 * place, since the adapter reads the same list.
 */
package com.quatadex.app.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.quatadex.app.R;
import com.quatadex.app.adapter.TaobaoYhListAdapter;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.entity.TaoBaoListEnt;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.events.ChangeTitleEvent;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.VerifyUtils;
import com.quatadex.app.widgets.FrameEmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

//淘宝/天猫优惠专区: "9.9商品" 走 out_api/nine_nine, "特价" 按价格升序, "限时" 按销量降序 (out_api/index)
public class TaoBaoYhListActivity extends XFBaseActivity {

    /**
     * Passed to the adapter; it defaults to "taobao" when the extra is missing or empty.
     */
    private String Tag;
    /**
     * Compared by exact string in `request`. The default "" falls through to the sales-descending
     * query.
     */
    private String title;
    /**
     * Sent with both `taobaoList` queries; it defaults to "0".
     */
    private String user_type;
    /**
     * A 1-based page number, raised before each load-more request.
     */
    private int pageno = 1;
    /**
     * Shared with the adapter by reference; it is only cleared or appended to.
     */
    private List<TaoBaoListEnt.DataBeanX.DataBean> beanList = new ArrayList<>();
    private TaobaoYhListAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private FrameEmptyLayout emptyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tao_bao_yh_list);
        Tag = VerifyUtils.isEmpty(getIntent().getStringExtra("Tag")) ? "taobao" : getIntent().getStringExtra("Tag");
        title = VerifyUtils.isEmpty(getIntent().getStringExtra("title")) ? "" : getIntent().getStringExtra("title");
        user_type = VerifyUtils.isEmpty(getIntent().getStringExtra("user_type")) ? "0" : getIntent().getStringExtra("user_type");
        changeTitle(new ChangeTitleEvent(new TitleResourceBuilder(this).setTitleText(title)
                .setPreviousName(getString(R.string.tv_return)).build(), ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.GONE);
        refreshLayout = findViewById(R.id.refresh_layout);
        emptyLayout = findViewById(R.id.empty_layout);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // Two items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        adapter = new TaobaoYhListAdapter(R.layout.item_taobao_list_layout, beanList, Tag);
        recyclerView.setAdapter(adapter);
        // Refresh resets the page and empties the grid before fetching, so stale items are not
        // shown while the request runs.
        refreshLayout.setOnRefreshListener(layout -> {
            pageno = 1;
            beanList.clear();
            adapter.notifyDataSetChanged();
            getData();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // There is no page limit here; the empty-page check in `onSuccess` ends paging.
            pageno++;
            getData();
        });
        getData();
    }

    /**
     * Builds the request for the current `pageno` based on `title`. For example, a title of "特价"
     * gives `taobaoList(user_type, pageno, "price_asc", "")`. A title of "9.9商品" calls `nine_nine`
     * and ignores `user_type`.
     */
    private Observable<XFBaseModel<TaoBaoListEnt.DataBeanX>> request(ApiService api) {
        if ("9.9商品".equals(title)) {
            return api.nine_nine(pageno);
        } else if ("特价".equals(title)) {
            return api.taobaoList(user_type, pageno, "price_asc", "");
        }
        return api.taobaoList(user_type, pageno, "total_sales_des", "");
    }

    private void getData() {
        showLoading();
        request(RxHttpUtils.createApi(ApiService.class))
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<TaoBaoListEnt.DataBeanX>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hideLoading();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        emptyLayout.showError(R.mipmap.icon_load_error, errorMsg, null);
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<TaoBaoListEnt.DataBeanX> xfModel) {
                        hideLoading();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // A response counts as success only with code 1 and non-empty data.
                        if (!VerifyUtils.isEmpty(xfModel) && 1 == xfModel.getCode() && !VerifyUtils.isEmpty(xfModel.getData())) {
                            List<TaoBaoListEnt.DataBeanX.DataBean> page = xfModel.getData().data;
                            if (page != null && page.size() > 0) {
                                beanList.addAll(page);
                            } else if (pageno > 1) {
                                pageno--;
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            adapter.notifyDataSetChanged();
                            // The list is empty only if nothing has been loaded since the last
                            // refresh.
                            if (beanList.isEmpty()) {
                                emptyLayout.showEmpty(R.mipmap.icon_no_data, "暂无数据!");
                            } else {
                                emptyLayout.showContent();
                            }
                        } else {
                            // The server message is shown when there is one; otherwise a generic
                            // failure text is used.
                            emptyLayout.showError(R.mipmap.icon_load_error, VerifyUtils.isEmpty(xfModel) || VerifyUtils.isEmpty(xfModel.getMsg())
                                    ? "数据加载失败!" : xfModel.getMsg(), null);
                        }
                    }
                });
    }
}
