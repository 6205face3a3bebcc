/* Stand-in for MobSDK (com.mob.MobSDK), which the registry does not serve: it only keeps the application context. */
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;

    public static void init(Context ctx) {
        if (ctx != null) context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
