/*
 * Stand-in for the Baidu map SDK's InfoWindow (com.baidu.mapapi.map): a view, or a bitmap whose
 * tap calls the listener, shown at a point.
 */
package com.baidu.mapapi.map;

import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow extends Overlay {
    private final View view;
    private final BitmapDescriptor bitmap;
    private final OnInfoWindowClickListener listener;

    public InfoWindow(View view, LatLng position, int yOffset) {
        super(position, yOffset);
        this.view = view;
        bitmap = null;
        listener = null;
    }

    public InfoWindow(BitmapDescriptor bitmap, LatLng position, int yOffset, OnInfoWindowClickListener listener) {
        super(position, yOffset);
        view = null;
        this.bitmap = bitmap;
        this.listener = listener;
    }

    @Override
    View view(MapView map) {
        if (view != null) return view;
        ImageView image = bitmap.view(map.getContext());
        image.setOnClickListener(v -> listener.onInfoWindowClick());
        return image;
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick();
    }
}
