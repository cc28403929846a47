/*
 * Butter Knife binding that writes the progress bar and the WebView from source into the
 * fragment's fields, and clears them, then the target, in unbind.
 */
package io.dcloud.zhbf.fragment.uf.organ;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class UfInfomationDetailFragment_ViewBinding<T extends UfInfomationDetailFragment> implements Unbinder {
  protected T target;

  public UfInfomationDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if source lacks the id or the view is of another class.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressBar = null;
    target.mWebView = null;

    this.target = null;
  }
}
