/*
 * Shows one co-governance theme. It requests the theme's details and a five-item preview of its
 * issues through two presenters, fills the header texts from the detail result, and switches
 * between an issue-list section and an HTML summary according to the theme status. Both presenter
 * callbacks post their work to the UI thread. The status sets isCommit, which the "more" click
 * passes on to the full issue list page. Long-pressing an image in the summary offers to save it
 * to the gallery.
 */
package io.dcloud.zhbf.activity.uf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.adapter.ThemeIssueListAdapter;
import io.dcloud.zhbf.mvp.getThemeInfo.GetThemeInfoPresenter;
import io.dcloud.zhbf.mvp.getThemeInfo.GetThemeInfoView;
import io.dcloud.zhbf.mvp.getThemeIssueList.GetThemeIssueListPresenter;
import io.dcloud.zhbf.mvp.getThemeIssueList.GetThemeIssueListView;
import io.dcloud.zhbf.system.CSGXApplication;
import io.dcloud.zhbf.tools.FindHtmlAllImg;
import io.dcloud.zhbf.tools.SaveImgTools;
import io.dcloud.zhbf.view.MJavascriptInterface;
import io.dcloud.zhbf.view.MyWebViewClient;
import io.dcloud.zhbf.view.NoScrollListview;

import java.util.List;

/**
 *
 * 共商共治活动首页-议题页
 *
 */
