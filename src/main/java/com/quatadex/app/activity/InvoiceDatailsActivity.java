/*
 * Read-only detail view for one invoice record from the "data" extra. It sets the title, then
 * writes the record's title, amount, status and request time into four labels, each after a fixed
 * caption.
 */
package com.quatadex.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quatadex.app.R;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.entity.InvoiceHistoryList;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.events.ChangeTitleEvent;
import com.quatadex.app.util.VerifyUtils;

//开票记录详情: 显示开票记录列表传来的 "data"
public class InvoiceDatailsActivity extends XFBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_datails);
        Bundle bundle = getIntent().getExtras();
        // Unlike the other screens, it reads the title from the top-level extras, and only when
        // they contain "TitleText"; otherwise a default title is built.
        changeTitle(new ChangeTitleEvent(bundle == null || !bundle.containsKey("TitleText") ? new TitleResourceBuilder(this)
                .setTitleText(getString(R.string.tv_invoice_details))
                .setPreviousName(getString(R.string.tv_return)).build() : bundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        InvoiceHistoryList.RecordBean record = (InvoiceHistoryList.RecordBean) getIntent().getSerializableExtra("data");
        // Without a record, the screen stays open with the layout's own text.
        if (record == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_inv_title)).setText("发票抬头：" + text(record.getInv_title()));
        ((TextView) findViewById(R.id.tv_inv_money)).setText("发票金额：￥" + text(record.getInv_money()));
        ((TextView) findViewById(R.id.tv_status)).setText("开票状态：" + text(record.getStatus()));
        ((TextView) findViewById(R.id.tv_create_at)).setText("申请时间：" + text(record.getCreate_at()));
    }

    /**
     * Maps null or empty values to "" so a label never shows "null" after its caption.
     */
    private String text(String value) {
        return VerifyUtils.isEmpty(value) ? "" : value;
    }
}
