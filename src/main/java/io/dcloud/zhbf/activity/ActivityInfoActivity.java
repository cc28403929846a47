/*
 * Shows one event detail item (惠民活动详情). initData reads the id, type and site extras and asks
 * QueryProductSalesByIdPresenter for the record. queryProductSalesByIdSuccess then fills the
 * header, cover, HTML body, attachment link, entry button and bottom bar from the returned map.
 * That map stays in resultData, which onStateBtn and onShare read later, so both handlers depend
 * on the query having answered first. The shareType value in the response chooses between the
 * WeChat mini-program path and the in-app share pop-up. entryId and entryType from the same
 * response feed the ApplyActivity screen.
 */
package io.dcloud.zhbf.activity;

import android.app.AlertDialog;
import android.content.Context;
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
import io.dcloud.zhbf.view.RewritePopwindow;
import io.dcloud.zhbf.wxapi.WXTools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class ActivityInfoActivity extends BaseActivity implements QueryProductSalesByIdView{
    /**
     * These view fields are package-private because ActivityInfoActivity_ViewBinding writes them
     * directly from the layout ids.
     */
    ProgressBar progressBar;
    Toolbar toolbar;
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        // The layout must contain every id that ActivityInfoActivity_ViewBinding looks up, or
        // binding fails when the screen is built.
        return R.layout.activity_activity_info;
    }
    LinearLayout llBack;
    LinearLayout llShare;
    LinearLayout llAa;
    LinearLayout llLink;
    TextView tvArticleTitle;
    TextView tvDatetime;
    TextView tvSource;
    ImageView ivCover;
    WebView mWebView;




    //附件按钮
    public void toAttachment(View view) {
        // Both lists travel as JSON strings in the bundle for OfficeFileListActivity to read. The
        // button that calls this only becomes visible once queryProductSalesByIdSuccess has parsed
        // two non-empty lists.
        Bundle bundle = new Bundle();
        bundle.putString("adjunctList", new Gson().toJson(adjunctList));
        bundle.putString("adjunctNameList", new Gson().toJson(adjunctNameList));
        forward(OfficeFileListActivity.class, bundle);
    }

    /**
     * These are parallel lists of attachment entries and their display names taken from the
     * response. They stay null until the response carries both JSON strings.
     */
    private ArrayList<String> adjunctList;
    private ArrayList<String> adjunctNameList;


    /**
     * This is the last query response, assigned on the UI thread. It is null until the presenter
     * answers, which is why onShare checks it first.
     */
    private ExtendMap<String, Object> resultData;

    TextView tvAttachment;
    //状态按钮
    TextView tvStateBtn;
    Context mContext;
    QueryProductSalesByIdPresenter queryProductSalesByIdPresenter;
    /**
     * The default "18" is replaced in initData by the intent's "type" extra, which becomes null if
     * that extra is absent. The value is then reused for sharing and for the bottom bar.
     */
    private String INFO_TYPE = "18";
    String id = "";
    /**
     * When site is non-empty, initData makes the toolbar's navigation button simply finish this
     * screen.
     */
    String site = null;
    /**
     * This stays -1 until a response with an entryId arrives. Values 1 to 4 choose the
     * ApplyActivity title in onStateBtn.
     */
    int entryType = -1;
    String entryId = "";

    @Override
    public void initView() {
        // The static instance lets other screens reach the live activity; it is set here and
        // cleared in onDestroy.
        instance = ActivityInfoActivity.this;
        // mContext is what the Glide callbacks below use to save an image or decode the fallback
        // logo.
        mContext = ActivityInfoActivity.this;
        setToolbar(toolbar, tvTitle, "惠民活动详情");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        // The starting text size comes from the app-wide CSGXApplication.textZoom; the bottom
        // bar's onAa callback changes it later.
        mWebView.getSettings().setTextZoom(CSGXApplication.textZoom);
        // JavaScript must be on for page script to call the "imagelistener" object that
        // queryProductSalesByIdSuccess registers.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // MIXED_CONTENT_ALWAYS_ALLOW lets http images load inside the page. The setting only
            // exists from API 21, hence the version check.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }


        //webview长按保存
        mWebView.setOnLongClickListener(v -> {
            // The hit test describes the element under the long press. Only plain images and
            // linked images open the save dialog.
            WebView.HitTestResult result = mWebView.getHitTestResult();
            int type = result.getType();
            if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityInfoActivity.this);
                builder.setTitle("提示");
                builder.setMessage("保存图片到本地");
                builder.setPositiveButton("确认", (dialog, which) -> { //获取图片路径
                    // For these hit types getExtra holds the image URL. Glide fetches it as a
                    // bitmap and saves it once it is ready; no failure callback is set, so a
                    // failed load saves nothing.
                    String picPath = result.getExtra();
                    Glide.with(ActivityInfoActivity.this).asBitmap().load(picPath).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            SaveImgTools.saveImageToGallery(mContext, bitmap);
                        }
                    });
                });
                builder.setNegativeButton("取消", (dialog, which) -> {

                });
                builder.create().show();
            }
            // Returning true consumes every long press, including ones that miss an image, so the
            // WebView's own long-press handling never runs.
            return true;
        });
    }



    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // The intent must carry extras; a missing "id" sends null to the query below.
        id = bundle.getString("id");
        INFO_TYPE = bundle.getString("type");
        site = bundle.getString("site");
        if (!TextUtils.isEmpty(site)) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // The view is attached before the query so the presenter can deliver the result to
        // queryProductSalesByIdSuccess.
        queryProductSalesByIdPresenter = new QueryProductSalesByIdPresenter();
        queryProductSalesByIdPresenter.attachView(this);
        queryProductSalesByIdPresenter.queryProductSalesById(id);
    }



    //状态按钮
    public void onStateBtn(View view){
            // This reads resultData, so it relies on the query having completed. A shareType of
            // "2" offers to open the WeChat mini-program with this item's id instead of entering
            // here.
            if (resultData.getString("shareType").equals("2")) {
            AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.setTitle("提示");
            dialog.setMessage("将跳转到授权小程序");
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", (dialog1, which) -> {

            });
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "跳转", (dialog2, which) -> {
                WXTools.gotoWxChar(this, id);
            });
            dialog.show();
        } else {
            T_User currentUser = ConfigData.getCurrentUser();
            // With no JWT token the user is sent to NewLoginActivity with loginType 1, using
            // request code 302, and this tap ends. The user has to tap again after logging in.
            if (TextUtils.isEmpty(currentUser.getJwtToken())) {
                Bundle bundle = new Bundle();
                bundle.putInt("loginType", 1);
                Intent intent = new Intent(this, NewLoginActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 302);
                return;
            }
            // entryId is passed as "id" and entryType picks the title. For example, entryType 2
            // gives "订单确认", while a value outside 1 to 4 puts no title in the bundle.
            Bundle bundle = new Bundle();
            bundle.putString("id", entryId);
            switch (entryType) {
                case 1:
                    bundle.putString("title", "活动报名");
                    break;
                case 2:
                    bundle.putString("title", "订单确认");
                    break;
                case 3:
                    bundle.putString("title", "我要投票");
                    break;
                case 4:
                    bundle.putString("title", "我要参加");
                    break;
            }
            if (!TextUtils.isEmpty(currentUser.getJwtToken())) {
                forward(ApplyActivity.class, bundle);
            } else {
                showToast("请先登录！");
            }
        }


    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void queryProductSalesByIdSuccess(ExtendMap<String, Object> resultData) {
        // Every view update is posted to the UI thread, so this callback may arrive on any thread.
        runOnUiThread(() -> {
            ActivityInfoActivity.this.resultData = resultData;
            String infoAttachmentListStr = resultData.getString("adjunctList");
            String infoAttachmentNameListStr = resultData.getString("adjunctNameList");
            // The attachment button is shown only when both fields hold JSON string lists and both
            // parse to non-empty lists. Otherwise its visibility stays as the layout sets it.
            if (!TextUtils.isEmpty(infoAttachmentListStr) && !TextUtils.isEmpty(infoAttachmentNameListStr)) {
                adjunctList = new Gson().fromJson(infoAttachmentListStr, new TypeToken<List<String>>() {
                }.getType());
                adjunctNameList = new Gson().fromJson(infoAttachmentNameListStr, new TypeToken<List<String>>() {
                }.getType());
                if (adjunctList != null && adjunctList.size() > 0 && adjunctNameList != null && adjunctNameList.size() > 0) {
                    tvAttachment.setVisibility(View.VISIBLE);
                }
            }
            // isCollection is kept so the share pop-up and the bottom bar start from the current
            // favourite state.
            isCollection = resultData.getInt("isCollection");
            tvArticleTitle.setText(resultData.getString("title"));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // updateTime must be epoch milliseconds written as decimal text, because
            // Long.parseLong throws on anything else. It is shown as yyyy-MM-dd in the device's
            // time zone.
            tvDatetime.setText(sdf.format(new Date(Long.parseLong(resultData.getString("updateTime")))));
            tvSource.setText(resultData.getString("source"));
            // An empty coverimg hides the cover. Glide is only started while the activity is
            // alive, because Glide.with rejects a destroyed activity.
            if (TextUtils.isEmpty(resultData.getString("coverimg"))) {
                ivCover.setVisibility(View.GONE);
            } else if (!ActivityTools.isDestroy(ActivityInfoActivity.this)) {
                // The 10 px corner radius is shared by the displayed cover and the share bitmap.
                // Both URLs are the fixed host plus the relative coverimg path.
                RoundedCorners roundedCorners = new RoundedCorners(10);
                RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(ActivityInfoActivity.this).load("https://static.portal.example/" + resultData.getString("coverimg"));
                RequestOptions options = new RequestOptions().placeholder(R.drawable.def_qiye).fallback(R.drawable.def_qiye).error(R.drawable.def_qiye).dontAnimate();
                drawableRequestBuilder.apply(options).apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivCover);
                ivCover.setOnClickListener((View v) -> {
                    //图片查看器
                    ImagePreviewTools.showPreview(this, 0, Arrays.asList(resultData.getString("coverimg")));
                });
                // A second request loads a 200x200 variant of the same cover, the bitmap used for
                // sharing.
                RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(ActivityInfoActivity.this).asBitmap().load("https://static.portal.example/" + resultData.getString("coverimg") + "?imageView2/1/w/200/h/200");
                RequestOptions options1 = new RequestOptions().placeholder(R.drawable.def_qiye).fallback(R.drawable.def_qiye).error(R.drawable.def_qiye).dontAnimate();
                bitmapRequestBuilder.apply(RequestOptions.bitmapTransform(roundedCorners)).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // A null bitmap falls back to the app logo. onLoadFailed only calls super,
                        // so after a failure shareBitmap keeps whatever it held before.
                        if (resource == null) {
                            shareBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.csgx_logo);
                        } else {
                            shareBitmap = resource;
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }
                });
            }
            // The server content is an HTML fragment, so it is wrapped in html and body tags. It
            // is then loaded with no base URL, so relative links in it have nothing to resolve
            // against.
            String content = resultData.getString("content");
            StringBuilder builder = new StringBuilder();
            builder.append("<html xmlns=\"http://www.w3.org/1999/html\">\n" + "\t<body>\n")
                    .append(content)
                    .append("</body>\n" + "</html>");
            String newContent = builder.toString();
            mWebView.loadDataWithBaseURL(null, newContent, "text/html", "utf-8", null);
            // Image URLs are pulled from the same HTML that was loaded and handed to
            // MJavascriptInterface, which page script reaches under the name "imagelistener".
            String[] img = FindHtmlAllImg.returnImageUrlsFromHtml(newContent);
            mWebView.addJavascriptInterface(new MJavascriptInterface(ActivityInfoActivity.this, img), "imagelistener");
            mWebView.setWebViewClient(new MyWebViewClient());
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // The progress bar is hidden once loading reaches 100; any lower value shows
                    // it with that progress.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            });
            //立即报名按钮
            entryId = resultData.getString("entryId");
            // A non-empty entryId shows the button. Status 1 makes it clickable with the btn1
            // background, and 0, 2 and 3 disable it with btn2. Any other status leaves the click
            // state and background unchanged, and the label always comes from entryStatusDesc.
            if (!TextUtils.isEmpty(entryId)) {
                int entryStatus = resultData.getInt("entryStatus");
                entryType = resultData.getInt("entryType");
                tvStateBtn.setVisibility(View.VISIBLE);
                switch (entryStatus) {
                    case 0:
                    case 2:
                    case 3:
                        tvStateBtn.setClickable(false);
                        tvStateBtn.setBackgroundResource(R.drawable.shape_info_state_btn2);
                        break;
                    case 1:
                        tvStateBtn.setClickable(true);
                        tvStateBtn.setBackgroundResource(R.drawable.shape_info_state_btn1);

                        break;
                }
                tvStateBtn.setText(resultData.getString("entryStatusDesc"));
            } else {
                // INVISIBLE rather than GONE keeps the button's space in the layout.
                tvStateBtn.setVisibility(View.INVISIBLE);
            }
            String shareType = ActivityInfoActivity.this.resultData.getString("shareType");
            String title = resultData.getString("title");
            String remark = resultData.getString("remark");
            // The mini-program flag is shareType "2", and an empty title or remark is passed as
            // "". The final callback records the new favourite state and confirms it with a toast.
            setBottomFun(shareType.equals("2"), ActivityInfoActivity.this, INFO_TYPE, id, (TextUtils.isEmpty(title) ? "" : title), (TextUtils.isEmpty(remark) ? "" : remark), llBack, llShare, llAa, llLink, new BottomFunCallback() {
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
                    // The zoom chosen in the bottom bar is applied to the body text only.
                    mWebView.getSettings().setTextZoom(textZoom);
                }

                @Override
                public void onLink(String text) {
                    centerToast("已复制");
                }
            }, isCollection -> {
                ActivityInfoActivity.this.isCollection = isCollection;
                if (isCollection == 0) {
                    Toast.makeText(ActivityInfoActivity.this, "已取消收藏", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ActivityInfoActivity.this, "已收藏", Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    public void onShare(View view) {
        // Taps before the response arrives do nothing.
        if (resultData == null) {
            return;
        }
        // shareType "1" opens the in-app share pop-up. The share link is built from INFO_TYPE and
        // id, and a CollectBean lets the pop-up toggle the favourite. Any other value shares the
        // mini-program article page for this id over WeChat.
        if (resultData.getString("shareType").equals("1")) {
            String title = resultData.getString("title");
            String remark = resultData.getString("remark");
            CollectBean bean = new CollectBean();
            bean.setInfoId(id);
            bean.setInfoType(INFO_TYPE);
            bean.setTitle(title);
            String shareUrl = "https://www.portal.example/zhbf_share/openApp.html?type=" + INFO_TYPE + "&id=" + id;
            // Click handlers already run on the UI thread, so runOnUiThread executes this at once.
            runOnUiThread(() -> {
                new RewritePopwindow(ActivityInfoActivity.this, null, 1, title, remark, shareUrl, isCollection, isCollection -> {
                    ActivityInfoActivity.this.isCollection = isCollection;
                    if (isCollection == 0) {
                        Toast.makeText(ActivityInfoActivity.this, "已取消收藏", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ActivityInfoActivity.this, "已收藏", Toast.LENGTH_SHORT).show();
                    }
                }, bean, shareBitmap).showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            });
        } else {
            String title = resultData.getString("title");
            String remark = resultData.getString("remark");
            // shareBitmap is whatever the cover load has produced so far.
            WXTools.shareWeChar(this, "pages/articleDetails/articleDetails?id=" + id, shareBitmap, title, remark);
        }
    }



    /**
     * This static reference lets other screens reach the live activity. It is set in initView and
     * cleared in onDestroy.
     */
    public static ActivityInfoActivity instance = null;

    @Override
    protected void onDestroy() {
        // It is cleared only while it still points to this activity, so a newer instance that
        // registered itself first is not lost.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

}
