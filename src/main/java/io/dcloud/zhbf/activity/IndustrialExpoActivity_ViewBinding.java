/*
 * Connects IndustrialExpoActivity to its layout through ButterKnife. The constructor looks up the
 * toolbar, title and pager, attaches a click listener that calls selectTab to each of six label
 * views, and packs four labels and four underline views into the tvText and viewLine arrays. The
 * six view fields keep the clickable labels so unbind can detach their listeners. unbind also
 * nulls the activity's bound fields and can run only once.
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

public class IndustrialExpoActivity_ViewBinding<T extends IndustrialExpoActivity> implements Unbinder {
  /**
   * The bound activity, cleared by unbind so a repeat call is detected.
   */
  protected T target;

  /**
   * Each of these six fields holds one clickable label, kept only so unbind can remove its
   * listener.
   */
  private View view2131231111;

  private View view2131231112;

  private View view2131231113;

  private View view2131231114;

  private View view2131231115;

  private View view2131231116;

  /**
   * target is final so the anonymous click listeners below can capture it.
   */
  public IndustrialExpoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_industrial_expo_mvp, "field 'mainViewPager'", ViewPager.class);
    // findRequiredView throws if the id is missing from source. The quoted text names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.activity_industrial_expo_tv_text1, "method 'selectTab'");
    view2131231111 = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a double tap
    // runs selectTab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    // text2 is also wired to selectTab, but selectTab has no case for its id.
    view = Utils.findRequiredView(source, R.id.activity_industrial_expo_tv_text2, "method 'selectTab'");
    view2131231112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_industrial_expo_tv_text3, "method 'selectTab'");
    view2131231113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_industrial_expo_tv_text4, "method 'selectTab'");
    view2131231114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_industrial_expo_tv_text5, "method 'selectTab'");
    view2131231115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_industrial_expo_tv_text6, "method 'selectTab'");
    view2131231116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    // Array order sets the page index: text1, text3, text4 and text6 become 0 to 3, matching
    // selectTab's mapping.
    target.tvText = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_industrial_expo_tv_text1, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_industrial_expo_tv_text3, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_industrial_expo_tv_text4, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_industrial_expo_tv_text6, "field 'tvText'", TextView.class));
    // Underlines in the same order as tvText, so both arrays share an index per page.
    target.viewLine = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.activity_industrial_expo_view_line1, "field 'viewLine'"), 
        Utils.findRequiredView(source, R.id.activity_industrial_expo_view_line3, "field 'viewLine'"), 
        Utils.findRequiredView(source, R.id.activity_industrial_expo_view_line4, "field 'viewLine'"), 
        Utils.findRequiredView(source, R.id.activity_industrial_expo_view_line6, "field 'viewLine'"));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references to the views.
    target.toolbar = null;
    target.tvTitle = null;
    target.mainViewPager = null;
    target.tvText = null;
    target.viewLine = null;

    // Detaching each listener stops the labels from calling selectTab on an unbound activity.
    view2131231111.setOnClickListener(null);
    view2131231111 = null;
    view2131231112.setOnClickListener(null);
    view2131231112 = null;
    view2131231113.setOnClickListener(null);
    view2131231113 = null;
    view2131231114.setOnClickListener(null);
    view2131231114 = null;
    view2131231115.setOnClickListener(null);
    view2131231115 = null;
    view2131231116.setOnClickListener(null);
    view2131231116 = null;
  }
}
