/*
 * Connects the friends-circle screen to its layout. The constructor stores the toolbar and title
 * view into the activity, hooks the four item views to the activity's single onItemClick handler,
 * and keeps each of those views in a field. unbind reverses this: it nulls the activity's fields,
 * detaches each listener, drops the views and finally clears the target, so the instance cannot be
 * unbound twice.
 */
package io.dcloud.zhbf.activity.uf;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class CircleOfFriendsActivity_ViewBinding<T extends CircleOfFriendsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the first item view; the next three
   * fields do the same for items 2 to 4.
   */
  private View view2131230973;

  private View view2131230974;

  private View view2131230975;

  private View view2131230976;

  public CircleOfFriendsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Required lookups fail immediately if the layout lacks the id, so a renamed view surfaces
    // when the screen opens rather than on tap.
    view = Utils.findRequiredView(source, R.id.activity_circle_of_friends_tv_item1, "method 'onItemClick'");
    view2131230973 = view;
    // Debounced listener, so taps arriving together are handled once; the clicked view is
    // forwarded so onItemClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_circle_of_friends_tv_item2, "method 'onItemClick'");
    view2131230974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_circle_of_friends_tv_item3, "method 'onItemClick'");
    view2131230975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_circle_of_friends_tv_item4, "method 'onItemClick'");
    view2131230976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;

    view2131230973.setOnClickListener(null);
    view2131230973 = null;
    view2131230974.setOnClickListener(null);
    view2131230974 = null;
    view2131230975.setOnClickListener(null);
    view2131230975 = null;
    view2131230976.setOnClickListener(null);
    view2131230976 = null;

    this.target = null;
  }
}
