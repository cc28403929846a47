/*
 * Plays one video, chosen by the "id" extra, and lists neighbouring videos that can be paged in
 * both directions. initData asks the by-id presenter for the entry. Its success callback runs
 * initVideoData, which stores the entry's fields, sets both page cursors from its rowNo, picks the
 * player, and wires the list adapter and the refresh listeners. The same callback then creates the
 * list presenter and loads the page at bottomPage. Pull-down fetches earlier 10-item pages and
 * prepends them. Load-more fetches later pages and appends them. resultList, topPage and
 * bottomPage are shared among those listeners and the success and error callbacks.
 */
package io.dcloud.zhbf.activity;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.VideoPlayAdapter;
import io.dcloud.zhbf.bean.CollectBean;
import io.dcloud.zhbf.mvp.queryAllBusinessByVideo.QueryAllBusinessByVideoPresenter;
import io.dcloud.zhbf.mvp.queryAllBusinessByVideo.QueryAllBusinessByVideoView;
import io.dcloud.zhbf.mvp.queryCorporateVideoById.QueryCorporateVideoByIdPresenter;
import io.dcloud.zhbf.mvp.queryCorporateVideoById.QueryCorporateVideoByIdView;
import io.dcloud.zhbf.system.CSGXApplication;
import io.dcloud.zhbf.view.MyVideoView;
import io.dcloud.zhbf.view.RewritePopwindow;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayActivity extends BaseActivity implements QueryCorporateVideoByIdView, QueryAllBusinessByVideoView {

    Toolbar toolbar;
    TextView tvTitle;
    RelativeLayout rlIsShow;

    SmartRefreshLayout refreshLayout;

    RecyclerView recyclerView;
    //播放控件
    MyVideoView myVideoView;

    //全屏按钮
    ImageView ivFull;
    //标题
    TextView tvName;
    private String videoUrl;

    private String videoName;

    //web展示的X5
    WebView webView;

    /**
     * Starts false and nothing shown here sets it, so the MyVideoView branches are the ones taken
     * in this file.
     */
    private boolean isX5Play = false;

    private String videoId = "1";

    /**
     * Position of the opened video as reported by the server, used only to find its 10-item page.
     */
    private int rowNo;
    /**
     * topPage is the earliest page loaded so far and bottomPage the latest. Both start on the page
     * that holds the opened video.
     */
    int topPage = 1;
    int bottomPage = 1;


    private String curId;
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    VideoPlayAdapter videoPlayAdapter;

    private QueryAllBusinessByVideoPresenter queryAllBusinessByVideoPresenter;


    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "视频播放");
        ImmersionBar.with(this).statusBarColor(R.color.white).
                statusBarDarkFont(true).init();
        // Requires the launching intent to carry extras with an "id" string. Without extras,
        // getExtras() returns null and this call throws.
        videoId = getIntent().getExtras().getString("id");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        QueryCorporateVideoByIdPresenter queryCorporateVideoByIdPresenter = new QueryCorporateVideoByIdPresenter();
        queryCorporateVideoByIdPresenter.attachView(this);
        queryCorporateVideoByIdPresenter.queryCorporateVideoById(videoId);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }

    /**
     * Builds a share popup for the current video. It gets the current collection state and stores
     * the new state the popup reports, with a toast for each case.
     */
    public void onShare(View view) {
        String finalName = this.videoName;
        CollectBean bean = new CollectBean();
        bean.setInfoId(videoId);
        bean.setInfoType("20");
        bean.setTitle(finalName);
        // The share link carries type 20 and the video id, the same values set on the CollectBean
        // above.
        String url = "https://www.share-host.example/zhbf_share/videoShare.html?type=20&id=" + videoId;
        runOnUiThread(() -> {
            RewritePopwindow rewritePopwindow = new RewritePopwindow
                    (VideoPlayActivity.this, null, 1, finalName,
                            "点开链接收看视频", url,
                            isCollection, collectionState -> {
                        isCollection = collectionState;
                        if (isCollection == 0) {
                            Toast.makeText(VideoPlayActivity.this, "已取消收藏", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(VideoPlayActivity.this, "已收藏", Toast.LENGTH_SHORT).show();
                        }
                    }, bean, R.mipmap.video_share);
            rewritePopwindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        });
    }

    /**
     * Must run on the main thread because it touches views. queryCorporateVideoByIdSuccess calls
     * it inside runOnUiThread.
     */
    private void initVideoData(ExtendMap<String, Object> videoEntity) {
        curId = videoEntity.getString("id");
        videoName = videoEntity.getString("entName");
        videoUrl = videoEntity.getString("videourl");
        rowNo = videoEntity.getInt("rowNo");
        // Integer division maps the row to its 10-item page. For example, rowNo 23 gives 23 / 10 +
        // 1 = 3, and rowNo 9 gives 1. Pull-down then starts from page 2 and load-more from page 4.
        topPage = rowNo / 10 + 1;
        bottomPage = rowNo / 10 + 1;

        tvName.setText(videoName);

        if (CSGXApplication.qbSdkInitResult && isX5Play) {
            initX5Play();
        } else {
            initVideoView();
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // curId marks which row the adapter highlights. Item clicks move the highlight with
        // setCurId.
        videoPlayAdapter = new VideoPlayAdapter(this, resultList, curId);

        recyclerView.setAdapter(videoPlayAdapter);
        // A tap switches playback in place: it updates videoUrl, the highlight and the title, then
        // gives the new path to whichever player is showing. The activity stays open.
        videoPlayAdapter.setOnItemClickListener((adapter, view, position) -> {
            ExtendMap<String, Object> resultEntity = resultList.get(position);
            String id = resultEntity.getString("id");
            String entName = resultEntity.getString("entName");
            videoUrl = resultEntity.getString("videourl");
            videoPlayAdapter.setCurId(id);
            videoPlayAdapter.notifyDataSetChanged();
            tvName.setText(entName);

            if (CSGXApplication.qbSdkInitResult && webView != null && isX5Play) {
                //播放地址没有带 http或https 前缀
                reLoadUrl(videoUrl);
            } else {
                myVideoView.setVideoURI(Uri.parse("https://static.video-host.example/" + videoUrl));
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // On page 1 there is nothing earlier to fetch, so the indicators are
                        // closed and no request is made.
                        if (topPage == 1) {
                            refreshlayout.finishLoadMore();
                            refreshlayout.finishRefresh();
                            return;
                        }
                        // The cursor moves before the request. showError moves it back if the
                        // request fails while refreshing.
                        topPage--;
                        // The true flag tells the success callback to insert this page at the top
                        // of the list.
                        queryAllBusinessByVideoPresenter.queryAllBusinessByVideo(true, "", topPage + "", "10");
                    }
                }, 500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The cursor moves first. An empty result or an error while loading moves
                        // it back, so the next load-more retries the same page.
                        bottomPage += 1;
                        queryAllBusinessByVideoPresenter.queryAllBusinessByVideo(false, "", bottomPage + "", "10");
                    }
                }, 500);
            }
        });
    }

    /**
     * Shows the X5 WebView in place of the native player and its overlay. It sets up storage,
     * autoplay and the video parameters, then loads an inline HTML page whose video tag streams
     * the stored path from the fixed video host.
     */
    private void initX5Play() {
        webView.setVisibility(View.VISIBLE);
        myVideoView.setVisibility(View.GONE);
        rlIsShow.setVisibility(View.GONE);
        WebSettings settings = webView.getSettings();
        settings.setBlockNetworkImage(false);
        /**
         * 用WebView显示图片，可使用这个参数
         * 设置网页布局类型；
         * 1、LayoutAlgorithm.NARROW_COLUMNS ：适应内容大小
         * 2、LayoutAlgorithm.SINGLE_COLUMN:适应屏幕，内容将自动缩放
         */
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 允许无需用户手势自动播放媒体
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // 视频播放如果支持窗口的话可能会有问题哦，所以我还是设为false吧
        webView.getSettings().setSupportMultipleWindows(false);
        // 支持js可以打开新的窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Turns on the X5 display-cutout extension for this WebView.
        webView.getSettingsExtension().setDisplayCutoutEnable(true);
        //通过X5扩展接口设置视频播放参数
        Bundle data = new Bundle();
        //启用或禁用H5播放器的标准全屏模式。
        // true     标准全屏模式 js全屏接口走的系统全屏，没有webview全屏接口
        // false    传统全屏模式 js全屏接口直接显示webview全屏，有webview全屏接口
        data.putBoolean("standardFullScreen", false);
        //启用或禁用H5播放器的轻窗口模式 。 启用轻窗口后，将允许HTML视频的播放器在轻窗口中工作
        data.putBoolean("supportLiteWnd", false);
        //DefaultVideoScreen：视频播放器初始大小设置
        //SCREEN_FULL: 全屏 , SCREEN_DEFAULT: 小视频窗口, SCREEN_ORIGINAL: 初始尺寸
        data.putInt("DefaultVideoScreen", 1);
        webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        webView.setVideoFullScreen(this, true);
        //使用自定义的 H5 标签播放视频
        String html = "<html><body style =\"margin:0px; padding:0px; width:100%;height:100%;\"><div style =\"margin:0px; padding:0px; width:100%;height:100%;\"><video  title=\"Big Buck Bunny\"  playsinline x5-video-player-type=\"h5\" x5-video-player-fullscreen=\"true\" poster=\"\" autoplay=\"autoplay\" controls=\"\"  width=\"100%\" height=\"100%\" preload=\"preload\"><source src=\"https://static.video-host.example/" + videoUrl + "\" type=\"video/mp4\" /></video></div></body></html>";
        // Switches the window to a translucent pixel format just before the HTML video page is
        // loaded.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);

        webView.setWebChromeClient(new WebChromeClient() {
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
            }

            public void onHideCustomView() {
                super.onHideCustomView();
            }

            // The page's own title is replaced by a fixed one.
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, "标题");
            }

            public void onReceivedIcon(WebView view, Bitmap icon) {
            }
        });
        // The player is given markup as a string, not a URL, so the video's address exists only
        // inside the generated HTML.
        webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
    }

    /**
     * Native playback path: shows MyVideoView with its overlay, prefixes the stored path with the
     * fixed host, attaches a MediaController and starts playback at once.
     */
    private void initVideoView() {
        myVideoView.setVisibility(View.VISIBLE);
        rlIsShow.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        // 设置视频路径
        myVideoView.setVideoURI(Uri.parse("https://static.video-host.example/" + videoUrl));
        // 设置是否显示播放控制按钮
        MediaController mediaController = new MediaController(this);
        myVideoView.setMediaController(mediaController);
        myVideoView.start();
    }

    /**
     * Builds the same inline HTML as initX5Play for a new path and loads it into the existing
     * WebView, so the X5 settings applied there stay in place.
     */
    private void reLoadUrl(String url) {
        String data = "<html><body style =\"margin:0px; padding:0px; width:100%;height:100%;\"><div style =\"margin:0px; padding:0px; width:100%;height:100%;\"><video  title=\"Big Buck Bunny\"  playsinline x5-video-player-type=\"h5\" x5-video-player-fullscreen=\"true\" poster=\"\" autoplay=\"autoplay\" controls=\"\"  width=\"100%\" height=\"100%\" preload=\"preload\"><source src=\"https://static.video-host.example/" + url + "\" type=\"video/mp4\" /></video></div></body></html>";
        webView.loadDataWithBaseURL("", data, "text/html", "UTF-8", "");
    }

    /**
     * Activity加载后展示
     */
    @Override
    public void onResume() {
        super.onResume();
        // videoUrl stays null until the first entry arrives, so a resume before that starts
        // nothing. After that, returning to the activity restarts the native player from the
        // current path.
        if (CSGXApplication.qbSdkInitResult && webView != null && isX5Play) {
            webView.onResume();
        } else if (videoUrl != null) {
            myVideoView.setVideoURI(Uri.parse("https://static.video-host.example/" + videoUrl));
            myVideoView.start();
        }
    }

    @Override
    public void queryCorporateVideoByIdSuccess(ExtendMap<String, Object> videoEntity) {
        runOnUiThread(() -> {
            initVideoData(videoEntity);
            // The list presenter is created only after the video entry arrives, because the first
            // page request needs the bottomPage that initVideoData computed.
            queryAllBusinessByVideoPresenter = new QueryAllBusinessByVideoPresenter();
            queryAllBusinessByVideoPresenter.attachView(this);
            queryAllBusinessByVideoPresenter.queryAllBusinessByVideo(false, "", bottomPage + "", "10");
        });
    }


    @Override
    public void queryAllBusinessByVideoSuccess(boolean flag, List<ExtendMap<String, Object>> list) {
        runOnUiThread(() -> {
            // true marks a pull-down page, which goes in front, so earlier videos appear above the
            // ones already shown. false marks a forward page, which is appended.
            if (flag) {
                resultList.addAll(0, list);
            } else {
                resultList.addAll(list);
            }
            // The adapter is given the same resultList instance that was just changed.
            videoPlayAdapter.setNewData(resultList);
            if (!flag) {
                // An empty forward page means there are no more results. Stepping bottomPage back
                // means the next load-more asks for the same page again and does not skip past the
                // end.
                if (list == null || list.size() == 0) {
                    bottomPage--;
                }
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    /**
     * Opens the full-screen player with the path last selected, which may be a list item and not
     * the video the activity opened with.
     */
    public void onFull(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("videoUrl", videoUrl);
        forward(FullPlayActivity.class, bundle);
    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showError(String msg) {
        runOnUiThread(() -> {
            // A failed page request puts back the cursor it had moved and closes the indicators.
            if (refreshLayout.getState() == RefreshState.Refreshing) {
                topPage++;
            } else if (refreshLayout.getState() == RefreshState.Loading) {
                bottomPage--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            showToast(msg);
        });
    }
}
