/*
 * Binds one bound bank card to each list row. The bank name carries a card-kind suffix, the card
 * number is passed through HideDataUtil.hideCardNo before display, and the bank logo is loaded
 * when a URL is present. Taps on delete go to the list's child-click listener.
 */
package com.quatadex.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.entity.TlbindbankListEnt;
import com.quatadex.app.util.HideDataUtil;
import com.quatadex.app.util.PicasooUtil;

import java.util.List;

public class BankTlCardListAdapter extends BaseQuickAdapter<TlbindbankListEnt.DataBean.ListBean, BaseViewHolder> {

    public BankTlCardListAdapter(@LayoutRes int layoutResId, @Nullable List<TlbindbankListEnt.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TlbindbankListEnt.DataBean.ListBean item) {

        String defaultStr = "";
        // A type of 1 picks the personal-card suffix. Every other value, including 0, picks the
        // merchant-card suffix.
        if(item.type == 1){
            defaultStr = "个人卡";
        }else{
            defaultStr = "商家卡";
        }
        String bankFullName = item.bankName != null ? item.bankName : "";
        // The suffix is appended directly after the name with no space. A null bank name leaves
        // only the suffix.
        bankFullName +=defaultStr;
        helper.setText(R.id.tv_bank_card_name, bankFullName);

        String bankCardNo = HideDataUtil.hideCardNo(item.yhk_number);
        helper.setText(R.id.tv_bank_card_no, bankCardNo)
                .addOnClickListener(R.id.tv_delete);

        // When yhk_img is null, no image load is started for this row.
        if(item.yhk_img != null){
            PicasooUtil.setImageResource(item.yhk_img, R.mipmap.icon_default_image, (ImageView) helper.getView(R.id.bank_img), 8);
        }
    }
}
