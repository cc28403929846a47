/*
 * Fills the repair list screen's toolbar, title, refresh layout and recycler view fields, and
 * sends taps on the add button to addTheRepair. Unlike most sibling bindings, unbind clears its
 * own target reference first and then works on the local copy.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.dcloud.zhbf.R;

public class PublicTheRepairListActivity_ViewBinding<T extends PublicTheRepairListActivity> implements Unbinder {
  protected T target;

  private View viewAdd;

  public PublicTheRepairListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The recycler view is looked up under the id activity_more_notification_rvList, so this
    // screen's layout must contain a RecyclerView with that id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_more_notification_rvList, "field 'recyclerView'", RecyclerView.class);
    viewAdd = Utils.findRequiredView(source, R.id.activity_public_the_repair_list_tv_add, "method 'addTheRepair'");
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
    // Because the field is nulled before anything else, a second unbind call hits the null check
    // and throws, even if the clearing below stopped part way.
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
