/*
 * Stand-in for PictureSelector (com.luck.picture.lib), which no registry here serves: opening the
 * gallery or camera starts the platform's picker intents with the request code;
 * obtainMultipleResult copies what came back into files and hands them over as LocalMedia;
 * openExternalPreview shows the images in a dialog (a tap shows the next one, after the last it
 * closes). No cropping or compressing: the cut and compress paths are the picked file.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private static Context app;
    private final Activity activity;
    private final Fragment fragment;
    private int theme;
    private Intent intent;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        app = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    /** The result comes back to the fragment's onActivityResult. */
    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelector themeStyle(int style) {
        theme = style;
        return this;
    }

    /** mimeType: PictureMimeType.ofImage(). */
    public PictureSelector openGallery(String mimeType) {
        intent = new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType);
        return this;
    }

    /** The camera takes images whatever the mimeType. */
    public PictureSelector openCamera(String mimeType) {
        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        return this;
    }

    public void forResult(int requestCode) {
        if (fragment != null) fragment.startActivityForResult(intent, requestCode);
        else activity.startActivityForResult(intent, requestCode);
    }

    /** Picked items (clip data, else the data uri, else the camera's "data" bitmap) as files. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> list = new ArrayList<>();
        if (data == null) return list;
        try {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) list.add(media(clip.getItemAt(i).getUri(), null));
            } else if (data.getData() != null) {
                list.add(media(data.getData(), null));
            } else if (data.getParcelableExtra("data") != null) {
                list.add(media(null, data.getParcelableExtra("data")));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    private static LocalMedia media(Uri uri, Bitmap bitmap) throws IOException {
        if (uri != null && "file".equals(uri.getScheme())) return new LocalMedia(uri.getPath(), 0, 0, "image/jpeg");
        File file = File.createTempFile("picture", ".jpg", app.getCacheDir());
        try (OutputStream out = new FileOutputStream(file)) {
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else {
                try (InputStream in = app.getContentResolver().openInputStream(uri)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                }
            }
        }
        return new LocalMedia(file.getPath(), 0, 0, "image/jpeg");
    }

    /** Shows medias from position on; directory (where the real one saves downloads) is unused. */
    public void openExternalPreview(int position, String directory, List<LocalMedia> medias) {
        Dialog dialog = new Dialog(activity, theme);
        ImageView view = new ImageView(activity);
        int[] at = {position};
        Runnable show = () -> Glide.with(activity).load(medias.get(at[0]).getPath()).into(view);
        view.setOnClickListener(v -> {
            if (++at[0] < medias.size()) show.run();
            else dialog.dismiss();
        });
        dialog.setContentView(view);
        show.run();
        dialog.show();
    }
}
