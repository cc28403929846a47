/*
 * Drives the elder identity-certification screen, where the user uploads an ID-card image, enters
 * a phone number and records a face, then submits all three. On start it asks
 * GetOldAuthInfoPresenter for any earlier submission and fills the form and audit status from it.
 * Picking an image uploads it right away, and the server's path is kept in IMG_PATH. The face
 * result comes in through setFaceId. onCommit checks all three values and passes them to
 * AddOldAuthInfoPresenter. Presenter results arrive through the view-interface callbacks, which
 * hop to the UI thread before touching views.
 */
package io.dcloud.zhbf.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.activity.bdfacerecording.FaceReadyHintActivity;
import io.dcloud.zhbf.bean.HeadUploadVo;
import io.dcloud.zhbf.mvp.addOldAuthInfo.AddOldAuthInfoPresenter;
import io.dcloud.zhbf.mvp.addOldAuthInfo.AddOldAuthInfoView;
import io.dcloud.zhbf.mvp.getOldAuthInfo.GetOldAuthInfoPresenter;
import io.dcloud.zhbf.mvp.getOldAuthInfo.GetOldAuthInfoView;
import io.dcloud.zhbf.mvp.update_headImg.Update_headImgView;
import io.dcloud.zhbf.tools.ImageSelectTools;
import io.dcloud.zhbf.tools.PermissionUtils;
import io.dcloud.zhbf.tools.xUtilsTools;
import io.dcloud.zhbf.view.PrivacyVerifyDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HallElderCertifiedActivity extends BaseActivity
        implements Update_headImgView, AddOldAuthInfoView, GetOldAuthInfoView {
    Toolbar toolbar;
    TextView tvTitle;
    ImageView ivCertified;
    EditText etPhone;
    TextView tvStatus;
    TextView tvFaceRecordding;
    TextView tvCommit;
    AddOldAuthInfoPresenter addOldAuthInfoPresenter;
    GetOldAuthInfoPresenter getOldAuthInfoPresenter;
    private Context mContext;
    private Activity mActivity;
    /**
     * An empty string means no face has been captured, and onCommit refuses to submit. The only
     * method that changes it is setFaceId.
     */
    private String faceId = "";
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Holds the server-side path returned by the upload or by the earlier auth record, not a local
     * file path. It stays empty until one of those fills it, and onCommit refuses to submit while
     * it is empty.
     */
    private String IMG_PATH = "";
    /**
     * Set to the most recent instance in initView. onDestroy resets it to null if it still holds this instance.
     */
    public static HallElderCertifiedActivity instance = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hall_elder_certified;
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "长者身份认证");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)   //状态栏字体是深色
                .init();
        mContext = this;
        mActivity = this;
        instance = this;
    }

    @Override
    protected void onDestroy() {
        // The check keeps a stale instance that is destroyed late from clearing the reference to a
        // newer instance that initView has already stored.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public void onRecording(View view) {
        // Only the camera permission is checked, but all three are requested with request code 1,
        // the same code selImage uses. When the camera is not granted, this tap only makes the
        // request and shows the toast, without opening the face screen.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // 申请相机和存储权限
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
            showToast("需要拍照和存储权限");
        } else {
            forward(FaceReadyHintActivity.class);
        }
    }


    /**
     * This method is public so the face result can be passed back from outside. Null or empty
     * input resets both the state and the label to "not recorded", and any other value is stored
     * and the label shows the face as captured.
     */
    public void setFaceId(String faceId) {
        if (TextUtils.isEmpty(faceId)) {
            this.faceId = "";
            tvFaceRecordding.setText("点击开始录入人脸信息");
            tvFaceRecordding.setTextColor(Color.parseColor("#333333"));
        } else {
            this.faceId = faceId;
            tvFaceRecordding.setText("人脸信息已采集");
            tvFaceRecordding.setTextColor(Color.parseColor("#111111"));
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Both presenters are attached before the fetch is started. The fetch result comes back
        // through getOldAuthInfoSuccess, or through showError on failure.
        addOldAuthInfoPresenter = new AddOldAuthInfoPresenter();
        addOldAuthInfoPresenter.attachView(this);
        getOldAuthInfoPresenter = new GetOldAuthInfoPresenter();
        getOldAuthInfoPresenter.attachView(this);
        getOldAuthInfoPresenter.getOldAuthInfo();
    }

    /**
     * The checks run in order: image, then a phone of exactly 11 characters, then face. The first
     * one that fails shows its toast and stops the submit. For example, "1380013800" has 10
     * characters and is rejected.
     */
    public void onCommit(View view) {
        if (IMG_PATH.equals("")) {
            showToast("请选择身份证图片");
        } else {
            String phone = etPhone.getText().toString();
            if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                showToast("请输入绑定了长沙银行卡的手机号码");
            } else {
                if (TextUtils.isEmpty(faceId)) {
                    showToast("请录入人脸信息");
                } else {
                    // The button is disabled for 500 ms so a quick second tap cannot send a
                    // duplicate request. It is turned back on after that delay whatever the
                    // request's outcome.
                    view.setClickable(false);
                    new Handler().postDelayed(() -> {
                        if (view != null) {
                            view.setClickable(true);
                        }
                    }, 500);
                    // The result comes back through addOldAuthInfoSuccess or showError.
                    addOldAuthInfoPresenter.addOldAuthInfo(IMG_PATH, phone, faceId);
                }
            }
        }

    }

    public void selImage(View view) {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The permission dialog is shown when PermissionUtils.checkPermission returns true, and
        // its confirm callback requests all three permissions with code 1. Otherwise the image
        // picker opens with CHOOSE_REQUEST, which onActivityResult matches.
        if (PermissionUtils.checkPermission(mContext, perms)) {
            centerToast("需要相机和存储权限");
            PrivacyVerifyDialog dialog = new PrivacyVerifyDialog(mContext, () -> {
                // 申请相机和存储权限
                ActivityCompat.requestPermissions(mActivity, perms, 1);
            });
            dialog.show();
            dialog.setItem1("相机权限", "使用相机拍摄图片,需要用到\"相机权限\"");
            dialog.setItem2("存储权限", "使用本地相册或本地文件中的图片，需要用到\"存储权限\"");
        } else {
            // 选择图片
            new ImageSelectTools(mActivity, null).showPopueWindow(false, PictureConfig.CHOOSE_REQUEST);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and any request code other than CHOOSE_REQUEST are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
                    selectList.addAll(mSelectList);
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first picked item is used, and it is uploaded only if its file
                    // exists on disk. An empty selection or a missing file ends the method without
                    // any message.
                    if (mSelectList.size() > 0) {
                        String cutPath = mSelectList.get(0).getPath();
                        System.out.println(cutPath);
                        File cutFile = new File(cutPath);
                        if (cutFile.exists()) {
                            xUtilsTools.getInstance().uploadHeadImg(cutPath, new xUtilsTools.FileUploadCallback() {
                                @Override
                                public void uploadSucceed(String json) {
                                    System.out.println(json);
                                    Gson gson = new Gson();
                                    HeadUploadVo obj = gson.fromJson(json, new TypeToken<HeadUploadVo>() {
                                    }.getType());
                                    // A status of 1 is treated as success. Its result string
                                    // becomes IMG_PATH, and the image is shown by adding that path
                                    // to the base URL. Any other status keeps the previous
                                    // IMG_PATH and shows a toast.
                                    if (obj.status == 1) {
                                        IMG_PATH = obj.result;
                                        System.out.println(IMG_PATH);
                                        Glide.with(mContext)
                                                .load("https://static.example/" + IMG_PATH)
                                                .apply(new RequestOptions().dontAnimate())
                                                .into(ivCertified);
                                    } else {
                                        runOnUiThread(() -> {
                                            centerToast("上传图片失败");
                                        });
                                    }
                                }

                                @Override
                                public void uploadFailure(String msg) {
                                    System.out.println(msg);
                                    runOnUiThread(() -> {
                                        showToast("上传头像失败");
                                    });
                                }
                            });
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Shows the same message as addOldAuthInfoSuccess but leaves the screen open.
     */
    @Override
    public void update_headImgSuccess(String mstr) {
        runOnUiThread(() -> {
            showToast("已提交认证信息");
        });
    }


    @Override
    public void addOldAuthInfoSuccess(String s) {
        // The Handler is created inside the UI-thread runnable, so it binds to the main looper and
        // finish runs there 1.5 s after the toast.
        runOnUiThread(() -> {
            showToast("已提交认证信息");
            // 1.5秒后关闭页面
            new Handler().postDelayed(() -> {
                finish();
            }, 1500);
        });
    }

    @Override
    public void getOldAuthInfoSuccess(ExtendMap<String, Object> authInfo) {
        runOnUiThread(() -> {
            // A null or empty map means there is no earlier submission, so the form stays blank.
            if (authInfo != null && authInfo.size() != 0) {
                int status = -1;
                String auditStatus = authInfo.getString("auditStatus");
                // Audit codes "0", "1" and "2" map to pending, approved and rejected. Any other
                // string leaves status at -1 and falls to the default branch.
                switch (auditStatus) {
                    case "0":
                        status = 0;
                        break;
                    case "1":
                        status = 1;
                        break;
                    case "2":
                        status = 2;
                        break;
                }
                switch (status) {
                    case 0:
                        tvStatus.setText("审核状态：待审核");
                        tvCommit.setText("已提交");
                        tvCommit.setBackgroundResource(R.drawable.shape_btn_elder);
                        break;
                    case 1:
                        tvStatus.setText("审核状态：认证通过");
                        tvCommit.setText("已提交");
                        tvCommit.setBackgroundResource(R.drawable.shape_btn_elder2);
                        // Only the approved state makes the commit button non-clickable. The other
                        // states keep resubmission possible.
                        tvCommit.setClickable(false);
                        break;
                    case 2:
                        tvCommit.setText("再次提交审核");
                        String auditDesc = authInfo.getString("auditDesc");
                        tvStatus.setText("审核状态：未通过认证，" + (TextUtils.isEmpty(auditDesc) ? "" : auditDesc));
                        tvCommit.setBackgroundResource(R.drawable.shape_btn_elder);
                        break;
                    default:
                        tvStatus.setText("审核状态：认证失败");
                        tvCommit.setText("再次提交审核");
                        tvCommit.setBackgroundResource(R.drawable.shape_btn_elder);
                        break;
                }

                String idcardImg = authInfo.getString("idcardImg");
                Glide.with(mContext)
                        .load("https://static.example/" + idcardImg)
                        .apply(new RequestOptions().dontAnimate())
                        .into(ivCertified);
                // The stored image path is reused so a rejected user can resubmit without picking
                // the image again. faceId is not restored, so a new face recording is still needed
                // before onCommit will submit.
                IMG_PATH = idcardImg;
                etPhone.setText(authInfo.getString("phone"));

            }
        });
    }

    @Override
    public void showError(String s) {
        // Presenters can report errors off the main thread, so the toast is posted to the UI
        // thread.
        runOnUiThread(() -> {
            showToast(s);
        });
    }
}
