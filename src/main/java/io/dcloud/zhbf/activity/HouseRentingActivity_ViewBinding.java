/*
 * Fills the renting screen's toolbar, title, banner image, refresh layout and list fields, then
 * gives the floating add button a debounced click listener that calls the activity's onAdd. The
 * button is not written to any activity field; viewFab keeps it so unbind can detach the listener.
 * unbind clears the fields, then the listener, then target, and a second call throws.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.dcloud.zhbf.R;

/**
 * Binds the banner image and the post list onto target, and routes the publish button to onAdd.
 */
public class HouseRentingActivity_ViewBinding<T extends HouseRentingActivity> implements Unbinder {
  protected T target;

  /**
   * Add-button reference, set in the constructor and cleared in unbind.
   */
  private View viewFab;

  /**
   * target is final so the anonymous listener can capture it; the listener calls the activity
   * directly, not through this binding.
   */
  public HouseRentingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.activity_house_renting_iv_type, "field 'ivType'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_house_renting_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_house_renting_recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_house_renting_fab, "method 'onAdd'");
    viewFab = view;
    // DebouncingOnClickListener ignores further taps until the main thread has handled the first
    // one, so a quick double tap calls onAdd once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdd(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.ivType = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous class's hold on target from a view that may
    // outlive the binding.
    viewFab.setOnClickListener(null);
    viewFab = null;

    this.target = null;
  }
}
