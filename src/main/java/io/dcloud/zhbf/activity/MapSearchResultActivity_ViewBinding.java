/*
 * Binds the map search results screen's toolbar, title, query box, list and refresh layout into
 * activity fields and clears them in unbind. No listeners are set here, and a second unbind
 * throws.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.dcloud.zhbf.R;

public class MapSearchResultActivity_ViewBinding<T extends MapSearchResultActivity> implements Unbinder {
  protected T target;

  public MapSearchResultActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // This screen's ids use underscores (tv_title, edit_query, recycler_view, refresh_layout)
    // rather than the camel-case tvTitle and the like that other screens bind, so its layout must
    // define these exact names or binding fails.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.etSearch = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
