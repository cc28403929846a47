/*
 * Fills MyOrderActivity's toolbar, title, pager, five tab labels and five underline views from the
 * source view, and routes a click on any tab label to selectTab. The label views are also kept in
 * tabViews, so unbind can detach their listeners after the target's fields have been cleared.
 */
package io.dcloud.zhbf.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class MyOrderActivity_ViewBinding<T extends MyOrderActivity> implements Unbinder {
  protected T target;

  private View[] tabViews;

  public MyOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_my_order_vp, "field 'mainViewPager'", ViewPager.class);
    // Array order follows ids 1 to 5, and this sets the index that selectTab and onPageSelected
    // rely on to match a tab with its page and underline.
    target.tvText = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_my_order_tv_text1, "field 'tvText' and method 'selectTab'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.activity_my_order_tv_text2, "field 'tvText' and method 'selectTab'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.activity_my_order_tv_text3, "field 'tvText' and method 'selectTab'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.activity_my_order_tv_text4, "field 'tvText' and method 'selectTab'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.activity_my_order_tv_text5, "field 'tvText' and method 'selectTab'", TextView.class));
    target.viewLine = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.activity_my_order_view_line1, "field 'viewLine'"),
        Utils.findRequiredView(source, R.id.activity_my_order_view_line2, "field 'viewLine'"),
        Utils.findRequiredView(source, R.id.activity_my_order_view_line3, "field 'viewLine'"),
        Utils.findRequiredView(source, R.id.activity_my_order_view_line4, "field 'viewLine'"),
        Utils.findRequiredView(source, R.id.activity_my_order_view_line5, "field 'viewLine'"));
    // A separate reference is needed because unbind sets target.tvText to null before it removes
    // the listeners.
    tabViews = target.tvText;
    for (View view : tabViews) {
      // The debouncing listener ignores clicks that arrive before the main thread has handled the
      // first one, so a quick double tap runs selectTab once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.selectTab(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.mainViewPager = null;
    target.tvText = null;
    target.viewLine = null;

    // The listeners are removed so the views no longer hold the target through the anonymous
    // listeners that captured it.
    for (View view : tabViews) {
      view.setOnClickListener(null);
    }
    tabViews = null;

    this.target = null;
  }
}
