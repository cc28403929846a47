/*
 * Wires a NewLoginActivity to the views inside a given root view and routes their clicks back to
 * it. The constructor looks up each view by resource id, stores 16 of them in the activity's
 * fields, and attaches click listeners to 15 clickable views. Those 15 views are also kept in this
 * object's own fields, so unbind() can detach each listener and then clear every reference.
 * unbind() may run only once: after the first call the target is null, and a second call throws
 * IllegalStateException.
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

/**
 * Holds the activity and the clickable views only between construction and unbind(); several click
 * handlers are shared by more than one view, so a handler must use its View argument to tell which
 * one was pressed.
 */
public class NewLoginActivity_ViewBinding<T extends NewLoginActivity> implements Unbinder {
  /**
   * Set in the constructor and reset to null by unbind(), which uses the null value to detect a
   * repeated call.
   */
  protected T target;

  /**
   * Each private View field below keeps one clickable view only so that unbind() can remove its
   * listener; none of them is exposed to the activity.
   */
  private View tvLoginView;

  private View tvRegisterView;

  private View tvLoginBtnView;

  private View vcodeTvLoginBtnView;

  private View ivClearIconView;

  private View ivYinchangIconView;

  private View ivClearIcon2View;

  private View vcodeIvClearIconView;

  private View tvGetCodeView;

  private View vcodeTvGetCodeView;

  private View tvRegisterBtnView;

  private View tvChangePasswordView;

  private View vcodeTvChangePasswordView;

  private View tvCodeLoginView;

  private View vcodeTvCodeLoginView;

