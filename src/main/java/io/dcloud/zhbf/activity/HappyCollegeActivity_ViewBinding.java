/*
 * Connects HappyCollegeActivity's views to its fields with ButterKnife helpers. It assigns the
 * toolbar, title and ViewPager, sends clicks on both tab labels to selectTab, and gathers the two
 * labels and two underline views into index-aligned arrays. unbind clears these and removes the
 * listeners, and it may be called only once.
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

public class HappyCollegeActivity_ViewBinding<T extends HappyCollegeActivity> implements Unbinder {
  private View text1View;

  private View text2View;

  protected T target;

  public HappyCollegeActivity_ViewBinding(T target, View source) {

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_happy_college_vp, "field 'mainViewPager'", ViewPager.class);
    // Both tab labels share the selectTab handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.activity_happy_college_tv_text1, "method 'selectTab'");
    text1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_happy_college_tv_text2, "method 'selectTab'");
    text2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    // The same two label views are looked up again here so the activity receives them as an array
    // ordered like the pages.
    target.tvText = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_happy_college_tv_text1, "field 'tvText'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.activity_happy_college_tv_text2, "field 'tvText'", TextView.class));
    // Underline views in page order. Index i must match the page at position i for onPageSelected
    // to highlight the right tab.
    target.viewLine = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.activity_happy_college_view_line1, "field 'viewLine'"),
        Utils.findRequiredView(source, R.id.activity_happy_college_view_line2, "field 'viewLine'"));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.mainViewPager = null;
    target.tvText = null;
    target.viewLine = null;

    // The listeners are removed so that the label views stop calling into the activity after
    // unbinding.
    text1View.setOnClickListener(null);
    text1View = null;
    text2View.setOnClickListener(null);
    text2View = null;

    this.target = null;
  }
}
