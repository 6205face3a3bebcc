/*
 * Shows a paged list of share records fetched from the server, with two radio tabs choosing the
 * record type sent with each request. Pulling down, switching tabs or returning to the screen
 * resets pageNo to 1 and runs a FRIST request that replaces dataList. Scrolling to the end
 * advances pageNo and runs a LOAD_MORE request that appends. pageNo, type and dataList are shared
 * between the listeners and the response callbacks. The adapter reads dataList directly, so the
 * list is changed in place and followed by notifyDataSetChanged.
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

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.adapter.GoldenHorseShareRecordAdapter;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.entity.GoldenHorseShareRecordEntity;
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

public class GoldenHorseShareRecordActivity extends XFBaseActivity {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_layout)
    FrameEmptyLayout emptyLayout;
    @BindView(R.id.goods_btn)
    RadioButton goodsBtn;
    @BindView(R.id.shop_btn)
    RadioButton shopBtn;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;

    private GoldenHorseShareRecordAdapter adapter;
    /**
     * This is the same list object handed to the adapter in initView, so it is cleared and
     * refilled rather than replaced.
     */
    private List<GoldenHorseShareRecordEntity.ListBean.DataBean> dataList = new ArrayList<>();

    private int totalPages = 0;
    /**
     * Last page requested; starts at 1, is incremented before a load-more request, and is moved
     * back when that page fails or comes back empty.
     */
    private int pageNo = 1;
    /**
     * Record type sent to the server: 1 for the tab whose label contains 支出, 2 for any other tab.
     */
    private int type = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_golden_horse_share_record);
        ButterKnife.bind(this);
        //获取上一个activity传递过来的数据
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // A missing bundle means the caller passed no title data, so a default title and back
        // label are built here.
        if (bundle == null) //如果标题数据为空
            bundle = new TitleResourceBuilder(this).setTitleText(getString(R.string.tv_golden_horse_share_record))
            .setPreviousName(getString(R.string.tv_return)).build();
        changeTitle(new ChangeTitleEvent(bundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.GONE);

        // The listener is set before goodsBtn is checked, so checking it runs this listener and
        // sets type for the first load.
        radiogroup.setOnCheckedChangeListener((RadioGroup group, int checkedId) ->{
            RadioButton rb = group.findViewById(checkedId);
            String tab = rb.getText().toString();
            pageNo = 1;
            // Example: a tab labelled with 支出 sends type 1 and any other label sends type 2;
            // autoRefresh then triggers onRefresh, which reloads page 1 of that type.
            if (tab.contains("支出")){
                type = 1;
                refreshLayout.autoRefresh();
            }else {
                type = 2;
                refreshLayout.autoRefresh();
            }
        });
        // Checking the first tab here runs the listener above.
        goodsBtn.setChecked(true);
        initView();

    }

    private static boolean isFirstEnter = true;

    /**
     * Sets up the vertical list over dataList, wires pull-to-refresh to reload page 1 and
     * load-more to fetch the next page, and then starts an initial refresh.
     */
    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GoldenHorseShareRecordAdapter(R.layout.item_golden_horse_share_record_layout, dataList);
        recyclerView.setAdapter(adapter);
        //开启自动加载更多功能
        refreshLayout.setEnableAutoLoadMore(true);

        //设置状态监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                getGoldenHorseShareList(Constants.RequestMode.FRIST);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; onError or an empty page moves it back,
                // so the same page is asked for next time.
                pageNo++;
                getGoldenHorseShareList(Constants.RequestMode.LOAD_MORE);
            }
        });
        refreshLayout.autoRefresh();

    }


    /**
     * Requests page pageNo of the current type for the stored openid. mode decides whether the
     * result replaces the list (FRIST) or is appended (LOAD_MORE), and both callbacks end the
     * refresh and load-more animations.
     */
    private void getGoldenHorseShareList(Constants.RequestMode mode){
        showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .getGoldenHorseShareList(SPUtils.getOpenid(mActivity),pageNo,type)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<GoldenHorseShareRecordEntity>>() {

                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        // Undoes the pageNo++ from onLoadMore so a failed page is fetched again; a
                        // failed first page keeps pageNo at 1.
                        if (mode == Constants.RequestMode.LOAD_MORE) pageNo--;
                        hideLoading();
                        if (!VerifyUtils.isEmpty(refreshLayout)){
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }

                    }

                    @Override
                    protected void onSuccess(XFBaseModel<GoldenHorseShareRecordEntity> result) {
                        LogUtils.i("====" + result);
                        if (!VerifyUtils.isEmpty(result)) {
                            hideLoading();
                            emptyLayout.showContent();
                            if (!VerifyUtils.isEmpty(refreshLayout)){
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                            // Only code 1 with non-empty data counts as success; anything else
                            // shows the error view with the server message or a default text.
                            if (1 == result.getCode() && !VerifyUtils.isEmpty(result.getData())) {

                                if(mode == Constants.RequestMode.FRIST){
                                    // Example: a refresh returning 3 items replaces the list with
                                    // those 3, while an empty first page does not clear dataList
                                    // and only switches to the empty view.
                                    if (result.getData().list != null &&
                                            result.getData().list.data != null &&
                                            result.getData().list.data.size()>0){
                                        dataList.clear();
                                        dataList.addAll(result.getData().list.data);
                                    }else {
                                        emptyLayout.showEmpty(R.mipmap.icon_no_data,"暂无数据");
                                    }
                                }else if(mode == Constants.RequestMode.LOAD_MORE){
                                    if (result.getData().list != null &&
                                            result.getData().list.data != null &&
                                            result.getData().list.data.size()>0){
                                        List<GoldenHorseShareRecordEntity.ListBean.DataBean> list = result.getData().list.data;
                                        dataList.addAll(list);
                                    }else {
                                        // An empty page ends paging: the footer shows no more data
                                        // and pageNo goes back by one, e.g. an empty page 4 leaves
                                        // pageNo at 3.
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                        pageNo --;
                                    }
                                }
                                // Runs for both modes so the adapter redraws from dataList.
                                adapter.notifyDataSetChanged();

                            } else {
                                emptyLayout.showError(R.mipmap.icon_load_error, VerifyUtils.isEmpty(result.getMsg()) ? "数据加载失败!" : result.getMsg(), null);
                                LogUtils.i(VerifyUtils.isEmpty(result.getMsg()) ? "数据加载失败!" : result.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }

                });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads from page 1 of the current type.
        pageNo = 1;
        refreshLayout.autoRefresh();
    }



}
