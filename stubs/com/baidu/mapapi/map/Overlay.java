/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.map): what the MapView shows at a point (info
 * windows and markers), as a view whose bottom centre sits yOffset pixels from the point.
 */
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

abstract class Overlay {
    final LatLng position;
    final int yOffset;

    Overlay(LatLng position, int yOffset) {
        this.position = position;
        this.yOffset = yOffset;
    }

    abstract View view(MapView map);
}
