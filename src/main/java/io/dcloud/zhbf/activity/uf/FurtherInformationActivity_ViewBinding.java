/*
 * Binds the profile form. Plain fields are looked up and cast directly, while the gender,
 * birthday, type and commit views are both stored in the activity and given debounced click
 * listeners that call selGender, selBirthday, selUfType and onCommit. Each of those four views is
 * also kept here so unbind can detach its listener. unbind nulls all eleven activity fields,
 * removes the four listeners and clears the target, so a second call throws.
 */
package io.dcloud.zhbf.activity.uf;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.zhbf.R;

public class FurtherInformationActivity_ViewBinding<T extends FurtherInformationActivity> implements Unbinder {
  protected T target;

  /**
   * Gender field; the next three fields hold the birthday field, the type field and the commit
   * view.
   */
  private View view2131231082;

  private View view2131231081;

  private View view2131231086;

  private View view2131231088;

  public FurtherInformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.activity_further_information_et_name, "field 'etName'", EditText.class);
    // One lookup serves both the field and the listener: the view is fetched once, cast for the
    // field, then given the click handler.
    view = Utils.findRequiredView(source, R.id.activity_further_information_et_gender, "field 'etGender' and method 'selGender'");
    // castView fails if the view in the layout is not an EditText, naming the field in its
    // message.
    target.etGender = Utils.castView(view, R.id.activity_further_information_et_gender, "field 'etGender'", EditText.class);
    view2131231082 = view;
    // Tapping the gender field opens the gender dialog through selGender, with the clicked view
    // passed through unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selGender(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_further_information_et_birthday, "field 'etBirthday' and method 'selBirthday'");
    target.etBirthday = Utils.castView(view, R.id.activity_further_information_et_birthday, "field 'etBirthday'", EditText.class);
    view2131231081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selBirthday(clicked);
      }
    });
    target.etPoliticsStatus = Utils.findRequiredViewAsType(source, R.id.activity_further_information_et_politics_status, "field 'etPoliticsStatus'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.activity_further_information_et_phone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.activity_further_information_et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_further_information_et_united_front_type, "field 'etUnitedFrontType' and method 'selUfType'");
    target.etUnitedFrontType = Utils.castView(view, R.id.activity_further_information_et_united_front_type, "field 'etUnitedFrontType'", EditText.class);
    view2131231086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selUfType(clicked);
      }
    });
    target.etWorkUnit = Utils.findRequiredViewAsType(source, R.id.activity_further_information_et_work_unit, "field 'etWorkUnit'", EditText.class);
    // The commit view is also stored as tvCommit because the activity makes it invisible once a
    // saved profile loads.
    view = Utils.findRequiredView(source, R.id.activity_further_information_tv_commit, "field 'tvCommit' and method 'onCommit'");
    target.tvCommit = Utils.castView(view, R.id.activity_further_information_tv_commit, "field 'tvCommit'", TextView.class);
    view2131231088 = view;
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
    target.etName = null;
    target.etGender = null;
    target.etBirthday = null;
    target.etPoliticsStatus = null;
    target.etPhone = null;
    target.etAddress = null;
    target.etUnitedFrontType = null;
    target.etWorkUnit = null;
    target.tvCommit = null;

    // Listeners are removed before the references are dropped, so the detached views no longer
    // call into the activity.
    view2131231082.setOnClickListener(null);
    view2131231082 = null;
    view2131231081.setOnClickListener(null);
    view2131231081 = null;
    view2131231086.setOnClickListener(null);
    view2131231086 = null;
    view2131231088.setOnClickListener(null);
    view2131231088 = null;

    // Clearing the target last marks this binding as used up.
    this.target = null;
  }
}
