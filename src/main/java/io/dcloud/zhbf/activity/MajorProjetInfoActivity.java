/*
 * Shows one major project's details. It reads the project id from the launching intent, asks the
 * presenter for that record, and on success fills the title, date, source and cover image, then
 * renders the HTML body in a WebView. The same success callback hooks up the shared bottom bar
 * from BaseActivity with back, text size, link, share and collection callbacks, and keeps the
 * collection flag in isCollection. The WebView's text zoom starts from the application-wide value
 * and changes through the text size callback.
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
import io.dcloud.zhbf.mvp.queryMajorProjectById.QueryMajorProjectByIdPresenter;
import io.dcloud.zhbf.mvp.queryMajorProjectById.QueryMajorProjectByIdView;
import io.dcloud.zhbf.system.CSGXApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MajorProjetInfoActivity extends BaseActivity implements QueryMajorProjectByIdView{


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
    private final String INFO_TYPE = "11";
    /**
     * Set from the "id" extra in initData and passed both to the query and to the bottom bar.
     */
    String id = "";
    @Override
    public void initView() {
        setToolbar(toolbar,tvTitle,"重点项目详情");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        mWebView.getSettings().setTextZoom(CSGXApplication.textZoom);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // The intent must carry extras; MajorProjectActivity supplies them under the "id" key when
        // an item is tapped.
        id = bundle.getString("id");
        queryMajorProjectByIdPresenter = new QueryMajorProjectByIdPresenter();
        queryMajorProjectByIdPresenter.attachView(this);
        queryMajorProjectByIdPresenter.queryMajorProjectById(id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_dynamic_info;
    }

    QueryMajorProjectByIdPresenter queryMajorProjectByIdPresenter;
    @Override
    public void queryMajorProjectByIdSuccess(ExtendMap<String, Object> extendMap) {

        // Everything below touches views, so the whole result handling is posted to the UI thread.
        runOnUiThread(()->{

            this.isCollection = extendMap.getInt("isCollection");
            tvArticleTitle.setText(extendMap.getString("title"));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // updateTime must be epoch milliseconds written as decimal digits, or Long.parseLong
            // throws. The date is formatted in the device's default time zone, so "0" shows as
            // 1970-01-01 in UTC.
            tvDatetime.setText(sdf.format(new Date(Long.parseLong(extendMap.getString("updateTime")))));
            tvSource.setText(extendMap.getString("source"));

            // The corner radius is in pixels.
            RoundedCorners roundedCorners= new RoundedCorners(10);

            RequestBuilder<Drawable> requestBuilder = Glide.with(this).load("https://static.example/" + extendMap.getString("coverImg"));

            // The same default image is shown while loading, when the request fails, and when the
            // model is null.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.def_qiye)
                    .fallback(R.drawable.def_qiye)
                    .error(R.drawable.def_qiye)
                    .dontAnimate();

            // The later apply adds the rounded-corner transform on top of the placeholder options
            // rather than replacing them.
            requestBuilder.apply(requestOptions).apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivCover);

            String content = extendMap.getString("content");
            // The content field is wrapped in a bare html/body document; a null content would be
            // appended as the text "null".
            String htmlContent = new StringBuffer("<html xmlns=\"http://www.w3.org/1999/html\">\n" +
                    "\t<body>\n")
                    .append(content)
                    .append("</body>\n" +
                            "</html>").toString();
            // With a null base URL the page loads as about:blank, so relative links and image
            // paths inside the content have nothing to resolve against.
            mWebView.loadDataWithBaseURL(null, htmlContent,  "text/html", "utf-8",null);

            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    //当加载到100%的时候，ProgressBar消失
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    }
                    else {
                        //在设置setVisibility为VISIBLE的时候又让progressBar显示出来
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            });
            String title = extendMap.getString("title");
            String remark = extendMap.getString("remark");
            // TextUtils.isEmpty treats null and "" alike, so the bottom bar never receives a null
            // title or remark. INFO_TYPE is passed as the type code alongside the project id.
            setBottomFun(this, INFO_TYPE, id, TextUtils.isEmpty(title) ? "" : title,
                    TextUtils.isEmpty(remark) ? "" : remark, llBack, llShare, llAa, llLink, new BaseActivity.BottomFunCallback() {
                @Override
                public void onBack() {
                    finish();
                }
                @Override
                public void onAa(int textZoom) {
                    mWebView.getSettings().setTextZoom(textZoom);
                }
                @Override
                public void onLink(String url) {
                    // The toast is the only action taken in this callback.
                    centerToast("复制成功");
                }
                @Override
                public void onShare() {

                }
            }, (isCollection)->{
                this.isCollection = isCollection;
                if(isCollection==0){
                    Toast.makeText(MajorProjetInfoActivity.this, "已取消收藏", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(MajorProjetInfoActivity.this, "已收藏", Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {

    }
}
