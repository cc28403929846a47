/*
 * Fills the office preview screen's toolbar, title, a LinearLayout container and a progress bar
 * from the layout. unbind clears them in the same order and then forgets the activity.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class TencentX5OfficeActivity_ViewBinding<T extends TencentX5OfficeActivity> implements Unbinder {
  protected T target;

  public TencentX5OfficeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // llView is bound as a LinearLayout, so the layout must declare this id with LinearLayout or a
    // subclass of it.
    target.llView = Utils.findRequiredViewAsType(source, R.id.activity_tencent_x5_office_ll_view, "field 'llView'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.activity_tencent_x5_office_progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.llView = null;
    target.progressBar = null;

    this.target = null;
  }
}
