/*
 * Covers three password flows: the reset reached from the login screen's link, the standalone
 * forgotten-password screen with its checks in order, and the change started from the my tab for
 * the logged-in user. Each waits until the test server has issued an SMS code for the phone, types
 * that code back, and after the screen finishes reads the password from the user record through
 * the password helper.
 */
package io.dcloud.zhbf.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.AlterPasswordActivity;
import io.dcloud.zhbf.activity.ChangePasswordActivity;
import io.dcloud.zhbf.activity.ForgetPasswordActivity;
import io.dcloud.zhbf.activity.NewLoginActivity;
import io.dcloud.zhbf.fragment.MyTabFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Resetting a forgotten password and changing it, each with an SMS code the stand-in issued. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest extends AccountTestBase {

    private String password(String phone) {
        // String.valueOf turns a missing password field into "null", so a failed update shows up
        // as an assertion mismatch rather than an exception.
        return String.valueOf(stored("user", "mobile", phone).get("password"));
    }

    @Test
    public void theLoginScreensForgotPasswordLinkResetsThePasswordWithTheCode() throws Exception {
        // Started with loginType 1, the same extra the my tab passes when it asks for a login.
        NewLoginActivity login = start(NewLoginActivity.class, new Intent().putExtra("loginType", 1));
        click(login, R.id.activity_new_login_tv_change_the_password);
        ChangePasswordActivity change = opened(login, ChangePasswordActivity.class);
        type(change, R.id.activity_change_password_et_phone, NEW_RESIDENT);
        click(change, R.id.activity_change_password_tv_getCode);
        // The code request is asynchronous; the wait ends once the server holds a code for this
        // phone, which is then typed back.
        waitFor(() -> server.lastSmsCode(NEW_RESIDENT) != null);
        type(change, R.id.activity_change_password_et_code, server.lastSmsCode(NEW_RESIDENT));
        type(change, R.id.activity_change_password_et_pass, "654321");
        type(change, R.id.activity_change_password_et_rePass, "654321");
        click(change, R.id.activity_change_password_tv_btn);
        waitFor(change::isFinishing);
        assertEquals("654321", password(NEW_RESIDENT));
    }

    @Test
    public void aForgottenPasswordIsResetAfterItsChecks() throws Exception {
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class, new Intent());
        // The checks run in a fixed order that this test pins down: getCode needs a phone, and
        // commit checks the new password, its repeat, their equality, the phone, then the code.
        // Each step fills only the field the previous toast asked for.
        click(forget, R.id.activity_forget_password_tv_getCode);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        click(forget, R.id.activity_forget_password_tv_commit);
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.activity_forget_password_et_new_pass, "654321");
        click(forget, R.id.activity_forget_password_tv_commit);
        assertEquals("请再次输入新密码", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.activity_forget_password_et_new_pass2, "654320");
        click(forget, R.id.activity_forget_password_tv_commit);
        // 654320 against 654321 gives the mismatch toast while the phone is still empty, so
        // equality is checked before the phone.
        assertEquals("新密码不一致", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.activity_forget_password_et_new_pass2, "654321");
        click(forget, R.id.activity_forget_password_tv_commit);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.activity_forget_password_et_phone, NEW_RESIDENT);
        click(forget, R.id.activity_forget_password_tv_commit);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        click(forget, R.id.activity_forget_password_tv_getCode);
        // Here the success toast marks the code as sent, and only then is the last code read from
        // the server.
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(forget, R.id.activity_forget_password_et_code, server.lastSmsCode(NEW_RESIDENT));
        click(forget, R.id.activity_forget_password_tv_commit);
        waitFor(forget::isFinishing);
        assertEquals("654321", password(NEW_RESIDENT));
    }

    @Test
    public void theMyTabChangesTheLoggedInUsersPasswordOnlyWithTheRightCode() throws Exception {
        logIn(NEW_RESIDENT);
        MyTabFragment tab = myTab();
        tap(tab.getView().findViewById(R.id.fragment_my_tab_cl_alter_pass));
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        // The tab passes the logged-in user's phone as an extra; the change screen is built from
        // that same intent, so its phone field must show the number pre-filled.
        assertEquals(NEW_RESIDENT, intent.getExtras().getString("phone"));
        AlterPasswordActivity alter = Robolectric.buildActivity(AlterPasswordActivity.class, intent).setup().get();
        assertEquals(NEW_RESIDENT, text(alter, R.id.activity_alter_password_et_phone));

        View getCode = alter.findViewById(R.id.activity_alter_password_tv_getCode);
        tap(getCode);
        waitFor(() -> server.lastSmsCode(NEW_RESIDENT) != null);
        // Once a code has been sent the getCode view stops being clickable.
        assertFalse(getCode.isClickable());
        type(alter, R.id.activity_alter_password_et_pass, "abc999");
        type(alter, R.id.activity_alter_password_et_rePass, "abc998");
        // Passwords that differ together with the wrong code 000000: the password mismatch toast
        // comes first and is asserted at once.
        type(alter, R.id.activity_alter_password_et_code, "000000");
        click(alter, R.id.activity_alter_password_tv_commit);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        type(alter, R.id.activity_alter_password_et_rePass, "abc999");
        click(alter, R.id.activity_alter_password_tv_commit);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the wrong code is refused the password is still 123456, the value this user starts
        // with.
        assertEquals("123456", password(NEW_RESIDENT));

        type(alter, R.id.activity_alter_password_et_code, server.lastSmsCode(NEW_RESIDENT));
        click(alter, R.id.activity_alter_password_tv_commit);
        waitFor(alter::isFinishing);
        assertEquals("abc999", password(NEW_RESIDENT));
    }
}
