/*
 * Connects UfTeamFragment's refreshLayout, recyclerView and etSearch fields to the views with
 * matching ids in the given root view, and clears them again. The constructor fails with an
 * exception if a view is missing or of the wrong type. unbind nulls the three fields and the
 * stored target. Calling unbind twice throws IllegalStateException.
 */
package io.dcloud.zhbf.fragment.uf.organ;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.dcloud.zhbf.R;

public class UfTeamFragment_ViewBinding<T extends UfTeamFragment> implements Unbinder {
  protected T target;

  public UfTeamFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'recyclerView'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.recyclerView = null;
    target.etSearch = null;

    this.target = null;
  }
}
