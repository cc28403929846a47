/*
 * Binds RoundCouncilActivity to its layout with ButterKnife. The constructor fills the toolbar,
 * title, refresh layout, list and search box fields, and routes clicks on the further-information
 * view to toFurther. unbind clears those fields and removes that listener. The activity's initView
 * uses all of these views, so binding has to come first.
 */
package io.dcloud.zhbf.activity.uf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.dcloud.zhbf.R;

public class RoundCouncilActivity_ViewBinding<T extends RoundCouncilActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can take the click listener off this view.
   */
  private View view2131231560;

  @UiThread
  public RoundCouncilActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The recyclerView field is bound to the rvList id; the field name and the id name differ.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'recyclerView'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_round_council_tv_further, "method 'toFurther'");
    view2131231560 = view;
    // Debouncing drops a repeat click that arrives while the first is still pending, so one quick
    // double tap calls toFurther once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFurther();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if unbind has already run, since target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.etSearch = null;

    view2131231560.setOnClickListener(null);
    view2131231560 = null;

    this.target = null;
  }
}
