/*
 * Loads the shop's profile for the shop id stored in preferences and fills the logo, the first
 * cover image and the editable hours, phone, address and introduction fields. The save button
 * posts the trimmed field values back. Both requests go through BBActivity.postData behind a
 * progress dialog, which each callback dismisses. A successful save shows the server's message and
 * closes the screen.
 */
package com.quatadex.app.busvs.act;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.horsefair.entity.NoDataEnt;
import com.quatadex.app.databinding.ActivityBsSetingBinding;
import com.quatadex.app.entity.MerchantInfo;
import com.quatadex.app.util.PicasooUtil;
import com.quatadex.app.util.SPUtils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

//店铺设置: 读取店铺资料 (merchant/index), 修改营业时间、电话、地址、简介后保存 (merchant/editmerchant)
public class BsSetingActivity extends BBActivity<ActivityBsSetingBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bs_seting;
    }

    @Override
    protected void initView() {
        super.initView();
        // The title bar's left image closes the screen without saving.
        mBinding.metitle.setlImgClick(v -> finish());
        mBinding.addTv.setOnClickListener(v -> save());
    }

    @Override
    protected void initData() {
        super.initData();
        HashMap<String, String> map = new HashMap<>();
        // shop_id comes from preferences, so the screen assumes a shop id has been stored there.
        map.put("shop_id", SPUtils.getShopid(mActivity));
        showProgressDialog();
        postData("merchant/index", map).execute(new JsonCallback<Result<MerchantInfo>>() {
            @Override
            public void onSuccess(Result<MerchantInfo> result, Call call, Response response) {
                dismissProgressDialog();
                // When data or info is missing, every field stays empty; the dialog is already
                // dismissed at this point.
                if (result.data != null && result.data.info != null) {
                    MerchantInfo.InfoBean info = result.data.info;
                    PicasooUtil.setImageResource(info.shop_logo, R.mipmap.icon_default_image, mBinding.bsLogo, 360);
                    // shop_image can hold several paths joined by '|', and only the first is
                    // shown: "a.jpg|b.jpg" shows "a.jpg". split takes a regex, hence the escaped
                    // pipe.
                    PicasooUtil.setImageResource(info.shop_image == null ? null : info.shop_image.split("\\|")[0],
                            R.mipmap.icon_default_image, mBinding.bsThumbnail, 0);
                    mBinding.bsHours.setText(info.shop_time);
                    mBinding.bsPhone.setText(info.shop_tel);
                    mBinding.bsAddressDet.setText(info.shop_address);
                    mBinding.bsIntroductionEdt.setText(info.shop_info);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                showToast(e.getMessage());
            }
        });
    }

    private void save() {
        HashMap<String, String> map = new HashMap<>();
        map.put("shop_id", SPUtils.getShopid(mActivity));
        // Values are trimmed so stray spaces are not saved. An empty field is sent as an empty
        // string.
        map.put("shop_time", mBinding.bsHours.getText().toString().trim());
        map.put("shop_tel", mBinding.bsPhone.getText().toString().trim());
        map.put("shop_address", mBinding.bsAddressDet.getText().toString().trim());
        map.put("shop_info", mBinding.bsIntroductionEdt.getText().toString().trim());
        showProgressDialog();
        postData("merchant/editmerchant", map).execute(new JsonCallback<Result<NoDataEnt>>() {
            @Override
            public void onSuccess(Result<NoDataEnt> result, Call call, Response response) {
                dismissProgressDialog();
                // Any successful response shows the server's msg and closes the screen.
                showToast(result.msg);
                finish();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                dismissProgressDialog();
                showToast(e.getMessage());
            }
        });
    }
}
