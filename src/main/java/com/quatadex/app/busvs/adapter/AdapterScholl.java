/*
 * Binds each article entry to a row with its logo, title, author and formatted creation time, and
 * makes the whole row open BrowseDelPathActivity with that entry passed along.
 */
package com.quatadex.app.busvs.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.busvs.act.BrowseDelPathActivity;
import com.quatadex.app.busvs.entity.ArticleList;
import com.quatadex.app.util.DateUtils;
import com.quatadex.app.util.PicasooUtil;

import java.util.List;

public class AdapterScholl extends BaseQuickAdapter<ArticleList.ListBean, BaseViewHolder> {

    public AdapterScholl(int layoutResId, @Nullable List<ArticleList.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleList.ListBean item) {
        PicasooUtil.setImageResource(item.business_imglog, R.mipmap.icon_default_image, (ImageView) helper.getView(R.id.img_logo), 0);

        helper.setText(R.id.bs_name_tv, item.business_title);
        helper.setText(R.id.bs_ms_tv, item.business_author);

        helper.setText(R.id.time_tv, DateUtils.secondToDate(item.create_time));


        // The listener is set again on every bind and replaces the one from any earlier item this
        // recycled row showed, so a tap always sends the item currently bound; the receiving
        // screen reads it back from the "data" key.
        helper.getConvertView().setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", item);
            Intent intent = new Intent();
            intent.setClass(mContext, BrowseDelPathActivity.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });
    }

    /**
     * Unlike putExtras, this nests the bundle as a single extra under "bundle", so the target must
     * fetch that bundle first; a null bundle starts the activity with no extras.
     */
    public void intoActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        mContext.startActivity(intent);
    }
}
