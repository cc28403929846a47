/*
 * Stand-in for the Baidu map SDK's BitmapDescriptor (com.baidu.mapapi.map): an image for the map,
 * a bitmap or a drawable resource.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resId;

    BitmapDescriptor(Bitmap bitmap, int resId) {
        this.bitmap = bitmap;
        this.resId = resId;
    }

    ImageView view(Context context) {
        ImageView image = new ImageView(context);
        if (bitmap != null) image.setImageBitmap(bitmap);
        else image.setImageResource(resId);
        return image;
    }
}
