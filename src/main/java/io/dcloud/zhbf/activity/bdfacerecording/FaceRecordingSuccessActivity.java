/*
 * Shows the result of a face capture and registers the face for the current user. initView opens a
 * loading dialog. initData attaches the register and search presenters, reads the Base64 image
 * that FaceLivenessRecordingActivity left in IntentUtils, shows a scaled copy and sends the full
 * string to faceRegisterPresenter. faceRegisterSuccess closes the dialog, passes the returned id,
 * or an empty id, to HallElderCertifiedActivity.instance and records success in isFaceSucceed.
 * onReturnHome then closes the capture screen named by destroyType and, only after success, the
 * preparation screen.
 */
package io.dcloud.zhbf.activity.bdfacerecording;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.ui.utils.IntentUtils;
import com.baidu.idl.face.platform.ui.widget.CircleImageView;
import com.baidu.idl.face.platform.utils.Base64Utils;
import com.baidu.idl.face.platform.utils.BitmapUtils;
import com.baidu.idl.face.platform.utils.DensityUtils;
import com.baidu.idl.face.platform.utils.FileUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.view.LoadDialog;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.HallElderCertifiedActivity;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.mvp.faceRegister.FaceRegisterPresenter;
import io.dcloud.zhbf.mvp.faceRegister.FaceRegisterView;
import io.dcloud.zhbf.mvp.faceSearch.FaceSearchPresenter;
import io.dcloud.zhbf.mvp.faceSearch.FaceSearchView;
import io.dcloud.zhbf.sdk.bdface.ui.CollectionSuccessActivity;
import io.dcloud.zhbf.system.CSGXApplication;
import io.dcloud.zhbf.system.ConfigData;

import java.io.File;

/**
 * 活体采集结果
 */

public class FaceRecordingSuccessActivity extends BaseActivity  implements FaceRegisterView, FaceSearchView{
    private static final String TAG = CollectionSuccessActivity.class.getSimpleName();

    /**
     * Both presenters are created and attached in initData and report back through this activity's
     * view callbacks.
     */
    FaceSearchPresenter faceSearchPresenter;
    FaceRegisterPresenter faceRegisterPresenter;

