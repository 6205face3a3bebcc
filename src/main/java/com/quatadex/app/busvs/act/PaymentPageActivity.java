/*
 * Shows a payment detail screen for the module passed in the intent. The title's left image closes
 * the page, and the MultiEntity under the "data" extra supplies the name and left icon of
 * jf_name_tv.
 */
package com.quatadex.app.busvs.act;

import android.content.Intent;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.databinding.ActivityPaymentPageBinding;
import com.quatadex.app.entity.MultiEntity;

/**
 * 支付详情页
 */
public class PaymentPageActivity extends BBActivity<ActivityPaymentPageBinding> {

    private Intent mIntent;
    MultiEntity entity;

    @Override
    protected void initView() {
        super.initView();


        mBinding.metitle.setlImgClick(view -> finish());

        mIntent = getIntent();
        entity = (MultiEntity) mIntent.getSerializableExtra("data");
        // Without a "data" extra the method stops here, and the text view keeps its layout
        // defaults.
        if (entity==null){
            return;
        }
        mBinding.jfNameTv.setText(entity.moduleName);
        // moduleIcons is used as a drawable resource id for the left side; the zeros leave top,
        // right and bottom empty.
        mBinding.jfNameTv.setCompoundDrawablesWithIntrinsicBounds(entity.moduleIcons,0,0,0);

    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_page;
    }



}
