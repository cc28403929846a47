/*
 * Binds six views of the expo overview fragment, a WebView from the com.tencent.smtt.sdk package,
 * a VideoView, a progress bar, a text view and two images, and unbind nulls all six and the
 * target, after which it throws if called again.
 */
package io.dcloud.zhbf.fragment.industrialExpo;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.tencent.smtt.sdk.WebView;

import io.dcloud.zhbf.R;

public class ExpoGeneralFragment_ViewBinding<T extends ExpoGeneralFragment> implements Unbinder {
  protected T target;

  public ExpoGeneralFragment_ViewBinding(T target, View source) {
    this.target = target;

    // mWebView receives com.tencent.smtt.sdk.WebView, not android.webkit.WebView, so the
    // fragment's field must accept that class for this assignment to compile.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.mVideoView, "field 'mVideoView'", VideoView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.ivVideoBg = Utils.findRequiredViewAsType(source, R.id.ivVideoBg, "field 'ivVideoBg'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here, so the fragment holds no view references
    // after unbind.
    target.mWebView = null;
    target.mVideoView = null;
    target.progressBar = null;
    target.tvContent = null;
    target.ivVideoBg = null;
    target.ivPlay = null;

    this.target = null;
  }
}
