/*
 * Shows a paged list of articles from "businessschool/articleList", with a banner header filled
 * from "businessschool/articleImage". initView builds the header and adapter, then starts both
 * requests. Pull-to-refresh resets the page to 1 and reloads both. Load-more moves the page
 * forward and appends the results. The shared page counter is moved back when a load-more returns
 * nothing or fails, so the next attempt asks for the same page again.
 */
package com.quatadex.app.busvs.act;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.activity.BrowsePathActivity;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.busvs.adapter.AdapterScholl;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.entity.ArticleList;
import com.quatadex.app.databinding.ActivityBusinessSchoolBinding;
import com.quatadex.app.entity.HomeSlideEntity;
import com.quatadex.app.util.BannerGlideImageLoader;
import com.quatadex.app.util.VerifyUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 商学院
 */
public class BusinessSchoolActivity extends BBActivity<ActivityBusinessSchoolBinding> {
    /**
     * Bound to listBeans, so the callbacks change that list in place and then call
     * notifyDataSetChanged instead of handing the adapter a new list.
     */
    AdapterScholl adapter;
    public List<HomeSlideEntity.ListBean> advList = new ArrayList<>();
    /**
     * Lives inside the header view inflated in initView, so setBanner only works after initView
     * has run.
     */
    private Banner banner;
    /**
     * The same list instance is given to the adapter; assigning a new list here would cut it off
     * from what the RecyclerView shows.
     */
    List<ArticleList.ListBean> listBeans = new ArrayList<>();
    /**
     * 1-based page number, read by getListData when it builds the request. Callers must set it
     * before calling getListData.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_school;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.metitle.setlImgClick(v -> {
            finish();
        });
        // Inflated against the RecyclerView's parent with attachToRoot false, so it gets layout
        // params without being added there; it is added as the adapter header further down.
        View view1 = getLayoutInflater().inflate(R.layout.item_school_head, (ViewGroup) mBinding.recyclerView.getParent(), false);
        banner = view1.findViewById(R.id.banner);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // page must be reset before getListData runs, because getListData reads it when building
        // the "page" parameter.
        mBinding.refreshlayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            getListData(Constants.RequestMode.FRIST);
            getAvdList();
        });
        // Moved forward before the request: from page 1 this asks for page 2, and an empty or
        // failed reply puts it back to 1.
        mBinding.refreshlayout.setOnLoadMoreListener(refreshlayout -> {
            page++;
            getListData(Constants.RequestMode.LOAD_MORE);
        });
        adapter = new AdapterScholl(R.layout.item_school_list, listBeans);
        mBinding.recyclerView.setAdapter(adapter);
        // The banner header sits above the first article row.
        adapter.addHeaderView(view1);
        getListData(Constants.RequestMode.FRIST);
        getAvdList();
    }

    private void getAvdList() {
        HashMap<String, String> params = new HashMap<>();
        // The banner is only replaced when the reply has a non-null list; on error the old banner
        // stays as it was.
        postData("businessschool/articleImage", params).execute(new JsonCallback<Result<HomeSlideEntity>>() {
            @Override
            public void onSuccess(Result<HomeSlideEntity> data, Call call, Response response) {
                if (data.data != null && data.data.getList() != null) {
                    setBanner(data.data.getList());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception error) {
                super.onError(call, response, error);
            }
        });
    }

    /**
     * mode decides whether a non-empty reply replaces the list (FRIST) or is appended (LOAD_MORE).
     */
    private void getListData(final Constants.RequestMode mode) {
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("title", "");
        postData("businessschool/articleList", params).execute(new JsonCallback<Result<ArticleList>>() {
            @Override
            public void onSuccess(Result<ArticleList> data, Call call, Response response) {
                dismissProgressDialog();
                // Both indicators are finished whatever started the request, so the callback does
                // not need to know which gesture triggered it.
                mBinding.refreshlayout.finishRefresh();
                mBinding.refreshlayout.finishLoadMore();
                // On a first or refresh load, an empty reply keeps the items already shown and
                // only shows a toast.
                if (mode == Constants.RequestMode.FRIST) {
                    if (data.data != null && data.data.list != null && data.data.list.size() > 0) {
                        listBeans.clear();
                        listBeans.addAll(data.data.list);
                    } else {
                        showToast("暂无数据");
                    }
                } else if (mode == Constants.RequestMode.LOAD_MORE) {
                    if (data.data != null && data.data.list != null && data.data.list.size() > 0) {
                        List<ArticleList.ListBean> moreBeans = data.data.list;
                        listBeans.addAll(moreBeans);
                    } else {
                        mBinding.refreshlayout.finishLoadMoreWithNoMoreData();
                        page--;
                    }
                }
                // Runs after every branch, including the empty ones.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception error) {
                super.onError(call, response, error);
                dismissProgressDialog();
                mBinding.refreshlayout.finishRefresh();
                mBinding.refreshlayout.finishLoadMore();
                // Only load-more moves the counter; a failed refresh leaves page at 1.
                if (mode == Constants.RequestMode.LOAD_MORE) {
                    page--;
                }
                showToast(error.getMessage());
            }
        });
    }

    //设置轮播图
    private void setBanner(List<HomeSlideEntity.ListBean> dataList) {
        // An empty or missing list leaves any banner already running untouched.
        if(!VerifyUtils.isEmpty(dataList)) {
            List<String> images = new ArrayList<>();
            // Image URLs are kept in the same order as dataList, so a click position maps straight
            // back to its entry.
            for (HomeSlideEntity.ListBean bean : dataList) {
                images.add(bean.getThumb());
            }
            // Slides change every 3000 ms, with the indicator centred.
            banner.setDelayTime(3000)
                    .setIndicatorGravity(BannerConfig.CENTER)
                    .setImageLoader(new BannerGlideImageLoader())
                    .setImages(images).start();
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Uses the captured dataList indexed by the clicked position; a missing link
                    // becomes "" before it is passed on.
                    String urlPath = VerifyUtils.isEmpty(dataList.get(position).getLink()) ? "" : dataList.get(position).getLink();
                    Bundle bundlePath = new TitleResourceBuilder(mActivity)
                            .setTitleText("详情")
                            .setPreviousName(getString(R.string.tv_return))
                            .build();
                    // BrowsePathActivity receives the link under the "path" key, next to the title
                    // extras built above.
                    bundlePath.putString("path", urlPath);
                    intoActivity(BrowsePathActivity.class, bundlePath);
                }
            });
        }
    }
}
