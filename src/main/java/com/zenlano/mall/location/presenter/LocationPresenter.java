/*
 * Drives a map location picker: it starts device locating, reverse-geocodes map taps, searches
 * points of interest by keyword in the current city and lists the user's saved positions. Every
 * choice path ends in selectLocation, which fills location, posts it as a sticky EventBus event,
 * reports it to the callback and, unless selectedMode is set, looks up the city and saves the
 * position to the server. The shared city string is set by each location fix, reverse-geocode
 * result, suggestion tap and history tap, and is read by keyword search and by saving. destroy
 * releases the Baidu search objects.
 */
package com.zenlano.mall.location.presenter;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.base.databinding.DataBindingItemClickAdapter;
import com.base.network.xutils.XUtils;
import com.base.util.JsonManager;
import com.base.util.Log;
import com.base.util.StringUtils;
import com.base.util.ToastManager;
import com.zenlano.app.net.Api;
import com.zenlano.app.presenter.BasePresenter;
import com.zenlano.mall.BR;
import com.zenlano.mall.R;
import com.zenlano.mall.location.BDLocationManager;
import com.zenlano.mall.location.Location;
import com.zenlano.mall.location.data.City;
import com.zenlano.mall.location.data.CurrentLocation;
import com.zenlano.mall.location.data.LocationHistory;
import com.zenlano.mall.location.net.LocationManager;
import com.zenlano.mall.user.data.User;

