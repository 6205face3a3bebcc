/* Stand-in for the Baidu location SDK (com.baidu.location), which the registry does not serve: there is no positioning device or service here. */
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeServerError = 167;

    private int locType;
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private String city;
    private String province;
    private String cityCode;
    private String addrStr;

    public int getLocType() { return locType; }

    /** Set by the LocationClient stand-in for its simulated fix. */
    void setPosition(double latitude, double longitude, String province, String city, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.addrStr = addrStr;
    }

    public void setLocType(int type) { locType = type; }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    public String getCity() { return city; }

    public String getProvince() { return province; }

    public String getCityCode() { return cityCode; }

    public String getAddrStr() { return addrStr; }
}
