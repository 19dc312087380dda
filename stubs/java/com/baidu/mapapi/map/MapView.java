package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu Map SDK's MapView (not served by any registry): a renderer stand-in, a
 * plain FrameLayout holding its BaiduMap. A touch that ends on the view is a map click at the
 * point under the finger, reckoned from the map status: the centre of the view is the target and
 * one pixel spans 360 / (256 * 2^zoom) degrees.
 */
public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();
    private boolean zoomControlsShown = true;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            MapStatus status = map.getMapStatus();
            double degreesPerPixel = 360.0 / (256.0 * Math.pow(2, status.zoom));
            double lat = status.target.latitude - (event.getY() - getHeight() / 2f) * degreesPerPixel;
            double lng = status.target.longitude + (event.getX() - getWidth() / 2f) * degreesPerPixel;
            map.performMapClick(new LatLng(lat, lng));
        }
        return true;
    }

    // The stand-in renders nothing, so the lifecycle calls have nothing to do.
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
