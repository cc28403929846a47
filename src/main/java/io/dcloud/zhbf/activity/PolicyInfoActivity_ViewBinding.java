/*
 * Wires PolicyInfoActivity to its layout. The constructor finds the toolbar, title and pager by id
 * and fills the activity's fields. It hooks each of the three tab labels to selectTab. It then
 * builds the tvText and viewLine arrays, whose order fixes which tab index each view answers to.
 * unbind reverses all of this by clearing the fields and removing the click listeners. It may be
 * called only once per binding.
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

public class PolicyInfoActivity_ViewBinding<T extends PolicyInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the clicked view so unbind can later detach its listener; the activity fields alone
   * would not allow this once they are nulled.
   */
  private View view2131231417;

  private View view2131231418;

  private View view2131231419;

  public PolicyInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_policy_info_mvp, "field 'mainViewPager'", ViewPager.class);
    // The same label is looked up twice, once here as a click target and again below as an entry
    // of tvText; both lookups resolve to the same view.
    view = Utils.findRequiredView(source, R.id.activity_policy_info_tv_text1, "method 'selectTab'");
    view2131231417 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to selectTab, which
    // tells the three labels apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_policy_info_tv_text2, "method 'selectTab'");
    view2131231418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_policy_info_tv_text3, "method 'selectTab'");
    view2131231419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    // The order of these ids defines the index: text1 is tab 0, text2 is tab 1 and text3 is tab 2,
    // matching the pager's page order.
    target.tvText = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_policy_info_tv_text1, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_policy_info_tv_text2, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_policy_info_tv_text3, "field 'tvText'", TextView.class));
    target.viewLine = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.activity_policy_info_view_line1, "field 'viewLine'"), 
        Utils.findRequiredView(source, R.id.activity_policy_info_view_line2, "field 'viewLine'"), 
        Utils.findRequiredView(source, R.id.activity_policy_info_view_line3, "field 'viewLine'"));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind finds target already null and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toolbar = null;
    target.tvTitle = null;
    target.mainViewPager = null;
    target.tvText = null;
    target.viewLine = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes that capture target.
    view2131231417.setOnClickListener(null);
    view2131231417 = null;
    view2131231418.setOnClickListener(null);
    view2131231418 = null;
    view2131231419.setOnClickListener(null);
    view2131231419 = null;

    this.target = null;
  }
}
