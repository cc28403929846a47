/*
 * Glide loader for the banner that scales each image to cover the whole ImageView and crops what
 * overflows, so no empty bands show.
 */
package io.dcloud.zhbf.tools;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner images cropped to fill the banner.
 */
public class MyImageLoader2 extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).apply(RequestOptions.centerCropTransform()).into(imageView);
    }
}
