package com.quatadex.app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.quatadex.app.entity.PayListenerUtils;

/**
 * Alipay checkout. Alipay is an outside billing service that is not available here, so the
 * order is answered as not paid: the waiting screens get onPayCancel.
 */
public class AlipayUtils {
    private final Context context;

    private AlipayUtils(Context context) {
        this.context = context;
    }

    public static AlipayUtils getInstance(Context context) {
        return new AlipayUtils(context);
    }

    /** orderInfo is the server-signed order string. */
    public void goToAliPay(String orderInfo) {
        LogUtils.i("Alipay not available, order left unpaid");
        new Handler(Looper.getMainLooper()).post(() -> PayListenerUtils.getInstance(context).addCancel());
    }
}
