/*
 * Connects ActivityManagementFragment's lvActivity field to the list view in the inflated layout,
 * and sets the field back to null on unbind.
 */
package io.dcloud.zhbf.fragment.activity_management;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.view.NoScrollListview;

public class ActivityManagementFragment_ViewBinding<T extends ActivityManagementFragment> implements Unbinder {
  protected T target;

  public ActivityManagementFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.lvActivity = Utils.findRequiredViewAsType(source, R.id.activity_business_center_lv_activity, "field 'lvActivity'", NoScrollListview.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails because the first set target to null. The view field is cleared before
    // target, so the fragment stops holding the list view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvActivity = null;

    this.target = null;
  }
}
