/*
 * Binds NeighborhoodActivity's toolbar, title and pager plus its three-element tvText and viewLine
 * arrays from source, and sends clicks on each of the three tab labels to selectTab. Each label
 * view is found twice: once to attach a debounced listener kept in a private field, and once as an
 * array element. The same view therefore both handles clicks and is counted by setViewPagerOff.
 * unbind nulls the activity's fields and arrays, then detaches all three listeners, and a second
 * call throws IllegalStateException.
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

public class NeighborhoodActivity_ViewBinding<T extends NeighborhoodActivity> implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  protected T target;

  /**
   * Kept for unbind; this same view becomes tvText[0].
   */
  private View view2131231336;

  private View view2131231337;

  private View view2131231338;

  public NeighborhoodActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_neighborhood_vp, "field 'mainViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.activity_neighborhood_tv_text1, "method 'selectTab'");
    view2131231336 = view;
    // The debounced listener ignores a click until the post queued by the previous accepted click
    // has run, so a quick double tap calls selectTab only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_neighborhood_tv_text2, "method 'selectTab'");
    view2131231337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_neighborhood_tv_text3, "method 'selectTab'");
    view2131231338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    // Element order follows argument order, so index i in tvText and viewLine matches page i in
    // the activity's fragment list.
    target.tvText = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_neighborhood_tv_text1, "field 'tvText'", TextView.class)
        , Utils.findRequiredViewAsType(source, R.id.activity_neighborhood_tv_text2, "field 'tvText'", TextView.class)
        , Utils.findRequiredViewAsType(source, R.id.activity_neighborhood_tv_text3, "field 'tvText'", TextView.class)
        );
    target.viewLine = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.activity_neighborhood_view_line1, "field 'viewLine'")
        , Utils.findRequiredView(source, R.id.activity_neighborhood_view_line2, "field 'viewLine'")
        , Utils.findRequiredView(source, R.id.activity_neighborhood_view_line3, "field 'viewLine'")
        );
  }

  @Override
  public void unbind() {
    // Taking a local copy and clearing the field first means a repeated unbind throws instead of
    // detaching listeners twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.mainViewPager = null;
    target.tvText = null;
    target.viewLine = null;

    // Each listener captures target, so removing all three breaks the views' references back to
    // the activity.
    view2131231336.setOnClickListener(null);
    view2131231336 = null;
    view2131231337.setOnClickListener(null);
    view2131231337 = null;
    view2131231338.setOnClickListener(null);
    view2131231338 = null;
  }
}
