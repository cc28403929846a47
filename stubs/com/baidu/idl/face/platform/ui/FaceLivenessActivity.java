/*
 * Stand-in for the Baidu face liveness SDK's capture screen (com.baidu.idl.face.platform.ui), which
 * can't be had here: no camera and no detector. Once resumed it reports the image file named by
 * the system property zhbf.face.image as the captured face (status OK, one image keyed
 * "face_0_1.0": action, index, score); with none (unset or not an image) it reports a detection
 * timeout after the config's timeout.
 */
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

public class FaceLivenessActivity extends Activity {
    protected boolean mIsCompletion;
    protected boolean mHasShownTimeoutDialog;
    /** The veil over the (absent) camera preview; hidden until the subclass shows it. */
    protected View mViewBg;
    private Bitmap face;
    private final Runnable detect = this::detect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        mViewBg = new View(this);
        mViewBg.setBackgroundColor(0x99000000);
        mViewBg.setVisibility(View.GONE);
        root.addView(mViewBg, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mHasShownTimeoutDialog) return;
        String file = System.getProperty("zhbf.face.image");
        face = file == null ? null : BitmapFactory.decodeFile(file);
        mViewBg.postDelayed(detect, face != null ? 0 : FaceSDKManager.getInstance().getFaceConfig().getTimeDetectModule());
    }

    @Override
    protected void onPause() {
        mViewBg.removeCallbacks(detect);
        super.onPause();
    }

    private void detect() {
        if (face == null) {
            onLivenessCompletion(FaceStatusNewEnum.DetectRemindCodeTimeout, "timeout", null, null, 0);
            return;
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        face.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        HashMap<String, ImageInfo> images = new HashMap<>();
        images.put("face_0_1.0", new ImageInfo(Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP)));
        mIsCompletion = true;
        onLivenessCompletion(FaceStatusNewEnum.OK, "ok", images, images, 0);
    }

    /** Called when the capture ends; the subclass takes the images. */
    public void onLivenessCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageCropMap,
                                     HashMap<String, ImageInfo> base64ImageSrcMap, int currentLiveness) {
    }
}
