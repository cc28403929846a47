/*
 * Glide loader for the banner that scales each image to fit entirely inside the ImageView, keeping
 * its aspect, so nothing is cut but bands may remain.
 */
package io.dcloud.zhbf.tools;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner images shown whole inside the banner (detail photos).
 */
public class MyImageLoader4 extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).apply(RequestOptions.fitCenterTransform()).into(imageView);
    }
}
