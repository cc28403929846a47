/*
 * Connects HallHomeFragment to its inflated layout: the constructor looks up each view by id,
 * stores it into the fragment's bound fields and attaches a click listener to each view that
 * forwards to the matching fragment method. Views that carry a listener are also kept in private
 * fields, so that unbind can remove the listeners later. unbind nulls the fragment's view fields
 * and listeners and then drops the target, so the binding can be released only once.
 */
package io.dcloud.zhbf.fragment.dining_hall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import io.dcloud.zhbf.R;

/**
 * Type parameter T lets the same binding serve HallHomeFragment or a subclass of it.
 */
public class HallHomeFragment_ViewBinding<T extends HallHomeFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these fields remembers a view that received a click listener, so unbind can detach it;
   * views bound only as fields need no such reference.
   */
  private View llcOrderSwitchView;

  private View clOrderSwitch2View;

  private View llcCardSwitchView;

  private View clCardSwitch2View;

  private View tvShowPayCodeView;

  private View tvToOrderListView;

  private View tvPlaceOrderView;

  private View tvNowPlaceOrderView;

  private View tvToElderView;

  /**
   * Expects to run on the main thread, after the fragment's layout has been inflated into source.
   */
  @UiThread
  public HallHomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the layout lacks the id, and the quoted description names the
    // field in that error.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.fragment_hall_home_banner, "field 'mBanner'", Banner.class);
    target.llBannerIndicator = Utils.findRequiredViewAsType(source, R.id.fragment_hall_home_ll_banner_indicator, "field 'llBannerIndicator'", LinearLayout.class);
    // For views that are both a field and a click target, the view is found once, cast to the
    // field's type, remembered for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.fragment_hall_home_llc_order_switch, "field 'llcOrderSwitch' and method 'tempSwitchOrder'");
    target.llcOrderSwitch = Utils.castView(view, R.id.fragment_hall_home_llc_order_switch, "field 'llcOrderSwitch'", LinearLayoutCompat.class);
    llcOrderSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four order and card switch views route to the same fragment method, tempSwitchOrder.
        target.tempSwitchOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_hall_home_cl_order_switch2, "field 'clOrderSwitch2' and method 'tempSwitchOrder'");
    target.clOrderSwitch2 = Utils.castView(view, R.id.fragment_hall_home_cl_order_switch2, "field 'clOrderSwitch2'", ConstraintLayout.class);
    clOrderSwitch2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tempSwitchOrder(p0);
      }
    });
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.fragment_hall_home_tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.fragment_hall_home_tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.ivOrderCover = Utils.findRequiredViewAsType(source, R.id.fragment_hall_home_iv_order_cover, "field 'ivOrderCover'", ImageView.class);
    target.tvOrderDatetime = Utils.findRequiredViewAsType(source, R.id.fragment_hall_home_tv_order_datetime, "field 'tvOrderDatetime'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.fragment_hall_home_tv_order_price, "field 'tvOrderPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_hall_home_llc_card_switch, "field 'llcCardSwitch' and method 'tempSwitchOrder'");
    target.llcCardSwitch = Utils.castView(view, R.id.fragment_hall_home_llc_card_switch, "field 'llcCardSwitch'", LinearLayoutCompat.class);
    llcCardSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tempSwitchOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_hall_home_cl_card_switch2, "field 'clCardSwitch2' and method 'tempSwitchOrder'");
    target.clCardSwitch2 = Utils.castView(view, R.id.fragment_hall_home_cl_card_switch2, "field 'clCardSwitch2'", ConstraintLayout.class);
    clCardSwitch2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tempSwitchOrder(p0);
      }
    });
    target.tvStateText = Utils.findRequiredViewAsType(source, R.id.fragment_hall_home_tv_state_text, "field 'tvStateText'", TextView.class);
    target.tvStateDesc = Utils.findRequiredViewAsType(source, R.id.fragment_hall_home_tv_state_desc, "field 'tvStateDesc'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.fragment_hall_home_tv_card_number, "field 'tvCardNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_hall_home_tv_show_pay_code, "field 'tvShowPayCode' and method 'showCsPayCode'");
    target.tvShowPayCode = Utils.castView(view, R.id.fragment_hall_home_tv_show_pay_code, "field 'tvShowPayCode'", TextView.class);
    tvShowPayCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCsPayCode(p0);
      }
    });
    // This view is used only as a click target, so no fragment field is set for it.
    view = Utils.findRequiredView(source, R.id.fragment_hall_home_tv_to_order_list, "method 'onToOrderList'");
    tvToOrderListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToOrderList(p0);
      }
    });
    // Both place-order buttons forward to placeOrder, so they behave the same.
    view = Utils.findRequiredView(source, R.id.fragment_hall_home_tv_place_order, "method 'placeOrder'");
    tvPlaceOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.placeOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_hall_home_tv_now_place_order, "method 'placeOrder'");
    tvNowPlaceOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.placeOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_hall_home_tv_to_elder, "method 'toElder'");
    tvToElderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // toElder takes no view argument, so the clicked view is not passed on.
        target.toElder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the fragment's fields keeps the fragment from holding views of a layout that is
    // gone.
    target.mBanner = null;
    target.llBannerIndicator = null;
    target.llcOrderSwitch = null;
    target.clOrderSwitch2 = null;
    target.tvOrderName = null;
    target.tvOrderStatus = null;
    target.ivOrderCover = null;
    target.tvOrderDatetime = null;
    target.tvOrderPrice = null;
    target.llcCardSwitch = null;
    target.clCardSwitch2 = null;
    target.tvStateText = null;
    target.tvStateDesc = null;
    target.tvCardNumber = null;
    target.tvShowPayCode = null;

    // Removing each listener breaks the view's link back to the fragment through the anonymous
    // listener.
    llcOrderSwitchView.setOnClickListener(null);
    llcOrderSwitchView = null;
    clOrderSwitch2View.setOnClickListener(null);
    clOrderSwitch2View = null;
    llcCardSwitchView.setOnClickListener(null);
    llcCardSwitchView = null;
    clCardSwitch2View.setOnClickListener(null);
    clCardSwitch2View = null;
    tvShowPayCodeView.setOnClickListener(null);
    tvShowPayCodeView = null;
    tvToOrderListView.setOnClickListener(null);
    tvToOrderListView = null;
    tvPlaceOrderView.setOnClickListener(null);
    tvPlaceOrderView = null;
    tvNowPlaceOrderView.setOnClickListener(null);
    tvNowPlaceOrderView = null;
    tvToElderView.setOnClickListener(null);
    tvToElderView = null;

    this.target = null;
  }
}
