/*
 * Binds a PartyConstructionActivitiesActivity to its layout. The constructor looks up the toolbar,
 * the title, the pager and the two-entry tvText and viewLine arrays and stores them in the
 * activity's fields. It also makes both tab labels call selectTab through debouncing click
 * listeners. unbind nulls those fields, removes the listeners and throws if it is called a second
 * time.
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

public class PartyConstructionActivitiesActivity_ViewBinding<T extends PartyConstructionActivitiesActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value marks the bindings as
   * released.
   */
  protected T target;

  /**
   * Each label is kept so that unbind can remove its listener. The same views are also stored in
   * tvText.
   */
  private View tvText1View;

  private View tvText2View;

  /**
   * The required lookups throw when the layout lacks an id or holds the wrong view type.
   */
  public PartyConstructionActivitiesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_party_construction_vp, "field 'mainViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.activity_party_construction_tv_text1, "method 'selectTab'");
    tvText1View = view;
    // Passes the clicked view to selectTab, which chooses the page from its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_party_construction_tv_text2, "method 'selectTab'");
    tvText2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    // Array order follows ids 1 and 2, which matches the page order.
    target.tvText = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_party_construction_tv_text1, "field 'tvText'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.activity_party_construction_tv_text2, "field 'tvText'", TextView.class));
    target.viewLine = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.activity_party_construction_view_line1, "field 'viewLine'"),
        Utils.findRequiredView(source, R.id.activity_party_construction_view_line2, "field 'viewLine'"));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.mainViewPager = null;
    target.tvText = null;
    target.viewLine = null;

    tvText1View.setOnClickListener(null);
    tvText1View = null;
    tvText2View.setOnClickListener(null);
    tvText2View = null;

    this.target = null;
  }
}
