/*
 * Binds the toolbar and title of FaceReadyHintActivity's layout and sends start-button clicks to
 * startFace through a debouncing listener. unbind clears the two fields and the listener; it must
 * be called only once, and a second call throws.
 */
package io.dcloud.zhbf.activity.bdfacerecording;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

/**
 * 人脸采集 准备页面
 */

public class FaceReadyHintActivity_ViewBinding<T extends FaceReadyHintActivity> implements Unbinder {
  protected T target;

  private View view2131296768;

  public FaceReadyHintActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_face_ready_hint_btn_start, "method 'startFace'");
    view2131296768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startFace(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;

    // The button is kept in its own field only so that unbind can remove its listener.
    view2131296768.setOnClickListener(null);
    view2131296768 = null;

    this.target = null;
  }
}
