/*
 * Shows web content in a WebView with a progress bar under the title. When the bundle's "path" is
 * the marker "www", the page is built locally from the bundle's "title" and "content" HTML. Any
 * other path is passed through XFBaseApplication.viaApi and then loaded as a URL. The back key
 * first walks the WebView's history before it leaves the screen.
 */
package com.quatadex.app.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.quatadex.app.R;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseApplication;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.events.ChangeTitleEvent;

//网页浏览: "path" 为网址; 为 "www" 时显示 "title" 与 "content" 的 html (协议文本)
public class BrowsePathActivity extends XFBaseActivity {

    private WebView webView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_path);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle == null) {
            bundle = new TitleResourceBuilder(this).setTitleText("详情").setPreviousName(getString(R.string.tv_return)).build();
        }
        changeTitle(new ChangeTitleEvent(bundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        webView = findViewById(R.id.web_view);
        progressBar = findViewById(R.id.progress_bar);
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are turned on because the loaded H5 pages may need them.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Setting a WebViewClient keeps link clicks inside this WebView instead of handing them to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar stays visible while loading and is hidden once progress reaches 100.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        // The default "" means path is never null. An empty path still goes through the URL
        // branch.
        String path = bundle.getString("path", "");
        if ("www".equals(path)) {
            String title = bundle.getString("title", "");
            // The viewport meta tag and the img max-width rule make the given HTML and its images
            // fit the screen width. The title becomes a centered heading only when it is
            // non-empty.
            String html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">"
                    + "<style>img{max-width:100%;height:auto;}</style></head><body>"
                    + (title.isEmpty() ? "" : "<h3 style=\"text-align:center\">" + title + "</h3>")
                    + bundle.getString("content", "") + "</body></html>";
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        } else {
            path = XFBaseApplication.viaApi(path); // the app's server named by its placeholder host goes to the API setting's server
            webView.loadUrl(path);
        }
    }

    @Override
    public void onBackPressed() {
        // Goes back through the WebView's history first, and only leaves the screen when there is
        // nothing to go back to.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy so its resources are released along with
        // the activity.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
