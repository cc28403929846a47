/*
 * Looks up ChangePasswordActivity's views in the inflated layout and assigns them to its fields.
 * It also routes clicks on the code button to getCode and clicks on the submit button to
 * onRegister. unbind clears every field and listener again, and a second unbind throws
 * IllegalStateException.
 */
package io.dcloud.zhbf.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class ChangePasswordActivity_ViewBinding<T extends ChangePasswordActivity> implements Unbinder {
  protected T target;

  private View view2131230957;

  private View view2131230956;

  /**
   * Each lookup throws if the id is missing from the layout or the view has the wrong type; the
   * quoted text names the field or method in that error.
   */
  public ChangePasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.activity_change_password_et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.activity_change_password_et_code, "field 'etCode'", EditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.activity_change_password_et_pass, "field 'etPass'", EditText.class);
    target.etRePass = Utils.findRequiredViewAsType(source, R.id.activity_change_password_et_rePass, "field 'etRePass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_change_password_tv_getCode, "method 'getCode'");
    // The click targets are stored so unbind can detach their listeners later.
    view2131230957 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_change_password_tv_btn, "method 'onRegister'");
    view2131230956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegister(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; the second call fails instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.etPhone = null;
    target.etCode = null;
    target.etPass = null;
    target.etRePass = null;

    // Removing the listeners drops their references to the activity, so it can be collected.
    view2131230957.setOnClickListener(null);
    view2131230957 = null;
    view2131230956.setOnClickListener(null);
    view2131230956 = null;

    this.target = null;
  }
}
