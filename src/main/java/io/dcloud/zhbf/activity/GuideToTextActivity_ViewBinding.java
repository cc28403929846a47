/*
 * Connects GuideToTextActivity's view fields and click handlers to the views in its layout, using
 * ButterKnife helpers. The constructor looks up each view by id and assigns it to the target's
 * field. It also sets debounced click listeners that call toAttachment and onShare. unbind
 * reverses this, clearing fields and listeners, and may be called only once.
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

public class GuideToTextActivity_ViewBinding<T extends GuideToTextActivity> implements Unbinder {
  /**
   * Kept so that unbind can remove the click listener from the share view.
   */
  private View shareView;

  /**
   * Kept so that unbind can remove the click listener from the attachment view.
   */
  private View attachmentTvView;

  protected T target;

  public GuideToTextActivity_ViewBinding(T target, View source) {

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. This makes a mismatched layout fail right at binding.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.information_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.view_bottom_info_function_ll_back, "field 'llBack'", LinearLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.view_bottom_info_function_ll_share, "field 'llShare'", LinearLayout.class);
    target.llAa = Utils.findRequiredViewAsType(source, R.id.view_bottom_info_function_ll_aa, "field 'llAa'", LinearLayout.class);
    target.llLink = Utils.findRequiredViewAsType(source, R.id.view_bottom_info_function_ll_link, "field 'llLink'", LinearLayout.class);
    target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.activity_work_dynamic_info_tv_title, "field 'tvArticleTitle'", TextView.class);
    target.tvDatetime = Utils.findRequiredViewAsType(source, R.id.activity_work_dynamic_info_date, "field 'tvDatetime'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.activity_work_dynamic_info_tv_source, "field 'tvSource'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.activity_work_dynamic_info_iv_cover, "field 'ivCover'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.activity_work_dynamic_info_webView, "field 'mWebView'", WebView.class);
    // The attachment view is both a field and a click target. It is looked up once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.attachment_tv_view, "field 'tvAttachment' and method 'toAttachment'");
    target.tvAttachment = Utils.castView(view, R.id.attachment_tv_view, "field 'tvAttachment'", TextView.class);
    attachmentTvView = view;
    // DebouncingOnClickListener drops clicks that come right after another, so rapid taps do not
    // open the attachment screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.toAttachment(p0);
      }
    });
    // The share view is bound only for its click, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.activity_work_dynamic_info_tv_share, "method 'onShare'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onShare(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    shareView.setOnClickListener(null);
    shareView = null;
    attachmentTvView.setOnClickListener(null);
    attachmentTvView = null;

    this.target = null;
  }
}
