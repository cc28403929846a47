/*
 * Glide transformation that centre-crops to the requested size, then draws the crop through a
 * shader as a rounded rectangle and paints square patches back over the corners that are turned
 * off. The radius and the four corner flags are part of the disk-cache key, so each setting is
 * cached on its own.
 */
package io.dcloud.zhbf.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide transformation: centre-crops the image to the target and rounds the chosen corners.
 */
public class RoundedCornersTransform extends BitmapTransformation {

    private final float radius;
    /**
     * All four corners are rounded until setNeedCorner changes them; call it before the
     * transformation is used, so the cache key and the drawing agree.
     */
    private boolean leftTop = true, rightTop = true, leftBottom = true, rightBottom = true;

    public RoundedCornersTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * Corners passed false stay square.
     */
    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int w = source.getWidth(), h = source.getHeight();
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With a CLAMP bitmap shader each shape drawn below shows the source pixels at the same
        // coordinates, so it copies exactly the part of the image it covers.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(result);
        canvas.drawRoundRect(0, 0, w, h, radius, radius, paint);
        // A radius x radius square over a corner fills the cut-away arc back in; e.g. radius 20 on
        // a 100x100 crop with rightBottom false fills (80,80)-(100,100).
        if (!leftTop) canvas.drawRect(0, 0, radius, radius, paint);
        if (!rightTop) canvas.drawRect(w - radius, 0, w, radius, paint);
        if (!leftBottom) canvas.drawRect(0, h - radius, radius, h, paint);
        if (!rightBottom) canvas.drawRect(w - radius, h - radius, w, h, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Every field that changes the output goes into the key; e.g. radius 8 with all corners on
        // gives "RoundedCornersTransform8.0truetruetruetrue".
        messageDigest.update(("RoundedCornersTransform" + radius + leftTop + rightTop + leftBottom + rightBottom).getBytes());
    }
}
