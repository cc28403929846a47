/*
 * Binds the payment screen's views for ButterKnife: the constructor looks up each required view by
 * id in the source view and writes it into the activity's fields, and unbind later clears them.
 * The pay button gets a debounced click listener that calls onSelectPay, and the constructor must
 * finish before the activity uses any bound field.
 */
package io.dcloud.zhbf.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class HallOrderPaySelectActivity_ViewBinding<T extends HallOrderPaySelectActivity>
    implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View tvToPayClickView;

  @UiThread
  public HallOrderPaySelectActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.activity_hall_order_pay_select_tv_price_total, "field 'tvPriceTotal'", TextView.class);
    target.tvPriceFlags = Utils.findRequiredViewAsType(source, R.id.activity_hall_order_pay_select_tv_price_flags, "field 'tvPriceFlags'", TextView.class);

    // The description names both the field and the method, so a missing view reports which binding
    // failed.
    View view = Utils.findRequiredView(source, R.id.activity_hall_order_pay_select_tv_pay, "field 'tvToPay' and method 'onSelectPay'");

    target.tvToPay = Utils.castView(view, R.id.activity_hall_order_pay_select_tv_pay, "field 'tvToPay'", TextView.class);

    tvToPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSelectPay();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;

    target.tvPriceTotal = null;
    target.tvPriceFlags = null;
    target.tvToPay = null;

    tvToPayClickView.setOnClickListener(null);
    tvToPayClickView = null;

    this.target = null;
  }
}
