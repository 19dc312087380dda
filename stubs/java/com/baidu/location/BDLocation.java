package com.baidu.location;

import java.util.List;

/**
 * Stand-in for the Baidu Location SDK's BDLocation (not served by any registry): one location fix
 * as LocationClient delivers it. The stand-in client fills it from its setting.
 */
public class BDLocation {
    // Result types, with the SDK's documented values
    public static final int TypeGpsLocation = 61;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;

    int locType;
    double latitude;
    double longitude;
    String city;
    String district;
    String street;
    String streetNumber;
    List<Poi> poiList;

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

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }
}
