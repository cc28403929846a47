/*
 * Collects a difficulty appeal made of a name, phone, address, message and one optional photo, and
 * submits it through AddDifficultDemandPresenter. The binding class fills the four EditText fields
 * and ivImage and sends clicks to onAddImage and onCommit. Tapping the image opens a picker, and
 * the pick comes back in onActivityResult. That method uploads the compressed file and, on status
 * 1, keeps the returned path in IMG_PATH and shows it in ivImage. onCommit needs a login token and
 * four non-empty fields before it sends a map whose imgs entry is IMG_PATH, and
 * addDifficultDemandSuccess then empties the form and the stored path.
 */
package io.dcloud.zhbf.fragment.unclassified;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.NewLoginActivity;
import io.dcloud.zhbf.bean.HeadUploadVo;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.addDifficultDemand.AddDifficultDemandPresenter;
import io.dcloud.zhbf.mvp.addDifficultDemand.AddDifficultDemandView;
import io.dcloud.zhbf.system.ConfigData;
import io.dcloud.zhbf.tools.EditTextUtils;
import io.dcloud.zhbf.tools.ImageSelectTools;
import io.dcloud.zhbf.tools.xUtilsTools;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DifficultToAppealFragment extends BaseFragment implements AddDifficultDemandView {
    EditText etName;
    EditText etPhone;
    EditText etAddress;
    EditText etMessage;
    ImageView ivImage;
    private Context mContext;

    private List<LocalMedia> selectList = new ArrayList<>(); //图片数据集合
    /**
     * Server path of the last successful upload, sent as imgs; empty means no image. Each new
     * upload replaces it, so at most one image path is submitted per appeal.
     */
    private  String IMG_PATH ="";


    List<String> selectImgList = new ArrayList<>();
    /**
     * Created and attached in initData; onCommit calls it directly, so a commit before initData
     * would have no presenter.
     */
    AddDifficultDemandPresenter addDifficultDemandPresenter;

    @Override
    protected void initView(View inflate) {
        // Kept for the Glide call in the upload callback, which runs outside initView.
        mContext = getActivity();
    }

    @Override
    public void initData() {
        super.initData();
        addDifficultDemandPresenter = new AddDifficultDemandPresenter();
        addDifficultDemandPresenter.attachView(this);
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_difficult_to_appeal;
    }


    /**
     * Opens the image picker popup; the chosen media is handled in onActivityResult under
     * PictureConfig.CHOOSE_REQUEST.
     */
    public void onAddImage(View v) {
        new ImageSelectTools(getActivity(), null).showPopueWindow();
    }

    public void onCommit(View v) {
        // An empty JWT token means no signed-in user, so the login screen opens with loginType 1
        // under request code 302 and nothing is submitted. onActivityResult here only switches on
        // CHOOSE_REQUEST, so the 302 result is not acted on in this fragment.
        if (TextUtils.isEmpty(ConfigData.getCurrentUser().getJwtToken())) {
            showToast("请先登录！");
            Bundle bundle = new Bundle();
            bundle.putInt("loginType", 1);
            Intent intent = new Intent(getActivity(), NewLoginActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 302);
            return;
        }
        // All four text fields are required; the image is optional because IMG_PATH may still be
        // empty.
        if (EditTextUtils.isNulls(etName, etPhone, etAddress, etMessage)) {
            showToast("请将必填项填写完整");
        } else {

            // The commit button stays disabled for 3000 ms so a quick second tap cannot send the
            // same appeal twice; the timer re-enables it whether or not the request has finished.
            v.setEnabled(false);
            new Handler().postDelayed(()-> v.setEnabled(true),3000);
            StringBuffer stringBuffer = new StringBuffer();
            int size = selectImgList.size() - 1;
            for (int i = 0; i < size; i++) {
                if (TextUtils.isEmpty(selectImgList.get(i))) {
                    continue;
                }
                if (i == size - 1) {
                    stringBuffer.append(selectImgList.get(i));
                } else {
                    stringBuffer.append(selectImgList.get(i)).append("-");
                }
            }
            // Keys are the server's field names: unitNumber carries the address field and context
            // carries the message text.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("contacts", etName.getText().toString());
            hashMap.put("contactMobile", etPhone.getText().toString());
            hashMap.put("unitNumber", etAddress.getText().toString());
            hashMap.put("context", etMessage.getText().toString());
            hashMap.put("imgs", IMG_PATH);
            addDifficultDemandPresenter.addDifficultDemand(hashMap);
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void addDifficultDemandSuccess(String result) {
        // View changes are posted to the UI thread because the presenter callback may arrive on
        // another thread. The form returns to its empty state, including the upload placeholder,
        // so the next appeal does not reuse the old image.
        runOnUiThread(()->{
            centerToast("提交成功");
            etName.setText("");
            etPhone.setText("");
            etAddress.setText("");
            etMessage.setText("");
            IMG_PATH="";
            ivImage.setImageResource(R.mipmap.shangchuan);
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick (anything but RESULT_OK) is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                    selectList.addAll(localMediaList);
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first picked item is uploaded, using its compressed copy; if that
                    // file does not exist, nothing is uploaded and no toast is shown.
                    if (localMediaList.size() > 0) {
                        String filePath = localMediaList.get(0).getCompressPath();
                        System.out.println(filePath);
                        File file = new File(filePath);
                        if (file.exists()) {
                            xUtilsTools.getInstance().uploadHeadImg(filePath, new xUtilsTools.FileUploadCallback() {
                                @Override
                                public void uploadSucceed(String result) {
                                    System.out.println(result);
                                    HeadUploadVo uploadImage =
                                            new Gson().fromJson(result, new TypeToken<HeadUploadVo>() {
                                            }.getType());

                                    // Status 1 is the only success value; any other status shows
                                    // the failure toast and leaves IMG_PATH unchanged.
                                    int status = uploadImage.status;
                                    if (status == 1) {
                                        String picUrl = uploadImage.result;
                                        IMG_PATH=picUrl;
                                        System.out.println(picUrl);
                                        Glide.with(mContext)
                                                .load("https://static.example/"+IMG_PATH)
                                                .into(ivImage);
                                        selectImgList.add(0, IMG_PATH);
                                    } else {
                                        runOnUiThread(()->centerToast("图片上传失败"));
                                    }
                                }

                                @Override
                                public void uploadFailure(String msg) {
                                    System.out.println(msg);
                                    runOnUiThread(()->centerToast("图片上传失败"));
                                }
                            });
                        }
                    }
                    break;
            }
        }
    }
}
