/*
 * Shows the detail page of one item, either a county industry entry or a park tour entry, chosen
 * by the areaType extra. initData creates the matching presenter, attaches this view and requests
 * the item by id; it also sets INFO_TYPE. Both success callbacks lead into successResult. On the
 * UI thread, successResult fills the title, date, source and cover image and loads the HTML
 * content into the WebView. It then sets up the bottom bar (back, share, text size, link, collect)
 * through setBottomFun, tagged with INFO_TYPE and the id. The loading and error callbacks do
 * nothing.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.mvp.queryCountyIndustrialById.QueryCountyIndustrialByIdPresenter;
import io.dcloud.zhbf.mvp.queryCountyIndustrialById.QueryCountyIndustrialByIdView;
import io.dcloud.zhbf.mvp.queryTheParkTourById.QueryTheParkTourByIdPresenter;
import io.dcloud.zhbf.mvp.queryTheParkTourById.QueryTheParkTourByIdView;
import io.dcloud.zhbf.system.CSGXApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 区县产业 / 园区 详情
 */
public class AreaCountyIndustrialActivity extends BaseActivity implements QueryCountyIndustrialByIdView,
        QueryTheParkTourByIdView {

    ProgressBar progressBar;

    Toolbar toolbar;
    TextView tvTitle;

    LinearLayout llBack;
    LinearLayout llShare;
    LinearLayout llAa;
    LinearLayout llLink;

    TextView tvArticleTitle;
    TextView tvDatetime;
    TextView tvSource;
    ImageView ivCover;
    WebView mWebView;

    /**
     * Tells the bottom bar which kind of item this is: "13" for county industry, "14" for park
     * tour.
     */
    private String INFO_TYPE = "13";


    String id = "";
    /**
     * Bundle.getInt returns 0 when the key is missing, so a launch without areaType loads a county
     * industry entry.
     */
    int areaType = -1;
    QueryCountyIndustrialByIdPresenter queryCountyIndustrialByIdPresenter;
    QueryTheParkTourByIdPresenter queryTheParkTourByIdPresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_area_county_industrial;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        areaType = bundle.getInt("areaType");

        setToolbar(toolbar, tvTitle, "");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        // Applies the app-wide text zoom before any content is loaded.
        mWebView.getSettings().setTextZoom(CSGXApplication.textZoom);
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);

        // Only 0 and 1 are handled. Any other value creates no presenter, so nothing loads.
        switch (areaType) {
            case 0:
                queryCountyIndustrialByIdPresenter = new QueryCountyIndustrialByIdPresenter();
                queryCountyIndustrialByIdPresenter.attachView(this);
                queryCountyIndustrialByIdPresenter.queryCountyIndustrialById(id);

                INFO_TYPE = "13";
                break;
            case 1:
                queryTheParkTourByIdPresenter = new QueryTheParkTourByIdPresenter();
                queryTheParkTourByIdPresenter.attachView(this);
                queryTheParkTourByIdPresenter.queryTheParkTourById(id);

                INFO_TYPE = "14";
                break;
        }

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * With these callbacks empty, a failed request leaves the page blank and shows no message.
     */
    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void queryCountyIndustrialByIdSuccess(ExtendMap<String, Object> data) {
        successResult(data);
    }

    @Override
    public void queryTheParkTourByIdSuccess(ExtendMap<String, Object> data) {
        successResult(data);
    }

    /**
     * Both item kinds are read with the same keys, such as countyName and about. The work is
     * posted to the UI thread because it touches views.
     */
    private void successResult(ExtendMap<String, Object> data) {
        runOnUiThread(() -> {
            // isCollection is shared with the collect callback below, which overwrites it after
            // each toggle.
            isCollection = data.getInt("isCollection");

            tvArticleTitle.setText(data.getString("countyName"));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // updateTime must be epoch milliseconds as a string. It is shown as year-month-day in
            // the device time zone.
            tvDatetime.setText(sdf.format(new Date(Long.parseLong(data.getString("updateTime")))));
            tvSource.setText(data.getString("source"));
            String coverimg = data.getString("coverimg");
            // A missing or empty cover path hides the image and shows a toast instead of loading a
            // placeholder.
            if (TextUtils.isEmpty(coverimg)) {
                showToast("该文章没有图片");
                ivCover.setVisibility(View.GONE);
            } else {
                // Corner radius is 10 pixels. The default icon covers loading, a null URL and
                // errors.
                RoundedCorners roundedCorners = new RoundedCorners(10);
                // coverimg is a relative path joined onto the fixed static host.
                RequestBuilder<Drawable> builder = Glide.with(this).load("https://static.example/" + coverimg);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.default_icon)
                        .fallback(R.drawable.default_icon)
                        .error(R.drawable.default_icon)
                        .dontAnimate();
                builder.apply(options).apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivCover);
            }

            String content = data.getString("content");
            //拼接html
            StringBuffer buffer = new StringBuffer();
            // The content fragment is wrapped in html and body tags. It is loaded as UTF-8 with no
            // base URL, so relative links inside it have nothing to resolve against.
            buffer.append("<html xmlns=\"http://www.w3.org/1999/html\">\n" +
                    "\t<body>\n");
            buffer.append(content);
            buffer.append("</body>\n" +
                    "</html>");
            mWebView.loadDataWithBaseURL(null, buffer.toString(), "text/html", "utf-8", null);
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // The bar shows the load progress and hides once loading reaches 100.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            });

            //底部功能
            String title = data.getString("countyName");
            String summary = data.getString("about");
            // TextUtils.isEmpty is true for null as well, so a missing title or summary is passed
            // as "".
            setBottomFun(this, INFO_TYPE, id, TextUtils.isEmpty(title) ? "" : title,
                    TextUtils.isEmpty(summary) ? "" : summary, llBack, llShare, llAa, llLink,
                    new BottomFunCallback() {
                        @Override
                        public void onBack() {
                            finish();
                        }

                        // Share has no action here.
                        @Override
                        public void onShare() {

                        }

                        @Override
                        public void onAa(int textZoom) {
                            // Text size chosen in the bottom bar is applied straight to the
                            // WebView.
                            mWebView.getSettings().setTextZoom(textZoom);
                        }

                        @Override
                        public void onLink(String link) {
                            // This callback only shows a confirmation toast and does not use the
                            // link.
                            centerToast("复制成功");
                        }
                    }, (collection) -> {
                        // A collection value of 0 means uncollected; any other value means
                        // collected.
                        isCollection = collection;
                        if (collection == 0) {
                            Toast.makeText(this, "已取消收藏", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show();
                        }
                    });
        });
    }


}
