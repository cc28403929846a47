/*
 * Binds an X5VideoActivity's views from its layout: the constructor sets target.webView and routes
 * back-icon clicks to target.onBack, and unbind undoes both once.
 */
package io.dcloud.zhbf.test;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class X5VideoActivity_ViewBinding<T extends X5VideoActivity> implements Unbinder {
  protected T target;

  private View backView;

  public X5VideoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks this id or the view is not the Tencent SDK WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.activity_x5_video_web_view, "field 'webView'", com.tencent.smtt.sdk.WebView.class);
    backView = Utils.findRequiredView(source, R.id.activity_x5_video_iv_back, "method 'onBack'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;

    // Dropping the listener releases the target the click handler captured.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
