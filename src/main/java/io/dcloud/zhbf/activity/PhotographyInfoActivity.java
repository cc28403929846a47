/*
 * Shows one detail record fetched by id: title, date, source, an optional cover image, an HTML
 * body in a WebView and an optional attachments link. initView reads the id and type from the
 * launching intent and maps type to INFO_TYPE and the toolbar title. initData then starts the
 * query, and queryReferenceInfoByIdSuccess fills the views on the UI thread and wires the bottom
 * bar. resultData, the attachment lists and isCollection are set by that callback and read later
 * by onShare and toAttachment, so those taps depend on the query having returned. Both the bottom
 * bar and the share popup update the same isCollection value.
 */
package io.dcloud.zhbf.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.bean.CollectBean;
import io.dcloud.zhbf.mvp.queryReferenceInfoById.QueryReferenceInfoByIdPresenter;
import io.dcloud.zhbf.mvp.queryReferenceInfoById.QueryReferenceInfoByIdView;
import io.dcloud.zhbf.system.CSGXApplication;
import io.dcloud.zhbf.view.RewritePopwindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PhotographyInfoActivity extends BaseActivity implements QueryReferenceInfoByIdView {
    /**
     * This value goes into the share link and the collect record alongside the id. It stays "0"
     * when the incoming type is not one of the three handled values.
     */
    private String INFO_TYPE = "0";
    String id = "";

    private ExtendMap<String, Object> resultData;

    Toolbar toolbar;
    TextView tvTitle;


    LinearLayout llBack;
    LinearLayout llShare;
    LinearLayout llAa;
    LinearLayout llLink;

    ProgressBar progressBar;

    TextView tvArticleTitle;
    TextView tvDatetime;
    TextView tvSource;

    ImageView ivCover;
            TextView tvAttachment;

    WebView mWebView;

    /**
     * Parallel lists of attachment URLs and display names, parsed from JSON text in the query
     * result. They stay null when either JSON string is empty.
     */
    private ArrayList<String> adjunctList;
    private ArrayList<String> adjunctNameList;

    QueryReferenceInfoByIdPresenter queryReferenceInfoByIdPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photography_info;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        // The extras bundle and both keys are expected to be present. The id is kept for the
        // query, the share URL and the collect record.
        id = bundle.getString("id");
        String type = bundle.getString("type");
        String title = "标题";
        // Any type other than "1", "2" or "3" leaves INFO_TYPE at "0" and the generic placeholder
        // title.
        switch (type) {
            case "1":
                INFO_TYPE = "10";
                title = "摄影详情";
                break;
            case "2":
                INFO_TYPE = "12";
                title = "书画详情";
                break;
            case "3":
                INFO_TYPE = "11";
                title = "手工详情";
                break;
        }
        setToolbar(toolbar, tvTitle, title);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // The application-wide zoom is applied before any content loads, so the body first renders
        // at the chosen size.
        mWebView.getSettings().setTextZoom(CSGXApplication.textZoom);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        queryReferenceInfoByIdPresenter = new QueryReferenceInfoByIdPresenter();
        queryReferenceInfoByIdPresenter.attachView(this);
        queryReferenceInfoByIdPresenter.queryReferenceInfoById(id);
    }

    @Override
    public void queryReferenceInfoByIdSuccess(ExtendMap<String, Object> map) {
        // Views may only be changed on the main thread, so the whole update runs through
        // runOnUiThread.
        runOnUiThread(() -> {
            resultData = map;
            String urlListStr = map.getString("adjunctList");
            String urlNameListStr = map.getString("adjunctNameList");
            if (!TextUtils.isEmpty(urlListStr) && !TextUtils.isEmpty(urlNameListStr)) {
                Gson gson = new Gson();
                adjunctList = gson.fromJson(urlListStr, new TypeToken<List<String>>() {
                }.getType());
                adjunctNameList = gson.fromJson(urlNameListStr, new TypeToken<List<String>>() {
                }.getType());
                // The attachment link is shown only when both lists parse to non-empty values.
                // Otherwise it keeps its visibility from the layout.
                if (null != adjunctList && adjunctList.size() > 0 && null != adjunctNameList && adjunctNameList.size() > 0) {
                    tvAttachment.setVisibility(View.VISIBLE);
                }
            }
            isCollection = map.getInt("isCollection");
            tvArticleTitle.setText(map.getString("title"));
            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
            // updateTime is expected as epoch milliseconds in decimal text. For example,
            // "86400000" formats as 1970-01-02 when the device zone is UTC.
            tvDatetime.setText(sd.format(new Date(Long.parseLong(map.getString("updateTime")))));
            tvSource.setText(map.getString("source"));
            String url = map.getString("coverimg");
            if (!TextUtils.isEmpty(url)) {
                // Glide's RoundedCorners radius is in pixels. The placeholder, fallback and error
                // images all use the same default drawable.
                RoundedCorners roundedCorners = new RoundedCorners(10);
                // coverimg is treated as a relative path and appended to the static host's base
                // URL.
                RequestBuilder<Drawable> load = Glide.with(this).load("https://static.appsite.example/" + url);
                RequestOptions myOptions = new RequestOptions()
                        .placeholder(R.drawable.def_qiye)
                        .fallback(R.drawable.def_qiye)
                        .error(R.drawable.def_qiye)
                        .dontAnimate();
                load.apply(myOptions).apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivCover);
            }
            // An empty cover URL hides the image instead of leaving an empty slot.
            if (TextUtils.isEmpty(url)) {
                ivCover.setVisibility(View.GONE);
            }
            String content = map.getString("content");

            // The body HTML is wrapped in a minimal document. With a null base URL, relative links
            // inside the content resolve against about:blank.
            StringBuffer sb = new StringBuffer();
            sb.append("<html xmlns=\"http://www.w3.org/1999/html\">\n" +
                    "\t<body>\n");
            sb.append(content);
            sb.append("</body>\n" +
                    "</html>");
            mWebView.loadDataWithBaseURL(null, sb.toString(), "text/html", "utf-8", null);

            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {//载入进度改变而触发
                    // The bar is visible while loading and hidden once progress reports 100.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                    } else {
                        progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                        progressBar.setProgress(newProgress);//设置进度值
                    }
                }
            });

            String title = map.getString("title");
            String summary = map.getString("remark");
            // A null or empty title or remark is passed to the bottom bar as an empty string.
            setBottomFun(this, INFO_TYPE, id,
                    TextUtils.isEmpty(title) ? "" : title,
                    TextUtils.isEmpty(summary) ? "" : summary,
                    llBack, llShare, llAa, llLink, new BaseActivity.BottomFunCallback() {
                        @Override
                        public void onBack() {
                            finish();
                        }

                        @Override
                        public void onShare() {
                        }

                        @Override
                        public void onAa(int textZoom) {
                            // The zoom chosen from the bottom bar applies only to this page's
                            // WebView.
                            mWebView.getSettings().setTextZoom(textZoom);
                        }

                        @Override
                        public void onLink(String url) {
                            centerToast("复制成功");
                        }
                    }, isCollection -> {
                        // The lambda parameter shadows the field, so this.isCollection is needed
                        // to store it. Zero means not collected and any other value means
                        // collected.
                        this.isCollection = isCollection;
                        if (isCollection == 0) {
                            Toast.makeText(PhotographyInfoActivity.this, "已取消收藏", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(PhotographyInfoActivity.this, "已收藏", Toast.LENGTH_SHORT).show();
                        }
                    });
        });
    }

    public void toAttachment(View view) {
        Bundle bundle = new Bundle();
        // Both lists are passed as JSON text. If they were never parsed, Gson writes the text null
        // for each.
        bundle.putString("adjunctList", new Gson().toJson(adjunctList));
        bundle.putString("adjunctNameList", new Gson().toJson(adjunctNameList));
        forward(OfficeFileListActivity.class, bundle);
    }

    /**
     * resultData is set only after the query succeeds, so a tap before that does nothing.
     */
    public void onShare(View view) {
        if (resultData == null) {
            return;
        }
        String title = resultData.getString("title");
        String remark = resultData.getString("remark");
        CollectBean collectBean = new CollectBean();
        collectBean.setInfoId(id);
        collectBean.setInfoType(INFO_TYPE);
        collectBean.setTitle(title);
        // The share link carries the same type and id that the query and the collect record use.
        String url = "https://www.appsite.example/zhbf_share/openApp.html?type=" + INFO_TYPE + "&id=" + id;
        runOnUiThread(() -> {
            RewritePopwindow rewritePopwindow = new RewritePopwindow(PhotographyInfoActivity.this,
                    null, 1, title, remark, url,
                    isCollection, collectionState -> {
                // This keeps the field in step with the popup, so the next share or bottom-bar
                // action starts from the new state.
                isCollection = collectionState;
                if (collectionState == 0) {
                    Toast.makeText(PhotographyInfoActivity.this, "已取消收藏", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(PhotographyInfoActivity.this, "已收藏", Toast.LENGTH_SHORT).show();
                }
            }, collectBean);
            rewritePopwindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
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
