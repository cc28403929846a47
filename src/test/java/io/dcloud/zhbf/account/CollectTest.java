/*
 * Checks the my collections screen for seeded users through the list it fills from the server.
 * open logs in and starts the screen, keeping its activity and RecyclerView in fields. openRow
 * taps a row and returns the intent that tap started, or null if it started none. Rows are checked
 * one by one to see which detail screen and extras each info type leads to. The clear flow is
 * checked both on screen and in the server's collection records.
 */
package io.dcloud.zhbf.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.ActivityInfoActivity;
import io.dcloud.zhbf.activity.ExampleEnterpriseActivity;
import io.dcloud.zhbf.activity.MyCollectActivity;
import io.dcloud.zhbf.activity.NotificationInfoActivity;
import io.dcloud.zhbf.activity.WorkDynamicInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My collections: the list, each row opening the detail screen of its info type, clearing all. */
@RunWith(RobolectricTestRunner.class)
public class CollectTest extends AccountTestBase {

    private MyCollectActivity collect;
    private RecyclerView list;

    private void open(String phone) throws Exception {
        logIn(phone);
        collect = start(MyCollectActivity.class, new Intent());
        list = collect.findViewById(R.id.activity_my_collect_recycler_view);
    }

    /**
     * getNextStartedActivity returns null when the tap started nothing, and the check on row 1
     * relies on that.
     */
    private Intent openRow(int row) throws InterruptedException {
        tap(rowView(list, row, 0));
        return shadowOf(collect).getNextStartedActivity();
    }

    @Test
    public void listsTheCollectionsAndOpensEachByItsInfoType() throws Exception {
        open(CERTIFIED);
        // CERTIFIED holds five collections, and the wait covers the list loading after the screen
        // starts.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals(View.GONE, collect.findViewById(R.id.activity_my_collect_ll_no).getVisibility());
        assertEquals("社区义卖活动", rowText(list, 0, R.id.adapter_my_collect_item_tv_title));
        assertEquals("示例机构", rowText(list, 0, R.id.adapter_my_collect_item_tv_source));
        // The expected date is formatted in the default time zone, so the check holds in any zone.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(1714867200000L)),
                rowText(list, 0, R.id.adapter_my_collect_item_tv_date));

        Intent next = openRow(0);
        assertEquals(ActivityInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("541", next.getStringExtra("id"));
        // Row 1 starts nothing and toasts a missing permission instead.
        assertNull(openRow(1));
        assertEquals("您没有权限访问本页面", ShadowToast.getTextOfLatestToast());
        next = openRow(2);
        assertEquals(ExampleEnterpriseActivity.class.getName(), next.getComponent().getClassName());
        // Row 2 passes its info type, 1, as an int extra besides the id.
        assertEquals(1, next.getIntExtra("infoType", -1));
        assertEquals("1894", next.getStringExtra("id"));
        next = openRow(3);
        assertEquals(NotificationInfoActivity.class.getName(), next.getComponent().getClassName());
        // The notification row is started with its own intent to check that it loads that notice's
        // title.
        NotificationInfoActivity notice = start(NotificationInfoActivity.class, next);
        waitFor(() -> "关于开展亲子活动的通知".equals(text(notice, R.id.activity_notification_info_tv_title)));
        next = openRow(4);
        assertEquals(WorkDynamicInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("501", next.getStringExtra("id"));
    }

    @Test
    public void clearsAllCollectionsOnceConfirmed() throws Exception {
        open(CERTIFIED);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        click(collect, R.id.activity_my_collect_tv_clear);
        // Clearing waits for confirmation. Then the list empties and the server keeps no
        // collection for user 2501.
        confirm();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(server.records("collection").stream().noneMatch(c -> "2501".equals(c.get("userId"))));
    }

    @Test
    public void aUserWithoutCollectionsSeesTheEmptyNotice() throws Exception {
        // NEW_RESIDENT has no collections, so the empty notice shows and the list stays at zero.
        open(NEW_RESIDENT);
        waitFor(() -> collect.findViewById(R.id.activity_my_collect_ll_no).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
