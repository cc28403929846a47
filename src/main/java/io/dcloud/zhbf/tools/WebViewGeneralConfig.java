/*
 * Prepares WebViews that show an HTML fragment and fills them: initConfig sets the settings, and
 * loadHtml installs a progress listener and loads the fragment wrapped in a page. initConfig runs
 * first so that JavaScript and the text zoom apply to what loadHtml loads.
 */
package io.dcloud.zhbf.tools;

import android.app.Activity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import io.dcloud.zhbf.system.CSGXApplication;

/**
 * The settings and loading the screens that show an HTML body share.
 */
public class WebViewGeneralConfig {

    public static void initConfig(Activity activity, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Text size in percent, from the app-wide CSGXApplication.textZoom value.
        settings.setTextZoom(CSGXApplication.textZoom);
        settings.setLoadsImagesAutomatically(true);
        // Lets a secure page load insecure images and scripts in its body.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }

    /**
     * Shows the HTML body; the progress bar shows while it loads.
     */
    public static void loadHtml(Activity activity, WebView webView, ProgressBar progressBar, String html) {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides only at 100 and shows again on any later lower value.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        });
        // With a null base URL, relative links in the body have no page address to resolve
        // against; the fragment is wrapped in html and body tags and read as UTF-8.
        webView.loadDataWithBaseURL(null, "<html><body>" + html + "</body></html>", "text/html", "utf-8", null);
    }
}
