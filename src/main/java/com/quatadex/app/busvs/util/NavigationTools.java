/*
 * Opens driving directions to one point, first in Baidu Maps and otherwise in Amap.
 * judgeNavigation builds both app URIs from the stored coordinates and address, then tries them in
 * order. Only if neither app can be started does it show a toast.
 */
package com.quatadex.app.busvs.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/** Starts driving directions to a point (Baidu coordinates) in the installed Baidu or Amap app. */
public class NavigationTools {
    private final Activity activity;
    private final double latitude;
    private final double longitude;
    private final String address;

    public NavigationTools(Activity activity, double latitude, double longitude, String address) {
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
        // A null address becomes empty, so Uri.encode and the name parameters always get a string.
        this.address = address == null ? "" : address;
    }

    public void judgeNavigation() {
        // Baidu receives the coordinates unchanged, and coord_type tells it they are bd09ll.
        String baidu = "baidumap://map/direction?destination=latlng:" + latitude + "," + longitude
                + "|name:" + Uri.encode(address) + "&coord_type=bd09ll&mode=driving";
        // Amap takes GCJ-02, converted from Baidu's BD-09.
        double x = longitude - 0.0065, y = latitude - 0.006;
        // z and theta are the radius and angle of the shifted point, each with a small correction.
        // Sin and cos turn them back into the latitude and longitude used for dlat and dlon below.
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        String amap = "amapuri://route/plan/?dlat=" + z * Math.sin(theta) + "&dlon=" + z * Math.cos(theta)
                + "&dname=" + Uri.encode(address) + "&dev=0&t=0";
        // Short-circuit order: Amap is tried only when Baidu can't be opened.
        if (!open(baidu) && !open(amap)) {
            Toast.makeText(activity, "请先安装百度地图或高德地图", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean open(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // No activity handles this scheme, so the method returns false without trying to start it.
        if (intent.resolveActivity(activity.getPackageManager()) == null) return false;
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
