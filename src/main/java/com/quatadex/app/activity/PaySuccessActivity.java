/*
 * Payment result screen that shows success or failure from the bundle's "payType" and offers two
 * exits. One goes back to MainActivity and the other opens the order list; each closes this
 * screen. The static instance is set in onCreate and cleared in onDestroy only while it still
 * points here.
 */
package com.quatadex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quatadex.app.R;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.events.ChangeTitleEvent;

//支付结果页; instance 不为空表示已打开, 支付页据此不重复打开
public class PaySuccessActivity extends XFBaseActivity {

    /**
     * Static reference to the latest created screen; a newer instance replaces it, and it is null
     * when none is alive.
     */
    public static PaySuccessActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_pay_success);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle == null) {
            // This default bundle carries no payType, so the screen then reports failure.
            bundle = new TitleResourceBuilder(this).setTitleText(getString(R.string.tv_pay_success)).build();
        }
        changeTitle(new ChangeTitleEvent(bundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        // Only the exact string "success" counts as paid; a missing value reads as failure.
        boolean success = "success".equals(bundle.getString("payType"));
        ((TextView) findViewById(R.id.tv_pay_result)).setText(success ? "支付成功" : "支付失败");
        findViewById(R.id.btn_back_home).setOnClickListener(v -> {
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity forward and finishes the
            // activities above it.
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        });
        findViewById(R.id.btn_view_order).setOnClickListener(v -> {
            Bundle order = new TitleResourceBuilder(this).setTitleText(getString(R.string.tv_ordinary_order))
                    .setPreviousName(getString(R.string.tv_return)).build();
            // The order list screen is opened with position 0.
            order.putInt("position", 0);
            intoActivity(OrdinaryOrderActivity.class, order);
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        // The identity check keeps a newer instance's reference when an older one is destroyed
        // later.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
