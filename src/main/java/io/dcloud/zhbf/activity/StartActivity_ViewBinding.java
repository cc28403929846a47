/*
 * Butter Knife binding for StartActivity: the constructor looks up the required
 * activity_start_cl_bg view as a ConstraintLayout and assigns it to clBg. unbind clears both the
 * field and the target, so a second unbind throws IllegalStateException.
 */
package io.dcloud.zhbf.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class StartActivity_ViewBinding<T extends StartActivity> implements Unbinder {
  protected T target;

  public StartActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.clBg = Utils.findRequiredViewAsType(source, R.id.activity_start_cl_bg, "field 'clBg'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.clBg = null;

    this.target = null;
  }
}
