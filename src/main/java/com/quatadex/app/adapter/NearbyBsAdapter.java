/*
 * Multi-type list adapter for a nearby-merchants screen. Type 1 rows show an auto-scrolling image
 * banner, type 2 rows show a paged category grid with a dot indicator, and type 3 rows show a
 * nested vertical list of shops. convert dispatches each row to one setter for its type. The
 * banner and shop-list setters store a view tag after their first setup so that later binds skip
 * it. The shop list's inner adapter is a single field shared by every type 3 row. A banner click
 * opens a path-browsing screen, and a shop click opens its detail screen with coordinates read
 * from NearbyBsFragment's static fields.
 */
package com.quatadex.app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.activity.BrowsePathActivity;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.busvs.act.BSDetNearbyActivity;
import com.quatadex.app.busvs.adapter.CagegoryViewPagerAdapter;
import com.quatadex.app.busvs.adapter.EntranceAdapter;
import com.quatadex.app.busvs.common.widget.IndicatorView;
import com.quatadex.app.busvs.entity.BaCateEnt;
import com.quatadex.app.entity.HomeSlideEntity;
import com.quatadex.app.entity.NearbBsList;
import com.quatadex.app.entity.NearbyBsCoustEntity;
import com.quatadex.app.fragment.NearbyBsFragment;
import com.quatadex.app.util.BannerGlideImageLoader;
import com.quatadex.app.util.PicasooUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NearbyBsAdapter extends BaseMultiItemQuickAdapter<NearbyBsCoustEntity, BaseViewHolder>
        {

            /**
             * 首页九宫格每页展示的条数
             */
            public static final int HOME_ENTRANCE_PAGE_SIZE = 10;

            /**
             * Registers a layout for item types 1, 2 and 3, which are the only types convert
             * binds. A row of any other type gets nothing from convert.
             */
            public NearbyBsAdapter(List<NearbyBsCoustEntity> data) {
                super(data);
                addItemType(1, R.layout.item_bs_nearby_topadv);
                addItemType(2, R.layout.item_bs_catelist);

                addItemType(3, R.layout.item_bs_multi3_layout);



            }

            @Override
            protected void convert(BaseViewHolder helper, NearbyBsCoustEntity item) {
                // A null or empty banner or category list skips binding. The shop list is bound
                // even when it is empty, because only null is checked there.
                switch (item.getItemType()) {
                    case 1:
                        if (item.advList != null && item.advList.size() > 0) {
                            setBanner(helper,item.advList);
                        }
                        break;
                    case 2:
                        if (item.nearbEnts != null && item.nearbEnts.size() > 0) {
                            setCateData(helper,item.nearbEnts);
                        }
                        break;
                    case 3:
                        if (item.bsListList != null) {
                            setBusssList(helper,item.bsListList);
                        }
                        break;
                }
            }


            /**
             * banner 广告数据
             */
            private void setBanner(BaseViewHolder helper, final List<HomeSlideEntity.ListBean> advList) {
                // After the first setup the banner's R.id.banner tag holds 1. A missing tag reads
                // as 0, so only a view that has not been set up is configured and started.
                Banner banneri = helper.getView(R.id.banner);
                int Repeat_i = (banneri.getTag(R.id.banner) == null) ? 0 : (int) banneri.getTag(R.id.banner);
                if (Repeat_i != 1) {
                    List<String> images = new ArrayList<>();
                    // Images are added in list order, so a banner click position indexes the same
                    // entry in advList.
                    for (HomeSlideEntity.ListBean entity : advList) {
                        images.add(entity.getThumb());
                    }
                    // Slides advance every 3000 ms and the indicator is centred.
                    banneri.setDelayTime(3000);
                    banneri.setIndicatorGravity(BannerConfig.CENTER);
                    banneri.setImageLoader(new BannerGlideImageLoader());
                    banneri.setImages(images);
                    banneri.start();
                    banneri.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {

                            // The title and back label go into the bundle together with the tapped
                            // entry's link under "path". The cast requires the adapter's context
                            // to be an XFBaseActivity, or a ClassCastException is thrown.
                            Bundle bundle = new TitleResourceBuilder(mContext).setTitleText("详情").setPreviousName("返回").build();
                            bundle.putString("path", advList.get(position).getLink());
                            ((XFBaseActivity)mContext).intoActivity(BrowsePathActivity.class, bundle);

                        }
                    });
                }
                // The tag is written on every bind, so later binds of this Banner view keep the
                // first images even if advList changes.
                banneri.setTag(R.id.banner, 1);

            }

            /**
             * 大分类的数据
             *
             * @param helper
             * @param catesBeanList
             */
            private void setCateData(BaseViewHolder helper, List<BaCateEnt.DataBean.CatesBean> catesBeanList) {

                ViewPager viewPager = helper.getView(R.id.main_home_entrance_vp);
                IndicatorView indicatorView = helper.getView(R.id.main_home_entrance_indicator);
                LinearLayout layout=helper.getView(R.id.home_entrance);
                viewPager.getTag(R.id.main_home_entrance_vp);

                viewPager.setTag(R.id.main_home_entrance_vp,1);
                indicatorView.setTag(R.id.main_home_entrance_indicator,2);
                layout.setTag(R.id.home_entrance,3);
                // No tag check guards this setter, so the pages, adapters and indicator are
                // rebuilt on every bind.
                init(catesBeanList, viewPager, indicatorView);
            }

            /**
             * @param catesBeans ViewPager的adapter数据
             * @param mViewPager
             */
            private void init(List<BaCateEnt.DataBean.CatesBean> catesBeans, final ViewPager mViewPager, final IndicatorView entranceIndicatorView) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                LayoutInflater inflater = LayoutInflater.from(mContext);
                // The page count is the list size divided by HOME_ENTRANCE_PAGE_SIZE, rounded up.
                // For example, 23 categories give ceil(2.3) = 3 pages and exactly 10 give 1 page.
                // Zero cannot reach here because setCateData only runs for a non-empty list.
                int i = (int) Math.ceil(catesBeans.size() * 1.0 / HOME_ENTRANCE_PAGE_SIZE);
                //ViewPager的List数据
                List<View> pageViews = new ArrayList<>();
                for (int page = 0; page < i; page++) {
                    // The root of item_home_entrance_vp must be a RecyclerView, or this cast
                    // fails.
                    RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.item_home_entrance_vp, mViewPager, false);
                    recyclerView.setLayoutParams(params);
                    // There are five columns, so a full page of 10 entries fills two rows.
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
                    // EntranceAdapter receives the whole list together with this page's index and
                    // the page size, not a sublist.
                    EntranceAdapter entranceAdapter = new EntranceAdapter(mContext, catesBeans, page, HOME_ENTRANCE_PAGE_SIZE);
                    recyclerView.setAdapter(entranceAdapter);
                    entranceAdapter.notifyDataSetChanged();
                    pageViews.add(recyclerView);
                }

                //商品九宫格数据
                mViewPager.setAdapter(new CagegoryViewPagerAdapter(pageViews));
                // The indicator gets one dot per pager page and starts on the current page.
                entranceIndicatorView.setIndicatorCount(mViewPager.getAdapter().getCount());
                entranceIndicatorView.setCurrentIndicator(mViewPager.getCurrentItem());
                // Moves the highlighted dot to the selected page as the user swipes.
                mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        entranceIndicatorView.setCurrentIndicator(position);
                    }
                });
            }

    /**
     * One inner adapter is shared by every type 3 row and every bind. Once created it is never
     * replaced, so it keeps the list object passed on the first bind.
     */
    CommonAdapter<NearbBsList.ListBean.DataBean> adapter=null;
            //附近商家的数据
            private void setBusssList(BaseViewHolder helper, List<NearbBsList.ListBean.DataBean> listBeans) {
                RecyclerView recyclerView = helper.getView(R.id.recycler_view_bs);
                int Repeat_i = (recyclerView.getTag(R.id.recycler_view_bs) == null) ? 0 : (int) recyclerView.getTag(R.id.recycler_view_bs);

                // Full setup happens only when this RecyclerView has not been tagged and no
                // adapter exists yet.
                if(Repeat_i != 1&& adapter== null){
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    adapter = new CommonAdapter<NearbBsList.ListBean.DataBean>(mContext, R.layout.item_bs_br_list, listBeans) {
                        @Override
                        protected void convert(final ViewHolder viewHolder, final NearbBsList.ListBean.DataBean item, final int position) {
                            viewHolder.setOnClickListener(R.id.bs_layout_in, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle=new Bundle();
                                    // The id and the coordinates are converted to strings by
                                    // concatenation. The coordinates are read from
                                    // NearbyBsFragment's static fields when the click happens, not
                                    // when the row is bound.
                                    bundle.putString("id",""+item.id);
                                    bundle.putString("latitude", ""+ NearbyBsFragment.latitude);
                                    bundle.putString("longitude",""+NearbyBsFragment.longitude);
                                    openActivity(BSDetNearbyActivity.class,bundle);
                                }
                            });
                            // Only the first shop shows fj_bs_relayout, and every other row hides
                            // it.
                            if (position == 0) {
                                viewHolder.setVisible(R.id.fj_bs_relayout, true);
                            } else {
                                viewHolder.setVisible(R.id.fj_bs_relayout, false);
                            }
                            viewHolder.setText(R.id.bs_name_tv, item.shop_name);
                            // A null or empty opening time shows the "营业时间:" label alone.
                            if (item.shop_time!=null&&!item.shop_time.equals(""))
                            viewHolder.setText(R.id.bs_ms_tv, "营业时间:"+item.shop_time);
                            else
                                viewHolder.setText(R.id.bs_ms_tv, "营业时间:");
                            viewHolder.setVisible(R.id.total_order_num, false);
                            viewHolder.setText(R.id.address_rv, item.shop_address);
                            viewHolder.setText(R.id.distance_tv,  item.distance);
                            // The shop logo URL goes to PicasooUtil together with
                            // icon_default_banner, the image view and 0.
                            PicasooUtil.setImageResource(item.shop_logo,R.mipmap.icon_default_banner,(ImageView) viewHolder.getView(R.id.img_logo),0);
                        }

                    };
                    recyclerView.setAdapter(adapter);
                    recyclerView.setTag(R.id.recycler_view_bs, 1);
                } else  if(adapter !=null){

                    // This redraws from the list captured at creation, so new shop data reaches
                    // the screen only if that same list object was changed.
                    adapter.notifyDataSetChanged();
                }

            }


            /**
             * Starts the given activity from the adapter's context. A null bundle starts it with
             * no extras.
             */
            protected void openActivity(Class<?> tag, Bundle bundle) {
                Intent intent = new Intent(mContext, tag);
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                mContext.startActivity(intent);
            }
        }
