/*
 * Shows the first entry of an information list as a web page. initData asks the list presenter for
 * page 1 of up to 20 entries of the given modeType, with no keyword. getUfInfoListSuccess takes
 * the first entry's id and asks the details presenter for it. getUfInfoDetailsSuccess wraps the
 * returned content HTML in a page, loads it into the WebView and sets up image handling and a
 * progress bar. Long-pressing an image in the page offers to save it to the gallery. The fragment
 * implements both presenter views, so both presenters call back into it.
 */
package io.dcloud.zhbf.fragment.uf.organ;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.fragment.base.BaseFragment;
import io.dcloud.zhbf.mvp.getUfInfoDetails.GetUfInfoDetailsPresenter;
import io.dcloud.zhbf.mvp.getUfInfoDetails.GetUfInfoDetailsView;
import io.dcloud.zhbf.mvp.getUfInfoList.GetUfInfoListPresenter;
import io.dcloud.zhbf.mvp.getUfInfoList.GetUfInfoListView;
import io.dcloud.zhbf.system.CSGXApplication;
import io.dcloud.zhbf.tools.FindHtmlAllImg;
import io.dcloud.zhbf.tools.SaveImgTools;
import io.dcloud.zhbf.view.MJavascriptInterface;
import io.dcloud.zhbf.view.MyWebViewClient;

import java.util.List;

public class UfInfomationDetailFragment extends BaseFragment implements GetUfInfoListView, GetUfInfoDetailsView {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.mWebView)
    WebView mWebView;

    GetUfInfoListPresenter getUfInfoListPresenter;
    GetUfInfoDetailsPresenter getUfInfoDetailsPresenter;
    /**
     * Overwritten in initData by the "modeType" argument, even with null when that argument is
     * absent, so this default is never what gets sent.
     */
    private String modeType = "5";

    @Override
    protected void initView(View view) {
        // Text size follows the app-wide zoom value. JavaScript is on so the page can reach the
        // "imagelistener" bridge that is added once content arrives.
        mWebView.getSettings().setTextZoom(CSGXApplication.textZoom);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        // Mixed-content mode exists only from API 21, hence the version check. Always-allow lets
        // the page load resources over http as well as https.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //保存图片
        mWebView.setOnLongClickListener(v -> {
            final WebView.HitTestResult hitTestResult = mWebView.getHitTestResult();
            // Only image hits open the dialog. For any other target nothing happens, but the
            // handler still returns true below.
            if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                    hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("提示");
                builder.setMessage("保存图片到本地");
                builder.setPositiveButton("确认", (dialog, which) -> {
                    // The URL comes from the hit test taken when the long press began, which the
                    // enclosing lambda captured.
                    String saveUrl = hitTestResult.getExtra();
                    // Glide loads the image as a Bitmap and hands it to onResourceReady. No
                    // failure callback is overridden, so nothing is saved if loading fails.
                    Glide.with(this).asBitmap().load(saveUrl).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            SaveImgTools.saveImageToGallery(getActivity(), bitmap);
                        }
                    });
                });
                // Cancel only closes the dialog.
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.create().show();
            }
            // Returning true marks every long press as handled, whether or not it hit an image.
            return true;
        });
    }

    @Override
    public void initData() {
        super.initData();
        modeType = getArguments().getString("modeType");
        getUfInfoListPresenter = new GetUfInfoListPresenter();
        getUfInfoListPresenter.attachView(this);
        // Requests page "1" with a page size of "20" and an empty keyword. Only the first entry of
        // the reply is used.
        getUfInfoListPresenter.getUfInfoList("", modeType, "20", "1");
        // The details presenter is used only from getUfInfoListSuccess, once the list reply gives
        // an id.
        getUfInfoDetailsPresenter = new GetUfInfoDetailsPresenter();
        getUfInfoDetailsPresenter.attachView(this);
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_uf_infomation_detail;
    }

    @Override
    public void showLoading(String loadingMsg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void getUfInfoListSuccess(List<ExtendMap<String, Object>> list) {
        runOnUiThread(() -> {
            // A null or empty list requests no details, so the WebView stays blank.
            if (list != null && list.size() > 0) {
                //id
                String id = list.get(0).getString("id");
                getUfInfoDetailsPresenter.getUfInfoDetails(id);
            }
        });
    }

    @Override
    public void getUfInfoDetailsSuccess(ExtendMap<String, Object> extendMap) {
        Activity activity = getActivity();
        // Skips the update when the fragment has no activity, since there would be nothing to run
        // the UI work on.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            //内容
            String content = extendMap.getString("content");

            // The content is wrapped in a minimal html and body document. The same string feeds
            // both the WebView and the image URL scan.
            StringBuffer sb = new StringBuffer();
            sb.append("<html xmlns=\"http://www.w3.org/1999/html\">\n" + "\t<body>\n");
            sb.append(content);
            sb.append("</body>" + "\n" + "</html>");

            String htmlStr = sb.toString();
            // No base URL is given, so relative links in the content are not resolved against any
            // site. The data is read as UTF-8 HTML.
            mWebView.loadDataWithBaseURL(null, htmlStr, "text/html", "utf-8", null);
            String[] imgUrls = FindHtmlAllImg.returnImageUrlsFromHtml(htmlStr);
            // The image URLs found in the markup go to the JavaScript bridge, which page scripts
            // reach as window.imagelistener.
            mWebView.addJavascriptInterface(new MJavascriptInterface(activity, imgUrls), "imagelistener");
            // A new WebView client and chrome client are installed on every details reply.
            mWebView.setWebViewClient(new MyWebViewClient());

            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // At 100 the bar is hidden. Any lower value, for example 40, shows the bar and
                    // sets its progress to 40.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                    } else {
                        progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                        progressBar.setProgress(newProgress);//设置进度值
                    }
                }
            });

        });
    }

}
