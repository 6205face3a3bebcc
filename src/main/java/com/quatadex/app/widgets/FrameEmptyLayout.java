/*
 * Switches a frame between its own children and a status page made of icon, title and detail. The
 * page is built on the first request and added as an extra child. Every show call goes through
 * showStatus, which hides every other child and shows the page. showContent reverses this.
 * isNetError chooses between the offline page and the generic load-error page from the current
 * connectivity.
 */
package com.quatadex.app.widgets;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatadex.app.R;

/** Frame that shows either its content or a status page (icon, title, optional detail) for empty and error states. */
public class FrameEmptyLayout extends FrameLayout {
    /**
     * Stays null until the first status call, so content-only use never builds the page.
     */
    private LinearLayout statusView;
    private ImageView statusIcon;
    private TextView statusTitle;
    private TextView statusDetail;

    public FrameEmptyLayout(Context context) {
        super(context);
    }

    public FrameEmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showContent() {
        setContentVisibility(VISIBLE);
        // The null check is needed because showContent can run before any status page exists.
        if (statusView != null) statusView.setVisibility(GONE);
    }

    public void showEmpty(int iconRes, String title) {
        showStatus(iconRes, title, null);
    }

    public void showEmpty(int iconRes, String title, String detail) {
        showStatus(iconRes, title, detail);
    }

    public void showError() {
        // A fixed load-error icon and title, with no detail line.
        showStatus(R.mipmap.icon_load_error, "数据加载失败", null);
    }

    public void showError(int iconRes, String title, String detail) {
        showStatus(iconRes, title, detail);
    }

    /** After a failed load: shows the network error page when offline, else the load error page. Returns true when offline. */
    public boolean isNetError() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A missing ConnectivityManager, no active network, or a network that is not connected all
        // count as offline.
        boolean offline = info == null || !info.isConnected();
        if (offline) showStatus(R.mipmap.icon_net_error, "网络连接失败，请检查网络", null);
        else showError();
        // Returns the same decision it used to pick the page, so the caller can branch on it.
        return offline;
    }

    private void showStatus(int iconRes, String title, String detail) {
        // Built lazily here. Every status path goes through this method, so the fields below are
        // never null past this line.
        if (statusView == null) buildStatusView();
        // Content is set to GONE, not INVISIBLE, so it takes no space while the status page shows.
        setContentVisibility(GONE);
        statusIcon.setImageResource(iconRes);
        statusTitle.setText(title);
        statusDetail.setText(detail);
        // Both null and "" hide the detail line, so a status without detail shows only icon and
        // title.
        statusDetail.setVisibility(detail == null || detail.isEmpty() ? GONE : VISIBLE);
        statusView.setVisibility(VISIBLE);
        // Moves the page to the end of the child order so it is drawn above any child added after
        // it.
        statusView.bringToFront();
    }

    private void setContentVisibility(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Skipping the status page keeps it from being switched along with the content.
            if (child != statusView) child.setVisibility(visibility);
        }
    }

    private void buildStatusView() {
        Context context = getContext();
        statusView = new LinearLayout(context);
        statusView.setOrientation(LinearLayout.VERTICAL);
        statusView.setGravity(Gravity.CENTER);
        statusIcon = new ImageView(context);
        statusTitle = new TextView(context);
        statusTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        statusTitle.setTextColor(Color.DKGRAY);
        statusDetail = new TextView(context);
        statusDetail.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        statusDetail.setTextColor(Color.GRAY);
        statusView.addView(statusIcon);
        statusView.addView(statusTitle);
        statusView.addView(statusDetail);
        // Full size with centred gravity places the icon and text in the middle of the frame.
        addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
