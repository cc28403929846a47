/*
 * Fills the target's list, refresh-layout and search fields from views found by id in source, and
 * unbind empties them again, so the fragment must not use those fields after unbinding.
 */
package io.dcloud.zhbf.fragment.government;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

/**
 * Binds the guide list, its refresh layout and the search box onto target.
 */
public class GuideToFragment_ViewBinding<T extends GuideToFragment> implements Unbinder {
  protected T target;

  public GuideToFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another class throws IllegalStateException here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag; null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.refreshLayout = null;
    target.etSearch = null;

    this.target = null;
  }
}
