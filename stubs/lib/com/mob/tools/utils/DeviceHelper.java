/* Stand-in for MobTools (com.mob.tools.utils.DeviceHelper), which the registry does not serve:
   returns the Application whose context was passed to MobSDK.init. */
package com.mob.tools.utils;

import android.app.Application;

import com.mob.MobSDK;

public class DeviceHelper {
    public static Application getApplication() {
        return (Application) MobSDK.getContext();
    }
}
