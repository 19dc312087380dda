package com.baidu.location;

/**
 * Stand-in for the Baidu Location SDK's BDLocationListener (not served by any registry): receives
 * the fixes of a LocationClient.
 */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
