/*
 * Shows each picked evaluation image in a cell through ImagePicker's configured image loader and
 * gives each cell a delete icon. Taps on the delete icon are reported as child clicks, so whoever
 * listens to this adapter does the removal.
 */
package com.quatadex.app.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.List;

public class EvaluationImageAdapter extends BaseQuickAdapter<ImageItem, BaseViewHolder> {
    public EvaluationImageAdapter(@LayoutRes int layoutResId, @Nullable List<ImageItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageItem item) {
        // mContext is cast to Activity, so the adapter must be created with an Activity context.
        ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, item.path, (ImageView) helper.getView(R.id.iv_image), 0, 0);
        // Registers the delete icon for BaseQuickAdapter's item-child click callback.
        helper.addOnClickListener(R.id.iv_delete);
    }
}
