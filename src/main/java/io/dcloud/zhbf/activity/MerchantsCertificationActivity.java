/*
 * Collects merchant certification details (name, contact, phone, address, org code, intro, a logo,
 * qualification and image photos, a service type and map coordinates) and submits them as one map
 * through AddOrUpdateServiceOrgPresenter. initData starts a service-type query. Its callback fills
 * parallel id and name lists and, in "update" mode, then fetches the existing merchant record and
 * writes it into the form. Photos are picked through ImageSelectTools with request codes 1001 to
 * 1003 and uploaded in onActivityResult. The returned relative paths go into IMG_PATH or at the
 * head of two lists that end with an empty placeholder entry. Coordinates come back from
 * MapPositioningActivity under request code 3302.
 */
package io.dcloud.zhbf.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import butterknife.BindView;
import butterknife.OnClick;
import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.InTheProcessIngImageAdapter;
import io.dcloud.zhbf.bean.HeadUploadVo;
import io.dcloud.zhbf.mvp.addOrUpdateServiceOrg.AddOrUpdateServiceOrgPresenter;
import io.dcloud.zhbf.mvp.addOrUpdateServiceOrg.AddOrUpdateServiceOrgView;
import io.dcloud.zhbf.mvp.orgMemberInfo.OrgMemberInfoPresenter;
import io.dcloud.zhbf.mvp.orgMemberInfo.OrgMemberInfoView;
import io.dcloud.zhbf.mvp.queryServiceClass.QueryServiceClassPresenter;
import io.dcloud.zhbf.mvp.queryServiceClass.QueryServiceClassView;
import io.dcloud.zhbf.tools.DialogUtil;
import io.dcloud.zhbf.tools.EditTextUtils;
import io.dcloud.zhbf.tools.ImageSelectTools;
import io.dcloud.zhbf.tools.SaveImgTools;
import io.dcloud.zhbf.tools.xUtilsTools;
import io.dcloud.zhbf.view.dialog.PublicTheRepairDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.util.DensityUtil;

