/*
 * Binds the registration form's views into an EnterpriseRegisterActivity and wires three taps: the
 * code view to getCode, the register view to onRegister and the back view to onBackLogin. Each
 * clickable view is also kept in a field here so that unbind() can detach its listener. unbind()
 * then nulls every target field it set, and it can run only once.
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

public class EnterpriseRegisterActivity_ViewBinding<T extends EnterpriseRegisterActivity> implements Unbinder {
  protected T target;

  private View viewGetCode;

  private View viewRegister;

  private View viewBackLogin;

  public EnterpriseRegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clickable view in turn, and each is saved to its own field
    // before the next lookup overwrites it.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etEntName = Utils.findRequiredViewAsType(source, R.id.activity_enterprise_register_et_ent_name, "field 'etEntName'", EditText.class);
    target.etEntCode = Utils.findRequiredViewAsType(source, R.id.activity_enterprise_register_et_ent_code, "field 'etEntCode'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.activity_enterprise_register_et_name, "field 'etName'", EditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.activity_enterprise_register_et_password, "field 'etPass'", EditText.class);
    target.etPass2 = Utils.findRequiredViewAsType(source, R.id.activity_enterprise_register_et_password2, "field 'etPass2'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.activity_enterprise_register_et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.activity_enterprise_register_et_code, "field 'etCode'", EditText.class);
    // The get-code view is both a field and a click target. It is looked up once as a View, and
    // castView checks that it is a TextView before it is stored as tvCode; the same view then gets
    // the listener.
    view = Utils.findRequiredView(source, R.id.activity_enterprise_register_tv_getCode, "field 'tvCode' and method 'getCode'");
    target.tvCode = Utils.castView(view, R.id.activity_enterprise_register_tv_getCode, "field 'tvCode'", TextView.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getCode(v);
      }
    });
    // The register and back views have no field on the target, only a click handler that passes
    // the tapped view on.
    view = Utils.findRequiredView(source, R.id.activity_enterprise_register_tv_register, "method 'onRegister'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegister(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_enterprise_register_tv_back_login, "method 'onBackLogin'");
    viewBackLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackLogin(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.etEntName = null;
    target.etEntCode = null;
    target.etName = null;
    target.etPass = null;
    target.etPass2 = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;

    // Removing each listener drops the reference it holds to the activity, and nulling the field
    // releases the view itself.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewBackLogin.setOnClickListener(null);
    viewBackLogin = null;

    this.target = null;
  }
}
