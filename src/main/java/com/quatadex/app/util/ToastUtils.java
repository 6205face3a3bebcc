/*
 * Keeps one Toast object for the whole app and reuses it, so each showToast replaces the text of
 * the same toast instead of queuing new ones. Only the first getInstanc call's context is used to
 * create it, and later contexts are ignored. destory cancels and drops both the toast and the
 * singleton, so the next getInstanc builds them again.
 */
package com.quatadex.app.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 使用示例：
 * ToastUtils.getInstanc(mContext).showToast("测试");
 */
public class ToastUtils {

    /** 单例对象 */
    private static ToastUtils mToastUtils = null;

    /** Toast */
    private Toast mToast;

    /**
     * 构造方法
     */
    private ToastUtils(Context context) {
        // Uses the application context so the static singleton does not keep the caller's activity
        // alive.
        mToast = Toast.makeText(context.getApplicationContext(), "",
                Toast.LENGTH_SHORT);
    }

    /**
     * 获取默认生成的 toast
     *
     * @return 当前类的实例
     */
    public static synchronized ToastUtils getInstanc(Context context) {
        // The synchronized method makes the null check and the creation one atomic step across
        // threads.
        if (mToastUtils == null) {
            mToastUtils = new ToastUtils(context);
        }

        return mToastUtils;
    }

    /**
     * 弹出默认时间toast
     * 输入字符内容
     */
    public void showToast(String text) {
        mToast.setText(text);
        mToast.show();
    }

    /**
     * 弹出默认时间toast
     * 输入id
     */
    public void showToast(int stringId) {
        // The int overload takes a string resource id, which Toast resolves to text.
        mToast.setText(stringId);
        mToast.show();
    }

    /**
     * 销毁
     */
    public void destory() {
        // Clears the singleton as well as the toast, so a later getInstanc creates a fresh Toast.
        // Exceptions thrown by cancel are caught and ignored.
        try {
            if (mToast != null) {
                mToast.cancel();
                mToast = null;
            }
            if (mToastUtils != null)
                mToastUtils = null;
        } catch (Exception e) {

        }
    }
}
