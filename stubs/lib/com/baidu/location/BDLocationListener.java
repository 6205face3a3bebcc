/* Stand-in for the Baidu location SDK (com.baidu.location), which the registry does not serve: there is no positioning device or service here. */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
