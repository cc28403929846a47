/*
 * Connects a FinancialSupermarketActivity to its layout. The constructor stores the toolbar, title
 * and ViewPager, and makes each of the four tab text views call selectTab when tapped. It then
 * gathers the tab texts and the four line views into the activity's tvText and viewLine arrays.
 * unbind clears all of these and the listeners, and throws if the binding was already cleared.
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

public class FinancialSupermarketActivity_ViewBinding<T extends FinancialSupermarketActivity> implements Unbinder {
  protected T target;

  /**
   * viewText1 to viewText4 hold the tab views only so unbind can remove their click listeners.
   */
  private View viewText1;

  private View viewText2;

  private View viewText3;

  private View viewText4;

  public FinancialSupermarketActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_financial_supermarket_mvp, "field 'mainViewPager'", ViewPager.class);
    // The same tab view is looked up again below for the tvText array, so the view that receives
    // the click and the text that gets recoloured are one object.
    view = Utils.findRequiredView(source, R.id.activity_financial_supermarket_tv_text1, "method 'selectTab'");
    viewText1 = view;
    // Debouncing ignores a tap that arrives before the previous one was handled, so a burst of
    // taps does not call selectTab repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_financial_supermarket_tv_text2, "method 'selectTab'");
    viewText2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_financial_supermarket_tv_text3, "method 'selectTab'");
    viewText3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_financial_supermarket_tv_text4, "method 'selectTab'");
    viewText4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    // Array order defines the page index: tvText[0] is the first tab and corresponds to page 0,
    // which onPageSelected and setViewPagerOff rely on.
    target.tvText = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_financial_supermarket_tv_text1, "field 'tvText'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.activity_financial_supermarket_tv_text2, "field 'tvText'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.activity_financial_supermarket_tv_text3, "field 'tvText'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.activity_financial_supermarket_tv_text4, "field 'tvText'", TextView.class));
    // viewLine follows the same order, so viewLine[i] pairs with tvText[i] and both arrays have
    // four entries.
    target.viewLine = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.activity_financial_supermarket_view_line1, "field 'viewLine'"),
        Utils.findRequiredView(source, R.id.activity_financial_supermarket_view_line2, "field 'viewLine'"),
        Utils.findRequiredView(source, R.id.activity_financial_supermarket_view_line3, "field 'viewLine'"),
        Utils.findRequiredView(source, R.id.activity_financial_supermarket_view_line4, "field 'viewLine'"));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.mainViewPager = null;
    target.tvText = null;
    target.viewLine = null;

    // Removing the listeners cuts the link from each tab view back to the activity held by the
    // anonymous listeners.
    viewText1.setOnClickListener(null);
    viewText1 = null;
    viewText2.setOnClickListener(null);
    viewText2 = null;
    viewText3.setOnClickListener(null);
    viewText3 = null;
    viewText4.setOnClickListener(null);
    viewText4 = null;

    this.target = null;
  }
}
