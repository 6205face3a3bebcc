/*
 * Binds the home page's mixed list: each HomeMultiItemEntity picks one of three row layouts by its
 * item type. convert fills only type-3 rows, building a two-column goods grid with its own click
 * handler. The other helpers bind the function-menu grid and the spike countdown plus ad banner.
 * All three attach listener classes that hold this adapter so they can navigate through its
 * mContext.
 */
package com.quatadex.app.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.entity.GoodsbyCateidList;
import com.quatadex.app.entity.HomeFunctionMenuEntity;
import com.quatadex.app.entity.HomeGoodsEntity;
import com.quatadex.app.entity.HomeMultiItemEntity;
import com.quatadex.app.util.DateUtils;
import com.quatadex.app.util.DisplayUtil;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.PicasooUtil;
import com.quatadex.app.util.VerifyUtils;
import com.quatadex.app.widgets.XAlertDialog;

import java.util.List;

/**
 * 首页的多类别显示adapter
 */
public class HomeMultiAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> {

    /**
     * Maps item types 1, 2 and 3 to their layouts. An entity reporting any other type has no
     * layout registered here.
     */
    public HomeMultiAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_home_multi1_layout);
        addItemType(2, R.layout.item_home_multi2_layout);
        addItemType(3, R.layout.item_home_multi3_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultiItemEntity item) {
        // Types 1 and 2 fall to default, so their rows show the layout with nothing bound here.
        switch (item.getItemType()) {
            case 3:
                // Type-3 rows carry their goods in dataList3.
                setGoodsList(helper, item.dataList3);
                break;
            default:
                break;
        }
    }

    /**
     * 设置菜单数据
     */
    private void setMenuDatas(BaseViewHolder helper, List<HomeFunctionMenuEntity> dataList, List<HomeGoodsEntity> dataListBase) {
        if (!VerifyUtils.isEmpty(dataList)) {
            GridView gvMenus = helper.getView(R.id.gv_tab_menu);
            CommonNoAdapter<HomeFunctionMenuEntity> gvAdapter = new CommonNoAdapter<HomeFunctionMenuEntity>(mContext, dataList, R.layout.item_function_menu_layout) {
                @Override
                public void convert(CommonViewHolder holder, HomeFunctionMenuEntity menuEntity, int index) {
                    holder.setText(R.id.tv_menu_name, VerifyUtils.isEmpty(menuEntity.getMenuName()) ? "" : menuEntity.getMenuName());
                    holder.setImageResource(R.id.iv_menu_icon, menuEntity.getMenuIcon());
                }
            };
            gvMenus.setAdapter(gvAdapter);
            // The listener gets the same list as the grid adapter, so a clicked position maps to
            // the shown menu entry.
            gvMenus.setOnItemClickListener(new HomeMultiAdapter$2(this, dataList));
        }
    }

    /**
     * 提示框
     *
     * @param msg 提示信息
     */
    private void showHintDialog(String msg) {
        final XAlertDialog xfAlertDialog = XAlertDialog.getInstance(mContext);
        // The single "确定" button just dismisses the dialog.
        xfAlertDialog.setOnCancelButton("确定", () -> xfAlertDialog.dismiss());
        xfAlertDialog.showDialog("温馨提示", msg, false);
    }

    /**
     * 设置秒杀时间
     */
    private void setSpike(BaseViewHolder helper, List<HomeGoodsEntity> dataList) {
        LinearLayout llOpenSpike = helper.getView(R.id.open_spike_layout);
        TextView tvOpenSpike = helper.getView(R.id.tv_open_spike);
        CountdownView countdownView = helper.getView(R.id.countdown_view);
        // Only the first entry's start and end times drive the countdown. Times are multiplied by
        // 1000 before being compared with DateUtils.getTimeStame(), which treats them as seconds
        // against milliseconds.
        if (!VerifyUtils.isEmpty(dataList) && dataList.size() > 0) {
            long startTime = dataList.get(0).getStart_time() * 1000L;
            long endTime = dataList.get(0).getEnd_time() * 1000L;
            long nowTime = DateUtils.getTimeStame();
            long finalTime = 0;
            // Before start, the countdown runs to the start time; after start, to the end time.
            // Example: start_time 1000 gives 1,000,000, so a stamp of 400,000 counts down 600,000.
            // When now equals start, finalTime stays 0.
            if (nowTime > startTime) {
                tvOpenSpike.setText(mContext.getResources().getString(R.string.tv_end_spike_hint));
                finalTime = endTime;
            } else if (nowTime < startTime) {
                tvOpenSpike.setText(mContext.getResources().getString(R.string.tv_open_spike_hint));
                finalTime = startTime;
            }
            countdownView.setTag("test2");
            // With finalTime 0, or a time already past, restTime is zero or negative and the
            // countdown is stopped instead of started.
            long restTime = finalTime - DateUtils.getTimeStame();
            if (restTime > 0) {
                countdownView.start(restTime);
            } else {
                countdownView.stop();
            }
        }
        ImageView ivAdImage = helper.getView(R.id.iv_ad_image);
        ViewGroup.LayoutParams lp = ivAdImage.getLayoutParams();
        // Sizes the banner at full screen width and a 2.4:1 ratio; for example, 1080 wide gives
        // 1080 / 2.4 = 450 high.
        lp.width = DisplayUtil.getScreenWidth(mContext);
        Double height = DisplayUtil.getScreenWidth(mContext) / 2.4;
        lp.height = height.intValue();
        ivAdImage.setLayoutParams(lp);
        String adUrl = "";//广告图的URL
        //判断是否显示广告
        if (dataList != null && dataList.size() > 0 && dataList.get(0).bean != null) {
            LogUtils.e("adUrl" + dataList.get(0).bean.thumb);
            adUrl = dataList.get(0).bean.thumb;
            String url = dataList.get(0).bean.link;
            ivAdImage.setOnClickListener(new HomeMultiAdapter$4(this, url));
        }
        // An empty thumb hides the whole ad layout, but the image load below still runs with the
        // default banner.
        if (VerifyUtils.isEmpty(adUrl)) {
            helper.getView(R.id.adv_layout).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.adv_layout).setVisibility(View.VISIBLE);
        }
        PicasooUtil.setImageResource(adUrl, R.mipmap.icon_default_banner, (ImageView) helper.getView(R.id.iv_ad_image), 14);
    }

    /**
     * 设置商品列表
     */
    private void setGoodsList(BaseViewHolder helper, List<GoodsbyCateidList.ListBean> goodsList) {
        // Builds a fresh two-column vertical grid and adapter each time the row is bound. An empty
        // list leaves whatever the recycled view already had.
        if (!VerifyUtils.isEmpty(goodsList) && goodsList.size() > 0) {
            RecyclerView goodsRecyclerView = helper.getView(R.id.recycler_view);
            GridLayoutManager manager = new GridLayoutManager(mContext, 2);
            manager.setOrientation(GridLayoutManager.VERTICAL);
            goodsRecyclerView.setLayoutManager(manager);
            HomeGoodsAdapter goodsAdapter = new HomeGoodsAdapter(R.layout.item_home_goods_layout, goodsList);
            goodsRecyclerView.setAdapter(goodsAdapter);
            // Click positions from goodsAdapter index goodsList, which HomeMultiAdapter$5 holds.
            goodsAdapter.setOnItemClickListener(new HomeMultiAdapter$5(this, goodsList));
        }
    }

}
