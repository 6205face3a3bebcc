/*
 * Shows confirm/cancel dialogs, opens activities, builds signed POST requests and manages a
 * loading dialog, all against one Activity. getInstance caches one shared instance. The buttons of
 * either dialog clear that cache, dismiss the dialog and then call back, so the next getInstance
 * builds a new instance. The dialog methods store their listener in onBtnClickL, and the handlers
 * read that field when clicked.
 */
package com.quatadex.app.busvs.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.quatadex.app.R;
import com.quatadex.app.activity.RichTextActivity;
import com.quatadex.app.base.TitleResourceBuilder;
import com.quatadex.app.base.XFBaseActivity;
import com.quatadex.app.busvs.common.util.AppSignUtil;
import com.quatadex.app.widgets.ProgressDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.Map;

public class DialogUtils {

    /**
     * Context for every dialog and intent, and the value getInstance compares by reference.
     */
    private Activity mActivity;
    /**
     * Read at click time, so a later dialog call on this instance changes which listener an open
     * dialog's buttons notify.
     */
    public OnBtnClickL onBtnClickL;
    private static DialogUtils sInstance;
    /**
     * Holds the last dialog made by showProgressDialog; dismissProgressDialog does not clear it.
     */
    private ProgressDialog mProgressDialog;

    public DialogUtils(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Returns the shared instance; a call with another Activity replaces it with a new instance
     * bound to that Activity.
     */
    public static DialogUtils getInstance(Activity mActivity) {
        // The outer check skips locking when the cached instance already matches. The inner check
        // repeats it under the class lock, so only one of two racing threads creates the instance.
        if (sInstance == null || sInstance.mActivity != mActivity) {
            synchronized (DialogUtils.class) {
                if (sInstance == null || sInstance.mActivity != mActivity) {
                    sInstance = new DialogUtils(mActivity);
                }
            }
        }
        return sInstance;
    }


    /**
     * 实名认证弹窗
     */
    public void smrzDialog(OnBtnClickL onBtnClickL) {
        this.onBtnClickL = onBtnClickL;
        Dialog dialog = new Dialog(mActivity, R.style.Dialog);
        dialog.setContentView(R.layout.dialog_smrz_bg);
        Button btn = dialog.findViewById(R.id.true_btn);
        // With cancel disabled, the back key does not close the dialog, so it ends only through a
        // button and a callback.
        dialog.setCancelable(false);

        TextView cancle_tv = dialog.findViewById(R.id.cancel_tv);
        cancle_tv.setOnClickListener(view -> {
            // Clears the cached instance for every caller, not just this one, before dismissing
            // and calling back.
            sInstance = null;
            dialog.dismiss();
            this.onBtnClickL.onCancel();
        });

        btn.setOnClickListener(view -> {
            sInstance = null;
            dialog.dismiss();
            this.onBtnClickL.onOkClick();
        });

        dialog.show();
    }

    /**
     * 提现弹窗
     */
    public void txDialog(String protocol, OnBtnClickL onBtnClickL) {
        this.onBtnClickL = onBtnClickL;
        Dialog dialog = new Dialog(mActivity, R.style.Dialog);
        dialog.setContentView(R.layout.dialog_tixian_bg);
        Button btn = dialog.findViewById(R.id.true_btn);

        TextView tv_protocol = dialog.findViewById(R.id.tv_protocol);
        // Opens RichTextActivity with a title bundle plus the protocol text under "protocol"; the
        // dialog itself stays open.
        tv_protocol.setOnClickListener(view -> {
            Bundle bundle = new TitleResourceBuilder(mActivity)
                    .setTitleText("协议内容")
                    .setPreviousName(mActivity.getString(R.string.tv_return)).build();
            bundle.putString("protocol", protocol);
            intoActivity(RichTextActivity.class, bundle);
        });
        dialog.setCancelable(false);

        TextView cancle_tv = dialog.findViewById(R.id.cancel_tv);
        cancle_tv.setOnClickListener(view -> {
            sInstance = null;
            dialog.dismiss();
            this.onBtnClickL.onCancel();
        });

        btn.setOnClickListener(view -> {
            sInstance = null;
            dialog.dismiss();
            this.onBtnClickL.onOkClick();
        });

        dialog.show();
    }


    /**
     * 页面跳转
     */
    public void intoActivity(Class<? extends XFBaseActivity> clz, Bundle bundle) {
        Intent intent = new Intent(mActivity, clz);
        if (bundle != null) {
            // The bundle travels nested under the extra key "bundle", so the target must read it
            // from there.
            intent.putExtra("bundle", bundle);
        }
        // The result comes back to mActivity's onActivityResult with request code 200.
        mActivity.startActivityForResult(intent, 200);
    }


    /**
     * 统一的post请求接口
     */
    public PostRequest postData(String methodName, Map<String, String> map) {
        // Only builds the request: map entries pass through AppSignUtil.genAppSign first, and the
        // tag lets OkGo cancel requests by this instance. The caller must execute it.
        return OkGo.post("https://api.shop.example/index/" + methodName).params(AppSignUtil.genAppSign(map)).tag(this);
    }


    /**
     * 弹出加载框
     */
    public void showProgressDialog() {
        // Closes any earlier loading dialog so this instance shows at most one at a time.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = new ProgressDialog(mActivity);
        mProgressDialog.show();
    }


    /**
     * 关闭加载框
     */
    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }


    /**
     * 弹窗点击事件回调
     */
    public interface OnBtnClickL {
        /**
         * Called after the confirm button dismisses the dialog.
         */
        void onOkClick();

        /**
         * Called after the cancel text dismisses the dialog.
         */
        void onCancel();
    }
}
