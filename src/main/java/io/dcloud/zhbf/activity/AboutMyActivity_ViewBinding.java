/*
 * Fills AboutMyActivity's three view fields from the inflated layout, and unbind clears them
 * again.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class AboutMyActivity_ViewBinding<T extends AboutMyActivity> implements Unbinder {
  protected T target;

  public AboutMyActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or its view has another type; the quoted text
    // names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.activity_about_my_tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.tvVersion = null;

    // Dropping the target lets the activity be collected once it is destroyed.
    this.target = null;
  }
}
