/*
 * Gives data-binding screens a fixed startup order in onCreate. It registers with AppManager,
 * inflates getLayoutId into mBinding, tints the status bar unless isImmersionBarEnabled is
 * overridden, registers with EventBus, then calls initView and initData, so both hooks can use
 * mBinding. The rest are helpers for subclasses: signed OkGo posts, a progress dialog created on
 * first use, stock alert dialogs, activity launches, and an optional loading/empty/error layer
 * installed by initLoadingView. onDestroy dismisses the dialog and undoes the EventBus
 * registration.
 */
package com.quatadex.app.busvs.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.quatadex.app.R;
import com.quatadex.app.base.XFBaseApplication;
import com.quatadex.app.busvs.common.util.AppSignUtil;
import com.quatadex.app.util.AppManager;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.widgets.ProgressDialog;
import com.quatadex.app.widgets.XAlertDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import java.text.DecimalFormat;
import java.util.Map;

/** Base of the data-binding screens: mBinding from getLayoutId(), then initView() and initData(); dialogs, loading/empty views, navigation, signed posts. */
public abstract class BBActivity<B extends ViewDataBinding> extends AppCompatActivity {

    /**
     * Set in onCreate before initView, so it is null only for code that runs earlier.
     */
    public B mBinding;
    /**
     * mActivity and mContext both point at this activity, for subclasses that pass a context.
     */
    public Activity mActivity;
    public Context mContext;
    /** Money format of the price labels. */
    public DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Created on the first showProgressDialog and reused after that.
     */
    private ProgressDialog progressDialog;
    /**
     * stateView, stateProgress and stateText stay null until initLoadingView runs. The show and
     * hide helpers fall back to the dialog or a toast while stateView is null.
     */
    private View stateView;
    private ProgressBar stateProgress;
    private TextView stateText;

