/*
 * Shows the detail page of one information item. The id, type and site come from the launching
 * intent, and for type "9" a presenter fetches the record by id. On success the result map is
 * parsed on the UI thread. That fills the title, date, source, cover image, attachment link and
 * entry-state button, and wraps the HTML content in a page loaded into the X5 or the native
 * WebView, as CSGXApplication.qbSdkInitResult decides. The same flag routes onResume, onPause and
 * text zoom, and the share, attachment and state-button handlers read the stored result, so they
 * rely on the fetch having finished.
 */
package io.dcloud.zhbf.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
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

import butterknife.BindView;
import butterknife.OnClick;
import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.bean.CollectBean;
import io.dcloud.zhbf.bean.T_User;
import io.dcloud.zhbf.mvp.queryProductSalesById.QueryProductSalesByIdPresenter;
import io.dcloud.zhbf.mvp.queryProductSalesById.QueryProductSalesByIdView;
import io.dcloud.zhbf.system.CSGXApplication;
import io.dcloud.zhbf.system.ConfigData;
import io.dcloud.zhbf.tools.ActivityTools;
import io.dcloud.zhbf.tools.FindHtmlAllImg;
import io.dcloud.zhbf.tools.ImagePreviewTools;
import io.dcloud.zhbf.tools.SaveImgTools;
import io.dcloud.zhbf.view.MJavascriptInterface;
import io.dcloud.zhbf.view.MyWebViewClient;
import io.dcloud.zhbf.view.MyX5WebViewClient;
import io.dcloud.zhbf.view.RewritePopwindow;
import io.dcloud.zhbf.wxapi.WXTools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Implements QueryProductSalesByIdView so the presenter can hand the fetched record back through
 * queryProductSalesByIdSuccess; the loading and error callbacks at the end do nothing.
 */
