/*
 * Shows a fixed community description and a video played as HTML inside an X5 WebView, under a
 * play overlay. A tap on the overlay (bound in the ViewBinding) calls onPlay. onPlay hides the
 * overlay and either configures the WebView and loads autoplaying video markup, or reloads the
 * current page. When the fragment becomes invisible, setUserVisibleHint swaps in markup that does
 * not autoplay and shows the overlay again. The lifecycle overrides forward resume and pause to
 * the WebView and destroy it. Both markup builders read videoUrl.
 */
package io.dcloud.zhbf.fragment.community_presence;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.fragment.base.BaseFragment;

import me.codeboy.android.aligntextview.AlignTextView;

public class NewCommunityProfileFragment extends BaseFragment {
    AlignTextView tvContent;
    WebView webView;
    RelativeLayout rlPlay;
    /**
     * Decides which path onPlay takes: full setup through initX5Play, or a plain reload.
     */
    boolean isFirstPlay = true;
    private String videoUrl = "http://static.video-host.example/20201015161928_608.mp4";

    public void onPlay(View view) {
        // The overlay is hidden first so the video area is uncovered when playback starts.
        rlPlay.setVisibility(View.GONE);
        // The reload path replays whatever page is loaded, such as the non-autoplay markup left by
        // setUserVisibleHint.
        if (isFirstPlay) {
            initX5Play();
        } else {
            webView.reload();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //当在Activity中得知该Fragment当前是不可见的状态，切换页面销毁视频播放
        if (!isVisibleToUser && webView != null) {
            String summary = "<html>" +
                    "<body style =\"margin:0px; padding:0px; width:100%;height:100%;\">" +
                    "<div style =\"margin:0px; padding:0px; width:100%;height:100%;\">" +
                    "<video  title=\"Big Buck Bunny\"  playsinline x5-video-player-type=\"h5\" x5-video-player-fullscreen=\"true\"" +
                    " poster=\"\" controls=\"\"  width=\"100%\"" +
                    " height=\"100%\" preload=\"preload\">" +
                    "<source src=\"" + videoUrl + "\" type=\"video/mp4\" />" +
                    "</video></div></body></html>";
            webView.loadDataWithBaseURL("", summary, "text/html", "UTF-8", "");
            // The overlay comes back so the user can start playback again through onPlay.
            rlPlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView(View rootView) {
        // The full-width spaces at the start of each paragraph indent it, and the empty lines
        // separate the paragraphs.
        tvContent.setText("　　八方社区成立于2010年11月，位于岳麓区观沙路269号八方小区二期B区S2栋，辖区范围东临岳华路，南抵杜鹃路，西依金星大道，北至茶子山路，隶属于岳麓区望岳街道办事处。\n" +
                "\n" +
                "　　辖区面积0.98平方公里，由A、B、C、D四个区组成，共有居民楼192栋，11017户，常住人口4万余人，分7个网格，社区居支两委8人，其中党委委员5名，党委下设4个支部，社区直管党员173人。\n" +
                "\n" +
                "　　社区设有一站式服务大厅、阅览室、绿色网吧、警务室、市民学校、计生室、居家养老活动室及心理咨询室等职能配套用房，社区办公用房达到500平米，室外活动室800平米。八方社区先后获得\"湖南省科普示范社区\"、\"长沙市文明社区\"、\"长沙市卫生社区\"、\"长沙市节能环保社区\"、\"长沙市精品社区\"、\"长沙市示范性社区学校\"、\"长沙市社会治安综合治理十佳平安和谐模范社区\"、\"长沙市百佳群众文艺团队评选先进团队\"等荣誉称号。");
    }

    /**
     * 腾讯播放器
     */
    private void initX5Play() {
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//单列显示

        WebSettings webSetting = webView.getSettings();
        // Lifting the gesture requirement lets the autoplay attribute in the markup start the
        // video without a tap.
        webSetting.setMediaPlaybackRequiresUserGesture(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // 是否支持刘海屏
        webView.getSettingsExtension().setDisplayCutoutEnable(true);
        Bundle data = new Bundle();
        data.putBoolean("standardFullScreen", false);//true表示标准全屏，false表示X5全屏；不设置默认false，
        data.putBoolean("supportLiteWnd", false);//false：关闭小窗；true：开启小窗；不设置默认true，
        data.putInt("DefaultVideoScreen", 1);//1：以页面内开始播放，2：以全屏开始播放；不设置默认：1
        // The bundle keys above reach the X5 engine only through this named misc call.
        webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        webView.setVideoFullScreen(getActivity(), true);
        // The video fills the body and plays inline, autoplaying with controls. The markup in
        // setUserVisibleHint is the same except that it does not autoplay.
        String summary = "<html>" +
                "<body style =\"margin:0px; padding:0px; width:100%;height:100%;\">" +
                "<div style =\"margin:0px; padding:0px; width:100%;height:100%;\">" +
                "<video  title=\"Big Buck Bunny\"  playsinline x5-video-player-type=\"h5\" x5-video-player-fullscreen=\"true\"" +
                " poster=\"\" autoplay=\"autoplay\" controls=\"\"  width=\"100%\""+
                " height=\"100%\" preload=\"preload\">" +
                "<source src=\""+videoUrl+"\" type=\"video/mp4\" />" +
                "</video></div></body></html>";
        // This sets the pixel format of the whole host activity's window, not just this fragment.
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        // Custom-view show and hide go straight to the defaults, received titles are replaced, and
        // icons are ignored.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                super.onShowCustomView(view, customViewCallback);
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                // The page's own title is discarded and a fixed title is passed on instead.
                super.onReceivedTitle(webView, "标题");
            }

            @Override
            public void onReceivedIcon(WebView webView, Bitmap bitmap) {
            }
        });
        // Loading comes after all settings and the chrome client are in place, so this load uses
        // them.
        webView.loadDataWithBaseURL("", summary, "text/html", "UTF-8", "");
    }
    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onPause() {
        // The WebView is paused before the fragment's own pause, the reverse of the order in
        // onResume.
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The check is needed because unbinding the view binding sets webView to null.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_new_community_profile;
    }
}
