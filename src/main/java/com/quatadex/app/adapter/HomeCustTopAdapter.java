/*
 * Binds the top section of a custom home page as a multi-type list. The constructor maps each item
 * type to a row layout, and convert sends each CustomHomeEntity to one setup method for its type:
 * banner, function menu grid, market goods strip, business recommendations or discount list. Each
 * setup method tags its inner view with 1 after the first configuration, so later binds of the
 * same view skip rebuilding it. The market and business strips also keep one shared inner adapter
 * in a field and only notify it on rebinds. Menu cells get a MenuItemClickListener, which writes
 * the intent field and calls showHintDialog on this adapter. Several click paths cast mContext to
 * XFBaseActivity, so the adapter must be used inside such an activity.
 */
package com.quatadex.app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.activity.BrowsePathActivity;
import com.quatadex.app.activity.Login2Activity;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.busvs.act.BsGoodsDetailsActivity;
import com.quatadex.app.busvs.act.CouponGoodsActivity;
import com.quatadex.app.busvs.common.tools.ToastUtil;
import com.quatadex.app.busvs.horsefair.act.MarketGoodsListActivity;
import com.quatadex.app.entity.CustomHomeEntity;
import com.quatadex.app.entity.HomeBsRecomEnt;
import com.quatadex.app.entity.HomeFourfloor;
import com.quatadex.app.entity.HomeFunctionMenuEntity;
import com.quatadex.app.entity.HomeMarketsgoods;
import com.quatadex.app.entity.HomeSlideEntity;
import com.quatadex.app.entity.LimitedPanicEnt;
import com.quatadex.app.entity.PopularAvd;
import com.quatadex.app.util.BannerGlideImageLoader;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.PicasooUtil;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.VerifyUtils;
import com.quatadex.app.widgets.XAlertDialog;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomeCustTopAdapter extends BaseMultiItemQuickAdapter<CustomHomeEntity, BaseViewHolder> {

    /**
     * Reusable intent slot that MenuItemClickListener fills with a new Intent for one menu mark
     * before starting it, so it holds the last such intent.
     */
    Intent intent;

    /**
     * Registers item types 1 to 5 with their row layouts; convert has no case for any other type.
     */
    public HomeCustTopAdapter(List<CustomHomeEntity> data) {
        super(data);
        addItemType(1, R.layout.item_home_baner_topadv);
        addItemType(2, R.layout.item_home_multi1_layout);
        addItemType(3, R.layout.item_panlist_5ivew);
        addItemType(4, R.layout.item_home_reco_vew);
        addItemType(5, R.layout.item_home_multi5_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomHomeEntity item) {
        // Each case runs its setup only when the item's matching list is present. Types 3 and 4
        // accept an empty list so their setup can hide its header, while types 1, 2 and 5 skip
        // empty lists entirely and leave the view untouched.
        switch (item.getItemType()) {
            case 1:
                // 顶部轮播图
                if (item.advList != null && item.advList.size() > 0) {
                    setBanner(helper, item.advList);
                }
                break;
            case 2:
                // 菜单
                if (item.menuList != null && item.menuList.size() > 0) {
                    setMenuDatas(helper, item.menuList);
                }
                break;
            case 3:
                if (item.homeMarkList != null) {
                    setMarkListGoods(helper, item.homeMarkList);
                }
                break;
            case 4:
                if (item.homebsList != null) {
                    setHomeBsListData(helper, item.homebsList);
                }
                break;
            case 5:
                if (item.preferentialListEnts != null && item.preferentialListEnts.size() > 0) {
                    setPreGoodsList(helper, item.preferentialListEnts);
                }
                break;
        }
    }


    /**
     * Configures the auto-scrolling banner once per banner view. It collects each slide's thumb
     * URL in list order, switches pages every 3000 ms with centered indicators, swaps the header
     * background on page change and routes clicks by link. The tag check turns later binds into
     * no-ops, so images and listeners keep using the advList captured at the first bind.
     */
    private void setBanner(BaseViewHolder helper, final List<HomeSlideEntity.ListBean> advList) {
        Banner banner = helper.getView(R.id.banner);
        ImageView home_top_bgimg = helper.getView(R.id.home_top_bgimg);
        // A missing tag reads as 0; only the value 1 written below counts as already configured,
        // and the other setup methods use the same rule.
        if ((banner.getTag(R.id.banner) == null ? 0 : (Integer) banner.getTag(R.id.banner)) != 1) {
            List<String> list = new ArrayList<>();
            for (HomeSlideEntity.ListBean entity : advList) {
                list.add(entity.getThumb());
            }
            banner.setDelayTime(3000);
            banner.setIndicatorGravity(BannerConfig.CENTER);
            banner.setImageLoader(new BannerGlideImageLoader());
            banner.setImages(list);
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    Log.e("Tag", position + "onPageSelected");
                    // Position indexes advList directly, so the header background follows the
                    // selected slide's img_background, with ban_bg passed as the placeholder
                    // resource.
                    String url = advList.get(position).img_background;
                    PicasooUtil.setImageResource(url,R.mipmap.ban_bg, home_top_bgimg, 0);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // A link that VerifyUtils reports empty is replaced by an empty string, which
                    // matches neither check below and falls through to the goods-details branch.
                    String url = VerifyUtils.isEmpty(advList.get(position).getLink()) ? "" : advList.get(position).getLink();
                    // Task links need the stored openid appended as mid: with openid abc, the path
                    // becomes the link plus &mid=abc and opens in BrowsePathActivity; with no
                    // openid the user is sent to Login2Activity instead.
                    if (url.indexOf("index/task") != -1) {
                        if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mContext))) {
                            LogUtils.i(url + "&mid=" + SPUtils.getOpenid(mContext));
                            Bundle bundle = new TitleResourceBuilder(mContext).setTitleText("抽奖集字").setPreviousName("返回").build();
                            bundle.putString("path", url + "&mid=" + SPUtils.getOpenid(mContext));
                            ((XFBaseActivity) mContext).intoActivity(BrowsePathActivity.class, bundle);
                        } else {
                            LogUtils.i("你还没有登录，请先登录");
                            ((XFBaseActivity) mContext).intoActivity(Login2Activity.class, null);
                        }
                    } else {
                        // Any other link containing http opens as a web page. The rest are treated
                        // as a goods id: link 12345 opens BsGoodsDetailsActivity with goodsId
                        // 12345 and goodsType ordinary.
                        if (url.contains("http")) {
                            Bundle bundle = new TitleResourceBuilder(mContext).setTitleText("详情").setPreviousName("返回").build();
                            bundle.putString("path", url);
                            ((XFBaseActivity) mContext).intoActivity(BrowsePathActivity.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("goodsId", advList.get(position).getLink());
                            bundle.putString("goodsType","ordinary");
                            Intent intent = new Intent(mContext, BsGoodsDetailsActivity.class);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                    }
                }
            });
            // Marked as configured before starting, so any later bind of this banner skips the
            // block above.
            banner.setTag(R.id.banner, 1);
            banner.start();
        }
    }

    /**
     * Builds the function menu grid once per GridView. Each cell shows the menu name, or an empty
     * string when missing, and its icon resource. Each cell also gets a MenuItemClickListener
     * holding this adapter, the context, the whole list and the cell's position, which it uses at
     * click time to find the entry's mark.
     */
    private void setMenuDatas(BaseViewHolder helper, final List<HomeFunctionMenuEntity> list) {
        GridView gv_menu = helper.getView(R.id.gv_tab_menu);
        if ((gv_menu.getTag(R.id.gv_tab_menu) == null ? 0 : (Integer) gv_menu.getTag(R.id.gv_tab_menu)) != 1) {
            gv_menu.setAdapter(new CommonNoAdapter<HomeFunctionMenuEntity>(mContext, list, R.layout.item_function_menu_layout) {
                @Override
                public void convert(CommonViewHolder helper, final HomeFunctionMenuEntity item, final int position) {
                    helper.setText(R.id.tv_menu_name, VerifyUtils.isEmpty(item.getMenuName()) ? "" : item.getMenuName());
                    helper.setImageResource(R.id.iv_menu_icon, item.getMenuIcon());

                    // 菜单点击事件
                    helper.getConvertView().setOnClickListener(new MenuItemClickListener(HomeCustTopAdapter.this, mContext, list, position));
                }
            });
            gv_menu.setTag(R.id.gv_tab_menu, 1);
        }
    }

    /**
     * Fills slots avd_img1 to avd_img5 in order from the first element's smallimg list, up to as
     * many images as it has, and avd_img6 from its bigimg. It requires a non-empty popularAvdList
     * whose first smallimg is not null. Child clicks are registered on all six slots even when
     * fewer images load, so taps reach the base adapter's child-click callback.
     */
    private void setPopularAvds(BaseViewHolder helper, List<PopularAvd> popularAvdList) {
        if (popularAvdList.get(0).smallimg.size() >= 1) {
            PicasooUtil.setImageResource(popularAvdList.get(0).smallimg.get(0).thumb, R.mipmap.icon_default_image, (ImageView) helper.getView(R.id.avd_img1), 0);
        }
        if (popularAvdList.get(0).smallimg.size() >= 2) {
            PicasooUtil.setImageResource(popularAvdList.get(0).smallimg.get(1).thumb, R.mipmap.icon_default_image, (ImageView) helper.getView(R.id.avd_img2), 0);
        }
        if (popularAvdList.get(0).smallimg.size() >= 3) {
            PicasooUtil.setImageResource(popularAvdList.get(0).smallimg.get(2).thumb, R.mipmap.icon_default_image, (ImageView) helper.getView(R.id.avd_img3), 0);
        }
        if (popularAvdList.get(0).smallimg.size() >= 4) {
            PicasooUtil.setImageResource(popularAvdList.get(0).smallimg.get(3).thumb, R.mipmap.icon_default_image, (ImageView) helper.getView(R.id.avd_img4), 0);
        }
        if (popularAvdList.get(0).smallimg.size() >= 5) {
            PicasooUtil.setImageResource(popularAvdList.get(0).smallimg.get(4).thumb, R.mipmap.icon_default_image, (ImageView) helper.getView(R.id.avd_img5), 0);
        }
        if (popularAvdList.get(0).bigimg != null) {
            PicasooUtil.setImageResource(popularAvdList.get(0).bigimg.thumb, R.mipmap.icon_default_image, (ImageView) helper.getView(R.id.avd_img6), 0);
        }
        helper.addOnClickListener(R.id.avd_img1);
        helper.addOnClickListener(R.id.avd_img2);
        helper.addOnClickListener(R.id.avd_img3);
        helper.addOnClickListener(R.id.avd_img4);
        helper.addOnClickListener(R.id.avd_img5);
        helper.addOnClickListener(R.id.avd_img6);
    }

    /**
     * Fills two groups of three goods cards: cards 1 to 3 from element 0 and cards 4 to 6 from
     * element 1, each showing logo, title, price prefixed with 价格, silver price and remaining
     * stock. A group is filled only when its list has at least three entries, and only the first
     * three are shown. The list must hold at least two elements.
     */
    private void setPanicEntList(BaseViewHolder helper, List<LimitedPanicEnt> panicEntList) {

        if (panicEntList.get(0).list != null && panicEntList.get(0).list.size() >= 3) {
            helper.setText(R.id.tilte_tv1, panicEntList.get(0).tilte);
            //显示图片
            PicasooUtil.setImageResource(panicEntList.get(0).list.get(0).goods_logo, R.mipmap.icon_default_image, (ImageView) helper.getView(R.id.goods_img1), 5);
            helper.setText(R.id.goods_name1, panicEntList.get(0).list.get(0).goods_title);
            helper.setText(R.id.goods_price1, "价格" + panicEntList.get(0).list.get(0).goods_price);
            helper.setText(R.id.silver_price1, panicEntList.get(0).list.get(0).silver_price);
            helper.setText(R.id.bs_name1, "剩余库存:" + panicEntList.get(0).list.get(0).package_stock);

            PicasooUtil.setImageResource(panicEntList.get(0).list.get(1).goods_logo, R.mipmap.icon_default_image, (ImageView) helper.getView(R.id.goods_img2), 5);
            helper.setText(R.id.goods_name2, panicEntList.get(0).list.get(1).goods_title);
            helper.setText(R.id.goods_price2, "价格" + panicEntList.get(0).list.get(1).goods_price);
            helper.setText(R.id.silver_price2, panicEntList.get(0).list.get(1).silver_price);
            helper.setText(R.id.bs_name2, "剩余库存:" + panicEntList.get(0).list.get(1).package_stock);

            PicasooUtil.setImageResource(panicEntList.get(0).list.get(2).goods_logo, R.mipmap.icon_default_image, (ImageView) helper.getView(R.id.goods_img3), 5);
            helper.setText(R.id.goods_name3, panicEntList.get(0).list.get(2).goods_title);
            helper.setText(R.id.goods_price3, "价格" + panicEntList.get(0).list.get(2).goods_price);
            helper.setText(R.id.silver_price3, panicEntList.get(0).list.get(2).silver_price);
            helper.setText(R.id.bs_name3, "剩余库存:" + panicEntList.get(0).list.get(2).package_stock);
            // Child clicks for group one, its header layout and its three cards, are registered
            // only when that group was filled.
            helper.addOnClickListener(R.id.grouping_relayout1);
            helper.addOnClickListener(R.id.goods_layout1);
            helper.addOnClickListener(R.id.goods_layout2);
            helper.addOnClickListener(R.id.goods_layout3);
        }
        if (panicEntList.get(1).list != null && panicEntList.get(1).list.size() >= 3) {

            helper.setText(R.id.tilte_tv2, panicEntList.get(1).tilte);
            //显示图片
            PicasooUtil.setImageResource(panicEntList.get(1).list.get(0).goods_logo, R.mipmap.icon_default_image, (ImageView) helper.getView(R.id.goods_img4), 5);
            helper.setText(R.id.goods_name4, panicEntList.get(1).list.get(0).goods_title);
            helper.setText(R.id.goods_price4, "价格" + panicEntList.get(1).list.get(0).goods_price);
            helper.setText(R.id.silver_price4, panicEntList.get(1).list.get(0).silver_price);
            helper.setText(R.id.bs_name4, "剩余库存:" + panicEntList.get(1).list.get(0).package_stock);

            PicasooUtil.setImageResource(panicEntList.get(1).list.get(1).goods_logo, R.mipmap.icon_default_image, (ImageView) helper.getView(R.id.goods_img5), 5);
            helper.setText(R.id.goods_name5, panicEntList.get(1).list.get(1).goods_title);
            helper.setText(R.id.goods_price5, "价格" + panicEntList.get(1).list.get(1).goods_price);
            helper.setText(R.id.silver_price5, panicEntList.get(1).list.get(1).silver_price);
            helper.setText(R.id.bs_name5, "剩余库存:" + panicEntList.get(1).list.get(1).package_stock);

            PicasooUtil.setImageResource(panicEntList.get(1).list.get(2).goods_logo, R.mipmap.icon_default_image, (ImageView) helper.getView(R.id.goods_img6), 5);
            helper.setText(R.id.goods_name6, panicEntList.get(1).list.get(2).goods_title);
            helper.setText(R.id.goods_price6, "价格" + panicEntList.get(1).list.get(2).goods_price);
            helper.setText(R.id.silver_price6, panicEntList.get(1).list.get(2).silver_price);
            helper.setText(R.id.bs_name6, "剩余库存:" + panicEntList.get(1).list.get(2).package_stock);
            helper.addOnClickListener(R.id.grouping_relayout2);
            helper.addOnClickListener(R.id.goods_layout4);
            helper.addOnClickListener(R.id.goods_layout5);
            helper.addOnClickListener(R.id.goods_layout6);
        }
    }

    /**
     * Sets up the horizontal market goods strip. The more header is hidden for an empty list, the
     * lottery image is always shown with a fixed remote picture, and both views get fresh click
     * handlers on every bind.
     */
    private void setMarkListGoods(BaseViewHolder helper, List<HomeMarketsgoods.ListBean> list) {
        RecyclerView chi_recview = helper.getView(R.id.chi_recview);
        int tag = chi_recview.getTag(R.id.chi_recview) == null ? 0 : (int) chi_recview.getTag(R.id.chi_recview);
        RelativeLayout grouping_relayout = helper.getView(R.id.grouping_relayout_more);
        if (list.size() <= 0) {
            grouping_relayout.setVisibility(View.GONE);
        } else {
            grouping_relayout.setVisibility(View.VISIBLE);
        }
        ImageView choujiang_img = helper.getView(R.id.choujiang_img);
        choujiang_img.setVisibility(View.VISIBLE);
        View div_view = helper.getView(R.id.div_view);
        div_view.setVisibility(View.GONE);
        PicasooUtil.setImageResource("http://img.example/static/qrcode/20190107/choujiang.png", R.mipmap.icon_default_image, choujiang_img, 0);
        helper.getView(R.id.grouping_relayout_more).setOnClickListener(
                v -> {
                    mContext.startActivity(new Intent(mContext, MarketGoodsListActivity.class));
                }
        );
        helper.getView(R.id.choujiang_img).setOnClickListener(
                v -> {
                    // The coupon page needs a logged-in user; with no stored openid, null or
                    // empty, only a toast is shown.
                    if (SPUtils.getOpenid(mContext) == null || SPUtils.getOpenid(mContext).equals("")) {
                        ToastUtil.showToast(mContext, "请先去登录再来！");
                    }else {
                        mContext.startActivity(new Intent(mContext, CouponGoodsActivity.class).putExtra("url",
                                "http://coupon.example/static/coupon/#/coupon"));
                    }
                }
        );

        helper.setImageResource(R.id.ioc_img, R.mipmap.quatadex);
        helper.setText(R.id.goods_tv, "抢二手低价新货");
        // The inner adapter is created once from the first list passed here. Later binds only call
        // notifyDataSetChanged, so new data must be written into that first list; a different list
        // object passed later is not shown.
        if (markAdapter == null)
            markAdapter = new HomeMarkAdapter(R.layout.item5_chi_list_goods, list);
        // The first bind of this RecyclerView attaches a horizontal layout manager and the shared
        // adapter, then tags the view; tagged views are only refreshed.
        if (tag != 1) {
            LinearLayoutManager llm = new LinearLayoutManager(mContext);
            llm.setOrientation(LinearLayoutManager.HORIZONTAL);
            chi_recview.setLayoutManager(llm);
            chi_recview.setAdapter(markAdapter);
            chi_recview.setTag(R.id.chi_recview, 1);
        } else {
            if (markAdapter != null) {
                markAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shared market goods adapter, created by the first setMarkListGoods call and backed by the
     * list passed at that time.
     */
    HomeMarkAdapter markAdapter;

    /**
     * Attaches a vertical DiscountAdapter over preGoodsList only on the first bind of this
     * RecyclerView. There is no field or notify call here, so a tagged view keeps showing the list
     * it was first given.
     */
    private void setPreGoodsList(BaseViewHolder helper, List<HomeFourfloor.DataBean> preGoodsList) {
        RecyclerView recyclerView = helper.getView(R.id.recycler_view5);
        int tag = recyclerView.getTag(R.id.recycler_view5) == null ? 0 : (int) recyclerView.getTag(R.id.recycler_view5);
        if (tag != 1) {
            LinearLayoutManager llm = new LinearLayoutManager(mContext);
            recyclerView.setLayoutManager(llm);
            recyclerView.setAdapter(new DiscountAdapter(R.layout.item_panlist_5ivew, preGoodsList));
            recyclerView.setTag(R.id.recycler_view5, 1);
        }
    }

    /**
     * Shared business recommendation adapter, created by the first setHomeBsListData call and
     * backed by that call's list.
     */
    HomeBsListAdapter bsListAdapter;

    /**
     * Hides the recommendation section for an empty list and shows it otherwise. It then attaches
     * or refreshes the shared bsListAdapter under the same tag rule as setMarkListGoods.
     */
    private void setHomeBsListData(BaseViewHolder helper, List<HomeBsRecomEnt.DataBean> list) {
        LinearLayout jiedao_layout = helper.getView(R.id.jiedao_layout);
        if (list.size() <= 0) {
            jiedao_layout.setVisibility(View.GONE);
        } else {
            jiedao_layout.setVisibility(View.VISIBLE);
        }
        RecyclerView bs_reco_recview = helper.getView(R.id.bs_reco_recview);
        int tag = bs_reco_recview.getTag(R.id.bs_reco_recview) == null ? 0 : (int) bs_reco_recview.getTag(R.id.bs_reco_recview);
        if (bsListAdapter == null) {
            bsListAdapter = new HomeBsListAdapter(R.layout.item_home_bs_br_list, list);
        }
        if (tag != 1) {
            LinearLayoutManager llm = new LinearLayoutManager(mContext);
            bs_reco_recview.setLayoutManager(llm);
            bs_reco_recview.setAdapter(bsListAdapter);
            bs_reco_recview.setTag(R.id.bs_reco_recview, 1);
        } else {
            if (bsListAdapter != null) {
                bsListAdapter.notifyDataSetChanged();
            }
        }
    }

// 弹出提示框
    protected void showHintDialog(String msg) {
        // Called by MenuItemClickListener; the dialog's single 确定 button only dismisses it.
        XAlertDialog dialog = XAlertDialog.getInstance(mContext);
        dialog.setOnCancelButton("确定", () -> {
            dialog.dismiss();
        });
        dialog.showDialog("温馨提示", msg, false);
    }
}
