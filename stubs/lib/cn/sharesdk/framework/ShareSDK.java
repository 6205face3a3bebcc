/* Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK), which the registry does not serve: one Platform per name. */
package cn.sharesdk.framework;

import android.app.Activity;

import java.util.HashMap;

public class ShareSDK {
    static Activity activity;
    private static final HashMap<String, Platform> platforms = new HashMap<>();

    public static void setActivity(Activity a) {
        activity = a;
    }

    public static synchronized Platform getPlatform(String name) {
        Platform p = platforms.get(name);
        if (p == null) {
            p = new Platform(name);
            platforms.put(name, p);
        }
        return p;
    }
}
