/*
 * Lists the user's bound bank cards with a check state so that one card can be chosen. A tap
 * toggles the tapped card and clears every other card's flag in the shared list, then redraws all
 * rows so their check boxes follow the flags.
 */
package com.quatadex.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import cn.leo.click.SingleClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.entity.TlbindbankListEnt;
import com.quatadex.app.util.HideDataUtil;
import com.quatadex.app.util.PicasooUtil;

import java.util.List;

public class TlSelectBankCardListAdapter extends BaseQuickAdapter<TlbindbankListEnt.DataBean.ListBean, BaseViewHolder> {

    /**
     * Holds the same list that was handed to the base adapter. The click handler changes the
     * isChek flags on these items directly.
     */
    List<TlbindbankListEnt.DataBean.ListBean> data;

    public TlSelectBankCardListAdapter(@LayoutRes int layoutResId, @Nullable List<TlbindbankListEnt.DataBean.ListBean> data) {
        super(layoutResId, data);
        this.data = data;

    }

    @Override
    protected void convert(BaseViewHolder helper, TlbindbankListEnt.DataBean.ListBean item) {
        // Falls back to real_name when bankName is null.
        helper.setText(R.id.tv_bank_card_name, null != item.bankName ? item.bankName : item.real_name);
        helper.setText(R.id.tv_bank_card_no, HideDataUtil.hideCardNo(item.yhk_number));
        // The check box only mirrors isChek. Selection is changed by the row click handler below,
        // not by the check box itself.
        helper.setChecked(R.id.tongbao_pay_ali_pay, item.isChek);

        if (item.yhk_img != null) {
            PicasooUtil.setImageResource(item.yhk_img, R.mipmap.icon_default_image, helper.getView(R.id.bank_img), 8);
        }

        // Toggles the tapped card and clears the selection of all others
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {

                // The position is read when the tap happens, not when the row is bound, so
                // recycled rows act on the right item. For example, with card 1 checked, tapping
                // card 1 leaves nothing checked, and tapping card 2 leaves only card 2 checked.
                for (int i = 0; i < data.size(); i++) {
                    if (helper.getAdapterPosition() == i) {
                        if (!data.get(i).isChek) {
                            data.get(i).isChek = true;
                        } else {
                            data.get(i).isChek = false;
                        }
                    } else {
                        data.get(i).isChek = false;
                    }

                }
                // Rebinds every row, because the other rows' check boxes must show their cleared
                // state too.
                notifyDataSetChanged();

            }
        });


    }
}
