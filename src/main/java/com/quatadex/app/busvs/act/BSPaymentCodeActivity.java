/*
 * Shows a merchant's payment QR code: initView reads the merchant passed as the "data" extra,
 * shows its name and logo, and builds the code text, which initData then renders as a square 180dp
 * QR bitmap with the app logo bitmap passed in.
 */
package com.quatadex.app.busvs.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.util.DisplayUtil;
import com.quatadex.app.databinding.ActivityBspaymentCodeBinding;
import com.quatadex.app.entity.MerchantInfo;
import com.quatadex.app.util.PicasooUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class BSPaymentCodeActivity extends BBActivity<ActivityBspaymentCodeBinding> {

    private Intent mIntent;
    private MerchantInfo.InfoBean bean;

    private String codemsg = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bspayment_code;
    }

    @Override
    protected void initView() {
        super.initView();

        mBinding.metitle.setlImgClick(v -> finish());

        mIntent = getIntent();
        bean = (MerchantInfo.InfoBean)mIntent.getSerializableExtra("data");

        // Without a merchant, codemsg keeps its initial value and initData still renders a code
        // from it.
        if (bean == null){
            return;
        }

        mBinding.bsName.setText(bean.shop_name);

        PicasooUtil.setImageResource(bean.shop_logo, R.mipmap.icon_default_image,
                mBinding.logoImg,0);

        // Fields joined by pipes, for example id 12 and name "Tea" give "12|<logo>|Tea".
        codemsg = bean.id+"|"+bean.shop_logo+"|"+bean.shop_name;

    }

    @Override
    protected void initData() {
        super.initData();

        //生成一个二维码
        Bitmap bitmap = CodeUtils.createImage(
                codemsg,
                DisplayUtil.dip2px(this,180.0F),
                DisplayUtil.dip2px(this,180.0F),
                BitmapFactory.decodeResource(getResources(), R.mipmap.icon_app_login_logo)
        );

        mBinding.bsCodeImg.setImageBitmap(bitmap);

    }


}
