/*
 * Fills EarningsActivity's view fields from the root view, including the two-element tvText and
 * viewLine arrays, and routes clicks on both tab labels to selectTab. The two label views are kept
 * in fields so unbind can detach their listeners. unbind nulls the activity's fields and this
 * binding's target, and it throws if called again.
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

public class EarningsActivity_ViewBinding<T extends EarningsActivity> implements Unbinder {
  protected T target;

  private View view2131230993;

  private View view2131230994;

  public EarningsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvNumber1 = Utils.findRequiredViewAsType(source, R.id.activity_earnings_tv_number1, "field 'tvNumber1'", TextView.class);
    target.tvNumber2 = Utils.findRequiredViewAsType(source, R.id.activity_earnings_tv_number2, "field 'tvNumber2'", TextView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_earnings_vp, "field 'mainViewPager'", ViewPager.class);
    // Each label is looked up twice: here as a click target for selectTab, and again below as an
    // element of tvText.
    view = Utils.findRequiredView(source, R.id.activity_earnings_tv_text1, "method 'selectTab'");
    view2131230993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_earnings_tv_text2, "method 'selectTab'");
    view2131230994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    // Array order is page order: text1 and line1 are index 0, text2 and line2 are index 1.
    // onPageSelected and setViewPagerOff index viewLine by page number, so they rely on this
    // order.
    target.tvText = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_earnings_tv_text1, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_earnings_tv_text2, "field 'tvText'", TextView.class));
    target.viewLine = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.activity_earnings_view_line1, "field 'viewLine'"), 
        Utils.findRequiredView(source, R.id.activity_earnings_view_line2, "field 'viewLine'"));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is cleared last, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.tvNumber1 = null;
    target.tvNumber2 = null;
    target.mainViewPager = null;
    target.tvText = null;
    target.viewLine = null;

    view2131230993.setOnClickListener(null);
    view2131230993 = null;
    view2131230994.setOnClickListener(null);
    view2131230994 = null;

    this.target = null;
  }
}
