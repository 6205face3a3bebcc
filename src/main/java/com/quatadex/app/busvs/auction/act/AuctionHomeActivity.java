/*
 * Shows the auction home screen: a paged auction list, an image banner and a scrolling notice bar,
 * each filled by its own POST request. initView wires the title buttons, the pull-to-refresh and
 * load-more gestures, and an AuctionAdapter over the shared listdata list. initData and
 * pull-to-refresh fire all three requests, while load-more only asks for the next list page.
 * getListData's callback either replaces or extends listdata and then notifies the adapter,
 * stepping page back when a load-more returns nothing or fails. The button opens
 * IWantAuctionActivity with type 1, and a list item opens it with type 2 plus the item's region.
 */
package com.quatadex.app.busvs.auction.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.leo.click.SingleClick;

import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.activity.BrowsePathActivity;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.busvs.auction.adapter.AuctionAdapter;
import com.quatadex.app.busvs.auction.entity.AnnouncementEnt;
import com.quatadex.app.busvs.auction.entity.AuctionEntList;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.databinding.ActivityAuctionHomeBinding;
import com.quatadex.app.entity.HomeSlideEntity;
import com.quatadex.app.util.BannerGlideImageLoader;
import com.quatadex.app.util.VerifyUtils;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 拍卖中心首页
 */

public class AuctionHomeActivity extends BBActivity<ActivityAuctionHomeBinding> implements View.OnClickListener {

    /**
     * Built in initView over listdata. Item clicks and notifyDataSetChanged only show the right
     * rows because the adapter wraps that same list object.
     */
    AuctionAdapter adapter;
    /**
     * Shared by the adapter and the request callback. It is cleared and refilled in place, never
     * reassigned, so the adapter keeps seeing its contents.
     */
    List<AuctionEntList.DataBeanX.DataBean> listdata = new ArrayList<>();
    /**
     * Next list page to request, starting at 1. Load-more raises it before sending and an empty
     * reply lowers it again. For example, if page 2 comes back empty the field returns to 1, and
     * the next load-more asks for page 2 again.
     */
    private int page = 1;


