/*
 * ButterKnife binding that assigns noScrollGridView from the activity_video_column_nsgv id and
 * fails if that view is missing or has another type. unbind nulls the field and rejects a second
 * call.
 */
package io.dcloud.zhbf.fragment.volunteer_the_scene;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.view.NoScrollGridView;

public class PublicWelfareFragment_ViewBinding<T extends PublicWelfareFragment> implements Unbinder {
  protected T target;

  public PublicWelfareFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.noScrollGridView = Utils.findRequiredViewAsType(source, R.id.activity_video_column_nsgv, "field 'noScrollGridView'", NoScrollGridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.noScrollGridView = null;

    this.target = null;
  }
}
