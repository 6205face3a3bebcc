/*
 * Binds invoice history records to list rows, showing title, status, the amount after a ￥ sign and
 * the creation time. Each bind gives the row a new InvoiceHistoryClickListener that holds this
 * adapter and the record. On a tap, that listener calls back into getHostContext and intoActivity
 * to open the details screen.
 */
package com.quatadex.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatadex.app.R;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.entity.InvoiceHistoryList;

import java.util.List;

public class InvoiceHistoryAdapter extends BaseQuickAdapter<InvoiceHistoryList.RecordBean, BaseViewHolder> {

    public InvoiceHistoryAdapter(int layoutResId, @Nullable List<InvoiceHistoryList.RecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final InvoiceHistoryList.RecordBean item) {

        helper.setText(R.id.tv_title_name, item.getInv_title());
        helper.setText(R.id.state_tv, item.getStatus());
        helper.setText(R.id.inv_money_tv, "￥"+item.getInv_money());
        helper.setText(R.id.create_at_tv, item.getCreate_at());

        // The listener replaces any one set on an earlier bind of this recycled view, so a tap
        // reports the record the row now shows.
        helper.getConvertView().setOnClickListener(new InvoiceHistoryClickListener(this,item));
    }

    public void intoActivity(Class<? extends XFBaseActivity> activity, Bundle bundle) {
        Intent intent = new Intent(mContext, activity);
        // Extras are optional; with a null bundle the activity starts from a bare intent.
        if(bundle != null)
            intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    // gives the click listener access to the protected mContext
    Context getHostContext() {
        return mContext;
    }
}
