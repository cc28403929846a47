/*
 * ButterKnife binding that fills MapImageFragment.ivDetails from R.id.ivDetails and fails if that
 * view is missing or is not a SubsamplingScaleImageView. unbind clears the field and throws if it
 * is called twice.
 */
package io.dcloud.zhbf.fragment.unclassified;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import io.dcloud.zhbf.R;

public class MapImageFragment_ViewBinding<T extends MapImageFragment> implements Unbinder {
  protected T target;

  public MapImageFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.ivDetails = Utils.findRequiredViewAsType(source, R.id.ivDetails, "field 'ivDetails'", SubsamplingScaleImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDetails = null;

    this.target = null;
  }
}
