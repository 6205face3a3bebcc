/*
 * Base screen class that every screen extends. onCreate registers the screen with AppManager and,
 * where possible, with EventBus; onDestroy dismisses the loading dialog and unregisters.
 * setContentView wraps each screen's layout under a title bar and divider built in code, which
 * changeTitle and setToolBarStyle then configure. These two calls have effect only after
 * setContentView, because before it titleBar is null and both return without changing anything.
 * The class also offers a lazily created loading dialog, screen navigation with request code 200,
 * signed OkGo posts and ready-made message dialogs.
 */
package com.quatadex.app.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.quatadex.app.R;
import com.quatadex.app.busvs.common.util.AppSignUtil;
import com.quatadex.app.enums.ToolBarStyle;
import com.quatadex.app.events.ChangeTitleEvent;
import com.quatadex.app.util.AppManager;
import com.quatadex.app.widgets.ProgressDialog;
import com.quatadex.app.widgets.XAlertDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import java.util.Map;

/** Base of the ButterKnife screens: title bar above the layout, loading dialog, navigation, signed posts. */
public class XFBaseActivity extends AppCompatActivity {

    /**
     * Both point at this screen once onCreate has run and are null before it.
     */
    public Activity mActivity;
    public Context mContext;

    private View titleBar;
    private View titleBottomLine;
    private View backLayout;
    private ImageView ivBack;
    private TextView tvPrevious;
    private TextView tvTitle;
    private TextView tvTitleRightText;
    private ImageView ivTitleRightImage;
    /**
     * Created on the first showLoading() and reused afterwards.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        AppManager.getInstance().addActivity(this);
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException noSubscriberMethods) {
            // screens without @Subscribe methods get no events
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes away so it does not outlive the screen.
        hideLoading();
        // The check covers screens whose registration threw in onCreate; unregistering a
        // subscriber that was never registered would log a warning instead of acting.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Subclasses return false to skip the status-bar styling at the end of setContentView.
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /** The layout goes below the title bar, which stays hidden until changeTitle/setToolBarStyle shows it. */
    @Override
    public void setContentView(int layoutResID) {
        // The vertical stack is a 48dp title bar, a 1-pixel divider and a content frame.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(buildTitleBar(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        titleBottomLine = new View(this);
        titleBottomLine.setBackgroundColor(Color.parseColor("#E5E5E5"));
        root.addView(titleBottomLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        FrameLayout content = new FrameLayout(this);
        // Zero height with weight 1 gives the frame all the height left below the bar and the
        // divider.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // Attaching to the frame lets the inflated root's layout params apply relative to the
        // frame.
        getLayoutInflater().inflate(layoutResID, content, true);
        super.setContentView(root);
        // The bar starts hidden and the divider gone. Screens must call changeTitle or
        // setToolBarStyle afterwards to show it.
        setToolBarStyle(ToolBarStyle.TITLE_HIDE);
        if (isImmersionBarEnabled()) {
            ImmersionBar.with(this).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).init();
        }
    }

