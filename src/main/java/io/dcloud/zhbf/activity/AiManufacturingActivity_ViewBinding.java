/*
 * Attaches the manufacturing screen's toolbar, title and pager, and collects the three tab labels
 * and three underline views into arrays in page order. Each label also gets a click listener that
 * calls selectTab. unbind clears the fields and arrays, removes the three listeners, and drops the
 * target.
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

public class AiManufacturingActivity_ViewBinding<T extends AiManufacturingActivity> implements Unbinder {
  protected T target;

  /**
   * Three fields, one per tab label, kept so unbind can remove each label's listener.
   */
  private View view2131230866;

  private View view2131230867;

  private View view2131230868;

  public AiManufacturingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_ai_manufacturing_mvp, "field 'mainViewPager'", ViewPager.class);
    // Each tab label is looked up twice: once here as a click target, and once below as an element
    // of tvText. Both lookups return the same view.
    View view = Utils.findRequiredView(source, R.id.activity_ai_manufacturing_tv_text1, "method 'selectTab'");
    view2131230866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_ai_manufacturing_tv_text2, "method 'selectTab'");
    view2131230867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_ai_manufacturing_tv_text3, "method 'selectTab'");
    view2131230868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    // The array order, text1 to text3, is what lets the activity use a page position as the index.
    target.tvText = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_ai_manufacturing_tv_text1, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_ai_manufacturing_tv_text2, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_ai_manufacturing_tv_text3, "field 'tvText'", TextView.class));
    // Underlines are bound as plain Views, because the activity only changes their visibility.
    target.viewLine = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.activity_ai_manufacturing_view_line1, "field 'viewLine'"), 
        Utils.findRequiredView(source, R.id.activity_ai_manufacturing_view_line2, "field 'viewLine'"), 
        Utils.findRequiredView(source, R.id.activity_ai_manufacturing_view_line3, "field 'viewLine'"));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // An unbind after the first one fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.mainViewPager = null;
    target.tvText = null;
    target.viewLine = null;

    // All three listeners are removed, because each one holds target.
    view2131230866.setOnClickListener(null);
    view2131230866 = null;
    view2131230867.setOnClickListener(null);
    view2131230867 = null;
    view2131230868.setOnClickListener(null);
    view2131230868 = null;

    this.target = null;
  }
}
