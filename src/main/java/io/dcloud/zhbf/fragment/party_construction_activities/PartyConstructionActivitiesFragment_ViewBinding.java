/*
 * Resolves three views by id in source for the party-activity screen and stores them on the
 * target; unbind nulls each one and then the target, after which unbind throws.
 */
package io.dcloud.zhbf.fragment.party_construction_activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

/**
 * Binds the search box, the party-activity list and its refresh layout onto target.
 */
public class PartyConstructionActivitiesFragment_ViewBinding<T extends PartyConstructionActivitiesFragment> implements Unbinder {
  protected T target;

  public PartyConstructionActivitiesFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Lookup order matches field order; the first missing or mistyped view throws
    // IllegalStateException and the rest stay unset.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // From here on the binding holds nothing.
    this.target = null;
  }
}
