/*
 * Binds menu entries to rows that show an icon resource and a name.
 */
package com.quatadex.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.entity.MineMenuEntity;
import com.quatadex.app.util.VerifyUtils;

import java.util.List;

public class MineMenuAdapter extends BaseQuickAdapter<MineMenuEntity, BaseViewHolder> {
    public MineMenuAdapter(@LayoutRes int layoutResId, @Nullable List<MineMenuEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineMenuEntity item) {


        // The icon id is boxed and passed to VerifyUtils.isEmpty; when it is reported empty, the
        // default image is used. An empty name becomes an empty string, so a recycled row does not
        // keep an old label.
        helper.setImageResource(R.id.iv_image, VerifyUtils.isEmpty(Integer.valueOf(item.getModuleIcon())) ? R.mipmap.icon_default_image : item.getModuleIcon())
                .setText(R.id.tv_menu_name, VerifyUtils.isEmpty(item.getModuleName()) ? "" : item.getModuleName());

    }
}
