/*
 * Edits an existing listing, either a house rental or a second-hand exchange item, chosen by the
 * "type" extra. initView reads the extras, titles the screen and sets up a horizontal image strip
 * whose backing list ends with an empty placeholder entry. initData loads the record by id, and
 * the success callback inserts its hyphen-separated image paths ahead of that placeholder and
 * fills the text fields. New pictures are picked through ImageSelectTools, uploaded in
 * onActivityResult, and inserted at the front of the same list. onCommit validates the form, joins
 * the real paths with hyphens and sends them with the text fields to the update presenter, whose
 * success callback closes the screen.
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
import io.dcloud.zhbf.bean.HeadUploadVo;
import io.dcloud.zhbf.mvp.queryGoodsExchangeById.QueryGoodsExchangeByIdPresenter;
import io.dcloud.zhbf.mvp.queryGoodsExchangeById.QueryGoodsExchangeByIdView;
import io.dcloud.zhbf.mvp.updateGoodsExchange.UpdateGoodsExchangePresenter;
import io.dcloud.zhbf.mvp.updateGoodsExchange.UpdateGoodsExchangeView;
import io.dcloud.zhbf.tools.DialogUtil;
import io.dcloud.zhbf.tools.EditTextUtils;
import io.dcloud.zhbf.tools.ImageSelectTools;
import io.dcloud.zhbf.tools.xUtilsTools;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the view for both presenters, so the load result and the update result both arrive on
 * this instance.
 */
public class HouseRentingInfoEditActivity extends BaseActivity implements QueryGoodsExchangeByIdView, UpdateGoodsExchangeView {


    /**
     * View fields are package-private because HouseRentingInfoEditActivity_ViewBinding assigns
     * them directly.
     */
    Toolbar toolbar;
    TextView tvTitle;
    EditText etTitle;
    EditText etName;
    EditText etPhone;
    EditText etAddress;
    TextView tvMessage;
    EditText etMessage;
    ImageView ivImage;
    RecyclerView rvImage;

    /**
     * Held so the anonymous adapter callback can pass the activity, since `this` inside it refers
     * to the callback object.
     */
    private HouseRentingInfoEditActivity mContext;
    /**
     * Kept as a field because onCommit sends the update through it after initData has created and
     * attached it.
     */
    UpdateGoodsExchangePresenter updateGoodsExchangePresenter;

    /**
     * Record id from the launching intent, used both to load the record and as the "id" of the
     * update.
     */
    private String id = "";
    private String title = "";
    private String type = "1";//1为房屋租售，其他为旧物交换

