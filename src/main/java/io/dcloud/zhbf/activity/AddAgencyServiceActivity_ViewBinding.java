/*
 * Fills the form's eight view fields and keeps the commit view so unbind can detach the click
 * handler it installed.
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

/**
 * Binds the entrustment form's fields and routes the commit button to onCommit.
 */
public class AddAgencyServiceActivity_ViewBinding<T extends AddAgencyServiceActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener that captures target.
   */
  private View commitView;

  public AddAgencyServiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.activity_add_agency_service_et_title, "field 'etTitle'", EditText.class);
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.activity_add_agency_service_et_unit, "field 'etUnit'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.activity_add_agency_service_et_area, "field 'etArea'", EditText.class);
    target.etPerson = Utils.findRequiredViewAsType(source, R.id.activity_add_agency_service_et_person, "field 'etPerson'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.activity_add_agency_service_et_tel, "field 'etTel'", EditText.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.activity_add_agency_service_et_info, "field 'etInfo'", EditText.class);
    // The commit view is only needed as a plain View; its quoted description names the method in
    // the error thrown if the id is missing.
    View view = Utils.findRequiredView(source, R.id.activity_add_agency_service_tv_commit, "method 'onCommit'");
    commitView = view;
    // The debouncing listener collapses rapid repeated taps, so one press produces one onCommit
    // and one submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view clicked is passed on, matching onCommit's View parameter.
        target.onCommit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.etTitle = null;
    target.etUnit = null;
    target.etArea = null;
    target.etPerson = null;
    target.etTel = null;
    target.etInfo = null;

    // Removing the listener releases the captured target along with the field references.
    commitView.setOnClickListener(null);
    commitView = null;

    // A later unbind finds target null and throws.
    this.target = null;
  }
}
