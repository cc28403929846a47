/*
 * Connects a ForgetPasswordActivity to its layout. The constructor assigns the toolbar, the title
 * and the four input fields. It wires the get-code view to getCode and the commit view to
 * onCommit. unbind nulls the fields, removes both listeners, and throws if the binding was already
 * cleared.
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

public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * getCodeView and commitView are kept only so unbind can remove their listeners; neither is a
   * field of the activity.
   */
  private View getCodeView;

  private View commitView;

  public ForgetPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etNewPass = Utils.findRequiredViewAsType(source, R.id.activity_forget_password_et_new_pass, "field 'etNewPass'", EditText.class);
    target.etNewPass2 = Utils.findRequiredViewAsType(source, R.id.activity_forget_password_et_new_pass2, "field 'etNewPass2'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.activity_forget_password_et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.activity_forget_password_et_code, "field 'etCode'", EditText.class);
    // A missing view with this id makes the lookup throw, with the bound method name in the
    // message.
    view = Utils.findRequiredView(source, R.id.activity_forget_password_tv_getCode, "method 'getCode'");
    getCodeView = view;
    // Debouncing drops a second tap that arrives before the first is handled, so a fast double tap
    // sends a single code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getCode(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_forget_password_tv_commit, "method 'onCommit'");
    commitView = view;
    // The same debouncing keeps a double tap on commit from sending two password updates.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCommit(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.etNewPass = null;
    target.etNewPass2 = null;
    target.etPhone = null;
    target.etCode = null;

    // The listeners refer to target, so removing them keeps the views from holding the activity
    // after unbind.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
