/*
 * Fills the news-list screen's search box, toolbar, title, list and refresh layout from its
 * layout, and nulls them in unbind in the same order. Every id except toolbar and tvTitle carries
 * the activity_more_work_dynamic_ prefix, the refresh layout included, unlike the other list
 * screens here. A second unbind throws because target is already null.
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

/**
 * Binds the search box and the news list with its refresh layout.
 */
public class MoreWorkDynamicActivity_ViewBinding<T extends MoreWorkDynamicActivity> implements Unbinder {
  protected T target;

  public MoreWorkDynamicActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.activity_more_work_dynamic_et_search, "field 'etSearch'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The list id is spelled recylerview, and the layout resource must use exactly that spelling
    // for the lookup to succeed.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_more_work_dynamic_recylerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_more_work_dynamic_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
