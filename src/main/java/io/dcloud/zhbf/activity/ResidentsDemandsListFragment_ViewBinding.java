/*
 * Binds only a fragment's recycler view, its refresh layout and the add button, whose taps go to
 * addTheRepair. unbind nulls the target reference first and then clears the rest.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.dcloud.zhbf.R;

public class ResidentsDemandsListFragment_ViewBinding<T extends ResidentsDemandsListFragment> implements Unbinder {
  protected T target;

  /**
   * This field is kept only for unbind, which must detach the listener so the button no longer
   * refers to the fragment.
   */
  private View viewAdd;

  public ResidentsDemandsListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // If the addTheRepair id is missing, the quoted method name appears in the exception message.
    viewAdd = Utils.findRequiredView(source, R.id.addTheRepair, "method 'addTheRepair'");
    viewAdd.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addTheRepair(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
