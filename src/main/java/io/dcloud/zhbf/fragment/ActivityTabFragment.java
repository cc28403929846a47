/*
 * Shows a fixed web page in mWebView with JavaScript enabled, loads its links inside the view, and
 * makes progressBar track the load. h5Back steps back through the page history. initView needs
 * mWebView and progressBar to be non-null when it runs.
 */
package io.dcloud.zhbf.fragment;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.taltelor.mvp.net.HttpNetworkClient;

import im.delight.android.webview.AdvancedWebView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.fragment.base.BaseFragment;

/**
 * The main screen's web-page tab: the activities page in a WebView, with a progress bar and a
 * back button that steps back through the page's history.
 */
public class ActivityTabFragment extends BaseFragment {

    private static final String ACTIVITY_PAGE = "https://www.app-host.example/zhbf_share/activity.html";

    ProgressBar progressBar;
    WebView mWebView;
    com.tencent.smtt.sdk.WebView x5WebView;
    AdvancedWebView advancedWebView;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_activity_tab;
    }

    @Override
    protected void initView(View view) {
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, tapping a link would hand the page to an outside browser app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Progress runs from 0 to 100. At 40 the bar shows 40 and stays visible; at 100 it
                // is hidden.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        mWebView.loadUrl(HttpNetworkClient.url(ACTIVITY_PAGE).toString());
    }

    public void h5Back(View view) {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        }
    }
}
