/*
 * Fills the collection screen's five view fields, including the llNo container, and gives the
 * clear text a debounced click that calls clearCollect. The clear view is kept only in viewClear,
 * so its listener can be removed only through this object's unbind. unbind clears the fields
 * first, then the listener, then target, and throws on a second call.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.dcloud.zhbf.R;

/**
 * Binds the collection list's views and its clear-all click onto target; unbind undoes it.
 */
public class MyCollectActivity_ViewBinding<T extends MyCollectActivity> implements Unbinder {
  protected T target;

  /**
   * Clear-all text view; non-null from construction until unbind.
   */
  private View viewClear;

  public MyCollectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_my_collect_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNo = Utils.findRequiredViewAsType(source, R.id.activity_my_collect_ll_no, "field 'llNo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_my_collect_tv_clear, "method 'clearCollect'");
    viewClear = view;
    // Debouncing ignores further taps until the main thread has handled the first, so a fast
    // double tap calls clearCollect once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearCollect(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.llNo = null;

    // Detaching the listener stops the still-attached view from holding the captured target.
    viewClear.setOnClickListener(null);
    viewClear = null;

    this.target = null;
  }
}
