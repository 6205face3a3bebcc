/*
 * Shows one merchant's online shop: a header with name, logo and a banner of shop images, above a
 * paged, sortable goods list loaded from the server. The shop id from the launching intent drives
 * both requests: getShopInfo fills the header, and getListData fills goodsList, which the adapter
 * renders in place. The refresh layout owns paging. Refresh resets pageno to 1, load-more
 * increments it, and each sort click resets the page and starts a refresh with the new type.
 * Clicks on the sort buttons pass through SingleClickAspect before onClickBody runs, and a scroll
 * listener pins tvTopView once the header scrolls past.
 */
package com.quatadex.app.busvs.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.leo.click.SingleClickAspect;

import com.quatadex.app.Constants;
import com.quatadex.app.R;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.common.view.ObservableAlphaScrollView;
import com.quatadex.app.busvs.entity.BsGoodsListEnt;
import com.quatadex.app.busvs.entity.ShopInfoEnt;
import com.quatadex.app.databinding.ActivityBsonlineShopDetBinding;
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

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BSOnlineShopDetActivity extends BBActivity<ActivityBsonlineShopDetBinding>  implements ObservableAlphaScrollView.OnAlphaScrollChangeListener, View.OnClickListener {

    /**
     * Sent as the "Tag" extra to the search screen along with the shop id.
     */
    public static final String Tag = "BSOnlineShopDetActivity";

    /**
     * Static description of the onClick(View) execution, built once when the class loads and
     * reused for every click's join point.
     */
    private static final JoinPoint.StaticPart ON_CLICK_JOIN_POINT;

    static {
        Factory factory = new Factory("BSOnlineShopDetActivity.java", BSOnlineShopDetActivity.class);
        ON_CLICK_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.quatadex.app.busvs.act.BSOnlineShopDetActivity",
                        "android.view.View", "v", "", "void"), 348);
    }

    private Intent mIntent;
    private boolean isFirst = true;
    private String shopid;

    ShopInfoEnt shopInfoEnt;
    /**
     * Backing list shared with the adapter; getListData mutates it in place and then calls
     * notifyDataSetChanged.
     */
    List<BsGoodsListEnt.ListBean> goodsList = new ArrayList<>();
    CommonAdapter<BsGoodsListEnt.ListBean> adapter;

    /**
     * 1-based page sent as page_num; a failed or empty load-more rolls it back so the same page is
     * retried.
     */
    private int pageno = 1;
    List<String> urlsimg = new ArrayList<>();
    private String goods_title = "";

    /**
     * Per-button flags flipped on every click; only iSthird changes the request, by choosing type
     * 3 or 2.
     */
    private boolean iSfirs = true, iSsecond = true, iSthird = true,iSFour = true;
    /**
     * Sort value sent as "type": 0 for sales (also the initial value), 1 for the default order, 2
     * or 3 for price.
     */
    private int type = 0;
    /**
     * Chooses which sort button SortionImgStatus highlights: 1 default, 2 sales, 3 price.
     */
    private int sorttype = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bsonline_shop_det;
    }

    @Override
    protected void initView() {
        super.initView();

        mIntent = getIntent();
        shopid = mIntent.getStringExtra("shopid");
        mBinding.iconBack.setOnClickListener(v -> finish());

        // With no shop id the method returns here, so only the back button gets wired; no search,
        // refresh listeners or adapter are set up.
        if (shopid == null){
            return;
        }

        mBinding.etSearch.setOnClickListener(v -> {

            // An empty id shows a toast instead of opening the search screen.
            if (!shopid.equals("")) {
                Bundle bundle = new Bundle();
                bundle.putString("Tag", Tag);
                bundle.putString("bs_id", shopid);
                openActivity(BSSearchGoodsActivity.class, bundle);
            } else {
                showToast("尚未获取到商户信息");
            }

        });

        mBinding.btnSalseVolume.setOnClickListener(this);
        mBinding.btnGlobal.setOnClickListener(this);
        mBinding.btnPrice.setOnClickListener(this);

        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Vertical manager with auto-measure, so the list can size itself to its rows inside the
        // outer scroll view.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);

        mBinding.recyclerview.setLayoutManager(layoutManager);
        mBinding.recyclerview.setHasFixedSize(true);
        // Nested scrolling off, so drags and flings move the enclosing scroll view rather than the
        // list on its own.
        mBinding.recyclerview.setNestedScrollingEnabled(false);


        //获取View高度
        mBinding.moreBsRelayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing itself makes this run only once, after the first layout pass.
                mBinding.moreBsRelayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                topViewHeight = mBinding.tvHeaderView.getMeasuredHeight();
                // The scroll listener is attached only once the header height is known, so the pin
                // threshold is never compared against the initial 0.
                mBinding.svContentView.setOnAlphaScrollChangeListener(BSOnlineShopDetActivity.this);
                Log.e("result onGlobalLayout", "" + topViewHeight);
            }
        });

        mBinding.refreshLayout.setOnRefreshListener(refreshlayout -> {
            pageno = 1;
            getListData(Constants.RequestMode.FRIST);
        });
        mBinding.refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            pageno++;
            getListData(Constants.RequestMode.LOAD_MORE);
        });

        setAdapter();

        // Fires the refresh listener above, which loads page 1 in FRIST mode.
        mBinding.refreshLayout.autoRefresh();
    }

    private String getKeyWord() {

        return mBinding.etSearch.getText().toString().trim();
    }

    @Override
    protected void initData() {
        super.initData();

        getShopInfo();

    }

    /**
     * Loads the merchant's header info behind a progress dialog that is dismissed on both success
     * and error.
     */
    private void getShopInfo() {
        showProgressDialog();

        HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", shopid);

        // user_id is added only when the stored id is non-null and non-empty; otherwise only
        // shop_id is sent.
        if (getUserId_2() != null && !getUserId_2().equals("")) {
            map.put("user_id", getUserId_2());
        }

        postData("merchant/getmerchantinfobyshopid", map)
                .execute(new JsonCallback<Result<ShopInfoEnt>>() {

                    @Override
                    public void onSuccess(Result<ShopInfoEnt> ent, Call call, Response response) {
                        dismissProgressDialog();

                        // With null data the header is left as laid out.
                        if (ent.data != null) {
                            shopInfoEnt = ent.data;
                            setShopInfoshow();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissProgressDialog();
                        showToast(e.getMessage());

                    }

                });

    }

    private void setShopInfoshow() {
        // Cleared first so a repeated call does not append a second copy of the images.
        urlsimg.clear();

        mBinding.titleTv.setText(shopInfoEnt.info.shop_name);
        PicasooUtil.setImageResource(shopInfoEnt.info.shop_logo, R.mipmap.icon_default_banner, mBinding.bsLogo, 10);

        if (shopInfoEnt.info.shop_image != null) {
            if (shopInfoEnt.info.shop_image.contains("|")) {
                // split takes a regex, so the pipe is escaped; "a.jpg|b.jpg" gives two banner
                // images, while a value with no pipe becomes a single image.
                String[] urlss = shopInfoEnt.info.shop_image.split("\\|");
                List<String> imgList = Arrays.asList(urlss);
                urlsimg.addAll(imgList);

            } else {
                urlsimg.add(shopInfoEnt.info.shop_image);
            }

            // When shop_image is null the banner is never configured or started.
            setBanner(urlsimg);

        }

    }

    /**
     * Configures the banner with a 3000 ms flip delay and centered indicators; start is called
     * last, after all settings.
     */
    private void setBanner(List<String> urlsimg) {
        LogUtils.e("t" + urlsimg.size());
        //===========设置viewpage 数据源,刷新==========
        //===========viewpage 参数设置==========
        //设置图片集合
        //banner设置方法全部调用完毕时最后调用
        mBinding.banner.setDelayTime(3000);
        mBinding.banner.setIndicatorGravity(BannerConfig.CENTER);
        mBinding.banner.setImageLoader(new BannerGlideImageLoader());
        mBinding.banner.setImages(urlsimg);
        mBinding.banner.start();
    }


    private void setAdapter() {

        // Renders goodsList rows; each row binds name, image, up to three prices, sales and stock.
        adapter = new CommonAdapter<BsGoodsListEnt.ListBean>(this, R.layout.item_goods_bsonline, goodsList) {
            @Override
            protected void convert(ViewHolder holder, BsGoodsListEnt.ListBean ent, int position) {

                holder.setText(R.id.tv_goods_name, ent.goods_title);

                //商品图片
                PicasooUtil.setImageResource(ent.goods_logo, R.mipmap.icon_default_banner,
                        (ImageView) holder.getView(R.id.iv_goods_image),0);

                // A price is hidden when it is null or exactly "0.00"; a string such as "0" or
                // "0.0" would still be shown, for example as "￥0".
                if (ent.price != null && !ent.price.equals("0.00")) {

                    holder.setVisible(R.id.tv_goods_price, true);
                    holder.setText(R.id.tv_goods_price, "￥" + ent.price);

                } else {
                    holder.setVisible(R.id.tv_goods_price, false);
                }

                if (ent.goods_price != null && !ent.goods_price.equals("0.00")) {

                    holder.setVisible(R.id.tv_goods_originalprice, true);
                    holder.setText(R.id.tv_goods_originalprice, "￥" + ent.goods_price);

                } else {
                    holder.setVisible(R.id.tv_goods_originalprice, false);
                }

                if (ent.silver_price != null && !ent.silver_price.equals("0.00")) {

                    holder.setVisible(R.id.silver_price, true);
                    holder.setText(R.id.silver_price, "￥" + ent.silver_price);

                } else {
                    holder.setVisible(R.id.silver_price, false);
                }

                // Sales and stock values are shown as received, with the suffix and prefix texts
                // attached.
                holder.setText(R.id.sales_volume, ent.package_sale + "人付款");
                holder.setText(R.id.tv_quantity, "库存" + ent.package_stock);

                //监听点击事件
                holder.getConvertView().setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId", ent.id + "");
                    bundle.putString("goodsType", "ordinary");
                    openActivity(BsGoodsDetailsActivity.class, bundle);
                });

            }

        };

        mBinding.recyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    /**
     * 获取商品列表
     */
    private void getListData(Constants.RequestMode RequestMode) {

        // Every request sends the shop id, current page, sort type and goods_title.
        HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", shopid);
        map.put("page_num", pageno + "");

        map.put("type", type + "");
        map.put("goods_title", goods_title);

        postData("merchant/merchantgoodslist", map)
                .execute(new JsonCallback<Result<BsGoodsListEnt>>() {
                    @Override
                    public void onSuccess(Result<BsGoodsListEnt> ent, Call call, Response response) {
                        // Both finish calls run so whichever indicator is active stops, whatever
                        // mode started the request.
                        mBinding.refreshLayout.finishRefresh();
                        mBinding.refreshLayout.finishLoadMore();

                        //刷新顶部商品数和订单数
                        if (ent.data != null && ent.data.shop_info!=null){

                            // Header counts refresh on any successful page, first or later,
                            // whenever shop_info is present.
                            mBinding.dealNum.setText(ent.data.shop_info.total_order_num+"单");
                            mBinding.allOrdersNum.setText(ent.data.shop_info.goods_num+"件");

                        }

                        // A first-page load replaces the list only when rows come back; an empty
                        // or null list shows a toast and keeps the previous rows.
                        if (RequestMode == Constants.RequestMode.FRIST) {
                            // =====刷新数据=======
                            if (ent.data != null && ent.data.list != null) {
                                if (ent.data.list.size() > 0) {
                                    goodsList.clear();
                                    goodsList.addAll(ent.data.list);

                                } else {
                                    showToast("该商家暂无商品数据");
                                }

                            } else {
                                showToast("该商家暂无商品数据");
                            }


                        } else if (RequestMode == Constants.RequestMode.LOAD_MORE) {

                            //=====加载更多========
                            if (ent.data != null && ent.data.list != null) {
                                // A non-empty page is appended; an empty but non-null list appends
                                // nothing and leaves pageno advanced.
                                if (ent.data.list.size() > 0) {

                                    List<BsGoodsListEnt.ListBean> listBeans = ent.data.list;
                                    goodsList.addAll(listBeans);

                                }

                            } else {

                                // A null list ends load-more and steps the page back, so with
                                // pageno 3 it returns to 2.
                                mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                                pageno--;
                            }

                        }

                        // Called on every success, even when the list did not change.
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);

                        // Undoes the increment from the load-more listener, so a failed page 4
                        // request leaves pageno at 3 for the next attempt.
                        if (RequestMode == Constants.RequestMode.LOAD_MORE) {
                            pageno--;
                        }
                        mBinding.refreshLayout.finishRefresh();
                        mBinding.refreshLayout.finishLoadMore();

                        showToast(e.getMessage());

                    }

                });
    }


    /**
     * Measured height of tvHeaderView; 0 until the first layout pass sets it.
     */
    private int topViewHeight;

    @Override
    public void onVerticalScrollChanged(int l, int t, int oldl, int oldt) {
        // With topViewHeight 300, scrolling to t = 320 pins the bar in llFixedView and t = 280
        // puts it back in moreBsRelayout.
        if (t >= topViewHeight) {
            mBinding.tvTopView.getParent();
            LinearLayout parent = mBinding.llFixedView;
            // The bar is removed from both containers first, because addView throws if the view
            // still has a parent.
            parent.removeView(mBinding.tvTopView);
            mBinding.moreBsRelayout.removeView(mBinding.tvTopView);
            parent.addView(mBinding.tvTopView);
            parent.setVisibility(View.VISIBLE);

        } else {

            mBinding.tvTopView.getParent();
            LinearLayout parent1 = mBinding.moreBsRelayout;
            parent1.removeView(mBinding.tvTopView);
            mBinding.llFixedView.removeView(mBinding.tvTopView);
            parent1.addView(mBinding.tvTopView);
            // The fixed container is hidden while the bar sits in its normal place.
            mBinding.llFixedView.setVisibility(View.GONE);
        }

    }

    /**
     * Static and given the activity explicitly so OnClickClosure can call it; it updates the sort
     * state, then SortionImgStatus restyles the buttons and reloads.
     */
    static void onClickBody(BSOnlineShopDetActivity activity, View v, JoinPoint point) {
        switch (v.getId()) {
            //默认
            case R.id.btn_global:

                if (activity.iSfirs) {
                    activity.iSfirs = false;
                } else {
                    activity.iSfirs = true;
                }

                // The default-order button always sends type 1, whatever iSfirs holds.
                activity.sorttype = 1;
                activity.type = 1;
                activity.SortionImgStatus(activity.sorttype);
                break;
            //销量
            case R.id.btn_salse_volume:

                if (activity.iSsecond) {
                    activity.iSsecond = false;
                } else {
                    activity.iSsecond = true;
                }

                activity.sorttype = 2;
                // The sales button always sends type 0.
                activity.type = 0;
                activity.SortionImgStatus(activity.sorttype);
                break;
            //价格
            case R.id.btn_price:

                // Price alternates on each click: the first click sends type 3 with the up icon,
                // the next type 2 with the down icon, and so on.
                if (activity.iSthird) {
                    activity.iSthird = false;
                    activity.type = 3;
                    activity.mBinding.imgPrice.setImageResource(R.mipmap.sort_button_price_up);
                } else {
                    activity.iSthird = true;
                    activity.mBinding.imgPrice.setImageResource(R.mipmap.sort_button_price_down);
                    activity.type = 2;
                }

                activity.sorttype = 3;
                activity.SortionImgStatus(activity.sorttype);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // dispatched through SingleClickAspect, which decides whether onClickBody runs
        try {
            // A fresh join point is built per click from the static part, this activity and the
            // clicked view.
            JoinPoint point = Factory.makeJP(ON_CLICK_JOIN_POINT, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order of this array must match the casts in OnClickClosure.run: activity, view,
            // join point.
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Lets any Throwable from the advice leave onClick, which cannot declare checked
            // exceptions.
            throw rethrow(throwable);
        }
    }

    //1为综合,2为销量,3为价格
    private void SortionImgStatus(int type) {
        // Colors the chosen button red and the others black, and resets the other buttons' icons
        // to the neutral one; case 3 leaves imgPrice as onClickBody set it.
        switch (type) {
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

        // Restarts at page 1; autoRefresh fires the refresh listener, which reloads in FRIST mode
        // with the new type.
        pageno = 1;
        mBinding.refreshLayout.autoRefresh();

    }

    // rethrows any Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked at runtime, so a checked exception passes through unchanged;
        // the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
