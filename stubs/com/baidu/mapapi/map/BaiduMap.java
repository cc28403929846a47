/*
 * Stand-in for the Baidu map SDK's BaiduMap (com.baidu.mapapi.map): keeps the map status, the
 * info windows and markers (shown by its MapView) and the my-location data, and calls the
 * listeners: map loaded, marker tapped, status change (start, change, finish) whenever the
 * status really changes.
 */
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class BaiduMap {
    private final MapView view;
    MapStatus status = new MapStatus(new LatLng(0, 0), 12);
    private OnMapLoadedCallback loadedCallback;
    OnMarkerClickListener markerClickListener;
    private OnMapStatusChangeListener statusListener;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    void loaded() {
        if (loadedCallback != null) loadedCallback.onMapLoaded();
    }

    /** Applies at once; what the update leaves unset (target, zoom) stays as it is. */
    public void animateMapStatus(MapStatusUpdate update) {
        MapStatus s = update.status;
        setStatus(new MapStatus(s.target != null ? s.target : status.target, Float.isNaN(s.zoom) ? status.zoom : s.zoom));
    }

    void setStatus(MapStatus s) {
        if (s.zoom == status.zoom && s.target.latitude == status.target.latitude && s.target.longitude == status.target.longitude) return;
        status = s;
        view.requestLayout();
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(s);
            statusListener.onMapStatusChange(s);
            statusListener.onMapStatusChangeFinish(s);
        }
    }

    public Projection getProjection() {
        return new Projection(view, status);
    }

    /** Removes all info windows and markers. */
    public void clear() {
        view.removeAllViews();
    }

    /** Hides the info windows shown so far, then shows this one. */
    public void showInfoWindow(InfoWindow window) {
        for (int i = view.getChildCount() - 1; i >= 0; i--) {
            if (view.getChildAt(i).getTag() instanceof InfoWindow) view.removeViewAt(i);
        }
        view.add(window);
    }

    public void showInfoWindows(List<InfoWindow> windows) {
        for (InfoWindow w : windows) view.add(w);
    }

    public void addOverlays(List<OverlayOptions> options) {
        for (OverlayOptions o : options) view.add(o.create(this));
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }
}
