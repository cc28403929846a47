/*
 * Fills the four view fields of a ChainCureentFragment from an inflated layout and clears them
 * again on unbind. The constructor looks up each view by id and checks its type, failing if one is
 * missing, and unbind sets the same fields to null so the fragment no longer holds the views.
 */
package io.dcloud.zhbf.fragment.industryChainInfo;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class ChainCureentFragment_ViewBinding<T extends ChainCureentFragment> implements Unbinder {
  protected T target;

  public ChainCureentFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.information_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.llState1 = Utils.findRequiredViewAsType(source, R.id.fragment_chain_information_ll_state1, "field 'llState1'", LinearLayout.class);
    target.llState2 = Utils.findRequiredViewAsType(source, R.id.fragment_chain_information_ll_state2, "field 'llState2'", LinearLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.fragment_chain_current_webView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressBar = null;
    target.llState1 = null;
    target.llState2 = null;
    target.mWebView = null;

    this.target = null;
  }
}
