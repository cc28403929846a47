/*
 * Finds the list and refresh layout by id in source and stores them in the target's fields; unbind
 * clears both and the target.
 */
package io.dcloud.zhbf.fragment.neighborhood;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.dcloud.zhbf.R;

/**
 * Binds the article list and its refresh layout onto target.
 */
public class EncyclopediaFragment_ViewBinding<T extends EncyclopediaFragment> implements Unbinder {
  protected T target;

  public EncyclopediaFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Either view missing or of another class makes construction throw IllegalStateException.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.refreshLayout = null;

    // A later unbind then fails the null check.
    this.target = null;
  }
}
