/*
 * Binds one consignment record to each list row: goods image, a status word, consignment time,
 * title, seckill price, consignment price and quantity. Each labelled field keeps its label when
 * the value is empty.
 */
package com.quatadex.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.entity.ConsignmentRecordEntity;
import com.quatadex.app.util.PicasooUtil;
import com.quatadex.app.util.VerifyUtils;

import java.util.List;

public class ConsignmentRecordAdapter extends BaseQuickAdapter<ConsignmentRecordEntity.ListBean, BaseViewHolder> {

    public ConsignmentRecordAdapter(@LayoutRes int layoutResId, @Nullable List<ConsignmentRecordEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsignmentRecordEntity.ListBean item) {

        PicasooUtil.setImageUrl(mContext, item.getGoods_logo(), R.mipmap.icon_default_image, (ImageView) helper.getView(R.id.iv_goods_image));

        String status = "";
        // Status 0, 1 and 2 map to in progress, succeeded and refused recycling. An empty or other
        // value leaves the status blank.
        if (!VerifyUtils.isEmpty(item.getStat())) {
            if (item.getStat() == 0) {
                status = "寄卖中";
            } else if (1 == item.getStat()) {
                status = "寄卖成功";
            } else if (2 == item.getStat()) {
                status = "拒绝回收";
            }
        }

        String time = VerifyUtils.isEmpty(item.getCtime()) ? "寄卖时间：" : "寄卖时间：" + item.getCtime();
        String goodsTitle = VerifyUtils.isEmpty(item.getGoods_title()) ? "" : item.getGoods_title();
        String spikePrice = VerifyUtils.isEmpty(item.getKill_price()) ? "秒杀价：" : "秒杀价：" + item.getKill_price();
        // The consignment price goes through VerifyUtils.toDecimal before display. The seckill
        // price above is shown exactly as received.
        String hangingPrice = VerifyUtils.isEmpty(item.getConsign_price()) ? "寄卖价：" : "寄卖价：" + VerifyUtils.toDecimal(item.getConsign_price());
        // The quantity gets a unit suffix: a total of 3 shows as "寄卖数量：3 件".
        String quantity = VerifyUtils.isEmpty(item.getTotal()) ? "寄卖数量：" : "寄卖数量：" + item.getTotal() + " 件";

        helper.setText(R.id.tv_time, time)
                .setText(R.id.goods_title, goodsTitle)
                .setText(R.id.tv_status, status)
                .setText(R.id.spike_price, spikePrice)
                .setText(R.id.tv_hanging_price, hangingPrice)
                .setText(R.id.tv_quantity, quantity);
    }
}
