package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceData;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the Baidu Search SDK's GeoCoder (not served by any registry): reverse geocoding
 * over the places of baidu-places.json (see PlaceData) instead of Baidu's servers. The result
 * lists the places within RADIUS metres of the point, nearest first (at most MAX_PLACES), with the
 * address of the nearest; with none in reach it is RESULT_NOT_FOUND. Results are posted to the
 * listener on the main looper.
 */
public class GeoCoder {
    private static final double RADIUS = 3000;
    private static final int MAX_PLACES = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public void reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        final LatLng point = option.location;
        List<PlaceData.Place> near = new ArrayList<>();
        for (PlaceData.Place place : PlaceData.all()) {
            if (PlaceData.distance(point, place.info.location) <= RADIUS) {
                near.add(place);
            }
        }
        Collections.sort(near, new Comparator<PlaceData.Place>() {
            @Override
            public int compare(PlaceData.Place a, PlaceData.Place b) {
                return Double.compare(PlaceData.distance(point, a.info.location), PlaceData.distance(point, b.info.location));
            }
        });
        if (near.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            PlaceData.Place nearest = near.get(0);
            ReverseGeoCodeResult.AddressComponent detail = new ReverseGeoCodeResult.AddressComponent();
            detail.city = nearest.info.city;
            detail.district = nearest.district;
            detail.street = nearest.street;
            detail.streetNumber = nearest.streetNumber;
            List<PoiInfo> pois = new ArrayList<>();
            for (PlaceData.Place place : near.subList(0, Math.min(MAX_PLACES, near.size()))) {
                pois.add(place.info);
            }
            result.addressDetail = detail;
            result.poiList = pois;
            result.location = point;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
