/*
 * Binds ThemeIssueActivity's views. The constructor looks up each id in the inflated source view,
 * stores the view in the matching activity field, and wires the submit button and the "more" view
 * to toMoreList. unbind reverses this by clearing the fields and detaching both click listeners,
 * and it can run only once.
 */
package io.dcloud.zhbf.activity.uf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.view.NoScrollListview;

/**
 *
 * 共商共治活动首页-议题页
 *
 */

public class ThemeIssueActivity_ViewBinding<T extends ThemeIssueActivity> implements Unbinder {
    /**
     * Becomes null after unbind, which also marks that the bindings were already cleared.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the listeners; the "more" view has no field on the activity.
     */
    private View commitIssueView;
    private View moreView;

    @UiThread
    public ThemeIssueActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // These are required lookups: a missing id or a wrong view type fails here, with the
        // quoted field name in the message, rather than later as a null field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);

        target.tvName = Utils.findRequiredViewAsType(source, R.id.activity_theme_issue_tv_name, "field 'tvName'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.activity_theme_issue_tv_status, "field 'tvStatus'", TextView.class);


        target.tvIntro = Utils.findRequiredViewAsType(source, R.id.activity_theme_issue_tv_intro, "field 'tvIntro'", TextView.class);
        target.tvText1 = Utils.findRequiredViewAsType(source, R.id.activity_theme_issue_tv_text1, "field 'tvText1'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.activity_theme_issue_webview, "field 'mWebView'", WebView.class);

        target.llcView2 = Utils.findRequiredViewAsType(source, R.id.activity_theme_issue_llc_view2, "field 'llcView2'", LinearLayoutCompat.class);
        target.lvNoScrollList =  Utils.findRequiredViewAsType(source, R.id.noScrollLv, "field 'lvNoScrollList'", NoScrollListview.class);

        // Looked up once, then used both as the tvCommitIssueBtn field and as a click source.
        View view = Utils.findRequiredView(source, R.id.activity_theme_issue_tv_commit_issue,
                "field 'tvCommitIssueBtn' and method 'toMoreList'");
        target.tvCommitIssueBtn = Utils.castView(view,
                R.id.activity_theme_issue_tv_commit_issue,
                "field 'tvCommitIssueBtn'", TextView.class);
        commitIssueView = view;
        // The debouncing listener drops repeated clicks until its reset is posted back to the main
        // thread, so a quick double tap normally opens one page.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toMoreList(p0);
            }
        });
        // Bound only for its click; toMoreList recognises this source by its view id.
        view = Utils.findRequiredView(source, R.id.activity_theme_issue_tv_more, "method 'toMoreList'");
        moreView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.toMoreList(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.toolbar = null;
        target.tvTitle = null;
        target.tvName = null;
        target.tvStatus = null;
        target.tvIntro = null;
        target.tvText1 = null;
        target.mWebView = null;
        target.llcView2 = null;
        target.lvNoScrollList = null;
        target.tvCommitIssueBtn = null;
        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        commitIssueView.setOnClickListener(null);
        commitIssueView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        this.target = null;
    }
}
