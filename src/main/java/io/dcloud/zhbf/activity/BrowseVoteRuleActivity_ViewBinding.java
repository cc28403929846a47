/*
 * Binds BrowseVoteRuleActivity's view fields from the inflated layout and routes confirm-button
 * clicks to clickVerify through a debouncing listener. Each lookup is required, so a layout
 * missing any id fails at bind time instead of leaving a null field. unbind reverses everything:
 * it nulls the activity's fields, detaches the click listener and drops the target, after which a
 * second unbind throws.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class BrowseVoteRuleActivity_ViewBinding<T extends BrowseVoteRuleActivity> implements Unbinder {
    protected T target;

    /**
     * Kept separately from target.tvBtnVerify because unbind nulls that field before it must still
     * reach the view to remove the listener.
     */
    private View tvBtnVerifyView;

    public BrowseVoteRuleActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.information_progress_bar, "field 'progressBar'", ProgressBar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.activity_browse_vote_rule_webView, "field 'mWebView'", WebView.class);
        target.cbRule = Utils.findRequiredViewAsType(source, R.id.activity_browse_vote_rule_cb, "field 'cbRule'", CheckBox.class);
        // One lookup serves both the field and the click method; castView then checks that the
        // found view really is a TextView.
        view = Utils.findRequiredView(source, R.id.activity_browse_vote_rule_tv_verify, "field 'tvBtnVerify' and method 'clickVerify'");
        target.tvBtnVerify = Utils.castView(view, R.id.activity_browse_vote_rule_tv_verify, "field 'tvBtnVerify'", TextView.class);
        tvBtnVerifyView = view;
        // The debouncing listener suppresses rapid repeated taps, so clickVerify is not run twice
        // for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickVerify(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind is rejected, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.toolbar = null;
        target.tvTitle = null;
        target.progressBar = null;
        target.mWebView = null;
        target.cbRule = null;
        target.tvBtnVerify = null;

        // Removing the listener releases the anonymous class, which holds a reference to the
        // activity.
        tvBtnVerifyView.setOnClickListener(null);
        tvBtnVerifyView = null;


        this.target = null;
    }
}
