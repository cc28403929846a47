/*
 * Shows one article-like record fetched by id from one of three sources, chosen by the gotoType
 * extra. initView reads the id and gotoType extras and styles the bars. initData then creates and
 * attaches only the presenter that matches gotoType and starts its query. Each of the three
 * success callbacks hands its map to successResult. successResult, on the UI thread, fills the
 * title, date, source and cover, wraps the content HTML for the WebView, and wires the shared
 * bottom bar with INFO_TYPE and id. The loading and error callbacks do nothing.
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
import io.dcloud.zhbf.mvp.queryBlueprintById.QueryBlueprintByIdPresenter;
import io.dcloud.zhbf.mvp.queryBlueprintById.QueryBlueprintByIdView;
import io.dcloud.zhbf.mvp.queryGeneralMessageById.QueryGeneralMessageByIdPresenter;
import io.dcloud.zhbf.mvp.queryGeneralMessageById.QueryGeneralMessageByIdView;
import io.dcloud.zhbf.mvp.queryPolicyReferenceById.QueryPolicyReferenceByIdPresenter;
import io.dcloud.zhbf.mvp.queryPolicyReferenceById.QueryPolicyReferenceByIdView;
import io.dcloud.zhbf.system.CSGXApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UniversalInfoActivity extends BaseActivity implements QueryBlueprintByIdView, QueryGeneralMessageByIdView, QueryPolicyReferenceByIdView {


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


    QueryBlueprintByIdPresenter queryBlueprintByIdPresenter; //蓝皮书
    QueryGeneralMessageByIdPresenter queryGeneralMessageByIdPresenter;//综合信息
    QueryPolicyReferenceByIdPresenter queryPolicyReferenceByIdPresenter;//政策参考


    /**
     * Starts as "6" and is overwritten in initData to match gotoType; successResult later passes
     * it to setBottomFun together with id.
     */
    private String INFO_TYPE = "6"; //6蓝皮书  7综合信息  19政策参考

    /**
     * Taken from the intent extras and used both for the query and for the bottom bar.
     */
    String id = "";
    int gotoType = -1; //1蓝皮书跳转、2综合信息跳转、3政策参考跳转

    @Override
    protected int getLayoutId() {
        return R.layout.activity_universal_info;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        // If the extra is absent, getInt returns 0, which matches no case in initData, so no query
        // is sent and the page stays empty.
        gotoType = bundle.getInt("gotoType");
        setToolbar(toolbar, tvTitle, "");
        ImmersionBar.with(this).fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // Opens the WebView at the zoom held in CSGXApplication.textZoom; the Aa control changes
        // it afterwards through onAa.
        mWebView.getSettings().setTextZoom(CSGXApplication.textZoom);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);


        // Example: gotoType 2 creates only the general-message presenter, queries it with id and
        // sets INFO_TYPE to "7"; the other two presenter fields stay null.
        switch (gotoType) {
            case 1://蓝皮书跳转
                queryBlueprintByIdPresenter = new QueryBlueprintByIdPresenter();
                queryBlueprintByIdPresenter.attachView(this);
                queryBlueprintByIdPresenter.queryBlueprintById(id);
                INFO_TYPE = "6";
                break;
            case 2://综合信息跳转
                queryGeneralMessageByIdPresenter = new QueryGeneralMessageByIdPresenter();
                queryGeneralMessageByIdPresenter.attachView(this);
                queryGeneralMessageByIdPresenter.queryGeneralMessageById(id);
                INFO_TYPE = "7";
                break;
            case 3://政策参考
                queryPolicyReferenceByIdPresenter = new QueryPolicyReferenceByIdPresenter();
                queryPolicyReferenceByIdPresenter.attachView(this);
                queryPolicyReferenceByIdPresenter.queryPolicyReferenceById(id);
                INFO_TYPE = "19";


                break;
        }
    }

    /**
     * All three sources share successResult, so each response map must carry the same keys:
     * isCollection, title, updateTime, source, coverimg, content and remark.
     */
    @Override
    public void queryBlueprintByIdSuccess(ExtendMap<String, Object> data) {
        successResult(data);
    }

    @Override
    public void queryGeneralMessageByIdSuccess(ExtendMap<String, Object> data) {
        successResult(data);
    }

    @Override
    public void queryPolicyReferenceByIdSuccess(ExtendMap<String, Object> data) {
        successResult(data);
    }

    private void successResult(ExtendMap<String, Object>  data){
        // View updates are posted with runOnUiThread so that a callback arriving off the main
        // thread can still touch the views.
        runOnUiThread(()->{
            isCollection = data.getInt("isCollection");   //是否收藏，0是没收藏、1已收藏
            tvArticleTitle.setText(data.getString("title"));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // updateTime must be a decimal string of epoch milliseconds; it is parsed into a Date
            // and shown as year-month-day in the device's default time zone.
            tvDatetime.setText(sdf.format(new Date(Long.parseLong(data.getString("updateTime")))));
            tvSource.setText(data.getString("source"));

            String coverimg = data.getString("coverimg");
            // A null or empty cover path hides the image view entirely instead of showing the
            // placeholder.
            if (TextUtils.isEmpty(coverimg)) {
                ivCover.setVisibility(View.GONE);
            } else {
                RoundedCorners roundedCorners = new RoundedCorners(10);
                // coverimg is a relative path joined to a fixed static host; the image gets
                // 10-pixel rounded corners, and one default drawable serves as placeholder,
                // fallback and error image, with no fade.
                RequestBuilder<Drawable> requestBuilder = Glide.with(this).load("https://static.app.example/" + coverimg);
                RequestOptions options = new RequestOptions().placeholder(R.drawable.def_qiye)
                        .fallback(R.drawable.def_qiye).error(R.drawable.def_qiye).dontAnimate();
                requestBuilder.apply(RequestOptions.bitmapTransform(roundedCorners)).apply(options).into(ivCover);
            }

            String content = data.getString("content");


            StringBuffer head = new StringBuffer();
            head.append("<html xmlns=\"http://www.w3.org/1999/html\">\n");
            head.append("\t<body>\n");

            StringBuffer foot = new StringBuffer();
            foot.append("</body>\n");
            foot.append("</html>");

            // The content is placed between a minimal html/body wrapper, so it is expected to be
            // an HTML fragment rather than a full page.
            String html = head.toString() + content + foot.toString();
            // With a null base URL, relative paths inside the content have no server to resolve
            // against, so embedded resources need absolute addresses.
            mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int progress) {
                    // The bar is shown and advanced while the page loads and is hidden once
                    // progress reaches 100.
                    if (progress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(progress);
                    }
                }
            });



            String title = data.getString("title");
            String remark = data.getString("remark");
            // Null or empty title and remark are replaced by empty strings before being passed,
            // with INFO_TYPE, id and the four bottom-bar layouts, to setBottomFun.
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
                    mWebView.getSettings().setTextZoom(textZoom);
                }

                @Override
                public void onLink(String url) {
                    centerToast("复制成功");

                }
            }, isCollection -> {
                // Keeps the favourite state in step with the bottom bar and confirms the change: 0
                // shows the removed toast, any other value shows the added one.
                this.isCollection = isCollection;
                if (isCollection == 0) {
                    Toast.makeText(this, "已取消收藏", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show();
                }
            });
        });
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
}
