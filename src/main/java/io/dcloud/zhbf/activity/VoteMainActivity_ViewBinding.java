/*
 * Binds VoteMainActivity's toolbar, title, refresh layout, list and search field from the inflated
 * layout, and routes clicks on the user-info icon to toUserInfo with the clicked view. Each
 * required lookup throws if its view is missing or has the wrong type. The click goes through a
 * debouncing listener that ignores repeat clicks arriving in quick succession. unbind nulls those
 * fields and removes the listener, and calling it again once the target is cleared throws
 * IllegalStateException.
 */
package io.dcloud.zhbf.activity;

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

public class VoteMainActivity_ViewBinding<T extends VoteMainActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the user-info icon.
   */
  private View view2131231690;

  public VoteMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'recyclerView'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // The icon is looked up but stored in no activity field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.activity_vote_main_iv_userinfo, "method 'toUserInfo'");
    view2131231690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toUserInfo(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.etSearch = null;

    view2131231690.setOnClickListener(null);
    view2131231690 = null;

    this.target = null;
  }
}
