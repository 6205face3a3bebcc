/*
 * Wraps one Baidu LocationClient configured with default options at construction. Listeners are
 * registered or removed, and start and stop run only when the client is in the opposite state.
 * Changing options stops a running client, and only a later start call runs it again.
 */
package com.quatadex.app.busvs.util;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/** The app's one location client (Baidu LocationClient) with its default options. */
public class SjLocationService {
    private final LocationClient client;

    public SjLocationService(Context context) {
        client = new LocationClient(context);
        // Defaults are applied here, so start works without calling setLocationOption first.
        client.setLocOption(getDefaultLocationClientOption());
    }

    public boolean registerListener(BDLocationListener listener) {
        // Null is rejected and reported as false instead of being registered.
        if (listener == null) return false;
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDLocationListener listener) {
        if (listener != null) client.unRegisterLocationListener(listener);
    }

    public boolean setLocationOption(LocationClientOption option) {
        if (option == null) return false;
        // A running client is stopped to take the new option and is not restarted here. Call start
        // afterwards.
        if (client.isStarted()) client.stop();
        client.setLocOption(option);
        return true;
    }

    /** High accuracy, Baidu coordinates (bd09ll), one fix every 3 s, with the address. */
    public LocationClientOption getDefaultLocationClientOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // A non-zero scan span makes the client deliver fixes repeatedly instead of once.
        option.setScanSpan(3000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        return option;
    }

    public void start() {
        // Guarded so repeated start calls don't restart a client that is already running.
        if (!client.isStarted()) client.start();
    }

    public void stop() {
        if (client.isStarted()) client.stop();
    }
}
