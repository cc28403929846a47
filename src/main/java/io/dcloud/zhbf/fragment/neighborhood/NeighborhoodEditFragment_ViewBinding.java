/*
 * Looks up the post list, its refresh layout and an image view by id in source and assigns them to
 * the target, then releases all three and the target in unbind.
 */
package io.dcloud.zhbf.fragment.neighborhood;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.dcloud.zhbf.R;

/**
 * Binds the own-post list, its refresh layout and the empty-list image onto target.
 */
public class NeighborhoodEditFragment_ViewBinding<T extends NeighborhoodEditFragment> implements Unbinder {
  protected T target;

  public NeighborhoodEditFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Any absent id or mismatched class throws IllegalStateException, naming the field in its
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivNull = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'ivNull'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after a prior unbind, which this rejects.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.refreshLayout = null;
    target.ivNull = null;

    this.target = null;
  }
}
