/*
 * Shows one flash-sale product: an image banner, the sale price and the struck-through original
 * price, the coupon count, the purchase limit and stock, HTML details and a countdown. Details are
 * fetched by goods id and openid. On success, `setDetails` fills the views and works out from the
 * server's start, end and current times whether the sale has not started, is running or has ended.
 * That sets `onSale`, the buy button's label and the countdown target. When the countdown ends,
 * the details are fetched again, so the state moves from not started to running to ended without
 * user action. The buy click sends a user who is not signed in to login, shows the button label
 * when the item is not on sale, and otherwise opens the order screen for one unit.
 */
package com.quatadex.app.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.quatadex.app.R;
import com.quatadex.app.api.ApiService;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.base.XFBaseModel;
import com.quatadex.app.entity.SpikeDetailsEntity;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.events.ChangeTitleEvent;
import com.quatadex.app.util.BannerGlideImageLoader;
import com.quatadex.app.util.DisplayUtil;
import com.quatadex.app.util.LogUtils;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.util.VerifyUtils;
import com.youth.banner.Banner;

//限时秒杀商品详情 (seckill/good): 图片、秒杀价、倒计时、图文详情; 立即抢购进入秒杀下单页
public class TimeLimitSpikeDetailsActivity extends XFBaseActivity {

