/*
 * Connects WithdrawalActivity to its layout. The constructor looks up the toolbar, the title, the
 * amount input, the balance, fee and arrival labels, the three payout option rows and four form
 * inputs, and stores each on the target. It then wires four clickable views to allWithdrawal,
 * theRules, toRecord and commitWithdrawal. unbind() clears those fields and listeners and then the
 * target, so it can succeed only once.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class WithdrawalActivity_ViewBinding<T extends WithdrawalActivity> implements Unbinder {
  /**
   * Cleared last in unbind(); a null value means the bindings are gone.
   */
  protected T target;

  /**
   * Held only so unbind() can detach the all-withdrawal listener; the other three view fields
   * serve the rules, record and commit views in the same way.
   */
  private View view2131231621;

  private View view2131230891;

  private View view2131231629;

  private View view2131231620;

  /**
   * Each typed lookup throws if its id is absent or the view has another class, naming the field.
   * All thirteen fields are set before any listener is attached.
   */
  public WithdrawalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etTotalPrice = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_et_total_price, "field 'etTotalPrice'", EditText.class);
    target.tvCanPrice = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_tv_can_price, "field 'tvCanPrice'", TextView.class);
    target.tvPoundage = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_tv_poundage, "field 'tvPoundage'", TextView.class);
    target.tvAmountToTheAccount = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_tv_amount_to_the_account, "field 'tvAmountToTheAccount'", TextView.class);
    target.llPlayType1 = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_ll_play_type1, "field 'llPlayType1'", LinearLayout.class);
    target.llPlayType2 = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_ll_play_type2, "field 'llPlayType2'", LinearLayout.class);
    target.llPlayType3 = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_ll_play_type3, "field 'llPlayType3'", LinearLayout.class);
    target.etNameText = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_et_name_text, "field 'etNameText'", EditText.class);
    target.etCardName = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_et_card_name, "field 'etCardName'", EditText.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_et_card_number, "field 'etCardNumber'", EditText.class);
    target.etPhoneText = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_et_phone_text, "field 'etPhoneText'", EditText.class);
    // This view calls allWithdrawal, which writes the balance into the amount input and so runs
    // the activity's fee preview.
    view = Utils.findRequiredView(source, R.id.activity_withdrawal_tv_all_withdrawal, "method 'allWithdrawal'");
    view2131231621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.allWithdrawal(clicked);
      }
    });
    // Opens the rules dialog, whose text comes from the config response in the activity.
    view = Utils.findRequiredView(source, R.id.activity_business_center_tv_the_rules, "method 'theRules'");
    view2131230891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.theRules(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_withdrawal_tv_record, "method 'toRecord'");
    view2131231629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toRecord(clicked);
      }
    });
    // The debouncing listener stops a double tap from calling commitWithdrawal twice in one
    // main-thread pass; the activity adds its own two-second lock on top of this.
    view = Utils.findRequiredView(source, R.id.activity_withdrawal_rl_commit_withdrawal, "method 'commitWithdrawal'");
    view2131231620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.commitWithdrawal(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind() throws here instead of dereferencing view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.etTotalPrice = null;
    target.tvCanPrice = null;
    target.tvPoundage = null;
    target.tvAmountToTheAccount = null;
    target.llPlayType1 = null;
    target.llPlayType2 = null;
    target.llPlayType3 = null;
    target.etNameText = null;
    target.etCardName = null;
    target.etCardNumber = null;
    target.etPhoneText = null;

    // Each anonymous listener captured target, so removing it stops the detached views from
    // keeping the activity reachable.
    view2131231621.setOnClickListener(null);
    view2131231621 = null;
    view2131230891.setOnClickListener(null);
    view2131230891 = null;
    view2131231629.setOnClickListener(null);
    view2131231629 = null;
    view2131231620.setOnClickListener(null);
    view2131231620 = null;

    this.target = null;
  }
}
