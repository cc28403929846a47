/*
 * Connects FullPlayActivity's bound fields and its click handler to the views of a layout. The
 * constructor looks up the video view and the close icon in source, stores them on the target and
 * routes close clicks to onClose. unbind reverses each of these steps.
 */
package io.dcloud.zhbf.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.view.MyVideoView;

public class FullPlayActivity_ViewBinding<T extends FullPlayActivity> implements Unbinder {
  protected T target;

  private View ivCloseView;

  @UiThread
  public FullPlayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView throws if the id is not in source, so the layout must contain both ids.
    target.myVideoView = Utils.findRequiredViewAsType(source, R.id.activity_full_play_video_view, "field 'myVideoView'", MyVideoView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activity_full_play_iv_close, "field 'ivClose' and method 'onClose'");
    target.ivClose = Utils.castView(view, R.id.activity_full_play_iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener suppresses clicks that arrive before the current one has been
    // dispatched, so rapid repeated taps do not each reach onClose.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call throws here; unbind may run once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myVideoView = null;
    target.ivClose = null;

    // The listener is cleared because it captures target; otherwise the view would keep the
    // activity reachable.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;

    this.target = null;
  }
}
