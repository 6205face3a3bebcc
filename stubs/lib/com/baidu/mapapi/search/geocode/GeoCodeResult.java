/* Stand-in for the Baidu Map SDK (com.baidu.mapapi), which the registry does not serve: a device-free map with no tiles. */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
    String address;

    public String getAddress() {
        return address;
    }
}
