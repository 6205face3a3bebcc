/*
 * Shows one web page passed in the url extra. A progress bar follows the load progress, the back
 * key steps through web history first, and the WebView is destroyed with the screen. A missing or
 * empty url shows the empty state and sets up nothing else.
 */
package com.quatadex.app.busvs.act;

import android.view.KeyEvent;
import android.view.View;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.databinding.ActivityCouponGoodsBinding;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

//优惠券、抽奖等 H5 页: 打开调用方给的 extra "url"
public class CouponGoodsActivity extends BBActivity<ActivityCouponGoodsBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_goods;
    }

    @Override
    protected void initView() {
        super.initView();
        String url = getIntent().getStringExtra("url");
        if (url == null || url.isEmpty()) {
            mBinding.emptyLayout.showEmpty(R.mipmap.icon_no_data, "页面地址为空");
            return;
        }
        mBinding.emptyLayout.showContent();
        mBinding.wvWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mBinding.progressBar.setProgress(newProgress);
                // The bar hides once progress reaches 100 and shows again when a new load reports
                // less.
                mBinding.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        url = com.quatadex.app.base.XFBaseApplication.viaApi(url); // pages on the app's placeholder hosts go to the API setting's server
        mBinding.wvWebView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history; only when no history is left does the key fall through and
        // close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBinding.wvWebView.canGoBack()) {
            mBinding.wvWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView's resources together with the screen.
        mBinding.wvWebView.destroy();
        super.onDestroy();
    }
}