  /**
   * Every lookup here is a required lookup, so a layout that lacks any of these ids fails during
   * construction rather than leaving a null field that would fail later on first use.
   */
  public NewLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    // The description string is not used for lookup; the required-view helpers put it into the
    // exception message when the id is missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.activity_new_login_tv_login, "field 'tvLoginBtn' and method 'onSwitchLogin'");
    // The same view is both stored in the activity's tvLoginBtn field and given a click listener,
    // so it is looked up once and then cast, instead of being looked up twice.
    target.tvLoginBtn = Utils.castView(view, R.id.activity_new_login_tv_login, "field 'tvLoginBtn'", TextView.class);
    tvLoginView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until a runnable it
    // posts re-enables them, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchLogin(p0);
      }
    });
    // The register tab shares onSwitchLogin with the login tab; the handler receives the clicked
    // view to decide which panel to show.
    view = Utils.findRequiredView(source, R.id.activity_new_login_tv_register, "field 'tvRegisterBtn' and method 'onSwitchLogin'");
    target.tvRegisterBtn = Utils.castView(view, R.id.activity_new_login_tv_register, "field 'tvRegisterBtn'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchLogin(p0);
      }
    });
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.activity_new_login_ll_state_login, "field 'llLogin'", LinearLayout.class);
    target.llCodeLogin = Utils.findRequiredViewAsType(source, R.id.activity_new_login_vcode_ll_state_login, "field 'llCodeLogin'", LinearLayout.class);
    target.llRegister = Utils.findRequiredViewAsType(source, R.id.activity_new_login_ll_state_register, "field 'llRegister'", LinearLayout.class);
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.activity_new_login_et_phone, "field 'etLoginPhone'", EditText.class);
    target.etLoginPass = Utils.findRequiredViewAsType(source, R.id.activity_new_login_et_pass, "field 'etLoginPass'", EditText.class);
    target.etCodeLoginPhone = Utils.findRequiredViewAsType(source, R.id.activity_new_login_vcode_et_phone, "field 'etCodeLoginPhone'", EditText.class);
    target.etCodeLoginPass = Utils.findRequiredViewAsType(source, R.id.activity_new_login_vcode_et_pass, "field 'etCodeLoginPass'", EditText.class);
    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.activity_new_login_et_phone2, "field 'etRegisterPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.activity_new_login_et_code, "field 'etCode'", EditText.class);
    target.etRegisterPass = Utils.findRequiredViewAsType(source, R.id.activity_new_login_et_pass2, "field 'etRegisterPass'", EditText.class);
    target.etRegisterRePass = Utils.findRequiredViewAsType(source, R.id.activity_new_login_et_rePass, "field 'etRegisterRePass'", EditText.class);
    target.etInvitation = Utils.findRequiredViewAsType(source, R.id.activity_new_login_et_invitation, "field 'etInvitation'", EditText.class);
    // This button gets only a listener, with no activity field, so its view is kept here solely
    // for unbind().
    view = Utils.findRequiredView(source, R.id.activity_new_login_tv_login_btn, "method 'onToLogin'");
    tvLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_new_login_vcode_tv_login_btn, "method 'onCodeToLogin'");
    vcodeTvLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCodeToLogin(p0);
      }
    });
    // All four clear and hide icons call the same onClear handler, which has to branch on the
    // clicked view to know which input it affects.
    view = Utils.findRequiredView(source, R.id.activity_new_login_iv_clear_icon, "method 'onClear'");
    ivClearIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_new_login_iv_yinchang_icon, "method 'onClear'");
    ivYinchangIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_new_login_iv_clear_icon2, "method 'onClear'");
    ivClearIcon2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_new_login_vcode_iv_clear_icon, "method 'onClear'");
    vcodeIvClearIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear(p0);
      }
    });
    // The two get-code buttons call different handlers: getCode for the register panel and
    // getCodeLogin for the code-login panel.
    view = Utils.findRequiredView(source, R.id.activity_new_login_tv_getCode, "method 'getCode'");
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_new_login_vcode_tv_getCode, "method 'getCodeLogin'");
    vcodeTvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCodeLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_new_login_tv_register_btn, "method 'onRegister'");
    tvRegisterBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegister(p0);
      }
    });
    // Both change-password links, one on each login panel, lead to the same onChangePassword
    // handler.
    view = Utils.findRequiredView(source, R.id.activity_new_login_tv_change_the_password, "method 'onChangePassword'");
    tvChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePassword(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_new_login_vcode_tv_change_the_password, "method 'onChangePassword'");
    vcodeTvChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePassword(p0);
      }
    });
    // Both code-login links call onCodeLogin with the view that was tapped.
    view = Utils.findRequiredView(source, R.id.activity_new_login_tv_code_login, "method 'onCodeLogin'");
    tvCodeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCodeLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_new_login_vcode_tv_code_login, "method 'onCodeLogin'");
    vcodeTvCodeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCodeLogin(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reading the field into a local and checking it first makes a second unbind() fail fast,
    // before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's view fields lets the views be released while the activity object
    // lives on.
    target.toolbar = null;
    target.tvTitle = null;
    target.tvLoginBtn = null;
    target.tvRegisterBtn = null;
    target.llLogin = null;
    target.llCodeLogin = null;
    target.llRegister = null;
    target.etLoginPhone = null;
    target.etLoginPass = null;
    target.etCodeLoginPhone = null;
    target.etCodeLoginPass = null;
    target.etRegisterPhone = null;
    target.etCode = null;
    target.etRegisterPass = null;
    target.etRegisterRePass = null;
    target.etInvitation = null;

    // Each listener is removed before the reference is dropped, because the anonymous listeners
    // hold the activity and would otherwise keep it reachable through the views.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvLoginBtnView.setOnClickListener(null);
    tvLoginBtnView = null;
    vcodeTvLoginBtnView.setOnClickListener(null);
    vcodeTvLoginBtnView = null;
    ivClearIconView.setOnClickListener(null);
    ivClearIconView = null;
    ivYinchangIconView.setOnClickListener(null);
    ivYinchangIconView = null;
    ivClearIcon2View.setOnClickListener(null);
    ivClearIcon2View = null;
    vcodeIvClearIconView.setOnClickListener(null);
    vcodeIvClearIconView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    vcodeTvGetCodeView.setOnClickListener(null);
    vcodeTvGetCodeView = null;
    tvRegisterBtnView.setOnClickListener(null);
    tvRegisterBtnView = null;
    tvChangePasswordView.setOnClickListener(null);
    tvChangePasswordView = null;
    vcodeTvChangePasswordView.setOnClickListener(null);
    vcodeTvChangePasswordView = null;
    tvCodeLoginView.setOnClickListener(null);
    tvCodeLoginView = null;
    vcodeTvCodeLoginView.setOnClickListener(null);
    vcodeTvCodeLoginView = null;

    // Cleared last, so that any later unbind() call hits the exception at the top.
    this.target = null;
  }
}