import java.text.MessageFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class LocationPresenter extends BasePresenter {
    /**
     * The observable wrappers are set only after results arrive, so bound lists appear once they
     * have items.
     */
    public DataBindingItemClickAdapter<PoiInfo> suggestAdapter;
    public ObservableField<DataBindingItemClickAdapter> suggestAdapterObservable = new ObservableField<>();
    public ObservableField<String> keywordField = new ObservableField<>("");
    public DataBindingItemClickAdapter<LocationHistory> historyAdapter;
    public ObservableField<DataBindingItemClickAdapter> historyAdapterObservable = new ObservableField<>();
    /**
     * location is the chosen position that gets posted and saved; locatedLocation holds the latest
     * device fix.
     */
    public CurrentLocation location = new CurrentLocation();
    public CurrentLocation locatedLocation = new CurrentLocation();
    private LocationPresenterCallBack callBack;
    private PoiSearch poiSearch = PoiSearch.newInstance();
    private GeoCoder geoCoder = GeoCoder.newInstance();
    /**
     * When true, selections are posted and reported but never saved to the server.
     */
    public final boolean selectedMode;
    /**
     * Starts empty; keyword search and saving use whatever value was set last.
     */
    private String city = "";

    /**
     * callBack must not be null: startLocating and each location fix call it without a check.
     * Adapters are built before any reply can fill them, and listeners are bound before any search
     * starts.
     */
    public LocationPresenter(Context context, LocationPresenterCallBack callBack, boolean selectedMode) {
        super(context);
        this.callBack = callBack;
        this.selectedMode = selectedMode;
        initAdapters();
        bindSearchListeners();
        initExtra();
        startLocating();
        loadHistory();
    }

    private void loadHistory() {
        if (User.getInstance().isLogin()) {
            // The uid is passed as text so MessageFormat adds no digit grouping; an earlier
            // history load still in flight is cancelled first.
            RequestParams requestParams = new RequestParams(Api.HOST + MessageFormat.format(Api.userPositions, "" + User.getInstance().getUid()));
            if (request != null) {
                request.cancel();
            }
            request = XUtils.get(requestParams, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    // Only the data member of the reply is parsed; with a null callBack the list
                    // is neither reported nor shown.
                    List<LocationHistory> histories = JSONObject.parseArray(JsonManager.getJsonValue(s, "data"), LocationHistory.class);
                    if (callBack != null) {
                        callBack.onHistoryLoaded(histories);
                        historyAdapter.setItems(histories, 1);
                        historyAdapterObservable.set(historyAdapter);
                    }
                }

                @Override
                public void onError(Throwable throwable, boolean b) {
                    Log.e("idebug", "load history failed", throwable);
                }

                @Override
                public void onCancelled(Callback.CancelledException e) {
                }

                @Override
                public void onFinished() {
                }
            });
        }
    }

    private void initAdapters() {
        // Both click listeners are field initializers, already set when the constructor body calls
        // this.
        suggestAdapter = new DataBindingItemClickAdapter<PoiInfo>(R.layout.item_location_suggest, BR.info, BR.onClick, suggestClickListener);
        historyAdapter = new DataBindingItemClickAdapter<LocationHistory>(R.layout.item_location_history, BR.locationHistory, BR.onClick, historyClickListener);
    }

    private void initExtra() {

    }

    private void startLocating() {
        // A fix cached from an earlier locating run seeds locatedLocation and moves the map at
        // once, before the fresh fix arrives; location itself is left unchanged here.
        if (BDLocationManager.getInstance().isLocated()) {
            // 如果之前有定位过
            locatedLocation.copyFrom(BDLocationManager.getInstance().getLocation());
            callBack.onCoordinateChanged(BDLocationManager.getInstance().getLocation().getLatitude(), BDLocationManager.getInstance().getLocation().getLongitude());
        }
        // Also called by the relocate button, which therefore repeats the cached-fix step above.
        BDLocationManager.getInstance().startLocation(locationListener);
        callBack.onLocatingStarted();
    }

    private final BDLocationManager.OnReceiveLocationListener locationListener = new BDLocationManager.OnReceiveLocationListener() {
        @Override
        public void onLocationReceived(BDLocation location, Location zenlanoLocation) {
            // A finishing Activity gets no updates; any other context always does.
            if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
                List<Poi> pois = location.getPoiList();
                // Parts are joined with no separator, e.g. city A, district B, street C and number
                // 1 give ABC1; a null part appears as the text null.
                String address = location.getCity() + location.getDistrict() + location.getStreet() + location.getStreetNumber();
                // city is set before updateLocatedLocation, which copies it into locatedLocation.
                city = location.getCity();
                callBack.onCityChanged(city);
                callBack.onCoordinateChanged(location.getLatitude(), location.getLongitude());
                // The first POI's name, when the fix carries one, becomes the location name.
                updateLocatedLocation(location.getLatitude(), location.getLongitude(), pois != null && !pois.isEmpty() ? pois.get(0).getName() : "", address);
                Log.d("LocationPresenter", "刷新位置成功：city = " + city + "/address = +" + address);
            }
        }
    };

    private void bindSearchListeners() {
        geoCoder.setOnGetGeoCodeResultListener(geoCoderResultListener);
        poiSearch.setOnGetPoiSearchResultListener(poiResultListener);
    }

    private OnGetPoiSearchResultListener poiResultListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // Failed or null results change nothing and report nothing.
            if (poiResult != null && poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                poiResult.getAllPoi();
                // An empty result leaves the previous suggestions in the adapter, yet the callback
                // below still receives that result.
                if (poiResult.getAllPoi() != null && poiResult.getAllPoi().size() > 0) {
                    suggestAdapter.setItems(poiResult.getAllPoi(), 1);
                    suggestAdapterObservable.set(suggestAdapter);
                }
                if (callBack != null) {
                    callBack.onSuggestionsLoaded(poiResult.getAllPoi());
                }
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult result) {
            // This is the reply to a suggestion tap; the detail's own coordinates, name and
            // address become the selection.
            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                chooseLocation(result.getLocation().latitude, result.getLocation().longitude, result.getName(), result.getAddress());
            }
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };

    private OnGetGeoCoderResultListener geoCoderResultListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            Log.d("idebug", "onGetReverseGeoCodeResult");
            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                // The city from the address detail replaces the shared city before selecting, so
                // the save uses it.
                city = result.getAddressDetail().city;
                List<PoiInfo> infos = result.getPoiList();
                // Uses the first POI's name when there is one. With no POI list, nothing is selected
                // and no toast is shown.
                if (infos != null) {
                    // Same separator-free join as for a device fix.
                    String address = result.getAddressDetail().city + result.getAddressDetail().district + result.getAddressDetail().street + result.getAddressDetail().streetNumber;
                    selectLocation(result.getLocation().latitude, result.getLocation().longitude, infos.isEmpty() ? "" : infos.get(0).name, address);
                    Log.d("LocationPresenter", "address = " + address);
                }
            } else {
                // Any failed or null result only shows a not-found toast.
                ToastManager.showToast(context, R.string.str_data_not_found);
            }
        }
    };

    /*
     * 定位成功后的所有信息都保存在这里
     */
    private void updateLocatedLocation(double lat, double lng, String name, String address) {
        locatedLocation.setLatitude(lat);
        locatedLocation.setLongitude(lng);
        locatedLocation.setName(name);
        locatedLocation.setAddress(address);
        locatedLocation.setCity(city);

        // Each fix also overwrites the chosen location, without posting, reporting or saving it.
        location.copyFrom(locatedLocation);
    }

    private void selectLocation(double lat, double lng, String name, String address) {
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setName(name);
        location.setAddress(address);
        // city is the shared value at call time, set by whichever path led here.
        location.setCity(city);
        // The same CurrentLocation object is posted every time, so earlier receivers see later
        // changes; sticky posting keeps it for subscribers that register later.
        EventBus.getDefault().postSticky(location);
        if (callBack != null) {
            callBack.onLocationSelected(location);
        }
        // Saving runs only outside selectedMode and, inside saveAddress, only for a logged-in
        // user.
        if (!selectedMode) {
            saveAddress();
        }
    }

    /**
     * Used where the map has not yet moved to the new point; the map-tap path calls selectLocation
     * directly because the tap already reported its coordinate.
     */
    private void chooseLocation(double lat, double lng, String name, String address) {
        if (callBack != null) {
            callBack.onCoordinateChanged(lat, lng);
        }
        selectLocation(lat, lng, name, address);
    }

    public BaiduMap.OnMapClickListener mapClickListener = new BaiduMap.OnMapClickListener() {
        @Override
        public void onMapClick(LatLng latLng) {
            Log.d("idebug", "click: " + latLng.latitude + " " + latLng.longitude);
            if (callBack != null) {
                callBack.onMapClick(latLng);
                callBack.onCoordinateChanged(latLng.latitude, latLng.longitude);
            }
            // The tap is reported at once; the address arrives later in onGetReverseGeoCodeResult,
            // which then selects it.
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
        }

        @Override
        public boolean onMapPoiClick(MapPoi mapPoi) {
            return false;
        }
    };

    private View.OnClickListener suggestClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PoiInfo info = (PoiInfo) v.getTag();
            // The suggestion's city is stored first so a later save records it; the detail reply
            // then goes to onGetPoiDetailResult.
            city = info.city;
            poiSearch.setOnGetPoiSearchResultListener(poiResultListener);
            poiSearch.searchPoiDetail(new PoiDetailSearchOption()
                    .poiUid(info.uid));
        }
    };

    public ObservableField<View.OnClickListener> locateClickListener = new ObservableField<>(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A zero latitude or longitude counts as no fix yet, so the tap only shows a locating
            // toast.
            if (locatedLocation.getLatitude() != 0 && locatedLocation.getLongitude() != 0) {
                chooseLocation(locatedLocation.getLatitude(), locatedLocation.getLongitude(), locatedLocation.getName(), locatedLocation.getAddress());
            } else {
                ToastManager.showToast(context, R.string.str_locationing);
            }
        }
    });

    public View.OnClickListener relocateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startLocating();
        }
    };

    public View.OnClickListener searchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            searchPoi();
        }
    };

    /**
     * Requests the first page of at most ten matches for keywordField in city; results come back
     * through onGetPoiResult.
     */
    private void searchPoi() {
        poiSearch.searchInCity(new PoiCitySearchOption()
                .city(city)
                .keyword(keywordField.get())
                .pageNum(0)
                .pageCapacity(10));
    }

    public View.OnClickListener historyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LocationHistory history = (LocationHistory) v.getTag();
            if (history != null) {
                // The entry's city replaces the shared city so a resave records it with this
                // position.
                city = history.getCity();
                chooseLocation(history.getLat(), history.getLng(), history.getAddressName(), history.getAddress());
            }
        }
    };

    public interface LocationPresenterCallBack {
        void onLocationSelected(CurrentLocation location);

        void onCityChanged(String city);

        void onCoordinateChanged(double lat, double lng);

        void onLocatingStarted();

        void onMapClick(LatLng latLng);

        void onSuggestionsLoaded(List<PoiInfo> infoList);

        void onHistoryLoaded(List<LocationHistory> histories);
    }

    private void saveAddress() {
        if (User.getInstance().isLogin()) {
            // Saving takes two requests: the city's details first, then the position itself.
            fetchCityDetail();
        }
    }

    private void fetchCityDetail() {
        // The current city string is passed as the code; a failed lookup saves nothing.
        LocationManager.getCityDetail(city, new LocationManager.OnGetCityDetailListener() {
            @Override
            public void onCityLoaded(City city) {
                saveLocationToServer(city);
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * A null city saves nothing. Unlike the history save, this record also carries the province
     * (the parent code) and the city name, which the history list reads back. The response is
     * ignored.
     */
    private void saveLocationToServer(City city) {
        if (city != null) {
            RequestParams params = new RequestParams(Api.toSignedUrl(MessageFormat.format(Api.userPositions, "" + User.getInstance().getUid())));
            org.json.JSONObject jsonObject = new org.json.JSONObject();
            try {
                jsonObject.put("address", location.getAddress());
                jsonObject.put("address_name", StringUtils.isEmpty(location.getName()) ? location.getAddress() : location.getName());
                jsonObject.put("lat", location.getLatitude());
                jsonObject.put("lng", location.getLongitude());
                jsonObject.put("province", city.getParentCode());
                // Qualified because the City parameter shadows the string field of the same name.
                jsonObject.put("city", LocationPresenter.this.city);
            } catch (JSONException e) {
            }
            params.addBodyParameter("", jsonObject.toString());
            XUtils.post(params, null);
        }
    }

    @Override
    public void destroy() {
        // geoCoder is nulled after release, so a repeated destroy skips it.
        if (geoCoder != null) {
            geoCoder.destroy();
            geoCoder = null;
        }
        if (poiSearch != null) {
            poiSearch.destroy();
        }
    }

    public String getCurrentCity() {
        return city;
    }

    /**
     * Changes the city used by the next keyword search and save.
     */
    public void setCurrentCity(String city) {
        this.city = city;
    }
}
