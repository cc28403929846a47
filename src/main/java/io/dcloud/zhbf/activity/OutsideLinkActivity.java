/*
 * Displays a web page, taking the page title and the url from the launching intent's extras.
 * initView sets the title and status bar, then initX5WebView configures the web settings and
 * starts loading the url. It also attaches a progress listener that drives the progress bar. The
 * back button finishes the activity. The share button opens a RewritePopwindow at the bottom of
 * the screen; its callback stores the collected state in isCollection and reports it with a toast.
 */
package io.dcloud.zhbf.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.utils.TbsLog;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.view.RewritePopwindow;

public class OutsideLinkActivity extends BaseActivity {

    @BindView(R.id.activity_x5_web_view_progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_x5_web_view_wv)
    WebView mWebView;

    /**
     * Holds the url extra; it becomes null when the intent has no url key.
     */
    private String linkUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_outside_link;
    }

    @Override
    public void initView() {
        // getExtras() returns null when no extras were supplied, so callers must pass title and
        // url.
        Bundle mBundle = getIntent().getExtras();
        String title = mBundle.getString("title");
        linkUrl = mBundle.getString("url");
        tvTitle.setText(title);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        initX5WebView(linkUrl);
    }

    @OnClick(R.id.activity_outside_link_iv_back)
    public void onBack(View view) {
        finish();
    }

    private void initX5WebView(String loadUrl){
        WebSettings webSetting = this.mWebView.getSettings();
        // Turns on file access, JavaScript, DOM storage and geolocation, and lets the page zoom
        // with the built-in controls.
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        // The cache, database and geolocation stores live in private app directories, which getDir
        // creates if they are absent.
        webSetting.setAppCachePath(getDir("appcache", MODE_PRIVATE).getPath());
        webSetting.setDatabasePath(getDir("databases", MODE_PRIVATE).getPath());
        webSetting.setGeolocationDatabasePath(getDir("geolocation", MODE_PRIVATE).getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // Measures only the loadUrl call, which starts loading and then returns. The result is
        // logged under the tag time-cost.
        long time = System.currentTimeMillis();
        if (loadUrl == null){
            this.mWebView.loadUrl(loadUrl);
        }else {
            this.mWebView.loadUrl(loadUrl);
        }
        TbsLog.d("time-cost", "cost time: " + (System.currentTimeMillis() - time));
        // createInstance runs first so that getInstance has an instance to return before cookies
        // are synced.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
        // At 100 the bar is hidden. Any lower value shows the bar and sets it, so a value of 40
        // shows the bar at 40.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    progressBar.setProgress(newProgress);//设置进度值
                }
            }
        });

    }

    @OnClick(R.id.activity_outside_link_iv_share)
    public void onShare(View view) {
        // Builds and shows the popup on the UI thread. The title, description and share link
        // passed to it are fixed strings, not taken from the loaded page.
        runOnUiThread(() -> {
            RewritePopwindow popwindow = new RewritePopwindow(OutsideLinkActivity.this,null,1,"湖南电视台电影频道台庆十五周年进社区特别活动", "频道台庆十五周年之际，加深与社区人民的情感，计划本周末在八方小区举办湖南电视台电彩频道台庆十五周年进社区第三站特别活动，《电影惠生活> + (电彩大直播》，精彩节目，欢乐社区，免费送好礼，福利不停歇","https://share.example/zhbf_share/openApp.html?type=8&id=361", isCollection,(collectionState) ->{
                // The popup reports the new state. 0 means not collected and any other value means
                // collected. The value is kept in isCollection and is passed in the next time the
                // popup opens.
                isCollection = collectionState;
                if (isCollection == 0){
                    Toast.makeText(OutsideLinkActivity.this, "已取消收藏", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(OutsideLinkActivity.this, "已收藏", Toast.LENGTH_SHORT).show();
                }

            },null);
            // Shown bottom-centred in the window of the tapped share view, with no offset.
            popwindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
        });
    }

}
