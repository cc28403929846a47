/*
 * Binds an OutsideLinkActivity to its layout. The constructor fills the progress bar, title and
 * web view fields, and wires the back and share buttons to onBack and onShare through debouncing
 * click listeners. unbind clears those fields and listeners, and throws if it is called a second
 * time.
 */
package io.dcloud.zhbf.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;

import io.dcloud.zhbf.R;

public class OutsideLinkActivity_ViewBinding<T extends OutsideLinkActivity> implements Unbinder {
  protected T target;

  /**
   * The button views are kept only so that unbind can remove their listeners.
   */
  private View backView;

  private View shareView;

  /**
   * Every lookup is required, so a missing id or a wrong view type throws here and names the field
   * or method.
   */
  public OutsideLinkActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.activity_x5_web_view_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.activity_x5_web_view_wv, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.activity_outside_link_iv_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_outside_link_iv_share, "method 'onShare'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressBar = null;
    target.tvTitle = null;
    target.mWebView = null;

    // Removing the listeners releases their references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    this.target = null;
  }
}
