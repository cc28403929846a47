/*
 * Tests both login forms of NewLoginActivity, each started the way the my tab starts it.
 * loginFromMyTab taps the tab's login link, takes the intent main asked a result for and builds
 * the login screen from it, so a tab that starts the wrong screen fails there. The tests type into
 * the form, press its buttons and wait for a toast or for the activity to finish. They then check
 * the logged-in user held in ConfigData and, after returning to main, what the my tab shows.
 */
package io.dcloud.zhbf.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.NewLoginActivity;
import io.dcloud.zhbf.fragment.MyTabFragment;
import io.dcloud.zhbf.system.ConfigData;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** NewLoginActivity's two ways in, opened from the my tab as it opens it. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AccountTestBase {

    private NewLoginActivity loginFromMyTab(MyTabFragment tab) throws InterruptedException {
        // The login link must be showing while no one is logged in.
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.fragment_my_tab_tv_login).getVisibility());
        tap(tab.getView().findViewById(R.id.fragment_my_tab_tv_login));
        ShadowActivity.IntentForResult asked = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(NewLoginActivity.class.getName(), asked.intent.getComponent().getClassName());
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class, asked.intent).setup().get();
        settle();
        return login;
    }

    @Test
    public void aWrongPasswordIsRefusedTheRightOneLogsInAndTheMyTabShowsTheUser() throws Exception {
        MyTabFragment tab = myTab();
        NewLoginActivity login = loginFromMyTab(tab);
        type(login, R.id.activity_new_login_et_phone, CERTIFIED);
        type(login, R.id.activity_new_login_et_pass, "wrong");
        click(login, R.id.activity_new_login_tv_login_btn);
        // A wrong password shows the refusal and keeps the screen open.
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        type(login, R.id.activity_new_login_et_pass, "123456");
        // the button takes taps again 1.5 s after the last one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        click(login, R.id.activity_new_login_tv_login_btn);
        waitFor(login::isFinishing);
        // The session matches the server: CERTIFIED is user 2501, and its token equals the
        // jwtToken of that user's server record.
        assertEquals("2501", ConfigData.getCurrentUser().getUserId());
        assertEquals(server.records("user").stream().filter(u -> "2501".equals(u.get("userId"))).findFirst().get().get("jwtToken"),
                ConfigData.getCurrentUser().getJwtToken());

        // Pausing and resuming main makes the tab show the user: name and phone appear, the logout
        // row and the renzheng view show, and the login link hides.
        backToMain();
        View page = tab.getView();
        waitFor(() -> "刘认证".equals(((TextView) page.findViewById(R.id.fragment_my_tab_tv_username)).getText().toString()));
        assertEquals(CERTIFIED, ((TextView) page.findViewById(R.id.fragment_my_tab_tv_phone)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.fragment_my_tab_tv_login).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.fragment_my_tab_ll_logout).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.fragment_my_tab_iv_renzheng).getVisibility());
    }

    @Test
    public void logsInWithAnSmsCodeTheStandInIssued() throws Exception {
        NewLoginActivity login = loginFromMyTab(myTab());
        // The code-login link swaps the password panel for the code panel.
        click(login, R.id.activity_new_login_tv_code_login);
        assertEquals(View.VISIBLE, login.findViewById(R.id.activity_new_login_vcode_ll_state_login).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.activity_new_login_ll_state_login).getVisibility());
        type(login, R.id.activity_new_login_vcode_et_phone, NEW_RESIDENT);
        click(login, R.id.activity_new_login_vcode_tv_getCode);
        // The wait needs both a code on the server for this phone and the success toast.
        waitFor(() -> server.lastSmsCode(NEW_RESIDENT) != null && "短信发送成功,请注意接收".equals(ShadowToast.getTextOfLatestToast()));
        // no second code while the minute runs
        TextView getCode = login.findViewById(R.id.activity_new_login_vcode_tv_getCode);
        assertFalse(getCode.isClickable());
        assertTrue(getCode.getText().toString().endsWith("s"));

        // 000000 is refused with 验证码错误. The code the server issued then logs in as user 2500.
        type(login, R.id.activity_new_login_vcode_et_pass, "000000");
        click(login, R.id.activity_new_login_vcode_tv_login_btn);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        type(login, R.id.activity_new_login_vcode_et_pass, server.lastSmsCode(NEW_RESIDENT));
        // This is the same 1.5 s wait as in the password test, so the second tap is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        click(login, R.id.activity_new_login_vcode_tv_login_btn);
        waitFor(login::isFinishing);
        assertEquals("2500", ConfigData.getCurrentUser().getUserId());
    }

    @Test
    public void theLoginFormsRefuseEmptyFields() throws Exception {
        // Each empty field is refused with its own toast: phone and password, then the code phone,
        // then the code.
        NewLoginActivity login = loginFromMyTab(myTab());
        type(login, R.id.activity_new_login_et_phone, CERTIFIED);
        click(login, R.id.activity_new_login_tv_login_btn);
        assertEquals("请输入手机号和密码", ShadowToast.getTextOfLatestToast());
        click(login, R.id.activity_new_login_tv_code_login);
        click(login, R.id.activity_new_login_vcode_tv_getCode);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.activity_new_login_vcode_et_phone, CERTIFIED);
        click(login, R.id.activity_new_login_vcode_tv_login_btn);
        assertEquals("请输入手机号和验证码", ShadowToast.getTextOfLatestToast());
        // After settling, the screen is still open and no code was issued for CERTIFIED, since the
        // code was asked for while the phone field was empty.
        settle();
        assertFalse(login.isFinishing());
        assertEquals(null, server.lastSmsCode(CERTIFIED));
    }
}
