/*
 * Binds VoteDetailsActivity's toolbar, title, progress bar, WebView and start-vote button from the
 * inflated layout, and routes clicks on the button to startVote. Each required lookup throws if
 * its view is missing or has the wrong type. The click goes through a debouncing listener that
 * ignores repeat clicks arriving in quick succession. unbind nulls those fields, removes the
 * listener and clears the target, so a second call to unbind throws IllegalStateException.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class VoteDetailsActivity_ViewBinding<T extends VoteDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View view2131231688;

  public VoteDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.information_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.activity_vote_details_webView, "field 'mWebView'", WebView.class);
    // One lookup serves both the field and the click binding; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.activity_vote_details_tv_start_vote, "field 'tvBtnStartVote' and method 'startVote'");
    target.tvBtnStartVote = Utils.castView(view, R.id.activity_vote_details_tv_start_vote, "field 'tvBtnStartVote'", TextView.class);
    view2131231688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startVote();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.progressBar = null;
    target.mWebView = null;
    target.tvBtnStartVote = null;

    view2131231688.setOnClickListener(null);
    view2131231688 = null;

    this.target = null;
  }
}
