/*
 * Binds one upgrade-record row. It shows the name, a location built from province, city and
 * district, the creation time and the status. Each missing field is shown as blank text.
 */
package com.quatadex.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.entity.UpgradeRecordEntity;
import com.quatadex.app.util.VerifyUtils;

import java.util.List;

public class UpgradeRecordAdapter extends BaseQuickAdapter<UpgradeRecordEntity.ListBean, BaseViewHolder> {
    public UpgradeRecordAdapter(@LayoutRes int layoutResId, @Nullable List<UpgradeRecordEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UpgradeRecordEntity.ListBean item) {
        String province = VerifyUtils.isEmpty(item.getProvince()) ? ""
                : item.getProvince();

        String city = VerifyUtils.isEmpty(item.getCity()) ? ""
                : item.getCity();

        String district = VerifyUtils.isEmpty(item.getDistrict()) ? ""
                : item.getDistrict();

        // The parts are joined with no separator, and empty parts drop out. For example, province
        // "A", an empty city and district "C" give "AC".
        String address = province + city + district;

        helper.setText(R.id.tv_grade, VerifyUtils.isEmpty(item.getName()) ? "" : item.getName())
                .setText(R.id.tv_address, address)
                .setText(R.id.tv_time, VerifyUtils.isEmpty(item.getCreatetime()) ? "" : item.getCreatetime())
                .setText(R.id.tv_status, VerifyUtils.isEmpty(item.getStatus()) ? "" : item.getStatus());
    }
}
