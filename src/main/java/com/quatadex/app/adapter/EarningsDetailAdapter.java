/*
 * Fills one ledger row of an earnings detail list, choosing which fields and labels appear from a
 * type code that is read from the hosting EarningsDetailsActivity on every bind. Codes "2" to "6"
 * each pick their own source fields for the before, change and after amounts, the order or
 * transfer line, the time line and a composed description. Each branch shows or hides views for
 * its type, and the description view is made visible before the branching.
 */
package com.quatadex.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.activity.EarningsDetailsActivity;
import com.quatadex.app.entity.EarningsDetailEntity;
import com.quatadex.app.util.VerifyUtils;

import java.util.List;

public class EarningsDetailAdapter extends BaseQuickAdapter<EarningsDetailEntity.ListBean, BaseViewHolder> {



    public EarningsDetailAdapter(@LayoutRes int layoutResId, @Nullable List<EarningsDetailEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EarningsDetailEntity.ListBean item) {
        TextView tv_before_change = helper.getView(R.id.tv_before_change);
        //变动
        TextView tv_amount = helper.getView(R.id.tv_amount);
        // 当前
        TextView tv_after_change = helper.getView(R.id.tv_after_change);
        //订单号
        TextView tv_order_no = helper.getView(R.id.tv_order_no);
        //时间
        TextView tv_time = helper.getView(R.id.tv_time);
        //描述
        TextView tv_description = helper.getView(R.id.tv_description);
        //标题名称
        TextView tv_change = helper.getView(R.id.tv_change);
        // 底部菜单
        LinearLayout menu_layout = helper.getView(R.id.menu_layout);

        int position = helper.getLayoutPosition();

        // Branches "4" and "6" hide the description, so it is made visible again here first.
        // Without this step a recycled holder would keep it hidden when it is bound to another
        // type.
        tv_description.setVisibility(View.VISIBLE);


        // The cast means this adapter must be attached inside an EarningsDetailsActivity; any
        // other context throws ClassCastException here. A code outside "2" to "6" leaves every
        // view as the layout or an earlier bind set it, apart from the description made visible
        // above.
        String mTypes = ((EarningsDetailsActivity) mContext).getmTypes();

        // Type "2" shows the burse as the row title, along with the bonus type and the wallet, and
        // builds the description from the creation time and the category.
        if ("2".equals(mTypes)) {
            menu_layout.setVisibility(View.VISIBLE);
            String cate_name = "";
            if (!VerifyUtils.isEmpty(item.getCate_name())) {
                cate_name = item.getCate_name();
            }
            String createtime = "";
            //时间
            if (!VerifyUtils.isEmpty(item.getCreatetime())) {
                createtime = item.getCreatetime();
            }
            tv_change.setVisibility(View.VISIBLE);
            tv_change.setText(VerifyUtils.isEmpty(item.getBurse()) ? "" : item.getBurse());
            tv_after_change.setVisibility(View.VISIBLE);
            tv_order_no.setVisibility(View.VISIBLE);
            // An empty bonus type leaves only the label prefix, with nothing after it.
            tv_order_no.setText(VerifyUtils.isEmpty(item.getBonustype()) ? "奖励类型：" : "奖励类型：" + item.getBonustype());
            tv_time.setText(VerifyUtils.isEmpty(item.getWallet()) ? "奖励钱包：" : "奖励钱包：" + item.getWallet());
            // The burse is joined in directly here, so a null value appears as the word null.
            tv_description.setText("描述：" + createtime + " " + cate_name + " " + item.getBurse());
            //金币专属
        } else if ("3".equals(mTypes)) {
            tv_change.setVisibility(View.GONE);
            menu_layout.setVisibility(View.GONE);
            String time = "";
            //时间
            if (!VerifyUtils.isEmpty(item.getTime())) {
                time = "" + item.getTime();
            }
            //手机号
            String phone = "";
            // The outer user is checked before its phone is read, so a missing outuser leaves the
            // phone blank instead of throwing.
            if (!VerifyUtils.isEmpty(item.getOutuser())) {
                if (!VerifyUtils.isEmpty(item.getOutuser().getPhone())) {
                    phone = "" + item.getOutuser().getPhone();
                }
            }
            String dzmoney = "";
            if (!VerifyUtils.isEmpty(item.getDzmoney())) {
                dzmoney = item.getDzmoney();
            }

            tv_before_change.setText(VerifyUtils.isEmpty(item.getBeforegold()) ? "" : item.getBeforegold());
            tv_amount.setText(VerifyUtils.isEmpty(item.getDzmoney()) ? "" : item.getDzmoney());
            tv_after_change.setText(VerifyUtils.isEmpty(item.getAfteregold()) ? "" : item.getAfteregold());
            tv_after_change.setVisibility(View.VISIBLE);
            //设置转入金额
            tv_order_no.setVisibility(View.VISIBLE);
            tv_order_no.setText(VerifyUtils.isEmpty(item.getDzmoney()) ? "转入金额：" : "转入金额：" + item.getDzmoney());
            tv_time.setText(VerifyUtils.isEmpty(item.getTime()) ? "时间：" : "时间：" + item.getTime());
            // The description joins the time, the phone and the amount with fixed words. A missing
            // part becomes empty, but the spaces around it stay.
            tv_description.setText("描述：" + time + " 收到" + phone + "转入 " + dzmoney);
        } else if ("4".equals(mTypes)) {
            tv_change.setVisibility(View.GONE);
            menu_layout.setVisibility(View.VISIBLE);

            //变动前金额
            tv_before_change.setText(VerifyUtils.isEmpty(item.getGoods_price()) ? "" : item.getGoods_price());
            tv_amount.setText(VerifyUtils.isEmpty(item.getConsignprice()) ? "" : item.getConsignprice());

            tv_after_change.setVisibility(View.GONE);

            //设置订单号
            tv_order_no.setText(VerifyUtils.isEmpty(item.getOrder_no()) ? "订单号：" : "订单号：" + item.getOrder_no());
            tv_time.setText(VerifyUtils.isEmpty(item.getCreate_at()) ? "时间：" : "时间：" + item.getCreate_at());
            tv_description.setVisibility(View.GONE);
        } else if ("5".equals(mTypes)) {
            tv_change.setVisibility(View.GONE);
            menu_layout.setVisibility(View.VISIBLE);
            //时间
            String ctime = "";
            if (!VerifyUtils.isEmpty(item.getCtime())) {
                ctime = item.getCtime();
            }
            String Money = "";
            if (!VerifyUtils.isEmpty(item.getMoney())) {
                Money = item.getMoney();
            }


            tv_before_change.setText(VerifyUtils.isEmpty(item.getBeforesilver()) ? "" : item.getBeforesilver());
            //变动
            tv_amount.setText(VerifyUtils.isEmpty(item.getMoney()) ? "" : item.getMoney());

            tv_after_change.setVisibility(View.VISIBLE);
            tv_after_change.setText(VerifyUtils.isEmpty(item.getAftersilver()) ? "" : item.getAftersilver());
            tv_order_no.setVisibility(View.GONE);
            //设置时间
            tv_time.setText(VerifyUtils.isEmpty(item.getCtime()) ? "时间：" : "时间：" + item.getCtime());
            tv_description.setText("描述：" + ctime + " 收入 " + Money);
        } else if ("6".equals(mTypes)) {
            tv_change.setVisibility(View.GONE);
            menu_layout.setVisibility(View.VISIBLE);
            //时间
            String ctime = "";
            if (!VerifyUtils.isEmpty(item.getCreate_at())) {
                ctime = item.getCreate_at();
            }
            String Money = "";
            if (!VerifyUtils.isEmpty(item.getMoney())) {
                Money = item.getMoney();
            }
            tv_before_change.setText(VerifyUtils.isEmpty(item.getBef_gold()) ? "" : item.getBef_gold());
            //变动
            tv_amount.setText("+" + (VerifyUtils.isEmpty(item.getChange_gold()) ? "" : item.getChange_gold()));

            tv_after_change.setVisibility(View.VISIBLE);
            tv_after_change.setText(VerifyUtils.isEmpty(item.getAfter_gold()) ? "" : item.getAfter_gold());
            tv_order_no.setVisibility(View.GONE);
            //设置时间
            tv_time.setText(VerifyUtils.isEmpty(item.getCreate_at()) ? "时间：" : "时间：" + item.getCreate_at());
            tv_description.setVisibility(View.GONE);
        }
    }


}
