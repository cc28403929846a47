/*
 * Binds views from an X5GeneralInfoActivity layout to the activity's fields and sends clicks on
 * four views to its handler methods. unbind undoes both. The constructor looks up each view under
 * the given root, and the Utils lookup throws if a required view is missing or has the wrong
 * class. The four clicked views are kept in fields so unbind can detach their listeners. unbind
 * must follow the constructor and may run only once; a second call throws because target has been
 * cleared.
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

/**
 * Des:信息详情
 */

public class X5GeneralInfoActivity_ViewBinding<T extends X5GeneralInfoActivity> implements Unbinder {
  /**
   * The activity being bound; it stays set until unbind, and null afterwards marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * This and the next three view fields each hold a view that got a click listener, so unbind can
   * remove it; they are not used for anything else.
   */
  private View view2131296588;

  private View view2131296855;

  private View view2131296692;

  private View view2131296716;

  public X5GeneralInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for all four clickable lookups, so each result must be saved in its own
    // field before the next lookup replaces it.
    View view;
    // Each lookup passes a description naming the field, which goes into the exception message
    // when the view is absent or of another class.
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
    // mWebView and mX5WebView are both typed as android.webkit.WebView but come from two different
    // ids.
    target.mX5WebView = Utils.findRequiredViewAsType(source, R.id.activity_x5_web_view_wv, "field 'mX5WebView'", WebView.class);
    // A view that is both a field and a click target is found once and then cast, so the field and
    // the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.attachment_tv_view, "field 'tvAttachment' and method 'toAttachment'");
    target.tvAttachment = Utils.castView(view, R.id.attachment_tv_view, "field 'tvAttachment'", TextView.class);
    view2131296588 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows another before clicks are
    // re-enabled on the main thread, so a fast double tap reaches toAttachment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAttachment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_activity_info_tv_state_btn, "field 'tvStateBtn' and method 'onStateBtn'");
    target.tvStateBtn = Utils.castView(view, R.id.activity_activity_info_tv_state_btn, "field 'tvStateBtn'", TextView.class);
    view2131296855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStateBtn(p0);
      }
    });
    // onOpenWebView and onShare have no matching field; their views are looked up only to attach
    // the listener.
    view = Utils.findRequiredView(source, R.id.activity_x5_web_view_tv_open, "method 'onOpenWebView'");
    view2131296692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenWebView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_activity_info_tv_share, "method 'onShare'");
    view2131296716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local so the null check and all the clears act on the same value.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity drop its references to the view tree once unbound.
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
    target.mX5WebView = null;
    target.tvAttachment = null;
    target.tvStateBtn = null;

    // Each listener is removed before its field is nulled; in the reverse order this line would
    // throw NullPointerException.
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
    view2131296855.setOnClickListener(null);
    view2131296855 = null;
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
    view2131296716.setOnClickListener(null);
    view2131296716 = null;

    // Clearing target last is what makes a second unbind throw.
    this.target = null;
  }
}
