/*
 * Fills the newspaper page's zoomable image, toolbar, title and date fields, and routes taps on
 * the share text to onShare. unbind nulls the four fields, detaches the share listener and only
 * then drops the activity.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import io.dcloud.zhbf.R;

public class TheNewspaperInfoActivity_ViewBinding<T extends TheNewspaperInfoActivity> implements Unbinder {
  protected T target;

  /**
   * The share view has no activity field. This reference exists only so unbind can remove its
   * listener.
   */
  private View shareView;

  public TheNewspaperInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The image view is a SubsamplingScaleImageView, which loads large images in tiles. The
    // activity's ivDetails field must have a matching type.
    target.ivDetails = Utils.findRequiredViewAsType(source, R.id.ivDetails, "field 'ivDetails'", SubsamplingScaleImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDatetime = Utils.findRequiredViewAsType(source, R.id.activity_the_newspaper_info_tv_datetime, "field 'tvDatetime'", TextView.class);
    shareView = Utils.findRequiredView(source, R.id.activity_the_newspaper_info_tv_share, "method 'onShare'");
    shareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDetails = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.tvDatetime = null;

    shareView.setOnClickListener(null);
    shareView = null;

    this.target = null;
  }
}
