/*
 * Binds three views onto the target and routes clicks on the publish button to target.onAdd
 * through a debouncing listener; unbind nulls the fields, detaches that listener and forgets both
 * the button and the target.
 */
package io.dcloud.zhbf.fragment.neighborhood;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.dcloud.zhbf.R;

/**
 * Binds the post list, its refresh layout and the banner image onto target, and the publish
 * button to onAdd.
 */
public class HouseRentingFragment_ViewBinding<T extends HouseRentingFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the button.
   */
  private View fabView;

  public HouseRentingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.fragment_house_renting_fab, "method 'onAdd'");
    fabView = view;
    // DebouncingOnClickListener drops further clicks posted in the same frame, so a double tap
    // calls onAdd once.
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

    target.recyclerView = null;
    target.refreshLayout = null;
    target.ivType = null;

    // Removing the listener breaks the button's reference to target through the anonymous
    // listener.
    fabView.setOnClickListener(null);
    fabView = null;

    this.target = null;
  }
}
