/* Stand-in for the Baidu Map SDK (com.baidu.mapapi), which the registry does not serve: a device-free map with no tiles. */
package com.baidu.mapapi.map;

/* Holds the map status; a new status is reported to the status-change listener as a finished move. */
public class BaiduMap {
    private MapStatus status = new MapStatus.Builder().build();
    private OnMapStatusChangeListener listener;

    public void setMapStatus(MapStatusUpdate update) {
        status = update.status;
        if (listener != null) {
            listener.onMapStatusChangeStart(status);
            listener.onMapStatusChangeFinish(status);
        }
    }

    public void clear() {
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener l) {
        listener = l;
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
