/*
 * Wires a MyOrderDetailActivity4 to its layout. The constructor looks up each required view,
 * stores it in the matching activity field, and attaches click listeners that call the activity's
 * onCall and toAfterSales. unbind undoes all of this: it clears the fields, detaches both
 * listeners and drops target, and it may run only once. A missing id or a wrong view class makes
 * the constructor throw, with the field or method name in the message.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class MyOrderDetailActivity4_ViewBinding<T extends MyOrderDetailActivity4> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener set on this view; null after unbind.
   */
  private View view2131231250;

  private View view2131231259;

  /**
   * target is final so the anonymous listeners below can capture it; they call the activity
   * directly, not through this.target.
   */
  public MyOrderDetailActivity4_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail4_tv_state, "field 'tvState'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail4_tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail4_tv_activity_name, "field 'tvActivityName'", TextView.class);
    target.tvDatetime = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail4_tv_datetime, "field 'tvDatetime'", TextView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail4_iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail4_tv_intro, "field 'tvContent'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail4_tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail4_tv_total_number, "field 'tvTotalNum'", TextView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail4_tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail4_tv_address, "field 'tvAddress'", TextView.class);
    target.tvSendType = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail4_tv_send_type, "field 'tvSendType'", TextView.class);
    target.tvSendTimeText = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail4_tv_send_time_text, "field 'tvSendTimeText'", TextView.class);
    target.tvSendDatetime = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail4_tv_send_datetime, "field 'tvSendDatetime'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail4_ll_bottom, "field 'llBottom'", LinearLayout.class);
    // Only a View is needed here, not a typed field, so the untyped lookup is used; the message
    // names the handler method instead of a field.
    view2131231250 = Utils.findRequiredView(source, R.id.activity_my_order_detail4_tv_call, "method 'onCall'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier click's reset is
    // still pending on the main thread, so a fast double tap runs the handler once.
    view2131231250.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCall(v);
      }
    });
    // The after-sales view follows the same pattern and is routed to toAfterSales.
    view2131231259 = Utils.findRequiredView(source, R.id.activity_my_order_detail4_tv_to_after_sales, "method 'toAfterSales'");
    view2131231259.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toAfterSales(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.tvState = null;
    target.tvOrderNum = null;
    target.tvActivityName = null;
    target.tvDatetime = null;
    target.ivThumb = null;
    target.tvContent = null;
    target.tvTotalPrice = null;
    target.tvTotalNum = null;
    target.tvNamePhone = null;
    target.tvAddress = null;
    target.tvSendType = null;
    target.tvSendTimeText = null;
    target.tvSendDatetime = null;
    target.llBottom = null;

    // Removing the listeners drops the references that the views held to the activity through the
    // captured target.
    view2131231250.setOnClickListener(null);
    view2131231250 = null;
    view2131231259.setOnClickListener(null);
    view2131231259 = null;

    this.target = null;
  }
}
