/* Stand-in for JPush 3.x (cn.jpush.android.api.JPushInterface), which the registry does not serve:
   there is no push service here; setAlias reports success (code 0) on the main looper. */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JPushInterface {
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) callback.gotResult(0, alias, null);
        });
    }
}
