/*
 * Stand-in for the Baidu map SDK's Marker (com.baidu.mapapi.map): an icon at a point; a tap goes to
 * the map's marker click listener.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    private final BaiduMap map;
    private final BitmapDescriptor icon;
    private final Bundle extraInfo;

    Marker(BaiduMap map, LatLng position, BitmapDescriptor icon, Bundle extraInfo) {
        super(position, 0);
        this.map = map;
        this.icon = icon;
        this.extraInfo = extraInfo;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public LatLng getPosition() {
        return position;
    }

    @Override
    View view(MapView mapView) {
        View view = icon.view(mapView.getContext());
        view.setOnClickListener(v -> {
            if (map.markerClickListener != null) map.markerClickListener.onMarkerClick(this);
        });
        return view;
    }
}
