/*
 * Payment record screen that only inflates activity_payment_record, with no data loading or click
 * handling.
 */
package com.quatadex.app.busvs.act;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.quatadex.app.R;

/**
 * 支付记录
 */
public class PaymentRecordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_record);
    }
}
