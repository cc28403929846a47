/*
 * Binds GovernmentAffairsToDealWithActivity to its layout. The constructor fills the toolbar,
 * title, pager and the two-element tvText and viewLine arrays from source, and routes clicks on
 * both tab labels to selectTab. Each label view is looked up twice, once for the click listener
 * and once for the array. Each label is also kept in its own field so unbind can detach the
 * listener. unbind nulls every target field and listener and may run only once.
 */
package io.dcloud.zhbf.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class GovernmentAffairsToDealWithActivity_ViewBinding<T extends GovernmentAffairsToDealWithActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener from the first label.
   */
  private View tvText1View;

  private View tvText2View;

  @UiThread
  public GovernmentAffairsToDealWithActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_government_affairs_to_deal_with_vp, "field 'mainViewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activity_government_affairs_to_deal_with_tv_text1, "method 'selectTab'");
    tvText1View = view;
    // Both labels call the same selectTab, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_government_affairs_to_deal_with_tv_text2, "method 'selectTab'");
    tvText2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    // Array order fixes the indices: element 0 is the first label and element 1 the second,
    // matching page indices 0 and 1.
    target.tvText = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_government_affairs_to_deal_with_tv_text1, "field 'tvText'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.activity_government_affairs_to_deal_with_tv_text2, "field 'tvText'", TextView.class)
    );
    // viewLine elements are plain Views, so no type is checked; a missing id still throws.
    target.viewLine = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.activity_government_affairs_to_deal_with_view_line1, "field 'viewLine'"),
        Utils.findRequiredView(source, R.id.activity_government_affairs_to_deal_with_view_line2, "field 'viewLine'")
    );
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.mainViewPager = null;
    target.tvText = null;
    target.viewLine = null;

    // Listeners are removed because they capture target; clearing them lets the activity be
    // released even if the views outlive it.
    tvText1View.setOnClickListener(null);
    tvText1View = null;
    tvText2View.setOnClickListener(null);
    tvText2View = null;

    this.target = null;
  }
}
