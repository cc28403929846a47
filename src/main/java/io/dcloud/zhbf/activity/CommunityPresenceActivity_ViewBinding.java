/*
 * Binds CommunityPresenceActivity's toolbar, title and ViewPager. It also fills the two-element
 * tab-label and underline arrays and sends taps on either tab label to selectTab. unbind clears
 * the fields, arrays and listeners, and throws IllegalStateException if it is called again.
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

public class CommunityPresenceActivity_ViewBinding<T extends CommunityPresenceActivity> implements Unbinder {
  protected T target;

  /**
   * These hold the two tab labels so unbind can detach their click listeners.
   */
  private View view2131230968;

  private View view2131230969;

  /**
   * A missing or wrongly typed required view makes the lookups throw, so the layout must contain
   * every id used here.
   */
  public CommunityPresenceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_community_presence_vp, "field 'mainViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.activity_community_presence_tv_text1, "method 'selectTab'");
    view2131230968 = view;
    // Both tab labels share selectTab, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_community_presence_tv_text3, "method 'selectTab'");
    view2131230969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    // The tab labels are looked up again here as array entries; text1 comes before text3, so the
    // indexes match the pager pages.
    target.tvText = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_community_presence_tv_text1, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_community_presence_tv_text3, "field 'tvText'", TextView.class));
    // The underline order, line1 then line3, matches the page indexes used by onPageSelected.
    target.viewLine = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.activity_community_presence_view_line1, "field 'viewLine'"), 
        Utils.findRequiredView(source, R.id.activity_community_presence_view_line3, "field 'viewLine'"));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.mainViewPager = null;
    target.tvText = null;
    target.viewLine = null;

    // Detaching the listeners drops their references to the activity.
    view2131230968.setOnClickListener(null);
    view2131230968 = null;
    view2131230969.setOnClickListener(null);
    view2131230969 = null;

    this.target = null;
  }
}
