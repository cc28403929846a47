/*
 * Drives a sign-in screen with three panels: password login, SMS-code login and registration, each
 * sent through its own presenter. initView reads loginType from the intent extras, and initData
 * creates and attaches the four presenters, so the click handlers work only after both have run.
 * Presenter results arrive through the view callbacks, which switch to the UI thread. Each login
 * or registration success ends in loginResult, which saves the user JSON and the jwtToken, then
 * either finishes or forwards to merchant certification. Two 60-second countdowns throttle
 * SMS-code requests by disabling the tapped button.
 */
package io.dcloud.zhbf.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.mvp.get_sms_code.Get_sms_codePresenter;
import io.dcloud.zhbf.mvp.get_sms_code.Get_sms_codeView;
import io.dcloud.zhbf.mvp.login.LoginPresenter;
import io.dcloud.zhbf.mvp.login.LoginView;
import io.dcloud.zhbf.mvp.phoneLogin.PhoneLoginPresenter;
import io.dcloud.zhbf.mvp.phoneLogin.PhoneLoginView;
import io.dcloud.zhbf.mvp.register.RegisterPresenter;
import io.dcloud.zhbf.mvp.register.RegisterView;
import io.dcloud.zhbf.system.DbUserData;

import java.util.HashMap;

public class NewLoginActivity extends BaseActivity implements LoginView, RegisterView, Get_sms_codeView, PhoneLoginView {

    LoginPresenter loginPresenter;
    Get_sms_codePresenter get_sms_codePresenter;
    RegisterPresenter registerPresenter;
    PhoneLoginPresenter phoneLoginPresenter;

    Toolbar toolbar;
    TextView tvTitle;

    TextView tvLoginBtn;
    TextView tvRegisterBtn;
    LinearLayout llLogin;
    EditText etLoginPhone;
    EditText etLoginPass;

    EditText etRegisterPhone;
    EditText etRegisterPass;
    EditText etRegisterRePass;
    LinearLayout llCodeLogin;
    EditText etCodeLoginPhone;
    EditText etCodeLoginPass;
    LinearLayout llRegister;
    EditText etInvitation;

