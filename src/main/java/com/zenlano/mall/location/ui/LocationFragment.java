/*
 * Runs the location picker screen: a Baidu map, a city spinner and two result lists whose input
 * goes to a LocationPresenter, which answers through the callback methods here. onViewCreated
 * builds the presenter before setupMap, since the map's click listener belongs to the presenter.
 * Reported coordinates replace all overlays with one marker and zoom in, and reported cities move
 * the spinner. In browse mode a chosen location is stored on the application, and in either mode
 * the activity then finishes after a short delay. The map view's resume, pause and destroy are
 * forwarded from the fragment's lifecycle.
 */
package com.zenlano.mall.location.ui;

import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.SpinnerAdapter;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.base.widget.FullLinearLayoutManager;
import com.zenlano.app.Application;
import com.zenlano.app.BaseFragment;
import com.zenlano.mall.R;
import com.zenlano.mall.databinding.FragmentLocationBinding;
import com.zenlano.mall.location.data.CurrentLocation;
import com.zenlano.mall.location.data.LocationHistory;
import com.zenlano.mall.location.presenter.LocationPresenter;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.List;

public class LocationFragment extends BaseFragment<Application> implements
        LocationPresenter.LocationPresenterCallBack {

    private FragmentLocationBinding binding;

    private LocationPresenter presenter;

    /**
     * Loaded once in onViewCreated and reused for every marker drawn in onCoordinateChanged.
     */
    BitmapDescriptor markerIcon;

    OverlayOptions markerOptions;

    MapStatus mapStatus;

    MapStatusUpdate mapStatusUpdate;

    /**
     * Created by onLocatingStarted and cancelled by onCoordinateChanged; it stays null until
     * locating has started once, which is why the cancel is guarded.
     */
    ObjectAnimator refreshAnimator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_location, null, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setSupportActionBar(R.id.toolbar);
        markerIcon = BitmapDescriptorFactory
                .fromResource(R.drawable.icon_marka);
        setupRecyclerViews();

        // Must be created before setupMap, which registers presenter.mapClickListener; the mode
        // comes from the static flag set by the activity launchers.
        presenter = new LocationPresenter(getActivity(), this, LocationActivity.selectedMode);

        setupMap();

        binding.setPresenter(presenter);
        binding.spinnerCity.setOnItemSelectedListener(citySpinnerListener);

        binding.mapViewLocation.showZoomControls(false);

    }

    /**
     * Both lists get the same setup: a layout manager whose canScrollVertically returns false so
     * the list itself never scrolls vertically, a fixed size, and the default item animator.
     */
    private void setupRecyclerViews() {
        FullLinearLayoutManager manager1 = new FullLinearLayoutManager(
                getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.recyclerViewLocationHistory.setLayoutManager(manager1);
        binding.recyclerViewLocationHistory.setHasFixedSize(true);
        binding.recyclerViewLocationHistory
                .setItemAnimator(new DefaultItemAnimator());

        FullLinearLayoutManager manager2 = new FullLinearLayoutManager(
                getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.recyclerViewLocationResult.setLayoutManager(manager2);
        binding.recyclerViewLocationResult.setHasFixedSize(true);
        binding.recyclerViewLocationResult
                .setItemAnimator(new DefaultItemAnimator());
    }

    private void setupMap() {
        // Initial camera at zoom 12 on the same point the spinner listener uses for 南宁, shown
        // before any location is reported.
        LatLng latlng = new LatLng(22.833696, 108.359553);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                .newMapStatus(new MapStatus.Builder().target(latlng)
                        .zoom(12f).build());
        binding.mapViewLocation.getMap().setMapStatus(mapStatusUpdate);
        // 1: normal map type
        binding.mapViewLocation.getMap().setMapType(1);
        binding.mapViewLocation.getMap().setMyLocationEnabled(true);
        binding.mapViewLocation.getMap().setOnMapClickListener(
                presenter.mapClickListener);
    }

    /**
     * Moves the camera only when the picked city differs from the presenter's current city, and
     * records the new city on the presenter first. Example: with current city 南宁市 the user picks
     * 南宁, neither branch matches and the method returns with the map untouched; picking 柳州 instead
     * sets 柳州市 and recentres at zoom 12.
     */
    public AdapterView.OnItemSelectedListener citySpinnerListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                                   int position, long id) {
            // The position is used as an index into this array, so the array must list cities in
            // the same order as the spinner's items; getCurrentCity must also be non-null for the
            // equals calls below.
            String[] citys = getResources().getStringArray(
                    R.array.array_city);
            LatLng latlng = null;
            if (citys[position].equals("南宁")
                    && !presenter.getCurrentCity().equals("南宁市")) {
                latlng = new LatLng(22.833696, 108.359553);

                presenter.setCurrentCity("南宁市");
            } else if (citys[position].equals("柳州")
                    && !presenter.getCurrentCity().equals("柳州市")) {
                latlng = new LatLng(24.327568, 109.418243);
                presenter.setCurrentCity("柳州市");
            } else {
                return;
            }
            MapStatus mapStatus = new MapStatus.Builder().target(latlng).zoom(12.f)
                    .build();
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                    .newMapStatus(mapStatus);
            binding.mapViewLocation.getMap().setMapStatus(mapStatusUpdate);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    @Override
    public void onCoordinateChanged(double lat, double lng) {
        // Clearing first removes every overlay, so after each update the map holds just this one
        // marker.
        binding.mapViewLocation.getMap().clear();
        LatLng latlng = new LatLng(lat, lng);
        markerOptions = new MarkerOptions().position(latlng)
                .icon(markerIcon);
        binding.mapViewLocation.getMap().addOverlay(markerOptions);

        mapStatus = new MapStatus.Builder().target(latlng).zoom(18.f).build();
        mapStatusUpdate = MapStatusUpdateFactory
                .newMapStatus(mapStatus);
        binding.mapViewLocation.getMap().setMapStatus(mapStatusUpdate);
        // A reported coordinate ends the refresh icon's spin started in onLocatingStarted.
        if (refreshAnimator != null) {
            refreshAnimator.cancel();
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        binding.mapViewLocation.getMap().clear();
    }

    @Override
    public void onHistoryLoaded(List<LocationHistory> histories) {

    }

    @Override
    public void onLocationSelected(CurrentLocation location) {

        // Only browse mode stores the chosen location on the application; select mode leaves the
        // application's location unchanged.
        if (!presenter.selectedMode)
            application.setLocation(location);

        // 延迟200毫秒执行finish();
        new AsyncTask<String, Void, String>() {
            @Override
            protected String doInBackground(String... arg0) {
                try {
                    // An interrupted sleep just ends the wait early; the activity is still
                    // finished.
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                }
                return null;
            }

            // Runs on the main thread after the wait; by then the fragment may be detached or the
            // activity already finishing, hence the checks.
            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                if (getActivity() != null && !getActivity().isFinishing())
                    getActivity().finish();
            }
        }.execute("");
    }

    @Override
    public void onLocatingStarted() {
        refreshing = false;
        // Spins the icon from its current angle to 359 degrees less over 800 ms at constant speed,
        // restarting without end until onCoordinateChanged cancels it. Example: at rotation 0 it
        // turns from 0 to -359, and starting from the current angle avoids a jump if the icon was
        // left mid-turn.
        refreshAnimator = ObjectAnimator
                .ofFloat(binding.imgLocationRefresh,
                        "rotation",
                        binding.imgLocationRefresh.getRotation(),
                        binding.imgLocationRefresh.getRotation() - 359)
                .setDuration(800);
        refreshAnimator.setInterpolator(new LinearInterpolator());
        refreshAnimator.setRepeatMode(ObjectAnimator.RESTART);
        refreshAnimator.setRepeatCount(Animation.INFINITE);
        refreshAnimator.start();
    }

    @Override
    public void onCityChanged(String city) {
        // Selects the first spinner item whose text appears inside the reported city name, for
        // example 柳州 inside 柳州市, and falls back to item 0 when none matches. The selection can
        // fire citySpinnerListener, which moves the camera only if the presenter's current city
        // differs.
        SpinnerAdapter adapter = binding.spinnerCity.getAdapter();
        int k = adapter.getCount();
        for (int i = 0; i < k; i++) {
            if (city.indexOf(adapter.getItem(i).toString()) >= 0) {
                binding.spinnerCity.setSelection(i, true);
                return;
            }
        }
        binding.spinnerCity.setSelection(0, true);
    }

    @Override
    public void onSuggestionsLoaded(List<PoiInfo> suggestions) {
        showSearchResults();
    }

    /**
     * The presenter has already put the suggestions into the result list's adapter; this brings
     * the list into view.
     */
    private void showSearchResults() {
        binding.recyclerViewLocationResult.setVisibility(View.VISIBLE);
    }

    @Override
    public CharSequence getFragmentNameCount() {
        return "定位";
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before the map view; the null checks cover a fragment
        // destroyed before its view or presenter were made.
        if (presenter != null)
            presenter.destroy();
        if (binding != null)
            binding.mapViewLocation.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view needs its host's resume and pause forwarded to it.
        if (binding != null)
            binding.mapViewLocation.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding != null)
            binding.mapViewLocation.onPause();
    }

    private boolean refreshing = false;
}
