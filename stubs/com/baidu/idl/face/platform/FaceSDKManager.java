/*
 * Stand-in for the Baidu face liveness SDK's FaceSDKManager (com.baidu.idl.face.platform), which
 * can't be had here: initialising always succeeds (no licence to check), it keeps the face config
 * that ui.FaceLivenessActivity reads, and scales images.
 */
package com.baidu.idl.face.platform;

import android.content.Context;
import android.graphics.Bitmap;

import com.baidu.idl.face.platform.listener.IInitCallback;

public class FaceSDKManager {
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();
    private FaceConfig config = new FaceConfig();

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String licenseId, String licenseFileName, IInitCallback callback) {
        callback.initSuccess();
    }

    public FaceConfig getFaceConfig() {
        return config;
    }

    public void setFaceConfig(FaceConfig config) {
        this.config = config;
    }

    public Bitmap scaleImage(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public void release() {
    }
}
