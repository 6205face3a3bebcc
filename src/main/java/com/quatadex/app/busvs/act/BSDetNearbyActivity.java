/*
 * Shows one nearby merchant's detail page: shop info, a banner and a paged goods list. The shop id
 * comes from the launching intent, and two endpoints feed the page: "merchant/index" returns the
 * shop info and "merchant/merchantgoodslist" returns the goods. The first load is triggered by a
 * delayed, programmatic click on the sales-volume sort button. Every sort click goes through
 * SortionImgStatus, which resets paging and refetches both the shop info and page 1. Once the
 * header height has been measured, a scroll listener moves the sort bar between its place in the
 * content and a pinned container.
 */
package com.quatadex.app.busvs.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.leo.click.SingleClick;

import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.activity.Login2Activity;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.common.view.ObservableAlphaScrollView;
import com.quatadex.app.busvs.entity.BsGoodsListEnt;
import com.quatadex.app.busvs.horsefair.entity.NoDataEnt;
import com.quatadex.app.busvs.util.NavigationTools;
import com.quatadex.app.databinding.ActivityBsdetNearbyBinding;
import com.quatadex.app.entity.MerchantInfo;
import com.quatadex.app.fragment.NearbyBsFragment;
import com.quatadex.app.util.BannerGlideImageLoader;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.PicasooUtil;
import com.youth.banner.BannerConfig;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 附近商家详情页
 */


public class BSDetNearbyActivity extends BBActivity<ActivityBsdetNearbyBinding> implements ObservableAlphaScrollView.OnAlphaScrollChangeListener, View.OnClickListener {

    private boolean isFirst = true;
    /**
     * Measured height of tvHeaderView and the scroll offset at which the sort bar is pinned; it is
     * set once, in the first global-layout callback.
     */
    private int topViewHeight;
    /**
     * Banner image URLs, cleared and rebuilt from shop_image on each shop-info response.
     */
    List<String> urlsimg = new ArrayList<>();

    /**
     * The coordinate defaults are overwritten in initView by the intent extras, which are null
     * when the caller did not supply them.
     */
    private String shopid,latitude = "26.650091",longitude = "106.627686";

