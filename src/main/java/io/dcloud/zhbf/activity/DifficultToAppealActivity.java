/*
 * Collects a resident's name, phone, address and message, plus an optional uploaded image, and
 * sends them as a demand through AddDifficultDemandPresenter. initView warns a user who has no JWT
 * token and offers to open NewLoginActivity with loginType 1. initData creates and attaches the
 * presenter, which must happen before onCommit can send anything. A picked image comes back in
 * onActivityResult, is uploaded, and the server path returned is kept in IMG_PATH and shown in
 * ivImage. onCommit sends IMG_PATH with the form fields, and addDifficultDemandSuccess closes the
 * screen.
 */
package io.dcloud.zhbf.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

/***
 * 居民诉求
 */
public class DifficultToAppealActivity extends BaseActivity implements AddDifficultDemandView {


    /**
     * View fields are package-visible so DifficultToAppealActivity_ViewBinding can assign them;
     * they are null before binding and after unbind.
     */
    Toolbar toolbar;
    TextView tvTitle;
    EditText etName;
    EditText etPhone;
    EditText etAddress;
    EditText etMessage;
    ImageView ivImage;
    /**
     * Created and attached in initData; onCommit calls it without a null check.
     */
    AddDifficultDemandPresenter addDifficultDemandPresenter;
    /**
     * 已选择的图片
     */
    List<String> selectImgList = new ArrayList<>();
    /**
     * Set to this in initView and used by the upload callback as the Glide context.
     */
    private Context mContext;

    @Override
    public void initView() {

        setToolbar(toolbar, tvTitle, "居民诉求");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        mContext = this;
        // An empty or missing token is treated as not logged in. The dialog only offers login;
        // cancelling leaves the form open, and onCommit still blocks submission.
        if (TextUtils.isEmpty(ConfigData.getCurrentUser().getJwtToken())) {
            AlertDialog dialog = new AlertDialog.Builder(DifficultToAppealActivity.this).create();
            dialog.setTitle("提示");
            dialog.setMessage("您尚未登录，是否去登录");
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (di, which) -> {

            });
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "去登录", (di, which) -> {
                Bundle bundle = new Bundle();
                bundle.putInt("loginType", 1);
                forward(NewLoginActivity.class, bundle);
            });
            dialog.show();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        addDifficultDemandPresenter = new AddDifficultDemandPresenter();
        addDifficultDemandPresenter.attachView(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_difficult_to_appeal;
    }


    //上传图片
    public void onAddImage(View view) {
        new ImageSelectTools(DifficultToAppealActivity.this, null).showPopueWindow();
    }

    //提交
    public void onCommit(View view) {

        // Login is checked again at submit time because the dialog in initView can be dismissed;
        // the same loginType 1 extra is passed to NewLoginActivity.
        if (TextUtils.isEmpty(ConfigData.getCurrentUser().getJwtToken())) {
            showToast("请先登录");
            Bundle bundle = new Bundle();
            bundle.putInt("loginType", 1);
            forward(NewLoginActivity.class, bundle);
            return;
        }

        // All four text fields are required; the image is optional.
        if (EditTextUtils.isNulls(new EditText[]{etName, etPhone, etAddress, etMessage})) {
            showToast("请将必填项填写完整");
            return;
        }
        // Disables the commit button for 3000 ms to stop repeat taps. The timer re-enables it, not
        // the server response.
        view.setEnabled(false);
        new Handler().postDelayed(() -> view.setEnabled(true),3000);
        StringBuffer buffer=new StringBuffer();
        for (int i=0;i<selectImgList.size()-1;i++){
            if (!TextUtils.isEmpty(selectImgList.get(i))){
                if (i==selectImgList.size()-2){
                    buffer.append(selectImgList.get(i));
                }else {
                    buffer.append(selectImgList.get(i));
                    buffer.append("-");
                }
            }
        }
        // The address is sent under unitNumber and the message under context. imgs carries
        // IMG_PATH: the path from the last successful upload, or an empty string when nothing was
        // uploaded.
        HashMap<String, Object> params = new HashMap<>();
        params.put("contacts", etName.getText().toString());
        params.put("contactMobile", etPhone.getText().toString());
        params.put("unitNumber", etAddress.getText().toString());
        params.put("context", etMessage.getText().toString());
        params.put("imgs", IMG_PATH);
        addDifficultDemandPresenter.addDifficultDemand(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK is handled, so cancelled picks are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> tempList = PictureSelector.obtainMultipleResult(intent);
                    selectList.addAll(tempList);
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(intent);
                    // Only the first picked item is uploaded, using its compressed path. The
                    // upload is skipped when that file does not exist.
                    if (tempList.size() > 0) {
                        String path = tempList.get(0).getCompressPath();
                        System.out.println(path);
                        File file = new File(path);
                        if (file.exists()) {
                            // Success is judged by the parsed status field of the response body,
                            // not only by the transport callback.
                            xUtilsTools.getInstance().uploadHeadImg(path, new xUtilsTools.FileUploadCallback() {
                                @Override
                                public void uploadSucceed(String result) {
                                    System.out.println(result);
                                    Gson gson = new Gson();
                                    HeadUploadVo vo = gson.fromJson(result, new TypeToken<HeadUploadVo>() {
                                    }.getType());
                                    // status 1 means accepted. The result string replaces any
                                    // earlier IMG_PATH and is put at the front of selectImgList,
                                    // so a second upload changes which image onCommit sends.
                                    if (vo.status == 1) {
                                        IMG_PATH = vo.result;
                                        System.out.println(IMG_PATH);
                                        Glide.with(mContext)
                                                .load("https://static.example/" + IMG_PATH)
                                                .into(ivImage);
                                        selectImgList.add(0,IMG_PATH);
                                    } else {
                                        // Toasts are posted through runOnUiThread so they show on
                                        // the main thread whichever thread runs the callback.
                                        runOnUiThread(() -> centerToast("图片上传失败"));
                                    }
                                }

                                @Override
                                public void uploadFailure(String information) {
                                    System.out.println(information);
                                    runOnUiThread(() -> centerToast("图片上传失败"));
                                }
                            });
                        }
                    }
            }
        }
    }

    /**
     * The loading and error callbacks are empty, so presenter errors are not shown on this screen.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    /**
     * 发布诉求成功
     *
     * @param data
     */
    @Override
    public void addDifficultDemandSuccess(String data) {
        // Runs on the UI thread, then finish closes the form once the demand is posted.
        runOnUiThread(() -> {
            centerToast("发布成功");
            finish();
        });
    }
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Stays empty until an upload succeeds; onCommit reads it.
     */
    private String IMG_PATH = "";
}
