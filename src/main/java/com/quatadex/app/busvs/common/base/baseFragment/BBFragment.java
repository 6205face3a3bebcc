/*
 * Base for fragments whose view is inflated through data binding. The subclass names a layout,
 * onCreateView inflates it into mBinding and then calls baseInitView, so subclass setup always
 * sees a ready binding. The fragment also joins the default EventBus for its whole life. It offers
 * toasts, a lazily built progress dialog, activity launching, a confirm-dialog builder, and form
 * posts signed by AppSignUtil.
 */
package com.quatadex.app.busvs.common.base.baseFragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.quatadex.app.base.XFBaseApplication;
import com.quatadex.app.busvs.common.util.AppSignUtil;
import com.quatadex.app.util.SPUtils;
import com.quatadex.app.util.ToastUtils;
import com.quatadex.app.widgets.ProgressDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import java.util.Map;

/** Base of the data-binding fragments: mBinding from getContentLayout(), then baseInitView(); dialogs, navigation, signed posts. */
public abstract class BBFragment<B extends ViewDataBinding> extends Fragment {

    /**
     * Null until onCreateView runs; subclasses reach their views through it.
     */
    public B mBinding;
    /**
     * Set in onAttach, so it can be used from onCreate onwards.
     */
    public Context mContext;
    private ProgressDialog progressDialog;

    protected abstract int getContentLayout();

    protected void baseInitView() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws when a class has no @Subscribe methods. Swallowing that exception lets
        // such fragments still extend this base.
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException noSubscriberMethods) {
            // fragments without @Subscribe methods get no events
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, getContentLayout(), container, false);
        baseInitView();
        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        dismissProgressDialog();
        // Checked because onCreate skips registration for fragments without subscriber methods.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public String getUserId() {
        return SPUtils.getOpenid(mContext);
    }

    public void showToast(String msg) {
        ToastUtils.getInstanc(mContext).showToast(msg);
    }

    public void showProgressDialog() {
        // Each fragment gets one dialog, created on first use and reused by later calls.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    /** Opens cls with the bundle's values as plain extras. */
    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** Signed OkGo form post to apiBase() + path, tagged with this fragment. */
    @SuppressWarnings("unchecked")
    public <T> PostRequest postData(String path, Map<String, ?> map) {
        // The map is turned into HttpParams with token, nonce, timestamp and sign added. Tagging
        // with the fragment lets OkGo cancel these requests by that tag. The caller still picks
        // the callback and runs the request.
        return OkGo.post(XFBaseApplication.apiBase() + path).params(AppSignUtil.genAppSign((Map) map)).tag(this);
    }

    public AlertDialog.Builder msgDialogBuilder(String msg, DialogInterface.OnClickListener okListener) {
        // Cancel only dismisses the dialog, while OK runs okListener. The builder is returned
        // unshown so callers can adjust it before show().
        return new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("确定", okListener)
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
    }
}
