package io.dcloud.zhbf.tools;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Asks "拍照" or "从相册选择" and opens the camera or the album; the picked image comes back to
 * onActivityResult of the fragment (when given) or the activity, under the request code.
 */
public class ImageSelectTools {

    private final Activity activity;
    private final Fragment fragment;

    public ImageSelectTools(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public void showPopueWindow() {
        showPopueWindow(true, PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * crop: whether the picture is to be cut; the picker here neither cuts nor compresses, so the
     * cut and compressed paths are the picked file.
     */
    public void showPopueWindow(boolean crop, int requestCode) {
        new AlertDialog.Builder(activity).setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
            PictureSelector selector = fragment != null ? PictureSelector.create(fragment) : PictureSelector.create(activity);
            if (which == 0) {
                selector.openCamera(PictureMimeType.ofImage());
            } else {
                selector.openGallery(PictureMimeType.ofImage());
            }
            selector.forResult(requestCode);
        }).show();
    }
}
