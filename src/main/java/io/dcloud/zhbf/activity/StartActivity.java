/*
 * Splash screen that plays a one-second animation on the background layout, then opens either the
 * main screen or the ad screen. initData asks the banner presenter for banners, but only when this
 * is not the first run. bannerSuccess stores the first banner's path in bannerPath, and the
 * animation-end listener reads that field to pick the target, so a banner reply arriving after the
 * animation ends has no effect. On first run a dialog from DialogUtil blocks navigation until its
 * callback clears the flag, starts the SDK and checks permissions. Any "type" and "id" query
 * values on the launching URI are copied into static CSGXApplication fields.
 */
package io.dcloud.zhbf.activity;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.mvp.banner.BannerListPresenter;
import io.dcloud.zhbf.mvp.banner.BannerListView;
import io.dcloud.zhbf.system.CSGXApplication;
import io.dcloud.zhbf.tools.DialogUtil;

import java.util.List;

public class StartActivity extends BaseActivity implements BannerListView {

    ConstraintLayout clBg;
    /**
     * Holds this activity so the dialog callback can use it as the Context for DialogUtil and
     * getSharedPreferences.
     */
    StartActivity instance;

    /**
     * An empty value means no ad is shown; only bannerSuccess ever sets a non-empty value.
     */
    private String bannerPath = "";

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.FADE;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    public void initView() {
        instance = this;
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        // Both start and end alpha are 1.0, so the view never changes; the animation acts only as
        // a 1000 ms timer whose end triggers routing.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f,1.0f);
        //动画时间
        alphaAnimation.setDuration(1000);
        //设置动画结束后保持当前的位置（即不返回到动画开始前的位置）
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The "isFirstRun" flag defaults to true when the "csgx_sp" preferences have never
                // been written.
                SharedPreferences preferences = getSharedPreferences("csgx_sp", MODE_PRIVATE);
                boolean isFirstRun = preferences.getBoolean("isFirstRun", true);
                if (isFirstRun) {
                    // On first run, all navigation waits for the dialog's callback, so the splash
                    // stays until the user acts on the dialog.
                    DialogUtil.showDialog(instance, view -> {
                        SharedPreferences preferencesF = instance.getSharedPreferences("csgx_sp", MODE_PRIVATE);
                        SharedPreferences.Editor editorF = preferencesF.edit();
                        editorF.putBoolean("isFirstRun", false);
                        // commit writes synchronously, so the flag is stored before the SDK starts
                        // and this activity finishes.
                        editorF.commit();
                        CSGXApplication.getInstance().initSDK();

                        //判断版本是否在6.0以上,Android6.0系统动态权限申请
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                            //判断权限是否全部打开
                            checkPermissions(needPermissions);
                        }

                        // On first run initData sent no banner request, so bannerPath is normally
                        // still empty here and MainActivity opens.
                        if (TextUtils.isEmpty(bannerPath)) {
                            StartActivity.this.forward(MainActivity.class);
                            StartActivity.this.finish();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("banner_path", bannerPath);
                            StartActivity.this.forward(ADActivity.class, bundle);
                            StartActivity.this.finish();
                        }

                    });
                } else {
                    // The SDK starts at once on later runs, because the flag was already cleared
                    // by the first-run dialog.
                    CSGXApplication.getInstance().initSDK();
                    if (TextUtils.isEmpty(bannerPath)) {
                        StartActivity.this.forward(MainActivity.class);
                        StartActivity.this.finish();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("banner_path", bannerPath);
                        StartActivity.this.forward(ADActivity.class, bundle);
                        StartActivity.this.finish();
                    }
                }
                // 读取启动链接中携带的 type 和 id 参数
                if(getIntent().getData()!=null){
                    // Runs right after the routing code and, on first run, before the dialog is
                    // answered; type or id is null when the query lacks that key.
                    String type;
                    String id;
                    Uri uri = getIntent().getData();
                    if (!TextUtils.isEmpty(uri.getQuery())) {
                        type = uri.getQueryParameter("type");
                        id = uri.getQueryParameter("id");
                        CSGXApplication.tempType = type;
                        CSGXApplication.tempId = id;
                    }
                }
            }
        });
//启动
        clBg.startAnimation(alphaAnimation);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        BannerListPresenter bannerListPresenter = new BannerListPresenter();
        // The presenter is attached before any request so it can call back bannerSuccess on this
        // view.
        bannerListPresenter.attachView(this);
        SharedPreferences preferences = getSharedPreferences("csgx_sp", MODE_PRIVATE);
        boolean isFirstRun = preferences.getBoolean("isFirstRun", true);
        if (!isFirstRun) {
            bannerListPresenter.bannerList("7");
        }
    }

    @Override
    public void bannerSuccess(List<ExtendMap<String, Object>> resultData) {
        // Posting to the UI thread means bannerPath is written on the same thread where
        // onAnimationEnd reads it.
        runOnUiThread(() -> {
            if (resultData == null || resultData.size() == 0) {
                return;
            }
            // Only the first entry is used; an empty "banner" value leaves bannerPath unchanged,
            // so the main screen opens.
            ExtendMap<String, Object> data = resultData.get(0);
            if (TextUtils.isEmpty(data.getString("banner"))) {
                return;
            }
            bannerPath = data.getString("banner");
        });
    }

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
     * Shows the service and privacy dialog through DialogUtil.
     */
    private void showDialog() {
        DialogUtil.serviceAndPrivateDialog(this);
    }
}
