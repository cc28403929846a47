/*
 * Binds eleven views of the order-detail layout into a MyOrderDetailActivity and wires two
 * different clickable views to the same payOrCancel handler. The constructor fills target's fields
 * from source by id. It then records each clickable view in a private field while attaching a
 * debounced listener to it. unbind reverses this: it clears target, nulls every bound field and
 * removes both listeners, and a second call throws IllegalStateException.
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

public class MyOrderDetailActivity_ViewBinding<T extends MyOrderDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Stored only for unbind; both this view and the other stored view lead to payOrCancel.
   */
  private View view2131231312;

  private View view2131231307;

  public MyOrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing or mistyped view throws here with the quoted field name in the message, before any
    // listener is attached.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail_tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail_tv_activity_name, "field 'tvActivityName'", TextView.class);
    target.tvDatetime = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail_tv_datetime, "field 'tvDatetime'", TextView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail_iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail_tv_intro, "field 'tvContent'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail_tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail_tv_total_number, "field 'tvTotalNum'", TextView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail_tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail_tv_address, "field 'tvAddress'", TextView.class);
    // The pay view and the cancel view share one handler, so the View passed in is the only thing
    // telling payOrCancel which of the two was tapped.
    view = Utils.findRequiredView(source, R.id.activity_my_order_detail_tv_to_play, "method 'payOrCancel'");
    view2131231312 = view;
    // The debounced listener drops a click that arrives before the previous accepted click's
    // re-enable post has run, so a double tap invokes payOrCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payOrCancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_my_order_detail_tv_cancel, "method 'payOrCancel'");
    view2131231307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payOrCancel(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing the field before touching any view makes a repeated unbind throw rather than detach
    // listeners twice.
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

    // Both listeners capture target, so detaching them drops the views' references to the
    // activity.
    view2131231312.setOnClickListener(null);
    view2131231312 = null;
    view2131231307.setOnClickListener(null);
    view2131231307 = null;
  }
}
