/*
 * Connects a FinancingProjectActivity to its layout. The constructor assigns the toolbar, the
 * title and the seven project text views. It also makes the contact-mobile view call tvCall when
 * tapped. unbind nulls those fields and removes the listener, and it throws on a second call.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class FinancingProjectActivity_ViewBinding<T extends FinancingProjectActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener from the contact-mobile view.
   */
  private View contactMobileView;

  public FinancingProjectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.activity_financing_project_tv_projectName, "field 'tvProjectName'", TextView.class);
    target.tvInvestableAmountStr = Utils.findRequiredViewAsType(source, R.id.activity_financing_project_tv_investableAmountStr, "field 'tvInvestableAmountStr'", TextView.class);
    target.tvInvestmentHorizonStr = Utils.findRequiredViewAsType(source, R.id.activity_financing_project_tv_investmentHorizonStr, "field 'tvInvestmentHorizonStr'", TextView.class);
    target.tvCooperation = Utils.findRequiredViewAsType(source, R.id.activity_financing_project_tv_cooperation, "field 'tvCooperation'", TextView.class);
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.activity_financing_project_tv_contacts, "field 'tvContacts'", TextView.class);
    // Found once as a View and then cast to TextView, because it is both a field and a click
    // source; a missing id, or a view that is not a TextView, makes the lookup throw with this
    // description in the message.
    view = Utils.findRequiredView(source, R.id.activity_financing_project_tv_contactMobile, "field 'tvContactMobile' and method 'tvCall'");
    target.tvContactMobile = Utils.castView(view, R.id.activity_financing_project_tv_contactMobile, "field 'tvContactMobile'", TextView.class);
    contactMobileView = view;
    // Debouncing keeps a quick double tap from reaching tvCall twice, which would otherwise stack
    // two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvCall(clicked);
      }
    });
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.activity_financing_project_tv_intro, "field 'tvIntro'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.tvProjectName = null;
    target.tvInvestableAmountStr = null;
    target.tvInvestmentHorizonStr = null;
    target.tvCooperation = null;
    target.tvContacts = null;
    target.tvContactMobile = null;
    target.tvIntro = null;

    // The anonymous listener refers to target, so clearing it stops the view from keeping the
    // activity reachable.
    contactMobileView.setOnClickListener(null);
    contactMobileView = null;

    this.target = null;
  }
}
