/*
 * Shows one regulation article selected by the "id" extra. initData sends the id to the presenter,
 * and the success callback fills the title, date, source and cover image, renders the HTML body in
 * the WebView, and wires the bottom bar through the inherited setBottomFun. The bottom bar handles
 * back, share, text size, link copying and collecting. Text size starts from
 * CSGXApplication.textZoom and changes through onAa. The collected state lives in the inherited
 * isCollection field and is set first from the response, then from each toggle.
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
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.mvp.queryRegulationById.QueryRegulationByIdPresenter;
import io.dcloud.zhbf.mvp.queryRegulationById.QueryRegulationByIdView;
import io.dcloud.zhbf.system.CSGXApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 法规政策具体内容
 */
public class DeManageInfoActivity extends BaseActivity implements QueryRegulationByIdView {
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
    QueryRegulationByIdPresenter queryRegulationByIdPresenter;

    /**
     * Passed to setBottomFun together with id, so the bottom bar's actions know which kind of item
     * and which record they apply to.
     */
    private final String INFO_TYPE = "5";//业务功能标识符
    /**
     * Holds the empty string until initData reads the extra.
     */
    String id = "";

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "管理办法");

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)  //默认为false，当为true时图标和状态栏文字都为深色，
                .init();  //必须调用方可应用以上所配置的参数

        // The shared zoom is applied before any content loads, so the article opens at the stored
        // text size.
        mWebView.getSettings().setTextZoom(CSGXApplication.textZoom);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // If the intent has no extras, getExtras() returns null and this line throws. If the key
        // is absent, the id becomes null and is sent as is.
        id = getIntent().getExtras().getString("id");
        queryRegulationByIdPresenter = new QueryRegulationByIdPresenter();
        queryRegulationByIdPresenter.attachView(this);
        queryRegulationByIdPresenter.queryRegulationById(id);
    }

    @Override
    public void queryRegulationByIdSuccess(ExtendMap<String, Object> extendMap) {
        DeManageInfoActivity.this.runOnUiThread(() -> {
            // isCollection is not declared here, so it is a field inherited from BaseActivity.
            isCollection = extendMap.getInt("isCollection");
            tvArticleTitle.setText(extendMap.getString("title"));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // updateTime must be a decimal string of epoch milliseconds. A null or non-numeric
            // value throws NumberFormatException. The date is formatted as yyyy-MM-dd in the
            // device's default time zone.
            tvDatetime.setText(sdf.format(new Date(Long.parseLong(extendMap.getString("updateTime")))));
            tvSource.setText(extendMap.getString("source"));
            RoundedCorners roundedCorners = new RoundedCorners(10);
            RequestBuilder<Drawable> builder = Glide.with(this)
                    .load("https://static.example/" + extendMap.getString("coverimg"));

            // One drawable covers all three cases: while loading, when the model is null, and when
            // the load fails. dontAnimate removes the crossfade.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.def_qiye)
                    .fallback(R.drawable.def_qiye)
                    .error(R.drawable.def_qiye)
                    .dontAnimate();
            builder
                    .apply(options)
                    .apply(RequestOptions.bitmapTransform(roundedCorners)
                    ).into(ivCover);
            // An empty coverimg still loads the bare URL prefix, so the image view is removed with
            // GONE, which also frees its space.
            if (TextUtils.isEmpty(extendMap.getString("coverimg"))) {
                ivCover.setVisibility(View.GONE);
            }
            String htmlFormat = extendMap.getString("content");

            // The content is treated as a body fragment and wrapped in html and body tags. With a
            // null base URL the WebView uses about:blank, so relative links inside the content
            // have nothing to resolve against.
            StringBuffer buffer = new StringBuffer();
            buffer.append("<html xmlns=\"http://www.w3.org/1999/html\">\n" +
                    "\t<body>\n");
            buffer.append(htmlFormat);
            buffer.append("</body>\n" +
                    "</html>");
            mWebView.loadDataWithBaseURL(null, buffer.toString(), "text/html", "utf-8", null);

            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {

                    // The bar is hidden only at exactly 100; any smaller value shows it and sets
                    // the current progress.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            });

            String title = extendMap.getString("title");
            String remark = extendMap.getString("remark");
            // TextUtils.isEmpty treats null as empty, so a missing title or remark reaches
            // setBottomFun as "".
            setBottomFun(this, INFO_TYPE, id, TextUtils.isEmpty(title) ? "" : title, TextUtils.isEmpty(remark) ? "" : remark, llBack, llShare, llAa, llLink, new BottomFunCallback() {
                @Override
                public void onBack() {
                    finish();
                }

                @Override
                public void onShare() {

                }

                @Override
                public void onAa(int textZoom) {
                    // Only this WebView is changed here; the zoom used for the first page load
                    // comes from CSGXApplication.textZoom.
                    mWebView.getSettings().setTextZoom(textZoom);
                }

                @Override
                public void onLink(String url) {
                    centerToast("复制成功");
                }
            }, isCollection -> {
                // The reported state replaces the field: 0 shows the uncollected toast, and any
                // other value shows the collected toast.
                this.isCollection = isCollection;
                if (isCollection == 0) {
                    Toast.makeText(DeManageInfoActivity.this, "已取消收藏", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(DeManageInfoActivity.this, "已收藏", Toast.LENGTH_SHORT).show();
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
