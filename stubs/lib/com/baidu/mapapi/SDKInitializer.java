/* Stand-in for the Baidu Map SDK (com.baidu.mapapi), which the registry does not serve: a device-free map with no tiles. */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    /**
     * Does nothing here; the real call sets the SDK up before maps are used.
     */
    public static void initialize(Context context) {
    }
}
