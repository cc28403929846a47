/*
 * Wires the views of a MyOrderDetailActivity7 layout into the activity and routes two clickable
 * views to its handlers, then undoes all of it on unbind. The constructor looks up thirteen views
 * under source by id and stores each in a field of target. It then attaches debounced click
 * listeners that call target.onCall and target.toAfterSales. The two clickable views are also kept
 * in this object so unbind can detach their listeners after nulling target's fields. Construction
 * needs the layout to already contain every id, and unbind may run only once.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class MyOrderDetailActivity7_ViewBinding<T extends MyOrderDetailActivity7> implements Unbinder {
  /**
   * Holds the activity from construction until unbind and is null afterwards, which is how unbind
   * detects a second call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener that calls onCall; the view is never handed to
   * target.
   */
  private View view2131231294;

  private View view2131231301;

  public MyOrderDetailActivity7_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the quoted field name in its message, if the id is absent
    // under source or the view is not of the given class. A layout change therefore shows up here
    // rather than as a later null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail7_tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail7_tv_activity_name, "field 'tvActivityName'", TextView.class);
    target.tvDatetime = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail7_tv_datetime, "field 'tvDatetime'", TextView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail7_iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail7_tv_intro, "field 'tvContent'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail7_tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail7_tv_total_number, "field 'tvTotalNum'", TextView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail7_tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail7_tv_address, "field 'tvAddress'", TextView.class);
    target.tvCourierType = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail7_tv_courier_type, "field 'tvCourierType'", TextView.class);
    target.tvCourierNumber = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail7_tv_courier_number, "field 'tvCourierNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_my_order_detail7_tv_call, "method 'onCall'");
    view2131231294 = view;
    // The debouncing listener ignores a click on any debounced view until the post queued by the
    // previously accepted click has run, so a quick double tap reaches onCall once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCall(p0);
      }
    });
    // Same pattern as the call view, except the handler invoked is toAfterSales.
    view = Utils.findRequiredView(source, R.id.activity_my_order_detail7_tv_to_after_sales, "method 'toAfterSales'");
    view2131231301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAfterSales(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local lets the field be cleared before the views are released, so a second
    // unbind sees null and throws instead of running twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tvOrderNum = null;
    target.tvActivityName = null;
    target.tvDatetime = null;
    target.ivThumb = null;
    target.tvContent = null;
    target.tvTotalPrice = null;
    target.tvTotalNum = null;
    target.tvNamePhone = null;
    target.tvAddress = null;
    target.tvCourierType = null;
    target.tvCourierNumber = null;

    // The anonymous listeners capture target, so removing them cuts the path from these views back
    // to the activity.
    view2131231294.setOnClickListener(null);
    view2131231294 = null;
    view2131231301.setOnClickListener(null);
    view2131231301 = null;
  }
}
