/*
 * Butter Knife binding. The constructor writes three views from source into fields of the
 * fragment, and unbind nulls them, then the target reference. After that, a second unbind throws.
 */
package io.dcloud.zhbf.fragment.the_peport;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

/**
 * Binds the news list, its refresh layout and the search box onto target.
 */
public class GeneralDynamicWorkFragment_ViewBinding<T extends GeneralDynamicWorkFragment> implements Unbinder {
  protected T target;

  public GeneralDynamicWorkFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks this id or the view is of another class, and
    // names the field from the quoted text.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can be cleared through it before this.target is nulled.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.recyclerView = null;
    target.etSearch = null;

    this.target = null;
  }
}
