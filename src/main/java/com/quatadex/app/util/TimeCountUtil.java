/*
 * Counts down on a TextView used as a resend button. While it ticks, the view cannot be clicked
 * and shows the remaining whole seconds plus a fixed suffix, with the digits coloured white. On
 * finish it shows a fixed label and becomes clickable again. Callers pass the total and interval
 * in milliseconds and then call start().
 */
package com.quatadex.app.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.TextView;

/**
 * 倒计时
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class TimeCountUtil extends CountDownTimer {
    private TextView btn;
    private Activity mActivity;

    public TimeCountUtil(Activity activity, long millisInFuture, long countDownInterval, TextView btn) {
        super(millisInFuture, countDownInterval);
        mActivity=activity;
        this.btn = btn;
    }

    // 计时完毕的方法
    @Override
    public void onFinish() {
        btn.setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
        btn.setClickable(true);
    }

    // 每个计时间隔调用一次的方法
    @Override
    public void onTick(long millisUntilFinished) {
        // Any exception from updating the view is logged, and that tick is skipped instead of
        // stopping the timer.
        try {
            btn.setClickable(false);
            // Integer division truncates, so 59999 ms remaining shows 59.
            btn.setText((millisUntilFinished / 1000) + "\u79d2\u540e\u53ef\u91cd\u53d1");

            Spannable span = new SpannableString(btn.getText().toString());  //获取按钮的文字
            // The span covers as many leading characters as the second count has digits: 9 colours
            // 1 character, 42 colours 2, 120 colours 3, and 1000 or more still colours only 3.
            if(millisUntilFinished / 1000<10){
                // 0xffffffff is opaque white in ARGB.
                span.setSpan(new ForegroundColorSpan(0xffffffff), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置秒数的前景色为白色
            }else if(millisUntilFinished / 1000<100){
                span.setSpan(new ForegroundColorSpan(0xffffffff), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置秒数的前景色为白色
            }else {
                span.setSpan(new ForegroundColorSpan(0xffffffff), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置秒数的前景色为白色
            }

            btn.setText(span);
        }catch (Exception e){
            Log.e("TimeCountUtil",e.toString());
        }
    }
}
