/*
 * Looks up the order-detail views of a MyOrderDetailActivity3 in a root view, stores each one in
 * that activity's field, and sets them back to null on unbind. Every lookup is required: a missing
 * id or a view of the wrong class makes the constructor throw, with the quoted field name in the
 * message. unbind works once per binding, because it clears target and a second call throws
 * IllegalStateException.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.view.NoScrollListview;

public class MyOrderDetailActivity3_ViewBinding<T extends MyOrderDetailActivity3> implements Unbinder {
  /**
   * The activity being filled. It is set in the constructor and is null after unbind, which is how
   * a repeated unbind is detected.
   */
  protected T target;

  public MyOrderDetailActivity3_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail3_tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail3_tv_activity_name, "field 'tvActivityName'", TextView.class);
    target.tvDatetime = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail3_tv_datetime, "field 'tvDatetime'", TextView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail3_iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail3_tv_intro, "field 'tvContent'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail3_tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail3_tv_total_number, "field 'tvTotalNum'", TextView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail3_tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail3_tv_address, "field 'tvAddress'", TextView.class);
    // The view under this id must be a NoScrollListview, or the type check fails.
    target.lvRecord = Utils.findRequiredViewAsType(source, R.id.activity_my_order_detail3_lv_record, "field 'lvRecord'", NoScrollListview.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local so the null check and the clearing below act on one reference.
    T target = this.target;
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
    target.lvRecord = null;

    // Cleared last, so the check above rejects any later unbind.
    this.target = null;
  }
}
