package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceData;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu Search SDK's PoiSearch (not served by any registry): searches the places
 * of baidu-places.json (see PlaceData) instead of Baidu's servers. searchInCity returns the places
 * of the city (the name may leave out its 市) whose name or address holds the keyword, paged by
 * pageNum/pageCapacity; searchPoiDetail returns the place with the uid. A search that finds
 * nothing is RESULT_NOT_FOUND. Results are posted to the listener on the main looper.
 */
public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public void searchInCity(PoiCitySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        if (option.city != null && option.city.length() > 0 && option.keyword != null) {
            for (PlaceData.Place place : PlaceData.all()) {
                PoiInfo info = place.info;
                if (info.city.startsWith(option.city)
                        && (info.name.contains(option.keyword) || info.address.contains(option.keyword))) {
                    found.add(info);
                }
            }
        }
        int from = option.pageNum * option.pageCapacity;
        int to = Math.min(found.size(), from + option.pageCapacity);
        final PoiResult result = new PoiResult();
        if (from >= to) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.allPoi = new ArrayList<>(found.subList(from, to));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
    }

    public void searchPoiDetail(PoiDetailSearchOption option) {
        final PoiDetailResult result = new PoiDetailResult();
        result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        for (PlaceData.Place place : PlaceData.all()) {
            if (place.info.uid.equals(option.uid)) {
                result.error = SearchResult.ERRORNO.NO_ERROR;
                result.name = place.info.name;
                result.address = place.info.address;
                result.location = place.info.location;
                break;
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiDetailResult(result);
                }
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
