/*
 * Connects CulturaLifeActivity's fields and tab click handler to views looked up inside a source
 * view, and undoes the connection in unbind. The constructor resolves every required id and fails
 * if one is missing. It gives each of the four tab labels a click listener that calls selectTab.
 * It then fills the tvText and viewLine arrays in a fixed order. It keeps the clickable views so
 * unbind can detach their listeners before dropping every reference.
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

public class CulturaLifeActivity_ViewBinding<T extends CulturaLifeActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * These four references exist only so unbind can remove the click listeners it attached.
   */
  private View tvText2View;

  private View tvText3View;

  private View tvText4View;

  private View tvText5View;

  public CulturaLifeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_cultural_life_vp, "field 'mainViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.activity_cultural_life_tv_text2, "method 'selectTab'");
    tvText2View = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, so a
    // rapid double tap reaches selectTab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_cultural_life_tv_text3, "method 'selectTab'");
    tvText3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_cultural_life_tv_text4, "method 'selectTab'");
    tvText4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_cultural_life_tv_text5, "method 'selectTab'");
    tvText5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    // Argument order fixes the indices: tvText[0] is text2 and tvText[3] is text5, matching the
    // page numbers used in selectTab. The same four ids are resolved again here as array entries.
    target.tvText = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_cultural_life_tv_text2, "field 'tvText'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.activity_cultural_life_tv_text3, "field 'tvText'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.activity_cultural_life_tv_text4, "field 'tvText'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.activity_cultural_life_tv_text5, "field 'tvText'", TextView.class)
        );
    // Only visibility is changed on the underlines, so they are bound as plain View objects.
    target.viewLine = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.activity_cultural_life_view_line2, "field 'viewLine'"),
        Utils.findRequiredView(source, R.id.activity_cultural_life_view_line3, "field 'viewLine'"),
        Utils.findRequiredView(source, R.id.activity_cultural_life_view_line4, "field 'viewLine'"),
        Utils.findRequiredView(source, R.id.activity_cultural_life_view_line5, "field 'viewLine'")
        );
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.mainViewPager = null;
    target.tvText = null;
    target.viewLine = null;

    // Each listener holds the target, so it is removed before the view reference is dropped, and
    // the view no longer keeps the activity reachable.
    tvText2View.setOnClickListener(null);
    tvText2View = null;
    tvText3View.setOnClickListener(null);
    tvText3View = null;
    tvText4View.setOnClickListener(null);
    tvText4View = null;
    tvText5View.setOnClickListener(null);
    tvText5View = null;

    this.target = null;
  }
}
