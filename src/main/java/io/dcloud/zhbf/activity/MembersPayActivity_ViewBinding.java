/*
 * Connects a MembersPayActivity to its layout. The constructor finds each required view in the
 * given source, stores it in the target's fields, and attaches debounced click listeners that
 * forward to the target's onAccept, onServiceAgreement and toPay. unbind undoes this: it nulls the
 * view fields, removes the three listeners and drops the target, so it can succeed only once after
 * construction.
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
import io.dcloud.zhbf.view.CircleImageView;
import io.dcloud.zhbf.view.NoScrollListview;

public class MembersPayActivity_ViewBinding<T extends MembersPayActivity> implements Unbinder {
  /**
   * Kept until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Each clicked view is kept here only so unbind can detach its listener later.
   */
  private View view2131231154;

  private View view2131231160;

  private View view2131231161;

  public MembersPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.activity_members_pay_iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.activity_members_pay_tv_orgName, "field 'tvOrgName'", TextView.class);
    target.tvMaxDatetime = Utils.findRequiredViewAsType(source, R.id.activity_members_pay_tv_max_datetime, "field 'tvMaxDatetime'", TextView.class);
    target.lvMembers = Utils.findRequiredViewAsType(source, R.id.activity_members_pay_lv_members, "field 'lvMembers'", NoScrollListview.class);
    // A single lookup serves both the ivAccept field and the onAccept handler, so the description
    // names both and a missing view's error points to each use.
    view = Utils.findRequiredView(source, R.id.activity_members_pay_iv_accept_agreement, "field 'ivAccept' and method 'onAccept'");
    target.ivAccept = Utils.castView(view, R.id.activity_members_pay_iv_accept_agreement, "field 'ivAccept'", ImageView.class);
    view2131231154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccept(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.activity_members_pay_tv_total_price, "field 'tvPrice'", TextView.class);
    // This view and the next are held only for their listeners and are never assigned to a field
    // on the target.
    view = Utils.findRequiredView(source, R.id.activity_members_pay_tv_service_agreement, "method 'onServiceAgreement'");
    view2131231160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onServiceAgreement(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_members_pay_tv_to_pay, "method 'toPay'");
    view2131231161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPay(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call stops here, before the listener fields, which are already null, would be
    // dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.tvOrgName = null;
    target.tvMaxDatetime = null;
    target.lvMembers = null;
    target.ivAccept = null;
    target.tvPrice = null;

    // Each anonymous listener captures the final target, so removing it is what lets the view stop
    // referencing the activity.
    view2131231154.setOnClickListener(null);
    view2131231154 = null;
    view2131231160.setOnClickListener(null);
    view2131231160 = null;
    view2131231161.setOnClickListener(null);
    view2131231161 = null;

    this.target = null;
  }
}
