/*
 * Butter Knife binding for PropertyPulibcRepairFragment. It fills the refresh layout and list
 * fields from source, sends clicks on the add view to target.addTheRepair, and keeps that view so
 * unbind can detach its listener.
 */
package io.dcloud.zhbf.fragment.property_public_repair;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.dcloud.zhbf.R;

public class PropertyPulibcRepairFragment_ViewBinding<T extends PropertyPulibcRepairFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  private View viewAdd;

  public PropertyPulibcRepairFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_more_notification_rvList, "field 'recyclerView'", RecyclerView.class);
    // Looked up as a plain View because only its clicks are used; the quoted text names the bound
    // method if the id is missing.
    viewAdd = Utils.findRequiredView(source, R.id.activity_public_the_repair_list_tv_add, "method 'addTheRepair'");
    // Butter Knife's DebouncingOnClickListener drops further clicks until the first has been
    // handled, so a quick double tap calls addTheRepair once.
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
    // The target is cleared first, but the fields below are still reached through the local copy.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous class's reference to target.
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
