/*
 * Lets a user reset a password by phone. Tapping the code button sends the phone number to the
 * SMS-code presenter and locks the button for a 60-second countdown. The submit button checks that
 * all four fields are filled and that the two passwords match, then passes phone, password and
 * code to the password-update presenter. Both presenters are created and attached in initData, so
 * the click handlers rely on initData having run first. Presenter callbacks are handled through
 * runOnUiThread before they touch toasts or finish the screen.
 */
package io.dcloud.zhbf.activity;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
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

public class ChangePasswordActivity extends BaseActivity implements Get_sms_codeView,Update_user_pwdView {


    /**
     * The view fields are assigned by ChangePasswordActivity_ViewBinding, so they are null before
     * binding and after unbind.
     */
    Toolbar toolbar;
    TextView tvTitle;
    EditText etPhone;
    EditText etCode;
    EditText etPass;
    EditText etRePass;
    Get_sms_codePresenter get_sms_codePresenter;
    Update_user_pwdPresenter update_user_pwdPresenter;
    /**
     * Kept so onDestroy can cancel a countdown that is still running; each getCode tap that gets
     * past the phone check replaces it.
     */
    CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initView() {
        setToolbar(toolbar,tvTitle,"忘记密码");
        // The toolbar is made transparent with a white title, so the back arrow below is tinted
        // white to match.
        toolbar.setBackgroundResource(R.color.transparent);
        tvTitle.setTextColor(Color.parseColor("#ffffff"));
        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material);
        if (upArrow != null) {//设置toolbar返回键图标颜色
            // SRC_ATOP recolours only the arrow's opaque pixels, and the indicator is replaced
            // only when a support action bar exists.
            upArrow.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
            if(getSupportActionBar()!=null){
                getSupportActionBar().setHomeAsUpIndicator(upArrow);
            }

        }

        // fitsSystemWindows(true) keeps the layout below the status bar, which is coloured
        // separately.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.my_title_bg2)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Both presenters report back to this activity through the Get_sms_codeView and
        // Update_user_pwdView callbacks below.
        get_sms_codePresenter = new Get_sms_codePresenter();
        get_sms_codePresenter.attachView(this);
        update_user_pwdPresenter = new Update_user_pwdPresenter();
        update_user_pwdPresenter.attachView(this);

    }

    public void getCode(final View view) {
        /**
         * 点击获取短信验证码
         */
        if(TextUtils.isEmpty(etPhone.getText().toString())){
            centerToast("请输入手机号");
            return;
        }
        // Only emptiness is checked, so any non-empty text is sent as the phone number.
        get_sms_codePresenter.get_sms_code(etPhone.getText().toString());
        //点击获取验证码后按钮不可点击
        view.setClickable(false);
        // The countdown starts right after the request is issued; it does not wait for the SMS
        // result.
        view.setBackgroundResource(R.drawable.shape_new_get_code_btn);
        // Total 60,000 ms with 1,000 ms ticks. The label uses integer seconds, so 59,999 ms
        // remaining shows "59s".
        countDownTimer = new CountDownTimer(60*1000,1000) {
            //参数依次为总时长,和计时的时间间隔
            @Override
            public void onTick(long millisUntilFinished) {
                ((TextView)view).setText( (millisUntilFinished/1000)+"s");  //设置点击后还需等待的时间
            }

            // Restores clickability, the "重新获取" (get again) label and the normal background so
            // another code can be requested.
            @Override
            public void onFinish() {
                //当计时结束时执行的动作
                view.setClickable(true);
                ((TextView)view).setText("重新获取");
                view.setBackgroundResource(R.drawable.shape_new_login_btn);
            }
        }.start();
    }

    @Override
    public void get_sms_codeSuccess(String result) {
        runOnUiThread(() -> {
            showToast("短信发送成功,请注意接收");
        });
    }

    @Override
    public void update_user_pwdSuccess(String msg) {
        // Shows the server's message and then closes the screen, which returns the user to the
        // previous activity.
        runOnUiThread(()->{
            centerToast(msg);
            finish();
        });
    }

    @Override
    public void showError(String msg) {
        runOnUiThread(() -> showToast(msg));
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick calls from writing to the button after the activity is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    public void onRegister(View view) {
        // The button stays disabled for 1,500 ms whatever the outcome, which blocks double
        // submits; validation failures also wait out the delay.
        view.setClickable(false);
        new Handler().postDelayed(()->view.setClickable(true),1500);
        // TextUtils.isEmpty checks only length, so whitespace-only input counts as filled.
        if(TextUtils.isEmpty(etPhone.getText().toString())||TextUtils.isEmpty(etPass.getText().toString())||TextUtils.isEmpty(etRePass.getText().toString())||TextUtils.isEmpty(etCode.getText().toString()) ){
            centerToast("有必填项未填写");
            return;
        }
        // This is an exact, case-sensitive string comparison.
        if(!etPass.getText().toString().equals(etRePass.getText().toString())){
            centerToast("两次输入密码不一致");
            return;
        }
        // The argument order is phone, password, code; both password fields are equal at this
        // point.
        update_user_pwdPresenter.update_user_pwd(etPhone.getText().toString(),etRePass.getText().toString(),etCode.getText().toString());

    }
}
