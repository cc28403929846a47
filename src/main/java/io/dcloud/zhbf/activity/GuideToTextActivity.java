/*
 * Shows the full text of one guide item, loaded by id through a presenter. initView reads the id
 * and type from the intent extras and applies the saved text zoom to the WebView. initData asks
 * the presenter for the item. The success callback fills the title, date, source, cover and
 * attachment link on the UI thread, and renders the HTML content in the WebView. It also wires the
 * bottom bar actions. resultData and the collection flag set there are read later by the share
 * popup, so sharing does nothing until the query has succeeded.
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
import io.dcloud.zhbf.mvp.queryBlueprintById.QueryBlueprintByIdPresenter;
import io.dcloud.zhbf.mvp.queryBlueprintById.QueryBlueprintByIdView;
import io.dcloud.zhbf.system.CSGXApplication;
import io.dcloud.zhbf.view.RewritePopwindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GuideToTextActivity extends BaseActivity implements QueryBlueprintByIdView {



    /**
     * The item id sent to the presenter and used in the share link and collect record. It is
     * filled in initView before initData uses it.
     */
    String id = "";



    Toolbar toolbar;

    TextView tvTitle;

    WebView mWebView;

    TextView tvArticleTitle;

    TextView tvAttachment;

    TextView tvDatetime;

    TextView tvSource;

    LinearLayout llBack;

    LinearLayout llLink;

    LinearLayout llShare;

    LinearLayout llAa;

    ImageView ivCover;

    ProgressBar progressBar;

    QueryBlueprintByIdPresenter queryBlueprintByIdPresenter;

    private ExtendMap<String, Object> resultData;
    /**
     * Parallel lists of attachment files and their display names. They are parsed from JSON in the
     * success callback and passed on to the attachment list screen.
     */
    private ArrayList<String> adjunctList;
    private ArrayList<String> adjunctNameList;
    /**
     * Item type, starting at "0". initView replaces it with the "type" extra, and it is then sent
     * with the bottom bar, share link and collect record.
     */
    private String INFO_TYPE = "0";

    @Override
    public void initView() {

        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        INFO_TYPE = bundle.getString("type");
        setToolbar(toolbar, tvTitle, "办事指南详情");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // The WebView starts at the app-wide text zoom, and the bottom bar's Aa action can change
        // it later.
        mWebView.getSettings().setTextZoom(CSGXApplication.textZoom);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        queryBlueprintByIdPresenter = new QueryBlueprintByIdPresenter();
        // The view is attached before the query so that the presenter has somewhere to deliver the
        // result or the error.
        queryBlueprintByIdPresenter.attachView(this);
        queryBlueprintByIdPresenter.queryBlueprintById(id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_to_text;
    }

    @Override
    public void queryBlueprintByIdSuccess(ExtendMap<String, Object> data) {
        // The whole body touches views, so it is posted to the UI thread no matter which thread
        // the presenter calls back on.
        runOnUiThread(() -> {
            this.resultData = data;

            // 附件信息
            String adjunctList_ = data.getString("adjunctList");
            String adjunctNameList_ = data.getString("adjunctNameList");
            // Both JSON strings must be present. The attachment link becomes visible only when
            // both parse to non-empty lists, and otherwise it keeps the visibility it has in the
            // layout.
            if (!TextUtils.isEmpty(adjunctList_) && !TextUtils.isEmpty(adjunctNameList_)) {
                adjunctList = new Gson().fromJson(adjunctList_, new TypeToken<List<String>>() {
                }.getType());
                adjunctNameList = new Gson().fromJson(adjunctNameList_, new TypeToken<List<String>>() {
                }.getType());
                if (adjunctList != null && adjunctList.size() > 0 && adjunctNameList != null && adjunctNameList.size() > 0) {
                    tvAttachment.setVisibility(View.VISIBLE);
                }
            }

            // The collection flag is kept so that the share popup opens with the current state.
            isCollection = data.getInt("isCollection");

            tvArticleTitle.setText(data.getString("title"));
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // updateTime is a string of epoch milliseconds, formatted as year-month-day.
            tvDatetime.setText(simpleDateFormat.format(new Date(Long.parseLong(data.getString("updateTime")))));
            tvSource.setText(data.getString("source"));

            String coverImg = data.getString("coverimg");

            if (!TextUtils.isEmpty(coverImg)) {
                // Corner radius of 10 pixels. The same default drawable is shown while loading,
                // for a null model and on error.
                RoundedCorners roundedCorners = new RoundedCorners(10);
                RequestBuilder<Drawable> load = Glide.with(this).load("https://static.app.example/" + coverImg);
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.def_qiye)// 设置占位图
                        .fallback(R.drawable.def_qiye)//设置为null的时候显示的图片
                        .error(R.drawable.def_qiye);//设置加载异常的图片

                // dontAnimate stops a fade between the placeholder and the loaded image.
                requestOptions.dontAnimate();
                load.apply(requestOptions).apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivCover);
            }

            // With no cover path the image view is removed from the layout, so it takes up no
            // space.
            if (TextUtils.isEmpty(coverImg)) {
                ivCover.setVisibility(View.GONE);
            }

            String content = data.getString("content");

            // The content is an HTML fragment wrapped in a minimal document. It is loaded with a
            // null base URL as UTF-8 text.
            String contentHTML = "<html xmlns=\"http://www.w3.org/1999/html\">\n" +
                    "\t<body>\n" + content + "</body>\n" +
                    "</html>";
            mWebView.loadDataWithBaseURL(null, contentHTML, "text/html", "utf-8", null);
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // For example, progress 40 shows the bar at 40, and progress 100 hides it.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                    } else {
                        progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                        progressBar.setProgress(newProgress);//设置进度值
                    }
                }
            });
            String title = data.getString("title");
            String remark = data.getString("remark");
            // A null title or remark is replaced by an empty string before it reaches the bottom
            // bar.
            setBottomFun(this, INFO_TYPE, id, TextUtils.isEmpty(title)?"":title, TextUtils.isEmpty(remark)? "":remark,
                    llBack, llShare, llAa, llLink, new BottomFunCallback() {
                @Override
                public void onBack() {
                    GuideToTextActivity.this.finish();
                }

                @Override
                public void onShare() {

                }

                @Override
                public void onAa(int textZoom) {
                    // The zoom the bottom bar chooses is applied to the WebView straight away.
                    mWebView.getSettings().setTextZoom(textZoom);
                }

                @Override
                public void onLink(String content) {
                    centerToast("复制成功");
                }
            },(int isc)-> {
                // A value of 0 means the item is no longer collected, and any other value means it
                // is collected. The stored flag is updated so that a later share popup agrees.
                this.isCollection = isc;
                if(isc == 0){
                    Toast.makeText(this, "已取消收藏", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show();
                }
            });



        });
    }

    @Override
    public void showError(String errorMsg) {
        // Posted to the UI thread because the toast must be shown from there.
        runOnUiThread(() -> {
            showToast(errorMsg);
        });
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * The attachment lists are serialized back to JSON, because the next screen receives them as
     * bundle strings.
     */
    public void toAttachment(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("adjunctList", new Gson().toJson(adjunctList));
        bundle.putString("adjunctNameList", new Gson().toJson(adjunctNameList));
        forward(OfficeFileListActivity.class, bundle);
    }

    public void onShare(View view) {
        // Nothing is shown until the query has filled resultData.
        if (resultData == null) {
            return;
        }
        String title = resultData.getString("title");
        String remark = resultData.getString("remark");
        CollectBean collectBean = new CollectBean();
        collectBean.setInfoId(id);
        collectBean.setInfoType(INFO_TYPE);
        collectBean.setTitle(title);
        // The share link carries the item type and id as query parameters.
        String shareUrl = "https://www.app.example/share/openApp.html?" + "type="+INFO_TYPE+"&id="+id;
        runOnUiThread(()->{
            // The popup gets the current collection flag. Its callback updates the flag and shows
            // the same toasts as the bottom bar.
            RewritePopwindow menuPopupWindow = new RewritePopwindow(this, null, 1, title, remark
                    , shareUrl, isCollection, (int isc)-> {
                this.isCollection = isc;
                if(isc == 0){
                    Toast.makeText(this, "已取消收藏", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show();
                }
            },collectBean);

            // Anchored to the clicked view, and placed at the bottom centre of the window.
            menuPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        });

    }
}
