/* Stand-in for the Baidu search SDK's GeoCoder (com.baidu.mapapi.search.geocode), which the registry does
   not serve: with no geocoding service, a forward request answers "no result" (RESULT_NOT_FOUND) and a
   reverse one answers the point itself as the one place there (named after the location stand-in's
   simulated position when it is that point), on the main looper, to the listener set at that time. */
package com.baidu.mapapi.search.geocode;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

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
            LatLng at = option == null ? null : option.location;
            if (at != null) {
                boolean device = Math.abs(at.latitude - LocationClient.LATITUDE) < 1e-4 && Math.abs(at.longitude - LocationClient.LONGITUDE) < 1e-4;
                PoiInfo poi = new PoiInfo();
                poi.location = at;
                poi.address = device ? LocationClient.ADDRESS : String.format(java.util.Locale.ROOT, "%.5f,%.5f", at.latitude, at.longitude);
                r.poiList = new java.util.ArrayList<>(java.util.Collections.singletonList(poi));
                r.addressDetail = new ReverseGeoCodeResult.AddressComponent();
                r.addressDetail.province = device ? LocationClient.PROVINCE : "";
                r.error = SearchResult.ERRORNO.NO_ERROR;
            }
            listener.onGetReverseGeoCodeResult(r);
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
