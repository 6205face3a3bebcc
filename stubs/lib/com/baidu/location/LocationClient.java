/* Stand-in for the Baidu location SDK's LocationClient (com.baidu.location), which the registry does not
   serve: with no positioning device or service, start() delivers one plain fix (type
   BDLocation.TypeGpsLocation) at the simulated device position below to the registered listeners on the
   main looper, as an emulator's mock location would. */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    /** The simulated device position (Guangzhou, Tianhe), which the GeoCoder stand-in also names. */
    public static final double LATITUDE = 23.1291, LONGITUDE = 113.3240;
    public static final String PROVINCE = "广东省", CITY = "广州市", ADDRESS = "广东省广州市天河区体育西路";
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private int run;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void registerLocationListener(BDLocationListener l) {
        listeners.add(l);
    }

    public void unRegisterLocationListener(BDLocationListener l) {
        listeners.remove(l);
    }

    /**
     * Ignores the scan span: one fix per start, where the real client repeats at spans of 1000 ms
     * or more.
     */
    public void start() {
        if (started) return;
        started = true;
        final int thisRun = ++run;
        main.post(() -> {
            if (!started || thisRun != run) return;
            BDLocation location = new BDLocation();
            location.setLocType(BDLocation.TypeGpsLocation);
            location.setPosition(LATITUDE, LONGITUDE, PROVINCE, CITY, ADDRESS);
            for (BDLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
        });
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}
