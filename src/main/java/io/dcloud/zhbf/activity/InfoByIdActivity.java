/*
 * Renders one record: title, formatted date, source, rounded cover image and an HTML body in a
 * WebView, plus the shared bottom bar of back, share, Aa and link. initView sets the toolbar,
 * status bar and the WebView's starting text zoom from CSGXApplication.textZoom. initData reads
 * the id and calls the subclass's load. show runs all its view work inside runOnUiThread and keeps
 * the collect state in the inherited isCollection field, which the bottom bar's collect callback
 * later updates.
 */
package io.dcloud.zhbf.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.system.CSGXApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A record's detail page fetched by the extra "id": title, date, source, cover and HTML body, with
 * the bottom bar's share, collect, text size and link. Each screen names its title and the
 * business type its collections are stored under (the one My collections opens it by), and asks
 * its own by-id presenter, whose reply it hands to show.
 */
public abstract class InfoByIdActivity extends BaseActivity implements BaseView {
    @BindView(R.id.information_progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.view_bottom_info_function_ll_back)
    LinearLayout llBack;
    @BindView(R.id.view_bottom_info_function_ll_share)
    LinearLayout llShare;
    @BindView(R.id.view_bottom_info_function_ll_aa)
    LinearLayout llAa;
    @BindView(R.id.view_bottom_info_function_ll_link)
    LinearLayout llLink;

    @BindView(R.id.activity_work_dynamic_info_tv_title)
    TextView tvArticleTitle;
    @BindView(R.id.activity_work_dynamic_info_date)
    TextView tvDatetime;
    @BindView(R.id.activity_work_dynamic_info_tv_source)
    TextView tvSource;
    @BindView(R.id.activity_work_dynamic_info_iv_cover)
    ImageView ivCover;

    @BindView(R.id.activity_work_dynamic_info_webView)
    WebView mWebView;

    /**
     * Toolbar text fixed at construction, separate from the record's own title shown in
     * tvArticleTitle.
     */
    private final String title;
    /**
     * Business type code handed to setBottomFun for this kind of content.
     */
    protected String infoType;//业务功能标识符
    /**
     * Record id from the launching intent; empty until initData reads it, and reused by show when
     * it builds the bottom bar.
     */
    String id = "";

    /**
     * Both values are stored once: title is used by initView, and infoType each time show builds
     * the bottom bar.
     */
    protected InfoByIdActivity(String title, String infoType) {
        this.title = title;
        this.infoType = infoType;
    }

    /** Asks the screen's by-id presenter for the record; its reply goes to show. */
    protected abstract void load(String id);

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, title);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // The starting zoom comes from the app-wide CSGXApplication.textZoom; onAa below changes
        // this WebView's zoom afterwards.
        mWebView.getSettings().setTextZoom(CSGXApplication.textZoom);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The launching intent must carry extras with an "id" string. The id is saved before load
        // so that show can pass it on to setBottomFun.
        id = getIntent().getExtras().getString("id");
        load(id);
    }

    protected void show(ExtendMap<String, Object> extendMap) {
        // All view updates run inside runOnUiThread, so show can be called from a background
        // callback.
        runOnUiThread(() -> {
            // Seeds the inherited isCollection field from the reply; the collect callback below
            // overwrites it after each toggle.
            isCollection = extendMap.getInt("isCollection");
            tvArticleTitle.setText(extendMap.getString("title"));
            // SimpleDateFormat uses the device's default time zone, so the day shown follows the
            // zone setting of the phone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // updateTime is epoch milliseconds as a numeric string.
            tvDatetime.setText(sdf.format(new Date(Long.parseLong(extendMap.getString("updateTime")))));
            tvSource.setText(extendMap.getString("source"));
            // 10 is the corner radius in pixels for Glide's RoundedCorners transform.
            RoundedCorners roundedCorners = new RoundedCorners(10);
            RequestBuilder<Drawable> builder = Glide.with(this)
                    .load("https://static.example/" + extendMap.getString("coverimg"));

            // placeholder, fallback and error all use def_qiye, so that drawable shows while
            // loading and when the load fails; dontAnimate makes it swap straight to the image.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.def_qiye)
                    .fallback(R.drawable.def_qiye)
                    .error(R.drawable.def_qiye)
                    .dontAnimate();
            builder.apply(options.transform(roundedCorners)).into(ivCover);
            // The Glide request is started first; an empty coverimg then hides the view entirely
            // rather than leaving the placeholder on screen.
            if (TextUtils.isEmpty(extendMap.getString("coverimg"))) {
                ivCover.setVisibility(View.GONE);
            }
            String htmlFormat = extendMap.getString("content");
            // content is inserted as is between a minimal opening html/body shell and its closing
            // tags.
            StringBuffer buffer = new StringBuffer();
            buffer.append("<html xmlns=\"http://www.w3.org/1999/html\">\n" +
                    "\t<body>\n");
            buffer.append(htmlFormat);
            buffer.append("</body>\n" +
                    "</html>");
            // A null base URL loads the page without an origin, so relative links in content have
            // nothing to resolve against.
            mWebView.loadDataWithBaseURL(null, buffer.toString(), "text/html", "utf-8", null);

            // The progress bar tracks page loading: it is shown with the current percentage below
            // 100 and hidden at 100.
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            });

            // A null or empty title or remark becomes "" before it goes to setBottomFun, along
            // with infoType and id.
            String title = extendMap.getString("title");
            String remark = extendMap.getString("remark");
            setBottomFun(this, infoType, id, TextUtils.isEmpty(title) ? "" : title, TextUtils.isEmpty(remark) ? "" : remark, llBack, llShare, llAa, llLink, new BottomFunCallback() {
                @Override
                public void onBack() {
                    finish();
                }

                @Override
                public void onShare() {

                }

                @Override
                public void onAa(int textZoom) {
                    mWebView.getSettings().setTextZoom(textZoom);
                }

                @Override
                public void onLink(String url) {
                    centerToast("复制成功");
                }
            }, isCollection -> {
                this.isCollection = isCollection;
                if (isCollection == 0) {
                    Toast.makeText(InfoByIdActivity.this, "已取消收藏", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(InfoByIdActivity.this, "已收藏", Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showLoading(String loading) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_dynamic_info;
    }
}
