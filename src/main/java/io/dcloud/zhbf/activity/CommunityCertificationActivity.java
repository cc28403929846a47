/*
 * Collects a community-worker certification request: name, sex, phone, introduction and an
 * uploaded credential image. Tapping the image checks camera permission and opens an
 * image-selection popup. The chosen image's compressed file is uploaded; when the JSON reply has
 * status 1, the returned path is stored in IMG_PATH, shown in the image view and added at the
 * front of selectImgList. onCommit refuses to submit until the text fields are filled and IMG_PATH
 * is non-empty. It then sends a parameter map to AddOrUpdateAuthPresenter, whose success callback
 * shows a toast and closes the screen.
 */
package io.dcloud.zhbf.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.bean.HeadUploadVo;
import io.dcloud.zhbf.mvp.addOrUpdateAuth.AddOrUpdateAuthPresenter;
import io.dcloud.zhbf.mvp.addOrUpdateAuth.AddOrUpdateAuthView;
import io.dcloud.zhbf.tools.EditTextUtils;
import io.dcloud.zhbf.tools.ImageSelectTools;
import io.dcloud.zhbf.tools.xUtilsTools;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommunityCertificationActivity extends BaseActivity implements AddOrUpdateAuthView {


    Toolbar toolbar;
    TextView tvTitle;
    EditText etName;
    RadioGroup rgSex;
    EditText etPhone;
    EditText etIntro;
    ImageView ivAuthImage;
    AddOrUpdateAuthPresenter addOrUpdateAuthPresenter;
    /**
     * Each successful upload path is inserted at index 0, so the newest path comes first.
     */
    List<String> selectImgList = new ArrayList<>();
    /**
     * Set in initView; the upload callback uses it as the Glide context.
     */
    private Context mContext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_certification;
    }

    @Override
    public void initView() {
        setToolbar(toolbar,tvTitle,"社区工作人员认证");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        mContext = this;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        addOrUpdateAuthPresenter = new AddOrUpdateAuthPresenter();
        addOrUpdateAuthPresenter.attachView(this);
    }

    public void onCommit(View view) {
        /**
         * 提交申请
         */
        if(EditTextUtils.isNulls(etName,etPhone,etIntro)){
            showToast("请将必填项填写完整");
            return;
        }
        // IMG_PATH starts as "" and changes only after a successful upload, so submission waits
        // until an upload has succeeded.
        if(TextUtils.isEmpty(IMG_PATH)){
            showToast("请上传证件图片");
            return;
        }
        // The button is re-enabled after 2,000 ms, even if the request is still pending.
        view.setClickable(false);
        new Handler().postDelayed(()->view.setClickable(true),2000);
        // Sex defaults to 0. rb_sex1 maps to 0 and rb_sex2 to 1; with nothing checked the id is
        // -1, which matches neither case, so "0" is sent.
        int sex = 0;
        HashMap<String,Object> parms = new HashMap<>();
        switch (rgSex.getCheckedRadioButtonId()){
            case R.id.activity_community_certification_rb_sex1:
                sex = 0;
                break;
            case R.id.activity_community_certification_rb_sex2:
                sex = 1;
                break;
        }
        // authType is always "1", companyId and areaIds are sent empty, and sex is converted to a
        // string, so every value in the map is a String.
        parms.put("authType","1");
        parms.put("authName",etName.getText().toString());
        parms.put("sex",""+sex);
        parms.put("authPhone",etPhone.getText().toString());
        parms.put("companyId","");
        parms.put("areaIds","");
        parms.put("authImg",IMG_PATH);
        parms.put("introduction",etIntro.getText().toString());
        addOrUpdateAuthPresenter.AddOrUpdateAuth(parms);

    }

    @Override
    public void AddOrUpdateAuthSuccess(String msg) {
        runOnUiThread(()->
        {
            showToast("提交成功");
            finish();
        });
    }

    @Override
    public void showError(String msg) {
        runOnUiThread(() -> {
            showToast(msg);
        });
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String title) {

    }


    public void onAddImage(View view) {
        // Only the camera permission is checked. If it is missing, camera and both storage
        // permissions are requested with code 1 and the picker is not opened. This class has no
        // permission-result handler, so the user must tap again after granting.
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            showToast("需要拍照权限");
        } else {
            // The picker is launched from this activity, and its result comes back through
            // onActivityResult below.
            ImageSelectTools imageSelectTools = new ImageSelectTools(CommunityCertificationActivity.this, null);
            imageSelectTools.showPopueWindow();
        }
    }

    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * This holds the server-side path from the upload reply, not a local file path.
     */
    private String IMG_PATH = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK with PictureConfig.CHOOSE_REQUEST is handled; cancelled or other requests
        // are ignored.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        // 图片选择结果回调
                        List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                        selectList.addAll(localMedias);
                        selectList = PictureSelector.obtainMultipleResult(data);
                        // Even if several images are selected, only the first is uploaded.
                        if (localMedias.size() > 0) {
                            String imgpath = localMedias.get(0).getCompressPath();
                            System.out.println(imgpath);
                            // If the compressed file does not exist, nothing is uploaded and the
                            // user sees no message.
                            if (new File(imgpath).exists()) {
                                xUtilsTools.getInstance().uploadHeadImg(imgpath, new xUtilsTools.FileUploadCallback() {
                                    @Override
                                    public void uploadSucceed(String result) {
                                        System.out.println(result);
                                        Gson gson = new Gson();
                                        HeadUploadVo headUploadVo = gson.fromJson(result, new TypeToken<HeadUploadVo>() {
                                        }.getType());
                                        // status 1 is treated as success, and result carries the
                                        // stored path; any other status is reported as an upload
                                        // failure.
                                        if (headUploadVo.status == 1) {
                                            String uploadPath = headUploadVo.result;
                                            IMG_PATH = uploadPath;
                                            System.out.println(uploadPath);
                                            // The preview is loaded from a fixed host prefix
                                            // joined with the returned path.
                                            Glide.with(mContext).load("https://static.example/"+IMG_PATH).into(ivAuthImage);
                                            selectImgList.add(0,IMG_PATH);
                                        } else {
                                            // Toasts go through runOnUiThread because the upload
                                            // callback may run off the main thread.
                                            runOnUiThread(() -> centerToast("图片上传失败"));
                                        }
                                    }

                                    @Override
                                    public void uploadFailure(String result) {
                                        System.out.println(result);
                                        runOnUiThread(() -> centerToast("图片上传失败"));
                                    }
                                });
                            }


                        }
                        break;
                }
                break;
        }
    }
}
