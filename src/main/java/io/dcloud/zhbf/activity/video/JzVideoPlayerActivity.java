/*
 * Plays one video full-screen in landscape. getLayoutId switches the window to full-screen
 * landscape before returning the layout. initView reads the URL, title and optional progress from
 * the intent extras, leaves with a toast if there is no URL, and otherwise sets up and starts the
 * JZVideo player. The back and fullscreen buttons both close the activity. A system back press is
 * first offered to the player, and every player is released on pause.
 */
package io.dcloud.zhbf.activity.video;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;

/**
 * Description:视频播放
 */
public class JzVideoPlayerActivity extends BaseActivity {

    JzvdStd jzvdStd;

    private String videoUrl;
    private String entName;
    private String logo;

    @Override
    protected int getLayoutId() {
        // The orientation and full-screen flag are set here, at the point the layout id is
        // requested, so the screen shows landscape from the start.
        convertToLandScreen();
        return R.layout.activity_jz_video_player;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarColor(R.color.white).statusBarDarkFont(false).init();

        Bundle bundle = getIntent().getExtras();
        videoUrl = bundle.getString("videoUrl");
        entName = bundle.getString("entName");
        logo = bundle.getString("logo");//封面地址
        // A missing "progress" defaults to 0, which means no restore below.
        int progress = bundle.getInt("progress", 0);

        // Covers both a null and an empty URL; the return keeps setUp from running after finish.
        if (TextUtils.isEmpty(videoUrl)) {
            showToast("播放器初始化失败，视频数据异常");
            finish();
            return;
        }

        jzvdStd.setUp(videoUrl, entName);
        jzvdStd.backButton.setOnClickListener(view -> finish());
        // The fullscreen button closes the activity instead of toggling, since this screen is
        // already full-screen.
        jzvdStd.fullscreenButton.setOnClickListener(view -> finish());

        jzvdStd.startPreloading();
        jzvdStd.startVideoAfterPreloading();
        if (progress != 0) {
            //从进度条恢复
            jzvdStd.progressBar.setProgress(progress);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Jzvd.backPress returns true when the player consumed the press itself, and then the
        // activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing on pause stops playback whenever the activity leaves the foreground.
        Jzvd.releaseAllVideos();
    }


    /*
     *  转横屏
     */
    private void convertToLandScreen() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        Point point = new Point();
        // getRealSize, available from API 17, includes system decoration areas; older versions
        // fall back to getSize. The size is only logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealSize(point);
        }else {
            display.getSize(point);
        }
        Log.i("TAG","screenHeight = " + point.y + " ; screenWidth = " + point.x);
    }

}
