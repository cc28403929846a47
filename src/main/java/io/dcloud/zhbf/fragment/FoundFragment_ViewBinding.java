/*
 * The constructor looks up three views in source by id and writes them into target's fields. If an
 * id is absent it throws IllegalStateException quoting the field description. unbind nulls those
 * fields and then target.
 */
package io.dcloud.zhbf.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.dcloud.zhbf.R;

/**
 * Binds the search box and the activity list with its refresh layout.
 */
public class FoundFragment_ViewBinding<T extends FoundFragment> implements Unbinder {
  protected T target;

  public FoundFragment_ViewBinding(T target, View source) {
    this.target = target;

    // This list id is recyclerView, whereas the area-county bindings use rv_commerceList.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.etSearch = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
