/*
 * Generated-style view binding for AlterPasswordActivity. The constructor looks up the toolbar,
 * the title and four text fields in the source view and writes them into the activity's fields. It
 * then attaches debounced click listeners that forward to the activity's getCode and onCommit.
 * unbind reverses these steps and clears the target, so a second unbind fails.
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

public class AlterPasswordActivity_ViewBinding<T extends AlterPasswordActivity> implements Unbinder {
  /**
   * The activity that receives the views. It becomes null after unbind and then marks the binding
   * as cleared.
   */
  protected T target;

  /**
   * The view is kept only so that unbind can remove its listener from the same view.
   */
  private View viewGetCode;

  private View viewCommit;

  public AlterPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description when the id is missing or the view
    // has a different type, so a layout mismatch shows up at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.activity_alter_password_et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.activity_alter_password_et_code, "field 'etCode'", EditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.activity_alter_password_et_pass, "field 'etPass'", EditText.class);
    target.etRePass = Utils.findRequiredViewAsType(source, R.id.activity_alter_password_et_rePass, "field 'etRePass'", EditText.class);
    // The "method 'getCode'" text is used only in the failure message.
    view = Utils.findRequiredView(source, R.id.activity_alter_password_tv_getCode, "method 'getCode'");
    viewGetCode = view;
    // A debounced listener ignores a click that arrives while an earlier debounced click is still
    // being handled. A quick double tap therefore calls getCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getCode(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_alter_password_tv_commit, "method 'onCommit'");
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommit(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null at the end, so a repeated call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.etPhone = null;
    target.etCode = null;
    target.etPass = null;
    target.etRePass = null;

    // Each listener is detached before its reference is dropped, so the view no longer holds a
    // path back to the activity.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;

    this.target = null;
  }
}
