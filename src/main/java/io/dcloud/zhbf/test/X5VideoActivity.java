/*
 * Plays one video, passed as the "videoUrl" intent extra, inside a full-screen, landscape Tencent
 * X5 WebView. initView checks the extra, configures the WebView and the X5 video parameters, then
 * loads an inline HTML page whose single video element points at the encoded file name joined to a
 * fixed media address. The activity forwards resume, pause and destroy to the WebView so playback
 * follows the activity lifecycle. Orientation and full-screen flags are applied inside
 * getLayoutId, and MyWebChromeClient reacts to leaving full screen and overrides page titles.
 */
package io.dcloud.zhbf.test;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;

public class X5VideoActivity extends BaseActivity {

    /**
     * Must be non-null before initView, onResume, onPause and onDestroy run, since each of them
     * dereferences it without a check.
     */
    WebView webView;

    /**
     * Name or path of the video relative to the fixed media address; it is read once from the
     * intent in initView.
     */
    private String videoUrl;

    /**
     * Applies the landscape and full-screen window setup as a side effect before returning the
     * layout id, so the setup happens whenever the base class asks for the layout.
     */
    @Override
    protected int getLayoutId() {
        //设置横向显示
        convertToLandScreen();
        return R.layout.activity_x5_video;
    }

    @Override
    public void initView() {
        // getExtras() returns null when the intent carries no extras, and this line dereferences
        // it directly, so callers must always supply the videoUrl extra.
        videoUrl=getIntent().getExtras().getString("videoUrl");
        if (TextUtils.isEmpty(videoUrl)) {
            showToast("播放器初始化失败，视频数据异常");
            // finish() does not end this method, so return here to skip the settings and page load below.
            finish();
            return;
        }
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        WebSettings webSetting = webView.getSettings();
        // Lets the autoplay attribute in the page start playback without a tap; otherwise the
        // video would wait for a user gesture.
        webSetting.setMediaPlaybackRequiresUserGesture(false);
        webSetting.setAppCacheEnabled(true);// 打开缓存功能
        webSetting.setDatabaseEnabled(true); // 开启 database storage API 功能
        webSetting.setDomStorageEnabled(true);// 开启 DOM storage API 功能
        webSetting.setSupportMultipleWindows(false);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);

        //设置视频全屏处理方案
        Bundle dataBundle = new Bundle();
        dataBundle.putBoolean("standardFullScreen", true);//true表示标准全屏，false表示X5全屏；不设置默认false，
        dataBundle.putBoolean("supportLiteWnd", false);//false：关闭小窗；true：开启小窗；不设置默认true，
        dataBundle.putInt("DefaultVideoScreen", 1);//1：以页面内开始播放，2：以全屏开始播放；不设置默认：1
        webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", dataBundle);

        webView.setVideoFullScreen(this, true);
        //横屏播放
        String htmlStringLandscape = "<html><body style =\"margin:0px; padding:0px; width:100%;height:100%;\">" +
                "<div style =\"margin:0px; padding:0px; width:100%;height:100%;\">" +
                "<video  title=\"Big Buck Bunny\"  playsinline x5-video-player-type=\"h5\" x5-video-player-fullscreen=\"true\" poster=\"\" " +
                "autoplay=\"autoplay\" controls=\"\"  width=\"100%\" height=\"100%\" preload=\"preload\">" +
                "<source src=\"https://static.media.example/" + TextUtils.htmlEncode(videoUrl) + "\" type=\"video/mp4\" />" +
                "</video>" +
                "</div>" +
                "</body></html>";
        // htmlEncode escapes quotes, ampersands and angle brackets in videoUrl so it cannot break
        // out of the src attribute, e.g. a"b becomes a&quot;b. The base URL is empty, so only the
        // absolute source address is usable.
        webView.loadDataWithBaseURL("", htmlStringLandscape, "text/html", "UTF-8", "");

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        // Replaces any earlier chrome client, so the full-screen exit toast and the fixed title
        // both come from MyWebChromeClient.
        webView.setWebChromeClient(new MyWebChromeClient());


    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the WebView after the activity itself has resumed.
        webView.onResume();
    }

    @Override
    public void onPause() {
        // Pauses the WebView before the activity's own pause handling runs.
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Destroys the WebView before super.onDestroy(); no WebView call may follow this.
        webView.destroy();
        super.onDestroy();
    }

    //设置横屏显示
    private void convertToLandScreen() {
        // The full-screen flag hides the status bar; the landscape request may recreate the
        // activity on a device held in portrait.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        Point point = new Point();
        // getRealSize needs API 17 (JELLY_BEAN_MR1) and includes system decoration areas; older
        // versions fall back to getSize, which excludes them. The measured size is only logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            defaultDisplay.getRealSize(point);
        } else {
            defaultDisplay.getSize(point);
        }
        int screenWidth = point.x;
        int screenHeight = point.y;
        Log.i("TAG", "screenHeight = " + screenHeight + " ; screenWidth = " + screenWidth);
    }


    /**
     * 视频视图显示或隐藏的回调
     */
    public class MyWebChromeClient extends WebChromeClient {


        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            // Leaves showing the full-screen view entirely to the default handling.
            super.onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Shown every time the page leaves full screen.
            showToast("退出全屏");
        }

        /*通过设置 WebChromeClient 对象处理 JavaScript 的对话框、网站图标、网站标题以及网页加载进度*/
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Every page title is replaced with the fixed text 标题 before it is passed on.
            super.onReceivedTitle(view, "标题");
        }


    }


    /**
     * Takes a View so it can serve as a click handler; it only closes the player.
     */
    public void onBack(View view) {
        finish();
    }
}
