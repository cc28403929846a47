/*
 * Runs the face SDK's liveness screen and handles how it ends. On a completed OK result it picks
 * one source image, hands its Base64 string to IntentUtils and opens FaceRecordingSuccessActivity.
 * On a detection timeout it shows a non-cancelable TimeoutDialog and pauses. The dialog's buttons
 * come back through onRecollect, which resumes detection, and onReturn, which closes the screen.
 * The activity registers itself with CSGXApplication under the name also passed as destroyType, so
 * the success screen can close it by that name.
 */
package io.dcloud.zhbf.activity.bdfacerecording;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.baidu.idl.face.platform.ui.utils.IntentUtils;
import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.sdk.bdface.widget.TimeoutDialog;
import io.dcloud.zhbf.system.CSGXApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 人脸采集
 */
public class FaceLivenessRecordingActivity extends FaceLivenessActivity implements TimeoutDialog.OnTimeoutDialogClickListener{

    /**
     * Created anew on each timeout; only the most recent dialog is held and dismissed.
     */
    private TimeoutDialog mTimeoutDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This key must match the destroyType extra set in getBestImage and the name checked in
        // FaceRecordingSuccessActivity.onReturnHome.
        CSGXApplication.addDestroyActivity(this,"FaceLivenessRecordingActivity");
        ImmersionBar.with(this)
                .fitsSystemWindows(true) // 使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .init();
    }
    /**
     * 活体结束
     */
    @Override
    public void onLivenessCompletion(FaceStatusNewEnum status, String message,
                                     HashMap<String, ImageInfo> base64ImageCropMap,
                                     HashMap<String, ImageInfo> base64ImageSrcMap, int currentLiveness) {
        super.onLivenessCompletion(status, message, base64ImageCropMap, base64ImageSrcMap,
                currentLiveness);
        // Needs both the OK status and the inherited mIsCompletion flag. Any other status gets
        // only the superclass handling, except the timeout branch below.
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {
            getBestImage(base64ImageCropMap, base64ImageSrcMap);
        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            // The background view is shown behind the timeout dialog if the base class created it.
            if (mViewBg != null) {
                mViewBg.setVisibility(View.VISIBLE);
            }
            showMessageDialog();
        }
    }
    /**
     * 获取活体最优图
     *
     * @param base64ImageCropMap
     * @param base64ImageSrcMap
     */
    private void getBestImage(HashMap<String, ImageInfo> base64ImageCropMap,
                              HashMap<String, ImageInfo> base64ImageSrcMap) {
        // Stays null when the source map is null or empty. The success screen then finds no image,
        // closes its dialog and registers nothing.
        String bestImage = null;
        if (base64ImageCropMap != null && base64ImageCropMap.size() > 0) {
            List<Map.Entry<String, ImageInfo>> cropImgList = new ArrayList<Map.Entry<String, ImageInfo>>(
                    base64ImageCropMap.entrySet());
            Collections.sort(cropImgList,
                    new Comparator<Map.Entry<String, ImageInfo>>() {
                        @Override
                        public int compare(Map.Entry<String, ImageInfo> o1,
                                           Map.Entry<String, ImageInfo> o2) {
                            // Sorts by the third underscore-separated part of each key, read as a
                            // float, in descending order. For example, keys ending in _0.9 and
                            // _0.7 put the 0.9 entry first. A key with fewer than three parts, or
                            // a non-numeric third part, makes the sort throw.
                            return Float.valueOf(Float.valueOf(o2.getKey().split("_")[2])).compareTo(
                                    Float.valueOf(Float.valueOf(o1.getKey().split("_")[2])));
                        }
                    });
        }

        if (base64ImageSrcMap != null && base64ImageSrcMap.size() > 0) {
            // 比较原图
            List<Map.Entry<String, ImageInfo>> srcImgList = new ArrayList<Map.Entry<String, ImageInfo>>(
                    base64ImageSrcMap.entrySet());
            Collections.sort(srcImgList,
                    new Comparator<Map.Entry<String, ImageInfo>>() {
                        @Override
                        public int compare(Map.Entry<String, ImageInfo> o1,
                                           Map.Entry<String, ImageInfo> o2) {
                            return Float.valueOf(Float.valueOf(o2.getKey().split("_")[2])).compareTo(
                                    Float.valueOf(Float.valueOf(o1.getKey().split("_")[2])));
                        }
                    });
            // After the descending sort, index 0 holds the entry with the largest key value.
            bestImage = srcImgList.get(0).getValue().getBase64();
        }

        // The image is handed over through the IntentUtils singleton, not the intent extras.
        // FaceRecordingSuccessActivity reads it in initData and releases it in onDestroy.
        IntentUtils.getInstance().setBitmap(bestImage);
        Intent intent = new Intent(this, FaceRecordingSuccessActivity.class);
        // Tells the success screen which registered activity to destroy when the user returns
        // home.
        intent.putExtra("destroyType", "FaceLivenessRecordingActivity");
        startActivity(intent);
    }


    /**
     * Called only from the timeout branch. The dialog ignores back presses and outside touches, so
     * the user must pick one of its two buttons.
     */
    private void showMessageDialog() {
        mTimeoutDialog = new TimeoutDialog(this);
        mTimeoutDialog.setDialogListener(this);
        mTimeoutDialog.setCanceledOnTouchOutside(false);
        mTimeoutDialog.setCancelable(false);
        mTimeoutDialog.show();
        // 只要超时就会弹框
        mHasShownTimeoutDialog = true;
        // 生命周期暂停
        onPause();
    }
    /**
     * 超时重新采集
     */
    @Override
    public void onRecollect() {
        // The null check covers a call made before any timeout dialog exists; the shown flag is
        // reset only when a dialog was present.
        if (mTimeoutDialog != null) {
            mTimeoutDialog.dismiss();
            // 点击重新采集
            mHasShownTimeoutDialog = false;
        }
        if (mViewBg != null) {
            mViewBg.setVisibility(View.GONE);
        }
        // 生命周期恢复
        onResume();
    }
    /**
     * 超时返回
     */
    @Override
    public void onReturn() {
        if (mTimeoutDialog != null) {
            mTimeoutDialog.dismiss();
            // 点击返回
            mHasShownTimeoutDialog = false;
        }
        // Closes the screen whether or not a dialog was shown.
        finish();
    }
}
