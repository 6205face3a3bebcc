/* Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app.PayTask), which the registry does not serve.
   The real one hands the signed order string to the Alipay app or its web checkout and blocks until the
   user is done. Alipay is a billing service that can't be had here, so every order comes back unpaid:
   the result the SDK gives when the user leaves the checkout, resultStatus "6001". */
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Pays the signed order; answers {resultStatus, result, memo} as the SDK does. Call it off the main thread. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Log.i("PayTask", "Alipay can't be reached, order left unpaid: " + orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
