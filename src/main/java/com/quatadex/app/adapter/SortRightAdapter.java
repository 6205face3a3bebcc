/*
 * Binds one child category in the sort screen's right-hand list. Each bind sizes the card and a
 * square picture from the screen width, loads the logo with a default placeholder, and shows the
 * title.
 */
package com.quatadex.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.entity.SortRightEntity;
import com.quatadex.app.util.DisplayUtil;
import com.quatadex.app.util.PicasooUtil;
import com.quatadex.app.util.VerifyUtils;

import java.util.List;

/**
 * <p>
 * 商品分类右边的适配器
 */

public class SortRightAdapter extends BaseQuickAdapter<SortRightEntity.ListBean.ChildBean, BaseViewHolder> {
    public SortRightAdapter(@LayoutRes int layoutResId, @Nullable List<SortRightEntity.ListBean.ChildBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortRightEntity.ListBean.ChildBean item) {
        CardView cardView = helper.getView(R.id.card_layout);
        ImageView iv = helper.getView(R.id.iv_goods_picture);
        ViewGroup.LayoutParams lp = cardView.getLayoutParams();
        // Card width is half of the screen width minus dip2px(150). If dip2px(150) gives 450 on a
        // 1080-pixel screen, the card is (1080 - 450) / 2 = 315 px wide.
        lp.width = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(150)) / 2;
        cardView.setLayoutParams(lp);

        ViewGroup.LayoutParams lpImage = iv.getLayoutParams();
        // The picture is square, with width and height both (screen width - dip2px(170)) / 2. If
        // dip2px(170) gives 510 on the same screen, it is 285 by 285 px, a little narrower than
        // the card.
        lpImage.width = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(170)) / 2;
        lpImage.height = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(170)) / 2;
        iv.setLayoutParams(lpImage);
        PicasooUtil.setImageResource(item.getLogo(), R.mipmap.icon_default_image, iv, 0);
        // A title that VerifyUtils reports empty is shown as an empty string.
        helper.setText(R.id.tv_goods_name, VerifyUtils.isEmpty(item.getCate_title()) ? "" : item.getCate_title());
    }
}
