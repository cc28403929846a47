/*
 * Wires UfOrganizationActivity's views and tab clicks from a layout view. The constructor fills in
 * the toolbar, title and pager, and attaches a debounced click listener to each of the two tab
 * texts that forwards to selectTab. It then builds the tvText and viewLine arrays in tab order, so
 * indexes 0 and 1 match pager pages 0 and 1. unbind detaches both listeners and clears all
 * references.
 */
package io.dcloud.zhbf.activity.uf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class UfOrganizationActivity_ViewBinding<T extends UfOrganizationActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove this tab's click listener.
   */
  private View viewTabText1;

  private View viewTabText2;

  public UfOrganizationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_happy_college_vp, "field 'mainViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.activity_happy_college_tv_text1, "method 'selectTab'");
    viewTabText1 = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive in quick succession, so a
    // fast double tap reaches selectTab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_happy_college_tv_text2, "method 'selectTab'");
    viewTabText2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    // Element order sets the index used by onPageSelected and setViewPagerOff: text1 and line1
    // belong to page 0, text2 and line2 to page 1.
    target.tvText = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_happy_college_tv_text1, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_happy_college_tv_text2, "field 'tvText'", TextView.class));
    target.viewLine = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.activity_happy_college_view_line1, "field 'viewLine'"), 
        Utils.findRequiredView(source, R.id.activity_happy_college_view_line2, "field 'viewLine'"));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if unbind has already run, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.mainViewPager = null;
    target.tvText = null;
    target.viewLine = null;

    viewTabText1.setOnClickListener(null);
    viewTabText1 = null;
    viewTabText2.setOnClickListener(null);
    viewTabText2 = null;

    this.target = null;
  }
}
