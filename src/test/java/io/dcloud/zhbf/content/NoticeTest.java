/*
 * Opens a notice the way its lists do, with type 8, and checks its text, attachment and sign-up
 * button. Notice 511 has an open sign-up. When logged in, its button starts the sign-up screen
 * with the linked activity's id; when logged out, it asks for the login screen for a result.
 * Notice 512 has a closed sign-up whose button is not clickable. notice waits for the title, so
 * every check runs after the record has loaded.
 */
package io.dcloud.zhbf.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.ScreenTest;
import io.dcloud.zhbf.activity.ApplyActivity;
import io.dcloud.zhbf.activity.NewLoginActivity;
import io.dcloud.zhbf.activity.NotificationInfoActivity;
import io.dcloud.zhbf.system.DbUserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class NoticeTest extends ScreenTest {

    /** A notice, started as the notice lists start it. */
    private static NotificationInfoActivity notice(String id) throws InterruptedException {
        // Type 8 is the value the notice lists pass for a notice.
        Intent intent = new Intent().putExtra("id", id).putExtra("type", "8");
        NotificationInfoActivity notice = Robolectric.buildActivity(NotificationInfoActivity.class, intent).setup().get();
        waitFor(() -> text(notice, R.id.activity_notification_info_tv_title).length() > 0);
        return notice;
    }

    @Test
    public void showsANoticeWithItsAttachmentsAndItsSignUpButtonOpensTheSignUp() throws Exception {
        logIn("13800000000");
        NotificationInfoActivity notice = notice("511");
        assertEquals("通知公告详情", text(notice, R.id.tvTitle));
        assertEquals("关于开展亲子活动的通知", text(notice, R.id.activity_notification_info_tv_title));
        WebView web = notice.findViewById(R.id.activity_notification_info_webView);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("本周日举办亲子活动"));
        // This notice has no cover picture, so the cover view is gone.
        assertEquals(View.GONE, notice.findViewById(R.id.activity_notification_info_iv_cover).getVisibility());
        assertEquals(View.VISIBLE, notice.findViewById(R.id.attachment_tv_view).getVisibility());

        View signUp = notice.findViewById(R.id.activity_activity_info_tv_state_btn);
        assertEquals(View.VISIBLE, signUp.getVisibility());
        assertEquals("立即报名", text(notice, R.id.activity_activity_info_tv_state_btn));
        tap(signUp);
        Intent apply = shadowOf(notice).getNextStartedActivity();
        assertEquals(ApplyActivity.class.getName(), apply.getComponent().getClassName());
        // The sign-up intent carries the id of the linked activity, not the notice's own id, 511.
        assertEquals("521", apply.getStringExtra("id"));
        assertEquals("活动报名", apply.getStringExtra("title"));
    }

    @Test
    public void signingUpLoggedOutAsksToLogInAndAClosedSignUpCannotBeTapped() throws Exception {
        // Clearing the stored user sends the tap down the logged-out path.
        DbUserData.clearUser();
        NotificationInfoActivity notice = notice("511");
        tap(notice.findViewById(R.id.activity_activity_info_tv_state_btn));
        ShadowActivity.IntentForResult login = askedFor(notice);
        assertEquals(NewLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // The login screen is asked for a result with request code 302 and loginType 1.
        assertEquals(302, login.requestCode);
        assertEquals(1, login.intent.getIntExtra("loginType", 0));

        // Log in again, so the closed state, not the logged-out path, decides what the button
        // does.
        logIn("13800000000");
        NotificationInfoActivity closed = notice("512");
        assertEquals("报名已结束", text(closed, R.id.activity_activity_info_tv_state_btn));
        assertFalse(closed.findViewById(R.id.activity_activity_info_tv_state_btn).isClickable());
        // Opening the closed notice queued no intent.
        assertNull(shadowOf(closed).getNextStartedActivity());
    }
}
