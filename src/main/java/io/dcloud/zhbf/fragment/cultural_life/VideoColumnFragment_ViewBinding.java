/*
 * Binds the banner and the no-scroll grid from the layout into a VideoColumnFragment's fields, and
 * clears those fields on unbind.
 */
package io.dcloud.zhbf.fragment.cultural_life;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.view.NoScrollGridView;

public class VideoColumnFragment_ViewBinding<T extends VideoColumnFragment> implements Unbinder {
  protected T target;

  public VideoColumnFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view or one of the wrong type throws, naming the field in the message.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.activity_video_column_banner, "field 'mBanner'", Banner.class);
    target.noScrollGridView = Utils.findRequiredViewAsType(source, R.id.activity_video_column_nsgv, "field 'noScrollGridView'", NoScrollGridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.noScrollGridView = null;
  }
}
