/*
 * Connects VolunteerTheSceneActivity to its inflated layout. The constructor looks up the toolbar,
 * the title, the horizontal scroll view, the view pager and five tab text views by id, and stores
 * them on the target. A click on any of the five tabs is routed to target.selectTab. unbind()
 * clears the target's fields, detaches the five listeners and then drops the target, so it can
 * succeed only once.
 */
package io.dcloud.zhbf.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class VolunteerTheSceneActivity_ViewBinding<T extends VolunteerTheSceneActivity> implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind() sets this to null, and a null value marks the
   * binding as cleared.
   */
  protected T target;

  /**
   * Held only so unbind() can remove the listener from the first tab view; the next four fields do
   * the same for tabs two to five.
   */
  private View view2131231579;

  private View view2131231580;

  private View view2131231581;

  private View view2131231582;

  private View view2131231583;

  /**
   * Each lookup throws if the id is missing from source, naming the field or method; typed lookups
   * also throw if the view has another class. A layout mismatch therefore fails at bind time
   * rather than as a later null.
   */
  public VolunteerTheSceneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.hsvScroll = Utils.findRequiredViewAsType(source, R.id.activity_volunteer_the_scene_hsv, "field 'hsvScroll'", HorizontalScrollView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_volunteer_the_scene_vp, "field 'mainViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.activity_volunteer_the_scene_tv_text1, "method 'selectTab'");
    view2131231579 = view;
    // The debouncing listener drops a second click that arrives before the main thread has handled
    // the first, so a quick double tap calls selectTab once. The clicked view is passed on, which
    // lets one method serve all five tabs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_volunteer_the_scene_tv_text2, "method 'selectTab'");
    view2131231580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_volunteer_the_scene_tv_text3, "method 'selectTab'");
    view2131231581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_volunteer_the_scene_tv_text4, "method 'selectTab'");
    view2131231582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_volunteer_the_scene_tv_text5, "method 'selectTab'");
    view2131231583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    // The same five views that carry the click listeners make up tvText, in order text1 to text5,
    // so index 0 is the first tab; reordering these entries changes which index each tab has.
    target.tvText = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_volunteer_the_scene_tv_text1, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_volunteer_the_scene_tv_text2, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_volunteer_the_scene_tv_text3, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_volunteer_the_scene_tv_text4, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_volunteer_the_scene_tv_text5, "field 'tvText'", TextView.class));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target null and throws here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.hsvScroll = null;
    target.mainViewPager = null;
    target.tvText = null;

    // Each anonymous listener captured target, so removing it stops the views from keeping the
    // activity reachable.
    view2131231579.setOnClickListener(null);
    view2131231579 = null;
    view2131231580.setOnClickListener(null);
    view2131231580 = null;
    view2131231581.setOnClickListener(null);
    view2131231581 = null;
    view2131231582.setOnClickListener(null);
    view2131231582 = null;
    view2131231583.setOnClickListener(null);
    view2131231583 = null;

    this.target = null;
  }
}
