/*
 * Posts either a house listing or a second-hand goods listing, depending on a "type" extra: "1"
 * chooses the house wording, and any other value chooses the goods wording. Photos are picked
 * through ImageSelectTools, and onActivityResult uploads the first compressed result with
 * xUtilsTools. Each returned server path is inserted at the front of selectImgList, which ends
 * with an empty placeholder entry. onCommit checks the fields, joins the paths with "-", and sends
 * everything through AddGoodsExchangePresenter. A successful post closes the screen.
 */
package io.dcloud.zhbf.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.InTheProcessIngImageAdapter;
import io.dcloud.zhbf.bean.HeadUploadVo;
import io.dcloud.zhbf.mvp.addGoodsExchange.AddGoodsExchangePresenter;
import io.dcloud.zhbf.mvp.addGoodsExchange.AddGoodsExchangeView;
import io.dcloud.zhbf.tools.DialogUtil;
import io.dcloud.zhbf.tools.EditTextUtils;
import io.dcloud.zhbf.tools.ImageSelectTools;
import io.dcloud.zhbf.tools.xUtilsTools;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddHouseRentingActivity extends BaseActivity implements AddGoodsExchangeView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_add_house_renting_et_title)
    EditText etTitle;
    @BindView(R.id.activity_add_house_renting_et_name)
    EditText etName;
    @BindView(R.id.activity_add_house_renting_et_phone)
    EditText etPhone;
    @BindView(R.id.activity_add_house_renting_et_address)
    EditText etAddress;
    @BindView(R.id.activity_add_house_renting_tv_message)
    TextView tvMessage;
    @BindView(R.id.activity_add_house_renting_et_message)
    EditText etMessage;
    @BindView(R.id.activity_add_house_renting_iv_upload_image)
    ImageView ivImage;
    @BindView(R.id.activity_add_house_renting_rv_image_list)
    RecyclerView rvImage;
    /**
     * type is overwritten from the intent in initView and sent as the "type" field. IMG_PATH holds
     * the latest successful upload path and stays empty until an upload succeeds, which onCommit
     * requires.
     */
    private String type = "1",//"1"：房屋租售，其他：旧物交换
            IMG_PATH = "";

    /**
     * Uploaded server paths come first, followed by one trailing "" placeholder added in initView.
     * The size check of 5 therefore blocks adding when four paths and the placeholder are present.
     */
    List<String> selectImgList = new ArrayList<>();

    /**
     * Filled in onActivityResult; nothing in this class reads it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private AddHouseRentingActivity mContext;
    private InTheProcessIngImageAdapter imageAdapter;
    AddGoodsExchangePresenter addGoodsExchangePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_house_renting;
    }

    @Override
    public void initView() {

        // The activity must be started with extras that hold a "type" string, because equals is
        // called on it directly.
        type = getIntent().getExtras().getString("type");
        if (type.equals("1")) {
            setToolbar(toolbar, tvTitle, "房屋租售");
            tvMessage.setText("房屋介绍：");
        } else {
            setToolbar(toolbar, tvTitle, "旧物交换");
            tvMessage.setText("物品介绍：");
        }
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        mContext = this;

        // The placeholder entry is always kept last, because uploads are inserted at index 0 and
        // the commit loop skips the last index.
        selectImgList.add("");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImage.setLayoutManager(linearLayoutManager);
        imageAdapter = new InTheProcessIngImageAdapter(this, selectImgList, new InTheProcessIngImageAdapter.ImageCallback() {
            @Override
            public void addImage() {
                if (selectImgList.size() == 5) {
                    showToast("最多只能添加5张图片");
                    return;
                }
                // Without camera permission, this tap requests camera and storage access with
                // request code 1 and does not open the picker, so the user has to tap again after
                // granting.
                int cameraPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
                if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                    //没拍照权限，去申请拍照运行时权限
                    ActivityCompat.requestPermissions(mContext,
                            new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    showToast("需要拍照权限");
                } else {
                    // Selection results come back through onActivityResult, which only handles
                    // PictureConfig.CHOOSE_REQUEST.
                    ImageSelectTools imageSelectTools = new ImageSelectTools(mContext, null);
                    imageSelectTools.showPopueWindow();
                }
            }

            @Override
            public void removeImage(int pos) {
                // pos is an index into selectImgList, so it shares the same order as the adapter
                // data.
                selectImgList.remove(pos);
                imageAdapter.setNewData(selectImgList);
            }

            @Override
            public void review(int position) {
                RoundedCorners roundedCorners = new RoundedCorners(4);
                RequestOptions options = new RequestOptions().placeholder(R.drawable.def_qiye).fallback(R.drawable.def_qiye).error(R.drawable.def_qiye)
                        .dontAnimate();
                RequestOptions options1 = options.transform(roundedCorners);
                // The preview URL is the fixed CDN prefix followed by the stored server path,
                // shown with 4-pixel rounded corners and the def_qiye drawable for placeholder,
                // fallback and error.
                DialogUtil.showImageDialog(mContext, "https://cdn.example/" + selectImgList.get(position), options1);
            }
        });
        rvImage.setAdapter(imageAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        addGoodsExchangePresenter = new AddGoodsExchangePresenter();
        addGoodsExchangePresenter.attachView(this);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Click handler for ivImage, wired in the view binding. It uses the same permission flow as
     * addImage and the same count check.
     */
    public void onAddImage(View view) {
        if (selectImgList.size() == 5) {
            showToast("最多只能添加5张图片");
            return;
        }
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            //没拍照权限，去申请拍照运行时权限
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            showToast("需要拍照权限");
        } else {
            ImageSelectTools imageSelectTools = new ImageSelectTools(this, null);
            imageSelectTools.showPopueWindow();
        }
    }

    public void onCommit(View view) {
        // Any of the five text fields being empty stops the submit before the image check.
        boolean isNull = EditTextUtils.isNulls(etTitle, etName, etPhone, etAddress, etMessage);
        if (isNull) {
            showToast("请将必填项填写完整");
            return;
        }
        // selectImgList always holds the placeholder, so at least one uploaded path must remain
        // besides it.
        if (selectImgList.size() <= 1 || TextUtils.isEmpty(IMG_PATH)) {
            centerToast("请拍摄照片");
            return;
        }

        // The button is disabled for 2 seconds so a double tap cannot send the post twice.
        view.setEnabled(false);
        //         Handler 的 runnable 内延时执行
        new Handler().postDelayed(() -> {
            view.setEnabled(true);
        }, 2000);
        // The loop stops before the last index to skip the placeholder, and the entry at size-2
        // gets no trailing "-"; for example, ["b","a",""] becomes "b-a". Empty entries are
        // skipped.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < selectImgList.size() - 1; i++) {
            if (!TextUtils.isEmpty(selectImgList.get(i))) {
                if (i == selectImgList.size() - 2) {
                    stringBuffer.append(selectImgList.get(i));
                } else {
                    stringBuffer.append(selectImgList.get(i));
                    stringBuffer.append("-");
                }
            }
        }
        // Keys sent to the presenter; "adjunct" carries the joined image paths and "content" the
        // description text.
        HashMap<String, Object> map = new HashMap<>();
        map.put("title", etTitle.getText().toString());
        map.put("contactor", etName.getText().toString());
        map.put("contactMobile", etPhone.getText().toString());
        map.put("address", etAddress.getText().toString());
        map.put("adjunct", stringBuffer.toString());
        map.put("type", type);
        map.put("content", etMessage.getText().toString());
        // A successful reply arrives in addGoodsExchangeSuccess, and a failure arrives in
        // showError, which only shows a toast so the form stays filled.
        addGoodsExchangePresenter.addGoodsExchange(map);
    }


    @Override
    public void addGoodsExchangeSuccess(String info) {
        // Presenter callbacks may arrive off the main thread, so the toast and finish are posted
        // to the UI thread.
        runOnUiThread(() -> {
            centerToast("发布成功");
            finish();
        });
    }

    @Override
    public void showError(String errorMsg) {
        runOnUiThread(() -> {
            showToast(errorMsg);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);

                selectList.addAll(localMediaList);
                // 图片选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                if (localMediaList.size() > 0) {
                    // Only the first selected item is uploaded, using its compressed file path.
                    String imgPath = localMediaList.get(0).getCompressPath();
                    System.out.println(imgPath);
                    File file = new File(imgPath);
                    // If the compressed file does not exist, nothing is uploaded and no message is
                    // shown.
                    if (file.exists()) {
                        xUtilsTools.getInstance().uploadHeadImg(imgPath, new xUtilsTools.FileUploadCallback() {

                            @Override
                            public void uploadSucceed(String json) {
                                System.out.println(json);
                                Gson gson = new Gson();
                                // This local Type named type shadows the type field inside the
                                // callback; the field still holds the intent value.
                                Type type = new TypeToken<HeadUploadVo>() {
                                }.getType();
                                HeadUploadVo headUploadVo = gson.fromJson(json, type);
                                // A status of 1 is the only value treated as success; any other
                                // status shows the failure toast and adds nothing.
                                if (headUploadVo.status == 1) {
                                    String result = headUploadVo.result;
                                    IMG_PATH = result;
                                    System.out.println(result);
                                    // Inserting at index 0 puts the newest image first and leaves
                                    // the placeholder at the end.
                                    selectImgList.add(0, IMG_PATH);
                                    imageAdapter.setNewData(selectImgList);
                                } else {
                                    runOnUiThread(() -> centerToast("图片上传失败"));
                                }

                            }

                            @Override
                            public void uploadFailure(String error) {
                                System.out.println(error);
                                runOnUiThread(() -> centerToast("图片上传失败"));
                            }
                        });
                    }
                }
            }
        }
    }
}
