/*
 * Resets a forgotten password in two steps, driven by two presenters attached in initData. getCode
 * checks the phone field and asks Get_sms_codePresenter to send a code, and the reply is shown as
 * a toast. onCommit checks the new password, its confirmation, the phone and the code, then asks
 * Update_user_pwdPresenter to change the password. On success the screen toasts the message and
 * closes. Both presenters must be attached before either click handler runs.
 */
package io.dcloud.zhbf.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.mvp.get_sms_code.Get_sms_codePresenter;
import io.dcloud.zhbf.mvp.get_sms_code.Get_sms_codeView;
import io.dcloud.zhbf.mvp.update_user_pwd.Update_user_pwdPresenter;
import io.dcloud.zhbf.mvp.update_user_pwd.Update_user_pwdView;

public class ForgetPasswordActivity extends BaseActivity implements Get_sms_codeView, Update_user_pwdView {
    Toolbar toolbar;
    TextView tvTitle;
    EditText etNewPass;
    EditText etNewPass2;
    EditText etPhone;
    EditText etCode;

    /**
     * Created in initData and used by getCode; update_user_pwdPresenter is used the same way by
     * onCommit.
     */
    Get_sms_codePresenter get_sms_codePresenter;
    Update_user_pwdPresenter update_user_pwdPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "忘记密码");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        get_sms_codePresenter = new Get_sms_codePresenter();
        get_sms_codePresenter.attachView(this);

        update_user_pwdPresenter = new Update_user_pwdPresenter();
        update_user_pwdPresenter.attachView(this);
    }

    public void getCode(View view) {
        // An empty phone stops the request with a toast; no format check is made here.
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            centerToast("请输入手机号");
            return;
        }
        get_sms_codePresenter.get_sms_code(etPhone.getText().toString());
    }

    @Override
    public void get_sms_codeSuccess(String msg) {
        // Presenter callbacks are moved to the UI thread before the toast is shown.
        runOnUiThread(() -> {
            centerToast(msg);
        });

    }

    public void onCommit(View view) {
        // Checks run in a fixed order, and the first failure toasts and returns; for example,
        // "abc" and "abd" fail at the mismatch check before phone or code are looked at.
        if (TextUtils.isEmpty(etNewPass.getText().toString())) {
            centerToast("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(etNewPass2.getText().toString())) {
            centerToast("请再次输入新密码");
            return;
        }
        // The comparison is exact, so passwords differing only in case or trailing spaces count as
        // different.
        if (!etNewPass.getText().toString().equals(etNewPass2.getText().toString())) {
            centerToast("新密码不一致");
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            centerToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(etCode.getText().toString())) {
            centerToast("请输入验证码");
            return;
        }
        // Arguments are passed in the order phone, new password, code.
        update_user_pwdPresenter.update_user_pwd(etPhone.getText().toString(), etNewPass.getText().toString(), etCode.getText().toString());

    }

    @Override
    public void update_user_pwdSuccess(String msg) {
        // The screen closes only on success, after the message is shown.
        runOnUiThread(() -> {
            centerToast(msg);
            finish();
        });

    }

    /**
     * The loading and error callbacks do nothing, so a failed request shows no message on this
     * screen.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String s) {

    }

    @Override
    public void showLoading(String s) {

    }
}
