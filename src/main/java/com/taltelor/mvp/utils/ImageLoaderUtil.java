/*
 * Provides shared Universal Image Loader display options and helpers that grab a single frame from
 * a video as a Bitmap. Both options cache in memory and on disk, scale exactly and decode as
 * RGB_565. They differ only in the drawables shown for empty URIs and failures.
 */
package com.taltelor.mvp.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;

import com.taltelor.mvp.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.Hashtable;

public class ImageLoaderUtil {
    private static String TAG = "zuoquan";

    public static DisplayImageOptions image_cycle_none = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).
            showImageOnLoading(R.drawable.jiazai).showImageForEmptyUri(R.drawable.jiazai).
            showImageOnFail(R.drawable.jiazai).imageScaleType(ImageScaleType.EXACTLY)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    public static DisplayImageOptions image_cycle_none1 = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).
            showImageOnLoading(R.drawable.jiazai).showImageForEmptyUri(R.drawable.ic_av).
            showImageOnFail(R.drawable.ic_av).imageScaleType(ImageScaleType.EXACTLY)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    /**
     * Create a video thumbnail for a video. May return null if the video
     * cannot be read.
     *
     * @param filePath path or URL of the video
     * @param kind     1 scales to at most 512 px, 3 makes a 96x96 thumbnail
     */
    public static Bitmap createVideoThumbnail(String filePath, int kind) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (filePath.startsWith("http://")
                    || filePath.startsWith("https://")
                    || filePath.startsWith("widevine://")) {
                // Network sources use the overload that takes a header map, here empty. Local
                // paths use the plain overload.
                retriever.setDataSource(filePath, new Hashtable<String, String>());
            } else {
                retriever.setDataSource(filePath);
            }
            // A negative time lets the retriever return any frame it considers representative.
            bitmap = retriever.getFrameAtTime(-1);
        } catch (IllegalArgumentException ex) {
            // Failures are only logged, which leaves bitmap null, so the method returns null.
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            try {
                // Release runs on every path, and its own exceptions are swallowed so they cannot
                // mask the result.
                retriever.release();
            } catch (RuntimeException ex) {
                ex.printStackTrace();
            }
        }
        if (bitmap == null) {
            return null;
        }

        if (kind == 1) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Example: a 1920x1080 frame has max 1920 and scale 512/1920, giving 512x288. Frames
            // already within 512 px are returned unscaled.
            int max = Math.max(width, height);
            if (max > 512) {
                float scale = 512f / max;
                int w = Math.round(scale * width);
                int h = Math.round(scale * height);
                bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
            }
        } else if (kind == 3) {
            // Crops to a centered 96x96 square and recycles the full frame. Any kind other than 1
            // or 3 returns the frame at its original size.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, 96, 96,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }

    /**
     * Unlike createVideoThumbnail, this uses only the plain setDataSource and lets its exceptions
     * reach the caller. The retriever is still released either way.
     */
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(path);
            return media.getFrameAtTime();
        } finally {
            try {
                media.release();
            } catch (RuntimeException ex) {
                ex.printStackTrace();
            }
        }
    }
}