    /**
     * Builds the title bar views and keeps references to them for changeTitle and setToolBarStyle.
     * The right text and the right image sit in the same right-aligned spot; setToolBarStyle never
     * shows both at once.
     */
    private View buildTitleBar() {
        RelativeLayout bar = new RelativeLayout(this);
        bar.setBackgroundColor(Color.WHITE);

        LinearLayout back = new LinearLayout(this);
        back.setGravity(Gravity.CENTER_VERTICAL);
        back.setPadding(dp(12), 0, dp(12), 0);
        ivBack = new ImageView(this);
        ivBack.setImageResource(R.mipmap.icon_back);
        back.addView(ivBack, new LinearLayout.LayoutParams(dp(22), dp(22)));
        tvPrevious = new TextView(this);
        tvPrevious.setTextColor(Color.parseColor("#333333"));
        tvPrevious.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        back.addView(tvPrevious);
        // The back area, not just its icon, is the touch target, and it runs the normal back
        // handling.
        back.setOnClickListener(this::onBack);
        backLayout = back;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        bar.addView(back, lp);

        tvTitle = new TextView(this);
        tvTitle.setTextColor(Color.parseColor("#222222"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setSingleLine(true);
        tvTitle.setCompoundDrawablePadding(dp(4));
        lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(tvTitle, lp);

        tvTitleRightText = new TextView(this);
        // Ids let subclasses and click handlers find these views with findViewById.
        tvTitleRightText.setId(R.id.tv_title_right_text);
        tvTitleRightText.setGravity(Gravity.CENTER);
        tvTitleRightText.setPadding(dp(12), 0, dp(12), 0);
        tvTitleRightText.setTextColor(Color.parseColor("#333333"));
        tvTitleRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bar.addView(tvTitleRightText, lp);

        ivTitleRightImage = new ImageView(this);
        ivTitleRightImage.setId(R.id.iv_title_right_image);
        ivTitleRightImage.setPadding(dp(12), dp(12), dp(12), dp(12));
        lp = new RelativeLayout.LayoutParams(dp(48), dp(48));
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bar.addView(ivTitleRightImage, lp);

        titleBar = bar;
        return bar;
    }

    /**
     * Converts dp to pixels at the screen density, truncating. Example: at density 3.0, dp(48) is
     * 144 px and dp(22) is 66 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Fills the title bar from a TitleResourceBuilder bundle and shows it in the event's style. */
    public void changeTitle(ChangeTitleEvent event) {
        // Missing keys fall back to defaults: the standard back icon, empty texts, and 0, which
        // means no left title drawable.
        Bundle bundle = event.getBundle();
        if (bundle != null && titleBar != null) {
            ivBack.setImageResource(bundle.getInt("BackIcon", R.mipmap.icon_back));
            tvPrevious.setText(bundle.getString("PreviousName", ""));
            tvTitle.setText(bundle.getString("TitleText", ""));
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(bundle.getInt("TitleDrawableLeftIcon", 0), 0, 0, 0);
            tvTitleRightText.setText(bundle.getString("TitleRightText", ""));
            int rightIcon = bundle.getInt("TitleRightIcon", 0);
            // A right icon of 0 leaves any previously set image in place rather than clearing it.
            if (rightIcon != 0) {
                ivTitleRightImage.setImageResource(rightIcon);
            }
        }
        // A null style falls back to TITLE_B_T.
        setToolBarStyle(event.getToolBarStyle() == null ? ToolBarStyle.TITLE_B_T : event.getToolBarStyle());
    }

    public void setToolBarStyle(ToolBarStyle style) {
        if (titleBar == null) {
            return;
        }
        // Only TITLE_HIDE hides the divider, and no style shows it again. After setContentView it
        // stays gone until setTitleBottomLineVisibility is called.
        titleBar.setVisibility(style == ToolBarStyle.TITLE_HIDE ? View.GONE : View.VISIBLE);
        if (style == ToolBarStyle.TITLE_HIDE) {
            titleBottomLine.setVisibility(View.GONE);
        }
        // Example: TITLE_B_T_I shows the bar, back area, title and right image, and hides the
        // right text. TITLE_NONE shows the bar with no title.
        boolean back = style == ToolBarStyle.TITLE_B_T || style == ToolBarStyle.TITLE_B_T_T || style == ToolBarStyle.TITLE_B_T_I;
        boolean title = style != ToolBarStyle.TITLE_HIDE && style != ToolBarStyle.TITLE_NONE;
        boolean rightText = style == ToolBarStyle.TITLE_T_T || style == ToolBarStyle.TITLE_B_T_T;
        boolean rightImage = style == ToolBarStyle.TITLE_T_I || style == ToolBarStyle.TITLE_B_T_I;
        backLayout.setVisibility(back ? View.VISIBLE : View.GONE);
        // The previous-screen label follows its own text, so an empty label stays hidden even when
        // the back area shows.
        tvPrevious.setVisibility(TextUtils.isEmpty(tvPrevious.getText()) ? View.GONE : View.VISIBLE);
        tvTitle.setVisibility(title ? View.VISIBLE : View.GONE);
        tvTitleRightText.setVisibility(rightText ? View.VISIBLE : View.GONE);
        ivTitleRightImage.setVisibility(rightImage ? View.VISIBLE : View.GONE);
    }

    public void setTitleBottomLineVisibility(int visibility) {
        if (titleBottomLine != null) {
            // The requested visibility applies only while the bar is visible; otherwise the
            // divider is forced to GONE. Call it after the style is set.
            titleBottomLine.setVisibility(titleBar.getVisibility() == View.VISIBLE ? visibility : View.GONE);
        }
    }

    /** Back in the title bar. */
    public void onBack(View v) {
        onBackPressed();
    }

    public void showLoading() {
        // One dialog per screen; repeated calls re-show the same instance.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show();
    }

    /**
     * showNoLoading and showProgressDialog are aliases of showLoading, and dismissProgressDialog
     * is an alias of hideLoading.
     */
    public void showNoLoading() {
        showLoading();
    }

    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showProgressDialog() {
        showLoading();
    }

    public void dismissProgressDialog() {
        hideLoading();
    }

    /** Opens cls with the bundle under the extra "bundle"; results come back with request code 200. */
    public void intoActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        // The result returns to this screen's onActivityResult with request code 200.
        startActivityForResult(intent, 200);
    }

    /** Like intoActivity, and the bundle's values are also plain extras. */
    public void intoActivityWithExtras(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            // putExtras copies each bundle value to a top-level extra, so the opened screen can
            // read them directly as well as through "bundle".
            intent.putExtras(bundle);
            intent.putExtra("bundle", bundle);
        }
        startActivityForResult(intent, 200);
    }

    /** Signed OkGo form post to apiBase() + path, tagged with this screen. */
    @SuppressWarnings("unchecked")
    public <T> PostRequest postData(String path, Map<String, ?> map) {
        // The map goes through AppSignUtil.genAppSign, and its result becomes the form parameters.
        // Tagging with this screen lets OkGo cancel these requests by tag.
        return OkGo.post(XFBaseApplication.apiBase() + path).params(AppSignUtil.genAppSign((Map) map)).tag(this);
    }

    public void showHintDialog(String msg, XAlertDialog.onButtonListener listener) {
        XAlertDialog dialog = XAlertDialog.getInstance(this);
        // The button closes the dialog first and then runs the listener, if one was given.
        dialog.setOnCancelButton("确定", () -> {
            dialog.dismiss();
            if (listener != null) {
                listener.OnClick();
            }
        });
        dialog.showDialog("温馨提示", msg, false);
    }

    protected void showMsgDialog(String msg) {
        XAlertDialog dialog = XAlertDialog.getInstance(this);
        dialog.setOnCancelButton("我知道了", dialog::dismiss);
        dialog.showDialog("温馨提示", msg, true);
    }

    /**
     * Returns the builder without showing it; the caller must call show(). The negative button
     * only dismisses.
     */
    public AlertDialog.Builder msgDialogBuilder(String msg, DialogInterface.OnClickListener okListener) {
        return new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("确定", okListener)
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
    }
}
