/*
 * Wires an ActivityTabFragment to its layout through ButterKnife. The constructor finds the
 * progress bar and three web views (the platform WebView, the com.tencent.smtt.sdk WebView and
 * AdvancedWebView) in the source view and stores them in the fragment's fields. It also makes the
 * back text view call h5Back. unbind undoes both and can run only once.
 */
package io.dcloud.zhbf.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.delight.android.webview.AdvancedWebView;

import io.dcloud.zhbf.R;

public class ActivityTabFragment_ViewBinding<T extends ActivityTabFragment> implements Unbinder {
    protected T target;

    private View backView;

    public ActivityTabFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, so
        // the layout must contain all four ids.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.information_progress_bar, "field 'progressBar'", ProgressBar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.fragment_activity_tab_webView, "field 'mWebView'", WebView.class);
        target.x5WebView = Utils.findRequiredViewAsType(source, R.id.fragment_activity_tab_webView_x5, "field 'x5WebView'", com.tencent.smtt.sdk.WebView.class);
        target.advancedWebView = Utils.findRequiredViewAsType(source, R.id.advancedWebView, "field 'advancedWebView'", AdvancedWebView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.fragment_activity_tab_tv_back, "method 'h5Back'");
        backView = view;
        // Repeated taps in quick succession are dropped before h5Back is reached.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.h5Back(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, because the first one nulled target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.progressBar = null;
        target.mWebView = null;
        target.x5WebView = null;
        target.advancedWebView = null;

        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
