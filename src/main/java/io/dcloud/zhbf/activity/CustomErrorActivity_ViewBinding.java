/*
 * Attaches a click listener to the restart view that calls onRestartActivity, and removes it in
 * unbind. No fields are bound, so the restart view is the only reference kept.
 */
package io.dcloud.zhbf.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class CustomErrorActivity_ViewBinding<T extends CustomErrorActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener.
   */
  private View restartView;

  public CustomErrorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_custom_error_tv_restart, "method 'onRestartActivity'");
    restartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRestartActivity(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, and calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    restartView.setOnClickListener(null);
    restartView = null;

    this.target = null;
  }
}
