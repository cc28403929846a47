package io.dcloud.zhbf.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Once a page has loaded, a tap on its n-th image calls imagelistener.openImage(src, link, n)
 * (see MJavascriptInterface); link is the href of the anchor around the image, or "".
 */
public class MyWebViewClient extends WebViewClient {

    private static final String IMAGE_CLICK_JS = "javascript:(function(){var imgs=document.getElementsByTagName('img');"
            + "for(var i=0;i<imgs.length;i++){(function(n){imgs[n].onclick=function(){var a=this.closest('a');"
            + "window.imagelistener.openImage(this.src,a?a.href:'',n);};})(i);}})()";

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.loadUrl(IMAGE_CLICK_JS);
    }
}
