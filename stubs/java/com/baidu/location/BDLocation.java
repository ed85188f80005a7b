// Stand-in for Baidu location SDK's BDLocation (not served here): one location fix.
package com.baidu.location;

public class BDLocation {
    int locType;
    double latitude;
    double longitude;
    String city;
    String district;

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
