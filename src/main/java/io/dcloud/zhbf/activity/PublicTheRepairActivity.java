/*
 * Collects and submits a public-area repair request. If no JWT token is stored, a dialog offers
 * the login screen; otherwise the presenters load the user's profile and the list of communities.
 * The user picks a community and a repair category from dialogs, fills in the text fields and adds
 * photos. Each photo is uploaded as soon as it is picked, and the returned path goes into
 * selectImgList. onCommit checks the form, joins the photo paths and sends everything through
 * addRepairPresenter. Presenter and upload results reach this activity through the view callbacks,
 * which post their UI work with runOnUiThread.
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

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.InTheProcessIngImageAdapter;
import io.dcloud.zhbf.bean.HeadUploadVo;
import io.dcloud.zhbf.mvp.addRepair.AddRepairPresenter;
import io.dcloud.zhbf.mvp.addRepair.AddRepairView;
import io.dcloud.zhbf.mvp.areaList.AreaListListView;
import io.dcloud.zhbf.mvp.areaList.AreaListPresenter;
import io.dcloud.zhbf.mvp.getUserInfo.GetUserInfoPresenter;
import io.dcloud.zhbf.mvp.getUserInfo.GetUserInfoView;
import io.dcloud.zhbf.system.ConfigData;
import io.dcloud.zhbf.tools.DialogUtil;
import io.dcloud.zhbf.tools.EditTextUtils;
import io.dcloud.zhbf.tools.ImageSelectTools;
import io.dcloud.zhbf.tools.xUtilsTools;
import io.dcloud.zhbf.view.dialog.PublicTheRepairDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PublicTheRepairActivity extends BaseActivity implements GetUserInfoView, AddRepairView, AreaListListView {

    Toolbar toolbar;
    TextView tvTitle;

    TextView tvTypeText;
    EditText etContent;
    EditText etName;
    EditText etTel;
    EditText etAddress;
    TextView tvSelArea;
    RecyclerView rvImage;

    GetUserInfoPresenter getUserInfoPresenter;

    AddRepairPresenter addRepairPresenter;
    AreaListPresenter areaListPresenter;

    /**
     * Id of the chosen community, taken from areaIdList at the index of the chosen name; it stays
     * empty until a community is picked.
     */
    private String areaIdText = "";

    /**
     * Lets the anonymous adapter callbacks pass this activity as a Context.
     */
    private PublicTheRepairActivity mContext;

    /**
     * Repair categories shown by selectType; the chosen text is sent as classifyName.
     */
    private String[] mTexts = {"供电照明", "房屋主体", "电梯", "给排水设施", "空调设备", "游乐设备", "消防设备", "门禁及道闸", "路面维修", "其他公共维修"};

    /**
     * The four auth fields are filled from the user-info response; building, unit and doorplate
     * are sent with the repair.
     */
    private String authArea = "";
    private String authBuilding = "";
    private String authUnit = "";
    private String authDoorplate = "";
    /**
     * Once set, onRestart stops requesting user info again.
     */
    private boolean userInfoLoaded = false;

    private InTheProcessIngImageAdapter imageAdapter;
    /**
     * Parallel lists: areaIdList.get(i) is the id of areaNameList.get(i). Both are rebuilt
     * together in areaListSuccess.
     */
    List<String> areaIdList = new ArrayList<>();
    List<String> areaNameList = new ArrayList<>();
    /**
     * Photo paths shown by imageAdapter. initView seeds it with one empty entry, and uploads are
     * inserted in front of that entry.
     */
    List<String> selectImgList = new ArrayList<>();

    //图片
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Path returned by the most recent successful upload; onCommit refuses to submit while it is
     * empty.
     */
    private String IMG_PATH = "";

    @Override
    public void initView() {
        setToolbar(toolbar,tvTitle,"公区报修");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        mContext = this;
        // Seeds the empty entry. onCommit's loop skips the last element and checks size > 1 on the
        // basis of this entry.
        selectImgList.add("");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImage.setLayoutManager(layoutManager);
        imageAdapter = new InTheProcessIngImageAdapter(this, selectImgList, new InTheProcessIngImageAdapter.ImageCallback() {
            @Override
            public void addImage() {
                // The size includes the empty seed entry, so a size of 5 means four uploaded paths
                // plus that entry.
                if (selectImgList.size() == 5) {
                    showToast("最多只能添加5张图片");
                } else {
                    // Without camera permission, this requests camera and storage with request
                    // code 1 and shows a toast. The picker opens only on a later tap, once
                    // permission is held.
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        // 没有获取 到权限，从新请求，
                        ActivityCompat.requestPermissions(
                                mContext,
                                new String[]{
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                },
                                1);
                        showToast("需要拍照权限");
                    } else {
                        new ImageSelectTools(mContext, null).showPopueWindow();
                    }
                }
            }

            @Override
            public void removeImage(int position) {
                // Removes by adapter position and hands the same list back to the adapter to
                // redraw.
                selectImgList.remove(position);
                imageAdapter.setNewData(selectImgList);
            }

            @Override
            public void review(int position) {
                // Previews the photo in a dialog, loading it with Glide using 4 px rounded corners
                // and a default image for placeholder, missing and failed loads. The stored path
                // is appended to a fixed base address.
                RoundedCorners roundedCorners = new RoundedCorners(4);
                com.bumptech.glide.request.RequestOptions options =
                        new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.def_qiye).fallback(R.drawable.def_qiye).error(R.drawable.def_qiye).dontAnimate();
                com.bumptech.glide.request.RequestOptions roundedOptions = options.transform(roundedCorners);
                DialogUtil.showImageDialog(mContext, "https://static.repair-app.example/" + selectImgList.get(position), roundedOptions);
            }
        });
        rvImage.setAdapter(imageAdapter);
        // With no token, the activity stays open and shows a choice. Cancel only closes the
        // dialog; the other button opens NewLoginActivity with loginType 1.
        if (TextUtils.isEmpty(ConfigData.getCurrentUser().getJwtToken())) {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle("提示");
            alertDialog.setMessage("您尚未登录，是否去登录");
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (dialog, which) -> {

            });
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "去登录", (dialog, which) -> {
                Bundle bundle = new Bundle();
                bundle.putInt("loginType", 1);
                forward(NewLoginActivity.class, bundle);
            });
            alertDialog.show();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Each presenter is attached before any request is made. Requests are sent only when a
        // token exists, so a logged-out user gets empty area lists.
        getUserInfoPresenter = new GetUserInfoPresenter();
        getUserInfoPresenter.attachView(this);
        areaListPresenter = new AreaListPresenter();
        areaListPresenter.attachView(this);
        addRepairPresenter = new AddRepairPresenter();
        addRepairPresenter.attachView(this);

        if (!TextUtils.isEmpty(ConfigData.getCurrentUser().getJwtToken())) {
            getUserInfoPresenter.getUserInfo();
            areaListPresenter.areaList("1");
        }
    }

    /**
     * Runs when returning from another screen, such as login. It loads user info if that has not
     * succeeded yet, and it always reloads the community list.
     */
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
                // The dialog lists the names currently in areaNameList; if the list has not loaded
                // yet, it has no entries.
                PublicTheRepairDialog areaDialog = new PublicTheRepairDialog(this, "请选择小区", areaNameList.toArray(new String[areaNameList.size()]));
                areaDialog.setSelTextCallback(s -> {
                    if (s.equals(tvSelArea.getText().toString())) {
                        System.out.println("小区相同，不做处理");
                    }
                    tvSelArea.setText(s);
                    // indexOf returns the first match, so two communities with the same name both
                    // resolve to the id of the first one.
                    int position = areaNameList.indexOf(s);
                    areaIdText = areaIdList.get(position);
                    System.out.print(areaIdText);
                });
                areaDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the category dialog built from mTexts and copies the chosen text into tvTypeText,
     * which onCommit requires to be non-empty.
     */
    public void selectType(View view) {
        PublicTheRepairDialog publicTheRepairDialog = new PublicTheRepairDialog(this, mTexts);
        publicTheRepairDialog.setSelTextCallback(s -> {
            tvTypeText.setText(s);
        });
        publicTheRepairDialog.show();
    }

    @Override
    public void getUserInfoSuccess(ExtendMap<String, Object> extendMap) {
        // Fields and views are updated on the UI thread. Name and phone prefill the editable
        // fields, and the auth parts are kept for submission.
        runOnUiThread(() -> {
            userInfoLoaded = true;
            authArea = extendMap.getString("authArea");
            authBuilding = extendMap.getString("authBuilding");
            authUnit = extendMap.getString("authUnit");
            authDoorplate = extendMap.getString("authDoorplate");
            etName.setText(extendMap.getString("realName"));
            etTel.setText(extendMap.getString("authPhone"));
        });


    }

    @Override
    public void areaListSuccess(List<ExtendMap<String, Object>> list) {
        runOnUiThread(() -> {
            // Clearing first makes repeated loads from onRestart replace the lists instead of
            // appending duplicates.
            areaIdList.clear();
            areaNameList.clear();
            for (ExtendMap<String, Object> item : list) {
                areaIdList.add(item.getString("id"));
                areaNameList.add(item.getString("areaName"));
            }
        });
    }

    /**
     * Checks run in this order, and each failure shows a message and stops: login, the four text
     * fields, the repair category, and then at least one uploaded photo with a non-empty IMG_PATH.
     */
    public void onCommit(View view) {
        if (TextUtils.isEmpty(ConfigData.getCurrentUser().getJwtToken())) {
            showToast("请先登录");
            Bundle bundle = new Bundle();
            bundle.putInt("loginType", 1);
            forward(NewLoginActivity.class, bundle);
            return;
        }
        if (EditTextUtils.isNulls(etContent, etName, etTel, etAddress)) {
            showToast("需要填写联系人信息");
        } else if (TextUtils.isEmpty(tvTypeText.getText().toString())) {
            showToast("请选择报修类型");
        } else if (selectImgList.size() <= 1 || TextUtils.isEmpty(IMG_PATH)) {
            centerToast("请拍摄照片");
        } else {
            // The button is disabled for 2000 ms whatever the request's outcome, so repeated taps
            // within that time send nothing.
            view.setEnabled(false);
            new Handler().postDelayed(() -> {
                view.setEnabled(true);
            }, 2000);
            // Joins every entry but the last with "-", skipping empty ones. For example, ["b",
            // "a", ""] has size 3: i=0 appends "b-" and i=1 equals size-2, so it appends "a",
            // giving "b-a".
            StringBuffer images = new StringBuffer();
            for (int i = 0; i < selectImgList.size() - 1; i++) {
                if (!TextUtils.isEmpty(selectImgList.get(i))) {
                    if (i == selectImgList.size() - 2) {
                        images.append(selectImgList.get(i));
                    } else {
                        images.append(selectImgList.get(i)).append("-");
                    }
                }
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("contactor", etName.getText().toString());
            // repairType is fixed to "1" and doorstepRange is always empty for this form.
            params.put("repairType", "1");
            params.put("contactMobile", etTel.getText().toString());
            params.put("repairPlace", etAddress.getText().toString());
            params.put("classifyName", tvTypeText.getText().toString());
            params.put("context", etContent.getText().toString());
            params.put("images", images.toString());
            params.put("doorstepRange", "");
            params.put("areaId", areaIdText);
            params.put("areaName", tvSelArea.getText().toString());
            params.put("buildingNum", authBuilding);
            params.put("unitNum", authUnit);
            params.put("doorplate", authDoorplate);

            addRepairPresenter.addRepair(params);
        }

    }

    @Override
    public void addRepairSuccess(String result) {
        // On success the activity shows a toast and closes itself.
        runOnUiThread(() -> {
            centerToast("提交成功");
            finish();
        });
    }


    @Override
    public void showError(String s) {
        runOnUiThread(() -> {
            showToast(s);
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the picture picker is handled; any other request code or a
        // cancelled result is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // picture selector request
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> lmList = PictureSelector.obtainMultipleResult(data);
                    selectList.addAll(lmList);
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first picked item is used. Its compressed file is uploaded if it
                    // exists, and nothing happens otherwise.
                    if (lmList.size() > 0) {
                        String path = lmList.get(0).getCompressPath();
                        System.out.println(path);
                        File file = new File(path);
                        if (file.exists()) {
                            xUtilsTools.getInstance().uploadHeadImg(path, new xUtilsTools.FileUploadCallback() {
                                @Override
                                public void uploadSucceed(String s) {
                                    System.out.println(s);
                                    Gson gson = new Gson();
                                    HeadUploadVo headUploadvo = gson.fromJson(s, new TypeToken<HeadUploadVo>() {
                                    }.getType());
                                    // A status of 1 counts as success. The returned path becomes
                                    // IMG_PATH and is inserted at index 0, ahead of the empty
                                    // entry. Any other status shows a failure toast.
                                    if (headUploadvo.status == 1) {
                                        String result = headUploadvo.result;
                                        IMG_PATH = result;
                                        System.out.println(result);
                                        selectImgList.add(0, IMG_PATH);
                                        imageAdapter.setNewData(selectImgList);
                                    } else {
                                        runOnUiThread(()->{
                                            centerToast("图片上传失败");
                                        });

                                    }
                                }

                                @Override
                                public void uploadFailure(String s) {
                                    System.out.println(s);
                                    runOnUiThread(()->{
                                        centerToast("图片上传失败");
                                    });
                                }
                            });
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_the_repair;
    }

    /**
     * hideLoading and showLoading do nothing, so no progress indicator is shown during requests.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String s) {

    }
}
