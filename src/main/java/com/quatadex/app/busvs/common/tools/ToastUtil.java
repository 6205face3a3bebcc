package com.quatadex.app.busvs.common.tools;

import android.content.Context;

import com.quatadex.app.util.ToastUtils;

/** Short toast helper of the business module; hands on to util.ToastUtils. */
public class ToastUtil {
    public static void showToast(Context context, String msg) {
        // Takes the same path as BBFragment.showToast, through ToastUtils.getInstanc.
        ToastUtils.getInstanc(context).showToast(msg);
    }
}
