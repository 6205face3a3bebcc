/*
 * Shows HTML text from the intent's bundle, stored under the key protocol, inside a WebView. The
 * text is wrapped in a page that fits images to the screen width.
 */
package com.quatadex.app.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatadex.app.R;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.events.ChangeTitleEvent;

/**
 * <p>富文本展示</p>
 * <p>说明：展示传入的富文本内容</p>
 */
public class RichTextActivity extends XFBaseActivity {

    @BindView(R.id.wb_web_view)
    WebView wbWebView;

    private String str;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rich_text);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Title settings come from the passed bundle, or default to an empty title with a back
        // label.
        changeTitle(new ChangeTitleEvent(null != bundle ? bundle : new TitleResourceBuilder(RichTextActivity.this).setTitleText("").setPreviousName(getString(R.string.tv_return)).build(), ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.GONE);
        ButterKnife.bind(this);
        if (null != bundle) {
            str = bundle.getString("protocol");
        }
        initView();
    }

    /**
     * 页面初始化
     */
    private void initView() {
        // Passes null as the encoding, so the data is not treated as base64, and the charset is
        // given in the MIME type.
        wbWebView.loadData(getHtmlData(str), "text/html; charset=UTF-8", null);
    }

    //适配图片宽度为屏幕宽度的方法
    private String getHtmlData(String bodyHTML) {
        // The viewport meta fixes the page to the device width with zooming disabled, and the
        // style caps each image at the page width while keeping its proportions.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head><body>";
        String foot = "</body></html>";
        return head + bodyHTML + foot;
    }
}
