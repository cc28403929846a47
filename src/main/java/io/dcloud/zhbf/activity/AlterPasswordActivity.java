/*
 * Two presenters share this activity as their view. getCode requests an SMS and locks its button
 * for 60 s with a countdown. onCommit checks the four fields and submits phone, new password and
 * code. A success toasts the server's message and closes the screen. Any error from either
 * presenter only shows a toast.
 */
package io.dcloud.zhbf.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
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

/**
 * Changes the logged-in user's password. The phone comes from the my tab (extra "phone"); an SMS
 * code is sent to it and the new password is submitted with the code.
 */
public class AlterPasswordActivity extends BaseActivity implements Get_sms_codeView, Update_user_pwdView {

    Toolbar toolbar;
    TextView tvTitle;
    EditText etPhone;
    EditText etCode;
    EditText etPass;
    EditText etRePass;

    Get_sms_codePresenter get_sms_codePresenter;
    Update_user_pwdPresenter update_user_pwdPresenter;
    CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alter_password;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "修改密码");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // The launching intent must carry an extras bundle; "phone" only prefills the field, which
        // the user can still edit.
        etPhone.setText(getIntent().getExtras().getString("phone"));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Both presenters attach this same activity, so both report errors to showError.
        get_sms_codePresenter = new Get_sms_codePresenter();
        get_sms_codePresenter.attachView(this);
        update_user_pwdPresenter = new Update_user_pwdPresenter();
        update_user_pwdPresenter.attachView(this);
    }

    public void getCode(View view) {
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            centerToast("请输入手机号");
            return;
        }
        // The request is sent before the lock starts. The button stays locked for the full 60 s
        // even if sending fails, because showError leaves the timer alone.
        get_sms_codePresenter.get_sms_code(etPhone.getText().toString());
        // No second code for 60 s; the label counts the seconds down.
        view.setClickable(false);
        // 60000 ms with a tick each 1000 ms. The first tick arrives near 59999 ms, and integer
        // division shows "59s".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                ((TextView) view).setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Re-enables the view so a new code can be requested.
                view.setClickable(true);
                ((TextView) view).setText("重新获取");
            }
        }.start();
    }

    public void onCommit(View view) {
        // All four fields are required, including the prefilled phone.
        if (TextUtils.isEmpty(etPhone.getText().toString()) || TextUtils.isEmpty(etCode.getText().toString())
                || TextUtils.isEmpty(etPass.getText().toString()) || TextUtils.isEmpty(etRePass.getText().toString())) {
            centerToast("有必填项未填写");
            return;
        }
        // An exact text match: no trimming and case-sensitive.
        if (!etPass.getText().toString().equals(etRePass.getText().toString())) {
            centerToast("两次输入密码不一致");
            return;
        }
        // Arguments go in the order phone, new password, code.
        update_user_pwdPresenter.update_user_pwd(etPhone.getText().toString(), etPass.getText().toString(), etCode.getText().toString());
    }

    @Override
    public void get_sms_codeSuccess(String result) {
        runOnUiThread(() -> showToast("短信发送成功,请注意接收"));
    }

    @Override
    public void update_user_pwdSuccess(String msg) {
        // Shows the server's message, then closes the screen.
        runOnUiThread(() -> {
            centerToast(msg);
            finish();
        });
    }

    @Override
    public void showError(String msg) {
        runOnUiThread(() -> showToast(msg));
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no tick touches the view after destroy; the timer is null when
        // getCode was never used.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
