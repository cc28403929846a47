/*
 * Drives the owner verification screen under Robolectric, with the user already logged in by the
 * base class. requestCode opens the screen, checks the prompt for empty fields, fills in name and
 * phone and waits for the code to be sent. commit types a code and clicks the commit button. The
 * tests submit the server's last code or a wrong one and check the toast, the screen and the
 * stored voteOwner records.
 */
package io.dcloud.zhbf.vote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.VoteUserInfoActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VoteUserInfoTest extends VoteTestBase {

    private VoteUserInfoActivity screen;

    private void requestCode() throws InterruptedException {
        screen = Robolectric.buildActivity(VoteUserInfoActivity.class).setup().get();
        tap(screen.findViewById(R.id.activity_vote_user_info_tv_send_code));
        // A tap on send while the name and phone are still empty must give this prompt, so the
        // fields are filled only after the check.
        assertEquals("请输入姓名和手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.activity_vote_user_info_et_name)).setText("张三");
        ((EditText) screen.findViewById(R.id.activity_vote_user_info_et_phone)).setText(PHONE);
        tap(screen.findViewById(R.id.activity_vote_user_info_tv_send_code));
        // The send finishes asynchronously, so the test waits for the success toast instead of
        // asserting right after the tap.
        waitFor(() -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Returns the commit button so that a caller can check whether it is clickable straight after
     * the click.
     */
    private View commit(String code) {
        ((EditText) screen.findViewById(R.id.activity_vote_user_info_et_sms_code)).setText(code);
        View commit = screen.findViewById(R.id.activity_vote_user_info_tv_commit);
        commit.performClick();
        return commit;
    }

    @Test
    public void anOwnerIsVerifiedWithTheSmsCode() throws Exception {
        requestCode();
        commit(server.lastSmsCode(PHONE));
        waitFor(() -> screen.isFinishing());
        assertEquals("业主身份认证成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> owner = stored("voteOwner").get(0);
        assertEquals("张三", owner.get("userName"));
        // The stored record belongs to the logged-in user, whose id is "1".
        assertEquals("1", owner.get("userId"));
    }

    @Test
    public void aWrongCodeIsRefusedAndTheButtonComesBack() throws Exception {
        requestCode();
        View button = commit("0000");
        // The button is disabled as soon as it is clicked, and is clickable again once the error
        // toast has shown.
        assertFalse(button.isClickable());
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(button.isClickable());
        assertFalse(screen.isFinishing());
    }
}
