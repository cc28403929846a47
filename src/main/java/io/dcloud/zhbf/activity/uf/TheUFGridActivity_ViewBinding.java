/*
 * Binds TheUFGridActivity to its layout using ButterKnife. The constructor looks up the toolbar,
 * title, tab scroll view and pager, hooks the three tab labels to selectTab, and gathers those
 * same labels into tvText in page order. The label views are also held in private fields so unbind
 * can remove their click listeners. unbind clears everything it set and can be called only once.
 */
package io.dcloud.zhbf.activity.uf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class TheUFGridActivity_ViewBinding<T extends TheUFGridActivity> implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which makes a repeated unbind
   * detectable.
   */
  protected T target;

  /**
   * Held so unbind can remove the first label's click listener. The two fields after it serve the
   * second and third labels.
   */
  private View view2131231606;

  private View view2131231607;

  private View view2131231608;

  @UiThread
  public TheUFGridActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes findRequiredViewAsType throw with the field
    // name, so layout mismatches surface at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.hsvScroll = Utils.findRequiredViewAsType(source, R.id.activity_the_ufgrid_hsv, "field 'hsvScroll'", HorizontalScrollView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_the_ufgrid_vp, "field 'mainViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.activity_the_ufgrid_tv_text1, "method 'selectTab'");
    view2131231606 = view;
    // The debouncing listener ignores a click while a previous one is still pending, then passes
    // the clicked view to selectTab, which picks the page from its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_the_ufgrid_tv_text2, "method 'selectTab'");
    view2131231607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_the_ufgrid_tv_text3, "method 'selectTab'");
    view2131231608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    // The array index comes from this order: text1 is index 0 for page 0, text2 is index 1, and
    // text3 is index 2.
    target.tvText = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_the_ufgrid_tv_text1, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_the_ufgrid_tv_text2, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_the_ufgrid_tv_text3, "field 'tvText'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Prevents a second unbind from touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.hsvScroll = null;
    target.mainViewPager = null;
    target.tvText = null;

    // The removed listeners hold the activity as target, so detaching them lets the label views
    // drop that reference.
    view2131231606.setOnClickListener(null);
    view2131231606 = null;
    view2131231607.setOnClickListener(null);
    view2131231607 = null;
    view2131231608.setOnClickListener(null);
    view2131231608 = null;

    this.target = null;
  }
}