    @Override
    protected void initView() {
        super.initView();
        mBinding.metitle.setlImgClick(v -> {
            finish();
        });
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mBinding.metitle.setrTxtClick(v -> {
            openActivity(MyBiddingActivity.class);
        });
        // Page is reset before the request, because getPar reads it when building the body. A
        // refresh also reloads the notices and the banner.
        mBinding.refreshlayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getListData(Constants.RequestMode.FRIST);
            getNotices();
            getSlideData();//请求轮播列表
        });
        mBinding.refreshlayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getListData(Constants.RequestMode.LOAD_MORE);
        });
        adapter = new AuctionAdapter(R.layout.itme_list_auction, listdata);
        mBinding.recyclerview.setAdapter(adapter);
        mBinding.jingpaiBtn.setOnClickListener(this);

        // Position indexes listdata directly, which works because the adapter renders that list in
        // order. The item's county is passed under the "area" key.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bd = new Bundle();
            bd.putInt("type", 2);
            bd.putString("province", listdata.get(position).province);
            bd.putString("city", listdata.get(position).city);
            bd.putString("area", listdata.get(position).county);
            openActivity(IWantAuctionActivity.class, bd);
        });
    }


    /**
     * mode decides whether the reply replaces the list (FRIST) or is appended to it (LOAD_MORE).
     * The page sent is whatever the page field holds when getPar runs.
     */
    private void getListData(Constants.RequestMode mode) {
        showProgressDialog();
        postData("Auction/index", getPar())
                .execute(new JsonCallback<Result<AuctionEntList>>() {
                    @Override
                    public void onSuccess(Result<AuctionEntList> listResult, Call call, Response response) {
                        dismissProgressDialog();
                        // The content view is shown first. It is swapped for the empty view below
                        // only when a first-page reply has no items, so a load-more reply never
                        // shows the empty view.
                        mBinding.emptylayout.showContent();
                        mBinding.refreshlayout.finishRefresh();
                        mBinding.refreshlayout.finishLoadMore();
                        if (mode == Constants.RequestMode.FRIST) {
                            // The list is cleared before the reply is checked, so a refresh that
                            // returns nothing leaves an empty list rather than stale rows.
                            listdata.clear();
                            if (listResult.data != null && listResult.data.data != null && listResult.data.data.data != null && listResult.data.data.data.size() > 0) {
                                listdata.addAll(listResult.data.data.data);
                            } else {
                                mBinding.emptylayout.showEmpty(R.mipmap.icon_no_data, "暂无拍卖数据");
                            }
                        } else if (mode == Constants.RequestMode.LOAD_MORE) {
                            if (listResult.data != null && listResult.data.data != null && listResult.data.data.data != null && listResult.data.data.data.size() > 0) {
                                List<AuctionEntList.DataBeanX.DataBean> newdata = listResult.data.data.data;
                                listdata.addAll(newdata);
                                mBinding.refreshlayout.finishLoadMore();
                            } else {
                                // An empty load-more page marks the end of paging in the refresh
                                // layout. A later refresh starts again from page 1.
                                mBinding.refreshlayout.finishLoadMoreWithNoMoreData();
                                page--;
                                showToast("数据加载完毕");
                            }

                        }
                        // Runs for both modes, including empty replies, so the view matches
                        // listdata after every successful reply.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The page is rolled back on a failed load-more, so the next attempt
                        // requests the same page again.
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
        // The three requests go out together. Their replies update separate views, so the order in
        // which they arrive does not matter.
        getListData(Constants.RequestMode.FRIST);
        getNotices();
        getSlideData();
    }

    /**
     * 获取banner 数据
     */
    private void getSlideData() {

        postData("Auction/auctionimage", new HashMap<>())
                .execute(new JsonCallback<Result<HomeSlideEntity>>() {
                    @Override
                    public void onSuccess(Result<HomeSlideEntity> homeResult, Call call, Response response) {
                        // Reads getList only when data is present, like the list and notice
                        // handlers.
                        if (homeResult.data != null) {
                            setBanner(homeResult.data.getList());
                        }

                    }
                });
    }

    //设置banner
    private void setBanner(List<HomeSlideEntity.ListBean> listBeans) {
        // Thumbnails are collected in listBeans order, so a banner position also indexes listBeans
        // in the click listener below.
        List<String> thumbs = new ArrayList<>();
        for (HomeSlideEntity.ListBean listBean : listBeans) {
            thumbs.add(listBean.getThumb());
        }

        //设置图片加载器
        mBinding.banner.setDelayTime(3000);
        mBinding.banner.setIndicatorGravity(BannerConfig.CENTER);
        mBinding.banner.setImageLoader(new BannerGlideImageLoader());
        mBinding.banner.setImages(thumbs);
        mBinding.banner.setOnBannerListener(position -> {
            // A missing or empty link becomes an empty path rather than cancelling the tap, so the
            // detail screen opens either way.
            String link = "";
            if (VerifyUtils.isEmpty(listBeans.get(position).getLink())) {
                link = "";
            } else {
                link = listBeans.get(position).getLink();
            }

            Bundle bd = new TitleResourceBuilder(this).setTitleText("详情").setPreviousName("返回").build();
            bd.putString("path", link);
            intoActivity(BrowsePathActivity.class, bd);
        });
        mBinding.banner.setTag(R.id.banner, 1);
        mBinding.banner.start();


    }

    /**
     * 获取跑马灯数据数据
     */
    private void getNotices() {
        postData("Auction_order/announcement", new HashMap<>())
                .execute(new JsonCallback<Result<AnnouncementEnt>>() {
                    @Override
                    public void onSuccess(Result<AnnouncementEnt> listResult, Call call, Response response) {
                        if (listResult.data != null && listResult.data.data != null) {
                            setShowData(listResult.data.data);
                        }
                    }
                });
    }

    private void setShowData(List<AnnouncementEnt.DataBean> data) {

        List<View> noticeList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // One row view is inflated per announcement, in reply order, and carries only its
            // title.
            LinearLayout topNoticeView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_marquee_text, null);
            TextView text = topNoticeView.findViewById(R.id.text_top);
            text.setText(data.get(i).title);
            noticeList.add(topNoticeView);
        }

        mBinding.marquee.setViews(noticeList);
        mBinding.marquee.setOnItemClickListener((position, v) -> {
        });
    }

    /**
     * Request body for the auction list: a fixed page size of 10 and the current page, both sent
     * as strings.
     */
    private HashMap<String, String> getPar() {

        HashMap<String, String> map = new HashMap<>();
        map.put("number", "" + 10);
        map.put("page", "" + page);
        return map;
    }

    @SingleClick(2000)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jingpai_btn:
                Bundle bd = new Bundle();
                // Type 1 opens IWantAuctionActivity without region extras, whereas a tapped list
                // item sends type 2 with province, city and area.
                bd.putInt("type", 1);
                openActivity(IWantAuctionActivity.class, bd);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 triggers a reload. Paging goes back to page 1 and the list is
        // replaced; any other result leaves the list as it is.
        if (resultCode == 200) {
            //重新获取数据。
            page = 1;
            getListData(Constants.RequestMode.FRIST);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auction_home;
    }
}
