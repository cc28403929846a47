/*
 * Screen for filing an indoor repair request: it collects a repair type, description, visit time
 * slot, contact details, area, building, unit, doorplate and at least one uploaded photo, then
 * submits them through AddRepairPresenter. initData attaches four presenters with this activity as
 * their view, and when a JWT token exists it requests the user profile and the area list. Picking
 * an area fills the parallel id/name area lists into a dialog and then requests that area's
 * buildings. Each picked photo is uploaded at once, and the returned server path is inserted at
 * the front of selectImgList, whose last entry stays an empty add-image placeholder. onCommit
 * checks login and every required field in turn, joins the photo paths with '-', and sends one
 * parameter map; a successful add closes the screen.
 */
package io.dcloud.zhbf.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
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

import butterknife.BindView;
import butterknife.OnClick;
import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.InTheProcessIngImageAdapter;
import io.dcloud.zhbf.bean.HeadUploadVo;
import io.dcloud.zhbf.mvp.addRepair.AddRepairPresenter;
import io.dcloud.zhbf.mvp.addRepair.AddRepairView;
import io.dcloud.zhbf.mvp.areaList.AreaListListView;
import io.dcloud.zhbf.mvp.areaList.AreaListPresenter;
import io.dcloud.zhbf.mvp.buildingList.BuildingListPresenter;
import io.dcloud.zhbf.mvp.buildingList.BuildingListView;
import io.dcloud.zhbf.mvp.getUserInfo.GetUserInfoPresenter;
import io.dcloud.zhbf.mvp.getUserInfo.GetUserInfoView;
import io.dcloud.zhbf.system.ConfigData;
import io.dcloud.zhbf.tools.DialogUtil;
import io.dcloud.zhbf.tools.EditTextUtils;
import io.dcloud.zhbf.tools.ImageSelectTools;
import io.dcloud.zhbf.tools.xUtilsTools;
import io.dcloud.zhbf.view.dialog.DateTimeSelDialog;
import io.dcloud.zhbf.view.dialog.IndoorTheRepairDialog;
import io.dcloud.zhbf.view.dialog.PublicTheRepairDialog;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each presenter success callback below wraps its work in runOnUiThread, so these callbacks may
 * arrive off the UI thread.
 */
