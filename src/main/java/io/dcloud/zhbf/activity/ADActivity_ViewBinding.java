/*
 * Connects ADActivity to its inflated layout. It finds the ad image and seconds label and stores
 * them in the activity's fields. Clicks on the skip view are routed to onGotoMain. unbind undoes
 * this and may run only once.
 */
package io.dcloud.zhbf.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class ADActivity_ViewBinding<T extends ADActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the skip view.
   */
  private View view2131230761;

  public ADActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivAD = Utils.findRequiredViewAsType(source, R.id.activity_a_d_iv_ad, "field 'ivAD'", ImageView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.activity_a_d_tv_second, "field 'tvSecond'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_a_d_ll_goto, "method 'onGotoMain'");
    view2131230761 = view;
    // The debouncing listener drops rapid repeat taps, so onGotoMain is not started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotoMain(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAD = null;
    target.tvSecond = null;

    view2131230761.setOnClickListener(null);
    view2131230761 = null;

    this.target = null;
  }
}
