/*
 * Shows a paged, two-column list of goods filtered by a category id from the bundle and by the
 * search text. A search key press, a pull-to-refresh and the first start all go through reload,
 * which resets to page one and clears the list. Load-more raises the page number before it
 * requests. Every response ends both refresh animations. A failed or empty later page rolls the
 * page number back, so the next load-more asks for that same page again. Tapping an item opens the
 * goods detail screen with that item's id.
 */
package com.quatadex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.quatadex.app.R;
import com.quatadex.app.adapter.BsProductFilterListAdapter;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.busvs.act.BsGoodsDetailsActivity;
import com.quatadex.app.entity.ProductFilterListEntity;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.events.ChangeTitleEvent;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.VerifyUtils;
import com.quatadex.app.widgets.FrameEmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

//分类商品列表: good/goodlist 按分类 (mCateId) 与标题关键字分页, 两列显示, 点击进入商品详情
public class BsProductFilterListActivity extends XFBaseActivity {

    /**
     * Sent as-is with every list request. It stays "" unless the bundle supplies "mCateId".
     */
    private String mCateId = "";
    private EditText etSearch;
    /**
     * The 1-based page number of the last requested page. It is raised before a load-more request
     * and lowered again when that page fails or comes back empty.
     */
    private int pageNo = 1;
    /**
     * The adapter holds this same list, so each change is followed by notifyDataSetChanged.
     */
    private List<ProductFilterListEntity.ListBean> dataList = new ArrayList<>();
    private BsProductFilterListAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private FrameEmptyLayout emptyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bs_product_filter_list);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(bundle == null ? new TitleResourceBuilder(this)
                .setTitleText(getString(R.string.tv_limited_buying))
                .setPreviousName(getString(R.string.tv_return)).build() : bundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.GONE);
        if (bundle != null && bundle.getString("mCateId") != null) {
            mCateId = bundle.getString("mCateId");
        }
        etSearch = findViewById(R.id.et_search);
        // Only the IME search action triggers a reload. The keyword is read from the field at each
        // request, so later pages use whatever text is in the field at that moment.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                reload();
                return true;
            }
            return false;
        });
        refreshLayout = findViewById(R.id.refresh_layout);
        emptyLayout = findViewById(R.id.empty_layout);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        adapter = new BsProductFilterListAdapter(R.layout.item_bs_product_filter_list_layout, dataList);
        recyclerView.setAdapter(adapter);
        // The position indexes dataList directly. The detail screen gets the goods id and the
        // fixed goodsType "ordinary".
        adapter.setOnItemClickListener((a, view, position) -> startActivity(new Intent(mActivity, BsGoodsDetailsActivity.class)
                .putExtra("goodsId", dataList.get(position).getId()).putExtra("goodsType", "ordinary")));
        refreshLayout.setOnRefreshListener(layout -> reload());
        refreshLayout.setOnLoadMoreListener(layout -> {
            pageNo++;
            getList();
        });
        reload();
    }

    private void reload() {
        pageNo = 1;
        // Clearing the list and notifying before the request makes old rows disappear at once
        // instead of when the response arrives.
        dataList.clear();
        adapter.notifyDataSetChanged();
        getList();
    }

    private void getList() {
        // Both callbacks hide the loader and end the refresh and load-more animations, because
        // either one may have started this request.
        showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .getProductFilterList(mCateId, etSearch.getText().toString().trim(), pageNo)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<ProductFilterListEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hideLoading();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // A failed later page rolls back quietly and keeps the loaded rows. Only a
                        // failed first page replaces the list with the error view.
                        if (pageNo > 1) {
                            pageNo--;
                        } else {
                            emptyLayout.showError(R.mipmap.icon_load_error, errorMsg, null);
                        }
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<ProductFilterListEntity> respones) {
                        hideLoading();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (!VerifyUtils.isEmpty(respones) && 1 == respones.getCode() && !VerifyUtils.isEmpty(respones.getData())) {
                            // A later page with no items means the end of the list. For example,
                            // if page 3 is empty, pageNo returns to 2 and the footer shows no more
                            // data. An empty first page instead shows the empty view.
                            if (pageNo > 1 && (VerifyUtils.isEmpty(respones.getData().list) || respones.getData().list.isEmpty())) {
                                pageNo--;
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            if (!VerifyUtils.isEmpty(respones.getData().list)) {
                                dataList.addAll(respones.getData().list);
                            }
                            adapter.notifyDataSetChanged();
                            // Empty or content is decided from all rows loaded so far, not from
                            // this page alone.
                            if (dataList.isEmpty()) {
                                emptyLayout.showEmpty(R.mipmap.icon_no_data, "暂无数据!");
                            } else {
                                emptyLayout.showContent();
                            }
                        } else if (pageNo > 1) {
                            pageNo--;
                        } else {
                            // The server's message is preferred when there is one, otherwise a
                            // fixed load-failed text is shown.
                            emptyLayout.showError(R.mipmap.icon_load_error, VerifyUtils.isEmpty(respones) || VerifyUtils.isEmpty(respones.getMsg())
                                    ? "数据加载失败!" : respones.getMsg(), null);
                        }
                    }
                });
    }
}
