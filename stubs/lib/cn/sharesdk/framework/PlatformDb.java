/* Stand-in for ShareSDK (cn.sharesdk.framework.PlatformDb), which the registry does not serve:
   the account data a platform holds, exported as JSON. */
package cn.sharesdk.framework;

import org.json.JSONObject;

import java.util.HashMap;

public class PlatformDb {
    private final HashMap<String, String> data = new HashMap<>();

    void put(String key, String value) {
        data.put(key, value);
    }

    public String exportData() {
        return new JSONObject(data).toString();
    }
}
