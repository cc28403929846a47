/*
 * Loads one resident demand by the "id" extra of the starting intent, shows its contact, address,
 * description and photos, and lets the user submit a handling description with photos. initView
 * reads the id and builds the horizontal photo strip, and initData then queries the demand and
 * attaches the deal presenter. Photos chosen through ImageSelectTools come back in
 * onActivityResult and are uploaded. Their server paths go into selectImgList, which the strip
 * adapter shows and onCommit joins into the dealImgs parameter. Each presenter callback moves to
 * the UI thread before it touches views.
 */
package io.dcloud.zhbf.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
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
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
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
import io.dcloud.zhbf.adapter.InTheProcessIngImageAdapter;
import io.dcloud.zhbf.adapter.TheRepairImageAdapter;
import io.dcloud.zhbf.bean.HeadUploadVo;
import io.dcloud.zhbf.mvp.dealDemands.DealDemandsPresenter;
import io.dcloud.zhbf.mvp.dealDemands.DealDemandsView;
import io.dcloud.zhbf.mvp.queryDemandsById.QueryDemandsByIdPresenter;
import io.dcloud.zhbf.mvp.queryDemandsById.QueryDemandsByIdView;
import io.dcloud.zhbf.tools.DialogUtil;
import io.dcloud.zhbf.tools.EditTextUtils;
import io.dcloud.zhbf.tools.ImagePreviewTools;
import io.dcloud.zhbf.tools.ImageSelectTools;
import io.dcloud.zhbf.tools.xUtilsTools;
import io.dcloud.zhbf.view.NoScrollListview;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 居民诉求处理
 */
public class ResidentsDemandsDealActivity extends BaseActivity implements QueryDemandsByIdView, DealDemandsView {

    /**
     * These view fields are filled by ResidentsDemandsDealActivity_ViewBinding and set back to
     * null by its unbind, so they are only usable between those two calls.
     */
    Toolbar toolbar;
    TextView tvTitle;
    TextView tvName;
    TextView tvTel;
    TextView tvAddress;
    TextView tvDescribe1;
    NoScrollListview noScrollListview1;
    TextView tvResult;
    EditText etDescribe2;
    RecyclerView rvImage;

    /**
     * Holds the activity itself so the anonymous adapter callback can pass it as a Context,
     * because inside that callback "this" is the callback.
     */
    private ResidentsDemandsDealActivity mContext;

    /**
     * Demand id read from the intent, used both to query the demand and as the "id" parameter on
     * submit.
     */
    private String id = "";

    QueryDemandsByIdPresenter queryDemandsByIdPresenter;
    DealDemandsPresenter dealDemandsPresenter;

    /**
     * Starts with one empty string, and each uploaded path is inserted at index 0, so the empty
     * entry always stays last. onCommit relies on this when it skips the final element.
     */
    List<String> selectImgList = new ArrayList<>();

