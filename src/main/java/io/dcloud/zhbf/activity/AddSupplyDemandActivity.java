/*
 * Six text fields plus a horizontal photo strip backed by selectImgList. The adapter's callbacks
 * add, remove and preview photos. A picked photo is uploaded in onActivityResult and its server
 * path is stored in the list. onCommit sends the text fields with the stored paths joined into
 * "adjunct". The presenter answers through addDemandInformationSuccess or showError.
 */
package io.dcloud.zhbf.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.InTheProcessIngImageAdapter;
import io.dcloud.zhbf.bean.HeadUploadVo;
import io.dcloud.zhbf.mvp.addDemandInformation.AddDemandInformationPresenter;
import io.dcloud.zhbf.mvp.addDemandInformation.AddDemandInformationView;
import io.dcloud.zhbf.tools.DialogUtil;
import io.dcloud.zhbf.tools.EditTextUtils;
import io.dcloud.zhbf.tools.ImageSelectTools;
import io.dcloud.zhbf.tools.xUtilsTools;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * AI-manufacturing supply/demand form: issuer, title, phone, address and introduction (all
 * required) with up to 4 photos, uploaded one at a time and submitted joined with "-".
 */
public class AddSupplyDemandActivity extends BaseActivity implements AddDemandInformationView {
    Toolbar toolbar;
    TextView tvTitle;
    EditText etName;
    EditText etTitle;
    EditText etTel;
    EditText etAddress;
    EditText etIntro;
    RecyclerView rvImage;
    /**
     * The fields onCommit checks as one group before submitting.
     */
    EditText[] etInputs;

    /**
     * Uploaded photo paths; the "" entry is the add slot and always stays last.
     */
    List<String> selectImgList = new ArrayList<>();
    /**
     * Holds the same list object as selectImgList, so changes to the list reach it through
     * setNewData.
     */
    private InTheProcessIngImageAdapter imageAdapter;
    AddDemandInformationPresenter addDemandInformationPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_supply_demand;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "发布供需");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();

        // Seeds the add slot, so the list is never empty and onCommit's size() - 1 is never
        // negative.
        selectImgList.add("");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImage.setLayoutManager(linearLayoutManager);
        imageAdapter = new InTheProcessIngImageAdapter(this, selectImgList, new InTheProcessIngImageAdapter.ImageCallback() {
            @Override
            public void addImage() {
                // Five entries means four photos plus the slot. The fifth photo is refused here.
                if (selectImgList.size() == 5) {
                    showToast("最多只能添加4张图片");
                    return;
                }
                // Only the camera permission is checked. Without it the three permissions are
                // requested and the picker stays closed until the next tap.
                if (ContextCompat.checkSelfPermission(AddSupplyDemandActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(AddSupplyDemandActivity.this,
                            new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    showToast("需要拍照权限");
                } else {
                    // The pick comes back through onActivityResult with
                    // PictureConfig.CHOOSE_REQUEST.
                    new ImageSelectTools(AddSupplyDemandActivity.this, null).showPopueWindow();
                }
            }

            @Override
            public void removeImage(int position) {
                // The same list is passed again so the adapter redraws from it.
                selectImgList.remove(position);
                imageAdapter.setNewData(selectImgList);
            }

            @Override
            public void review(int position) {
                // Entries are server paths, so the preview prefixes the image host and loads with
                // corners rounded by 4.
                DialogUtil.showImageDialog(AddSupplyDemandActivity.this, "https://cdn.example/" + selectImgList.get(position),
                        RequestOptions.bitmapTransform(new RoundedCorners(4)));
            }
        });
        rvImage.setAdapter(imageAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Attached before any commit, so its callbacks reach this activity.
        addDemandInformationPresenter = new AddDemandInformationPresenter();
        addDemandInformationPresenter.attachView(this);
    }

    public void onCommit(View view) {
        if (EditTextUtils.isNulls(etInputs)) {
            centerToast("有必填项未填写");
            return;
        }
        // The paths before the add slot, joined with "-": ["b.jpg", "a.jpg", ""] gives "b.jpg-a.jpg".
        String adjunct = TextUtils.join("-", selectImgList.subList(0, selectImgList.size() - 1));
        // With no photos only the slot remains, so the subList is empty and adjunct is "".
        HashMap<String, Object> map = new HashMap<>();
        map.put("issuer", etName.getText().toString());
        map.put("title", etTitle.getText().toString());
        map.put("contactMobile", etTel.getText().toString());
        map.put("address", etAddress.getText().toString());
        map.put("intro", etIntro.getText().toString());
        map.put("adjunct", adjunct);
        addDemandInformationPresenter.addDemandInformation(map);
    }

    @Override
    public void addDemandInformationSuccess(String result) {
        // Toast then finish, run on the UI thread whichever thread calls back.
        runOnUiThread(() -> {
            centerToast("发布成功");
            finish();
        });
    }

    /**
     * No progress UI; both methods do nothing.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        // Errors only toast, and the form keeps its input.
        runOnUiThread(() -> showToast(msg));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code is ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            // Only the first picked file is uploaded; a successful upload goes in front of the add slot.
            if (localMediaList.size() > 0 && new File(localMediaList.get(0).getCompressPath()).exists()) {
                // The compressed copy is uploaded, not the original file.
                xUtilsTools.getInstance().uploadHeadImg(localMediaList.get(0).getCompressPath(), new xUtilsTools.FileUploadCallback() {
                    @Override
                    public void uploadSucceed(String json) {
                        HeadUploadVo headUploadVo = new Gson().fromJson(json, HeadUploadVo.class);
                        // Status 1 means success, and result holds the stored path; any other
                        // status only shows a toast.
                        if (headUploadVo.status == 1) {
                            // Inserting at 0 keeps the slot last and puts the newest photo first:
                            // ["a.jpg", ""] plus b gives ["b.jpg", "a.jpg", ""].
                            selectImgList.add(0, headUploadVo.result);
                            imageAdapter.setNewData(selectImgList);
                        } else {
                            runOnUiThread(() -> centerToast("图片上传失败"));
                        }
                    }

                    @Override
                    public void uploadFailure(String error) {
                        // A failed upload leaves the list unchanged.
                        runOnUiThread(() -> centerToast("图片上传失败"));
                    }
                });
            }
        }
    }
}
