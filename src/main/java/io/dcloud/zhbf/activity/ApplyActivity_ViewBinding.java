/*
 * Binds six views of ApplyActivity's screen into the activity's fields and clears them again in
 * unbind. No click listeners are bound, so unbind only nulls the fields and the target.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class ApplyActivity_ViewBinding<T extends ApplyActivity> implements Unbinder {
  protected T target;

  public ApplyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // This binding looks up R.id.tv_title, whereas the other bindings look up R.id.tvTitle, so
    // this layout must provide that id.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvNoPaymentPrice = Utils.findRequiredViewAsType(source, R.id.tv_no_payment_price, "field 'tvNoPaymentPrice'", TextView.class);
    target.llBottomPlay = Utils.findRequiredViewAsType(source, R.id.ll_bottom_play, "field 'llBottomPlay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because the target is cleared only at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.llContent = null;
    target.tvDescribe = null;
    target.tvNoPaymentPrice = null;
    target.llBottomPlay = null;

    // Clearing the target is the last step and is what the guard above checks.
    this.target = null;
  }
}
