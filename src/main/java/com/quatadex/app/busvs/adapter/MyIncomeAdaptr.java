/*
 * Binds each wallet log entry to a row: remarks go into the order-number view, profit into the
 * time view, and the creation time, prefixed with "时间：", into the description view.
 */
package com.quatadex.app.busvs.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.busvs.entity.Wallet_LogEnt;

import java.util.List;

public class MyIncomeAdaptr extends BaseQuickAdapter<Wallet_LogEnt.PagesBean.DataBean, BaseViewHolder> {


    public MyIncomeAdaptr(int layoutResId, @Nullable List<Wallet_LogEnt.PagesBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Wallet_LogEnt.PagesBean.DataBean item) {
        TextView textView = helper.getView(R.id.tv_order_no);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tv_des = helper.getView(R.id.tv_description);

        textView.setText(item.remarks);
        tvTime.setText(item.profit);
        // cttime is shown exactly as received, with no date formatting.
        tv_des.setText("时间："+item.cttime);
    }
}
