/*
 * Fills MyTheRepairActivity's toolbar, title, pager and its two-element tvText and viewLine arrays
 * from source, and routes clicks on both tab labels to selectTab. Each tab label is looked up
 * twice: once to attach a debounced listener and once to become an array element. unbind clears
 * the activity's fields, including the arrays, then removes both listeners. Calling unbind a
 * second time throws.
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

public class MyTheRepairActivity_ViewBinding<T extends MyTheRepairActivity> implements Unbinder {
  protected T target;

  /**
   * Stored only so unbind can remove the listener; this is the same view that becomes tvText[0].
   */
  private View view2131231518;

  private View view2131231519;

  public MyTheRepairActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_the_repair_vp, "field 'mainViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.activity_the_repair_tv_text1, "method 'selectTab'");
    view2131231518 = view;
    // The debounced listener ignores a click until the post queued by the previous accepted click
    // has run, so a rapid double tap calls selectTab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_the_repair_tv_text2, "method 'selectTab'");
    view2131231519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    // Element order follows argument order, so tvText[0] and viewLine[0] belong to page 0,
    // matching the indexes selectTab and onPageSelected use.
    target.tvText = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_the_repair_tv_text1, "field 'tvText'", TextView.class)
        , Utils.findRequiredViewAsType(source, R.id.activity_the_repair_tv_text2, "field 'tvText'", TextView.class)
        );
    target.viewLine = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.activity_the_repair_view_line1, "field 'viewLine'")
        , Utils.findRequiredView(source, R.id.activity_the_repair_view_line2, "field 'viewLine'")
        );
  }

  @Override
  public void unbind() {
    // Clearing target before releasing views makes a second unbind throw IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.mainViewPager = null;
    // Only the array references are cleared; the views they held are left untouched.
    target.tvText = null;
    target.viewLine = null;

    // The listeners capture target, so removing them drops the views' references to the activity.
    view2131231518.setOnClickListener(null);
    view2131231518 = null;
    view2131231519.setOnClickListener(null);
    view2131231519 = null;
  }
}
