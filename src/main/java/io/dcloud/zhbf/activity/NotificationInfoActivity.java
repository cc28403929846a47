/*
 * Shows one notice or article fetched by id. initView reads the "id", "type" and "site" extras,
 * picks the toolbar title and sets up the WebView; initData then attaches a
 * QueryNoticeFileByIdPresenter and requests the detail. The presenter answers through
 * queryNoticeFileByIdSuccess, which on the UI thread fills the title, date, source and cover,
 * loads the HTML content, shows the attachment link and entry button, and wires the bottom bar.
 * That callback stores resultData, isCollection, shareBitmap and the attachment lists, which the
 * later click handlers onShare, toAttachment and onStateBtn read, so these handlers depend on a
 * successful response having arrived.
 */
package io.dcloud.zhbf.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.bean.CollectBean;
import io.dcloud.zhbf.bean.T_User;
import io.dcloud.zhbf.mvp.queryNoticeFileById.QueryNoticeFileByIdPresenter;
import io.dcloud.zhbf.mvp.queryNoticeFileById.QueryNoticeFileByIdView;
import io.dcloud.zhbf.system.CSGXApplication;
import io.dcloud.zhbf.system.ConfigData;
import io.dcloud.zhbf.tools.ActivityTools;
import io.dcloud.zhbf.tools.FindHtmlAllImg;
import io.dcloud.zhbf.tools.ImagePreviewTools;
import io.dcloud.zhbf.tools.SaveImgTools;
import io.dcloud.zhbf.view.MJavascriptInterface;
import io.dcloud.zhbf.view.MyWebViewClient;
import io.dcloud.zhbf.view.RewritePopwindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class NotificationInfoActivity extends BaseActivity implements QueryNoticeFileByIdView{

    /**
     * Static handle to the activity now on screen. It is set in initView and cleared in onDestroy
     * only while it still points at that instance, so an older instance being torn down does not
     * wipe out a newer one.
     */
    public static NotificationInfoActivity instance;
    ProgressBar progressBar;
    Toolbar toolbar;
    TextView tvTitle;
    LinearLayout llBack;
    LinearLayout llShare;
    LinearLayout llAa;
    LinearLayout llLink;
    /**
     * Defaults to "1" when no "type" extra is given. It picks the toolbar title and is also passed
     * to the bottom bar, the collect bean and the share link query.
     */
    private String INFO_TYPE = "1";
    String id = "";
    /**
     * Only a non-empty value changes behaviour: initData then makes the toolbar navigation icon
     * finish the activity.
     */
    String site = null;
    Context mContext;
    TextView tvArticleTitle;
    TextView tvDatetime;
    TextView tvSource;
    ImageView ivCover;
    WebView mWebView;
    TextView tvAttachment;
    TextView tvStateBtn;
    int entryType = -1;//活动类型
    String entryId = "";//活动id
    /**
     * Attachment URLs and display names are paired by index. They are parsed from JSON strings in
     * the result and re-encoded to JSON for OfficeFileListActivity.
     */
    private ArrayList<String> adjunctList;
    private ArrayList<String> adjunctNameList;
    QueryNoticeFileByIdPresenter queryNoticeFileByIdPresenter;
    /**
     * Full detail map, kept for onShare. It is null until the success callback has run, and
     * onShare returns early while it is null.
     */
    private ExtendMap<String, Object> resultData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification_info;
    }

    @Override
    public void initView() {
        instance = this;
        mContext = this;

        Bundle bundle = getIntent().getExtras();
        //获取动态参数
        id = bundle.getString("id");
        // The default keeps "1" when the extra is absent. Only "3" and "8" get a specific title;
        // any other type keeps the placeholder "标题".
        INFO_TYPE = bundle.getString("type", INFO_TYPE);
        site = bundle.getString("site");
        String title = "标题";
        switch (INFO_TYPE) {
            case "3":
                title = "党建知识详情";
                break;
            case "8":
                title = "通知公告详情";
                break;
        }
        setToolbar(toolbar, tvTitle, title);

        //沉浸式状态栏
        //状态栏透明和间距处理
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        //设置字体缩放，并允许使用js
        mWebView.getSettings().setTextZoom(CSGXApplication.textZoom);
        // JavaScript is needed for the "imagelistener" interface that the success callback exposes
        // to the loaded content.
        mWebView.getSettings().setJavaScriptEnabled(true);
        //设置是否自动加载图片图片
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        //允许加载混合内容
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // MIXED_CONTENT_ALWAYS_ALLOW exists only from API 21, hence the version check. It lets
            // content on https pages load http images.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Both branches return true, which consumes the long click. Only image hits (IMAGE_TYPE or
        // SRC_IMAGE_ANCHOR_TYPE) open the save dialog; other long presses do nothing.
        mWebView.setOnLongClickListener(view -> {
            final WebView.HitTestResult hitTestResult = mWebView.getHitTestResult();
            //判断当前点击的是否是图片
            if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                //弹窗口提示是否保存
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示"); //提示框的标题
                builder.setMessage("保存图片到本地"); //提示框的内容

                builder.setPositiveButton("确认", (dialogInterface, i) -> {
                    // For image hit types, getExtra holds the image URL. Glide decodes it to a
                    // Bitmap asynchronously, and SaveImgTools writes it only once onResourceReady
                    // fires.
                    String url = hitTestResult.getExtra();
                    //获取图片的地址，再加载获取bitmap
                    Glide.with(NotificationInfoActivity.this).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            //获取bitmap，并保存
                            SaveImgTools.saveImageToGallery(mContext,resource);

                        }
                    });
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                //显示此对话框
                builder.create().show();

                return true;
            }

            return true;
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (!TextUtils.isEmpty(site)) {
            toolbar.setNavigationOnClickListener(view -> finish());
        }

        //网络请求，获取详情的接口
        queryNoticeFileByIdPresenter = new QueryNoticeFileByIdPresenter();
        // The view must be attached before the request, so that the presenter has somewhere to
        // deliver queryNoticeFileByIdSuccess.
        queryNoticeFileByIdPresenter.attachView(this);
        queryNoticeFileByIdPresenter.queryNoticeFileById(id);

    }

    /**
     * Left empty: loading progress is shown only through progressBar, which the WebChromeClient
     * drives while the content renders.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void queryNoticeFileByIdSuccess(ExtendMap<String, Object> result) {
        // Every view update is posted to the UI thread. The isDestroy check then drops a result
        // that arrives after the activity has gone, so views and Glide are not touched on a dead
        // activity.
        runOnUiThread(()->{

            if (ActivityTools.isDestroy(this)) {
                return;
            }
            resultData = result;
            String adjunctListStr = result.getString("adjunctList");
            String adjunctNameListStr = result.getString("adjunctNameList");
            // The attachment link becomes visible only when both JSON strings are non-empty and
            // both parse to non-empty lists; otherwise tvAttachment keeps its layout visibility.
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

            // A value of 0 means not collected. The two toggle callbacks below use the same rule
            // when they choose their toast.
            isCollection = result.getInt("isCollection");
            tvArticleTitle.setText(result.getString("title"));
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String updateTimeStr = result.getString("updateTime");
            // updateTime is read as epoch milliseconds held in a string, then formatted as
            // year-month-day in the device's default time zone.
            tvDatetime.setText(formatter.format(new Date(Long.parseLong(updateTimeStr))));
            tvSource.setText(result.getString("source"));

            String coverimg = result.getString("coverimg");
            // An empty coverimg hides the cover. Otherwise coverimg is a relative path that gets
            // appended to the static host prefix for loading.
            if (TextUtils.isEmpty(coverimg)) {
                ivCover.setVisibility(View.GONE);
            } else {

                if (!ActivityTools.isDestroy(this)) {

                    // RoundedCorners takes a radius in pixels, so corners are 10 px whatever the
                    // screen density.
                    RoundedCorners roundedCorners = new RoundedCorners(10);
                    RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(this)
                            .load("https://static.portal.example/" + coverimg);
                    RequestOptions myOptions = new RequestOptions()
                            .placeholder(R.drawable.def_qiye)
                            .fallback(R.drawable.def_qiye)
                            .error(R.drawable.def_qiye)
                            .dontAnimate();//不使用动画
                    drawableRequestBuilder.apply(myOptions).apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivCover);


                    // The preview receives the raw relative coverimg path, not the prefixed URL
                    // used for display.
                    ivCover.setOnClickListener(view -> ImagePreviewTools.showPreview(this, 0,
                            Arrays.asList(new String[]{coverimg})));

                    //分享用bitmap
                    RequestBuilder<Bitmap> drawableRequestBuilder2 = Glide.with(this)
                            .asBitmap()
                            .load("https://static.portal.example/" + coverimg + "?imageView2/2/w/200");
                    RequestOptions myOptions2 = new RequestOptions()
                            .placeholder(R.drawable.def_qiye)
                            .fallback(R.drawable.def_qiye)
                            .error(R.drawable.def_qiye)
                            .dontAnimate();//不使用动画
                    // A second, smaller request on the same path fills shareBitmap for the share
                    // popup. If this image has not arrived when onShare runs, the popup gets
                    // whatever shareBitmap holds at that moment.
                    drawableRequestBuilder2.apply(RequestOptions.bitmapTransform(roundedCorners)).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // A null resource falls back to the app logo, so sharing still has an
                            // image.
                            if(resource == null){
                                shareBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.csgx_logo);
                            }else{
                                shareBitmap = resource;
                            }
                        }
                    });

                }
            }

            String content = result.getString("content");
            // The content fragment is wrapped in minimal html/body tags. The same string is loaded
            // as UTF-8 text/html and also scanned for image URLs.
            StringBuffer htmlSb = new StringBuffer();
            htmlSb.append("<html xmlns=\"http://www.w3.org/1999/html\">\n" +
                    "\t<body>\n")
                    .append(content)
                    .append("</body>\n" +
                            "</html>");

            mWebView.loadDataWithBaseURL(null, htmlSb.toString(), "text/html", "utf-8", null);

            String[] images = FindHtmlAllImg.returnImageUrlsFromHtml(htmlSb.toString());
            // The image URLs found in the content go to MJavascriptInterface, which page script
            // reaches under the name "imagelistener".
            mWebView.addJavascriptInterface(new MJavascriptInterface(NotificationInfoActivity.this, images), "imagelistener");


            mWebView.setWebViewClient(new MyWebViewClient());
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // At 100 the bar is hidden; any lower value shows the bar with that value.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                    } else {
                        progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                        progressBar.setProgress(newProgress);//设置进度值
                    }
                }
            });


            entryId = result.getString("entryId");
            // Without an entryId the button is made INVISIBLE, so it keeps its layout space.
            // Otherwise entryType is stored for onStateBtn.
            if(TextUtils.isEmpty(entryId)){
                tvStateBtn.setVisibility(View.INVISIBLE);
            }else{
                int entryStatus = result.getInt("entryStatus");
                entryType = result.getInt("entryType");
                tvStateBtn.setVisibility(View.VISIBLE);
                // Status 1 is the only clickable state. Statuses 0, 2 and 3 get the disabled
                // background, and other values keep the button's previous clickability and
                // background. The label always comes from entryStatusDesc.
                switch (entryStatus){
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
                tvStateBtn.setText(result.getString("entryStatusDesc"));
            }

            String titleBF = result.getString("title");
            String remark = result.getString("remark");

            // A null title or remark is passed as "". The bottom bar calls back for back, text
            // zoom (applied straight to the WebView), copy link and collection toggles; a toggle
            // updates isCollection exactly as the share popup does.
            setBottomFun(this, INFO_TYPE, id, TextUtils.isEmpty(titleBF)?"":titleBF, TextUtils.isEmpty(remark)?"":remark, llBack, llShare, llAa, llLink, new BottomFunCallback() {
                @Override
                public void onBack() {
                    if (TextUtils.isEmpty(site)) {
                        finish();
                    } else {
                        finish();
                    }
                }

                @Override
                public void onShare() {

                }

                @Override
                public void onAa(int textZoom) {
                    mWebView.getSettings().setTextZoom(textZoom);
                }

                @Override
                public void onLink(String linkUrl) {
                    centerToast("复制成功");
                }
            }, isCollection -> {
                NotificationInfoActivity.this.isCollection = isCollection;
                if(isCollection == 0){
                    Toast.makeText(this, "已取消收藏", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    /**
     * The lists are re-encoded as JSON strings so they fit in the Bundle; OfficeFileListActivity
     * decodes them with Gson again.
     */
    public void toAttachment(View view){
        Bundle bundle = new Bundle();
        bundle.putString("adjunctList", new Gson().toJson(adjunctList));
        bundle.putString("adjunctNameList", new Gson().toJson(adjunctNameList));
        forward(OfficeFileListActivity.class, bundle);
    }
    /**
     * Does nothing until resultData is set. It builds a CollectBean from id, type and title, so
     * the popup can toggle collection, and a share link whose query carries type and id. The popup
     * opens anchored at the bottom centre of the clicked view.
     */
    public void onShare(View view){
        if (resultData == null) {
            return;
        }
        String title = resultData.getString("title");
        String remark = resultData.getString("remark");

        CollectBean collectBean = new CollectBean();
        collectBean.setInfoId(id);
        collectBean.setInfoType(INFO_TYPE);
        collectBean.setTitle(title);


        String url = "https://www.portal.example/share/openApp.html?type="+INFO_TYPE+"&id="+id;

        runOnUiThread(()->{
            // The lambda parameter shadows the field, so the field is set explicitly through
            // NotificationInfoActivity.this.
            new RewritePopwindow(NotificationInfoActivity.this, null, 1, title, remark, url, isCollection, isCollection -> {
                NotificationInfoActivity.this.isCollection = isCollection;
                if(isCollection == 0){
                    Toast.makeText(this, "已取消收藏", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show();
                }
            },collectBean, shareBitmap).showAtLocation(view,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        });
    }

    public void onStateBtn(View view){
        T_User currentUser = ConfigData.getCurrentUser();

        // An empty JWT token means no login: the login screen opens with loginType 1 under request
        // code 302.
        if(TextUtils.isEmpty(currentUser.getJwtToken())){

            Bundle bundle2 = new Bundle();
            bundle2.putInt("loginType", 1);
            Intent intent = new Intent(this, NewLoginActivity.class);
            intent.putExtras(bundle2);
            startActivityForResult(intent, 302);

        }else{
            Bundle bundle = new Bundle();
            bundle.putString("id",entryId);
            // Types 1 to 4 each get a form title. For any other type, including -1 when no entryId
            // was set, the bundle carries only the id.
            switch (entryType){
                case 1:
                    bundle.putString("title","活动报名");
                    break;
                case 2:
                    bundle.putString("title","订单确认");
                    break;
                case 3:
                    bundle.putString("title","我要投票");
                    break;
                case 4:
                    bundle.putString("title","我要参加");
                    break;
            }
            if (!TextUtils.isEmpty(currentUser.getJwtToken())) {
                forward(ApplyActivity.class, bundle);
            } else {
                showToast("请先登录！");
            }

        }

    }
}
