/*
 * Connects HallToDayFragment to its layout. The constructor finds every required view by id,
 * stores each one in the fragment's fields, and routes clicks on four views to the fragment's
 * handlers through debouncing listeners. unbind later clears those fields and listeners. Both
 * quantity buttons call onNumAdd, which tells them apart by view id.
 */
package io.dcloud.zhbf.fragment.dining_hall.cate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.view.NoScrollListview;

/**
 * target is held until unbind, and the unbind guard uses it to detect a second call.
 */
public class HallToDayFragment_ViewBinding<T extends HallToDayFragment> implements Unbinder {
  protected T target;

  /**
   * The four view fields keep the clickable views so that unbind can remove their listeners after
   * the fragment's fields are nulled.
   */
  private View view2131232485;

  private View view2131232484;

  private View view2131232478;

  private View view2131232492;

  /**
   * Each findRequired lookup fails with an exception naming the field or method if the layout
   * lacks that id, so the fragment never runs with a missing view.
   */
  public HallToDayFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The three lists and six text views are typed lookups with no click handling.
    target.noScrollLv1 = Utils.findRequiredViewAsType(source, R.id.noScrollLv1, "field 'noScrollLv1'", NoScrollListview.class);
    target.noScrollLv2 = Utils.findRequiredViewAsType(source, R.id.noScrollLv2, "field 'noScrollLv2'", NoScrollListview.class);
    target.noScrollLv3 = Utils.findRequiredViewAsType(source, R.id.noScrollLv3, "field 'noScrollLv3'", NoScrollListview.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.fragment_hall_to_day_tv_address, "field 'tvAddress'", TextView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.fragment_hall_to_day_tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvMenuPrice = Utils.findRequiredViewAsType(source, R.id.fragment_hall_to_day_tv_menu_price, "field 'tvMenuPrice'", TextView.class);
    target.tvSendPrice = Utils.findRequiredViewAsType(source, R.id.fragment_hall_to_day_tv_send_price, "field 'tvSendPrice'", TextView.class);
    target.tvJmPrice = Utils.findRequiredViewAsType(source, R.id.fragment_hall_to_day_tv_jm_price, "field 'tvJmPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.fragment_hall_to_day_tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // The minus and plus views are both stored as fields and also wired to onNumAdd, so one
    // handler serves both.
    view = Utils.findRequiredView(source, R.id.fragment_hall_to_day_tv_num_jian, "field 'tvNumJian' and method 'onNumAdd'");
    target.tvNumJian = Utils.castView(view, R.id.fragment_hall_to_day_tv_num_jian, "field 'tvNumJian'", TextView.class);
    view2131232485 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumAdd(p0);
      }
    });
    target.tvNumText = Utils.findRequiredViewAsType(source, R.id.fragment_hall_to_day_tv_num_text, "field 'tvNumText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_hall_to_day_tv_num_jia, "field 'tvNumJia' and method 'onNumAdd'");
    target.tvNumJia = Utils.castView(view, R.id.fragment_hall_to_day_tv_num_jia, "field 'tvNumJia'", TextView.class);
    view2131232484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumAdd(p0);
      }
    });
    // The edit-address and order views get listeners but no fragment field, since the fragment
    // only needs their clicks.
    view = Utils.findRequiredView(source, R.id.fragment_hall_to_day_iv_edit_address, "method 'editAddress'");
    view2131232478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editAddress(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_hall_to_day_tv_to_order, "method 'onToOrderInfo'");
    view2131232492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToOrderInfo(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, a second unbind call throws here instead of touching
    // stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.noScrollLv1 = null;
    target.noScrollLv2 = null;
    target.noScrollLv3 = null;
    target.tvAddress = null;
    target.tvNamePhone = null;
    target.tvMenuPrice = null;
    target.tvSendPrice = null;
    target.tvJmPrice = null;
    target.tvTotalPrice = null;
    target.tvNumJian = null;
    target.tvNumText = null;
    target.tvNumJia = null;

    // Listeners are removed before the fields are dropped, so the views no longer point back to
    // the fragment.
    view2131232485.setOnClickListener(null);
    view2131232485 = null;
    view2131232484.setOnClickListener(null);
    view2131232484 = null;
    view2131232478.setOnClickListener(null);
    view2131232478 = null;
    view2131232492.setOnClickListener(null);
    view2131232492 = null;

    this.target = null;
  }
}