    CircleImageView mCircleHead;
    ImageView mImageCircle;
    ImageView mImageStar;
    Button btnRecollect;
    /**
     * Name of the capture screen to close, taken from the destroyType extra; it is null when the
     * extra is absent.
     */
    protected String mDestroyType;
    /**
     * Becomes true only when registration returned a non-empty id and
     * HallElderCertifiedActivity.instance existed; it decides whether onReturnHome also closes
     * FaceReadyHintActivity.
     */
    private boolean isFaceSucceed=false;
    @Override
    public void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true) // 使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .init();
        // This dialog is closed in faceRegisterSuccess, or in initData when there is no image.
        LoadDialog.show(this,"采集中");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        faceRegisterPresenter = new FaceRegisterPresenter();
        faceRegisterPresenter.attachView(this);
        faceSearchPresenter = new FaceSearchPresenter();
        faceSearchPresenter.attachView(this);

        Intent intent = getIntent();
        if (intent != null) {
            mDestroyType = intent.getStringExtra("destroyType");
            String base64Image = IntentUtils.getInstance().getBitmap();
            // With no image there is no registration call, so the dialog is closed here;
            // faceRegisterSuccess will never run to close it.
            if (TextUtils.isEmpty(base64Image)) {
                LoadDialog.dismiss(this);
                return;
            }
            Bitmap head = base64ToBitmap(base64Image);
            // Scales to 100 dp by 100 dp converted to pixels, for display only; the unscaled
            // Base64 string is what gets registered.
            Bitmap displayHead = FaceSDKManager.getInstance().scaleImage(head,
                    DensityUtils.dip2px(getApplicationContext(), 100),
                    DensityUtils.dip2px(getApplicationContext(), 100));
            mCircleHead.setImageBitmap(displayHead);

            // The outcome arrives later through faceRegisterSuccess.
            faceRegisterPresenter.faceRegister(ConfigData.getCurrentUser().getUserId(),base64Image);
        }
    }

    public void onReturnHome(View v) {
        // Each known destroyType closes the activity registered under that same name. Calling
        // equals on the literal means a null or unknown value simply closes none of them.
        if("FaceLivenessExpActivity".equals(mDestroyType)){
            CSGXApplication.destroyActivity("FaceLivenessExpActivity");
        }
        if ("FaceDetectExpActivity".equals(mDestroyType)) {
            CSGXApplication.destroyActivity("FaceDetectExpActivity");

        }
        if("FaceLivenessRecordingActivity".equals(mDestroyType)){
            CSGXApplication.destroyActivity("FaceLivenessRecordingActivity");
        }
        // The preparation screen closes only after a successful registration, so after a failure
        // the user lands back on it and can start again.
        if(isFaceSucceed && FaceReadyHintActivity.instance !=null){
            FaceReadyHintActivity.instance.finish();
        }
        finish();
    }
    /**
     * Closes only this screen; no registered activity is destroyed.
     */
    public void onRecollect(View v) {
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the IntentUtils holder that initData read the image from.
        IntentUtils.getInstance().release();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_recording_success;
    }

    /**
     * base64转bitmap
     *
     * @param base64Data base64
     * @return bitmap
     */
    private Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64Utils.decode(base64Data, Base64.NO_WRAP);
        // decodeByteArray returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
    /**
     * 保存图片
     *
     * @param bitmap
     */
    private void saveImage(final Bitmap bitmap) {
        // Writes the bitmap on a new thread to image/1.jpg under the SD root, then recycles it, so
        // the caller must not use the bitmap afterwards. Exceptions are only printed.
        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                try {
                    String filePath = getFrameSavePath("1");
                    // With no SD root nothing is written and the bitmap is not recycled.
                    if (null == filePath) {
                        return;
                    }
                    BitmapUtils.saveBitmap(new File(filePath), bitmap);
                    bitmap.recycle();
                } catch (Exception e) {
                    System.err.print(e.getMessage());
                }

            }
        };
        new Thread(runnable).start();
    }
    /**
     * 获取图片保存路径
     *
     * @param fileName
     * @return
     */
    private String getFrameSavePath(String fileName) {
        // 获取SD卡根目录
        File sdFile = FileUtils.getSDRootFile();
        if (sdFile == null) {
            return null;
        }
        String imageFolderPath = sdFile.toString() + "/image";
        File file = new File(imageFolderPath);
        // mkdir creates only the image folder itself, not any missing parents.
        if (!file.exists()) {
            file.mkdir();
        }
        // Example: with root R and name 1, the returned path is R/image/1.jpg.
        return file + "/" + fileName + ".jpg";
    }

    /**
     * 人脸注册结果
     */
    @Override
    public void faceRegisterSuccess(String result) {
        // The dialog and button changes are posted to the UI thread, wherever the presenter calls
        // back from.
        runOnUiThread(()->{
            LoadDialog.dismiss(this);
            // An empty result counts as failure: the certified page gets an empty id and the
            // recollect button is shown. In either branch, a null
            // HallElderCertifiedActivity.instance stops all further changes, so isFaceSucceed
            // stays false and the button keeps its state.
            if(TextUtils.isEmpty(result)){
                if(HallElderCertifiedActivity.instance ==null){
                    return;
                }
                HallElderCertifiedActivity.instance.setFaceId("");
                isFaceSucceed =false;
                btnRecollect.setVisibility(View.VISIBLE);
            }else{
                if(HallElderCertifiedActivity.instance ==null){
                    return;
                }
                HallElderCertifiedActivity.instance.setFaceId(result);
                isFaceSucceed =true;
                // INVISIBLE hides the button but keeps its space in the layout.
                btnRecollect.setVisibility(View.INVISIBLE);
            }
        });

    }

    /**
     * Search results are received and ignored; the loading and error callbacks below do nothing
     * either, because initView and faceRegisterSuccess handle the loading dialog.
     */
    @Override
    public void faceSearchSuccess(String result) {
        runOnUiThread(()->{

        });
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void showLoading(String msg) {
    }

}