    /**
     * 上传得图片路径
     */
    List<String> selectImgList = new ArrayList<>();
    /**
     * Receives the same selectImgList instance, and every change to the list is followed by
     * setNewData so the strip redraws.
     */
    private InTheProcessIngImageAdapter imageAdapter;

    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Latest known image path: the first stored path after loading, or the last upload result.
     * onCommit refuses to submit while it is empty.
     */
    private String IMG_PATH = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_renting_info_edit;
    }

    @Override
    public void initView() {
        // Expects the extras "id", "title" and "type"; "type" must be non-null because equals is
        // called on it.
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        title = bundle.getString("title");
        type = bundle.getString("type");
        if (type.equals("1")) {
            setToolbar(toolbar, tvTitle, "房屋租售-编辑");
            tvMessage.setText("房屋介绍：");
        } else {
            setToolbar(toolbar, tvTitle, "旧物交换-编辑");
            tvMessage.setText("物品介绍：");
        }
        // White status bar with dark icons, and fitsSystemWindows keeps the content below the bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        mContext = this;
        // The empty entry stays last as a placeholder. Every real path is inserted before it, and
        // onCommit leaves it out by stopping one short of the end.
        selectImgList.add("");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImage.setLayoutManager(manager);
        // Strip callbacks: addImage repeats the onAddImage checks, removeImage drops the entry at
        // the given position, and review previews the entry in a dialog.
        imageAdapter = new InTheProcessIngImageAdapter(this, selectImgList, new InTheProcessIngImageAdapter.ImageCallback() {
            @Override
            public void addImage() {
                // The size counts every entry, including the trailing placeholder.
                if (selectImgList.size() >= 5) {
                    showToast("最多只能添加5张图片");
                    return;
                }
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Asks for camera and storage together under request code 1; this branch only
                    // requests and shows a toast, and does not open the picker.
                    ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    showToast("需要拍照权限");
                } else {
                    // Opens the picture source popup; picker results are handled in
                    // onActivityResult under PictureConfig.CHOOSE_REQUEST.
                    new ImageSelectTools(mContext, null).showPopueWindow();
                }
            }

            @Override
            public void removeImage(int position) {
                // The position indexes selectImgList directly, so adapter positions must follow
                // list order.
                selectImgList.remove(position);
                imageAdapter.setNewData(selectImgList);
            }

            @Override
            public void review(int position) {
                // Entries are paths rather than full URLs, so the preview URL is built by
                // prefixing the image host. A 4-pixel rounded-corner transform is applied, and one
                // default drawable covers the placeholder, fallback and error cases.
                RoundedCorners roundedCorners = new RoundedCorners(4);
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.def_qiye).fallback(R.drawable.def_qiye).error(R.drawable.def_qiye).dontAnimate();
                DialogUtil.showImageDialog(mContext, "https://static.images.example/" + selectImgList.get(position), options.transform(roundedCorners));
            }
        });
        rvImage.setAdapter(imageAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Starts loading the record. The result arrives in queryGoodsExchangeByIdSuccess, which
        // updates imageAdapter, so initView must already have created the adapter.
        QueryGoodsExchangeByIdPresenter presenter = new QueryGoodsExchangeByIdPresenter();
        presenter.attachView(this);
        presenter.queryGoodsExchangeById(id);
        updateGoodsExchangePresenter = new UpdateGoodsExchangePresenter();
        updateGoodsExchangePresenter.attachView(this);
    }

    /**
     * Bound to ivImage. This uses the same five-entry check and permission flow as addImage.
     */
    public void onAddImage(View view){
        if (selectImgList.size() >= 5) {
            showToast("最多只能添加5张图片");
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            showToast("需要拍照权限");
        } else {
            new ImageSelectTools(this, null).showPopueWindow();
        }
    }

    public void onCommit(View view){
        // All five text fields must pass EditTextUtils.isNulls before the image check runs.
        if (EditTextUtils.isNulls(etTitle, etName, etPhone, etAddress, etMessage)) {
            showToast("请将必填项填写完整");
            return;
        }
        // An image is required. IMG_PATH must be set, and at least one entry must be non-empty;
        // the placeholder alone joins to an empty string and fails.
        if (selectImgList.size() == 0 || TextUtils.isEmpty(IMG_PATH) || TextUtils.isEmpty(TextUtils.join("", selectImgList))) {
            centerToast("请拍摄照片");
            return;
        }
        // The button is re-enabled 3000 ms later whatever the outcome, so repeat taps during that
        // window do nothing.
        view.setEnabled(false);
        new Handler().postDelayed(() -> view.setEnabled(true), 3000);
        StringBuffer buffer = new StringBuffer();
                // Stops one short of the end to leave out the trailing placeholder, and skips any
                // other empty entries. Example: ["a.jpg", "b.jpg", ""] gives size 2 and an
                // "adjunct" of "a.jpg-b.jpg".
                int size = selectImgList.size() - 1;
                for (int i = 0; i < size; i++) {
                    if (!TextUtils.isEmpty(selectImgList.get(i))) {
                        if (buffer.length() == 0) {
                            buffer.append(selectImgList.get(i));
                        } else {
                            buffer.append("-");
                            buffer.append(selectImgList.get(i));
                        }
                    }
                }
                // "id" targets the record loaded in initData, and "type" keeps the category taken
                // from the intent.
                HashMap<String, Object> map = new HashMap<>();
                map.put("title", etTitle.getText().toString());
                map.put("contactor", etName.getText().toString());
                map.put("contactMobile", etPhone.getText().toString());
                map.put("address", etAddress.getText().toString());
                map.put("adjunct", buffer.toString());
                map.put("type", type);
                map.put("content",etMessage.getText().toString());
                map.put("id",id);
                updateGoodsExchangePresenter.updateGoodsExchange(map);
    }

    /**
     * Both loading callbacks are empty, so no progress indicator is shown.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void queryGoodsExchangeByIdSuccess(ExtendMap<String, Object> map) {
        // Posted to the UI thread because it writes to views and the adapter.
        runOnUiThread(() -> {
            // "adjunct" holds hyphen-separated paths; "a.jpg-b.jpg" yields two entries. An empty
            // value splits into one empty string, which leaves IMG_PATH empty.
            String[] paths = map.getString("adjunct").split("-");
            List<String> list = new ArrayList<>();
            for (String path : paths) {
                list.add(path);
            }
            // Taking the first stored path satisfies the IMG_PATH check in onCommit for records
            // that already have images.
            IMG_PATH = paths[0];
            // Inserted at index 0 so the placeholder stays last.
            selectImgList.addAll(0, list);
            imageAdapter.setNewData(selectImgList);
            etTitle.setText(map.getString("title"));
            etMessage.setText(map.getString("content"));
            etName.setText(map.getString("contactor"));
            etPhone.setText(map.getString("contactMobile"));
            etAddress.setText(map.getString("address"));
        });
    }

    @Override
    public void showError(String msg) {
        runOnUiThread(() -> {
            showToast(msg);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled picker leaves the list unchanged.
        if (resultCode == RESULT_OK) {
            //图片选择结果回调
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                selectList.addAll(list);
                selectList = PictureSelector.obtainMultipleResult(data);
                if (list.size() > 0) {
                    // Only the first picked item is used, and it is uploaded from its compressed
                    // copy. If that file does not exist, nothing happens.
                    LocalMedia media = list.get(0);
                    String imgPath = media.getCompressPath();
                    System.out.println(imgPath);
                    File file = new File(imgPath);
                    if (file.exists()) {
                        // The response is parsed as a HeadUploadVo. A status of 1 means its
                        // "result" field is the stored path; any other status shows the failure
                        // toast.
                        xUtilsTools.getInstance().uploadHeadImg(imgPath, new xUtilsTools.FileUploadCallback() {
                            @Override
                            public void uploadSucceed(String result) {
                                System.out.println(result);

                                Gson gson = new Gson();
                                java.lang.reflect.Type type = new TypeToken<HeadUploadVo>() {
                                }.getType();
                                HeadUploadVo uploadVo = gson.fromJson(result, type);
                                if (uploadVo.status == 1) {
                                    String headImg = uploadVo.result;
                                    IMG_PATH = headImg;
                                    System.out.println(headImg);
                                    // Placed at index 0 so the newest image leads the strip and
                                    // the placeholder remains last.
                                    selectImgList.add(0,IMG_PATH);
                                    imageAdapter.setNewData(selectImgList);
                                } else {
                                    runOnUiThread(() -> {
                                        centerToast("图片上传失败");
                                    });
                                }
                            }

                            @Override
                            public void uploadFailure(String result) {
                                System.out.println(result);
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

    @Override
    public void updateGoodsExchangeSuccess(String msg) {
        // Closes the editor once the update succeeds, returning to the previous screen.
        runOnUiThread(() -> {
            showToast("修改成功");
            finish();
        });
    }
}
