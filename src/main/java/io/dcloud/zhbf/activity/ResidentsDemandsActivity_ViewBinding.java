/*
 * Connects ResidentsDemandsActivity's annotated fields, view arrays and tab-click method to views
 * found by id in a source view tree, and undoes that on unbind. The toolbar, the title and the
 * ViewPager are looked up and cast to their field types. Each tab text view gets a debouncing
 * click listener that forwards to selectTab. Both tab text views are then fetched again as
 * elements of tvText, and the two underline views form viewLine. unbind can run once; a second
 * call finds target null and throws.
 */
package io.dcloud.zhbf.activity;

import android.support.annotation.CallSuper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class ResidentsDemandsActivity_ViewBinding<T extends ResidentsDemandsActivity> implements Unbinder {
  protected T target;

  private View activityTheRepairTvText1View;

  private View activityTheRepairTvText2View;

  public ResidentsDemandsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_the_repair_vp, "field 'mainViewPager'", ViewPager.class);
    // This tab view is kept in a private field only so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.activity_the_repair_tv_text1, "method 'selectTab'");
    activityTheRepairTvText1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_the_repair_tv_text2, "method 'selectTab'");
    activityTheRepairTvText2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    // Array order follows the id order, text1 then text2, and setViewPagerOff and onPageSelected
    // rely on that index order.
    target.tvText = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_the_repair_tv_text1, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_the_repair_tv_text2, "field 'tvText'", TextView.class));
    // viewLine elements are looked up as plain Views, since the activity only changes their
    // visibility.
    target.viewLine = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.activity_the_repair_view_line1, "field 'viewLine'"), 
        Utils.findRequiredView(source, R.id.activity_the_repair_view_line2, "field 'viewLine'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a repeat call fails before
    // touching the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.mainViewPager = null;
    target.tvText = null;
    target.viewLine = null;

    // Removing the tab listeners drops their references to the activity; target is cleared last so
    // the guard catches any later call.
    activityTheRepairTvText1View.setOnClickListener(null);
    activityTheRepairTvText1View = null;
    activityTheRepairTvText2View.setOnClickListener(null);
    activityTheRepairTvText2View = null;

    this.target = null;
  }
}
