/*
 * Connects UfMainActivity's fields and tab clicks to views found in a source view, and undoes that
 * in unbind. The constructor fills the three view fields and routes clicks on both tab rows to
 * onViewClicked. It keeps the row views so unbind can detach their listeners.
 */
package io.dcloud.zhbf.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class UfMainActivity_ViewBinding<T extends UfMainActivity> implements Unbinder {
  protected T target;

  private View view2131231661;

  private View view2131231662;

  public UfMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has the wrong type, so the layout must
    // contain all five views.
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.activity_uf_main_mvp, "field 'vpMain'", ViewPager.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.activity_uf_main_tv_tab1, "field 'tvTab1'", TextView.class);
    target.tvTab5 = Utils.findRequiredViewAsType(source, R.id.activity_uf_main_tv_tab5, "field 'tvTab5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_uf_main_rl_tab1, "method 'onViewClicked'");
    view2131231661 = view;
    // The debouncing listener drops a click that comes too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_uf_main_rl_tab5, "method 'onViewClicked'");
    view2131231662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpMain = null;
    target.tvTab1 = null;
    target.tvTab5 = null;

    view2131231661.setOnClickListener(null);
    view2131231661 = null;
    view2131231662.setOnClickListener(null);
    view2131231662 = null;
  }
}
