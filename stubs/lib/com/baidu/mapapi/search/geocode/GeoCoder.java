/* Stand-in for the Baidu search SDK's GeoCoder (com.baidu.mapapi.search.geocode), which the registry does
   not serve: with no geocoding service every request answers "no result" (RESULT_NOT_FOUND) on the main
   looper, to the listener set at that time. */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener l) {
        listener = l;
    }

    public boolean geocode(GeoCodeOption option) {
        main.post(() -> {
            if (destroyed || listener == null) return;
            GeoCodeResult r = new GeoCodeResult();
            r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            listener.onGetGeoCodeResult(r);
        });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        main.post(() -> {
            if (destroyed || listener == null) return;
            ReverseGeoCodeResult r = new ReverseGeoCodeResult();
            r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            listener.onGetReverseGeoCodeResult(r);
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
