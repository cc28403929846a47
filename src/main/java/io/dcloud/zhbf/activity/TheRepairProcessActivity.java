/*
 * Shows one shared-area repair request, loaded by the "id" extra, and lets the user submit a
 * handling note with photos. initView sets up a horizontal image strip backed by selectImgList,
 * whose last entry is always an empty placeholder. Photos picked through ImageSelectTools come
 * back in onActivityResult and are uploaded one at a time; each returned server path is inserted
 * at the front of that list and kept in IMG_PATH. initData attaches both presenters and fetches
 * the request, and its callback fills the read-only fields on the UI thread. onCommit joins the
 * uploaded paths with "-" and sends them with the note, and a successful reply closes the screen.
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
import io.dcloud.zhbf.mvp.dealRepair.DealRepairPresenter;
import io.dcloud.zhbf.mvp.dealRepair.DealRepairView;
import io.dcloud.zhbf.mvp.queryRepairById.QueryRepairByIdPresenter;
import io.dcloud.zhbf.mvp.queryRepairById.QueryRepairByIdView;
import io.dcloud.zhbf.tools.DialogUtil;
import io.dcloud.zhbf.tools.EditTextUtils;
import io.dcloud.zhbf.tools.ImagePreviewTools;
import io.dcloud.zhbf.tools.ImageSelectTools;
import io.dcloud.zhbf.tools.xUtilsTools;
import io.dcloud.zhbf.view.NoScrollListview;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class TheRepairProcessActivity extends BaseActivity implements QueryRepairByIdView, DealRepairView {
    TextView tvTitle;
    Toolbar toolbar;
    TextView tvDatetime;
    TextView tvType;
    TextView tvAddress;
    TextView tvDescribe1;
    NoScrollListview noScrollListview1;
    TextView tvResult;
    EditText etDescribe2;
    RecyclerView rvImage;
    /**
     * Points at this activity so that code inside the anonymous adapter callback, where this means
     * the callback, can pass the activity as context and as permission target.
     */
    private TheRepairProcessActivity mContext;
    QueryRepairByIdPresenter queryRepairByIdPresenter;
    private InTheProcessIngImageAdapter imageAdapter;
    /**
     * Request id read from the launching Intent; the same value is used for the detail query and
     * as the "id" key of the submission.
     */
    private String id = "";
    /**
     * Server paths of uploaded photos, newest first, followed by one empty placeholder entry that
     * must stay last because onCommit skips the final element.
     */
    List<String> selectImgList = new ArrayList<>();
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Path returned by the most recent successful upload; it stays empty until one succeeds, and
     * onCommit refuses to submit while it is empty.
     */
    private String IMG_PATH = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_the_repair_process;
    }

    @Override
    public void initView() {
        // getExtras() must not be null and should carry "id", so the launching Intent has to put
        // that extra.
        id = getIntent().getExtras().getString("id");
        setToolbar(toolbar, tvTitle, "公区报修处理");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        mContext = this;

        // Seeds the placeholder; uploads are inserted at index 0 so it stays at the end.
        selectImgList.add("");
        //设置RecyclerView 布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImage.setLayoutManager(layoutManager);
        imageAdapter = new InTheProcessIngImageAdapter(this, selectImgList,
                new InTheProcessIngImageAdapter.ImageCallback() {
                    @Override
                    public void addImage() {
                        // The size counts the placeholder entry too. The limit is checked before
                        // the camera permission, so a full list never triggers a permission
                        // request.
                        if (selectImgList.size() == 5) {
                            showToast("最多只能添加5张图片");
                            return;
                        }
                        // Only the camera permission is tested, but both storage permissions are
                        // requested with it under request code 1; this branch only asks and shows
                        // a toast, and the picker opens on a later tap once the permission is
                        // granted.
                        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                            showToast("需要拍照权限");
                        } else {
                            //初始化弹窗
                            ImageSelectTools imgDialog = new ImageSelectTools(mContext, null);
                            //调用拍照或者相册
                            imgDialog.showPopueWindow();
                        }
                    }

                    @Override
                    public void removeImage(int position) {
                        // The position comes from the adapter, and the list is handed back to the
                        // adapter afterwards so the strip redraws.
                        selectImgList.remove(position);
                        imageAdapter.setNewData(selectImgList);
                    }

                    @Override
                    public void review(int position) {
                        //      裁剪变圆角
                        RoundedCorners roundedCorners = new RoundedCorners(4);
                        // Placeholder, fallback and error all use the same drawable, and the
                        // 4-pixel rounded corners reach the dialog through these options.
                        RequestOptions myOptions = new RequestOptions().placeholder(R.drawable.def_qiye).fallback(R.drawable.def_qiye).error(R.drawable.def_qiye).dontAnimate();
                        RequestOptions options = myOptions.transform(roundedCorners);
                        // Stored entries are server paths without a host, so the static host
                        // prefix is added to form the URL shown in the dialog.
                        DialogUtil.showImageDialog(
                                mContext,
                                "https://static.example/" + selectImgList.get(position),
                                options);
                    }
                });
        rvImage.setAdapter(imageAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Each presenter is attached before it is used so its callbacks have a view; the detail
        // query needs id, so initView must have read it first.
        queryRepairByIdPresenter = new QueryRepairByIdPresenter();
        queryRepairByIdPresenter.attachView(this);
        queryRepairByIdPresenter.queryRepairById(id);
        dealRepairPresenter = new DealRepairPresenter();
        dealRepairPresenter.attachView(this);
    }

    @Override
    public void queryRepairByIdSuccess(ExtendMap<String, Object> data) {
        // The whole update is posted with runOnUiThread, so the view writes happen on the main
        // thread whichever thread delivers the callback.
        runOnUiThread(() -> {
            tvType.setText(data.getString("classifyName"));    //报修分类
            tvAddress.setText(data.getString("repairPlace"));    //报修地址
            tvDescribe1.setText(data.getString("context"));    //描述说明

            //日期
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // createTime is expected as epoch milliseconds in text; for example "86400000" shows
            // as 1970-01-02 00:00:00 on a UTC device. Long.parseLong throws NumberFormatException
            // on null or non-numeric text, which stops the rest of this update.
            tvDatetime.setText(sdf.format(new Date(Long.parseLong(data.getString("createTime")))));

            //      初始化图片数据
            String images = data.getString("images");
            if (!TextUtils.isEmpty(images)) {
                // Image paths arrive joined by "-", the same separator onCommit uses; for example
                // "a.jpg-b.jpg" gives two entries.
                String[] strings = images.split("-");
                int len = strings.length;
                // String.split drops trailing empty strings, so text made only of separators, such
                // as "--", yields an empty array and no adapter is set.
                if (len > 0) {
                    noScrollListview1.setAdapter(new TheRepairImageAdapter(this, strings));
                    noScrollListview1.setOnItemClickListener((parent, view, position, id) -> {
                        String url = strings[position];
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "https://static.example/" + url);
                        // The preview gets the stored paths as they are, without the host prefix,
                        // and opens at the tapped position.
                        ImagePreviewTools.showPreview(this, position, Arrays.asList(strings));
                    });
                }
            }

            String status = data.getString("status");    //状态

            tvResult.setText("处理中");
            tvResult.setTextColor(Color.parseColor("#FF464E"));
        });
    }

    DealRepairPresenter dealRepairPresenter;

    /**
     * 提交
     *
     * @param view
     */
    public void onCommit(View view) {
        //校验空
        if (EditTextUtils.isNulls(etDescribe2)) {
            showToast("请输入处理结果");
            return;
        }
        //校验图片
        if (selectImgList.size() == 1 || TextUtils.isEmpty(IMG_PATH)) {
            centerToast("请拍摄照片");
            return;
        }
        // The button is re-enabled by a main-thread Handler after 2000 ms whether or not the
        // request has finished, which blocks rapid double submits in that window.
        view.setEnabled(false);
        //使按钮在2秒后可用
        new Handler().postDelayed(() -> view.setEnabled(true), 2000);
        StringBuffer stringBuffer = new StringBuffer();
        // Leaving out the last element drops the placeholder. Example: ["p2", "p1", ""] gives size
        // 2; i = 0 appends "p2-", i = 1 appends "p1", so dealImgs becomes "p2-p1", newest photo
        // first.
        int size = selectImgList.size() - 1;
        for (int i = 0; i < size; i++) {
            String url = selectImgList.get(i);
            // Empty entries before the end are skipped along with their separator.
            if (!TextUtils.isEmpty(url)) {
                if (i == size - 1)
                    stringBuffer.append(selectImgList.get(i));
                else {
                    stringBuffer.append(selectImgList.get(i));
                    stringBuffer.append("-");
                }
            }
        }
        //提交数据
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("dealDesc", etDescribe2.getText().toString());
        map.put("dealImgs", stringBuffer.toString());
        dealRepairPresenter.dealRepair(map);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        // The toast is posted to the main thread, so this callback can be called from any thread.
        runOnUiThread(() -> {
            showToast(msg);
        });
    }

    @Override
    public void dealRepairSuccess(String data) {
        // After a successful submission, the toast and finish run on the main thread and this
        // screen closes.
        runOnUiThread(() -> {
            centerToast("提交成功");
            finish();
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK together with PictureConfig.CHOOSE_REQUEST is handled; cancelled picks
        // and other request codes pass through with no effect.
        switch (resultCode) {
            case RESULT_OK: //成功
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST: //拍照或相册回来
                        List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                        selectList.addAll(mediaList);
                        selectList = PictureSelector.obtainMultipleResult(data);

                        if (mediaList.size() > 0) {
                            // Only the first picked item is used, and it is taken by its
                            // compressed file path.
                            String photopath = mediaList.get(0).getCompressPath();//获取压缩后图片的路径
                            //       获取图片本地地址
                            System.out.println(photopath);
                            //上传图片文件
                            File photo = new File(photopath);
                            // If that file does not exist, nothing is uploaded and no message is
                            // shown.
                            if (photo.exists()) {
                                //上传文件
                                xUtilsTools.getInstance().uploadHeadImg(photopath, new xUtilsTools.FileUploadCallback() {
                                    @Override
                                    public void uploadSucceed(String msg) {
                                        System.out.println(msg);
                                        Gson gson = new Gson();
                                        Type type = new TypeToken<HeadUploadVo>() {
                                        }.getType();
                                        // The reply is parsed into HeadUploadVo; status 1 marks
                                        // success and result holds the stored path, while any
                                        // other status shows a failure toast and leaves the list
                                        // unchanged.
                                        HeadUploadVo headUploadVo = gson.fromJson(msg, type);
                                        //      刷新照片列表
                                        if (headUploadVo.status == 1) {
                                            IMG_PATH = headUploadVo.result;
                                            //       跟新图片列表
                                            System.out.println(IMG_PATH);

                                            // Inserting at index 0 keeps the placeholder last and
                                            // puts the newest photo first, which is the order
                                            // onCommit sends.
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
                break;
        }
    }
}
