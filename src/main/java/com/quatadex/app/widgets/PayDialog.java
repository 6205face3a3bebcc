/*
 * Builds and shows a payment-password dialog from the input_dialog_lyaout layout. showDialog
 * inflates the views, optionally runs a countdown, and wires the empty area to PayDialog$1 and the
 * forget-password text to PayDialog$2. It passes a six-box PayPwdEditText the caller's finish
 * listener. setForgetPayPwdListener must be called before showDialog for that text view to be
 * filled in and wired. dismiss closes whichever Dialog the latest showDialog created.
 */
package com.quatadex.app.widgets;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.quatadex.app.R;
import com.quatadex.app.util.DateUtils;
import com.quatadex.app.util.VerifyUtils;

public class PayDialog {
    public TextView pay_time1;
    /**
     * Recreated on every showDialog call. dismiss only affects the most recent one and does
     * nothing before the first show.
     */
    private Dialog dailog;
    /**
     * Package-private because PayDialog$1 reads it and casts it to Activity.
     */
    Context context;
    public CountdownView countdownView;

    private PayDialog(Context context) {
        this.context = context;
    }

    /**
     * Returns a new instance on each call, so nothing is shared between callers.
     */
    public static PayDialog getInstance(Context context) {
        return new PayDialog(context);
    }

    public void showDialog(String title, long startTimeStr, long endTimeStr, PayPwdEditText.OnTextFinishListener onTextFinishListener, boolean isCancelable) {
        dailog = new Dialog(context, R.style.dialog);
        View layout = LinearLayout.inflate(context, R.layout.input_dialog_lyaout, null);
        RelativeLayout empty_layout = layout.findViewById(R.id.empty_layout);
        TextView tv_title = layout.findViewById(R.id.tv_title);
        pay_time1 = layout.findViewById(R.id.pay_time1);
        TextView tvForgetPayPassword = layout.findViewById(R.id.tv_forget_pay_password);
        PayPwdEditText pay_password = layout.findViewById(R.id.pay_password);

        countdownView = layout.findViewById(R.id.countdown_view);

        long currentTimeStr = DateUtils.getTimeStame();

        if (!VerifyUtils.isEmpty(startTimeStr) && !VerifyUtils.isEmpty(endTimeStr)) {

            countdownView.setTag("test3");
            // 未开始时倒计时到开始时间，已开始时倒计时到结束时间
            long leftTime = 0;
            // Before the start time it counts down to the start; after it, to the end. Example:
            // start=1000, end=5000, now=3000 gives leftTime=5000 and about 2000 left, so the
            // countdown starts. When now equals start, leftTime stays 0, time is negative and the
            // view is stopped.
            if (currentTimeStr > startTimeStr) {
                leftTime = endTimeStr;
            } else if (currentTimeStr < startTimeStr) {
                leftTime = startTimeStr;
            }

            // Reads the clock again rather than reusing currentTimeStr, so the two readings may
            // differ slightly.
            long time = leftTime - DateUtils.getTimeStame();
            if (time > 0) {
                countdownView.start(time);
            } else {
                countdownView.stop();
            }
        }

        // 点击空白区域：返回并关闭对话框
        empty_layout.setOnClickListener(new PayDialog$1(this));

        // mForgetPayPwd is only ever set to non-empty text. If setForgetPayPwdListener was not
        // called, the view keeps its layout state and gets no listener.
        if (!TextUtils.isEmpty(mForgetPayPwd)) {
            tvForgetPayPassword.setVisibility(View.VISIBLE);
            tvForgetPayPassword.setText(mForgetPayPwd);
            tvForgetPayPassword.setOnClickListener(new PayDialog$2(this));
        }

        // Builds six digit boxes with 0.5dp dividers, text size 28 and gray digits and dividers.
        pay_password.initStyle(R.drawable.item_edit_num_bg, 6, 0.5f, R.color.gray_99, R.color.gray_99, 28);
        pay_password.setOnTextFinishListener(onTextFinishListener);

        if (TextUtils.isEmpty(title)) {
            title = "";
        }

        tv_title.setText(title);

        // Cancelable is only ever turned off. Otherwise the Dialog keeps its default.
        if (!isCancelable) {
            dailog.setCancelable(false);
        }
        dailog.setContentView(layout);
        dailog.show();
    }

    public void dismiss() {
        if (dailog != null) {
            dailog.dismiss();
        }
    }

    public interface ForgetPayPwdListener {
        void OnClick();
    }

    ForgetPayPwdListener forgetPayPwdListener;
    private String mForgetPayPwd;

    /**
     * Empty text returns early and leaves earlier values untouched. A null listener is still
     * stored alongside non-empty text.
     */
    public void setForgetPayPwdListener(String forgetPayPwd, ForgetPayPwdListener forgetPayPwdListener) {
        if (TextUtils.isEmpty(forgetPayPwd)) {
            return;
        }
        mForgetPayPwd = forgetPayPwd;
        this.forgetPayPwdListener = forgetPayPwdListener;
    }

}
