/*
 * Tests the activity detail screen as a banner opens it. The shared info() helper starts the
 * screen for record 541 with type 6 and site 8, then waits for the title. The first test checks
 * the title, the web content and collecting through the share popup. It then checks that the buy
 * button starts ApplyActivity with id 551 and the order-confirmation title. The second test edits
 * the stored productSales record before the screen loads. The same button then only shows a
 * mini-program prompt and starts nothing.
 */
package io.dcloud.zhbf.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.ActivityInfoActivity;
import io.dcloud.zhbf.activity.ApplyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityInfoTest extends OrdersTestBase {

    /** The activity detail, started as a banner starts it (type 6, site 8). */
    private static ActivityInfoActivity info() throws InterruptedException {
        Intent intent = new Intent().putExtra("id", "541").putExtra("type", "6").putExtra("site", "8");
        ActivityInfoActivity info = Robolectric.buildActivity(ActivityInfoActivity.class, intent).setup().get();
        // The detail loads after creation, so the helper waits for a non-empty title before
        // returning.
        waitFor(() -> text(info, R.id.activity_activity_info_tv_title).length() > 0);
        return info;
    }

    @Test
    public void showsAnActivityCollectsItAndItsButtonLeadsToTheSignUp() throws Exception {
        ActivityInfoActivity info = info();
        assertEquals("惠民活动详情", text(info, R.id.tvTitle));
        assertEquals("鲜花团购", text(info, R.id.activity_activity_info_tv_title));
        WebView web = info.findViewById(R.id.activity_activity_info_webView);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("社区团购价"));

        click(info, R.id.activity_activity_info_tv_share);
        tap(latestWindow().findViewById(R.id.myCollect));
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        // The collection record is written after the toast, so the test waits for it. Its infoType
        // "6" matches the type extra the screen was started with.
        waitFor(() -> stored("collection", "infoId", "541") != null);
        assertEquals("6", stored("collection", "infoId", "541").get("infoType"));

        assertEquals("立即购买", text(info, R.id.activity_activity_info_tv_state_btn));
        click(info, R.id.activity_activity_info_tv_state_btn);
        Intent apply = shadowOf(info).getNextStartedActivity();
        assertEquals(ApplyActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals("551", apply.getStringExtra("id"));
        assertEquals("订单确认", apply.getStringExtra("title"));
    }

    @Test
    public void aMiniProgramActivitySignsUpInTheMiniProgram() throws Exception {
        // The record must be changed before info() builds the screen, because the screen reads
        // shareType when it loads. With "2", the button takes the mini-program path.
        stored("productSales", "id", "541").put("shareType", "2");
        ActivityInfoActivity info = info();
        click(info, R.id.activity_activity_info_tv_state_btn);
        assertEquals("将跳转到授权小程序", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());
        // No screen is started; the prompt is the only effect.
        assertNull(shadowOf(info).getNextStartedActivity());
    }
}
