/*
 * Drives the profile tab: it shows the signed-in user's name, phone, avatar and role-specific
 * entries, and routes taps to the other screens. Whether someone is signed in is judged in every
 * handler by whether the current user's JWT token is empty. Presenters are created in initData and
 * report back through the view callbacks; each callback posts its UI work with runOnUiThread.
 * getUserInfoSuccess stores the fetched user and sets authStatus, which onResume then reads to
 * pick the display name. logout clears the stored user and calls onResume again, so the screen
 * redraws in its signed-out state.
 */
package io.dcloud.zhbf.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltelor.mvp.utils.ExtendMap;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.AboutMyActivity;
import io.dcloud.zhbf.activity.AlterPasswordActivity;
import io.dcloud.zhbf.activity.BusinessCenterActivity;
import io.dcloud.zhbf.activity.FeedBackActivity;
import io.dcloud.zhbf.activity.LinkClientActivity;
import io.dcloud.zhbf.activity.MyCertificationTypeActivity;
import io.dcloud.zhbf.activity.MyCollectActivity;
import io.dcloud.zhbf.activity.MyNotificationActivity;
import io.dcloud.zhbf.activity.MyOrderActivity;
import io.dcloud.zhbf.activity.MyTheRepairActivity;
import io.dcloud.zhbf.activity.NeighborhoodEditActivity;
import io.dcloud.zhbf.activity.NewLoginActivity;
import io.dcloud.zhbf.activity.PropertyPublicRepairActivity;
import io.dcloud.zhbf.activity.ResidentsDemandsActivity;
import io.dcloud.zhbf.activity.UserAndPrivateActivity;
import io.dcloud.zhbf.activity.UserAndPrivateActivity2;
import io.dcloud.zhbf.bean.HeadUploadVo;
import io.dcloud.zhbf.bean.T_User;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.getHeadImg.GetHeadImgPresenter;
import io.dcloud.zhbf.mvp.getHeadImg.GetHeadImgView;
import io.dcloud.zhbf.mvp.getUserInfo.GetUserInfoPresenter;
import io.dcloud.zhbf.mvp.getUserInfo.GetUserInfoView;
import io.dcloud.zhbf.mvp.queryVersin.QueryVersionPresenter;
import io.dcloud.zhbf.mvp.queryVersin.QueryVersionView;
import io.dcloud.zhbf.mvp.update_headImg.Update_headImgPresenter;
import io.dcloud.zhbf.mvp.update_headImg.Update_headImgView;
import io.dcloud.zhbf.mvp.userLogout.UserLogoutPresenter;
import io.dcloud.zhbf.mvp.userLogout.UserLogoutView;
import io.dcloud.zhbf.system.CSGXApplication;
import io.dcloud.zhbf.system.ConfigData;
import io.dcloud.zhbf.system.DbUserData;
import io.dcloud.zhbf.tools.DataCleanManager;
import io.dcloud.zhbf.tools.DialogUtil;
import io.dcloud.zhbf.tools.ImageSelectTools;
import io.dcloud.zhbf.tools.VersionUpdateUtil;
import io.dcloud.zhbf.tools.xUtilsTools;
import io.dcloud.zhbf.view.CircleImageView;
import io.dcloud.zhbf.view.RewritePopwindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyTabFragment extends BaseFragment implements UserLogoutView, Update_headImgView, GetHeadImgView, QueryVersionView, GetUserInfoView {
    TextView tvUsername;
    TextView tvPhone;
    CircleImageView ivHead;
    TextView tvLogin;
    LinearLayout llLogout;
    ConstraintLayout clInfo;
    ConstraintLayout clShangJia;
    ConstraintLayout clBaoXiu;
    ConstraintLayout clJuMinSuQiu;

    View viewShangJia;
    View viewBaoXiu;
    View viewJuMinSuQiu;

    ImageView ivRenZheng;

    /**
     * Presenters are created and attached in initData, so each stays null until then; the
     * head-image presenter is only created when a token exists at that moment.
     */
    Update_headImgPresenter update_headImgPresenter;
    GetHeadImgPresenter getHeadImgPresenter;
    QueryVersionPresenter queryVersionPresenter;
    GetUserInfoPresenter getUserInfoPresenter;

    /**
     * Filled from the picture selector result in onActivityResult; nothing else in this class
     * reads it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Server path of the last avatar uploaded; it is set in the upload callback before
     * update_headImg is sent, so update_headImgSuccess can persist it.
     */
    private String IMG_PATH = "";
    /**
     * Changed only by getUserInfoSuccess, which copies the server's value, and by logout, which
     * resets it to 0; onResume reads it to choose between the real name and the default name.
     */
    private int authStatus = 0;  //实名认证状态【0-未提交，2-审核成功，3-审核失败】

    @Override
    protected void initView(View view) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void initData() {
        super.initData();
        T_User t_user = ConfigData.getCurrentUser();

        if (!TextUtils.isEmpty(t_user.getJwtToken())) {
            getHeadImgPresenter = new GetHeadImgPresenter();
            getHeadImgPresenter.attachView(this);
            getHeadImgPresenter.getHeadImg();
        }

        // Created even when signed out, because a later avatar upload calls it from the upload
        // callback.
        update_headImgPresenter = new Update_headImgPresenter();
        update_headImgPresenter.attachView(this);

        queryVersionPresenter = new QueryVersionPresenter();
        queryVersionPresenter.attachView(this);

        queryVersionPresenter.queryVersion();


        // Created unconditionally so that onResume can refetch user info after a login that
        // happens later, even though the first fetch here needs a token.
        getUserInfoPresenter = new GetUserInfoPresenter();
        getUserInfoPresenter.attachView(this);

        if (!TextUtils.isEmpty(t_user.getJwtToken())) {
            getUserInfoPresenter.getUserInfo();
        }
    }

    @Override
    public void getHeadImgSuccess(String head) {

        runOnUiThread(() -> {
            ivHead.setVisibility(View.VISIBLE);
            // A corner radius of 150 px on a small view makes the avatar look round.
            RoundedCorners roundedCorners = new RoundedCorners(150);
            RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
            Glide.with(getActivity()).load("https://static.zhbf.example/" + head).apply(options).into(ivHead);
            T_User t_user = ConfigData.getCurrentUser();
            t_user.setUserLogo(head);
            DbUserData.setT_user(t_user);
        });
    }

    @Override
    public void update_headImgSuccess(String head) {
        runOnUiThread(() -> {
            centerToast("修改头像成功");

            if (TextUtils.isEmpty(IMG_PATH))
                return;
            T_User t_user = ConfigData.getCurrentUser();
            t_user.setUserLogo(IMG_PATH);
            DbUserData.setT_user(t_user);
        });
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_my_tab;
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onResume() {
        super.onResume();

        T_User t_user = ConfigData.getCurrentUser();
        if (!TextUtils.isEmpty(t_user.getJwtToken())) {
            tvLogin.setVisibility(View.GONE);
            tvUsername.setVisibility(View.VISIBLE);
            clInfo.setVisibility(View.VISIBLE);

            // authStatus holds the value from the last user-info response, so on the first resume
            // it is still 0 and the default name is shown until getUserInfoSuccess overwrites it.
            if (authStatus == 2) {
                tvUsername.setText(t_user.getRealName());
            } else {
                tvUsername.setText("八方人");
            }

            tvPhone.setText(t_user.getMobile());
            // An empty or null logo hides the avatar instead of loading the bare base address.
            if (t_user.getUserLogo() != null && !t_user.getUserLogo().equals("")) {
                ivHead.setVisibility(View.VISIBLE);
                RoundedCorners roundedCorners = new RoundedCorners(150);
                RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
                Glide.with(getActivity()).load("https://static.zhbf.example/" + t_user.getUserLogo()).apply(options).into(ivHead);
            } else {
                ivHead.setVisibility(View.GONE);
            }
            llLogout.setVisibility(View.VISIBLE);
        } else {
            // When signed out, the merchant, repair and resident-demand entries and their divider
            // views are hidden as well, since they are only turned back on by getUserInfoSuccess.
            clInfo.setVisibility(View.GONE);
            tvLogin.setVisibility(View.VISIBLE);
            tvUsername.setVisibility(View.GONE);
            ivHead.setVisibility(View.GONE);
            llLogout.setVisibility(View.GONE);

            clShangJia.setVisibility(View.GONE);
            viewShangJia.setVisibility(View.GONE);

            clBaoXiu.setVisibility(View.GONE);
            viewBaoXiu.setVisibility(View.GONE);

            clJuMinSuQiu.setVisibility(View.GONE);
            viewJuMinSuQiu.setVisibility(View.GONE);
        }

        // Refetches user info on every resume while signed in, skipped only before initData has
        // created the presenter or when authStatus is -3.
        if (getUserInfoPresenter != null && authStatus != -3) {
            if (!TextUtils.isEmpty(t_user.getJwtToken()))
                getUserInfoPresenter.getUserInfo();
        }
    }

    /**
     * Opens the login screen with loginType 1 and request code 302; uploadHead uses the same pair
     * when no user is signed in.
     */
    public void toLogin(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("loginType", 1);
        Intent intent = new Intent(getActivity(), NewLoginActivity.class);
        intent.putExtras(bundle);//传递bundle数据
        startActivityForResult(intent, 302);
    }

    public void clearCache(View view) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setTitle("提示");
        dialog.setMessage("是否要清除应用缓存？");

        // The toast appears before the cache is cleaned, so it shows even if cleaning takes a
        // while.
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "清除", (dialog1, which) -> {
            showToast("已清除应用缓存");
            DataCleanManager.cleanInternalCache(getActivity());
            dialog.dismiss();
        });
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", (dialog1, which) -> dialog.dismiss());

        dialog.show();
    }

    public void onMyOrder(View view) {
        // Each entry needs a login; without a token only the toast is shown and nothing opens.
        T_User t_user = ConfigData.getCurrentUser();
        if (TextUtils.isEmpty(t_user.getJwtToken())) {
            showToast("请先登录！");
            return;
        }

        switch (view.getId()) {
            case R.id.fragment_my_tab_cl_my_renzheng:
                forward(MyCertificationTypeActivity.class);
                break;
            case R.id.fragment_my_tab_cl_my_fabu:      //我的发布
                forward(NeighborhoodEditActivity.class);
                break;
            case R.id.fragment_my_tab_cl_my_baoming:    //我的报名
                // The sign-up list and the order list open the same activity, told apart by
                // orderType "1" and "2".
                Bundle bundle = new Bundle();
                bundle.putString("orderType", "1");
                forward(MyOrderActivity.class, bundle);
                break;

            case R.id.fragment_my_tab_cl_my_order:

                Bundle orderBundle = new Bundle();
                orderBundle.putString("orderType", "2");
                forward(MyOrderActivity.class, orderBundle);
                break;
            case R.id.fragment_my_tab_cl_my_baoxiu:
                forward(MyTheRepairActivity.class);
                break;
        }
    }

    /**
     * Shows a non-cancelable prompt to start real-name certification; "go" opens the certification
     * screen and the close icon only dismisses it.
     */
    private void showCertificationDialog() {
        AlertDialog mDialog = new AlertDialog.Builder(getActivity(), R.style.TransparentDialog).create();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_dialog_certification, null);
        view.findViewById(R.id.view_dialog_certification_tv_goto).setOnClickListener(v -> {
            forward(MyCertificationTypeActivity.class);
            mDialog.dismiss();
        });
        view.findViewById(R.id.view_dialog_certification_iv_close).setOnClickListener(v -> {
            mDialog.dismiss();
        });
        mDialog.setCancelable(false);
        mDialog.setView(view);
        mDialog.show();
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 80% of the screen, set after show(); for example, a 1080 px wide screen gives
        // 864 px.
        params.width = (int) (getActivity().getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(params);
    }

    /**
     * Shown once by getUserInfoSuccess when certification has failed; both buttons only dismiss
     * it.
     */
    private void showCertificationFailDialog() {
        AlertDialog mDialog = new AlertDialog.Builder(getActivity(), R.style.TransparentDialog).create();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_dialog_certification_fail, null);
        view.findViewById(R.id.view_dialog_certification_tv_goto).setOnClickListener(v -> {

            mDialog.dismiss();
        });
        view.findViewById(R.id.view_dialog_certification_iv_close).setOnClickListener(v -> {
            mDialog.dismiss();
        });
        mDialog.setCancelable(false);
        mDialog.setView(view);
        mDialog.show();
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 76% of the screen width, truncated by the int cast; a 1080 px screen gives 820.8, stored
        // as 820.
        params.width = (int) (getActivity().getResources().getDisplayMetrics().widthPixels * 0.76);
        window.setAttributes(params);
    }

    public void onPrivate(View view) {
        // The two privacy entries map to two separate agreement screens by view id; any other id
        // does nothing.
        switch (view.getId()) {
            case R.id.fragment_my_tab_cl_my_private:
                forward(UserAndPrivateActivity.class);
                break;
            case R.id.fragment_my_tab_cl_my_private2:
                forward(UserAndPrivateActivity2.class);
                break;
        }
    }

    public void onFeedBack() {
        forward(FeedBackActivity.class);
    }

    public void aboutMy(View view) {
        forward(AboutMyActivity.class);
    }

    public void shangJia(View view) {
        forward(BusinessCenterActivity.class);
    }

    public void baoXiu(View view) {
        forward(PropertyPublicRepairActivity.class);
    }

    public void juMinSuQiu(View view) {
        forward(ResidentsDemandsActivity.class);
    }

    public void linkClient(View view) {
        forward(LinkClientActivity.class);
    }

    public void shareApp(View view) {
        // The popup is built with a null first extra argument and type 1, plus the title, the
        // description and the download page to share.
        RewritePopwindow mRewritePopwindow = new RewritePopwindow(getActivity(),
                null, 1, "智慧八方APP",
                "先锋领航，爱满八方。“智慧八方”APP是由八方社区居委会主办，为社区党员和居民提供政务服务、党建宣传、便民服务和风采展示的一站式服务平台。向上打通智慧城市，向下打通智慧家庭。加入“智慧八方”，您将享受便捷的政务服务，丰富的社区活动和高品质的本地增值生活服务。",
                "https://www.zhbf.example/share/download.html");

        // Anchored to the tapped view, at the bottom centre of the window with no offset.
        mRewritePopwindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mRewritePopwindow.hintCollect();
    }


    public void myCollect(View view) {
        T_User t_user = ConfigData.getCurrentUser();
        if (!TextUtils.isEmpty(t_user.getJwtToken())) {
            forward(MyCollectActivity.class);
        } else {
            showToast("请先登录");
        }
    }

    /**
     * Account cancellation: after a login check, the dialog's confirm callback creates a new
     * logout presenter for each confirmation and sends the request; success comes back through
     * userLogoutSuccess.
     */
    public void cancelled(View view) {
        T_User t_user = ConfigData.getCurrentUser();
        if (TextUtils.isEmpty(t_user.getJwtToken())) {
            showToast("请先登录");
            return;
        }
        DialogUtil.theCancellationDialog(getActivity(), view1 -> {
            UserLogoutPresenter userLogoutPresenter = new UserLogoutPresenter();
            userLogoutPresenter.attachView(MyTabFragment.this);
            userLogoutPresenter.userLogout();
        });
    }

    @Override
    public void userLogoutSuccess(String msg) {
        // After the server confirms the cancellation, the same local cleanup as a normal logout
        // runs.
        runOnUiThread(() -> {
            centerToast("注销成功");
            logout(null);
        });
    }

    public void logout(View view) {

        CSGXApplication.authType = "";
        authStatus = 0;
        // An empty user is saved before the stored user is cleared, so anything that reads the
        // current user afterwards sees no token.
        T_User t_user = new T_User();
        DbUserData.setT_user(t_user);
        DbUserData.clearUser();

        // getPreferences uses a file private to the hosting activity, not the "csgx" or "csgx_sp"
        // files used elsewhere here; commit writes it at once.
        SharedPreferences preferences = getActivity().getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("Authorization", "");
        editor.commit();
        // Calling onResume directly redraws the signed-out layout; with no token it also skips the
        // user-info refetch.
        onResume();
    }

    public void alterPass(View view) {
        T_User t_user = ConfigData.getCurrentUser();
        if (!TextUtils.isEmpty(t_user.getJwtToken())) {
            Bundle bundle = new Bundle();
            // A missing mobile number is passed as an empty string, so the password screen always
            // receives a non-null "phone" extra.
            String phone = TextUtils.isEmpty(t_user.getMobile()) ? "" : t_user.getMobile();
            bundle.putString("phone", phone);
            forward(AlterPasswordActivity.class, bundle);
        } else {
            showToast("请先登录");
        }
    }

    public void toNotification(View view) {
        T_User t_user = ConfigData.getCurrentUser();
        if (!TextUtils.isEmpty(t_user.getJwtToken())) {
            forward(MyNotificationActivity.class);
        } else {
            showToast("请先登录");
        }
    }

    public void uploadHead(View view) {
        // Not signed in: opens login with the same extras and request code as toLogin, and skips
        // the picker.
        T_User user = ConfigData.getCurrentUser();
        if (TextUtils.isEmpty(user.getJwtToken())) {
            Bundle bundle = new Bundle();
            bundle.putInt("loginType", 1);
            Intent intent = new Intent(getActivity(), NewLoginActivity.class);
            intent.putExtras(bundle);//传递bundle数据
            startActivityForResult(intent, 302);
            return;
        }

        // Only the camera permission is checked, but all three are requested together with request
        // code 1. This pass only shows the toast; the picker opens on a later tap once the camera
        // permission is granted.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //申请拍照和存储权限
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            showToast("需要拍照和在存储权限");
        } else {
            new ImageSelectTools(getActivity(), this).showPopueWindow();
        }
    }

    @Override
    public void showError(String errMsg) {

        runOnUiThread(() -> {
            if (errMsg.equals("未认证（签名错误）")) {
                T_User t_user = ConfigData.getCurrentUser();
                // The toast is shown only while a token is still stored, so a signed-out user sees
                // nothing when this error arrives.
                if (!TextUtils.isEmpty(t_user.getJwtToken()))
                    showToast(errMsg);

                logout(null);

            } else {
                showToast(errMsg);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picker results are handled; a cancel or any other request code,
        // including the login screen's 302, falls through.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                //图片选择结果回调
                List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                selectList.addAll(localMediaList);

                selectList = PictureSelector.obtainMultipleResult(data);

                if (localMediaList.size() > 0) {
                    // 取裁剪后的图片路径
                    String path = localMediaList.get(0).getCutPath();
                    System.out.println(path);
                    File file = new File(path);
                    if (file.exists()) {
                        xUtilsTools.getInstance().uploadHeadImg(path, new xUtilsTools.FileUploadCallback() {
                            @Override
                            public void uploadSucceed(String result) {
                                System.out.println(result);
                                Gson gson = new Gson();
                                // The upload reply is parsed with Gson; status 1 means result
                                // holds the stored image path, and any other status shows the
                                // failure toast.
                                HeadUploadVo vo = gson.fromJson(result, new TypeToken<HeadUploadVo>() {
                                }.getType());
                                if (vo.status == 1) {
                                    String head = vo.result;
                                    IMG_PATH = head;
                                    System.out.println(head);

                                    // The path is sent to the server and shown right away, without
                                    // waiting for update_headImgSuccess, which later saves it into
                                    // the stored user.
                                    update_headImgPresenter.update_headImg(head);
                                    ivHead.setVisibility(View.VISIBLE);

                                    RoundedCorners roundedCorners = new RoundedCorners(150);
                                    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
                                    Glide.with(getActivity()).load("https://static.zhbf.example/" + IMG_PATH).apply(options).into(ivHead);

                                } else {
                                    runOnUiThread(() -> centerToast("更换头像失败"));
                                }
                            }

                            @Override
                            public void uploadFailure(String msg) {
                                System.out.println(msg);
                                runOnUiThread(() -> showToast("上传头像失败"));
                            }
                        });
                    }
                }

            }
        }
    }

    public void onRevocation(View view) {
        // Withdraws privacy consent: the negative button does nothing beyond the default dismiss.
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setTitle("提示");
        dialog.setMessage("是否撤回同意隐私协议，撤回后，App将停止服务并关闭");
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", (dialog1, which) -> {
        });
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "撤回同意", (dialog1, which) -> {

            // Setting isFirstRun back to true in "csgx_sp" makes the first-run flow treat the app
            // as new on the next start, and finish closes the hosting activity.
            SharedPreferences preferences = getActivity().getSharedPreferences("csgx_sp", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = preferences.edit();
            edit.putBoolean("isFirstRun", true);
            edit.commit();
            getActivity().finish();

        });
        dialog.show();


    }

    @Override
    public void queryVersionSuccess(ExtendMap<String, Object> data) {

        runOnUiThread(() -> {
            String link = data.getString("downloadLink");
            int version = data.getInt("version");
            String content = data.getString("content");
            String status = data.getString("status");

            // Only a strictly newer integer version starts the update flow; for example, server 12
            // against installed 11 triggers it, while 11 against 11 does not.
            if (version > AboutMyActivity.getAppVersionCode(getActivity())) {
                VersionUpdateUtil.checkAppUpdate(getActivity(), link, content, status);
            }

        });
    }


    @Override
    public void getUserInfoSuccess(ExtendMap<String, Object> data) {

        runOnUiThread(() -> {

            // The response carries no token of its own, so the current one is copied in before the
            // map replaces the stored user; without it the user would look signed out.
            data.put("jwtToken", ConfigData.getCurrentUser().getJwtToken());

            JSONObject jsonObj = new JSONObject(data);
            String json = jsonObj.toString();
            DbUserData.setT_user(json);

            // Reloaded after saving, so the three flags below come from the data just fetched.
            T_User t_user = ConfigData.getCurrentUser();
            // Each role flag equal to "1" shows its entry together with its divider; any other
            // value hides both, and a user can have several at once.
            if (t_user.getServiceAuth().equals("1")) {
                clShangJia.setVisibility(View.VISIBLE);
                viewShangJia.setVisibility(View.VISIBLE);
            } else {
                clShangJia.setVisibility(View.GONE);
                viewShangJia.setVisibility(View.GONE);
            }

            if (t_user.getCompanyAuth().equals("1")) {
                clBaoXiu.setVisibility(View.VISIBLE);
                viewBaoXiu.setVisibility(View.VISIBLE);
            } else {
                clBaoXiu.setVisibility(View.GONE);
                viewBaoXiu.setVisibility(View.GONE);
            }

            if (t_user.getCommunityAuth().equals("1")) {
                clJuMinSuQiu.setVisibility(View.VISIBLE);
                viewJuMinSuQiu.setVisibility(View.VISIBLE);
            } else {
                clJuMinSuQiu.setVisibility(View.GONE);
                viewJuMinSuQiu.setVisibility(View.GONE);
            }


            // The badge, authType and name are reset first, so a status other than 2 never keeps
            // values from an earlier response.
            ivRenZheng.setVisibility(View.INVISIBLE);
            CSGXApplication.authType = "";
            tvUsername.setText("八方人");
            authStatus = data.getInt("authStatus");
            switch (authStatus) {
                case 0:
                    // Status 0 only records that the certification prompt was handled, by setting
                    // the flag the first time; no dialog is opened here.
                    SharedPreferences preferences = getActivity().getSharedPreferences("csgx", Context.MODE_PRIVATE);
                    boolean isShow = preferences.getBoolean("isShowCertification", false);
                    if (!isShow) {
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("isShowCertification", true);
                        editor.commit();
                    }

                    break;
                case 2:
                    ivRenZheng.setVisibility(View.VISIBLE);
                    // Only an approved certification shows the badge, publishes authType for the
                    // app, and uses the real name, with the default name as fallback when it is
                    // empty.
                    CSGXApplication.authType = data.getString("authType");
                    tvUsername.setText(TextUtils.isEmpty(data.getString("realName")) ? "八方人" : data.getString("realName"));
                    break;
                case 3:
                    // The failure dialog is guarded by a flag in the "csgx" preferences, so it
                    // appears only once per install even though this callback runs on every
                    // resume.
                    SharedPreferences failPreferences = getActivity().getSharedPreferences("csgx", Context.MODE_PRIVATE);
                    boolean isShowFail = failPreferences.getBoolean("isCertificationFail", false);
                    if (!isShowFail) {
                        SharedPreferences.Editor editor = failPreferences.edit();
                        editor.putBoolean("isCertificationFail", true);
                        editor.commit();
                        showCertificationFailDialog();
                    }

                    break;
            }

        });
    }
}
