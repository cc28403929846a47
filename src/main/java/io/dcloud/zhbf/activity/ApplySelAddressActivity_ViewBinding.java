/*
 * Binds the address picker's toolbar, title and list into ApplySelAddressActivity. It routes
 * debounced clicks on the add view to onAdd. unbind clears the fields, detaches the listener and
 * drops the target.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class ApplySelAddressActivity_ViewBinding<T extends ApplySelAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View addView;

  public ApplySelAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_apply_sel_address_rvList, "field 'recyclerView'", RecyclerView.class);
    // The add view is not written into any activity field. It only receives the click listener.
    addView = Utils.findRequiredView(source, R.id.activity_apply_sel_address_tv_add, "method 'onAdd'");
    addView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdd(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.recyclerView = null;

    // Detaching first removes the view's reference to the listener, and through it to the
    // activity.
    addView.setOnClickListener(null);
    addView = null;

    this.target = null;
  }
}
