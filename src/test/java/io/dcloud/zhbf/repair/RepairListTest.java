/*
 * Tests the resident's repair list screen, whose type extra picks public or indoor repairs. The
 * public test checks the seeded rows. It then loads more and refreshes around a report posted
 * straight to the server, opens a row's detail, and checks the add button. The indoor test checks
 * the title, the states and the form the add button opens. Rows are compared by position, so the
 * seed order matters.
 */
package io.dcloud.zhbf.repair;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.IndoorTheRepairActivity;
import io.dcloud.zhbf.activity.PublicTheRepairActivity;
import io.dcloud.zhbf.activity.PublicTheRepairInfoActivity;
import io.dcloud.zhbf.activity.PublicTheRepairListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home grid's repair list, opened with type "1" (public areas); other types list indoor repairs. */
@RunWith(RobolectricTestRunner.class)
public class RepairListTest extends RepairTestBase {

    @Before
    public void logInResident() throws Exception {
        logIn(RESIDENT);
    }

    @Test
    public void listsPublicRepairsPagesOpensOneAndGoesToAdd() throws Exception {
        PublicTheRepairListActivity list = start(PublicTheRepairListActivity.class, new Intent().putExtra("type", "1"));
        RecyclerView rows = list.findViewById(R.id.activity_more_notification_rvList);
        // Both seeded public repairs must load before the rows are read by index.
        waitFor(() -> count(rows) == 2);
        assertEquals("公区报修", text(list, R.id.tvTitle));
        assertEquals("2栋楼道", rowText(rows, 0, R.id.adapter_public_the_repair_item_tv_address));
        assertEquals(time(1765519200000L), rowText(rows, 0, R.id.adapter_public_the_repair_item_tv_datetime));
        assertEquals("处理完成", rowText(rows, 0, R.id.adapter_public_the_repair_item_tv_state));
        assertEquals("1栋电梯", rowText(rows, 1, R.id.adapter_public_the_repair_item_tv_address));
        assertEquals("处理中", rowText(rows, 1, R.id.adapter_public_the_repair_item_tv_state));

        // the next page is empty, so loading more adds nothing
        pull(list.findViewById(R.id.refreshLayout), false);
        // settle() lets the load-more request finish. The count is then checked unchanged, because
        // a waitFor on an unchanging count would prove nothing.
        settle();
        assertEquals(2, count(rows));
        // a refresh starts again from page 1, with a report added meanwhile
        post("/zhbf_api/repair/addRepair", "repairType", "1", "repairPlace", "3栋车库", "classifyName", "路面维修", "context", "地面破损");
        pull(list.findViewById(R.id.refreshLayout), true);
        // The third row can only come from the refresh. The new report is listed first, shifting
        // the earlier rows down by one.
        waitFor(() -> count(rows) == 3);
        assertEquals("3栋车库", rowText(rows, 0, R.id.adapter_public_the_repair_item_tv_address));

        // Row 2 now holds the repair that was row 1, so the detail that opens shows that taps use
        // the refreshed list.
        tap(rowView(rows, 2, 0));
        PublicTheRepairInfoActivity info = opened(list, PublicTheRepairInfoActivity.class);
        waitFor(() -> text(info, R.id.activity_public_the_repair_info_tv_address).length() > 0);
        assertEquals("1栋电梯", text(info, R.id.activity_public_the_repair_info_tv_address));

        // With type "1" the add button opens the public-area form.
        click(list, R.id.activity_public_the_repair_list_tv_add);
        assertEquals(PublicTheRepairActivity.class.getName(), started(list).getComponent().getClassName());
    }

    @Test
    public void anotherTypeListsIndoorRepairsAndAddsAnIndoorOne() throws Exception {
        // Any type other than "1" lists indoor repairs. Type "2" is the one tested here.
        PublicTheRepairListActivity list = start(PublicTheRepairListActivity.class, new Intent().putExtra("type", "2"));
        RecyclerView rows = list.findViewById(R.id.activity_more_notification_rvList);
        waitFor(() -> count(rows) == 2);
        assertEquals("室内报修", text(list, R.id.tvTitle));
        assertEquals("不处理", rowText(rows, 0, R.id.adapter_public_the_repair_item_tv_state));
        assertEquals("处理中", rowText(rows, 1, R.id.adapter_public_the_repair_item_tv_state));

        // Here the add button opens the indoor form instead of the public one.
        click(list, R.id.activity_public_the_repair_list_tv_add);
        assertEquals(IndoorTheRepairActivity.class.getName(), started(list).getComponent().getClassName());
    }
}
