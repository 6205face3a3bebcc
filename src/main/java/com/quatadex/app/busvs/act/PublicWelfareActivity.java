/*
 * Shows the web page named by the "URL" intent extra in a WebView and lets that page hand an
 * amount back to the app. initView shows an empty state and stops when the extra is missing.
 * Otherwise it rewrites the address through XFBaseApplication.viaApi, stores it in url and
 * configures the WebView in initWeb. The page itself is loaded in onResume, so it is fetched on
 * first show and again each time the screen returns. Links with a fixed list of app schemes leave
 * for other apps, every other link stays in the same WebView, and the script bridge opens the
 * cashier screen with the entered price.
 */
package com.quatadex.app.busvs.act;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quatadex.app.R;
import com.quatadex.app.busvs.common.base.BBActivity;
import com.quatadex.app.databinding.ActivityPublicWelfareBinding;
import com.quatadex.app.util.VerifyUtils;

/**
 * 公益活动
 */
public class PublicWelfareActivity extends BBActivity<ActivityPublicWelfareBinding> {

    private Intent mIntent;
    /**
     * Holds the rewritten address once initView accepts it; onResume loads it whenever it is
     * non-null.
     */
    private String url;

    @Override
    protected void initView() {
        super.initView();


        mBinding.metitle.setlImgClick(view -> finish());

        mIntent = getIntent();
        url = mIntent.getStringExtra("URL");

        if (VerifyUtils.isEmpty(url)) {
            mBinding.emptyLayout.showEmpty(R.mipmap.icon_no_data, "无法跳转页面");
            // Returning before initWeb leaves the WebView unconfigured, and url still holds the
            // raw extra at this point.
            return;
        }
        url = com.quatadex.app.base.XFBaseApplication.viaApi(url); // the fund's page on a placeholder host goes to the API setting's server
        // initWeb only sets up the view and its clients; nothing is loaded until onResume.
        initWeb();
    }

    private void initWeb() {
        WebSettings settings = mBinding.wvWebView.getSettings();
        settings.setJavaScriptEnabled(true);                            // 支持js
        settings.setDomStorageEnabled(true);
        // 开启 Application Caches 功能
        settings.setAppCacheMaxSize(8 * 1024 * 1024); // 缓存最多可以有8M
        settings.setAppCachePath(this.getApplicationContext().getCacheDir().getAbsolutePath());
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);                // 设置缓存模式

        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setSupportZoom(true);//支持缩放
        settings.setBuiltInZoomControls(true);//支持缩放

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        settings.setAllowFileAccess(true); //设置可以访问文件
        settings.setNeedInitialFocus(true); //当webview调用requestFocus时为webview设置节点
        settings.setBuiltInZoomControls(true); //设置是否支持缩放
        settings.setDisplayZoomControls(false); //隐藏缩放按钮
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setLoadsImagesAutomatically(true); //支持自动加载图片

        mBinding.wvWebView.setHorizontalScrollBarEnabled(false);
        mBinding.wvWebView.setVerticalScrollBarEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName("UTF-8");

        settings.setRenderPriority(WebSettings.RenderPriority.HIGH); //提高渲染的优先级
        // 设置此属性，可任意比例缩放。大视图模式
        settings.setUseWideViewPort(true);
        // 和setUseWideViewPort(true)一起解决网页自适应问题
        settings.setLoadWithOverviewMode(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        //添加App与web的交互
        //参数1：暴露一个java对象给js
        mBinding.wvWebView.addJavascriptInterface(new WelfareJsInterface(this), "AndroidWebView");

        // Links followed inside the page go through webViewClient below rather than WebView's
        // default handling.
        mBinding.wvWebView.setWebViewClient(webViewClient);

        // The chrome client only drives progress_bar; titles are passed to the default handling
        // unchanged.
        mBinding.wvWebView.setWebChromeClient(new WebChromeClient() {
            //处理Javascript的对话框、网站图标、网站标题以及网页加载进度等
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                //载入进度改变而触发
                if (newProgress == 100) {
                    mBinding.progressBar.setVisibility(View.GONE);  //加载完网页进度条消失
                } else {
                    mBinding.progressBar.setVisibility(View.VISIBLE); //开始加载网页时显示进度条
                    mBinding.progressBar.setProgress(newProgress); //设置进度值
                }
                super.onProgressChanged(view, newProgress);
            }


            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

    }

    /*设置在当前页面继续浏览*/
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null address is left to WebView's own handling by returning false.
            if (url == null) return false;

            try {
                if (url.startsWith("weixin://") //微信
                        || url.startsWith("alipays://") //支付宝
                        || url.startsWith("mailto://") //邮件
                        || url.startsWith("tel://")//电话
                        || url.startsWith("dianping://")//大众点评
                        || url.startsWith("pinduoduo://") //拼多多
                        || url.startsWith("taobao://") //淘宝
                        || url.startsWith("tmall://")//天猫
                        || url.startsWith("vipshop://")//唯品会
                ) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else {
                    // Every other address is loaded into this same WebView, and true is returned
                    // so nothing else handles it.
                    view.loadUrl(url);
                    return true;
                }
            } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                return true;//没有安装该app时，返回true，表示拦截自定义链接
            }

        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        if (url != null) {
            mBinding.wvWebView.loadUrl(url);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_welfare;
    }

    /**
     * Script-facing object registered under the name "AndroidWebView", so page code calls
     * AndroidWebView.chen(price).
     */
    private class WelfareJsInterface {
        @SuppressWarnings("unused")
        private Context mContext;

        /**
         * Keeps the context passed in; chen does not read it and uses the enclosing activity's
         * showToast and openActivity instead.
         */
        public WelfareJsInterface(Context context) {
            mContext = context;
        }

        /**
         * Only methods carrying this annotation are reachable from JavaScript.
         */
        @JavascriptInterface
        public void chen(String price) {
            // A null or empty price stops here with a prompt; any other string, numeric or not, is
            // forwarded unchanged.
            if (price == null || price.equals("")) {
                showToast("请输入金额");
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putString("price", price);
            // The cashier screen receives the amount as the "price" string in the bundle.
            openActivity(OrderWelfarePayCashierActivity.class, bundle);

        }

    }
}
