/*
 * Collects personal registration details, requests an SMS verification code and submits the
 * registration through two presenters. initData creates both presenters and attaches this activity
 * as their view, so getCode and onRegister depend on it having run. Results come back through
 * get_sms_codeSuccess and registerSuccess, which switch to the UI thread before touching views.
 * The view fields are filled by the companion binding class, which also sends the code, register
 * and back-to-login taps to the matching methods.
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
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.T;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.mvp.get_sms_code.Get_sms_codePresenter;
import io.dcloud.zhbf.mvp.get_sms_code.Get_sms_codeView;
import io.dcloud.zhbf.mvp.register.RegisterPresenter;
import io.dcloud.zhbf.mvp.register.RegisterView;

import java.util.HashMap;

public class PersonRegisterActivity extends BaseActivity implements RegisterView, Get_sms_codeView {
    Toolbar toolbar;
    TextView tvTitle;
    EditText etName;
    EditText etPass;
    EditText etPass2;
    EditText etPhone;
    EditText etCode;
    TextView tvCode;

    RegisterPresenter registerPresenter;
    Get_sms_codePresenter get_sms_codePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_register;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "个人注册");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // Navigation opens the registration-type screen explicitly and finishes this one, instead
        // of just popping back.
        toolbar.setNavigationOnClickListener(v -> {
            forward(RegisterSelectActivity.class);
            finish();
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        get_sms_codePresenter = new Get_sms_codePresenter();
        get_sms_codePresenter.attachView(this);
        registerPresenter = new RegisterPresenter();
        registerPresenter.attachView(this);
    }

    /**
     * Only a non-empty phone field is checked before the request goes out. The success toast and
     * the countdown start at once, without waiting for get_sms_codeSuccess.
     */
    public void getCode(View view) {
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            centerToast("请输入手机号");
            return;
        }
        get_sms_codePresenter.get_sms_code(etPhone.getText().toString());
        // Disabling the view for the countdown blocks repeat requests, and onFinish is the only
        // place that re-enables it.
        tvCode.setClickable(false);
        T.showShort(PersonRegisterActivity.this, "短信发送成功,请注意接收");
        new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59,400 ms left displays as 59s.
                tvCode.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
            }

            public void onFinish() {
                tvCode.setClickable(true);
                tvCode.setText("重新获取");
            }
        }.start();
    }

    public void onRegister(View view) {
        if (TextUtils.isEmpty(etName.getText().toString()) ||
                TextUtils.isEmpty(etPass.getText().toString()) ||
                TextUtils.isEmpty(etPhone.getText().toString()) ||
                TextUtils.isEmpty(etCode.getText().toString())) {
            centerToast("有必填项未填写");
            return;
        }
        // This check runs only after the emptiness checks, so an empty confirmation field next to
        // a filled password fails here as a mismatch.
        if (!etPass.getText().toString().equals(etPass2.getText().toString())) {
            centerToast("两次输入密码不一致");
            return;
        }
        // The enterprise fields are sent as empty strings and accountType is fixed, so every
        // request from this screen has the same account kind.
        HashMap params = new HashMap();
        params.put("entName", "");
        params.put("entCode", "");
        params.put("realName", etName.getText().toString());
        params.put("password", etPass.getText().toString());
        params.put("mobile", etPhone.getText().toString());
        params.put("vcode", etCode.getText().toString());
        params.put("accountType", "3");
        registerPresenter.register(params);
    }

    public void onBackLogin(View view) {
        finish();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void get_sms_codeSuccess(String description) {
        runOnUiThread(() -> centerToast(description));

    }

    @Override
    public void registerSuccess(ExtendMap<String, Object> registerUser) {
        // The toast and finish run together on the UI thread, so the message appears as this
        // screen closes.
        runOnUiThread(() -> {
            centerToast("注册成功");
            finish();
        });

    }
}
