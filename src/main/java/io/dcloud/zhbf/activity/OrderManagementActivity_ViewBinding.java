/*
 * Connects an OrderManagementActivity to its inflated layout. The constructor looks up each view
 * by id and stores the toolbar, the title, the pager and the tvText and viewLine arrays in the
 * activity's fields. It also gives each of the four tab labels a click listener that calls
 * selectTab. unbind reverses this: it nulls the activity's fields and removes the listeners, and
 * it can succeed only once.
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

public class OrderManagementActivity_ViewBinding<T extends OrderManagementActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value means the bindings are
   * already released.
   */
  protected T target;

  /**
   * Each tab label is kept here so that unbind can remove its click listener. The same views also
   * end up in tvText.
   */
  private View tvText1View;

  private View tvText2View;

  private View tvText3View;

  private View tvText4View;

  /**
   * The required lookups throw if the layout lacks an id or holds a different view type. The
   * message names the field or method, so a layout mismatch shows up when binding.
   */
  public OrderManagementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_order_management_vp, "field 'mainViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.activity_order_management_tv_text1, "method 'selectTab'");
    tvText1View = view;
    // The debouncing listener passes the clicked view to selectTab, which chooses the page from
    // that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_order_management_tv_text2, "method 'selectTab'");
    tvText2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_order_management_tv_text3, "method 'selectTab'");
    tvText3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_order_management_tv_text4, "method 'selectTab'");
    tvText4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    // Array order follows ids 1 to 4, which is the page order the activity relies on.
    target.tvText = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_order_management_tv_text1, "field 'tvText'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.activity_order_management_tv_text2, "field 'tvText'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.activity_order_management_tv_text3, "field 'tvText'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.activity_order_management_tv_text4, "field 'tvText'", TextView.class));
    target.viewLine = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.activity_order_management_view_line1, "field 'viewLine'"),
        Utils.findRequiredView(source, R.id.activity_order_management_view_line2, "field 'viewLine'"),
        Utils.findRequiredView(source, R.id.activity_order_management_view_line3, "field 'viewLine'"),
        Utils.findRequiredView(source, R.id.activity_order_management_view_line4, "field 'viewLine'"));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws here, because the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.mainViewPager = null;
    target.tvText = null;
    target.viewLine = null;

    // Removing each listener drops its reference to target, the activity.
    tvText1View.setOnClickListener(null);
    tvText1View = null;
    tvText2View.setOnClickListener(null);
    tvText2View = null;
    tvText3View.setOnClickListener(null);
    tvText3View = null;
    tvText4View.setOnClickListener(null);
    tvText4View = null;

    this.target = null;
  }
}
