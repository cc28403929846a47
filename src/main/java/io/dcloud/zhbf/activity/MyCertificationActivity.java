/*
 * Collects a resident verification form (name, sex, community, building, unit, door plate, phone,
 * type and an uploaded ID image) and submits it through SaveAuthInfoPresenter. The community list
 * is requested in initData. Choosing a community in a dialog requests its buildings through
 * BuildingListPresenter. Communities and buildings are each held as parallel id and name lists, so
 * a chosen name maps back to its id by index. The image is picked through ImageSelectTools and
 * uploaded in onActivityResult, and the server path it returns is kept in IMG_PATH. onCommit sends
 * only when the four text fields, the image path and both ids are filled; on success it clears a
 * stored failure flag and closes the screen.
 */
package io.dcloud.zhbf.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.taltelor.mvp.utils.ExtendMap;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.bean.HeadUploadVo;
import io.dcloud.zhbf.mvp.areaList.AreaListListView;
import io.dcloud.zhbf.mvp.areaList.AreaListPresenter;
import io.dcloud.zhbf.mvp.buildingList.BuildingListPresenter;
import io.dcloud.zhbf.mvp.buildingList.BuildingListView;
import io.dcloud.zhbf.mvp.saveAuthInfo.SaveAuthInfoPresenter;
import io.dcloud.zhbf.mvp.saveAuthInfo.SaveAuthInfoView;
import io.dcloud.zhbf.tools.EditTextUtils;
import io.dcloud.zhbf.tools.ImageSelectTools;
import io.dcloud.zhbf.tools.xUtilsTools;
import io.dcloud.zhbf.view.dialog.PublicTheRepairDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCertificationActivity extends BaseActivity implements SaveAuthInfoView, AreaListListView, BuildingListView {

    /**
     * These fields carry no annotations here; MyCertificationActivity_ViewBinding assigns them and
     * wires the click handlers.
     */
    Toolbar toolbar;
    TextView tvTitle;
    EditText etName;
    RadioGroup rgSex;
    TextView tvSelArea;
    TextView tvSelBuilding;
    EditText etUnit;
    EditText etDoorplate;
    EditText etPhone;
    RadioGroup rgType;
    ImageView ivAuthImage;

    SaveAuthInfoPresenter saveAuthInfoPresenter;
    AreaListPresenter areaListPresenter;
    BuildingListPresenter buildingListPresenter;

    /**
     * An empty string means nothing selected; the building picker and onCommit test for it with
     * TextUtils.isEmpty.
     */
    private String areaIdText = "", buildingIdText = "";
    /**
     * Parallel lists: the id at index i belongs to the name at index i. areaListSuccess refills
     * both together.
     */
    List<String> areaIdList = new ArrayList<>(), areaNameList = new ArrayList<String>();
    List<String> buildingIdList = new ArrayList<>(), buildingNameList = new ArrayList<String>();

    /**
     * The newest uploaded path is inserted at index 0.
     */
    List<String> selectImgList = new ArrayList<String>();
    private List<LocalMedia> selectList = new ArrayList<LocalMedia>();

    private Context mContext;
    /**
     * Path returned by the upload server; it stays empty until an upload reports status 1.
     */
    private String IMG_PATH = "";


    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "居民认证");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        mContext = this;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);

        areaListPresenter = new AreaListPresenter();
        areaListPresenter.attachView(this);
        areaListPresenter.areaList("1");

        buildingListPresenter = new BuildingListPresenter();
        // No building request is made here; one is sent only after a community is chosen.
        buildingListPresenter.attachView(this);

        saveAuthInfoPresenter = new SaveAuthInfoPresenter();
        saveAuthInfoPresenter.attachView(this);
    }

    /**
     * Click handler for both picker text views; it branches on the clicked view's id.
     */
    public void selServiceType(View view) {
        switch (view.getId()) {
            case R.id.activity_property_certification_tv_sel_area:
                PublicTheRepairDialog areaDialog = new PublicTheRepairDialog(this, "请选择小区", areaNameList.toArray(new String[areaNameList.size()]));
                areaDialog.setSelTextCallback(selText -> {
                    // Re-picking the same community keeps the chosen building. A different
                    // community resets the building label, id and lists, so a building of the old
                    // community cannot be sent with the new one.
                    if (selText.equals(tvSelArea.getText().toString())) {
                        System.out.println("小区相同，不做处理");
                    } else {
                        tvSelBuilding.setText("请选择楼栋");
                        buildingIdText = "";
                        buildingIdList.clear();
                        buildingNameList.clear();
                    }
                    tvSelArea.setText(selText);
                    // The name is looked up in the name list to find its id: names [A, B] and a
                    // pick of B give index 1 and areaIdList.get(1). If two names are equal, the
                    // first one's id is used.
                    int areaIndex = areaNameList.indexOf(selText);
                    areaIdText = areaIdList.get(areaIndex);
                    System.out.print(areaIdText);
                    // Buildings are requested again even when the community is unchanged, which
                    // refreshes the building lists.
                    buildingListPresenter.buildingList(areaIdText);
                });
                areaDialog.show();
                break;
            case R.id.activity_property_certification_tv_sel_building:
                // The building list depends on a chosen community, so the dialog is not opened
                // before one is picked.
                if (TextUtils.isEmpty(areaIdText)) {
                    showToast("请先选择小区");
                    return;
                }
                PublicTheRepairDialog buildingDialog = new PublicTheRepairDialog(this, "请选择楼栋", buildingNameList.toArray(new String[buildingNameList.size()]));
                buildingDialog.setSelTextCallback(selText -> {
                    tvSelBuilding.setText(selText);
                    int buildingIndex = buildingNameList.indexOf(selText);
                    buildingIdText = buildingIdList.get(buildingIndex);
                    System.out.print(buildingIdText);
                });
                buildingDialog.show();
                break;
        }
    }

    public void onCommit(View view) {
        // The checks run in this order and stop at the first failure, so only one toast shows per
        // tap.
        if (EditTextUtils.isNulls(new EditText[]{etName, etUnit, etDoorplate, etPhone})) {
            showToast("请将必填项填写完整");
            return;
        }
        if (TextUtils.isEmpty(IMG_PATH)) {
            showToast("请上传证件图片");
            return;
        }
        if (TextUtils.isEmpty(areaIdText)) {
            showToast("请选择小区");
            return;
        }
        if (TextUtils.isEmpty(buildingIdText)) {
            showToast("请选择楼栋");
            return;
        }

        // The button ignores clicks for 2 seconds to avoid double submissions; the timer
        // re-enables it whether or not the request has finished.
        view.setClickable(false);
        new Handler().postDelayed(() -> view.setClickable(true), 2000);

        HashMap<String, Object> paramMap = new HashMap<String, Object>();
        // Defaults are sex 0 and type 1. Only rb_sex2 sets sex to 1, and rb_type2 and rb_type3 set
        // type to 2 and 3. Any other checked id, including -1 for none, keeps the default.
        int sex = 0, type = 1;
        switch (rgSex.getCheckedRadioButtonId()) {
            case R.id.activity_my_certification_rb_sex2:
                sex = 1;
                break;
        }
        switch (rgType.getCheckedRadioButtonId()) {
            case R.id.activity_my_certification_rb_type2:
                type = 2;
                break;
            case R.id.activity_my_certification_rb_type3:
                type = 3;
                break;
        }
        // Every value is sent as a string; sex and type are turned into text first.
        paramMap.put("realName", etName.getText().toString());
        paramMap.put("sex", sex + "");
        paramMap.put("authPhone", etPhone.getText().toString());
        paramMap.put("authArea", areaIdText);
        paramMap.put("authBuilding", buildingIdText);
        paramMap.put("authUnit", etUnit.getText().toString());
        paramMap.put("authDoorplate", etDoorplate.getText().toString());
        paramMap.put("authType", type + "");
        paramMap.put("authImage", IMG_PATH);
        saveAuthInfoPresenter.saveAuthInfo(paramMap);
    }

    @Override
    public void areaListSuccess(List<ExtendMap<String, Object>> data) {
        // Both lists are cleared before refilling, so a repeated load does not duplicate entries
        // or break the id-to-name index match.
        runOnUiThread(() -> {
            areaIdList.clear();
            areaNameList.clear();
            for (ExtendMap<String, Object> listResultVo : data) {
                areaIdList.add(listResultVo.getString("id"));
                areaNameList.add(listResultVo.getString("areaName"));
            }
        });
    }

    @Override
    public void buildingListSuccess(List<ExtendMap<String, Object>> data) {
        runOnUiThread(() -> {
            buildingIdList.clear();
            buildingNameList.clear();
            for (ExtendMap<String, Object> listResultVo : data) {
                buildingIdList.add(listResultVo.getString("id"));
                // buildingNo is the text shown in the building dialog and used to find the id.
                buildingNameList.add(listResultVo.getString("buildingNo"));
            }
        });
    }

    @Override
    public void saveAuthInfoSuccess(String data) {
        runOnUiThread(() -> {
            showToast("提交成功");
            // Writes isCertificationFail = false to the "csgx" preferences; commit writes
            // synchronously, so the value is stored before finish runs.
            SharedPreferences prefs = getSharedPreferences("csgx", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("isCertificationFail", false);
            editor.commit();
            finish();
        });
    }

    @Override
    public void showError(String message) {
        runOnUiThread(() -> showToast(message));
    }

    /**
     * Only CAMERA is checked. Without it, the camera and storage permissions are requested and the
     * picker is not opened on this tap, so the user must tap again after granting.
     */
    public void onAddImage(View v) {
        //动态权限申请
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,},
                    1);
            showToast("需要拍照权限");
        } else {
            // Shows the picker popup; the chosen image is expected back in onActivityResult with
            // PictureConfig.CHOOSE_REQUEST.
            new ImageSelectTools(this, null).showPopueWindow();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful CHOOSE_REQUEST result is handled; cancelled picks and other requests
        // are ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            selectList.addAll(localMediaList);
            // 图片选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first picked item is used.
            if (localMediaList.size() > 0) {
                LocalMedia media = localMediaList.get(0);
                // The compressed file is uploaded. If no file exists at that path, nothing is
                // uploaded and no message is shown.
                String compressPath = media.getCompressPath();//图片压缩后路径
                System.out.println(compressPath);
                //判断图片是否存在
                if (new File(compressPath).exists()) {
                    xUtilsTools.getInstance().uploadHeadImg(compressPath, new xUtilsTools.FileUploadCallback() {
                        @Override
                        public void uploadSucceed(String result) {
                            System.out.println(result);
                            Gson gson = new Gson();
                            HeadUploadVo headUploadVo = gson.fromJson(result, new TypeToken<HeadUploadVo>() {
                            }.getType());
                            // Status 1 means the upload succeeded and result holds the stored
                            // path. It becomes IMG_PATH, is shown in ivAuthImage and is put at the
                            // front of selectImgList.
                            if (headUploadVo.status == 1) {
                                String imgPath = headUploadVo.result;
                                IMG_PATH = imgPath;
                                System.out.println(imgPath);
                                Glide.with(mContext)
                                        .load("https://static.community.example/" + IMG_PATH)
                                        .into(ivAuthImage);
                                selectImgList.add(0, IMG_PATH);
                            } else {
                                // Toasts go through runOnUiThread because this callback comes from
                                // the upload helper.
                                runOnUiThread(() -> centerToast("图片上传失败"));
                            }
                        }

                        @Override
                        public void uploadFailure(String msg) {
                            System.out.println(msg);
                            runOnUiThread(() -> centerToast("图片上传失败"));
                        }
                    });
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_certification;
    }

    public void showLoading(String message) {

    }

    public void hideLoading() {

    }

}
