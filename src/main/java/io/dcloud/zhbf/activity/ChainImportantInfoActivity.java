/*
 * Detail page for a single article. initView sets the toolbar to the title given at construction,
 * styles the status bar and applies the app-wide text zoom. initData reads the "id" extra and
 * passes it to load, which asks the presenter. The presenter's success callback hands the record
 * to show. show fills in the title, date and source and renders the HTML body in the WebView while
 * a progress bar tracks loading. Subclasses pass their own title and override load, but reuse
 * show.
 */
package io.dcloud.zhbf.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.mvp.queryInvestmentNewsById.QueryInvestmentNewsByIdPresenter;
import io.dcloud.zhbf.mvp.queryInvestmentNewsById.QueryInvestmentNewsByIdView;
import io.dcloud.zhbf.system.CSGXApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 产业链投资资讯具体内容
 */
public class ChainImportantInfoActivity extends BaseActivity implements QueryInvestmentNewsByIdView {
    @BindView(R.id.information_progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_chain_info_tv_title)
    TextView tvArticleTitle;
    @BindView(R.id.activity_chain_info_date)
    TextView tvDatetime;
    @BindView(R.id.activity_chain_info_tv_source)
    TextView tvSource;
    @BindView(R.id.activity_chain_info_webView)
    WebView mWebView;
    QueryInvestmentNewsByIdPresenter queryInvestmentNewsByIdPresenter;
    /**
     * Set from the "id" extra in initData. It stays "" until then.
     */
    String id = "";
    /**
     * Fixed at construction and used only as the toolbar title.
     */
    private final String title;

    public ChainImportantInfoActivity() {
        // The public no-argument constructor supplies the default title.
        this("投资资讯详情");
    }

    /** For the chain's other plain detail pages, which ask their own presenter in load. */
    protected ChainImportantInfoActivity(String title) {
        this.title = title;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, title);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // The text size is taken from a single application-wide setting instead of being set per
        // page.
        mWebView.getSettings().setTextZoom(CSGXApplication.textZoom);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // getExtras() must be non-null. A missing "id" key yields null, which is passed to load
        // unchanged.
        id = getIntent().getExtras().getString("id");
        load(id);
    }

    /**
     * Each call creates and attaches a new presenter and replaces the field. Subclasses that
     * override load must route their result into show themselves.
     */
    protected void load(String id) {
        queryInvestmentNewsByIdPresenter = new QueryInvestmentNewsByIdPresenter();
        queryInvestmentNewsByIdPresenter.attachView(this);
        queryInvestmentNewsByIdPresenter.queryInvestmentNewsById(id);
    }

    @Override
    public void queryInvestmentNewsByIdSuccess(ExtendMap<String, Object> extendMap) {
        show(extendMap);
    }

    protected void show(ExtendMap<String, Object> extendMap) {
        runOnUiThread(() -> {
            tvArticleTitle.setText(extendMap.getString("title"));
            // The pattern keeps only the year, month and day in the device's default time zone, so
            // the time of day is not shown.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // updateTime is epoch milliseconds as a numeric string.
            tvDatetime.setText(sdf.format(new Date(Long.parseLong(extendMap.getString("updateTime")))));
            tvSource.setText(extendMap.getString("source"));
            String htmlFormat = extendMap.getString("content");
            // The stored content is inserted unescaped between a minimal html and body wrapper.
            StringBuffer buffer = new StringBuffer();
            buffer.append("<html xmlns=\"http://www.w3.org/1999/html\">\n" +
                    "\t<body>\n");
            buffer.append(htmlFormat);
            buffer.append("</body>\n" +
                    "</html>");
            // With a null base URL, relative links in the content have no base to resolve against.
            // The body is declared as UTF-8 HTML.
            mWebView.loadDataWithBaseURL(null, buffer.toString(), "text/html", "utf-8", null);

            // The client is set in the same UI-thread task as the load call. The page loads after
            // this task ends, so the first progress updates still reach this client.
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // Any value below 100 shows the bar with that value, and 100 hides it. For
                    // example, 40 shows the bar at 40, and a later 100 removes it.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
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
        return R.layout.activity_chain_info;
    }
}
