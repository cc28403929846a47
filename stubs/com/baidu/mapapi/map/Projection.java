/*
 * Stand-in for the Baidu map SDK's Projection (com.baidu.mapapi.map): web-mercator between map
 * points and pixels around the map status' target at its zoom (256 << zoom pixels round the world).
 */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {
    private final MapView view;
    private final LatLng centre;
    private final double world;

    Projection(MapView view, MapStatus status) {
        this.view = view;
        centre = status.target;
        world = 256 * Math.pow(2, status.zoom);
    }

    /** p in the map view's pixels, as toView gives them. */
    public LatLng fromScreenLocation(Point p) {
        double x = x(centre) + p.x - view.getWidth() / 2.0, y = y(centre) + p.y - view.getHeight() / 2.0;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / world)))), x / world * 360 - 180);
    }

    /** The point's pixel in the map view. */
    Point toView(LatLng ll) {
        return new Point((int) (x(ll) - x(centre) + view.getWidth() / 2.0), (int) (y(ll) - y(centre) + view.getHeight() / 2.0));
    }

    private double x(LatLng ll) {
        return (ll.longitude + 180) / 360 * world;
    }

    private double y(LatLng ll) {
        double sin = Math.sin(Math.toRadians(ll.latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
    }
}
