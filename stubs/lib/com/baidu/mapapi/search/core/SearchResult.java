/* Stand-in for the Baidu Map SDK (com.baidu.mapapi), which the registry does not serve: a device-free map with no tiles. */
package com.baidu.mapapi.search.core;

public class SearchResult {
    public ERRORNO error = ERRORNO.NO_ERROR;

    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND
    }
}
