package com.quatadex.app.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.quatadex.app.entity.PayListenerUtils;

import java.util.Map;

/**
 * Alipay checkout: hands the server-signed order string to the Alipay SDK and tells the waiting
 * screens (PayListenerUtils) how it ended: "9000" paid, "6001" cancelled, anything else failed.
 */
public class AlipayUtils {
    private final Activity activity;

    private AlipayUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each call returns a new instance that holds the given activity.
     */
    public static AlipayUtils getInstance(Activity activity) {
        return new AlipayUtils(activity);
    }

    /** orderInfo is the server-signed order string. PayTask blocks, so it runs off the main thread. */
    public void goToAliPay(String orderInfo) {
        new Thread(() -> {
            // payV2 blocks until the user leaves the Alipay screen, which is why this runs on its
            // own thread.
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            String status = result.get("resultStatus");
            // Results are posted back to the main looper, so listeners always run on the UI
            // thread.
            new Handler(Looper.getMainLooper()).post(() -> {
                PayListenerUtils listeners = PayListenerUtils.getInstance(activity);
                if ("9000".equals(status)) {
                    listeners.addSuccess();
                } else if ("6001".equals(status)) {
                    listeners.addCancel();
                } else {
                    // A missing resultStatus (null) also lands here and counts as an error.
                    listeners.addError();
                }
            });
        }).start();
    }
}