    /**
     * These fields are filled by `ButterKnife.bind` in `onCreate`, which must run after
     * `setContentView`.
     */
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.banner_layout)
    RelativeLayout bannerLayout;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_voucher)
    TextView tvVoucher;
    @BindView(R.id.countdown_view)
    CountdownView countdownView;
    @BindView(R.id.tv_spike_time)
    TextView tvSpikeTime;
    @BindView(R.id.purchase_limit)
    TextView purchaseLimit;
    @BindView(R.id.wb_view)
    WebView wbView;
    @BindView(R.id.customer_service_layout)
    LinearLayout customerServiceLayout;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;

    /**
     * Stays "" when the caller's bundle has no `goodsId`, and it is sent to the server as given.
     */
    private String goodsId = "";
    /**
     * False until a successful load computes it, so a buy tap before then only shows the button's
     * current text.
     */
    private boolean onSale;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_limit_spike_details);
        ButterKnife.bind(this);
        // When the caller supplies a bundle, it is used as the title resource and is also where
        // `goodsId` is read from.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(bundle == null ? new TitleResourceBuilder(this)
                .setTitleText(getString(R.string.tv_product_details))
                .setPreviousName(getString(R.string.tv_return)).build() : bundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        if (bundle != null && bundle.getString("goodsId") != null) {
            goodsId = bundle.getString("goodsId");
        }
        // 图片区为正方形
        bannerLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.getScreenWidth(mActivity)));
        // Marks the original price with a strike-through so it reads as the pre-sale price.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        getSpikeDetails();
    }

    private void getSpikeDetails() {
        showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .getSpikeProductDetails(goodsId, SPUtils.getOpenid(mActivity))
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<SpikeDetailsEntity>>() {
                    // On a network error only the spinner is hidden; the views keep whatever they
                    // showed before.
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hideLoading();
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<SpikeDetailsEntity> model) {
                        hideLoading();
                        // Besides the code check, a missing `good` object is treated as failure,
                        // because `setDetails` reads it without a null check.
                        if (!VerifyUtils.isEmpty(model) && 1 == model.getCode() && !VerifyUtils.isEmpty(model.getData())
                                && !VerifyUtils.isEmpty(model.getData().good)) {
                            setDetails(model.getData());
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model) || VerifyUtils.isEmpty(model.getMsg())
                                    ? getString(R.string.tv_load_failed) : model.getMsg());
                        }
                    }
                });
    }

    private void setDetails(SpikeDetailsEntity data) {
        SpikeDetailsEntity.GoodBean good = data.good;
        if (!VerifyUtils.isEmpty(good.goods_image) && good.goods_image.size() > 0) {
            // The banner starts rotating only when there are images, changing every 3000 ms.
            banner.setDelayTime(3000);
            banner.setImageLoader(new BannerGlideImageLoader());
            banner.setImages(good.goods_image);
            banner.start();
        }
        tvGoodsName.setText(VerifyUtils.isEmpty(good.goods_title) ? "" : good.goods_title);
        tvGoodsPrice.setText("￥" + (VerifyUtils.isEmpty(good.kill_price) ? "" : good.kill_price));
        tvOriginalPrice.setText("￥" + (VerifyUtils.isEmpty(good.goods_price) ? "" : good.goods_price));
        tvLabel.setText("秒杀价");
        tvVoucher.setText("需秒杀券：" + (VerifyUtils.isEmpty(good.kill_ticket) ? "0" : good.kill_ticket));
        // `limitation` and `kill_num` are printed as they are, with no formatting or bounds check.
        purchaseLimit.setText("限购：" + good.limitation + "    库存：" + good.kill_num);
        // HTML is loaded with a null base URL. The injected CSS scales every image to the view's
        // width, and body margins are removed so the content fills the view edge to edge.
        wbView.loadDataWithBaseURL(null, "<html><head><style>img{width:100% !important;}</style></head><body style='margin:0;padding:0'>"
                + (VerifyUtils.isEmpty(good.goods_content) ? "" : good.goods_content) + "</body></html>", "text/html", "UTF-8", null);

        // 服务器时间为秒: 未开始时倒数到开始, 进行中倒数到结束
        long startTime = data.start_time * 1000L;
        long endTime = data.end_time * 1000L;
        long currentTime = data.current_time * 1000L;
        long residueTime = 0;
        // The current time is compared with the sale window. For example, with start 1000 s, end
        // 2000 s and current 900 s, the label shows the opening hint and the countdown runs for
        // 100 000 ms to the start. With current 1500 s it runs 500 000 ms to the end. At 2000 s or
        // later, no countdown is set.
        if (currentTime < startTime) {
            tvSpikeTime.setText(getString(R.string.tv_open_spike_hint));
            residueTime = startTime - currentTime;
        } else if (currentTime < endTime) {
            tvSpikeTime.setText(getString(R.string.tv_end_spike_hint));
            residueTime = endTime - currentTime;
        } else {
            tvSpikeTime.setText("秒杀已结束");
        }
        // The item is on sale only inside the window and while `kill_num` is above 0.
        onSale = currentTime >= startTime && currentTime < endTime && good.kill_num > 0;
        // The button reads "立即抢购" when the item is on sale. Otherwise it reads "未开始" while stock
        // remains, which also applies after the window closes, and "已抢光" when stock is 0.
        tvBuyNow.setText(onSale ? "立即抢购" : (good.kill_num > 0 ? "未开始" : "已抢光"));
        // When the countdown ends, the details are fetched again and `setDetails` runs once more,
        // so a pre-start countdown is followed by the in-sale countdown computed from fresh server
        // times.
        if (residueTime > 0) {
            countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    getSpikeDetails();
                }
            });
            countdownView.start(residueTime);
        } else {
            // With nothing left to count, any countdown that is still running is stopped so it
            // cannot trigger another reload.
            countdownView.stop();
        }
    }

    @OnClick({R.id.customer_service_layout, R.id.tv_buy_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.customer_service_layout:
                VerifyUtils.callPhone(mActivity, "4000000000");
                break;
            case R.id.tv_buy_now:
                if (VerifyUtils.isEmpty(SPUtils.getOpenid(mActivity))) {
                    intoActivity(Login2Activity.class, null);
                } else if (!onSale) {
                    ToastUtils.getInstanc(mActivity).showToast(tvBuyNow.getText().toString());
                } else {
                    Bundle bundle = new TitleResourceBuilder(mActivity).setTitleText(getString(R.string.tv_spike_order))
                            .setPreviousName(getString(R.string.tv_return)).build();
                    bundle.putString("mGoodId", goodsId);
                    bundle.putInt("quantity", 1);
                    intoActivity(SpikeOrderConfirActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }
}
