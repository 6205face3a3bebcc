/*
 * Shows one article passed in the launching Intent under the key "data": title, author and
 * creation time go into text views, and the article's HTML body is wrapped in a page that
 * stretches images to full width and rendered in an X5 WebView. initView reads the article first,
 * and initWebView depends on it; if no article is passed, the WebView is never set up. Page script
 * can call four video-mode methods through an object registered as "Android", and each sends its
 * own parameter bundle to the X5 extension. Back key presses step back through WebView history
 * before the default handling runs.
 */
package com.quatadex.app.busvs.act;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.busvs.entity.ArticleList;
import com.quatadex.app.busvs.util.WebViewJavaScriptFunction;
import com.quatadex.app.databinding.ActivityBrowseDelPathBinding;
import com.quatadex.app.util.DateUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class BrowseDelPathActivity extends BBActivity<ActivityBrowseDelPathBinding> {

    private Intent mIntent;
    ArticleList.ListBean listBean;
    @Override
    protected void initView() {
        super.initView();
        mBinding.metitle.setlImgClick(v -> finish());

        mIntent = getIntent();
         listBean = (ArticleList.ListBean) mIntent.getSerializableExtra("data");

        // Without an article nothing else is filled in and initWebView is skipped, which matters
        // because the HTML built there reads listBean.business_content.
        if (listBean == null) return;

        mBinding.titleTv.setText(listBean.business_title);

        mBinding.timeTv.setText(DateUtils.secondToDate(listBean.create_time));

        mBinding.businessAuthor.setText(listBean.business_author);

        initWebView();
    }

    private void initWebView() {


        mBinding.mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView webView, int i) {

                // Progress runs from 0 to 100. The bar is hidden only at exactly 100 and shown
                // with the current value at every other step, so a report of 40 shows the bar at
                // 40.
                if (i==100){
                    mBinding.progressBar.setVisibility(View.GONE);
                }else {
                    mBinding.progressBar.setVisibility(View.VISIBLE);
                    mBinding.progressBar.setProgress(i);
                }
                super.onProgressChanged(webView, i);
            }
        });
        // client is a field initialized when the activity is constructed, so it is already
        // non-null when initView runs.
        mBinding.mWebView.setWebViewClient(client);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        mBinding.mWebView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);


        // Only the methods marked @JavascriptInterface can be called from page script, for example
        // as Android.onX5ButtonClicked(). onJsFunctionCalled has no annotation and an empty body.
        mBinding.mWebView.addJavascriptInterface(new WebViewJavaScriptFunction() {
            @Override
            public void onJsFunctionCalled(String tag) {

            }

            @JavascriptInterface
            public void onX5ButtonClicked() { enableX5FullscreenFunc(); }

            @JavascriptInterface
            public void onCustomButtonClicked() { disableX5FullscreenFunc(); }

            @JavascriptInterface
            public void onLiteWndButtonClicked() {
                enableLiteWndFunc();
            }

            @JavascriptInterface
            public void onPageVideoClicked() {
                enablePageVideoFunc();
            }
        }, "Android");

        // The !important rule overrides widths set inline in the article HTML, so every img is
        // sized to the page width. The zero body margin and padding remove the default border
        // around the content.
        String webData = "<html><head><style>img{width:100% !important;}</style></head><body style='margin:0;padding:0'>"+listBean.business_content+"</body></html>";
        // With a null base URL, relative links in the article have nothing to resolve against. The
        // content is decoded as UTF-8 HTML.
        mBinding. mWebView.loadDataWithBaseURL(null, webData, "text/html", "UTF-8", null);


    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            super.onConfigurationChanged(newConfig);
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*** 防止加载网页时调起系统浏览器*/

    private WebViewClient client = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String s) {
            // Loading the URL here and returning true marks the navigation as handled, so the new
            // page stays in this view and joins the history that onKeyDown walks back through.
            webView.loadUrl(s);
            return true;
        }
    };

    /**
     * 开启X5全屏播放模式
     */

    private void enableX5FullscreenFunc() {

        // Each of the four video-mode methods does nothing, not even the toast, when the X5
        // extension is null.
        if (mBinding.mWebView.getX5WebViewExtension() != null) {
            Toast.makeText(this, "开启X5全屏播放模式", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);//true表示标准全屏，false表示X5全屏
            data.putBoolean("supportLiteWnd", false);//false：关闭小窗；true：开启小窗
            data.putInt("DefaultVideoScreen", 2);//1：以页面内开始播放，2：以全屏开始播放
            // The four bundles differ only in the first two flags. Here X5 fullscreen is set with
            // the small window off; disableX5FullscreenFunc sets standard fullscreen,
            // enableLiteWndFunc turns the small window on, and enablePageVideoFunc sends the same
            // values as this method.
            mBinding.mWebView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    /**
     * 恢复webkit初始化状态
     */

    private void disableX5FullscreenFunc() {
        if (mBinding.mWebView.getX5WebViewExtension() != null) {

            Toast.makeText(this, "恢复webkit初始状态", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", true);// true表示标准全屏，false表示X5全屏
            data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗
            data.putInt("DefaultVideoScreen", 2);// 1：以页面内开始播放，2：以全屏开始播放
            mBinding.mWebView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    /**
     * 开启小窗模式
     */

    private void enableLiteWndFunc() {
        if (mBinding.mWebView.getX5WebViewExtension() != null) {
            Toast.makeText(this, "开启小窗模式", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏
            data.putBoolean("supportLiteWnd", true);// false：关闭小窗；true：开启小窗
            data.putInt("DefaultVideoScreen", 2);// 1：以页面内开始播放，2：以全屏开始播放
            mBinding.mWebView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    /**
     * 页面内全屏播放模式
     */

    private void enablePageVideoFunc() {
        if (mBinding.mWebView.getX5WebViewExtension() != null) {
            Toast.makeText(this, "页面内全屏播放模式", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏
            data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗
            data.putInt("DefaultVideoScreen", 2);// 1：以页面内开始播放，2：以全屏开始播放
            mBinding.mWebView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mBinding.mWebView.canGoBack()) {
            mBinding.mWebView.goBack();
        } else {

            return;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while the WebView has history to return to; otherwise the default
        // key handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mBinding.mWebView.canGoBack()) {
            mBinding.mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browse_del_path;
    }
}
