/*
 * Stand-in for Banner 1.x (com.youth.banner), which no registry serves: loads one banner image
 * (the element of the list given to Banner.setImages) into its ImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
