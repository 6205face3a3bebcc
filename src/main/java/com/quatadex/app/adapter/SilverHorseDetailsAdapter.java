/*
 * Fills each row of a details list through BaseQuickAdapter's convert callback. It shows the
 * before value, amount, after value, a labelled time and a combined description taken from one
 * ListBean.
 */
package com.quatadex.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.entity.SilverHorseDetailsEntity;
import com.quatadex.app.util.VerifyUtils;

import java.util.List;

public class SilverHorseDetailsAdapter extends BaseQuickAdapter<SilverHorseDetailsEntity.ListBean, BaseViewHolder> {

    public SilverHorseDetailsAdapter(@LayoutRes int layoutResId, @Nullable List<SilverHorseDetailsEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SilverHorseDetailsEntity.ListBean item) {
        // The name and category parts each become empty when missing, so the description holds
        // only the parts present. For example, buyer "A" and category "B" give "描述：昵称：A【B】", and
        // with both missing only "描述：" remains.
        String name = VerifyUtils.isEmpty(item.getBuyername())?"":"昵称：" + item.getBuyername();
        String cate = VerifyUtils.isEmpty(item.getCate())?"":"【" + item.getCate() + "】";
        // Empty numeric fields show blank, while the time field always keeps its label even when
        // the time itself is empty.
        helper.setText(R.id.tv_before_change, VerifyUtils.isEmpty(item.getBef_silver()) ? "" : item.getBef_silver())
                .setText(R.id.tv_amount, VerifyUtils.isEmpty(item.getBurse()) ? "" : item.getBurse())
                .setText(R.id.tv_after_change, VerifyUtils.isEmpty(item.getBefsilverprice()) ? "" : item.getBefsilverprice())
                .setText(R.id.tv_time, VerifyUtils.isEmpty(item.getCreatetime()) ? "时间：" : "时间：" + item.getCreatetime())
                .setText(R.id.tv_description, "描述：" + name + cate)
        ;

    }
}