public class ThemeIssueActivity extends BaseActivity implements GetThemeInfoView,GetThemeIssueListView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.activity_theme_issue_tv_name)
    TextView tvName;
    @BindView(R.id.activity_theme_issue_tv_status)
    TextView tvStatus;

    @BindView(R.id.activity_theme_issue_tv_intro)
    TextView tvIntro;
    @BindView(R.id.activity_theme_issue_tv_text1)
    TextView tvText1;
    @BindView(R.id.activity_theme_issue_webview)
    WebView mWebView;

    @BindView(R.id.activity_theme_issue_llc_view2)
    LinearLayoutCompat llcView2;
    @BindView(R.id.activity_theme_issue_tv_commit_issue)
    TextView tvCommitIssueBtn;

    @BindView(R.id.noScrollLv)
    NoScrollListview lvNoScrollList;

    /**
     * Set in initView to this activity; the Glide callback uses it later to save a bitmap.
     */
    Context mContext;
    GetThemeInfoPresenter getThemeInfoPresenter;
    GetThemeIssueListPresenter getThemeIssueListPresenter;

    /**
     * Read from the launching intent in initView; every request and both forward bundles use it.
     */
    private String themeId;
    //是否可以提交议题
    private boolean isCommit=true;

    @Override
    public void initView() {
        mContext=this;
        setToolbar(toolbar, tvTitle, "共商共治");
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true).init();

        // initData passes this value to both presenters, so it has to be read here first.
        themeId = getIntent().getExtras().getString("themeId");
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        getThemeInfoPresenter = new GetThemeInfoPresenter();
        // Each presenter is attached before its request so that the success callback can reach
        // this activity.
        getThemeInfoPresenter.attachView(this);
        getThemeInfoPresenter.getThemeInfo(themeId);

        getThemeIssueListPresenter = new GetThemeIssueListPresenter();
        getThemeIssueListPresenter.attachView(this);
        // Page "1" with size "5" means only the first five issues are shown here; the full paged
        // list is opened through toMoreList.
        getThemeIssueListPresenter.getThemeIssueList(themeId, "1", "5");
    }

    @Override
    public void getThemeInfoSuccess(ExtendMap<String, Object> result) {
        // Posted to the UI thread because the view changes below must run there, whichever thread
        // the presenter calls back on.
        runOnUiThread(() -> {
            tvName.setText(result.getString("themeName"));
            tvStatus.setText(result.getString("themeStatusDesc"));
            tvIntro.setText(result.getString("themeIntro"));
            // Status "1" allows submitting and shows the list section with the submit button.
            // Status "2" shows the list without the button. Status "3" hides the list and renders
            // themeResult as HTML. Any other value changes no visibility and leaves isCommit as it
            // was, which is true at first.
            switch (result.getString("themeStatus")){
                case "1":
                    isCommit=true;
                    //显示提交议题按钮，隐藏可提交议题文言，隐藏webview，显示提交议题listview
                    tvCommitIssueBtn.setVisibility(View.VISIBLE);
                    tvText1.setVisibility(View.GONE);
                    mWebView.setVisibility(View.GONE);
                    llcView2.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    isCommit=false;
                    //隐藏提交议题按钮，隐藏可提交议题文言，隐藏webview，显示提交议题listview
                    tvCommitIssueBtn.setVisibility(View.GONE);
                    tvText1.setVisibility(View.GONE);
                    mWebView.setVisibility(View.GONE);
                    llcView2.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    isCommit=false;
                    //隐藏提交议题按钮，显示归纳总结文，显示webview，隐藏提交议题listview
                    tvCommitIssueBtn.setVisibility(View.GONE);
                    tvText1.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.VISIBLE);
                    llcView2.setVisibility(View.GONE);
                    // The summary is rendered only for status "3", so the WebView is set up only
                    // when it becomes visible.
                    initWebView(result.getString("themeResult"));
                    break;
            }
        });
    }

    /**
     * Configures the WebView and hooks long-press image saving. It then wraps the HTML fragment in
     * a minimal document, loads it, and registers the page's image list with a JavaScript bridge.
     */
    private void initWebView(String content) {
        // The text zoom comes from a value shared through the application class.
        mWebView.getSettings().setTextZoom(CSGXApplication.textZoom);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content mode exists only from API 21, hence the version check.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        //获取点击的htmlview
        mWebView.setOnLongClickListener(v -> {
            // The hit test is read at long-press time. The dialog's confirm handler captures it
            // and later reads its extra as the image URL.
            final WebView.HitTestResult hitTestResult = mWebView.getHitTestResult();
            if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                    hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ThemeIssueActivity.this);
                builder.setTitle("提示");
                builder.setMessage("保存图片到本地");
                builder.setPositiveButton("确认", (dialog, which) -> {
                    //获取图片的路径：
                    String saveImgUrl = hitTestResult.getExtra();
                    Glide.with(ThemeIssueActivity.this).asBitmap().load(saveImgUrl).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Glide delivers the decoded bitmap here; SaveImgTools does the saving
                            // itself.
                            SaveImgTools.saveImageToGallery(mContext,resource);
                        }
                    });
                });
                builder.setNegativeButton("取消", (dialog, which) -> { });
                builder.create().show();
            }
            // Returning true consumes every long press, even one that is not on an image, so the
            // WebView's own long-press handling does not run.
            return true;
        });

        // The content is inserted as-is between the body tags. For example, "<p>x</p>" becomes a
        // full html/body document around that paragraph.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("<html xmlns=\"http://www.w3.org/1999/html\">\n");
        stringBuffer.append("\t<body>\n");
        stringBuffer.append(content);
        stringBuffer.append("</body>\n");
        stringBuffer.append("</html>");

        //加载H5页面
        mWebView.loadDataWithBaseURL(null, stringBuffer.toString(), "text/html", "utf-8", null);

        //获取h5中所有图片的url
        String images[] = FindHtmlAllImg.returnImageUrlsFromHtml(stringBuffer.toString());
        // The image URLs are extracted from the same wrapped HTML and handed, together with this
        // activity, to the bridge named "imagelistener".
        mWebView.addJavascriptInterface(new MJavascriptInterface(ThemeIssueActivity.this,images), "imagelistener");
        mWebView.setWebViewClient(new MyWebViewClient());
    }

    @Override
    public void getThemeIssueListSuccess(List<ExtendMap<String, Object>> result) {
        runOnUiThread(() -> {
            // A new adapter is built from each result list and replaces whatever the list showed
            // before.
            lvNoScrollList.setAdapter(new ThemeIssueListAdapter(ThemeIssueActivity.this, result));
            lvNoScrollList.setOnItemClickListener((parent, view, position, id) -> {
                ExtendMap<String, Object> extendMap=result.get(position);
                String issueId=extendMap.getString("id");
                String type=extendMap.getString("type");
                String title=extendMap.getString("title");
            });
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_theme_issue;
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
     * The view binding wires this click handler to both the submit button and the "more" view. It
     * tells them apart by view id, and both targets receive themeId.
     */
    public void toMoreList(View view){
        Bundle bundle=new Bundle();
        bundle.putString("themeId",themeId);
        switch (view.getId()){
            case R.id.activity_theme_issue_tv_commit_issue:
                //跳转至提交议题页
                forward(CommitThemeIssueActivity.class,bundle);
                break;
            case R.id.activity_theme_issue_tv_more:
                // Only the list page receives isCommit, so it can hide its own submit button when
                // the theme no longer accepts issues.
                bundle.putBoolean("isCommit",isCommit);
                //跳转至议题列表页
                forward(ThemeIssueListActivity.class,bundle);
                break;
        }
    }
}
