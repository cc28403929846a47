/*
 * Shows a list of image and video paths in PictureSelector's external preview, starting at a given
 * position. Each non-empty string becomes a LocalMedia, typed video/mp4 if it contains ".mp4" and
 * image/jpeg otherwise. Remote entries are prefixed with a fixed media address.
 */
package io.dcloud.zhbf.tools;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.dcloud.zhbf.R;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewTools {



    /**
     * Treats every entry as remote, the same as calling the four-argument overload with isRemote
     * true.
     */
    public static void showPreview(Activity context, int position, List<String> list) {
        List<LocalMedia> localMediaList = stringList2LocalMediaList(list, true);

        // position indexes the converted list, from which empty entries have been removed, so for
        // [a.jpg, "", b.jpg] b.jpg sits at index 1.
        PictureSelector.create(context).themeStyle(R.style.picture_default_style)
                .openExternalPreview(position, "/custom_file", localMediaList);
    }

    public static void showPreview(Activity context, int position, List<String> list, boolean isRemote) {
        List<LocalMedia> localMediaList = stringList2LocalMediaList(list, isRemote);

        PictureSelector.create(context).themeStyle(R.style.picture_default_style)
                .openExternalPreview(position, "/custom_file", localMediaList);
    }

    private static List<LocalMedia> stringList2LocalMediaList(List<String> list, boolean isRemote) {
        List<LocalMedia> medias = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            String s = list.get(i);
            // Null and empty strings are skipped without leaving a placeholder.
            if (!TextUtils.isEmpty(s)) {

                LocalMedia localMedia = null;

                // lastIndexOf(...) > -1 works as a contains test, so any path with .mp4 anywhere
                // in it, e.g. clip.mp4, is treated as a video.
                if (s.lastIndexOf(".mp4") > -1) {
                    Log.e("imagePreview", "video" + s);
                    if (isRemote) {
                        localMedia = new LocalMedia("https://static.media.example/" + s, 3000, 0, "video/mp4");
                    } else {
                        localMedia = new LocalMedia(s, 3000, 0, "video/mp4");
                    }
                } else {
                    if (isRemote)
                        localMedia = new LocalMedia("https://static.media.example/" + s, 100, 0, "image/jpeg");
                    else
                        localMedia = new LocalMedia(s, 100, 0, "image/jpeg");
                }
                medias.add(localMedia);
            }
        }
        return medias;
    }
}
