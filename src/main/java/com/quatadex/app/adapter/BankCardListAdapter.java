/*
 * Binds one bank card to each list row: holder name, branch, card number and a default or
 * non-default label. Taps on the edit and delete views are reported to the list's child-click
 * listener, which tells them apart by view id.
 */
package com.quatadex.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.entity.BankCardListEntity;
import com.quatadex.app.util.VerifyUtils;

import java.util.List;

public class BankCardListAdapter extends BaseQuickAdapter<BankCardListEntity.ListBean, BaseViewHolder> {

    public BankCardListAdapter(@LayoutRes int layoutResId, @Nullable List<BankCardListEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardListEntity.ListBean item) {

        String defaultStr = "";
        // An empty or 0 ismr gives the non-default label and 1 gives the default label. Any other
        // value keeps the empty string, so the tag shows no text.
        if (VerifyUtils.isEmpty(item.getIsmr()) || item.getIsmr() == 0) {
            defaultStr = "非默认";
        } else if (1 == item.getIsmr()) {
            defaultStr = "默认";
        }

        String name = VerifyUtils.isEmpty(item.getYhk_name()) ? "" : item.getYhk_name();
        String branch = VerifyUtils.isEmpty(item.getYhk_zhname()) ? "" : item.getYhk_zhname();
        String bankCardNo = VerifyUtils.isEmpty(item.getYhk_number()) ? "" : item.getYhk_number();
        defaultStr = VerifyUtils.isEmpty(defaultStr) ? "" : defaultStr;

        // Registering two child ids lets one listener handle both edit and delete for the tapped
        // position.
        helper.setText(R.id.tv_bank_card_name, name)
                .setText(R.id.tv_branch, branch)
                .setText(R.id.tv_bank_card_no, bankCardNo)
                .setText(R.id.tv_default, defaultStr)
                .addOnClickListener(R.id.tv_edit)
                .addOnClickListener(R.id.tv_delete);
    }
}
