/*
 * Fills the video column screen's toolbar, title, banner and non-scrolling grid fields. There are
 * no click bindings, so unbind is just the four null assignments followed by clearing target.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.view.NoScrollGridView;

/**
 * Binds the banner and the video grid onto target.
 */
public class VideoColumnActivity_ViewBinding<T extends VideoColumnActivity> implements Unbinder {
  protected T target;

  public VideoColumnActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.activity_video_column_banner, "field 'mBanner'", Banner.class);
    // The grid is the app's own NoScrollGridView, so the view in the layout must be that class or
    // a subclass of it.
    target.noScrollGridView = Utils.findRequiredViewAsType(source, R.id.activity_video_column_nsgv, "field 'noScrollGridView'", NoScrollGridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind set target to null, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.mBanner = null;
    target.noScrollGridView = null;

    this.target = null;
  }
}
