/*
 * Binds one member to each list row: an avatar loaded into a circular image view, the nickname,
 * and the phone number passed through HideDataUtil.hideCardNo. Empty values show as blank text.
 */
package com.quatadex.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.entity.CityProxyRecordEntity;
import com.quatadex.app.util.HideDataUtil;
import com.quatadex.app.util.PicasooUtil;
import com.quatadex.app.util.VerifyUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CityProxyRecordAdapter extends BaseQuickAdapter<CityProxyRecordEntity.ListBean, BaseViewHolder> {

    public CityProxyRecordAdapter(@LayoutRes int layoutResId, @Nullable List<CityProxyRecordEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityProxyRecordEntity.ListBean item) {

        // The avatar URL is loaded with the default image as placeholder. The view is cast to
        // CircleImageView, so the row layout must declare iv_avatar as that type.
        PicasooUtil.setImageUrl(mContext, item.getHeadimg(), R.mipmap.icon_default_image, (CircleImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, VerifyUtils.isEmpty(item.getNickname()) ? "" :item.getNickname())
                .setText(R.id.tv_phone, VerifyUtils.isEmpty(item.getPhone()) ? "" :  HideDataUtil.hideCardNo(item.getPhone()));
    }
}
