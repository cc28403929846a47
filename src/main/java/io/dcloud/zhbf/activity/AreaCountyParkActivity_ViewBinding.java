/*
 * Binds AreaCountyParkActivity's toolbar, title and pager. Clicks on the two tab labels go to
 * selectTab. The constructor also fills two parallel two-element arrays, tvText with the tab
 * labels and viewLine with their underline views. unbind nulls the fields and arrays and detaches
 * both listeners.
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

public class AreaCountyParkActivity_ViewBinding<T extends AreaCountyParkActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the first tab label so that unbind can remove its listener.
   */
  private View view2131230771;

  private View view2131230772;

  public AreaCountyParkActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_area_county_park_mvp, "field 'mainViewPager'", ViewPager.class);
    // Each tab label is looked up twice: once here for the click and once as a typed TextView for
    // tvText. Both lookups resolve to the same view.
    view = Utils.findRequiredView(source, R.id.activity_area_county_park_tv_text1, "method 'selectTab'");
    view2131230771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both tabs call the same selectTab, so the activity must tell them apart from the view it
        // is passed.
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_area_county_park_tv_text2, "method 'selectTab'");
    view2131230772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    // Index 0 is the first tab and index 1 the second. viewLine uses the same order, so tvText[i]
    // and viewLine[i] belong together.
    target.tvText = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_area_county_park_tv_text1, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_area_county_park_tv_text2, "field 'tvText'", TextView.class));
    target.viewLine = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.activity_area_county_park_view_line1, "field 'viewLine'"), 
        Utils.findRequiredView(source, R.id.activity_area_county_park_view_line2, "field 'viewLine'"));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.mainViewPager = null;
    // The arrays are nulled as a whole, which drops every element reference the activity held
    // through them.
    target.tvText = null;
    target.viewLine = null;

    // Listeners are detached before the view references are dropped.
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
    view2131230772.setOnClickListener(null);
    view2131230772 = null;

    this.target = null;
  }
}
