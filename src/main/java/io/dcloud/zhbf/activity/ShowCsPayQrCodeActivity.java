/*
 * Reads four identity values from the launching intent, asks a presenter for a QR-code page URL
 * and shows that page in a WebView. initData uses the loading dialog created in initView, so
 * initView must have run first. The presenter reports back through csGetQrCodeUrlSuccess or
 * showError. Each callback switches to the UI thread before touching views or the dialog. Success
 * loads the returned URL, while missing input or a failed request closes the activity after a
 * delay.
 */
package io.dcloud.zhbf.activity;

import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.mvp.csGetQrCodeUrl.CsGetQrCodeUrlPresenter;
import io.dcloud.zhbf.mvp.csGetQrCodeUrl.CsGetQrCodeUrlView;
import io.dcloud.zhbf.tools.LoadingTools;

import java.util.HashMap;

public class ShowCsPayQrCodeActivity extends BaseActivity implements CsGetQrCodeUrlView {
    private LoadingTools loadingTools;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_cs_pay_qr_code;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.activity_show_cs_pay_qr_code_web_view)
    public WebView mWebView;



    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true).init();

        loadingTools = new LoadingTools(this);

        initWebView();
    }

    /**
     * JavaScript is enabled for the page. Every link the page follows is loaded into this same
     * WebView and reported as handled by returning true. A certificate error cancels that load.
     */
    private void initWebView() {
        final WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
                handler.cancel();
            }
        });

        // Mixed-content mode and third-party cookies can only be set from API 21 onwards, so older
        // devices keep the WebView defaults.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView,true);
        }
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Each key defaults to an empty string, so a missing extra fails the emptiness check below
        // just like an empty value.
        String userId = bundle.getString("userId", "");
        String name = bundle.getString("name", "");
        String idCard = bundle.getString("idCard", "");
        String phone = bundle.getString("phone", "");
        // All four values must be non-empty. For example, if only phone is empty, a toast is shown
        // and the activity finishes 2500 ms later without sending any request.
        if(!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(idCard) && !TextUtils.isEmpty(phone)){

            HashMap<String, Object> orderMap = new HashMap<>();
            orderMap.put("userId", userId);
            orderMap.put("name", name);
            orderMap.put("idCard", idCard);
            orderMap.put("phone", phone);
            CsGetQrCodeUrlPresenter presenter = new CsGetQrCodeUrlPresenter();
            // The view is attached before the request so the presenter has somewhere to deliver
            // its callback.
            presenter.attachView(this);
            presenter.csGetQrCodeUrl(orderMap);

            // The dialog shown here is closed by csGetQrCodeUrlSuccess or showError, whichever
            // callback arrives.
            loadingTools.show("加载");
        }else{
            showToast("认证信息异常");
            new Handler().postDelayed(() -> {
                finish();
            },2500);
        }
    }


    @Override
    public void onBackPressedSupport() {
        showToast("返回键被调用");
    }


    @Override
    public void csGetQrCodeUrlSuccess(String url) {
        runOnUiThread(() -> {
            loadingTools.closeLoadingSuccess();
            showToast(url);
            mWebView.loadUrl(url);
        });
    }

    @Override
    public void showError(String message) {

        runOnUiThread(() -> {
            loadingTools.closeLoadingFailed();
            showToast(message);
            // The 4000 ms delay leaves the error toast visible before the activity closes.
            new Handler().postDelayed(() -> {
                finish();
            }, 4000);
        });

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }
}
