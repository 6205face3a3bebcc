/*
 * Screen for placing an auction order for a region: the user picks a province, city and county,
 * the server returns that region's price, and submitting posts the region, user id, typed payment
 * password and shown price. The region either comes in through the launching intent, where type 2
 * fetches the price at once, or comes back from the region picker through onActivityResult. Either
 * way getPrice runs next. initData loads the agreement once and stores its text in data, which the
 * agreement button needs before it opens the browse screen. isCheck gates submission on all of
 * this state, and a successful order sets result 200 and closes the screen.
 */
package com.quatadex.app.busvs.auction.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import cn.leo.click.SingleClick;

import com.quatadex.app.R;
import com.quatadex.app.activity.BrowsePathActivity;
import com.quatadex.app.activity.RegionsListActivity;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.busvs.auction.entity.GetPrice;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.horsefair.entity.NoDataEnt;
import com.quatadex.app.databinding.ActivityIwantAuctionBinding;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class IWantAuctionActivity extends BBActivity<ActivityIwantAuctionBinding> implements View.OnClickListener {
    /**
     * Launch mode read from the intent's type extra; only the value 2 is acted on, and it means
     * the caller already supplied the region.
     */
    private int mType = 1;
    private Intent mIntent;

    /**
     * Region values sent as province, city and county. They start empty, so isCheck rejects
     * submission until the intent or the picker result sets them.
     */
    private String mProvince = "";
    private String mCity = "";
    private String mArea = "";
    /**
     * Agreement text from the last successful BiddingAgreement response; it stays null until then,
     * and the agreement button does nothing while it is null or empty.
     */
    private String data;
    private String auction_notice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_iwant_auction;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.metitle.setlImgClick((View v) -> finish());
        mIntent = getIntent();
        // A missing extra yields 0, which skips the preset-region branch below.
        mType = mIntent.getIntExtra("type", 0);

        mBinding.tvContactAddress.setOnClickListener(this);
        mBinding.auctionBtn.setOnClickListener(this);
        mBinding.jingpaiXyBtn.setOnClickListener(this);
        mBinding.paihangBtn.setOnClickListener(this);
        // With type 2 the label is filled by joining the three intent extras, and the price is
        // requested right away instead of after the picker returns.
        if (mType == 2) {
            mProvince = mIntent.getStringExtra("province");
            mCity = mIntent.getStringExtra("city");
            mArea = mIntent.getStringExtra("area");
            mBinding.tvContactAddress.setText(mProvince + mCity + mArea);
            getPrice();
        }
        // The box starts ticked, so the last condition in isCheck passes unless the user unticks
        // it.
        mBinding.checkboxs.setChecked(true);
    }

    @Override
    protected void initData() {
        super.initData();
        getBiddingAgreement();
    }

    /**
     * The SingleClick interval of 2000 ms covers every button handled here, so repeated taps on
     * the same button within that window are throttled.
     */
    @SingleClick(2000)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_contact_address:
                Intent intent = new Intent();
                intent.setClass(mActivity, RegionsListActivity.class);
                // Request code 200 is passed, but onActivityResult tests only the result code, so
                // the picker must finish with 200 for its region to be applied.
                startActivityForResult(intent, 200);
                break;
            case R.id.auction_btn:
                if (isCheck()) {
                    sumbitBuy();
                }
                break;
            case R.id.jingpai_xy_btn:
                // The agreement page opens only after getBiddingAgreement has filled data; before
                // that, or after a failed load, the tap is ignored.
                if (data != null && !data.equals("")) {

                    Bundle bundle = new TitleResourceBuilder(this).setTitleText("详情").setPreviousName("返回").build();
                    // The stored agreement text goes in as content, alongside a fixed title and
                    // path value.
                    bundle.putString("path", "www");
                    bundle.putString("title", "竞拍协议");
                    bundle.putString("content", data);
                    intoActivity(BrowsePathActivity.class, bundle);
                }
                break;
            case R.id.paihang_btn:
                openActivity(BiddingRankingActivity.class);
                break;
            default:
        }
    }

    /**
     * Posts the order built by getPer. On success it shows the server message, sets result 200 for
     * the caller and closes. On error it dismisses the dialog and shows the exception message,
     * leaving the form as it was for another try.
     */
    private void sumbitBuy() {
        showProgressDialog();
        postData("Auction/generateorders", getPer())
                .execute(new JsonCallback<Result<NoDataEnt>>() {
                    @Override
                    public void onSuccess(Result<NoDataEnt> uidEntResult, Call call, Response response) {
                        dismissProgressDialog();
                        showToast(uidEntResult.msg);
                        setResult(200);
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

    /**
     * Checks in a fixed order and stops at the first failure with one toast: province, city and
     * county (each null or empty), payment password, price, then the checkbox. An empty amount
     * means getPrice has not succeeded for the current region, because getPrice clears the field
     * before each request.
     */
    private boolean isCheck() {
        if (mProvince == null || mProvince.equals("")) {
            showToast("请先选择省");
            return false;
        }
        if (mCity == null || mCity.equals("")) {
            showToast("请先选择市");
            return false;
        }
        if (mArea == null || mArea.equals("")) {
            showToast("请先选择区县");
            return false;
        }
        if (TextUtils.isEmpty(mBinding.etPsd.getText().toString())) {
            showToast("请先输入支付密码");
            return false;
        }
        if (TextUtils.isEmpty(mBinding.tvAmount.getText().toString())) {
            showToast("尚未获取到拍卖价格");
            return false;
        }
        if (!mBinding.checkboxs.isChecked()) {
            showToast("请先阅读并同意竞拍协议");
            return false;
        }
        return true;
    }


    /**
     * The area goes under the key county, as in getPrice. The price is read from the displayed
     * text, so it is whatever the last successful getPrice wrote.
     */
    private HashMap<String, String> getPer() {
        HashMap<String, String> params = new HashMap<>();
        params.put("province", mProvince);
        params.put("city", mCity);
        params.put("county", mArea);
        params.put("uid", getUserId_2());
        params.put("pwd", mBinding.etPsd.getText().toString());
        params.put("price", mBinding.tvAmount.getText().toString());
        return params;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's display text replaces the label, and the values under pro_add_id,
        // city_add_id and area_add_id replace the region before a new price lookup.
        if (resultCode == 200) {
            mBinding.tvContactAddress.setText(data.getStringExtra("address"));
            mProvince = data.getStringExtra("pro_add_id");
            mCity = data.getStringExtra("city_add_id");
            mArea = data.getStringExtra("area_add_id");
            getPrice();
        }
    }

    /**
     * Fetches the price for the current region. If no price comes back, the amount stays empty
     * and the server message is shown instead.
     */
    private void getPrice() {
        HashMap<String, String> map = new HashMap<>();
        map.put("province", mProvince);
        map.put("city", mCity);
        map.put("county", mArea);
        // Clearing the amount first means that, while the request runs or after it fails, isCheck
        // refuses to submit instead of sending the previous region's price.
        mBinding.tvAmount.setText("");
        showProgressDialog();
        postData("Auction/getprice", map)
                .execute(new JsonCallback<Result<GetPrice>>() {
                    @Override
                    public void onSuccess(Result<GetPrice> getPriceResult, Call call, Response response) {
                        dismissProgressDialog();
                        if (getPriceResult.data != null && getPriceResult.data.price != null) {
                            mBinding.tvAmount.setText(getPriceResult.data.price);
                        } else {
                            showToast(getPriceResult.msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissProgressDialog();
                        // A failed lookup is reported in a dialog rather than a toast, and the
                        // amount stays empty, which blocks submission.
                        msgDialog(e.getMessage());
                    }
                });

    }

    /**
     * Sends no parameters. The response holds both the agreement body, kept in data for the
     * agreement page, and auction_notice, which is rendered as HTML into the notice view. Both are
     * set only when the body is non-null; otherwise the server message is shown.
     */
    private void getBiddingAgreement() {
        showProgressDialog();
        postData("Auction/BiddingAgreement", new HashMap<>())
                .execute(new JsonCallback<Result<NoDataEnt.DataBean>>() {
                    @Override
                    public void onSuccess(Result<NoDataEnt.DataBean> agreementResult, Call call, Response response) {
                        dismissProgressDialog();
                        if (agreementResult.data != null && agreementResult.data.data != null) {
                            data = agreementResult.data.data;
                            mBinding.auctionNotice.setText(Html.fromHtml(agreementResult.data.auction_notice));
                        } else {
                            showToast(agreementResult.msg);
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
}
