package io.dcloud.zhbf.view;

/**
 * The client of X5GeneralInfoActivity's second web view. That view is declared (and bound) as the
 * platform WebView, so this is MyWebViewClient under the name the screen uses.
 */
public class MyX5WebViewClient extends MyWebViewClient {
}
