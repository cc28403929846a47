/*
 * Connects TheReportActivity to its layout. It stores the toolbar, title and pager, and attaches
 * to each of the four tab labels a debounced click listener that calls selectTab. It also collects
 * the tab labels and the underline views into ordered arrays. unbind clears the fields and
 * detaches all four listeners.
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

public class TheReportActivity_ViewBinding<T extends TheReportActivity> implements Unbinder {
  protected T target;

  /**
   * One field per tab label, kept so unbind can remove the listeners.
   */
  private View view7f0801ee;

  private View view7f0801ef;

  private View view7f0801f0;

  private View view7f0801f1;

  public TheReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_my_home_vp, "field 'mainViewPager'", ViewPager.class);
    // Each tab view is looked up twice: here for its click handler and below as an element of
    // tvText.
    view = Utils.findRequiredView(source, R.id.activity_my_home_tv_text1, "method 'selectTab'");
    view7f0801ee = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_my_home_tv_text2, "method 'selectTab'");
    view7f0801ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_my_home_tv_text3, "method 'selectTab'");
    view7f0801f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_my_home_tv_text4, "method 'selectTab'");
    view7f0801f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    // The array order is text1 to text4, matching pages 0 to 3 in selectTab.
    target.tvText = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.activity_my_home_tv_text1, "field 'tvText'", TextView.class), Utils.findRequiredViewAsType(source, R.id.activity_my_home_tv_text2, "field 'tvText'", TextView.class), Utils.findRequiredViewAsType(source, R.id.activity_my_home_tv_text3, "field 'tvText'", TextView.class), Utils.findRequiredViewAsType(source, R.id.activity_my_home_tv_text4, "field 'tvText'", TextView.class));
    // Underlines are in the same order, so viewLine[position] belongs to the page at that
    // position.
    target.viewLine = Utils.arrayOf(Utils.findRequiredView(source, R.id.activity_my_home_view_line1, "field 'viewLine'"), Utils.findRequiredView(source, R.id.activity_my_home_view_line2, "field 'viewLine'"), Utils.findRequiredView(source, R.id.activity_my_home_view_line3, "field 'viewLine'"), Utils.findRequiredView(source, R.id.activity_my_home_view_line4, "field 'viewLine'"));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if the bindings were already cleared, so unbind must run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.mainViewPager = null;
    target.tvText = null;
    target.viewLine = null;

    // Each listener is removed before its reference is dropped, and target is cleared last.
    view7f0801ee.setOnClickListener(null);
    view7f0801ee = null;
    view7f0801ef.setOnClickListener(null);
    view7f0801ef = null;
    view7f0801f0.setOnClickListener(null);
    view7f0801f0 = null;
    view7f0801f1.setOnClickListener(null);
    view7f0801f1 = null;

    this.target = null;
  }
}
