/*
 * Searches goods by keyword and shows the results in a two-column grid with paging. The keyboard
 * search action stores the trimmed keyword, resets to page 1 and clears the list before
 * requesting. Pull-to-refresh does the same with the stored keyword. Load-more asks for the next
 * page only while it does not pass the page count from the last response. Each response adds into
 * dataList, which both the adapter and the item click listener read, and empties the search box
 * while mKeywords keeps the term.
 */
package com.quatadex.app.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.quatadex.app.R;
import com.quatadex.app.adapter.HomeGoodsAdapter;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.entity.GoodsbyCateidList;
import com.quatadex.app.entity.HomeGoodsEntity;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.util.KeyBordUtil;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;
import com.quatadex.app.widgets.FrameEmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchActivity extends XFBaseActivity {


    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.empty_layout)
    FrameEmptyLayout emptyLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private HomeGoodsAdapter adapter;
    /**
     * Package-visible so the item click listener can read the tapped item; it is created in
     * initView and after that only cleared and refilled, since the adapter holds this same list.
     */
    List<GoodsbyCateidList.ListBean> dataList;

    /**
     * Page count from the last successful response; it is 0 until then, so a load-more before any
     * response stops with no more data.
     */
    private int totalPages = 0;
    private int pageNo = 1;
    /**
     * Keyword sent with every request; empty until the first search.
     */
    private String mKeywords = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_search);
        ButterKnife.bind(this);
        //获取上一个activity传递过来的数据
        getIntent().getBundleExtra("bundle");
        //设置标题栏为隐藏
        setToolBarStyle(ToolBarStyle.TITLE_HIDE);
        initView();

    }


    private void initView() {
        dataList = new ArrayList<>();
        // Two items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity,2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HomeGoodsAdapter(R.layout.item_home_goods_layout, dataList);
        recyclerView.setAdapter(adapter);

        //开启自动加载更多功能
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh keeps mKeywords, so it repeats the last search from page 1, and clearing
                // first lets the response fill an empty list.
                pageNo = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                getHomeGoodsList(pageNo);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalPages 3 and pageNo 3, pageNo becomes 4, the check 3 >= 4
                // fails and the footer shows no more data.
                pageNo++;
                if (totalPages >= pageNo){
                    getHomeGoodsList(pageNo);
                    // finishLoadMore is called right after the request starts, not when its
                    // response arrives.
                    refreshLayout.finishLoadMore();
                }else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        // The click listener holds this activity; the login check and navigation live in
        // HomeSearchActivity$3.
        adapter.setOnItemClickListener(new HomeSearchActivity$3(this));
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false leaves every other action to
                // the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    // An empty or all-space entry starts no request and shows the keyboard again.
                    if (!TextUtils.isEmpty(getKeyWord())){
                        //将键盘影藏
                        KeyBordUtil.hideSoftKeyboard(etSearch);
                        mKeywords =  getKeyWord();
                        // The search starts again from page one with an empty list.
                        pageNo = 1;
                        dataList.clear();
                        adapter.notifyDataSetChanged();
                        getHomeGoodsList(pageNo);
                    }else {
                        KeyBordUtil.showSoftKeyboard(etSearch);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Trimmed text of the search box, so "  shoes " becomes "shoes".
     */
    private String getKeyWord() {
        return etSearch.getText().toString().trim();
    }

    @Override
    public void onBack(View view) {
        onBackPressed();
    }


    /**
     * Requests one page of goods for mKeywords. Code 1 with data adds the page, any other code
     * shows the error view, and a null result shows a toast.
     */
    private void getHomeGoodsList(int page) {
        showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .getHomeGoodsList(mKeywords,page)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<HomeGoodsEntity>>() {

                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                       hideLoading();
                        if (!VerifyUtils.isEmpty(refreshLayout)){
                            // Only the refresh animation is ended here; load-more was already
                            // finished in onLoadMore.
                            refreshLayout.finishRefresh();
                        }
                        // The box is cleared after each request. The keyword is kept, so the next
                        // page or refresh sends the same keyword.
                        if (!VerifyUtils.isEmpty(mKeywords)){
                            etSearch.setText("");
                        }
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<HomeGoodsEntity> result) {
                        LogUtils.i("====" + result);
                        if (!VerifyUtils.isEmpty(result)) {
                            hideLoading();
                            if (!VerifyUtils.isEmpty(refreshLayout)){
                                refreshLayout.finishRefresh();
                            }
                            if (!VerifyUtils.isEmpty(mKeywords)){
                                etSearch.setText("");
                            }

                            if (1 == result.getCode() && !VerifyUtils.isEmpty(result.getData())) {
                                // totalPages is updated on each successful response, so the
                                // load-more check uses the latest page count.
                                totalPages = result.getData().getPages();
                                // Items in the response are added to dataList after the clearing
                                // rule below applies.
                                if (!VerifyUtils.isEmpty(result.getData().getList()) && result.getData().getList().size()>0){
                                    // 只有一页且数据不超过10条时清空列表
                                    if (dataList.size() <=10 && 1 == totalPages){
                                        // Example: with totalPages 1 and 6 items already shown,
                                        // the list is emptied and the new items replace them; with
                                        // totalPages 2 the new items are appended instead.
                                        dataList.clear();
                                    }
                                    dataList.addAll(result.getData().getList());
                                    adapter.notifyDataSetChanged();
                                }else {
                                    // With no items, the empty view shows the server message or a
                                    // default text, and dataList keeps what it held.
                                    emptyLayout.showEmpty(R.mipmap.icon_no_data,VerifyUtils.isEmpty(result.getMsg())?"暂无数据!":result.getMsg());
                                    LogUtils.i(VerifyUtils.isEmpty(result.getMsg())?"暂无数据!":result.getMsg());
                                }
                            } else {
                                // A code other than 1, or missing data, shows the network-error
                                // view.
                                emptyLayout.showError(R.mipmap.icon_net_error, VerifyUtils.isEmpty(result.getMsg()) ? "数据加载失败!" : result.getMsg(), null);
                                LogUtils.i(VerifyUtils.isEmpty(result.getMsg()) ? "数据加载失败!" : result.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }

                });

    }
}