    private InTheProcessIngImageAdapter imageAdapter;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Server path of the most recent successful upload; onCommit refuses to submit while it is
     * still empty.
     */
    private String IMG_PATH = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_residents_demands_deal;
    }

    @Override
    public void initView() {
        mContext = this;
        // The starting intent must carry extras, because getExtras() returns null otherwise and
        // this line would throw.
        id = getIntent().getExtras().getString("id");

        setToolbar(toolbar, tvTitle, "居民诉求处理");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // Seeds the strip with the empty placeholder entry before the adapter is built on the same
        // list.
        selectImgList.add("");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImage.setLayoutManager(linearLayoutManager);
        imageAdapter = new InTheProcessIngImageAdapter(this, selectImgList, new InTheProcessIngImageAdapter.ImageCallback() {
            @Override
            public void addImage() {

                // The size includes the empty placeholder entry, so the limit is reached at five
                // entries in the list.
                if (selectImgList.size() == 5) {
                    showToast("最多只能添加5张图片");
                    return;
                }
                // Only the camera permission is checked, but the storage permissions are requested
                // together with it under request code 1, and this tap then ends without opening
                // the picker.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    //申请拍照的权限
                    ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    showToast("需要拍照权限");
                } else {
                    //调用PopuWindow，选择拍照或者图片
                    new ImageSelectTools(mContext, null).showPopueWindow();
                }
            }

            @Override
            public void removeImage(int position) {
                // Removes the entry from the shared list and hands the same list back so the strip
                // redraws.
                selectImgList.remove(position);
                imageAdapter.setNewData(selectImgList);
            }

            @Override
            public void review(int position) {
                RoundedCorners roundedCorners = new RoundedCorners(4);
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.def_qiye)
                        .fallback(R.drawable.def_qiye)
                        .error(R.drawable.def_qiye)
                        .dontAnimate();
                requestOptions = requestOptions.transform(roundedCorners);
                // The stored value is a server-relative path, so the static file base URL is
                // prefixed before the image is shown with rounded corners and the fallback
                // drawable for loading, missing or failed images.
                DialogUtil.showImageDialog(mContext, "https://static.files.example/" + selectImgList.get(position), requestOptions);
            }
        });
        rvImage.setAdapter(imageAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // This uses the id set in initView, so initView has to run before initData.
        queryDemandsByIdPresenter = new QueryDemandsByIdPresenter();
        queryDemandsByIdPresenter.attachView(this);
        queryDemandsByIdPresenter.queryDemandsById(id);

        dealDemandsPresenter = new DealDemandsPresenter();
        dealDemandsPresenter.attachView(this);
    }

    @Override
    public void queryDemandsByIdSuccess(ExtendMap<String, Object> map) {
        // Everything here runs through runOnUiThread, so the view updates happen on the main
        // thread whichever thread the presenter calls back on.
        runOnUiThread(() -> {
            tvName.setText(map.getString("contacts"));
            tvTel.setText(map.getString("contactMobile"));
            tvAddress.setText(map.getString("unitNumber"));
            tvDescribe1.setText(map.getString("context"));
            String imgs = map.getString("imgs");
            if (!TextUtils.isEmpty(imgs)) {
                // The image field is a comma-separated list. For example, "a.jpg,b.jpg" gives two
                // entries, and each entry becomes one row of the list view.
                String[] temp = imgs.split(",");

                if (temp.length > 0) {
                    noScrollListview1.setAdapter(new TheRepairImageAdapter(this, temp));
                    noScrollListview1.setOnItemClickListener((parent, view, position, id) -> {
                        String url = temp[position];
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "https://static.files.example/" + url);
                        // The preview gets the raw names and the tapped position, so it opens at
                        // the image that was clicked.
                        ImagePreviewTools.showPreview(this, position, Arrays.asList(temp));
                    });
                }
            }
            map.getString("status");
            tvResult.setText("处理中");
            tvResult.setTextColor(Color.parseColor("#FF464E"));
        });
    }

    public void onCommit(View view) {
        // Stops with a toast when the handling description is empty.
        if (EditTextUtils.isNulls(new EditText[]{etDescribe2})) {
            showToast("请输入处理结果");
            return;
        }


        // A size of 1 means only the placeholder is present. An empty IMG_PATH means no upload has
        // succeeded yet.
        if (selectImgList.size() == 1 || TextUtils.isEmpty(IMG_PATH)) {
            centerToast("请拍摄照片");
            return;
        }

        // Disables the button for two seconds so repeated taps do not send the same submission
        // twice.
        view.setEnabled(false);
        new Handler().postDelayed(() -> view.setEnabled(true), 2000);

        StringBuffer stringBuffer = new StringBuffer();
        // j is the index of the trailing placeholder, so the loop stops before it and adds a comma
        // after every element except the one at j-1. For example, ["b.jpg","a.jpg",""] gives j=2
        // and the result "b.jpg,a.jpg".
        for (int i = 0, j = selectImgList.size() - 1; i < j; i++) {
            if (TextUtils.isEmpty(selectImgList.get(i))) continue;
            if (i == j - 1) {
                stringBuffer.append(selectImgList.get(i));
            } else {
                stringBuffer.append(selectImgList.get(i));
                stringBuffer.append(",");
            }
        }

        // Request body: the demand id, the typed description as checkDesc, and the joined photo
        // paths as dealImgs.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("checkDesc", etDescribe2.getText().toString());
        params.put("dealImgs", stringBuffer.toString());

        dealDemandsPresenter.dealDemands(params);
    }

    @Override
    public void dealDemandsSuccess(String msg) {
        runOnUiThread(() -> {
            // Closes the screen after the toast once the server accepts the submission.
            centerToast("提交成功");
            finish();
        });
    }

    @Override
    public void showError(String msg) {
        runOnUiThread(() -> showToast(msg));
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片选择返回
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    selectList.addAll(localMedia);
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is uploaded, and it is uploaded from its
                    // compressed file path.
                    if (localMedia.size() > 0) {
                        String path = localMedia.get(0).getCompressPath();
                        System.out.println(path);
                        File file = new File(path);
                        // If the compressed file is not on disk, nothing is uploaded and no
                        // message is shown.
                        if (file.exists()) {
                            //可执行上传
                            xUtilsTools.getInstance().uploadHeadImg(path, new xUtilsTools.FileUploadCallback() {
                                @Override
                                public void uploadSucceed(String msg) {
                                    System.out.println(msg);
                                    // The upload response is JSON mapped to HeadUploadVo. A status
                                    // of 1 means success, and result then holds the stored path.
                                    HeadUploadVo vo = new Gson().fromJson(msg, new TypeToken<HeadUploadVo>() {
                                    }.getType());
                                    if (vo.status == 1) {
                                        IMG_PATH = vo.result;
                                        System.out.println(IMG_PATH);
                                        // Inserting at index 0 puts the newest photo first and
                                        // keeps the placeholder at the end.
                                        selectImgList.add(0, IMG_PATH);
                                        imageAdapter.setNewData(selectImgList);
                                    } else {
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
                    break;
            }
        }
    }
}
