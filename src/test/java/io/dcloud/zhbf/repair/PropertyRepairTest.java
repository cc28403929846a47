/*
 * Tests the property staff's repair screens using seeded server data, after logInStaff logs in as
 * the property account before each test. The first test opens the status pager with an empty
 * intent. It waits until the open page and the done page have loaded their rows, then checks which
 * tap on a row starts which screen. The second test loads repair 1321 on the processing screen,
 * runs through the commit checks in the order the screen applies them, and then reads the saved
 * record back from storage.
 */
package io.dcloud.zhbf.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.PropertyPublicRepairActivity;
import io.dcloud.zhbf.activity.PublicTheRepairInfoActivity;
import io.dcloud.zhbf.activity.TheRepairProcessActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Property staff: repairs by status (the my tab opens the list with no extras) and processing one. */
@RunWith(RobolectricTestRunner.class)
public class PropertyRepairTest extends RepairTestBase {

    @Before
    public void logInStaff() throws Exception {
        logIn(PROPERTY);
    }

    @Test
    public void listsRepairsByStatusAndOpensOneToProcess() throws Exception {
        PropertyPublicRepairActivity repairs = start(PropertyPublicRepairActivity.class, new Intent());
        ViewPager pager = repairs.findViewById(R.id.activity_the_repair_vp);
        // The adapter is checked first so that the page lookups run only once the pager is set up.
        // The counts 2 and 1 are the seeded open and done repairs, so changing the seed data
        // changes these numbers.
        waitFor(() -> pager.getAdapter() != null && count(page(pager, 0, R.id.activity_more_notification_rvList)) == 2
                && count(page(pager, 1, R.id.activity_more_notification_rvList)) == 1);
        RecyclerView open = page(pager, 0, R.id.activity_more_notification_rvList);
        assertEquals("1栋电梯", rowText(open, 1, R.id.adapter_property_public_repair_item_tv_address));
        assertEquals("立即处理", rowText(open, 1, R.id.adapter_property_public_repair_item_tv_state));
        // an open repair's row itself opens nothing; its button opens the processing screen
        tap(rowView(open, 1, 0));
        // started returns null when the tap launched no screen, which shows that an open repair's
        // row click does nothing.
        assertNull(started(repairs));
        tap(rowView(open, 1, R.id.adapter_property_public_repair_item_tv_state));
        // The id extra carries the repair's id as a string, and the processing screen loads its
        // record from it.
        assertEquals("1321", opened(repairs, TheRepairProcessActivity.class).getIntent().getStringExtra("id"));

        // Clicking the second tab's text moves the pager to page 1, whose rows were already
        // counted by the waitFor above.
        click(repairs, R.id.activity_the_repair_tv_text2);
        RecyclerView done = page(pager, 1, R.id.activity_more_notification_rvList);
        assertEquals("处理完成", rowText(done, 0, R.id.adapter_property_public_repair_item_tv_state));
        // A finished repair's row, unlike an open one, opens the detail screen when the row itself
        // is tapped.
        tap(rowView(done, 0, 0));
        assertEquals("1322", opened(repairs, PublicTheRepairInfoActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void processesARepairWithADescriptionAndPhotos() throws Exception {
        TheRepairProcessActivity process = start(TheRepairProcessActivity.class, new Intent().putExtra("id", "1321"));
        // The type text stays empty until the record arrives, so its length serves as the signal
        // that loading is done.
        waitFor(() -> text(process, R.id.activity_the_repair_process_tv_type).length() > 0);
        assertEquals("电梯", text(process, R.id.activity_the_repair_process_tv_type));
        assertEquals("1栋电梯", text(process, R.id.activity_the_repair_process_tv_address));
        assertEquals("电梯运行有异响", text(process, R.id.activity_the_repair_process_tv_describe1));
        // The count is of the report photos already attached to repair 1321, not of photos added
        // on this screen.
        assertEquals(2, RepairInfoTest.photos(process, R.id.activity_the_repair_process_no_scroll_lv1));
        assertEquals("处理中", text(process, R.id.activity_the_repair_process_tv_result));

        // The commit checks run in a fixed order: first the handling description, then a photo.
        // Each missing item stops the submit with its own toast, and the screen stays open.
        click(process, R.id.activity_the_repair_process_tv_commit);
        assertEquals("请输入处理结果", ShadowToast.getTextOfLatestToast());
        type(process, R.id.activity_the_repair_process_et_describe2, "已更换电梯按钮");
        click(process, R.id.activity_the_repair_process_tv_commit);
        assertEquals("请拍摄照片", ShadowToast.getTextOfLatestToast());

        addPhotoToList(process, process.findViewById(R.id.activity_add_house_renting_rv_image_list));
        click(process, R.id.activity_the_repair_process_tv_commit);
        // The screen finishes only after a successful submit, so this waits for the server round
        // trip.
        waitFor(process::isFinishing);
        Map<String, Object> repair = stored("repair", "id", "1321");
        assertEquals("1", repair.get("status"));
        assertEquals("已更换电梯按钮", repair.get("dealDesc"));
        // dealImgs holds exactly one upload path, because the pattern forbids '-', which is the
        // separator used when several photo paths are joined.
        assertTrue(String.valueOf(repair.get("dealImgs")).matches("upload/[^-]+"));
        // dealTime is stored as a 13-digit millisecond count, even though the form has no time
        // field.
        assertTrue(String.valueOf(repair.get("dealTime")).matches("\\d{13}"));
    }
}
