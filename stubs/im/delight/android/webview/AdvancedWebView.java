/*
 * Stand-in for AdvancedWebView (im.delight.android.webview), which no registry serves: the
 * platform WebView as the layouts use it.
 */
package im.delight.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AdvancedWebView extends WebView {

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
