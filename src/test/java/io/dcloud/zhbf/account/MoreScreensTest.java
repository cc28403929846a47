/*
 * Drives four single screens of the my tab under Robolectric, each started through the base
 * class's start helper with an empty Intent. Feedback and notifications call logIn first, because
 * the sent record must carry that user's id and the list shows only that user's notifications. The
 * about and contact screens need no login. Results are read back from toasts, view texts, the next
 * started intent and records found through stored.
 */
package io.dcloud.zhbf.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.AboutMyActivity;
import io.dcloud.zhbf.activity.FeedBackActivity;
import io.dcloud.zhbf.activity.LinkClientActivity;
import io.dcloud.zhbf.activity.MyNotificationActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The my tab's feedback, about, contact and notification screens. */
@RunWith(RobolectricTestRunner.class)
public class MoreScreensTest extends AccountTestBase {

    @Test
    public void sendsFeedbackButNotAnEmptyOne() throws Exception {
        logIn(NEW_RESIDENT);
        FeedBackActivity feedback = start(FeedBackActivity.class, new Intent());
        // The first commit runs with the content field empty, so it must be refused with a toast
        // while the screen stays open.
        click(feedback, R.id.activity_feed_back_tv_commit);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.activity_feed_back_et_content, "希望增加夜间报修");
        click(feedback, R.id.activity_feed_back_tv_commit);
        // Submission is asynchronous; the activity finishing marks the reply as handled, so the
        // record and the success toast are checked only after it.
        waitFor(feedback::isFinishing);
        Map<String, Object> sent = stored("feedback", "content", "希望增加夜间报修");
        assertEquals("2500", sent.get("userId"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsTheInstalledVersion() throws Exception {
        AboutMyActivity about = start(AboutMyActivity.class, new Intent());
        assertEquals("V1.0", text(about, R.id.activity_about_my_tv_version));
        // getAppVersionCode is static and takes any Context, here the activity; code 1 pairs with
        // the V1.0 label checked above.
        assertEquals(1, AboutMyActivity.getAppVersionCode(about));
    }

    @Test
    public void theContactPageDialsTheHotline() throws Exception {
        LinkClientActivity contact = start(LinkClientActivity.class, new Intent());
        click(contact, R.id.activity_link_client_tv_tel);
        // The tap must only open the dialer, so the next started intent's action is compared with
        // ACTION_DIAL along with its tel URI.
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02800000000", dial.getDataString());
    }

    @Test
    public void listsTheUsersOwnNotificationsNewestFirst() throws Exception {
        logIn(CERTIFIED);
        MyNotificationActivity notifications = start(MyNotificationActivity.class, new Intent());
        RecyclerView list = notifications.findViewById(R.id.activity_my_notification_recycler_view);
        // The adapter fills asynchronously, so the wait is for exactly two rows; row 0 must then
        // be the newer notification.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("您的实名认证已通过", rowText(list, 0, R.id.adapter_my_notification_item_tv_content));
        // The expected text is formatted on the test host with the same pattern and default time
        // zone, so the check holds in whatever zone the host runs.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1714611600000L)),
                rowText(list, 0, R.id.adapter_my_notification_item_tv_date));
        assertEquals("您的报修已受理", rowText(list, 1, R.id.adapter_my_notification_item_tv_content));
    }
}
