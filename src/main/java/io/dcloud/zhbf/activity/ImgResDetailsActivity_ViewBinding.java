/*
 * Binds ImgResDetailsActivity's zoomable image and background layout to its fields by id, failing
 * if either is missing or of the wrong type. unbind clears both fields, and a second call throws
 * IllegalStateException.
 */
package io.dcloud.zhbf.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import io.dcloud.zhbf.R;

public class ImgResDetailsActivity_ViewBinding<T extends ImgResDetailsActivity> implements Unbinder {
  protected T target;

  public ImgResDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivDetails = Utils.findRequiredViewAsType(source, R.id.ivDetails, "field 'ivDetails'", SubsamplingScaleImageView.class);
    target.rlDetails = Utils.findRequiredViewAsType(source, R.id.rlDetails, "field 'rlDetails'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDetails = null;
    target.rlDetails = null;

    this.target = null;
  }
}
