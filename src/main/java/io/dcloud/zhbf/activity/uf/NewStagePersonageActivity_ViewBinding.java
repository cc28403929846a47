/*
 * Connects NewStagePersonageActivity to its layout using ButterKnife. The constructor finds each
 * required view in source, stores it in the activity's fields, and wires the three tab labels to
 * selectTab; unbind reverses all of that. The three labels are looked up twice: once as click
 * targets, kept in private fields so their listeners can be removed, and once to build the tvText
 * array in page order. Construction has to happen before the activity touches any of these fields,
 * and unbind may run only once.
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

public class NewStagePersonageActivity_ViewBinding<T extends NewStagePersonageActivity> implements Unbinder {
  /**
   * Activity whose fields are filled. It becomes null once unbind has run, which is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * Held only so unbind can detach the click listener from the first tab label. The next two
   * fields do the same for the second and third labels.
   */
  private View view2131231457;

  private View view2131231458;

  private View view2131231459;

  @UiThread
  public NewStagePersonageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has a different type. A layout mismatch therefore fails here rather than as a null later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.hsvScroll = Utils.findRequiredViewAsType(source, R.id.activity_new_stage_personage_hsv, "field 'hsvScroll'", HorizontalScrollView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_new_stage_personage_vp, "field 'mainViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.activity_new_stage_personage_tv_text1, "method 'selectTab'");
    view2131231457 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a double tap calls selectTab once. The clicked view is passed on so selectTab can switch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_new_stage_personage_tv_text2, "method 'selectTab'");
    view2131231458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_new_stage_personage_tv_text3, "method 'selectTab'");
    view2131231459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    // The order of the ids fixes the array index: text1 becomes tvText[0] for page 0, and so on up
    // to text3 at index 2.
    target.tvText = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_new_stage_personage_tv_text1, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_new_stage_personage_tv_text2, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_new_stage_personage_tv_text3, "field 'tvText'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.hsvScroll = null;
    target.mainViewPager = null;
    target.tvText = null;

    // The listeners capture target, so removing them stops the label views from holding references
    // back to the activity.
    view2131231457.setOnClickListener(null);
    view2131231457 = null;
    view2131231458.setOnClickListener(null);
    view2131231458 = null;
    view2131231459.setOnClickListener(null);
    view2131231459 = null;

    this.target = null;
  }
}
