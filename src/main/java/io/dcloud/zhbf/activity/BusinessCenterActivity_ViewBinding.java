/*
 * Connects BusinessCenterActivity's view fields and click methods to its inflated layout. The
 * constructor looks up each required view by id, assigns it to the matching target field and
 * attaches a DebouncingOnClickListener that calls the screen's handler; unbind undoes all of it.
 * Several ids share a handler: two call membersPay, three call onTopFun and two call toMore, and
 * each of those handlers tells its callers apart by view id.
 */
package io.dcloud.zhbf.activity;

import android.support.annotation.CallSuper;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.view.CircleImageView;
import io.dcloud.zhbf.view.NoScrollListview;

public class BusinessCenterActivity_ViewBinding<T extends BusinessCenterActivity> implements Unbinder {
  /**
   * Held until unbind and set to null there; the null then marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each saved View belongs to one click binding and is kept only so unbind can remove its
   * listener.
   */
  private View view2131230877;

  private View view2131230887;

  private View view2131230879;

  private View view2131230872;

  private View view2131230873;

  private View view2131230874;

  private View view2131230886;

  private View view2131230880;

  private View view2131230889;

  private View view2131230881;

  /**
   * The lookup helpers throw when an id is missing or the view has the wrong type, and their
   * message names the field or method given in the description string.
   */
  public BusinessCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.lvActivity = Utils.findRequiredViewAsType(source, R.id.activity_business_center_lv_activity, "field 'lvActivity'", NoScrollListview.class);
    target.lvOrder = Utils.findRequiredViewAsType(source, R.id.activity_business_center_lv_order, "field 'lvOrder'", NoScrollListview.class);
    target.ivBg1 = Utils.findRequiredViewAsType(source, R.id.activity_business_center_iv_bg1, "field 'ivBg1'", ImageView.class);
    target.clBg2 = Utils.findRequiredViewAsType(source, R.id.activity_business_center_cl_bg2, "field 'clBg2'", ConstraintLayout.class);
    target.llState1 = Utils.findRequiredViewAsType(source, R.id.activity_business_center_ll_state1, "field 'llState1'", LinearLayout.class);
    target.llState2 = Utils.findRequiredViewAsType(source, R.id.activity_business_center_ll_state2, "field 'llState2'", LinearLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.activity_business_center_iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.activity_business_center_tv_orgName, "field 'tvOrgName'", TextView.class);
    target.tvMaxDatetime = Utils.findRequiredViewAsType(source, R.id.activity_business_center_tv_datetime, "field 'tvMaxDatetime'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.activity_business_center_tv_amount, "field 'tvAmount'", TextView.class);
    target.tvFrozenAmount = Utils.findRequiredViewAsType(source, R.id.activity_business_center_tv_frozenAmount, "field 'tvFrozenAmount'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.activity_business_center_tv_orderNum, "field 'tvOrderNum'", TextView.class);
    target.tvCerState = Utils.findRequiredViewAsType(source, R.id.activity_business_center_tv_certification_state, "field 'tvCerState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_business_center_members_pay, "method 'membersPay'");
    view2131230877 = view;
    // The debouncing listener drops a click that arrives while an earlier click on any debounced
    // view is still pending, so double taps do not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.membersPay(p0);
      }
    });
    // The open-members text and the members-pay area share membersPay, so either one opens the
    // payment screen.
    view = Utils.findRequiredView(source, R.id.activity_business_center_tv_open_members, "method 'membersPay'");
    view2131230887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.membersPay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_business_center_rl_store_certification, "method 'storeCertification'");
    view2131230879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.storeCertification(p0);
      }
    });
    // The three top entries share onTopFun, which needs each id to appear in its switch; an id
    // missing from that switch makes the click do nothing.
    view = Utils.findRequiredView(source, R.id.activity_business_center_ll_top1, "method 'onTopFun'");
    view2131230872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopFun(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_business_center_ll_top2, "method 'onTopFun'");
    view2131230873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopFun(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_business_center_ll_top3, "method 'onTopFun'");
    view2131230874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopFun(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_business_center_tv_iv_scan_qrcode, "method 'scanQrCode'");
    view2131230886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanQrCode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_business_center_rl_withdrawal, "method 'onWithdrawal'");
    view2131230880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWithdrawal(p0);
      }
    });
    // The order "more" link and the activity "more" link below both go to toMore, which branches
    // on the view id.
    view = Utils.findRequiredView(source, R.id.activity_business_center_tv_order_more, "method 'toMore'");
    view2131230889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMore(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_business_center_tv_activity_more, "method 'toMore'");
    view2131230881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMore(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the screen from holding on to views after unbinding.
    target.toolbar = null;
    target.tvTitle = null;
    target.lvActivity = null;
    target.lvOrder = null;
    target.ivBg1 = null;
    target.clBg2 = null;
    target.llState1 = null;
    target.llState2 = null;
    target.ivHead = null;
    target.tvOrgName = null;
    target.tvMaxDatetime = null;
    target.tvAmount = null;
    target.tvFrozenAmount = null;
    target.tvOrderNum = null;
    target.tvCerState = null;

    // Removing each listener drops the views' references to the anonymous listeners, which keep
    // hold of target.
    view2131230877.setOnClickListener(null);
    view2131230877 = null;
    view2131230887.setOnClickListener(null);
    view2131230887 = null;
    view2131230879.setOnClickListener(null);
    view2131230879 = null;
    view2131230872.setOnClickListener(null);
    view2131230872 = null;
    view2131230873.setOnClickListener(null);
    view2131230873 = null;
    view2131230874.setOnClickListener(null);
    view2131230874 = null;
    view2131230886.setOnClickListener(null);
    view2131230886 = null;
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131230889.setOnClickListener(null);
    view2131230889 = null;
    view2131230881.setOnClickListener(null);
    view2131230881 = null;

    // target is cleared last, so the earlier steps can still use the local copy, and any later
    // call to unbind fails at the null check.
    this.target = null;
  }
}
