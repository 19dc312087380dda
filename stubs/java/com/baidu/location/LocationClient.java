package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Stand-in for the Baidu Location SDK's LocationClient (not served by any registry): a device
 * stand-in. Each start() posts one fix on the main looper to the registered listeners. The fix is
 * read from the class path resource baidu-location.properties (latitude, longitude, city,
 * district, street, streetNumber, pois = comma-separated names, locType); a system property
 * baidu.location.KEY overrides KEY, so a run can set where "here" is. The setting is read when
 * the fix is delivered, so a test can still change it after the app started locating.
 */
public class LocationClient {
    private static final String SETTING = "baidu-location.properties";
    private static final String OVERRIDE_PREFIX = "baidu.location.";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A stop before delivery drops the fix
                if (!started) {
                    return;
                }
                BDLocation location = readLocation();
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private static BDLocation readLocation() {
        Properties setting = new Properties();
        InputStream in = LocationClient.class.getClassLoader().getResourceAsStream(SETTING);
        if (in != null) {
            try {
                setting.load(new InputStreamReader(in, "UTF-8"));
                in.close();
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + SETTING, e);
            }
        }
        BDLocation location = new BDLocation();
        location.locType = Integer.parseInt(value(setting, "locType", "" + BDLocation.TypeNetWorkLocation));
        location.latitude = Double.parseDouble(value(setting, "latitude", "0"));
        location.longitude = Double.parseDouble(value(setting, "longitude", "0"));
        location.city = value(setting, "city", null);
        location.district = value(setting, "district", null);
        location.street = value(setting, "street", null);
        location.streetNumber = value(setting, "streetNumber", null);
        List<Poi> pois = new ArrayList<>();
        String names = value(setting, "pois", "");
        for (String name : names.split(",")) {
            if (name.trim().length() > 0) {
                pois.add(new Poi(name.trim()));
            }
        }
        location.poiList = pois;
        return location;
    }

    private static String value(Properties setting, String key, String fallback) {
        return System.getProperty(OVERRIDE_PREFIX + key, setting.getProperty(key, fallback));
    }
}
