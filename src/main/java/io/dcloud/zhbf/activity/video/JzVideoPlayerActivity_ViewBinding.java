/*
 * Binds the single player view of JzVideoPlayerActivity by id in ButterKnife's generated style,
 * and unbind clears it. A second unbind throws, because target is already null.
 */
package io.dcloud.zhbf.activity.video;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import io.dcloud.zhbf.R;

public class JzVideoPlayerActivity_ViewBinding<T extends JzVideoPlayerActivity> implements Unbinder {
  protected T target;

  public JzVideoPlayerActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzvdStd'", JzvdStd.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.jzvdStd = null;

    this.target = null;
  }
}
