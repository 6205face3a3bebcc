/*
 * Binds each fan record to one list row by loading the avatar image and filling eight labelled
 * text fields. Each field shows its label alone when the checked value is empty.
 */
package com.quatadex.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.entity.MyFansEntity;
import com.quatadex.app.util.PicasooUtil;
import com.quatadex.app.util.VerifyUtils;

import java.util.List;

public class MyFansAdapter extends BaseQuickAdapter<MyFansEntity.ListBean,BaseViewHolder> {

    public MyFansAdapter(@LayoutRes int layoutResId, @Nullable List<MyFansEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFansEntity.ListBean item) {

        // The image URL and a local mipmap resource both go to PicasooUtil together with the row's
        // avatar view.
        PicasooUtil.setImageUrl(mContext, item.getHeadimg(), R.mipmap.touxiang_u,  (ImageView) helper.getView(R.id.iv_avatar));

        // Each setText returns the holder so the calls chain. For example, nickname "A" gives
        // "昵称：A" and an empty nickname gives "昵称：". The fan and partner counts get a "人" suffix.
        // The identity line reads the public field name directly rather than through a getter.
        helper.setText(R.id.tv_nickname, VerifyUtils.isEmpty(item.getNickname()) ? "昵称：" : "昵称：" + item.getNickname())
                .setText(R.id.tv_grade, VerifyUtils.isEmpty(item.name) ? "身份：" : "身份：" + item.name)
                .setText(R.id.tv_phone, VerifyUtils.isEmpty(item.getPhone()) ? "ID：" : "ID：" + item.getId())
                .setText(R.id.tv_balance, VerifyUtils.isEmpty(item.getGold_horse()) ? "余额" : "余额" + item.getGold_horse())
                .setText(R.id.tv_consumption, VerifyUtils.isEmpty(item.getSlefmoney()) ? "消费额：" : "消费额：" + item.getSlefmoney())
                .setText(R.id.tv_fan_group, VerifyUtils.isEmpty(item.getFans_count()) ? "粉丝团：" : "粉丝团：" + item.getFans_count()+"人")
                .setText(R.id.tv_partner, VerifyUtils.isEmpty(item.getPartner_count()) ? "合伙人：" : "合伙人：" + item.getPartner_count()+"人")
                .setText(R.id.tv_team_flow, VerifyUtils.isEmpty(item.getMoneymonth()) ? "本月团队销售业绩 ：¥" : "本月团队销售业绩 ：¥" + item.getMoneymonth());
    }

}