public class IndoorTheRepairActivity extends BaseActivity implements GetUserInfoView, AddRepairView,
        AreaListListView, BuildingListView {
    /**
     * Held so the anonymous adapter callback can pass the activity as a Context, where plain this
     * would be the callback object.
     */
    private IndoorTheRepairActivity mContext;
    GetUserInfoPresenter getUserInfoPresenter;
    AddRepairPresenter addRepairPresenter;
    AreaListPresenter areaListPresenter;
    BuildingListPresenter buildingListPresenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_indoor_the_repair_tv_type_text)
    TextView tvTypeText;
    @BindView(R.id.activity_indoor_the_repair_et_content)
    EditText etContent;
    @BindView(R.id.activity_indoor_the_repair_tv_datetime)
    TextView tvDatetime;
    @BindView(R.id.activity_indoor_the_repair_et_name)
    EditText etName;
    @BindView(R.id.activity_indoor_the_repair_et_tel)
    EditText etTel;
    @BindView(R.id.activity_property_certification_tv_sel_area)
    TextView tvSelArea;
    @BindView(R.id.activity_property_certification_tv_sel_building)
    TextView tvSelBuilding;
    @BindView(R.id.activity_indoor_the_repair_et_authUnit)
    EditText etAuthUnit;
    @BindView(R.id.activity_indoor_the_repair_et_authDoorplate)
    EditText etAuthDoorplate;
    @BindView(R.id.activity_add_house_renting_rv_image_list)
    RecyclerView rvImage;
    /**
     * Empty means no area has been picked yet; onCommit rejects an empty value, and selServiceType
     * sets it from areaIdList.
     */
    private String areaIdText = "";
    /**
     * Reset to empty whenever a different area is picked, so a building from the previous area
     * cannot be submitted.
     */
    private String buildingIdText ="";
    /**
     * Stays null until the date-time dialog returns; it holds the dialog's value, not the
     * displayed label, and is sent as doorstepRange.
     */
    private String dateTimeValue = null;
    private String authArea = "";
    private String authBuilding = "";
    private String authUnit = "";
    private String authDoorplate = "";
    /**
     * Set once the profile arrives, so onRestart does not fetch the profile again and overwrite
     * what the user typed.
     */
    private boolean userInfoLoaded = false;
    /**
     * The id and name lists run in parallel: index i of a name list matches index i of its id
     * list, and both are rebuilt together by the success callbacks.
     */
    List<String> areaIdList = new ArrayList<>();
    List<String> areaNameList = new ArrayList<>();
    List<String> buildingIdList = new ArrayList<>();
    List<String> buildingNameList = new ArrayList<>();

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "室内报修");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        mContext = this;
        //图片显示
        selectImgList.add("");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImage.setLayoutManager(linearLayoutManager);
        imageAdapter = new InTheProcessIngImageAdapter(this, selectImgList, new InTheProcessIngImageAdapter
                .ImageCallback() {
            @Override
            public void addImage() {
                // The size includes the placeholder, so the limit is reached once four uploaded
                // paths are in the list.
                if (selectImgList.size() == 5) {
                    showToast("最多只能添加5张图片");
                    return;
                }
                // Only the camera grant is checked; when it is absent, camera and storage
                // permissions are requested under code 1 and the picker does not open on this tap.
                if(ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)!= PackageManager
                        .PERMISSION_GRANTED){
                    /*申请权限*/
                    ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);
                    showToast("需要拍照权限");
                }else {
                    // Picker results come back through onActivityResult under
                    // PictureConfig.CHOOSE_REQUEST.
                    new ImageSelectTools(mContext, null).showPopueWindow();
                }
            }

            @Override
            public void removeImage(int position) {
                selectImgList.remove(position);
                // The same list instance is passed back so the adapter redraws without the removed
                // entry.
                imageAdapter.setNewData(selectImgList);
            }

            @Override
            public void review(int position) {
                // Preview loads the stored server path behind a fixed base address, using the
                // default icon as placeholder, fallback and error image, with corners rounded by 4
                // pixels.
                final int clipRound = 4;
                RoundedCorners roundedCorners = new RoundedCorners(clipRound);

                RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.default_icon)
                        .fallback(R.drawable.default_icon)
                        .error(R.drawable.default_icon).dontAnimate();
                //圆角化
                DialogUtil.showImageDialog(mContext, "https://static.images.example/" + selectImgList.get(position),
                        requestOptions.transform(roundedCorners));
            }
        });
        rvImage.setAdapter(imageAdapter);
        // Without a token the user is only prompted; Cancel leaves the screen open with empty
        // lists, and each guarded action later redirects to login.
        if (TextUtils.isEmpty(ConfigData.getCurrentUser().getJwtToken())) {
            AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.setTitle("提示");
            dialog.setMessage("您尚未登录，是否去登录");
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (dialog1, which) -> {

            });
            //BUTTON_POSITIVE->PositiveButton
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "去登录", (dialog1, which) -> {
                Bundle bundle = new Bundle();
                // loginType 1 is passed to NewLoginActivity, as in the other two login redirects
                // in this class.
                bundle.putInt("loginType", 1);
                forward(NewLoginActivity.class, bundle);
            });
            dialog.show();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Every presenter is attached before any request, because results return through this
        // activity's view callbacks.
        getUserInfoPresenter = new GetUserInfoPresenter();
        getUserInfoPresenter.attachView(this);
        areaListPresenter = new AreaListPresenter();
        areaListPresenter.attachView(this);
        buildingListPresenter = new BuildingListPresenter();
        buildingListPresenter.attachView(this);
        addRepairPresenter = new AddRepairPresenter();
        addRepairPresenter.attachView(this);
        // With no token nothing is fetched, so the area list stays empty until onRestart finds a
        // token.
        if (!TextUtils.isEmpty(ConfigData.getCurrentUser().getJwtToken())) {
            getUserInfoPresenter.getUserInfo();
            areaListPresenter.areaList("1");
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (!TextUtils.isEmpty(ConfigData.getCurrentUser().getJwtToken())) {
            if (!userInfoLoaded) {
                getUserInfoPresenter.getUserInfo();
            }
            areaListPresenter.areaList("1");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_indoor_the_repair;
    }

    @OnClick({R.id.activity_property_certification_tv_sel_area, R.id.activity_property_certification_tv_sel_building})
    public void selServiceType(View view) {
        switch (view.getId()) {
            case R.id.activity_property_certification_tv_sel_area:
                if (TextUtils.isEmpty(ConfigData.getCurrentUser().getJwtToken())) {
                    showToast("请先登录");
                    Bundle bundle = new Bundle();
                    bundle.putInt("loginType", 1);
                    forward(NewLoginActivity.class, bundle);
                    return;
                }
                // The dialog shows names in areaNameList order, so indexOf on the chosen name
                // gives the matching id position.
                PublicTheRepairDialog dialog = new PublicTheRepairDialog(this, "请选择小区", areaNameList.toArray(new String[areaNameList.size()]));
                dialog.setSelTextCallback(s -> {
                    // Picking the same area keeps the chosen building; a different area resets the
                    // building label and id.
                    if(s.equals(tvSelArea.getText().toString())){
                        System.out.println("小区相同，不做处理");
                    }else {
                        tvSelBuilding.setText("请选择楼栋");
                        buildingIdText = "";
                    }
                    tvSelArea.setText(s);
                    // Example: names [A, B] with ids [10, 20]; choosing B gives index 1, so
                    // areaIdText becomes "20" and that id is sent to buildingList.
                    int index = areaNameList.indexOf(s);
                    areaIdText = areaIdList.get(index);
                    System.out.print(areaIdText);
                    buildingListPresenter.buildingList(areaIdText);
                });

                dialog.show();
                break;
            case R.id.activity_property_certification_tv_sel_building:
                // Buildings depend on an area, so the area must be picked first.
                if (TextUtils.isEmpty(areaIdText)) {
                    showToast("请先选择小区");
                    return;
                }
                // Offers the names loaded by the latest buildingListSuccess for the current area.
                dialog = new PublicTheRepairDialog(this, "请选择楼栋", buildingNameList.toArray(new String[buildingNameList.size()]));
                dialog.setSelTextCallback(s -> {
                    tvSelBuilding.setText(s);
                    int index = buildingNameList.indexOf(s);
                    buildingIdText = buildingIdList.get(index);
                    System.out.print(buildingIdText);
                });
                dialog.show();
                break;
        }
    }

    @OnClick(R.id.activity_indoor_the_repair_cl_type)
    public void selectType(View view) {
        IndoorTheRepairDialog dialog = new IndoorTheRepairDialog(this);
        // onCommit requires this label to be non-empty, so the chosen text doubles as the selected
        // type.
        dialog.setSelTextCallback(s -> {
            tvTypeText.setText(s);
        });
        dialog.show();
    }

    @OnClick(R.id.activity_indoor_the_repair_cl_datetime)
    public void selectDatetime(View view) {
        DateTimeSelDialog dialog = new DateTimeSelDialog(this);
        // The dialog gives display text s and a separate value v; only v is checked and submitted.
        dialog.setSelTextCallback((s, v) -> {
            tvDatetime.setText(s);
            dateTimeValue = v;
        });
        dialog.show();
    }

    @Override
    public void getUserInfoSuccess(ExtendMap<String, Object> userInfo) {
        // Prefills the contact and address fields from the profile; the user may still edit them
        // before submitting.
        runOnUiThread(() -> {
            userInfoLoaded = true;
            authArea = userInfo.getString("authArea");
            authBuilding = userInfo.getString("authBuilding");
            authUnit = userInfo.getString("authUnit");
            authDoorplate = userInfo.getString("authDoorplate");
            etAuthUnit.setText(authUnit);
            etAuthDoorplate.setText(authDoorplate);
            etName.setText(userInfo.getString("realName"));
            etTel.setText(userInfo.getString("authPhone"));
        });
    }

    @Override
    public void areaListSuccess(List<ExtendMap<String, Object>> areaList) {
        runOnUiThread(() -> {
            // Cleared first so a reload from onRestart replaces the lists instead of appending
            // duplicates.
            areaIdList.clear();
            areaNameList.clear();
            for (ExtendMap<String, Object> bean : areaList) {
                areaIdList.add(bean.getString("id"));
                areaNameList.add(bean.getString("areaName"));
            }
        });
    }

    @Override
    public void buildingListSuccess(List<ExtendMap<String, Object>> buildingList) {
        runOnUiThread(() -> {
            // Cleared on each area pick, so only the current area's buildings stay selectable.
            buildingIdList.clear();
            buildingNameList.clear();
            for (ExtendMap<String, Object> bean : buildingList) {
                buildingIdList.add(bean.getString("id"));
                buildingNameList.add(bean.getString("buildingNo"));
            }
        });
    }

    @OnClick(R.id.activity_indoor_the_repair_tv_commit)
    public void onCommit(View view) {
        // Checks run in order and stop at the first failure, showing only that toast.
        if (TextUtils.isEmpty(ConfigData.getCurrentUser().getJwtToken())) {
            showToast("请先登录");
            Bundle bundle = new Bundle();
            bundle.putInt("loginType", 1);
            forward(NewLoginActivity.class, bundle);
            return;
        }
        // The five text inputs are checked together by EditTextUtils.isNulls under one shared
        // message.
        if (EditTextUtils.isNulls(new EditText[]{etContent, etName, etTel, etAuthUnit, etAuthDoorplate})) {
            showToast("需要填写联系人信息");
            return;
        }
        if (TextUtils.isEmpty(tvTypeText.getText().toString())) {
            showToast("请选择报修类型");
            return;
        }
        if (TextUtils.isEmpty(dateTimeValue)) {
            showToast("请选择期望上门时段");
            return;
        }
        // Size 1 means only the placeholder remains; an empty IMG_PATH means no upload has
        // succeeded yet.
        if(selectImgList.size()==1||TextUtils.isEmpty(IMG_PATH)){
            centerToast("请拍摄照片");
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
        // Disables the commit button for 2000 ms to absorb repeated taps; it is re-enabled after
        // the delay whatever the request's outcome.
        view.setEnabled(false);
        new Handler().postDelayed(() -> {
            view.setEnabled(true);
        }, 2000);

        // the last entry is the "add image" placeholder and is skipped
        StringBuffer stringBuffer = new StringBuffer();
        // Joins every entry but the trailing placeholder with '-'; example: [b, a, ""] has length
        // 3, i=0 appends "b-", i=1 equals length-2 and appends "a", giving "b-a".
        int length = selectImgList.size();
        for (int i = 0; i < length - 1; i++) {
            if (!TextUtils.isEmpty(selectImgList.get(i))) {
                if (i == length - 2) {
                    stringBuffer.append(selectImgList.get(i));
                } else {
                    stringBuffer.append(selectImgList.get(i));
                    stringBuffer.append("-");
                }
            }
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("contactor", etName.getText().toString());
        // repairType and repairPlace are fixed values for this screen.
        params.put("repairType", "2");
        params.put("contactMobile", etTel.getText().toString());
        params.put("repairPlace", "");
        params.put("classifyName", tvTypeText.getText().toString());
        params.put("context", etContent.getText().toString());
        params.put("images", stringBuffer.toString());
        params.put("doorstepRange", dateTimeValue);
        params.put("areaId", areaIdText);
        // Area and building are also sent as their label text; buildingIdText only gates
        // submission and is not put in the map.
        params.put("areaName", tvSelArea.getText().toString());
        params.put("buildingNum", tvSelBuilding.getText().toString());
        params.put("unitNum", etAuthUnit.getText().toString());
        params.put("doorplate", etAuthDoorplate.getText().toString());
        addRepairPresenter.addRepair(params);
    }

    @Override
    public void addRepairSuccess(String eventId) {
        // The returned eventId is not read; the screen shows a toast and closes.
        runOnUiThread(() -> {
            centerToast("提交成功");
            finish();
        });
    }

    @Override
    public void showError(String error) {
        runOnUiThread(() -> {
            showToast(error);
        });
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    /* 上传图片 */
    private List<LocalMedia> selectList = new ArrayList<>();
    private InTheProcessIngImageAdapter imageAdapter;
    /**
     * Uploaded server paths, newest first, with the empty add-image placeholder always last.
     */
    List<String> selectImgList = new ArrayList<>();
    /**
     * Path of the most recent successful upload; onCommit treats empty as no photo taken.
     */
    private String IMG_PATH = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, as is any request code other than CHOOSE_REQUEST.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //选择图片
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    selectList.addAll(result);
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (result.size() > 0) {
                        // Only the first picked item is uploaded, by its compressed path, and only
                        // when that file exists on disk.
                        String path = result.get(0).getCompressPath();
                        System.out.println(path);
                        if (new File(path).exists())
                            xUtilsTools.getInstance().uploadHeadImg(path, new xUtilsTools
                                    .FileUploadCallback() {
                                @Override
                                public void uploadSucceed(String json) {
                                    System.out.println(json);
                                    Gson gson = new Gson();
                                    Type type = new TypeToken<HeadUploadVo>() {
                                    }.getType();
                                    //通过gson.fromJson将JSON串转换为Java对象
                                    HeadUploadVo headUploadVo = gson.fromJson(json, type);
                                    // Status 1 marks a successful upload, and result holds the
                                    // stored path.
                                    if (headUploadVo.status == 1) {

                                        //成功
                                        IMG_PATH = headUploadVo.result;
                                        System.out.println(IMG_PATH);
                                        // Inserting at 0 keeps the placeholder last, which
                                        // onCommit and the size limit rely on.
                                        selectImgList.add(0, IMG_PATH);
                                        imageAdapter.setNewData(selectImgList);

                                    } else {
                                        //失败
                                        runOnUiThread(() -> centerToast("图片上传失败"));
                                    }
                                }

                                @Override
                                public void uploadFailure(String error) {
                                    System.out.println(error);
                                    // Any transport failure shows the same toast as a rejected
                                    // upload, and the list is left unchanged.
                                    runOnUiThread(() -> centerToast("图片上传失败"));
                                }
                            });
                    }
                    break;
            }
        }
    }
}
