/*
 * Connects GongXinStatementActivity to its layout. Six views are found by id, checked for type and
 * stored in the activity's fields: the toolbar and title, the search box, the list with its
 * SmartRefreshLayout, and the LinearLayout llState1. unbind puts null back into all six and clears
 * target. There are no listeners, so the fields are all that unbind has to undo.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.dcloud.zhbf.R;

/**
 * Binds the search box, the organisation list with its refresh layout, and the error state view.
 */
public class GongXinStatementActivity_ViewBinding<T extends GongXinStatementActivity> implements Unbinder {
  protected T target;

  public GongXinStatementActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // This layout uses the underscore ids et_search and recycler_view, while
    // EncyclopediaActivity's binding looks up etSearch and recyclerView. Renaming either set of
    // ids breaks the binding that uses it.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llState1 = Utils.findRequiredViewAsType(source, R.id.llState1, "field 'llState1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.etSearch = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.llState1 = null;

    this.target = null;
  }
}
