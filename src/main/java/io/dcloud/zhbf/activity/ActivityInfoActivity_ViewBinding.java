/*
 * Connects ActivityInfoActivity to its layout. The constructor looks up each view by id, writes it
 * into the activity's fields, and attaches debounced click listeners that call toAttachment,
 * onStateBtn and onShare. unbind reverses this by clearing the fields and listeners. The
 * constructor needs the inflated layout as source, and unbind may run only once.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class ActivityInfoActivity_ViewBinding<T extends ActivityInfoActivity> implements Unbinder {
  /**
   * The activity stays referenced until unbind, which sets this to null to mark the bindings as
   * cleared.
   */
  protected T target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View viewAttachment;

  private View viewStateBtn;

  private View viewShare;

  public ActivityInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails, naming the quoted field, when the id is missing or the view has
    // a different type.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.information_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.view_bottom_info_function_ll_back, "field 'llBack'", LinearLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.view_bottom_info_function_ll_share, "field 'llShare'", LinearLayout.class);
    target.llAa = Utils.findRequiredViewAsType(source, R.id.view_bottom_info_function_ll_aa, "field 'llAa'", LinearLayout.class);
    target.llLink = Utils.findRequiredViewAsType(source, R.id.view_bottom_info_function_ll_link, "field 'llLink'", LinearLayout.class);
    target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.activity_activity_info_tv_title, "field 'tvArticleTitle'", TextView.class);
    target.tvDatetime = Utils.findRequiredViewAsType(source, R.id.activity_activity_info_date, "field 'tvDatetime'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.activity_activity_info_tv_source, "field 'tvSource'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.activity_activity_info_iv_cover, "field 'ivCover'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.activity_activity_info_webView, "field 'mWebView'", WebView.class);
    // One lookup serves both the tvAttachment field and its click listener, so castView reuses
    // that view instead of searching again.
    view = Utils.findRequiredView(source, R.id.attachment_tv_view, "field 'tvAttachment' and method 'toAttachment'");
    target.tvAttachment = Utils.castView(view, R.id.attachment_tv_view, "field 'tvAttachment'", TextView.class);
    viewAttachment = view;
    // The debouncing listener drops a click that arrives while the previous one is still being
    // debounced, so a double tap opens the attachment list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toAttachment(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_activity_info_tv_state_btn, "field 'tvStateBtn' and method 'onStateBtn'");
    target.tvStateBtn = Utils.castView(view, R.id.activity_activity_info_tv_state_btn, "field 'tvStateBtn'", TextView.class);
    viewStateBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStateBtn(v);
      }
    });
    // The share button has no field; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.activity_activity_info_tv_share, "method 'onShare'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShare(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding views after its layout is gone.
    target.progressBar = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.llBack = null;
    target.llShare = null;
    target.llAa = null;
    target.llLink = null;
    target.tvArticleTitle = null;
    target.tvDatetime = null;
    target.tvSource = null;
    target.ivCover = null;
    target.mWebView = null;
    target.tvAttachment = null;
    target.tvStateBtn = null;

    // Removing the listeners drops the views' references to the target before those views are
    // released.
    viewAttachment.setOnClickListener(null);
    viewAttachment = null;
    viewStateBtn.setOnClickListener(null);
    viewStateBtn = null;
    viewShare.setOnClickListener(null);
    viewShare = null;

    this.target = null;
  }
}
