/*
 * Opens a screen with a fixed layout and a title bar. The title comes from the "bundle" extra or
 * is built with a default title and return label, and the screen has no views or behaviour of its
 * own beyond that.
 */
package com.quatadex.app.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.quatadex.app.R;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.events.ChangeTitleEvent;

public class WantConsignActivity extends XFBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_want_consign);
        ButterKnife.bind(this);
        // When present, the extra bundle replaces the whole default title rather than being merged
        // with it.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(bundle == null ?
                new TitleResourceBuilder(this)
                        .setTitleText(getString(R.string.tv_want_consign))
                        .setPreviousName(getString(R.string.tv_return))
                        .build() : bundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.GONE);
        initView();
    }

    private void initView() {

    }
}
