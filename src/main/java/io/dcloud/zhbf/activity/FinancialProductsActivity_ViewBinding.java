/*
 * Connects a FinancialProductsActivity to its inflated layout. The constructor looks up each
 * required view by id and stores it into the activity's fields. It also wires the contact-mobile
 * text view so that a tap calls the activity's tvCall. unbind reverses this by nulling those
 * fields and removing the click listener, and it may run only once per binding.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class FinancialProductsActivity_ViewBinding<T extends FinancialProductsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener; the same view is also stored in the
   * activity's tvContactMobile field.
   */
  private View contactMobileView;

  public FinancialProductsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvFundClass = Utils.findRequiredViewAsType(source, R.id.activity_financial_products_tv_fundClass, "field 'tvFundClass'", TextView.class);
    target.tvExploitingEntity = Utils.findRequiredViewAsType(source, R.id.activity_financial_products_tv_exploitingEntity, "field 'tvExploitingEntity'", TextView.class);
    target.tvOfficeSpace = Utils.findRequiredViewAsType(source, R.id.activity_financial_products_tv_officeSpace, "field 'tvOfficeSpace'", TextView.class);
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.activity_financial_products_tv_contacts, "field 'tvContacts'", TextView.class);
    // Looked up once as a plain View and then cast, because the view serves both as a field and as
    // a click source; a missing or mistyped view makes the lookup throw with this description in
    // the message.
    view = Utils.findRequiredView(source, R.id.activity_financial_products_tv_contactMobile, "field 'tvContactMobile' and method 'tvCall'");
    target.tvContactMobile = Utils.castView(view, R.id.activity_financial_products_tv_contactMobile, "field 'tvContactMobile'", TextView.class);
    contactMobileView = view;
    // Debouncing drops a second click that arrives before the first has been handled, so a quick
    // double tap reaches tvCall once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvCall(clicked);
      }
    });
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.activity_financial_products_tv_intro, "field 'tvIntro'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.tvFundClass = null;
    target.tvExploitingEntity = null;
    target.tvOfficeSpace = null;
    target.tvContacts = null;
    target.tvContactMobile = null;
    target.tvIntro = null;

    // The anonymous listener holds target, so clearing it stops the view from keeping the activity
    // reachable.
    contactMobileView.setOnClickListener(null);
    contactMobileView = null;

    this.target = null;
  }
}