public class X5GeneralInfoActivity extends BaseActivity implements QueryProductSalesByIdView {
    /**
     * Two WebViews share the layout; parseResultData makes only one of them visible, picked by
     * CSGXApplication.qbSdkInitResult, and every later call that targets a WebView uses the same
     * test.
     */
    @BindView(R.id.mWebView)
    WebView mWebView;
    @BindView(R.id.x5WebView)
    WebView mX5WebView;

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_aa)
    LinearLayout llAa;
    @BindView(R.id.ll_link)
    LinearLayout llLink;


    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.tv_articleTitle)
    TextView tvArticleTitle;
    @BindView(R.id.tv_datetime)
    TextView tvDatetime;
    @BindView(R.id.tv_source)
    TextView tvSource;

    @BindView(R.id.iv_cover)
    ImageView ivCover;

    @BindView(R.id.tv_stateBtn)
    TextView tvStateBtn;

    @BindView(R.id.tv_attachment)
    TextView tvAttachment;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Set in initView; the Glide targets later use it to decode the fallback logo when no share
     * thumbnail arrives.
     */
    Context mContext;

    /**
     * These three defaults are replaced in initView by the intent extras; the launching intent
     * must carry a "type" string, because initData switches on INFO_TYPE and a switch on a null
     * String throws.
     */
    String id = "";
    String INFO_TYPE = "18";
    String site = null;

    QueryProductSalesByIdPresenter queryProductSalesByIdPresenter;

    /**
     * Stays null until the presenter reports success; onShare checks this to ignore taps made
     * before the record is loaded.
     */
    private ExtendMap<String, Object> resultData;

    /**
     * Filled from JSON string arrays in parseResultData and turned back into JSON in toAttachment
     * for the file list screen.
     */
    private ArrayList<String> adjunctList;
    private ArrayList<String> adjunctNameList;

    /**
     * Remains -1 when the record has no entryId, and then onStateBtn adds no title to the bundle
     * it forwards.
     */
    int entryType = -1;//1活动报名，2订单确认，3要(我要投票)，4要(我要参加)
    String entryId = "";//id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_x5_general_info;
    }

    @Override
    public void initView() {
        // getExtras is used without a null check, so the activity must be started with extras
        // present.
        mContext = this;

        // 获取传递过来的参数
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        INFO_TYPE = bundle.getString("type");
        site = bundle.getString("site");

        // The toolbar's navigation arrow closes the page only when a non-empty site extra was
        // passed; otherwise no listener is set here.
        if (!TextUtils.isEmpty(site)) {
            toolbar.setNavigationOnClickListener(v -> finish());
        }

        ImmersionBar.with(this)                                    //使用ImmersionBar
                .fitsSystemWindows(true)                        //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white)       //指定状态栏颜色
                .statusBarDarkFont(true)                         //指定状态栏字体颜色变深
                .init();

        // The flag is set on the window, so both WebViews inherit hardware acceleration whichever
        // one ends up shown.
        getWindow().setFlags(//开启硬件加速
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    /**
     * 初始化原生WebView并加载内容
     */
    private void initWebView(String content) {
        // Made visible here because it is only shown when the X5 path is not taken.
        mWebView.setVisibility(View.VISIBLE);
        WebSettings mWebSettings = mWebView.getSettings();
        // Starts from the application-wide zoom; onAa later changes the zoom of this view alone.
        mWebSettings.setTextZoom(CSGXApplication.textZoom);
        mWebView.getSettings().setJavaScriptEnabled(true);
        //默认缓存模式
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebSettings.setLoadsImagesAutomatically(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setPluginState(WebSettings.PluginState.ON);
        mWebSettings.setDefaultTextEncodingName("utf-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from Lollipop on, hence the version guard.
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebView.getSettings().setUseWideViewPort(true);//设置此属性，可任意比例缩放。大视图模式
        // Only image hits (plain image or image inside a link) open the save dialog; the handler
        // returns true in every case, so the default long-press handling is consumed for all
        // elements.
        mWebView.setOnLongClickListener(v -> {
            AlertDialog.Builder builder = null;
            final WebView.HitTestResult hitTestResult = mWebView.getHitTestResult();
            //如果是图片类型或者是带有图片链接的类型
            if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                    hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                //弹出保存图片的对话框
                builder = new AlertDialog.Builder(X5GeneralInfoActivity.this);
                builder.setTitle("提示");
                builder.setMessage("保存图片到本地");
                builder.setPositiveButton("确认", (dialog, which) -> {
                    //获取图片的路径
                    String saveImgUrl = hitTestResult.getExtra();
                    // Confirming loads the hit-test URL as a bitmap through Glide and writes it to
                    // the gallery once the bitmap is ready.
                    Glide.with(X5GeneralInfoActivity.this)
                            .asBitmap()
                            .load(saveImgUrl)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    SaveImgTools.saveImageToGallery(X5GeneralInfoActivity.this.mContext, resource);
                                }
                            });
                });
                builder.setNegativeButton("取消", (dialog, which) -> {
                });
                builder.create().show();
            }
            return true;
        });
        // The HTML string is loaded directly with a null base URL, so relative links in the
        // content have no base to resolve against.
        mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);

        // 获取html所有的图片地址
        String[] imgUrls = FindHtmlAllImg.returnImageUrlsFromHtml(content);
        // The image URLs are pulled from the same HTML that was just loaded and exposed to page
        // script under the name "imagelistener".
        mWebView.addJavascriptInterface(new MJavascriptInterface(X5GeneralInfoActivity.this, imgUrls), "imagelistener");

        mWebView.setWebViewClient(new MyWebViewClient());
        //设置Web视图
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // At 100 the bar is hidden; any lower value shows it and sets it to that
                // percentage, e.g. 40 shows a bar at 40.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
    }

    private void initX5WebView(String content) {
        // X5 counterpart of initWebView: same zoom, image and progress handling, plus
        // single-column layout, DOM and database storage, and autoplay without a user gesture.
        mX5WebView.setVisibility(View.VISIBLE);
        WebSettings mWebSettings = mX5WebView.getSettings();
        mWebSettings.setTextZoom(CSGXApplication.textZoom);
        mWebSettings.setLoadsImagesAutomatically(true);//显示网页上所有图片
        mWebSettings.setBlockNetworkImage(false);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        mWebSettings.setJavaScriptEnabled(true);//支持javascript
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 允许JS弹窗
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//关闭webview中缓存
        mWebSettings.setAppCacheEnabled(true);//设置缓存
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setSupportMultipleWindows(false);
        mWebSettings.setMediaPlaybackRequiresUserGesture(false);
        mX5WebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                if (progress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(progress);
                }
            }

            @Override
            public void onHideCustomView() {//全屏的时候
                super.onHideCustomView();
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page's own title is dropped and a fixed string is passed to the superclass
                // instead.
                super.onReceivedTitle(view, "标题");//以固定标题替代网页标题
            }

            // Empty override, so favicons received by the page are ignored.
            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {

            }
        });
        // Same load and image-URL bridge as the native path, so page script sees the same
        // "imagelistener" object in either view.
        mX5WebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        String[] imgUrls = FindHtmlAllImg.returnImageUrlsFromHtml(content);
        mX5WebView.addJavascriptInterface(new MJavascriptInterface(X5GeneralInfoActivity.this, imgUrls), "imagelistener");

        mX5WebView.setWebViewClient(new MyX5WebViewClient());//点击url请求链接,在这个WebViewClient中进行跳转
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lifecycle calls go only to the view chosen by the same flag as parseResultData, so the
        // view actually in use is paused and resumed.
        if (CSGXApplication.qbSdkInitResult) {
            mX5WebView.onResume();
        } else {
            mWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (CSGXApplication.qbSdkInitResult) {
            mX5WebView.onPause();
        } else {
            mWebView.onPause();
        }
    }


    /**
     * Builds an ACTION_VIEW intent and starts it only when resolveActivity finds a handler, which
     * avoids ActivityNotFoundException when nothing can open the URI.
     */
    @OnClick({R.id.btn_openWebView})
    public void onOpenWebView(View v) {
        // 调用系统GUI访问链接
        Uri uri = Uri.parse("");
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(uri);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Only type "9" starts a fetch; any other type leaves the page with its layout defaults
        // and no loaded content.
        switch (INFO_TYPE) {
            case "9":
                setToolbar(toolbar, tvTitle, "惠民活动详情");

                // The view is attached before the query so the presenter has a target for
                // queryProductSalesByIdSuccess.
                queryProductSalesByIdPresenter = new QueryProductSalesByIdPresenter();
                queryProductSalesByIdPresenter.attachView(this);
                queryProductSalesByIdPresenter.queryProductSalesById(id);
                break;
            case "":
                break;
        }
    }

    @Override
    public void queryProductSalesByIdSuccess(ExtendMap<String, Object> resultData) {
        // Parsing touches views, so it is posted to the UI thread; runOnUiThread runs it at once
        // when already on that thread.
        runOnUiThread(() -> parseResultData(resultData));
    }

    /**
     * 解析数据
     *
     * @param resultData
     */
    private void parseResultData(ExtendMap<String, Object> resultData) {
        this.resultData = resultData;
        String adjunctListStr = resultData.getString("adjunctList");
        String adjunctNameListStr = resultData.getString("adjunctNameList");

        // The attachment link appears only when both strings are non-empty and both parse to
        // non-empty lists; the two lists' lengths are not compared.
        if (!TextUtils.isEmpty(adjunctListStr) && !TextUtils.isEmpty(adjunctNameListStr)) {
            adjunctList = new Gson().fromJson(adjunctListStr, new TypeToken<List<String>>() {
            }.getType());
            adjunctNameList = new Gson().fromJson(adjunctNameListStr, new TypeToken<List<String>>() {
            }.getType());

            if (adjunctList != null && adjunctList.size() > 0) {
                if (adjunctNameList != null && adjunctNameList.size() > 0) {
                    tvAttachment.setVisibility(View.VISIBLE);
                }
            }
        }

        isCollection = resultData.getInt("isCollection");
        tvArticleTitle.setText(resultData.getString("title"));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // updateTime is read as a string of epoch milliseconds; Long.parseLong throws
        // NumberFormatException for a missing or non-numeric value, and the date is formatted as
        // yyyy-MM-dd in the device time zone.
        tvDatetime.setText(simpleDateFormat.format(new Date(Long.parseLong(resultData.getString("updateTime")))));
        tvSource.setText(resultData.getString("source"));
        // An empty coverimg hides the cover, and then no share thumbnail is requested either, so
        // shareBitmap keeps whatever value it had.
        if (TextUtils.isEmpty(resultData.getString("coverimg"))) {
            ivCover.setVisibility(View.GONE);
        } else {
            // Glide.with on a destroyed activity throws, so both image requests are skipped when
            // the activity is already gone.
            if (!ActivityTools.isDestroy(this)) {
                // A corner radius of 10 pixels is shared by the visible cover and the share
                // thumbnail.
                RoundedCorners roundedCorners = new RoundedCorners(10);
                RequestBuilder<Drawable> requestBuilder = Glide.with(this)
                        .load("https://static.cdn.example/"+resultData.getString("coverimg"));
                RequestOptions coverRequestOptions = new RequestOptions()
                        .placeholder(R.drawable.def_qiye)
                        .fallback(R.drawable.def_qiye)
                        .error(R.drawable.def_qiye)
                        .dontAnimate()
                        ;
                requestBuilder.apply(coverRequestOptions).apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivCover);
                // Tapping the cover opens the preview at index 0 with a one-item list holding the
                // raw coverimg value, not the prefixed URL used for loading.
                ivCover.setOnClickListener(view -> {
                    ImagePreviewTools.showPreview(this, 0, Arrays.asList(resultData.getString("coverimg")));
                });

                // A second, bitmap-only request asks for a 200 by 200 version of the same cover,
                // used as the share thumbnail.
                RequestBuilder<Bitmap> requestBuilder2 = Glide.with(this)
                        .asBitmap()
                        .load("https://static.cdn.example/"+resultData.getString("coverimg")+"?imageView2/1/w/200/h/200");
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.drawable.def_qiye)
                        .fallback(R.drawable.def_qiye)
                        .error(R.drawable.def_qiye)
                        .dontAnimate()
                        ;
                // Only the rounded-corner transform is applied to this request; a null resource or
                // a failed load both fall back to the app logo, so shareBitmap is set once either
                // callback runs.
                requestBuilder2.apply(RequestOptions.bitmapTransform(roundedCorners)).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (resource == null) {
                            shareBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.csgx_logo);
                        } else {
                            shareBitmap = resource;
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        shareBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.csgx_logo);
                    }
                });
            }
        }

        String content = resultData.getString("content");

        // The fragment is wrapped in a full UTF-8 document whose viewport is fixed at device width
        // with user scaling off, matching the "utf-8" encoding given to loadDataWithBaseURL.
        StringBuffer sb = new StringBuffer();
        sb.append("<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"><meta name=\"viewport\" " +
                "content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0,minimum-scale=1.0,user-scalable=no\"><title>页面内Native</title></head>" +
                "\t<body>\n");
        sb.append(content);
        sb.append("</body>\n" +
                "</html>");
        content = sb.toString();
        // The flag chosen here also decides which view later gets lifecycle calls and zoom
        // changes.
        if (CSGXApplication.qbSdkInitResult) {
            initX5WebView(content);
        } else {
            initWebView(content);
        }

        entryId = resultData.getString("entryId");
        // INVISIBLE rather than GONE keeps the button's space in the layout when the record has no
        // entry.
        if (TextUtils.isEmpty(entryId)) {
            tvStateBtn.setVisibility(View.INVISIBLE);
        } else {
            int entryStatus = resultData.getInt("entryStatus");
            entryType = resultData.getInt("entryType");
            tvStateBtn.setVisibility(View.VISIBLE);
            // Only status 1 makes the button clickable with the active background; 0, 2 and 3 get
            // the inactive style, and any other value leaves the button as the layout defined it.
            switch (entryStatus) {
                case 0:
                    tvStateBtn.setClickable(false);
                    tvStateBtn.setBackgroundResource(R.drawable.shape_info_state_btn2);
                    break;
                case 1:
                    tvStateBtn.setClickable(true);
                    tvStateBtn.setBackgroundResource(R.drawable.shape_info_state_btn1);
                    break;
                case 2:
                case 3:
                    tvStateBtn.setClickable(false);
                    tvStateBtn.setBackgroundResource(R.drawable.shape_info_state_btn2);
                    break;
            }
            tvStateBtn.setText(resultData.getString("entryStatusDesc"));
        }

        // shareType must be present because equals is called on it; "2" becomes true as the first
        // argument of setBottomFun.
        String shareType = this.resultData.getString("shareType");
        String title = resultData.getString("title");
        String remark = resultData.getString("remark");

        setBottomFun(
                shareType.equals("2") ? true : false,
                this,
                INFO_TYPE,
                id,
                TextUtils.isEmpty(title) ? "" : title,
                TextUtils.isEmpty(remark) ? "" : remark,
                llBack,
                llShare,
                llAa,
                llLink,
                new BaseActivity.BottomFunCallback() {
                    // 返回
                    @Override
                    public void onBack() {
                        if (TextUtils.isEmpty(site)) {
                            finish();
                        } else {
                            finish();
                        }
                    }

                    // 分享
                    @Override
                    public void onShare() {

                    }

                    // 改变字体大小
                    @Override
                    public void onAa(int textZoom) {
                        // Zoom changes go to whichever WebView the flag selected, so the hidden
                        // one never changes.
                        if (CSGXApplication.qbSdkInitResult) {
                            mX5WebView.getSettings().setTextZoom(textZoom);
                        } else {
                            mWebView.getSettings().setTextZoom(textZoom);
                        }
                    }

                    // 复制链接
                    @Override
                    public void onLink(String data) {
                        // Shows only a confirmation toast.
                        centerToast("已复制");
                    }
                },
                isCollection -> {
                    // 当前界面收藏
                    X5GeneralInfoActivity.this.isCollection = isCollection;
                    if (isCollection == 0) {
                        Toast.makeText(X5GeneralInfoActivity.this, "已取消收藏", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(X5GeneralInfoActivity.this, "已收藏", Toast.LENGTH_SHORT).show();
                    }
                }
        );
    }

    /**
     * 打开附带
     *
     * @param view
     */
    @OnClick(R.id.tv_attachment)
    public void toAttachment(View view) {
        // The lists are written back as JSON strings under the same keys they arrived with; Gson
        // writes "null" for a list that was never parsed.
        Bundle bundle = new Bundle();
        bundle.putString("adjunctList", new Gson().toJson(adjunctList));
        bundle.putString("adjunctNameList", new Gson().toJson(adjunctNameList));
        forward(OfficeFileListActivity.class, bundle);
    }

    @OnClick(R.id.ll_share)
    public void onShare(View view) {
        // Taps before the record arrives do nothing.
        if (resultData == null) {
            return;
        }
        // shareType "1" opens the share popup with a link built from type and id plus a
        // CollectBean for collecting; any other value shares straight to WeChat with the page
        // path, thumbnail, title and remark.
        if (resultData.getString("shareType").equals("1")) {
            String title = resultData.getString("title");
            String summary = resultData.getString("remark");
            CollectBean collectBean = new CollectBean();
            collectBean.setInfoId(id);
            collectBean.setInfoType(INFO_TYPE);
            collectBean.setTitle(title);
            String targetUrl = "https://www.share.example/zhbf_share/openApp.html?type=" + INFO_TYPE + "&id=" + id;
            // Both collection callbacks write the same field, so the bottom bar and the popup
            // agree on the current collection state.
            runOnUiThread(() -> {
                RewritePopwindow rewritePopwindow = new RewritePopwindow(X5GeneralInfoActivity.this,
                        null,
                        1,
                        title,
                        summary,
                        targetUrl, X5GeneralInfoActivity.this.isCollection, isCollection -> {
                    X5GeneralInfoActivity.this.isCollection = isCollection;
                    if (isCollection == 0) {
                        Toast.makeText(X5GeneralInfoActivity.this, "已取消收藏", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(X5GeneralInfoActivity.this, "已收藏", Toast.LENGTH_SHORT).show();
                    }
                }, collectBean, X5GeneralInfoActivity.this.shareBitmap);
                // The popup is anchored to the tapped view and placed at the bottom, centered
                // horizontally, with no offset.
                rewritePopwindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                        0);
            });
        } else {
            String title = resultData.getString("title");
            String remark = resultData.getString("remark");
            WXTools.shareWeChar(X5GeneralInfoActivity.this, "pages/articleDetails/articleDetails?id=" + id, shareBitmap, title, remark);
        }
    }

    /**
     * 活动报名
     *
     * @param view
     */
    @OnClick(R.id.tv_stateBtn)
    public void onStateBtn(View view) {
        // For shareType "2" the button only offers a jump to the mini program for this id, and the
        // return skips the login and entry steps below.
        if (resultData.getString("shareType").equals("2")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(X5GeneralInfoActivity.this);
            AlertDialog dialog = builder.create();
            dialog.setTitle("提示");
            dialog.setMessage("将跳转到授权小程序");
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", (dialogInterface, which) -> {

            });
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "跳转", (dialogInterface, which) -> {
                WXTools.gotoWxChar(X5GeneralInfoActivity.this, id);
            });
            dialog.show();
            return;
        }

        T_User mCurrentUser = ConfigData.getCurrentUser();
        // Without a JWT token the user is sent to login with loginType 1 and request code 302
        // instead of the entry screen.
        if (TextUtils.isEmpty(mCurrentUser.getJwtToken())) {
            Bundle mBundle = new Bundle();
            mBundle.putInt("loginType", 1);
            Intent intent = new Intent(this, NewLoginActivity.class);
            intent.putExtras(mBundle);

            startActivityForResult(intent, 302);
        } else {
            Bundle mBundle = new Bundle();
            mBundle.putString("id", entryId);

            // entryType picks the title for ApplyActivity; 0, the default -1 and unknown values
            // add no title.
            switch (entryType) {
                case 0:
                    break;
                case 1:
                    mBundle.putString("title", "活动报名");
                    break;
                case 2:
                    mBundle.putString("title", "订单确认");
                    break;
                case 3:
                    mBundle.putString("title", "我要投票");
                    break;
                case 4:
                    mBundle.putString("title", "我要参加");
                    break;
            }
            // The token is checked again before forwarding, so an empty token at this point only
            // shows a toast.
            if (!TextUtils.isEmpty(mCurrentUser.getJwtToken())) {
                forward(ApplyActivity.class, mBundle);
            } else {
                showToast("请先登录！");
            }
        }
    }

    /**
     * The presenter's loading and error callbacks are empty, so failures and loading states show
     * nothing on this page.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

}
