/*
 * Collects a property staff member's certification request: name, sex, phone, introduction, the
 * housing areas they are responsible for, their property company and an uploaded ID image. On
 * start, initData asks two presenters for the area list and the company list. Their success
 * callbacks fill parallel id and name lists that the two selection dialogs read from. Picking an
 * image uploads it at once, and only the server's returned path is stored in IMG_PATH. onCommit
 * checks that every required value is present and sends all of them, as strings, through the auth
 * presenter. On success the screen closes.
 */
package io.dcloud.zhbf.activity;

import android.Manifest;
import android.app.Activity;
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
import com.taltelor.mvp.utils.ExtendMap;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.bean.HeadUploadVo;
import io.dcloud.zhbf.mvp.addOrUpdateAuth.AddOrUpdateAuthPresenter;
import io.dcloud.zhbf.mvp.addOrUpdateAuth.AddOrUpdateAuthView;
import io.dcloud.zhbf.mvp.areaList.AreaListListView;
import io.dcloud.zhbf.mvp.areaList.AreaListPresenter;
import io.dcloud.zhbf.mvp.companyList.CompanyListPresenter;
import io.dcloud.zhbf.mvp.companyList.CompanyListView;
import io.dcloud.zhbf.tools.EditTextUtils;
import io.dcloud.zhbf.tools.ImageSelectTools;
import io.dcloud.zhbf.tools.xUtilsTools;
import io.dcloud.zhbf.view.dialog.MultiGeneralSelectDialog;
import io.dcloud.zhbf.view.dialog.PublicTheRepairDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PropertyCertificationActivity extends BaseActivity implements AddOrUpdateAuthView, AreaListListView, CompanyListView {
    Toolbar toolbar;
    TextView tvTitle;
    EditText etName;
    RadioGroup rgSex;
    EditText etPhone;
    EditText etIntro;
    TextView tvSelCommunity;
    /**
     * Comma-joined ids of the chosen areas; it stays empty until a selection is made, and onCommit
     * rejects an empty value.
     */
    private String areaIds = "";
    TextView tvSelProperty;
    /**
     * Id of the chosen company; empty means none has been chosen yet.
     */
    private String companyId = "";
    ImageView ivAuthImage;
    private Context mContext;
    AddOrUpdateAuthPresenter addOrUpdateAuthPresenter;
    AreaListPresenter areaListPresenter;
    CompanyListPresenter companyListPresenter;
    /**
     * Each id list runs parallel to its name list: position i in areaIdList belongs to the name at
     * position i in areaNameList, and likewise for the company lists.
     */
    List<String> areaIdList = new ArrayList<>();
    List<String> areaNameList = new ArrayList<>();
    List<String> companyIdList = new ArrayList<>();
    List<String> companyNameList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_property_certification;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "物业工作人员认证");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .init();
        mContext = this;
    }

    @Override
    public void initData(Bundle data) {
        super.initData(data);
        //发送请求获取小区数据
        areaListPresenter = new AreaListPresenter();
        areaListPresenter.attachView(this);
        areaListPresenter.areaList("1");
        //此时请求物业公司数据
        companyListPresenter = new CompanyListPresenter();
        companyListPresenter.attachView(this);
        companyListPresenter.companyList();
        // This presenter is created here but used only by onCommit, so submitting before initData
        // has run would fail.
        addOrUpdateAuthPresenter = new AddOrUpdateAuthPresenter();
        addOrUpdateAuthPresenter.attachView(this);
    }

    public void selServiceType(View view) {
        switch (view.getId()) {
            case R.id.activity_property_certification_tv_sel_community:
                //弹出选择负责小区弹框
                MultiGeneralSelectDialog generalDialog = new MultiGeneralSelectDialog(this, "请选择负责小区", areaNameList);
                // The dialog reports the chosen positions as strings; these are mapped back to
                // ids. For example, index ["0","2"] with ids a, b, c builds "a,c,".
                generalDialog.setSelTextCallback((text, index) -> {
                    tvSelCommunity.setText(text);
                    StringBuffer stringBuffer = new StringBuffer();
                    for (String s : index) {
                        stringBuffer.append(areaIdList.get(Integer.parseInt(s)));
                        stringBuffer.append(",");
                    }
                    // Drops the trailing comma, so "a,c," becomes "a,c".
                    areaIds = stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
                });
                generalDialog.show();
                break;
            case R.id.activity_property_certification_tv_sel_property:
                // The dialog is given the company names as an array and returns the chosen name as
                // text, not a position.
                PublicTheRepairDialog companyDialog = new PublicTheRepairDialog(this, "请选择所在物业公司", companyNameList.toArray(new String[companyNameList.size()]));
                companyDialog.setSelTextCallback((text) -> {
                    tvSelProperty.setText(text);
                    // The id is recovered by name, so if two companies share a name, the first
                    // match is used.
                    int index = companyNameList.indexOf(text);
                    companyId = companyIdList.get(index);
                    System.out.print(companyId);
                });
                companyDialog.show();
                break;
            default:
                break;
        }
    }

    public void onCommit(View view) {
        // The checks run in a fixed order and stop at the first failure, so the user sees only one
        // message at a time.
        if (EditTextUtils.isNulls(etName, etPhone, etIntro)) {
            showToast("请将必填项填写完整");
            return;
        }
        if (TextUtils.isEmpty(IMG_PATH)) {
            showToast("请上传证件图片");
            return;
        }
        if (TextUtils.isEmpty(areaIds)) {
            showToast("请选择负责小区");
            return;
        }
        if (TextUtils.isEmpty(companyId)) {
            showToast("请选择所在物业公司");
            return;
        }
        // The button is disabled for two seconds so that a quick second tap cannot send a
        // duplicate request.
        view.setClickable(false);
        new Handler().postDelayed(() -> {
            view.setClickable(true);

        }, 2000);
        HashMap params = new HashMap();
        // Sex defaults to 0; only the rb_sex2 button sends 1, and any other or missing choice
        // stays 0.
        int sex = 0;
        switch (rgSex.getCheckedRadioButtonId()) {
            case R.id.activity_property_certification_rb_sex2:
                sex = 1;
                break;
            default:
                break;
        }
        params.put("authType", "2");
        params.put("authName", etName.getText().toString());
        params.put("sex", "" + sex);
        params.put("authPhone", etPhone.getText().toString());
        params.put("companyId", companyId);
        params.put("areaIds", areaIds);
        // This is the server path returned by the upload, not a local file path.
        params.put("authImg", IMG_PATH);
        params.put("introduction", etIntro.getText().toString());
        addOrUpdateAuthPresenter.AddOrUpdateAuth(params);
    }

    @Override
    public void areaListSuccess(List<ExtendMap<String, Object>> listData) {
        // The presenter may call back off the main thread, so the lists are rebuilt on the UI
        // thread; clearing first means a repeated load replaces the old entries instead of adding
        // to them.
        runOnUiThread(() -> {
            areaIdList.clear();
            areaNameList.clear();
            for (ExtendMap<String, Object> map : listData) {
                areaIdList.add(map.getString("id"));
                areaNameList.add(map.getString("areaName"));
            }
        });
    }

    @Override
    public void companyListSuccess(List<ExtendMap<String, Object>> listData) {
        // These lists are not cleared, so each successful call appends to what is already there.
        runOnUiThread(() -> {
            for (ExtendMap<String, Object> map : listData) {
                companyIdList.add(map.getString("id"));
                companyNameList.add(map.getString("companyName"));
            }
        });
    }

    @Override
    public void AddOrUpdateAuthSuccess(String result) {
        // Closes the form after a successful submit, so the activity is left only on success;
        // errors stay on screen through showError.
        runOnUiThread(() -> {
            showToast("提交成功");
            finish();
        });
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        runOnUiThread(() -> {
            showToast(errorMsg);
        });
    }

    /**
     * 照片路径
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Empty until an upload succeeds; onCommit treats the empty string as "no image uploaded".
     */
    private String IMG_PATH = "";

    public void onAddImage(View view) {
        // Only the camera permission is checked, but the camera and both storage permissions are
        // requested. This tap only asks for them, and the picker opens on a later tap once the
        // camera check passes.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(this, permissions, 1);
            showToast("需要拍照权限");
        } else {
            ImageSelectTools imageSelectTools = new ImageSelectTools(this, null);
            imageSelectTools.showPopueWindow();
        }
    }

    List<String> selectImgList = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 图片选择结果回调
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the picture-chooser request code is handled; other results
        // fall through with no effect.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片、视频、音频选择结果回调
            List<LocalMedia> selectListPiture = PictureSelector.obtainMultipleResult(data);
            selectList.addAll(selectListPiture);
            selectList = PictureSelector.obtainMultipleResult(data);
            // 例如 LocalMedia 里面返回三种path
            // 1.media.getPath(); 为原图path
            // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
            // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
            // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
            if (selectListPiture.size() > 0) {
                // Only the first chosen image is used, and its compressed path is taken as the
                // file to upload.
                final String picPath = selectListPiture.get(0).getCompressPath();
                System.out.println(picPath);
                //上传图片
                File f = new File(picPath);
                // If the file is not on disk, nothing is uploaded and no message is shown.
                if (f.exists()) {
                    xUtilsTools.getInstance().uploadHeadImg(picPath, new xUtilsTools.FileUploadCallback() {
                        @Override
                        public void uploadSucceed(String path) {
                            System.out.println(path);
                            Gson gson = new Gson();
                            // The upload reply is JSON; status 1 marks success, and result then
                            // carries the stored path.
                            HeadUploadVo headUploadVo = gson.fromJson(path, new TypeToken<HeadUploadVo>() {
                            }.getType());
                            if (headUploadVo.status == 1) {
                                String headUrl = headUploadVo.result;
                                IMG_PATH = headUrl;
                                System.out.println(headUrl);
                                // The stored path is relative, so the preview is loaded by
                                // prefixing it with the static host.
                                Glide.with(mContext)
                                        .load("https://static.app.example/" + IMG_PATH)
                                        .into(ivAuthImage);
                                // Puts the newest upload first in the list.
                                selectImgList.add(0, IMG_PATH);
                            } else {
                                runOnUiThread(() -> {
                                    centerToast("图片上传失败");
                                });
                            }
                        }

                        @Override

                        public void uploadFailure(String error) {
                            System.out.println(error);
                            runOnUiThread(() -> {
                                centerToast("图片上传失败");
                            });
                        }
                    });
                }
            }
        }
    }
}