//商户认证
public class MerchantsCertificationActivity extends BaseActivity implements AddOrUpdateServiceOrgView,
        QueryServiceClassView, OrgMemberInfoView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.activity_merchants_certification_et_merName)
    EditText etMerName;
    @BindView(R.id.activity_merchants_certification_et_name)
    EditText etName;
    @BindView(R.id.activity_merchants_certification_et_phone)
    EditText etPhone;
    @BindView(R.id.activity_merchants_certification_et_address)
    EditText etAddress;
    @BindView(R.id.activity_merchants_certification_et_orgCode)
    EditText etOrgCode;
    @BindView(R.id.activity_merchants_certification_et_intro)
    EditText etIntro;
    @BindView(R.id.activity_merchants_certification_iv_auth_image)
    ImageView ivAuthImage;
    @BindView(R.id.activity_merchants_certification_iv_auth_image2)
    ImageView ivAuthImage2;
    @BindView(R.id.activity_merchants_certification_iv_auth_image3)
    ImageView ivAuthImage3;
    @BindView(R.id.activity_merchants_certification_tv_mapPosition)
    TextView tvMapPosition;
    @BindView(R.id.activity_merchants_certification_tv_selType)
    TextView tvSelType;
    @BindView(R.id.activity_merchants_certification_rv_image2)
    RecyclerView rvImage2;
    @BindView(R.id.activity_merchants_certification_rv_image3)
    RecyclerView rvImage3;

    /**
     * Attached in initData but only called from onCommit, either directly or from the update
     * confirmation dialog.
     */
    AddOrUpdateServiceOrgPresenter addOrUpdateServiceOrgPresenter;
    /**
     * Only triggered from queryServiceClassSuccess in update mode, so the record is fetched after
     * the service class lists exist.
     */
    OrgMemberInfoPresenter orgMemberInfoPresenter;

    /**
     * Adapter 2 shows selectImgList2 (qualification photos) and adapter 3 shows selectImgList3
     * (merchant image photos); each list change is pushed back with setNewData.
     */
    private InTheProcessIngImageAdapter imageAdapter2, imageAdapter3;

    /**
     * Read from the "addType" extra; "update" turns on prefill, the confirmation dialog and
     * closing BusinessCenterActivity, and any other value is a new submission.
     */
    private String addType = "";
    /**
     * Holds the selected service class id (sent as "classId"), not the shown name; empty blocks
     * submission.
     */
    private String typeText = "";

    Activity mContext;
    /**
     * classIdList and classNameList are filled together, so the same index pairs an id with its
     * display name.
     */
    List<String> classIdList = new ArrayList<>();
    List<String> classNameList = new ArrayList<>();

    /**
     * Relative image paths with a trailing "" placeholder; a size of 1 means no photos yet, and
     * the real entries are joined with "-" on submit.
     */
    List<String> selectImgList2 = new ArrayList<>();
    List<String> selectImgList3 = new ArrayList<>();

    //记录相册选择返回数据
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Relative path returned by the upload server, shown by prefixing the image host. IMG_PATH2
     * and IMG_PATH3 only keep the latest upload, and the lists are what gets submitted.
     */
    private String IMG_PATH = "";        //商家logo
    private String IMG_PATH2 = "";        //商户资质
    private String IMG_PATH3 = "";        //商户形象

    /**
     * -1 marks "not chosen"; onCommit rejects either at -1, and both are passed to
     * MapPositioningActivity as the start position.
     */
    private double lat = -1;            //商家坐标纬度
    private double lon = -1;            //商家坐标经度

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchants_certification;
    }

    @Override
    public void initView() {
        mContext = this;
        // The starting intent must carry extras with a non-null "addType", because later code
        // calls equals on it.
        addType = getIntent().getExtras().getString("addType");
        setToolbar(toolbar, tvTitle, "商户认证");
        // Fits content to system windows and uses a white status bar with dark icons.
        ImmersionBar.
                with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        initImageAdapter();
    }

    //初始化图片适配器
    private void initImageAdapter() {
        //商户资质
        selectImgList2.add("");
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(MerchantsCertificationActivity.this);
        layoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        rvImage2.setLayoutManager(layoutManager2);
        // The callback supplies the row's three actions: picking a new photo, deleting one by
        // position, and previewing one in a dialog.
        imageAdapter2 = new InTheProcessIngImageAdapter(MerchantsCertificationActivity.this, selectImgList2, new InTheProcessIngImageAdapter.ImageCallback() {
            @Override
            public void addImage() {
                // This compares against 6, including the placeholder entry.
                if (selectImgList2.size() == 6) {
                    // Shown when five real photos plus the placeholder are present.
                    showToast("最多只能添加5张图片");
                } else {
                    // Only the camera permission is checked; when missing, camera and storage are
                    // requested with code 1 and this method does not retry the pick, so the user
                    // must tap again.
                    if (ContextCompat.checkSelfPermission(mContext,
                            android.Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(mContext,
                                new String[]{android.Manifest.permission.CAMERA
                                        , android.Manifest.permission.READ_EXTERNAL_STORAGE
                                        , android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        showToast("需要拍照权限");
                    } else {
                        // The picked photo returns to onActivityResult under 1002, which uploads
                        // it and prepends the path to selectImgList2.
                        new ImageSelectTools(mContext, null)
                                .showPopueWindow(false, 1002);
                    }
                }
            }

            @Override
            public void removeImage(int position) {
                // Removes by adapter position and republishes the same list instance.
                selectImgList2.remove(position);
                imageAdapter2.setNewData(selectImgList2);
            }

            @Override
            public void review(int position) {
                // Preview uses 4px rounded corners, the default icon for placeholder, fallback and
                // error, and the stored relative path prefixed with the image host.
                RoundedCorners roundedCorners = new RoundedCorners(4);
                RequestOptions options = new RequestOptions().placeholder(R.drawable.default_icon)
                        .fallback(R.drawable.default_icon)
                        .error(R.drawable.default_icon).dontAnimate();
                options = options.transform(roundedCorners);
                DialogUtil.showImageDialog(mContext, "https://static.example/" + selectImgList2.get(position), options);
            }
        });
        rvImage2.setAdapter(imageAdapter2);
        //商户形象
        selectImgList3.add("");
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(MerchantsCertificationActivity.this);
        layoutManager3.setOrientation(RecyclerView.HORIZONTAL);
        rvImage3.setLayoutManager(layoutManager3);
        imageAdapter3 = new InTheProcessIngImageAdapter(MerchantsCertificationActivity.this, selectImgList3, new InTheProcessIngImageAdapter.ImageCallback() {
            @Override
            public void addImage() {
                // Same five-photo limit as the qualification row, counted with the placeholder.
                if (selectImgList3.size() == 6) {
                    showToast("最多只能添加5张图片");
                } else {
                    if (ContextCompat.checkSelfPermission(mContext,
                            android.Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(mContext,
                                new String[]{android.Manifest.permission.CAMERA
                                        , android.Manifest.permission.READ_EXTERNAL_STORAGE
                                        , android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                        showToast("需要拍照权限");
                    } else {
                        // Result arrives under 1003 and lands in selectImgList3.
                        new ImageSelectTools(mContext, null)
                                .showPopueWindow(false, 1003);
                    }
                }
            }

            @Override
            public void removeImage(int position) {
                selectImgList3.remove(position);
                imageAdapter3.setNewData(selectImgList3);
            }

            @Override
            public void review(int position) {
                RoundedCorners roundedCorners = new RoundedCorners(4);
                RequestOptions options = new RequestOptions().placeholder(R.drawable.default_icon)
                        .fallback(R.drawable.default_icon)
                        .error(R.drawable.default_icon).dontAnimate();
                options = options.transform(roundedCorners);
                DialogUtil.showImageDialog(mContext, "https://static.example/" + selectImgList3.get(position), options);
            }
        });
        rvImage3.setAdapter(imageAdapter3);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //查询服务类型数据列表
        QueryServiceClassPresenter queryServiceClassPresenter = new QueryServiceClassPresenter();
        // Attached before the query so the result callback has a view to reach.
        queryServiceClassPresenter.attachView(this);
        // Asynchronous; results arrive in queryServiceClassSuccess, which chains the detail fetch
        // in update mode.
        queryServiceClassPresenter.queryServiceClass();
        //添加商家数据
        addOrUpdateServiceOrgPresenter = new AddOrUpdateServiceOrgPresenter();
        addOrUpdateServiceOrgPresenter.attachView(this);
        //商家详情
        orgMemberInfoPresenter = new OrgMemberInfoPresenter();
        orgMemberInfoPresenter.attachView(this);
    }

    /**
     * Loading hooks are left empty, so no progress indicator is shown for any presenter call.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 客服微信
     *
     * @param v
     */
    @OnClick(R.id.activity_merchants_certification_ll_client_wx)
    public void onClientWx(View v) {
        // Builds a customer-service WeChat dialog from a custom layout with a close button and a
        // long-press save option.
        AlertDialog dlg = new AlertDialog.Builder(this).create();
        View layout = LayoutInflater.from(this).inflate(R.layout.view_dialog_client_wx, null);
        ImageView ivLongDownload = layout.findViewById(R.id.view_dialog_client_wx_iv_long_download);
        View ivClose = layout.findViewById(R.id.view_dialog_client_wx_iv_close);
        ivClose.setOnClickListener(v1 -> dlg.dismiss());
        // A long press asks before saving; the save path casts the drawable to BitmapDrawable, so
        // the image view must hold a bitmap drawable.
        ivLongDownload.setOnLongClickListener(v12 -> {
            AlertDialog dialog = new AlertDialog.Builder(MerchantsCertificationActivity.this).create();
            dialog.setTitle("提示");
            dialog.setMessage("是否保存图片到本地");
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "保存", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Bitmap bitmap = ((BitmapDrawable) ivLongDownload.getDrawable()).getBitmap();
                    // 把bitmap保存提指定位置
                    SaveImgTools.saveImageToGallery(mContext, bitmap);
                }
            });
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            dialog.show();
            // The long press is reported as not consumed.
            return false;
        });
        dlg.setCancelable(true);
        dlg.setView(layout);
        dlg.show();
        // Size and background are applied after show(), when the dialog window has been created,
        // giving a 260dp square.
        dlg.getWindow().setLayout(DensityUtil.dip2px(260), DensityUtil.dip2px(260));
        dlg.getWindow().setBackgroundDrawableResource(R.drawable.shape_dialog_bg);
    }

    /**
     * 选择服务类型
     */
    @OnClick(R.id.activity_merchants_certification_rl_selType)
    public void selServiceType(View v) {
        // The dialog lists the display names in classNameList order and reports the chosen name
        // string.
        PublicTheRepairDialog dialog = new PublicTheRepairDialog(this,
                "请选择服务类型", classNameList.toArray(new String[classNameList.size()]));
        dialog.setSelTextCallback(s -> {
            tvSelType.setText(s);
            // Maps the name back to its id by position, e.g. names ["A","B"] with ids ["7","9"]:
            // picking "B" gives index 1 and typeText "9"; duplicate names resolve to the first.
            int index = classNameList.indexOf(s);
            typeText = classIdList.get(index);
            System.out.print(typeText);
        });
        dialog.show();
    }

    /**
     * 地图坐标定位
     */
    @OnClick(R.id.activity_merchants_certification_ll_mapPosition)
    public void selMapPosition(View v) {
        // Current coordinates, -1 when unset, seed the map screen; the result returns under 3302.
        Bundle bundle = new Bundle();
        bundle.putDouble("lat", lat);
        bundle.putDouble("lon", lon);
        Intent intent = new Intent(this, MapPositioningActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 3302);
    }

    /**
     * 点击提交
     */
    @OnClick(R.id.activity_merchants_certification_btn_commit)
    public void onCommit(View v) {
        // Checks run in order and the first failure shows its toast and stops: text fields, logo,
        // service type, coordinates, then at least one photo in each list.
        if (EditTextUtils.isNulls(etMerName, etName, etPhone, etAddress, etOrgCode
                , etIntro)) {
            showToast("请将必填项填写完整");
        } else if (TextUtils.isEmpty(IMG_PATH)) {
            showToast("请上传商家Logo");
        } else if (TextUtils.isEmpty(typeText)) {
            showToast("请选择服务类型");
        } else if (lat == -1 || lon == -1) {
            showToast("请选择商户位置坐标");
        } else if (selectImgList2.size() <= 1) {
            showToast("请上传商家资质图片");
        } else if (selectImgList3.size() <= 1) {
            showToast("请上传商户形象图片");
        } else {
            // Disables the button for 2 seconds to block repeated taps; the Handler re-enables it
            // on the thread that created it.
            v.setClickable(false);
            new Handler().postDelayed(() -> v.setClickable(true), 2000);

            // The loop stops before the last entry, skipping the placeholder, skips empty entries
            // and adds "-" after each entry except index size-2. Example: ["a","b",""] gives "a-"
            // then "b", so "a-b".
            StringBuffer sb2 = new StringBuffer();
            for (int i = 0, j = selectImgList2.size() - 1; i < j; i++) {
                if (!TextUtils.isEmpty(selectImgList2.get(i))) {
                    if (i == selectImgList2.size() - 2) {
                        sb2.append(selectImgList2.get(i));
                    } else {
                        sb2.append(selectImgList2.get(i));
                        sb2.append("-");
                    }
                }
            }
            // Same joining rule for the merchant image list.
            StringBuffer sb3 = new StringBuffer();
            for (int i = 0, j = selectImgList3.size() - 1; i < j; i++) {
                if (!TextUtils.isEmpty(selectImgList3.get(i))) {
                    if (i == selectImgList3.size() - 2) {
                        sb3.append(selectImgList3.get(i));
                    } else {
                        sb3.append(selectImgList3.get(i));
                        sb3.append("-");
                    }
                }
            }

            //图片上传完毕，上传数据给后台
            HashMap<String, Object> map = new HashMap<>();
            // Keys sent to the server; location is "lon,lat", the order orgMemberInfoSuccess
            // splits it back in.
            map.put("classId", typeText);
            map.put("orgName", etMerName.getText().toString());
            map.put("logo", IMG_PATH);
            map.put("contacts", etName.getText().toString());
            map.put("contactMobile", etPhone.getText().toString());
            map.put("location", lon + "," + lat);
            map.put("address", etAddress.getText().toString());
            map.put("orgCode", etOrgCode.getText().toString());
            map.put("introduction", etIntro.getText().toString());
            map.put("paperImgs", sb2.toString());
            map.put("infoImgs", sb3.toString());
            // In update mode the user must confirm, since the merchant center is locked during
            // review; cancel does nothing and confirm sends the same map.
            if (addType.equals("update")) {
                //更新资料，弹出提示框 给予用户警示
                AlertDialog dialog = new AlertDialog.Builder(this).create();
                dialog.setTitle("提示");
                dialog.setMessage("更新认证资料后，在审核期内商户中心无法进行操作，是否确认提交审核");
                dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", (dialog1, which) -> {

                });
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, "确认提交", (dialog1, which) -> addOrUpdateServiceOrgPresenter.AddOrUpdateServiceOrg(map));
                dialog.show();
            } else {
                // New submissions are sent without confirmation.
                addOrUpdateServiceOrgPresenter.AddOrUpdateServiceOrg(map);
            }
        }
    }

    /**
     * 服务类型数据列表
     */
    @Override
    public void queryServiceClassSuccess(List<ExtendMap<String, Object>> list) {
        // Runs on the UI thread because lists and views are touched. Entries are appended to the
        // existing lists, and the detail fetch starts only after they are filled so classId can be
        // matched to a name.
        runOnUiThread(() -> {
            for (ExtendMap<String, Object> map : list) {
                classIdList.add(map.getString("id"));
                classNameList.add(map.getString("className"));
            }
            if (addType.equals("update")) {
                orgMemberInfoPresenter.orgMemberInfo();
            }
        });
    }

    /**
     * 添加商家信息
     */
    @Override
    public void addOrUpdateServiceOrgSuccess(String resultJson) {
        // On success in update mode, the static BusinessCenterActivity instance is finished and
        // cleared before this screen closes.
        runOnUiThread(() -> {
            showToast("提交成功");
            if (addType.equals("update") && BusinessCenterActivity.instance != null) {
                BusinessCenterActivity.instance.finish();
                BusinessCenterActivity.instance = null;
            }
            finish();
        });
    }

    @Override
    public void showError(String errorMsg) {
        // Errors from any attached presenter are shown as a toast on the UI thread.
        runOnUiThread(() -> {
            showToast(errorMsg);
        });
    }

    /**
     * 上传图片
     *
     * @param v
     */
    @OnClick({R.id.activity_merchants_certification_iv_auth_image, R.id.activity_merchants_certification_iv_auth_image2
            , R.id.activity_merchants_certification_iv_auth_image3})
    public void onAddImage(View v) {
        // Same permission flow as the adapter callbacks; the three image views map to 1001 (logo),
        // 1002 (qualification) and 1003 (merchant image).
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            showToast("需要拍照权限");
        } else {
            switch (v.getId()) {
                case R.id.activity_merchants_certification_iv_auth_image:
                    new ImageSelectTools(MerchantsCertificationActivity.this, null)
                            .showPopueWindow(false,
                                    1001);
                    break;
                case R.id.activity_merchants_certification_iv_auth_image2:
                    new ImageSelectTools(MerchantsCertificationActivity.this, null)
                            .showPopueWindow(false,
                                    1002);
                    break;
                case R.id.activity_merchants_certification_iv_auth_image3:
                    new ImageSelectTools(MerchantsCertificationActivity.this, null)
                            .showPopueWindow(false,
                                    1003);
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The map result is read whatever the resultCode is, only when data is non-null, and
        // overwrites both coordinates, shown as longitude over latitude.
        if (requestCode == 3302) {
            //选择地址返回数据
            if (data != null) {
                Bundle bundle = data.getExtras();
                lat = bundle.getDouble("lat");
                lon = bundle.getDouble("lon");

                tvMapPosition.setText(lon + "\n" + lat);
            }
        }
        // Photo results are handled only when the picker reports RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:        //Logo
                case 1002:        //资质
                case 1003:        //形象
                    // selectList is first appended to, then replaced by the latest result, while
                    // only selectResult's first item is used below.
                    List<LocalMedia> selectResult = PictureSelector.obtainMultipleResult(data);
                    selectList.addAll(selectResult);
                    //重复选择获取最新的
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectResult.size() > 0) {
                        // 取压缩后的图片路径
                        String imgPath = selectResult.get(0).getCompressPath();
                        System.out.println(imgPath);
                        if (new File(imgPath).exists()) {
                            //上传图片，返回图片路径，并显示到界面上
                            xUtilsTools.getInstance().uploadHeadImg(imgPath, new xUtilsTools.FileUploadCallback() {
                                @Override
                                public void uploadSucceed(String resultJson) {
                                    System.out.println(resultJson);
                                    Gson gson = new Gson();
                                    HeadUploadVo entity = gson.fromJson(resultJson, new TypeToken<HeadUploadVo>() {
                                    }.getType());
                                    if (entity.status == 1) {
                                        String imgUrl = entity.result;
                                        //图片地址拼接规则 图片域名 + imagePath
                                        System.out.println(imgUrl);
                                        // Uses the outer requestCode to route the path. The logo
                                        // replaces its value, while the list rows prepend so the
                                        // placeholder stays last: [""] then "p1" gives ["p1",""],
                                        // then "p2" gives ["p2","p1",""].
                                        switch (requestCode) {
                                            case 1001:                //Logo
                                                IMG_PATH = imgUrl;
                                                Glide.with(mContext)
                                                        .load("https://static.example/" + IMG_PATH)
                                                        .into(ivAuthImage);
                                                break;
                                            case 1002:
                                                IMG_PATH2 = imgUrl;
                                                selectImgList2.add(0, IMG_PATH2);
                                                imageAdapter2.setNewData(selectImgList2);
                                                break;
                                            case 1003:
                                                IMG_PATH3 = imgUrl;
                                                selectImgList3.add(0, IMG_PATH3);
                                                imageAdapter3.setNewData(selectImgList3);
                                                break;
                                        }
                                    } else {
                                        // A non-1 status and a transport failure both show the
                                        // same centered message.
                                        runOnUiThread(() -> {
                                            centerToast("图片上传失败");
                                        });
                                    }
                                }

                                @Override
                                public void uploadFailure(String errMsg) {
                                    System.out.println(errMsg);
                                    runOnUiThread(() -> {
                                        centerToast("图片上传失败");
                                    });
                                }
                            });
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 商家详情
     */
    @Override
    public void orgMemberInfoSuccess(ExtendMap<String, Object> map) {
        // Writes the fetched record into the form on the UI thread.
        runOnUiThread(() -> {
            etMerName.setText(map.getString("orgName"));
            etName.setText(map.getString("contacts"));
            etPhone.setText(map.getString("contactMobile"));
            etAddress.setText(map.getString("address"));
            // Stored as "lon,lat" and needs at least one comma: "116.4,39.9" gives lon 116.4 and
            // lat 39.9.
            String location = map.getString("location");
            if (!TextUtils.isEmpty(location)) {
                String[] split = location.split(",");
                lat = Double.parseDouble(split[1]);
                lon = Double.parseDouble(split[0]);
                tvMapPosition.setText(lon + "\n" + lat);
            }
            etOrgCode.setText(map.getString("orgCode"));
            // After one second, if the class lists are filled, typeText takes the stored classId
            // and the label shows its name; an id not in the list sets typeText but leaves the
            // label unchanged.
            new Handler().postDelayed(() -> {
                if (classIdList.size() > 0 && classNameList.size() > 0) {
                    typeText = map.getString("classId");
                    int index = classIdList.indexOf(typeText);
                    if (index != -1) {
                        tvSelType.setText(classNameList.get(index));
                    }
                }
            }, 1000);
            etIntro.setText(map.getString("introduction"));
            // The logo path becomes IMG_PATH, which satisfies the logo check on commit, and is
            // loaded with the image host prefix.
            IMG_PATH = map.getString("logo");
            Glide.with(mContext)
                    .load("https://static.example/" + IMG_PATH)
                    .into(ivAuthImage);
            String infoImgs = map.getString("infoImgs");
            String paperImgs = map.getString("paperImgs");
            String[] infoArr = infoImgs.split("-");
            String[] paperArr = paperImgs.split("-");
            // The paths go in at index 0, ahead of the existing "" placeholder, so the add slot
            // stays last. An empty string adds no entry. Both strings must be non-null, or split
            // throws.
            if (!TextUtils.isEmpty(paperImgs)) {
                selectImgList2.addAll(0, Arrays.asList(paperArr));
            }
            // Both adapters are refreshed even when no stored paths were added.
            imageAdapter2.setNewData(selectImgList2);
            if (!TextUtils.isEmpty(infoImgs)) {
                selectImgList3.addAll(0, Arrays.asList(infoArr));
            }
            imageAdapter3.setNewData(selectImgList3);
        });
    }
}