    /**
     * Layout resource inflated through data binding; its binding class must match B.
     */
    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        AppManager.getInstance().addActivity(this);
        // Also sets the content view, so the bound views are on screen before the hooks run.
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        if (isImmersionBarEnabled()) {
            // Dark status-bar text for the light bar.
            ImmersionBar.with(this).statusBarDarkFont(true).flymeOSStatusBarFontColor(R.color.black).init();
        }
        try {
            // Registered before the hooks, so subscriber methods can already receive events posted
            // from initView or initData.
            EventBus.getDefault().register(this);
        } catch (EventBusException noSubscriberMethods) {
            // screens without @Subscribe methods get no events
        }
        // initView runs before initData, so the data loaded in initData can fill views and
        // adapters set up in initView.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Dismissed first, so a dialog still showing does not outlive the screen.
        dismissProgressDialog();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }

    public String getUserId_2() {
        return SPUtils.getOpenid(this);
    }

    public String getToken() {
        return SPUtils.getToken(this);
    }

    public String getString_tx(int id) {
        return getResources().getString(id);
    }

    /** True when logged in; otherwise opens the login screen. */
    public boolean isLogin(Class<?> loginActivity) {
        // A null or empty openid means logged out. The login screen then opens through
        // intoActivity with request code 200.
        if (TextUtils.isEmpty(getUserId_2())) {
            intoActivity(loginActivity, null);
            return false;
        }
        return true;
    }

    /** URL path of postData(map); list screens name it. */
    protected String getUrl() {
        // The empty default makes postData(map) post to the API base itself.
        return "";
    }

    /** Signed OkGo form post to apiBase() + path, tagged with this screen. */
    @SuppressWarnings("unchecked")
    public <T> PostRequest postData(String path, Map<String, ?> map) {
        // AppSignUtil signs the map before sending, and the raw cast lets the wildcard map reach
        // it. The tag lets OkGo cancel this screen's requests by tag.
        return OkGo.post(XFBaseApplication.apiBase() + path).params(AppSignUtil.genAppSign((Map) map)).tag(this);
    }

    public <T> PostRequest postData(Map<String, String> map) {
        // Posts to the subclass's getUrl path; without an override the path is empty.
        return postData(getUrl(), map);
    }

    public void showToast(String msg) {
        ToastUtils.getInstanc(this).showToast(msg);
    }

    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        // Does nothing when no dialog was ever created.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /** Opens cls with the bundle under the extra "bundle"; results come back with request code 200. */
    public void intoActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        // The values arrive nested, so the receiver must read them with getBundleExtra("bundle").
        startActivityForResult(intent, 200);
    }

    /** Like intoActivity, and the bundle's values are also plain extras. */
    public void intoActivityWithExtras(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            // Both forms are put, so the receiver can read a value either with a plain getter such
            // as getStringExtra(key) or through the nested bundle.
            intent.putExtras(bundle);
            intent.putExtra("bundle", bundle);
        }
        startActivityForResult(intent, 200);
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    /** Opens cls with the bundle's values as plain extras. */
    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showHintDialog(String msg) {
        XAlertDialog dialog = XAlertDialog.getInstance(this);
        dialog.setOnCancelButton("确定", dialog::dismiss);
        dialog.showDialog("温馨提示", msg, true);
    }

    public void msgDialog(String msg) {
        new AlertDialog.Builder(this).setTitle("提示").setMessage(msg)
                .setPositiveButton("确定", (dialog, which) -> dialog.dismiss()).create().show();
    }

    /**
     * Returns the builder unshown, so the caller can adjust it before create().show(). Cancel only
     * dismisses.
     */
    public AlertDialog.Builder msgDialogBuilder(String msg, DialogInterface.OnClickListener okListener) {
        return new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("确定", okListener)
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
    }

    /** Asks before leaving an unpaid order: the listener runs on "leave". */
    public AlertDialog.Builder msgDialogBuilderPay(String msg, DialogInterface.OnClickListener leaveListener) {
        return new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("确定离开", leaveListener)
                .setNegativeButton("继续支付", (dialog, which) -> dialog.dismiss());
    }

    /** Puts a loading / empty / error layer over target (usually the list's refresh layout). */
    public void initLoadingView(View target) {
        // target must already sit in a parent ViewGroup; with no parent the next call throws.
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        // The target is swapped for a FrameLayout at the same index and with the same layout
        // params, so the wrapper takes its place in the parent's layout.
        parent.removeViewAt(index);
        FrameLayout wrapper = new FrameLayout(this);
        // The target keeps its id as well, but a lookup from above finds the wrapper first.
        wrapper.setId(target.getId());
        wrapper.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(wrapper, index, params);

        // The state layer is added after the target inside the FrameLayout, so when visible it
        // covers the content, and its white background hides what lies below.
        LinearLayout state = new LinearLayout(this);
        state.setOrientation(LinearLayout.VERTICAL);
        state.setGravity(Gravity.CENTER);
        state.setBackgroundColor(Color.WHITE);
        stateProgress = new ProgressBar(this);
        state.addView(stateProgress);
        stateText = new TextView(this);
        stateText.setTextColor(Color.parseColor("#999999"));
        stateText.setGravity(Gravity.CENTER);
        state.addView(stateText);
        state.setVisibility(View.GONE);
        wrapper.addView(state, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        stateView = state;
    }

    /**
     * Needs initLoadingView to have run; the public callers check stateView first.
     */
    private void showState(boolean loading, String text, View.OnClickListener retry) {
        stateProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
        stateText.setText(text);
        // With a null retry the layer has no click action, but setClickable(true) still stops
        // touches reaching the content below.
        stateView.setOnClickListener(retry);
        stateView.setClickable(true);
        stateView.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        // Without the layer, loading falls back to the progress dialog.
        if (stateView == null) {
            showProgressDialog();
        } else {
            showState(true, "加载中...", null);
        }
    }

    public void hideLoading() {
        // Both are cleared, so hiding works whichever way showLoading displayed.
        closeView();
        dismissProgressDialog();
    }

    /** Shows the content again. */
    public void closeView() {
        if (stateView != null) {
            stateView.setVisibility(View.GONE);
        }
    }

    public void showEmptyView(String msg) {
        showEmptyView(msg, null);
    }

    public void showEmptyView(String msg, View.OnClickListener retry) {
        // Without the layer the message goes to a toast and retry is dropped.
        if (stateView == null) {
            showToast(msg);
        } else {
            showState(false, msg, retry);
        }
    }

    public void showNetWorkError(View.OnClickListener retry) {
        // A network failure reuses the empty layer with a fixed message and the caller's retry
        // action.
        showEmptyView("网络异常，点击重试", retry);
    }
}
