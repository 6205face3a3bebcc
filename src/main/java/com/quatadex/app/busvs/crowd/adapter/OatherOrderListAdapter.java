/*
 * Renders one order per row with its title, order time, plan, quantities and price. Whether the
 * payment status text contains the awaiting-payment marker switches the row between two states.
 * Pending orders show the pay button and, while seconds remain, a running countdown that hides
 * itself when it ends; other orders hide the whole time area. Taps on the pay button are not
 * handled here; they go to the adapter's child click listener.
 */
package com.quatadex.app.busvs.crowd.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.busvs.crowd.entity.GatherOrderList;
import com.quatadex.app.util.DateUtils;
import com.quatadex.app.util.PicasooUtil;

import java.util.List;

public class OatherOrderListAdapter extends BaseQuickAdapter<GatherOrderList.DataEntity, BaseViewHolder> {

    public OatherOrderListAdapter(int layoutResId, @Nullable List<GatherOrderList.DataEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, GatherOrderList.DataEntity data) {
        LinearLayout timeBtnLayout = viewHolder.getView(R.id.time_layout);
        TextView payBtnTv = viewHolder.getView(R.id.pay_btn_tv);
        CountdownView countdownView = viewHolder.getView(R.id.countdown_view_a);
        TextView payNameTv = viewHolder.getView(R.id.pay_name_tv);
        PicasooUtil.setImageResource(data.logo, viewHolder.getView(R.id.logo_img), 0);
        viewHolder.setText(R.id.tile_tv, data.title).setText(R.id.add_time, "下单时间：" + DateUtils.secondToDate(data.add_time));

        viewHolder.setText(R.id.fangan_tv, "方案：" + data.introduction);
        viewHolder.setText(R.id.number_tv, "份数：" + data.num + "份     限购：" + data.limit + "     已购：" + data.number);

        payNameTv.setText(data.pay_name);

        viewHolder.setText(R.id.ptice_tv, "￥" + data.price);
        if (data.pay_name.contains("待付款")) {
            payNameTv.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            payNameTv.setTextColor(mContext.getResources().getColor(R.color.item_color));
        }

        // Each branch sets every view it touches to a definite visibility, since a recycled row
        // may arrive from the other state.
        if (data.pay_name.contains("待付款")) {
            timeBtnLayout.setVisibility(View.VISIBLE);
            payBtnTv.setVisibility(View.VISIBLE);
            if (data.countdown > 0) {
                viewHolder.setVisible(R.id.shenyu_time_tv, true);
                // The countdown view is shown again, since a reused row may have hidden it earlier.
                countdownView.setVisibility(View.VISIBLE);
                // countdown holds seconds and the view is started in milliseconds, so a countdown
                // of 90 starts the timer at 90000.
                countdownView.start(data.countdown * 1000);
            } else {
                viewHolder.setVisible(R.id.shenyu_time_tv, false);
                countdownView.stop();
                countdownView.setVisibility(View.GONE);
            }
            // The end listener is replaced on every bind, so it hides this row's countdown and
            // remaining-time label.
            countdownView.setOnCountdownEndListener(v -> {
                countdownView.setVisibility(View.GONE);
                viewHolder.setVisible(R.id.shenyu_time_tv, false);
            });
        } else {
            viewHolder.setVisible(R.id.shenyu_time_tv, false);
            // INVISIBLE keeps the time area's space in the row, while GONE removes the pay
            // button's space entirely.
            timeBtnLayout.setVisibility(View.INVISIBLE);
            payBtnTv.setVisibility(View.GONE);
        }

        viewHolder.addOnClickListener(R.id.pay_btn_tv);
    }
}
