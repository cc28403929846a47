/*
 * Connects PhotographyInfoActivity's view fields to the views in its layout and routes the
 * attachment and share views to toAttachment and onShare. Each lookup in the constructor fails if
 * the id is missing from the source view or the view has the wrong type, so the layout must
 * contain all of them. The four bottom-bar containers are only bound here; the activity wires
 * their clicks through setBottomFun. unbind clears the fields and the two listeners and may be
 * called only once.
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

public class PhotographyInfoActivity_ViewBinding<T extends PhotographyInfoActivity> implements Unbinder {
  protected T target;

  private View viewAttachment;

  private View viewShare;

  public PhotographyInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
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
    // The attachment view is both a field and a click target, so it is looked up once and then
    // cast. The activity decides later whether it becomes visible.
    view = Utils.findRequiredView(source, R.id.attachment_tv_view, "field 'tvAttachment' and method 'toAttachment'");
    target.tvAttachment = Utils.castView(view, R.id.attachment_tv_view, "field 'tvAttachment'", TextView.class);
    viewAttachment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toAttachment(v);
      }
    });
    // The share view has no field of its own; viewShare holds it only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.activity_work_dynamic_info_tv_share, "method 'onShare'");
    viewShare = view;
    // Debouncing drops a second tap that arrives before the first is handled, so one quick double
    // press opens only one share popup.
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
    // Guards against a second unbind, after which the fields below are already null.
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

    // Removing the listeners ends their hold on the activity through the captured target.
    viewAttachment.setOnClickListener(null);
    viewAttachment = null;
    viewShare.setOnClickListener(null);
    viewShare = null;

    this.target = null;
  }
}
