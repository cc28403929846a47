/*
 * Binds NeighborhoodEditActivity's fields and tab click handlers to views found by id in the given
 * source view, and undoes that in unbind. The constructor fills the toolbar, title and pager
 * fields and the two-element tvText and viewLine arrays. It also routes clicks on both tab labels
 * to target.selectTab. unbind clears all of this and throws if called a second time.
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

public class NeighborhoodEditActivity_ViewBinding<T extends NeighborhoodEditActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the first tab label; the field below
   * does the same for the second.
   */
  private View view2131231331;

  private View view2131231332;

  public NeighborhoodEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw when the id is missing from the layout or the view has the
    // wrong class, so the layout must contain every view bound here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_neighborhood_edit_vp, "field 'mainViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.activity_neighborhood_edit_tv_text1, "method 'selectTab'");
    view2131231331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_neighborhood_edit_tv_text2, "method 'selectTab'");
    view2131231332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTab(clicked);
      }
    });
    // This order fixes index 0 as tab 1 and index 1 as tab 2, which the activity relies on to
    // match pager positions.
    target.tvText = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_neighborhood_edit_tv_text1, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_neighborhood_edit_tv_text2, "field 'tvText'", TextView.class)
        );
    target.viewLine = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.activity_neighborhood_edit_view_line1, "field 'viewLine'"), 
        Utils.findRequiredView(source, R.id.activity_neighborhood_edit_view_line2, "field 'viewLine'")
        );
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.mainViewPager = null;
    target.tvText = null;
    target.viewLine = null;

    // Removing the listeners stops the anonymous classes from calling into the cleared target.
    view2131231331.setOnClickListener(null);
    view2131231331 = null;
    view2131231332.setOnClickListener(null);
    view2131231332 = null;
    this.target = null;
  }
}