    /**
     * Shop info from the latest successful "merchant/index" response; it stays null until then, so
     * the call and navigation handlers check it first.
     */
    private MerchantInfo.InfoBean infoBean;
    private Intent mIntent;
    private int distance = 10000000;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bsdet_nearby;
    }

    /**
     * Each flag flips on every click of its sort button. Only iSthird decides an outcome: true
     * sends type 3 with the up icon, false sends type 2 with the down icon.
     */
    private boolean iSfirs = true, iSsecond = true, iSthird = true, iSFour = true;
    private String goods_title = "";//当前搜索关键字

    private int type = 0;//排序方式 0 销量 1 综合 2、3 价格
    private int sorttype = 1;//排序类型 排序点击状态 1 综合 2 销量 3 价格
    /**
     * 商品列表
     */
    List<BsGoodsListEnt.ListBean> goodsList = new ArrayList<>();
    /**
     * The adapter wraps goodsList itself, so every change to that list must be followed by
     * notifyDataSetChanged.
     */
    CommonAdapter<BsGoodsListEnt.ListBean> adapter;
    /**
     * One-based page index sent as page_num; load-more raises it before the request, and
     * getListData lowers it again on failure.
     */
    private int pageno = 1;

    @Override
    protected void initView() {
        super.initView();
        // The title bar's left icon closes the screen.
        mBinding.metitle.setlImgClick(v -> {
            finish();
        });

        mIntent = getIntent();
        shopid = mIntent.getStringExtra("id");
        latitude = mIntent.getStringExtra("latitude");
        longitude = mIntent.getStringExtra("longitude");
        // Without a shop id, no click, refresh or load-more listener is registered and no request
        // is sent, so the page stays empty.
        if (shopid == null)
            return;
        mBinding.callImg.setOnClickListener(this);
        mBinding.navigationImg.setOnClickListener(this);
        mBinding.collection.setOnClickListener(this);
        mBinding.bsDataRelayout.setOnClickListener(this);
        mBinding.onLineBsRelayout.setOnClickListener(this);
        mBinding.bsEvaluateRelayout.setOnClickListener(this);
        mBinding.moreBsRelayout.setOnClickListener(this);

        mBinding.btnSalseVolume.setOnClickListener(this);
        mBinding.btnGlobal.setOnClickListener(this);
        mBinding.btnPrice.setOnClickListener(this);

        initViews();

        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh goes back to page 1 and reloads both the shop info and the first page,
        // using the sort type already selected.
        mBinding.refreshlayout.setOnRefreshListener(refreshlayout -> {
            pageno = 1;
            getBsInfoData();
            getListData(Constants.RequestMode.FRIST);
        });
        // pageno is advanced before the request; for example, from page 2 the request asks for
        // page 3.
        mBinding.refreshlayout.setOnLoadMoreListener(refreshlayout -> {
            pageno++;
            getListData(Constants.RequestMode.LOAD_MORE);
        });
        // The adapter is created before any request is sent, so the response callbacks never find
        // it null when they call notifyDataSetChanged.
        setAdapter();
        // After 500 ms, a click on the sales-volume button is posted. It selects type 0 and,
        // through SortionImgStatus, sends the first info and list requests.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.btnSalseVolume.post(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.btnSalseVolume.performClick();
                    }
                });
            }
        }, 500);

    }

    private void initViews() {
        // Builds a vertical list with nested scrolling disabled, so the list scrolls as part of
        // the outer svContentView rather than on its own.
        final LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);

        mBinding.recyclerview.setLayoutManager(gridLayoutManager);
        mBinding.recyclerview.setHasFixedSize(true);
        mBinding.recyclerview.setNestedScrollingEnabled(false);

        //初始化后获取头部高度
        mBinding.moreBsRelayout.getViewTreeObserver().addOnGlobalLayoutListener(new
                ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself first, so the measurement and registration
                        // below run only once.
                        mBinding.moreBsRelayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        topViewHeight = mBinding.tvHeaderView.getMeasuredHeight();
                        // The scroll listener is attached only after topViewHeight is known, so no
                        // scroll event is ever compared against an unmeasured 0.
                        mBinding.svContentView.setOnAlphaScrollChangeListener(BSDetNearbyActivity.this);
                        Log.e("result onGlobalLayout", topViewHeight + "");
                    }
                });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * 店铺详情
     */
    private void getBsInfoData() {
        // Both callbacks dismiss this dialog and stop the refresh and load-more indicators, so the
        // dialog cannot be left showing.
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", shopid);

        postData("merchant/index", map).execute(new JsonCallback<Result<MerchantInfo>>() {
            @Override
            public void onSuccess(Result<MerchantInfo> result, Call call, Response response) {
                mBinding.refreshlayout.finishLoadMore();
                mBinding.refreshlayout.finishRefresh();
                dismissProgressDialog();
                // A response with no data keeps the previously shown info and infoBean.
                if (result.data != null) {
                    infoBean = result.data.info;
                    setBsInfoShow(result.data);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                mBinding.refreshlayout.finishLoadMore();
                mBinding.refreshlayout.finishRefresh();
            }
        });
    }


    /**
     * 店铺商品列表
     */
    private void getListData(Constants.RequestMode requestMode) {
        // The sort type and page come from fields, so a caller must set type and pageno before
        // calling this method.
        HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", shopid);
        map.put("page_num", pageno + "");
        map.put("type", type + "");
        map.put("goods_title", goods_title);

        postData("merchant/merchantgoodslist", map).execute(new JsonCallback<Result<BsGoodsListEnt>>() {
            @Override
            public void onSuccess(Result<BsGoodsListEnt> result, Call call, Response response) {
                mBinding.refreshlayout.finishRefresh();
                mBinding.refreshlayout.finishLoadMore();
                // A first-page load replaces the list only when the result is non-empty. An empty
                // or null list keeps the old items and shows the no-goods toast.
                if (requestMode == Constants.RequestMode.FRIST) {
                    if (result.data != null && result.data.list != null) {
                        if (result.data.list.size() > 0) {
                            goodsList.clear();
                            goodsList.addAll(result.data.list);
                        } else {
                            showToast("该商家暂无商品数据");
                        }
                    } else {
                        showToast("该商家暂无商品数据");
                    }
                } else if (requestMode == Constants.RequestMode.LOAD_MORE) {
                    // A non-empty page is appended. An empty page changes nothing and pageno stays
                    // advanced. A null list marks the end of the data and steps pageno back; for
                    // example, if page 3 returns null, pageno goes back to 2.
                    if (result.data != null && result.data.list != null) {
                        if (result.data.list.size() > 0) {
                            List<BsGoodsListEnt.ListBean> list = result.data.list;
                            goodsList.addAll(list);
                        }
                    } else {
                        mBinding.refreshlayout.finishLoadMoreWithNoMoreData();
                        pageno--;
                    }
                }
                // This runs after every success branch, including the ones that leave goodsList
                // unchanged.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Rolling back a failed load-more makes the next pull retry the same page; for
                // example, if pageno went from 2 to 3 and the request failed, it returns to 2.
                if (requestMode == Constants.RequestMode.LOAD_MORE) {
                    pageno--;
                }
                mBinding.refreshlayout.finishRefresh();
                mBinding.refreshlayout.finishLoadMore();

                showToast(e.getMessage());
            }
        });
    }


    /**
     * 设置列表
     */
    private void setAdapter() {
        // Each row shows the name, logo, price, number of paying buyers and stock. Tapping a row
        // opens the goods detail screen with the goods id and the type "ordinary".
        adapter = new CommonAdapter<BsGoodsListEnt.ListBean>(BSDetNearbyActivity.this, R.layout.item_goods_bsonline, goodsList) {
            @Override
            protected void convert(ViewHolder viewHolder, BsGoodsListEnt.ListBean item, int position) {
                viewHolder.setText(R.id.tv_goods_name, item.goods_title);
                PicasooUtil.setImageResource(item.goods_logo, R.mipmap.icon_default_banner, (ImageView) viewHolder.getView(R.id.iv_goods_image), 0);
                viewHolder.setText(R.id.tv_goods_price, "￥" + item.goods_price);
                viewHolder.setText(R.id.sales_volume, item.package_sale + "人付款");
                viewHolder.setText(R.id.tv_quantity, "库存" + item.package_stock);
                viewHolder.getConvertView().setOnClickListener(v -> {
                    Bundle mbundle = new Bundle();
                    mbundle.putString("goodsId", item.id + "");
                    mbundle.putString("goodsType", "ordinary");
                    openActivity(BsLineGoodsDetailsActivity.class, mbundle);

                });

            }
        };
        mBinding.recyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * If shop_image is null, the banner is not reset; the URL list is cleared but the banner keeps
     * the images it already has.
     */
    private void setBsInfoShow(MerchantInfo mInfo) {
        urlsimg.clear();
        if (mInfo.info.shop_image != null) {
            if (mInfo.info.shop_image.contains("|")) {
                // The pipe is escaped because split takes a regex, in which "|" means alternation;
                // for example, "a.jpg|b.jpg" produces two banner pages.
                List<String> list = Arrays.asList(mInfo.info.shop_image.split("\\|"));//根据|分隔并转成集合.
                urlsimg.addAll(list);
            } else {
                urlsimg.add(mInfo.info.shop_image);
            }
            setBanner(urlsimg);
        }
        PicasooUtil.setImageResource(mInfo.info.shop_logo, R.mipmap.icon_default_image, mBinding.imgLogo, 0);
        mBinding.bsNameTv.setText(mInfo.info.shop_name);
        mBinding.bsMsTv.setText(mInfo.info.shop_info);
        // An empty or missing shop_time leaves only the label, without a time after it.
        if (mInfo.info.shop_time != null && !mInfo.info.shop_time.equals("")) {
            mBinding.hoursTv.setText("营业时间:" + mInfo.info.shop_time);
        } else {
            mBinding.hoursTv.setText("营业时间:");
        }
        mBinding.addressRv.setText(mInfo.info.shop_address);
        mBinding.telTv.setText(mInfo.info.shop_tel);

        mBinding.metitle.setcTxt(mInfo.info.shop_name);
    }

    private void setBanner(List<String> urlsimg) {

        LogUtils.e("t" + urlsimg.size());
        // Sets a 3000 ms page delay and a centered indicator, then restarts the banner with the
        // new URL list on every info response.
        mBinding.banner.setDelayTime(3000);
        mBinding.banner.setIndicatorGravity(BannerConfig.CENTER);
        mBinding.banner.setImageLoader(new BannerGlideImageLoader());
        mBinding.banner.setImages(urlsimg);
        mBinding.banner.start();
    }

    @Override
    public void onVerticalScrollChanged(int l, int t, int oldl, int oldt) {
        // Once the scroll offset reaches the header height, tvTopView moves into llFixedView; for
        // example, with a 600 px header, t = 650 pins it and t = 300 puts it back into
        // moreBsRelayout.
        if (t >= topViewHeight) {
            ViewParent parent = mBinding.tvTopView.getParent();
            LinearLayout linearLayout = mBinding.llFixedView;
            mBinding.llFixedView.setVisibility(View.VISIBLE);
            // A View can have only one parent, and addView throws if the child still has one.
            // Removing the view from both containers first makes the move work whichever one
            // currently holds it. removeView on a container that does not hold the view has no
            // effect.
            mBinding.moreBsRelayout.removeView(mBinding.tvTopView);
            mBinding.llFixedView.removeView(mBinding.tvTopView);
            mBinding.llFixedView.addView(mBinding.tvTopView);
        } else {
            ViewParent parent = mBinding.tvTopView.getParent();
            LinearLayout linearLayout = mBinding.moreBsRelayout;
            mBinding.llFixedView.removeView(mBinding.tvTopView);
            mBinding.moreBsRelayout.removeView(mBinding.tvTopView);
            // This runs on every scroll event below the threshold. Each time, tvTopView is removed
            // and added back as the last child of moreBsRelayout.
            mBinding.moreBsRelayout.addView(mBinding.tvTopView);
            mBinding.llFixedView.setVisibility(View.GONE);
        }
    }


    @SingleClick(2000)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.call_img:
                // ACTION_DIAL opens the dialer with the number filled in. Any exception thrown by
                // startActivity is caught and reported in a toast.
                if (infoBean != null && infoBean.shop_tel != null) {
                    try {
                        Intent phone = new Intent(Intent.ACTION_DIAL);
                        phone.setData(Uri.parse("tel:" + infoBean.shop_tel));
                        startActivity(phone);
                    } catch (Exception e) {
                        showToast("没有获取到拨号权限");
                    }
                } else {
                    showToast("该商家未填写联系方式");
                }
                break;
            case R.id.navigation_img:
                // Before the shop info has loaded, a tap on navigation does nothing.
                if (infoBean != null) {
                    showNavigationDialog();
                }
                break;
            case R.id.collection:
                if (isLogin(Login2Activity.class)) {
                    // shopid is known to be non-null here, because listeners are registered only
                    // after the null check in initView. Shop id "0" is refused with a toast.
                    if (!shopid.equals("0")) {
                        collectionBs();
                    } else {
                        showToast("自营店铺不能收藏");
                    }

                }
                break;
            case R.id.on_line_bs_relayout:
                Bundle bundle = new Bundle();
                bundle.putString("shopid", shopid);
                openActivity(BSOnlineShopDetActivity.class, bundle);
                break;
            case R.id.bs_evaluate_relayout:
                showToast("正在极速建设中,请稍候再来");
                break;
            // The coordinates passed on come from NearbyBsFragment's static fields, not from this
            // activity's intent extras.
            case R.id.more_bs_relayout:
                Bundle bundle1 = new Bundle();
                bundle1.putString("latitude", "" + (NearbyBsFragment.latitude));
                bundle1.putString("longitude", "" + (NearbyBsFragment.longitude));
                startActivity(new Intent(mActivity, BSListNearbyActivity.class).putExtras(bundle1));

                break;
            case R.id.btn_salse_volume: //销量
                if (iSsecond) {
                    iSsecond = false;
                } else {
                    iSsecond = true;
                }
                // Sales sort sends type 0 and highlights slot 2.
                sorttype = 2;
                type = 0;
                SortionImgStatus(sorttype);


                break;

            case R.id.btn_global: //综合
                if (iSfirs) {
                    iSfirs = false;
                } else {
                    iSfirs = true;
                }
                sorttype = 1;
                type = 1;
                SortionImgStatus(sorttype);
                break;

            // Consecutive price clicks alternate type between 3 and 2 and swap the arrow icon.
            // SortionImgStatus case 3 leaves imgPrice unchanged, so the arrow set here is the one
            // that stays.
            case R.id.btn_price:
                if (iSthird) {
                    iSthird = false;
                    type = 3;
                    mBinding.imgPrice.setImageResource(R.mipmap.sort_button_price_up);
                } else {
                    iSthird = true;
                    mBinding.imgPrice.setImageResource(R.mipmap.sort_button_price_down);
                    type = 2;
                }
                sorttype = 3;
                SortionImgStatus(sorttype);
                break;

        }


    }


    /**
     * Highlights the chosen label in red, sets the other labels to black and resets the other
     * labels' icons. It then returns to page 1 and reloads both the shop info and the list with
     * the new type, so every sort click also shows the progress dialog.
     */
    private void SortionImgStatus(int sorttype) {
        switch (sorttype) {
            case 1:
                mBinding.imgTvSalse.setImageResource(R.mipmap.sort_button_price);
                mBinding.imgPrice.setImageResource(R.mipmap.sort_button_price);
                mBinding.tvGlobal.setTextColor(getResources().getColor(R.color.red));
                mBinding.tvSalseVolume.setTextColor(getResources().getColor(R.color.black));
                mBinding.tvPrice.setTextColor(getResources().getColor(R.color.black));
                break;
            case 2:
                mBinding.imgGlobal.setImageResource(R.mipmap.sort_button_price);
                mBinding.imgPrice.setImageResource(R.mipmap.sort_button_price);
                mBinding.tvGlobal.setTextColor(getResources().getColor(R.color.black));
                mBinding.tvSalseVolume.setTextColor(getResources().getColor(R.color.red));
                mBinding.tvPrice.setTextColor(getResources().getColor(R.color.black));
                break;
            case 3:
                mBinding.imgGlobal.setImageResource(R.mipmap.sort_button_price);
                mBinding.imgTvSalse.setImageResource(R.mipmap.sort_button_price);
                mBinding.tvGlobal.setTextColor(getResources().getColor(R.color.black));
                mBinding.tvSalseVolume.setTextColor(getResources().getColor(R.color.black));
                mBinding.tvPrice.setTextColor(getResources().getColor(R.color.red));
                break;
        }
        pageno = 1;
        getBsInfoData();
        getListData(Constants.RequestMode.FRIST);
    }

    /**
     * 收藏门店
     */
    private void collectionBs() {
        // Sends the user id, types "2" and the shop id under the key "goog_id".
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", getUserId_2());
        params.put("types", "2");
        params.put("goog_id", shopid + "");

        showProgressDialog();
        postData("Collection/add", params).execute(new JsonCallback<Result<NoDataEnt>>() {
            @Override
            public void onSuccess(Result<NoDataEnt> result, Call call, Response response) {
                dismissProgressDialog();
                // The server's message is shown whether the add succeeded or not; the result is
                // not checked.
                showToast(result.msg);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                showToast(e.getMessage());
            }
        });
    }

    private void showNavigationDialog() {
        // The dialog cannot be cancelled, so it closes only through a button. On confirm,
        // navigation starts only when both coordinates are positive; otherwise the dialog closes
        // and nothing else happens.
        msgDialogBuilder("您将前往[" + infoBean.shop_address + "] ?", (dialog, which) -> {
            dialog.dismiss();
            if (infoBean != null && infoBean.latitude > 0 && infoBean.longitude > 0) {
                NavigationTools mNavigationTools = new NavigationTools(mActivity, infoBean.latitude, infoBean.longitude, infoBean.shop_address);
                mNavigationTools.judgeNavigation();
            }
        }).setTitle("导航").setCancelable(false).create().show();
    }
}
