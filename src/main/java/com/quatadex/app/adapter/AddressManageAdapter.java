/*
 * Binds one saved address to each list row, showing the recipient name, a labelled phone number,
 * the address pieces run together and a default tag. Missing fields become empty text. Taps on the
 * modify icon are reported to the list's child-click listener.
 */
package com.quatadex.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.entity.AddressManageEntity;
import com.quatadex.app.util.VerifyUtils;

import java.util.List;

public class AddressManageAdapter extends BaseQuickAdapter<AddressManageEntity.ListBean, BaseViewHolder> {

    public AddressManageAdapter(@LayoutRes int layoutResId, @Nullable List<AddressManageEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressManageEntity.ListBean item) {

        // The tag is shown only when is_default is exactly 1. Any other value collapses it, so the
        // row needs no space for it.
        if (1 == item.getIs_default()) {
            helper.getView(R.id.tv_default).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_default).setVisibility(View.GONE);
        }

        String province = VerifyUtils.isEmpty(item.getProvince()) ? "" : item.getProvince();
        String city = VerifyUtils.isEmpty(item.getCity()) ? "" : item.getCity();
        String area = VerifyUtils.isEmpty(item.getArea()) ? "" : item.getArea();
        String address = VerifyUtils.isEmpty(item.getAddress()) ? "" : item.getAddress();
        String name = VerifyUtils.isEmpty(item.getUsername()) ? "" : item.getUsername();
        // The phone label is kept even without a number, so an empty phone shows just "电话：".
        String phone = VerifyUtils.isEmpty(item.getPhone()) ? "电话：" : "电话：" + item.getPhone();
        String defaultStr = "";
        if (!VerifyUtils.isEmpty(item.getIs_default())) {
            defaultStr = 1 == item.getIs_default() ? "默认" : "";
        }

        // Address parts are joined with no separator. Province "A", city "B", area "C" and address
        // "D" display as "ABCD".
        helper.setText(R.id.tv_name, name)
                .setText(R.id.tv_phone, phone)
                .setText(R.id.tv_address, province + city + area + address)
                .setText(R.id.tv_default, defaultStr)
                .addOnClickListener(R.id.iv_modify);
    }
}
