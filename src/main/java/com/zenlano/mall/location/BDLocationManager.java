/*
 * A single, lazily created wrapper around the Baidu LocationClient. The create method must run
 * before getInstance returns anything other than null. startLocation stores the caller's listener,
 * stops a running client, builds and configures a new client when none exists or a fix was already
 * obtained, then registers the internal listener and starts it. The internal listener accepts only
 * GPS, network and offline fixes. For those, it writes coordinates, an address, the first POI name
 * and the city into one shared Location object, then notifies the caller and marks the manager as
 * located.
 */
package com.zenlano.mall.location;

import android.app.Application;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.base.util.Log;

import java.util.List;

public class BDLocationManager {
    /**
     * Stays null until create is called.
     */
    private static BDLocationManager instance;
    private Application application;
    private LocationClient locationClient;
    private OnReceiveLocationListener receiveListener;

    //百度地图定位，获取当前位置的经纬度
    private boolean located;
    /**
     * Created once and mutated on every accepted fix, so a reference obtained from getLocation
     * reflects later fixes.
     */
    private Location location = new Location();
    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Other result types only reach the log below, and they neither notify nor set
            // located.
            if (bdLocation.getLocType() == BDLocation.TypeGpsLocation
                    || bdLocation.getLocType() == BDLocation.TypeNetWorkLocation
                    || bdLocation.getLocType()==BDLocation.TypeOffLineLocation) {
                List<Poi> poiList = bdLocation.getPoiList();
                // Java string concatenation turns any null part into the text "null", for example
                // a city followed by "null" when the street number is absent.
                String address = bdLocation.getCity() + bdLocation.getDistrict() + bdLocation.getStreet() + bdLocation.getStreetNumber();

                if (location == null)
                    location = new Location();
                location.setLatitude(bdLocation.getLatitude());
                location.setLongitude(bdLocation.getLongitude());
                // When no POI list arrives, the name kept from an earlier fix stays in place.
                if (poiList != null && poiList.size() > 0) {
                    location.setName(poiList.get(0).getName());

                }
                location.setAddress(address);
                location.setCity(bdLocation.getCity());

                if (receiveListener != null)
                    receiveListener.onLocationReceived(bdLocation, location);

                // Set after the listener runs. Nothing in this class resets it to false.
                located = true;
            }

            // Runs for every callback, including rejected ones.
            Log.d("BDLocationManager", "Location has goted!!!/longitude=" + bdLocation.getLongitude() + "/latitude=" + bdLocation.getLatitude());

        }

    };

    private BDLocationManager(Application application) {
        this.application = application;

    }

    public static BDLocationManager getInstance() {
        return instance;
    }

    /**
     * Later calls return the existing instance and ignore the Application passed in.
     */
    public static BDLocationManager create(Application application) {
        if (instance == null) {
            instance = new BDLocationManager(application);
        }
        return instance;
    }

    public void startLocation(OnReceiveLocationListener receiveListener) {

        this.receiveListener = receiveListener;
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
        // A fresh, configured client is built only when none exists or a fix was already obtained.
        // Otherwise the existing client is reused with its current options.
        if (isLocated() || locationClient == null) {
            locationClient = new LocationClient(application);
            configureOption();
        }

        locationClient.registerLocationListener(locationListener);

        locationClient.start();
    }

    /**
     * Must run after locationClient is assigned, because it applies the options to that field.
     */
    private void configureOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //高精度模式
        option.setCoorType("bd09ll");//可选，设置返回的定位结果坐标系
        option.setScanSpan(1000);//可选，设置定位请求间隔
        option.setIsNeedAddress(true);//可选，设置是否需要地址
        option.setOpenGps(true);//可选，设置是否使用gps
        option.setLocationNotify(true);//可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//可选，是否需要位置描述信息
        option.setIsNeedLocationPoiList(true);//可选，是否需要周边包含的POI信息
        option.setIgnoreKillProcess(false);//可选，定位SDK内部是一个service，并放到了独立进程。设置是否在SDK退出时杀死进程
        option.SetIgnoreCacheException(false);//可选，设置是否收集Crash信息
        // Turns off accepting simulated GPS positions.
        option.setEnableSimulateGps(false);
        locationClient.setLocOption(option);
    }

    public Location getLocation() {
        return location;
    }

    public LocationClient getLocationClient() {
        return locationClient;
    }

    /**
     * Once true after the first accepted fix, it stays true.
     */
    public boolean isLocated() {
        return located;
    }

    public interface OnReceiveLocationListener {
        void onLocationReceived(BDLocation bdLocation, Location location);
    }
}
