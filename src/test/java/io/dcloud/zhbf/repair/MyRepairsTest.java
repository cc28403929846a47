/*
 * Checks My repairs: two pager tabs list the logged-in user's public-area repairs and indoor
 * repairs. Each row opens its detail screen by the repair's id. The indoor tab's add button starts
 * a new indoor repair form. A user with no repairs sees the empty picture instead of rows.
 */
package io.dcloud.zhbf.repair;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.IndoorTheRepairActivity;
import io.dcloud.zhbf.activity.IndoorTheRepairInfoActivity;
import io.dcloud.zhbf.activity.MyTheRepairActivity;
import io.dcloud.zhbf.activity.PublicTheRepairInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My repairs, opened from the my tab with no extras: public-area and indoor ones in two tabs. */
@RunWith(RobolectricTestRunner.class)
public class MyRepairsTest extends RepairTestBase {

    /**
     * Logged in as the resident, who owns one public repair and two indoor ones.
     */
    @Test
    public void listsMyRepairsOfEachTypeAndOpensOne() throws Exception {
        logIn(RESIDENT);
        MyTheRepairActivity mine = start(MyTheRepairActivity.class, new Intent());
        ViewPager pager = mine.findViewById(R.id.activity_the_repair_vp);
        // Both tabs load separately. The wait holds until the first has 1 row and the second 2, so
        // neither is read half-filled.
        waitFor(() -> pager.getAdapter() != null && count(page(pager, 0, R.id.activity_more_notification_rvList)) == 1
                && count(page(pager, 1, R.id.activity_more_notification_rvList)) == 2);
        RecyclerView publicRepairs = page(pager, 0, R.id.activity_more_notification_rvList);
        assertEquals("1栋电梯", rowText(publicRepairs, 0, R.id.adapter_public_the_repair_item_tv_address));
        tap(rowView(publicRepairs, 0, 0));
        // A public repair row opens the public detail, passing its id 1321 as a string extra.
        assertEquals("1321", opened(mine, PublicTheRepairInfoActivity.class).getIntent().getStringExtra("id"));

        click(mine, R.id.activity_the_repair_tv_text2);
        // Tapping the second title switches the pager to page 1 as well as the underline.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.activity_the_repair_view_line2).getVisibility());
        // The other underline becomes INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, mine.findViewById(R.id.activity_the_repair_view_line1).getVisibility());
        RecyclerView indoorRepairs = page(pager, 1, R.id.activity_more_notification_rvList);
        assertEquals("门窗维修", rowText(indoorRepairs, 0, R.id.adapter_public_the_repair_item_tv_address));
        // The indoor tab lists "门窗维修" before "水电维修".
        assertEquals("水电维修", rowText(indoorRepairs, 1, R.id.adapter_public_the_repair_item_tv_address));
        tap(rowView(indoorRepairs, 1, 0));
        IndoorTheRepairInfoActivity info = opened(mine, IndoorTheRepairInfoActivity.class);
        // The second indoor row, "水电维修", is repair 1323.
        assertEquals("1323", info.getIntent().getStringExtra("id"));

        // The add button lives on the indoor page's view, not on the activity.
        tap(page(pager, 1, R.id.activity_public_the_repair_list_tv_add));
        assertEquals(IndoorTheRepairActivity.class.getName(), started(mine).getComponent().getClassName());
    }

    @Test
    public void showsTheEmptyPictureWhenIHaveNoRepairs() throws Exception {
        // The worker owns no repairs, so the first tab has nothing to show.
        logIn(WORKER);
        MyTheRepairActivity mine = start(MyTheRepairActivity.class, new Intent());
        ViewPager pager = mine.findViewById(R.id.activity_the_repair_vp);
        // The empty picture only appears once the load has finished with no rows, so the wait is
        // for it to become visible.
        waitFor(() -> pager.getAdapter() != null && page(pager, 0, R.id.iv_quesheng).getVisibility() == View.VISIBLE);
        assertEquals(0, count(page(pager, 0, R.id.activity_more_notification_rvList)));
    }
}