    /**
     * initView overwrites this default with the "loginType" int extra; only the value 2 changes
     * behaviour, in loginResult.
     */
    private int loginType = 1;  //登录&&注册  1中心 2招商入驻

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_login;
    }

    @Override
    public void initView() {
        loginType = getIntent().getExtras().getInt("loginType");
        setToolbar(toolbar, tvTitle, "用户登录");
        toolbar.setBackgroundResource(R.color.transparent);
        tvTitle.setTextColor(Color.parseColor("#ffffff"));
        // The back arrow gets a white SRC_ATOP tint so that it stands out on the transparent
        // toolbar. It is applied only when both the drawable and the support action bar exist.
        Drawable upArrow = ContextCompat.getDrawable(NewLoginActivity.this, R.drawable.abc_ic_ab_back_material);
        if (upArrow != null) {
            upArrow.setColorFilter(ContextCompat.getColor(NewLoginActivity.this, R.color.white), PorterDuff.Mode.SRC_ATOP);
            if (getSupportActionBar() != null)
                getSupportActionBar().setHomeAsUpIndicator(upArrow);
        }
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.my_title_bg2).statusBarDarkFont(true).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Each presenter is attached with this activity as its view, so its callbacks land in the
        // matching methods below. All four must exist before any login, code or register button is
        // tapped.
        loginPresenter = new LoginPresenter();
        loginPresenter.attachView(this);
        phoneLoginPresenter = new PhoneLoginPresenter();
        phoneLoginPresenter.attachView(this);
        get_sms_codePresenter = new Get_sms_codePresenter();
        get_sms_codePresenter.attachView(this);
        registerPresenter = new RegisterPresenter();
        registerPresenter.attachView(this);
    }


    /**
     * Tracks only etLoginPass and is toggled by the eye icon in onClear.
     */
    private boolean isOpenPass = false;     //是否显示了密码

    public void onSwitchLogin(View view) {//处理切换登录注册俩模块

        switch (view.getId()) {
            case R.id.activity_new_login_tv_login://切换到登录模块
                switchPageState(true);
                break;
            case R.id.activity_new_login_tv_register://切换到注册模块
                switchPageState(false);
                break;
            default:
                break;
        }

    }

    //切换登录页
    private void switchPageState(boolean isLogin) {
        // The active tab gets the white shape, red text and weight 1, while the inactive tab gets
        // a transparent background, grey text and weight 1.7. Only the matching panel is shown,
        // and llRegister's visibility later decides the route taken after login.
        if (isLogin) {
            tvTitle.setText("用户登录");
            tvLoginBtn.setBackgroundResource(R.drawable.shape_login_white);
            tvLoginBtn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            tvLoginBtn.setText("登  录");
            tvLoginBtn.setTextColor(Color.parseColor("#fe525c"));
            llLogin.setVisibility(View.VISIBLE);
            tvRegisterBtn.setBackgroundColor(Color.TRANSPARENT);
            tvRegisterBtn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.7f));
            tvRegisterBtn.setText("注册   ");
            tvRegisterBtn.setTextColor(Color.parseColor("#CDB2B4"));
            llRegister.setVisibility(View.GONE);
        } else {
            tvTitle.setText("新用户注册");
            tvRegisterBtn.setBackgroundResource(R.drawable.shape_login_white);
            tvRegisterBtn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            tvRegisterBtn.setText("注  册");
            tvRegisterBtn.setTextColor(Color.parseColor("#fe525c"));
            llRegister.setVisibility(View.VISIBLE);
            tvLoginBtn.setBackgroundColor(Color.TRANSPARENT);
            tvLoginBtn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.7f));
            tvLoginBtn.setText("   登录");
            tvLoginBtn.setTextColor(Color.parseColor("#CDB2B4"));
            llLogin.setVisibility(View.GONE);
        }
    }

    public void onToLogin(View view) {
        // Disables the button for 1500 ms to stop repeated submits; the posted runnable re-enables
        // it even when the validation below returns early.
        view.setClickable(false);
        new Handler().postDelayed(() -> view.setClickable(true), 1500);

        String name = etLoginPhone.getText().toString();
        String pass = etLoginPass.getText().toString();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pass)) {
            showToast("请输入手机号和密码");
            return;
        }
        // Only emptiness is checked; the phone number and password go to the presenter exactly as
        // typed.
        loginPresenter.login(name, pass);
    }

    public void onCodeToLogin(View view) {
        view.setClickable(false);
        new Handler().postDelayed(() -> view.setClickable(true), 1500);

        String name = etCodeLoginPhone.getText().toString();
        String pass = etCodeLoginPass.getText().toString();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pass)) {
            showToast("请输入手机号和验证码");
            return;
        }
        // Here pass is the SMS code typed into etCodeLoginPass.
        phoneLoginPresenter.phoneLogin(name, pass);
    }


    /**
     * Each of the three clear icons empties one field, and the eye icon switches the login
     * password between plain and masked text.
     */
    public void onClear(View view) {//眼睛开关 清空
        switch (view.getId()) {
            case R.id.activity_new_login_iv_clear_icon://登录模块--清空输入框
                etLoginPhone.setText("");
                break;
            case R.id.activity_new_login_vcode_iv_clear_icon://验证码模块--清空输入框
                etCodeLoginPass.setText("");
                break;
            case R.id.activity_new_login_iv_clear_icon2://注册模块--清空输入框
                etRegisterPhone.setText("");
                break;
            case R.id.activity_new_login_iv_yinchang_icon:
                // For example, the first tap shows the text and sets isOpenPass to true; a second
                // tap masks it again and sets the flag back to false.
                if (!isOpenPass) {      //未开启,则指定图片，显示密码 并修改标志
                    ((ImageView) view).setImageResource(R.mipmap.jurassic);
                    etLoginPass.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    isOpenPass = true;
                } else {          //开启了,则指定图片，隐藏密码 并修改标志
                    ((ImageView) view).setImageResource(R.mipmap.yincangmima);
                    etLoginPass.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    isOpenPass = false;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void loginSuccess(ExtendMap<String, Object> resultMap) {
        // The toast and loginResult's preference write and navigation are run through
        // runOnUiThread, so they execute on the main thread whichever thread the presenter calls
        // from.
        runOnUiThread(() -> {
            showToast("登录成功");
            loginResult(resultMap);
        });
    }

    @Override
    public void phoneLoginSuccess(ExtendMap<String, Object> resultMap) {
        runOnUiThread(() -> {
            showToast("登录成功");
            loginResult(resultMap);
        });
    }

    private void loginResult(ExtendMap<String, Object> resultMap){
        // The token is read out of the map, and the whole map is also stored as JSON through
        // DbUserData.
        String userToken = resultMap.getString("jwtToken");

        DbUserData.setT_user(new JSONObject(resultMap).toString());

        // getPreferences uses a preferences file named after this activity class, so any reader of
        // "Authorization" must open that same file. commit writes synchronously, before finish
        // closes the screen.
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("Authorization", userToken);
        editor.commit();

        // For example, with loginType 2 and the register panel showing, a success forwards to
        // MerchantsCertificationActivity with addType "add" and closes this screen. With loginType
        // 1, or with a login panel showing, the screen just finishes.
        if (loginType == 2 && llRegister.getVisibility() == View.VISIBLE) {//登录注册成功，直接跳转到商家认证
            Bundle bundle = new Bundle();
            bundle.putString("addType", "add");
            forward(MerchantsCertificationActivity.class, bundle);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showError(String msg) {
        // Presenter errors are shown as a centred toast on the main thread.
        runOnUiThread(() -> centerToast(msg));
    }

    @Override
    public void loginFail(String error) {
        runOnUiThread(() -> runOnUiThread(() -> showToast(error)));
    }


    private CountDownTimer codeTimer;

    //注册输入框 手机验证码
    public void getCode(View view) {
        // Only emptiness is checked; the number goes to the presenter as typed.
        if (TextUtils.isEmpty(etRegisterPhone.getText().toString())) {
            centerToast("请输入手机号");
            return;
        }
        // The request is sent before the countdown starts, and the button stays disabled for the
        // full 60 seconds whatever the request's outcome.
        get_sms_codePresenter.get_sms_code(etRegisterPhone.getText().toString());

        view.setClickable(false);
        view.setBackgroundResource(R.drawable.shape_new_get_code_btn);
        // Stored in codeTimer so that onDestroy can cancel it. onTick shows whole seconds left, so
        // 59000 ms remaining displays "59s". onFinish re-enables the button with "重新获取" and the
        // normal background.
        codeTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                ((TextView) view).setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                view.setClickable(true);
                ((TextView) view).setText("重新获取");
                view.setBackgroundResource(R.drawable.shape_new_login_btn);
            }
        }.start();
    }

    //登录输入框 手机验证码
    public void getCodeLogin(View view) {
        if (TextUtils.isEmpty(etCodeLoginPhone.getText().toString())) {
            centerToast("请输入手机号");
            return;
        }
        get_sms_codePresenter.get_sms_code(etCodeLoginPhone.getText().toString());

        view.setClickable(false);
        view.setBackgroundResource(R.drawable.shape_new_get_code_btn);
        // Applies the same 60-second throttle as getCode, here to the code-login button.
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                ((TextView) view).setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                view.setClickable(true);
                ((TextView) view).setText("重新获取");
                view.setBackgroundResource(R.drawable.shape_new_login_btn);
            }
        }.start();
    }

    @Override
    public void get_sms_codeSuccess(String message) {
        runOnUiThread(() -> showToast("短信发送成功,请注意接收"));
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching the button after the activity is
        // destroyed.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Holds the SMS code for registration and is checked in onRegister alongside the other
     * required fields.
     */
    EditText etCode;

    public void onRegister(View view) {

        // All four fields must be non-empty and the two passwords must match before any request is
        // sent.
        if (TextUtils.isEmpty(etRegisterPhone.getText().toString())
                || TextUtils.isEmpty(etRegisterPass.getText().toString())
                || TextUtils.isEmpty(etRegisterRePass.getText().toString())
                || TextUtils.isEmpty(etCode.getText().toString())) {
            centerToast("有必填项未填写");
            return;
        }
        if (!etRegisterPass.getText().toString().equals(etRegisterRePass.getText().toString())) {
            centerToast("两次输入密码不一致");
            return;
        }

        HashMap<String, Object> parm = new HashMap<>();
        // realName and mobile both take the phone number.
        parm.put("realName", etRegisterPhone.getText().toString());
        parm.put("password", etRegisterPass.getText().toString());
        parm.put("mobile", etRegisterPhone.getText().toString());
        parm.put("vcode", etCode.getText().toString());
        // The invitation code is optional and is sent as typed, including as an empty string.
        parm.put("inviteCode", etInvitation.getText().toString());
        registerPresenter.register(parm);
    }

    //注册成功
    @Override
    public void registerSuccess(ExtendMap<String, Object> map) {
        // A successful registration signs the user in through loginResult with the map the
        // presenter returns, so the merchant route applies when loginType is 2.
        runOnUiThread(() -> {
            centerToast("注册成功");
            loginResult(map);
        });
    }

    //改密码
    public void onChangePassword(View view) {
        forward(ChangePasswordActivity.class);
    }

    //切换密码登录与验证码登录
    public void onCodeLogin(View view) {
        // Toggles between the password panel and the code panel; the register panel and the tab
        // styling stay as they are.
        switch (view.getId()) {
            case R.id.activity_new_login_tv_code_login://切换到 验证码登录模块
                llLogin.setVisibility(View.GONE);
                llCodeLogin.setVisibility(View.VISIBLE);
                break;
            case R.id.activity_new_login_vcode_tv_code_login://切换到 密码登录模块
                llLogin.setVisibility(View.VISIBLE);
                llCodeLogin.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
