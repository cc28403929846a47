/*
 * Lets a resident prove owner identity for voting. On start it asks whether the user is already
 * verified, then shows either the stored details or a form for name, phone and SMS code. Three
 * presenters are attached to this one activity in initData, and each reports back through a
 * callback that moves to the UI thread before touching views. Sending a code starts a 30-second
 * timer that locks the send button. Committing locks the commit button until showError unlocks it
 * or a success closes the screen.
 */
package io.dcloud.zhbf.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.base.BaseActivity;
import io.dcloud.zhbf.mvp.voteSendSmsCode.VoteSendSmsCodePresenter;
import io.dcloud.zhbf.mvp.voteSendSmsCode.VoteSendSmsCodeView;
import io.dcloud.zhbf.mvp.voteUserInfo.VoteUserInfoPresenter;
import io.dcloud.zhbf.mvp.voteUserInfo.VoteUserInfoView;
import io.dcloud.zhbf.mvp.voteVerifyUserInfo.VoteVerifyUserInfoPresenter;
import io.dcloud.zhbf.mvp.voteVerifyUserInfo.VoteVerifyUserInfoView;

/**
 * Description: 投票_业主身份验证页面
 */
public class VoteUserInfoActivity extends BaseActivity implements VoteUserInfoView,
        VoteSendSmsCodeView, VoteVerifyUserInfoView {
    /**
     * Created and attached in initData, and used only for the status query that decides which
     * panel is shown.
     */
    VoteUserInfoPresenter voteUserInfoPresenter;
    VoteSendSmsCodePresenter voteSendSmsCodePresenter;
    VoteVerifyUserInfoPresenter voteVerifyUserInfoPresenter;
    Toolbar toolbar;
    TextView tvTitle;
    LinearLayoutCompat llcStatue1;
    LinearLayoutCompat llcStatue2;
    TextView tvShow1;
    TextView tvShow2;
    TextView tvShow3;
    EditText etName;
    EditText etPhone;
    EditText etSmsCode;
    TextView tvSendCode;
    TextView tvCommit;
    TextView tvCommunityPhone;
    TextView tvCommunityPhone2;
    /**
     * Holds the latest cooldown timer. Each accepted send replaces it, and onDestroy cancels
     * whichever one is current.
     */
    CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vote_user_info;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Restores the commit button that onClickCommit disabled, so a failed verification can be
     * retried. runOnUiThread runs the toast and view changes on the UI thread whatever thread
     * calls this.
     */
    @Override
    public void showError(String msg) {
        runOnUiThread(() -> {
            showToast(msg);
            tvCommit.setClickable(true);
            tvCommit.setBackgroundColor(getColor(R.color.my_title_bg));
        });
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "业主身份验证");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white)
                .statusBarDarkFont(true).init();
        // Underlines both community phone labels by replacing their paint flags.
        tvCommunityPhone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvCommunityPhone2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Checks the fields in order: both filled, name at least 2 characters, phone exactly 11. For
     * example, name "Li" with the 10-digit phone "1380013800" fails the third check. Only input
     * that passes every check sends the request and starts the cooldown.
     */
    public void onClickSendCode(View view) {
        String name = etName.getText().toString();
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) {
            centerToast("请输入姓名和手机号码");
        } else if (name.length() < 2) {
            centerToast("请输正确的姓名");
        } else if (phone.length() != 11) {
            centerToast("请输正确的手机号码");
        } else {
            voteSendSmsCodePresenter.sendSmsCode(name, phone);
            // The button stays disabled until the timer's onFinish, whether or not the request
            // succeeds.
            view.setClickable(false);
            ((TextView) view).setTextColor(Color.parseColor("#666666"));
            // 30 second cooldown before the code can be requested again
            countDownTimer = new CountDownTimer(30000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    ((TextView) view).setText(millisUntilFinished / 1000 + "s");
                }

                @Override
                public void onFinish() {
                    view.setClickable(true);
                    ((TextView) view).setText("重新获取");
                    ((TextView) view).setTextColor(getColor(R.color.my_title_bg));
                }
            };
            // The timer runs 30000 ms in total and ticks every 1000 ms.
            countDownTimer.start();
        }
    }

    /**
     * Runs the same checks as onClickSendCode, plus an SMS code of at least 4 characters. For
     * example, "123" is rejected before any request is sent.
     */
    public void onClickCommit(View view) {
        String name = etName.getText().toString();
        String phone = etPhone.getText().toString();
        String smsCode = etSmsCode.getText().toString();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(smsCode)) {
            centerToast("请输入姓名、手机号码、验证码");
        } else if (name.length() < 2) {
            centerToast("请输正确的姓名");
        } else if (phone.length() != 11) {
            centerToast("请输正确的手机号码");
        } else if (smsCode.length() < 4) {
            centerToast("请输正确的验证码");
        } else {
            voteVerifyUserInfoPresenter.voteVerifyUserInfo(name, phone, smsCode);
            // Blocks double submission. Only showError re-enables the button; on success the
            // screen closes instead.
            view.setClickable(false);
            view.setBackgroundColor(Color.parseColor("#666666"));
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Each presenter is attached before use so its results reach the callbacks below. The
        // status query fires at once.
        voteUserInfoPresenter = new VoteUserInfoPresenter();
        voteUserInfoPresenter.attachView(this);
        voteUserInfoPresenter.voteUserInfo();
        voteSendSmsCodePresenter = new VoteSendSmsCodePresenter();
        voteSendSmsCodePresenter.attachView(this);
        voteVerifyUserInfoPresenter = new VoteVerifyUserInfoPresenter();
        voteVerifyUserInfoPresenter.attachView(this);
    }

    @Override
    public void voteUserInfoSuccess(ExtendMap<String, Object> resultMap) {
        runOnUiThread(() -> {
            // A non-null map means the user is already verified, so username, phone and doorplate
            // are shown read-only. A null map shows the entry form instead.
            if (resultMap != null) {
                centerToast("业主身份已认证");
                llcStatue1.setVisibility(View.VISIBLE);
                llcStatue2.setVisibility(View.GONE);
                tvShow1.setText(resultMap.getString("username"));
                tvShow2.setText(resultMap.getString("phone"));
                tvShow3.setText(resultMap.getString("doorplate"));
            } else {
                llcStatue1.setVisibility(View.GONE);
                llcStatue2.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void voteSendSmsCodeSuccess(ExtendMap<String, Object> resultMap) {
        runOnUiThread(() -> {
            // A null result is taken to mean the name and phone are not registered with the
            // community.
            if (resultMap != null) {
                showToast("短信发送成功");
            } else {
                showToast("您的姓名和手机号码暂未在社区登记");
            }
        });
    }

    @Override
    public void voteVerifyUserInfoSuccess(String s) {
        runOnUiThread(() -> {
            showToast("业主身份认证成功");
            // Delays finish by one second so the success toast can be seen. The Handler is built
            // inside the UI-thread runnable, so it posts to the main looper.
            new Handler().postDelayed(() -> finish(), 1000);
        });
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so the timer does not update the send button after the activity is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
