/*
 * Shows one information article. initView reads the article id and type from the launching intent,
 * sets a type-dependent toolbar title and prepares the WebView, and initData asks
 * GetUfInfoDetailsPresenter for the details of that id. The presenter answers through
 * getUfInfoDetailsSuccess, which keeps the result map in resultData, fills the header views, loads
 * the cover and a share thumbnail, renders the HTML body and wires the bottom bar. onShare reuses
 * resultData, isCollection and shareBitmap to build the share popup, and toAttachment forwards the
 * parsed attachment lists to OfficeFileListActivity.
 */
package io.dcloud.zhbf.activity.uf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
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
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.OfficeFileListActivity;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.bean.CollectBean;
import io.dcloud.zhbf.mvp.getUfInfoDetails.GetUfInfoDetailsPresenter;
import io.dcloud.zhbf.mvp.getUfInfoDetails.GetUfInfoDetailsView;
import io.dcloud.zhbf.system.CSGXApplication;
import io.dcloud.zhbf.tools.ActivityTools;
import io.dcloud.zhbf.tools.FindHtmlAllImg;
import io.dcloud.zhbf.tools.ImagePreviewTools;
import io.dcloud.zhbf.tools.SaveImgTools;
import io.dcloud.zhbf.view.MJavascriptInterface;
import io.dcloud.zhbf.view.MyWebViewClient;
import io.dcloud.zhbf.view.RewritePopwindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:信息详情
 */

public class UfInfomationDetailActivity extends BaseActivity implements GetUfInfoDetailsView {

