/*
 * Binds the same three fields as the other privacy pages (toolbar, tvTitle, webView), found by the
 * shared ids of the same names. unbind sets them to null and then forgets the activity.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class UserAndPrivateActivity_ViewBinding<T extends UserAndPrivateActivity> implements Unbinder {
  protected T target;

  public UserAndPrivateActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // If the webView id is missing, the constructor fails with an exception naming field
    // 'webView'.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.webView = null;

    this.target = null;
  }
}
