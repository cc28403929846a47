/*
 * Fills a MyOrderDetailActivity6's title bar, order, recipient and courier views, tracking list
 * and confirm button from the source view, and routes clicks on the confirm button to onConfirm.
 * The confirm button is looked up twice by the same id. The first lookup goes into
 * target.tvConfirm so the activity can show or hide the button. The second goes into confirmView,
 * which keeps the listener reachable after unbind has cleared the target fields.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class MyOrderDetailActivity6_ViewBinding<T extends MyOrderDetailActivity6> implements Unbinder {
  protected T target;

  /**
   * This is the same view as target.tvConfirm; it is held here only so its click listener can be
   * removed in unbind.
   */
  private View confirmView;

  public MyOrderDetailActivity6_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field or method if the id is missing from the
    // layout or the view is not of the requested class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail6_tv_state, "field 'tvState'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail6_tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail6_tv_activity_name, "field 'tvActivityName'", TextView.class);
    target.tvDatetime = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail6_tv_datetime, "field 'tvDatetime'", TextView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail6_iv_thumb, "field 'ivThumb'", ImageView.class);
    // tvContent is bound to the id ending in _tv_intro, so the field name and the id name differ.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail6_tv_intro, "field 'tvContent'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail6_tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail6_tv_total_number, "field 'tvTotalNum'", TextView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail6_tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail6_tv_address, "field 'tvAddress'", TextView.class);
    target.tvCourierType = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail6_tv_courier_type, "field 'tvCourierType'", TextView.class);
    target.tvCourierNumber = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail6_tv_courier_number, "field 'tvCourierNumber'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail6_rv_logistics, "field 'recyclerView'", RecyclerView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail6_tv_confirm, "field 'tvConfirm'", TextView.class);
    // This second lookup of the same id is described by the method rather than the field, because
    // this reference serves only the click binding.
    confirmView = Utils.findRequiredView(source, R.id.activity_my_order_detail6_tv_confirm, "method 'onConfirm'");
    // The debouncing listener ignores taps that arrive before the first has been handled, so a
    // quick double tap calls onConfirm once rather than sending two requests.
    confirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here; a field added above also needs a
    // matching line here.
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
    target.tvCourierType = null;
    target.tvCourierNumber = null;
    target.recyclerView = null;
    target.tvConfirm = null;

    // The listener is detached through confirmView, because target.tvConfirm has just been set to
    // null.
    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