    /**
     * Content type code from the intent extras; it picks the toolbar title and also goes into the
     * bottom bar setup, the collect record and the share link query.
     */
    private String INFO_TYPE = "1";
    /**
     * Article id from the intent extras; initData sends it to the presenter, so initView must
     * already have set it.
     */
    String id = "";
    Context mContext;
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
    GetUfInfoDetailsPresenter getUfInfoDetailsPresenter;
    /**
     * Static handle to the most recently created instance, assigned at the start of initView.
     */
    public static UfInfomationDetailActivity instance;
    /**
     * Detail map from the last successful load; it stays null until then, which onShare checks
     * before building the popup.
     */
    private ExtendMap<String, Object> resultData;
    /**
     * Attachment entries and their display names, parsed from JSON strings in the detail map;
     * toAttachment turns both back into JSON for the next screen.
     */
    private ArrayList<String> adjunctList;
    private ArrayList<String> adjunctNameList;
    TextView tvAttachment;
    ProgressBar progressBar;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_uf_infomation_detail;
    }

    @Override
    public void initView() {
        instance = this;
        mContext = this;
        // Expects extras carrying "id" and "type" from the launching screen.
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        INFO_TYPE = bundle.getString("type");
        String title = "";
        // Types "1" and "2" each get their own title, and any other code falls back to a generic
        // detail title.
        switch (INFO_TYPE) {
            case "1":
                title = "新闻热点详情";
                break;
            case "2":
                title = "思想引领详情";
                break;
            default:
                title = "资讯详情";
                break;
        }
        setToolbar(toolbar, tvTitle, title);

        //设置状态栏
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        //WebView加载web资源
        mWebView.getSettings().setTextZoom(CSGXApplication.textZoom);
        // JavaScript is enabled because the image click handler is exposed to page script through
        // the "imagelistener" interface added after the content loads.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        // The mixed-content setting exists only from API 21, so it is set only on those versions
        // and lets resources of mixed schemes load in the page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // The listener returns true for every long press, so the WebView's default long-press
        // handling never runs, whether or not an image was hit; only image hits get the save
        // dialog.
        mWebView.setOnLongClickListener(v -> {
            WebView.HitTestResult hitTestResult = mWebView.getHitTestResult();
            //如果是图片类型或者是带有图片链接的类型
            if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                    hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {

                // 弹出保存图片的对话框
                AlertDialog.Builder builder = new AlertDialog.Builder(UfInfomationDetailActivity.this);
                builder.setTitle("提示");
                builder.setMessage("保存图片到本地");
                builder.setPositiveButton("确认", (dialog, which) -> {
                    //获取图片的路径
                    String saveImgUrl = hitTestResult.getExtra();
                    // For image hit types getExtra holds the image URL; Glide downloads it as a
                    // bitmap, and the save runs only once that bitmap is ready.
                    Glide.with(UfInfomationDetailActivity.this)
                            .asBitmap()
                            .load(saveImgUrl)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    //下面的方法是保存方法
                                    SaveImgTools.saveImageToGallery(mContext, resource);
                                }
                            });
                });
                // The cancel handler is empty because the dialog closes by itself when either
                // button is pressed.
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();

            }
            return true;
        });
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // A new presenter is attached to this view before the request so its response can reach
        // getUfInfoDetailsSuccess.
        getUfInfoDetailsPresenter = new GetUfInfoDetailsPresenter();
        getUfInfoDetailsPresenter.attachView(this);
        getUfInfoDetailsPresenter.getUfInfoDetails(id);
    }

    @Override
    public void getUfInfoDetailsSuccess(ExtendMap<String, Object> resultData) {
        // runOnUiThread runs the block at once on the UI thread and posts it otherwise, so this
        // callback can update views from any thread.
        runOnUiThread(() -> {
            this.resultData = resultData;
            String adjunctListStr = resultData.getString("adjunctList");
            String adjunctNameListStr = resultData.getString("adjunctNameList");
            // Both JSON strings must be present, and each is parsed into a list of strings; the
            // attachment link is shown only when both lists have at least one entry.
            if (!TextUtils.isEmpty(adjunctListStr) && !TextUtils.isEmpty(adjunctNameListStr)) {
                adjunctList = new Gson().fromJson(adjunctListStr, new TypeToken<List<String>>() {
                }.getType());
                adjunctNameList = new Gson().fromJson(adjunctNameListStr, new TypeToken<List<String>>() {
                }.getType());
                if (null != adjunctList && adjunctList.size() > 0 && null != adjunctNameList && adjunctNameList.size() > 0) {
                    tvAttachment.setVisibility(View.VISIBLE);
                }
            }
            isCollection = resultData.getInt("isCollection");
            tvArticleTitle.setText(resultData.getString("title"));
            String createTime = resultData.getString("createTime");
            // Only the text before the first space is shown, so a date-time value shows just its
            // date part; a value with no space is shown whole.
            String[] split = createTime.split(" ");
            tvDatetime.setText(split[0]);
            tvSource.setText(resultData.getString("source"));
            // An empty cover key hides the image, and in that case no share thumbnail is set here.
            if (TextUtils.isEmpty(resultData.getString("coverimg"))) {
                ivCover.setVisibility(View.GONE);
            } else {
                // Glide rejects requests for a destroyed activity, so the cover loading is skipped
                // if the activity is already gone.
                if (!ActivityTools.isDestroy(this)) {
                    // 封面加载、圆角处理
                    RoundedCorners corners = new RoundedCorners(10);
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.def_qiye)//图片加载出来前，显示的图片
                            .fallback(R.drawable.def_qiye) //url为空的时候,显示的图片
                            .error(R.drawable.def_qiye)//图片加载失败后，显示的图片
                            .dontAnimate();
                    // The cover key from the map is appended to a fixed host prefix to form the
                    // image URL.
                    RequestBuilder<Drawable> builder = Glide.with(this)
                            .load("https://static.content.example/" + resultData.getString("coverimg"));
                    builder.apply(options).apply(RequestOptions.bitmapTransform(corners)).into(ivCover);
                    // Tapping the cover previews a one-item list, starting at index 0, that holds
                    // the cover key as stored in the map.
                    ivCover.setOnClickListener(v -> {
                        List<String> infoImgList = new ArrayList<>();
                        infoImgList.add(resultData.getString("coverimg"));
                        ImagePreviewTools.showPreview(this, 0, infoImgList);
                    });
                    // A second request for the same image, with an extra query suffix, is decoded
                    // to a Bitmap and kept in shareBitmap for the share popup; a null result falls
                    // back to the app logo.
                    RequestBuilder<Bitmap> builder2 = Glide.with(this)
                            .asBitmap()
                            .load("https://static.content.example/" + resultData.getString("coverimg") + "?imageView2/2/w/200");
                    builder2.apply(RequestOptions.bitmapTransform(corners)).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (resource == null) {
                                shareBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.csgx_logo);
                            } else {
                                shareBitmap = resource;
                            }
                        }
                    });

                }
            }
            String content = resultData.getString("content");

            // The server's body HTML is wrapped in html and body tags and loaded with no base URL,
            // so only absolute resource URLs in it resolve.
            String html = new StringBuffer()
                    .append("<html xmlns=\"http://www.w3.org/1999/html\">\n")
                    .append("	<body>\n")
                    .append(content)
                    .append("</body>\n")
                    .append("</html>")
                    .toString();

            mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            // 获取内部图片并实现点击事件
            String[] imageUrls = FindHtmlAllImg.returnImageUrlsFromHtml(html);
            // Image URLs are pulled from the same HTML and handed to MJavascriptInterface, which
            // page script reaches under the name "imagelistener".
            mWebView.addJavascriptInterface(new MJavascriptInterface(UfInfomationDetailActivity.this, imageUrls), "imagelistener");
            mWebView.setWebViewClient(new MyWebViewClient());
            // Progress 100 hides the bar, and any lower value shows it at that value; for example,
            // 40 shows the bar at 40.
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                    } else {
                        progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                        progressBar.setProgress(newProgress);//设置进度值
                    }
                }
            });

            // A null or empty title or remark becomes an empty string before it goes to the bottom
            // bar.
            String title = resultData.getString("title");
            String remark = resultData.getString("remark");
            setBottomFun(this, INFO_TYPE, id, TextUtils.isEmpty(title) ? "" : title,
                    TextUtils.isEmpty(remark) ? "" : remark,
                    llBack, llShare, llAa, llLink, new BottomFunCallback() {

                @Override
                public void onLink(String content) {
                    // 已经复制
                    centerToast("复制成功");
                }

                @Override
                public void onAa(int textZoom) {
                    // Applies the zoom value chosen in the bottom bar to this WebView.
                    mWebView.getSettings().setTextZoom(textZoom);
                }

                // Sharing from the bottom bar does nothing here; the share view bound to onShare
                // opens the popup instead.
                @Override
                public void onShare() {
                }


                @Override
                public void onBack() {
                    finish();
                }

            }, (isCollection) -> {
                // Collection toggle result: 0 means no longer collected and any other value means
                // collected, and the field is updated so a later share popup starts from the
                // current state.
                this.isCollection = isCollection;
                if (isCollection == 0) {
                    Toast.makeText(this, "已取消收藏", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    /**
     * Loading and error notices from the presenter are ignored; the progress bar only follows page
     * rendering.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    public void toAttachment(View v) {
        // Both lists go to OfficeFileListActivity as JSON strings, under the same keys the detail
        // map used.
        Bundle bundle = new Bundle();
        bundle.putString("adjunctList", new Gson().toJson(adjunctList));
        bundle.putString("adjunctNameList", new Gson().toJson(adjunctNameList));
        forward(OfficeFileListActivity.class, bundle);
    }

    public void onShare(View view) {
        // Nothing happens until the details have loaded.
        if (resultData == null) {
            return;
        }
        String title = resultData.getString("title");
        String remark = resultData.getString("remark");
        // The link query carries the type and the id; for example, type "2" and id "15" give
        // type=2&id=15.
        String shareUrl = "https://www.content.example/zhbf_share/openApp.html?type=" + INFO_TYPE + "&id=" + id;
        // CollectBean carries the id, type and title so the popup can collect this article.
        CollectBean collectBean = new CollectBean();
        collectBean.setInfoId(id);
        collectBean.setInfoType(INFO_TYPE);
        collectBean.setTitle(title);
        // This is called from a click, so runOnUiThread runs the block at once; shareBitmap may
        // still be null if there was no cover or the thumbnail has not arrived yet.
        runOnUiThread(() -> {
            // isCollection is passed in as the starting state, and toggles inside the popup update
            // it with the same handling as the bottom bar.
            RewritePopwindow rewritePopwindow = new RewritePopwindow(UfInfomationDetailActivity.this, null, 1, title, remark,
                    shareUrl, isCollection, (isCollection) -> {
                this.isCollection = isCollection;
                if (isCollection == 0) {
                    Toast.makeText(this, "已取消收藏", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show();
                }
            }, collectBean, shareBitmap);
            rewritePopwindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        });

    }
}
