/*
 * Fills the guide activity's toolbar, title, plain ImageView and zoomable
 * SubsamplingScaleImageView fields from the inflated layout, and nulls them on unbind. The binding
 * holds target until unbind, which may run only once.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import io.dcloud.zhbf.R;

/**
 * Binds the toolbar, its title and the two image views of the guide's cover screen onto target.
 */
public class GuideToActivity_ViewBinding<T extends GuideToActivity> implements Unbinder {
  protected T target;

  public GuideToActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    // The view under ivDetails must be a SubsamplingScaleImageView; any other class makes the
    // lookup throw here.
    target.ivDetails = Utils.findRequiredViewAsType(source, R.id.ivDetails, "field 'ivDetails'", SubsamplingScaleImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.ivImage = null;
    target.ivDetails = null;

    this.target = null;
  }
}
