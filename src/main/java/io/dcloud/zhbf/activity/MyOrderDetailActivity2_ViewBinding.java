/*
 * Connects MyOrderDetailActivity2 to its layout. The constructor looks up each view by id in the
 * source view, casts it to the field's type and assigns it to the activity, and it also wires taps
 * on the QR image to createQrCodeClick. unbind reverses this by clearing every field and the click
 * listener, and it can run only once per binding.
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
import io.dcloud.zhbf.view.NoScrollListview;

public class MyOrderDetailActivity2_ViewBinding<T extends MyOrderDetailActivity2> implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  protected T target;

  /**
   * Holds the QR image view only so that unbind can remove its click listener.
   */
  private View view7f0801f7;

  public MyOrderDetailActivity2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type; the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail2_tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail2_tv_activity_name, "field 'tvActivityName'", TextView.class);
    target.tvDatetime = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail2_tv_datetime, "field 'tvDatetime'", TextView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail2_iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail2_tv_intro, "field 'tvContent'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail2_tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail2_tv_total_number, "field 'tvTotalNum'", TextView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail2_tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail2_tv_address, "field 'tvAddress'", TextView.class);
    target.tvRemainingNum = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail2_tv_remaining_num, "field 'tvRemainingNum'", TextView.class);
    target.tvRecordNum = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail2_tv_record_num, "field 'tvRecordNum'", TextView.class);
    // The QR view is looked up once and serves both the field and the listener, so its error text
    // names both.
    view = Utils.findRequiredView(source, R.id.activity_my_order_detail2_iv_qr_code, "field 'ivQrCode' and method 'createQrCodeClick'");
    target.ivQrCode = Utils.castView(view, R.id.activity_my_order_detail2_iv_qr_code, "field 'ivQrCode'", ImageView.class);
    view7f0801f7 = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap produces a single
    // createQrCodeClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createQrCodeClick(p0);
      }
    });
    target.lvRecord = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail2_lv_record, "field 'lvRecord'", NoScrollListview.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.tvRemainingNum = null;
    target.tvRecordNum = null;
    target.ivQrCode = null;
    target.lvRecord = null;

    // Removing the listener drops its reference to the target activity.
    view7f0801f7.setOnClickListener(null);
    view7f0801f7 = null;

    this.target = null;
  }
}
