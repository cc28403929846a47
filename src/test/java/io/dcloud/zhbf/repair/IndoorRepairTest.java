/*
 * Checks the indoor repair form a resident opens from the home grid. Unit, doorplate and name are
 * filled in from the logged-in user before each test. The user then picks area, building, repair
 * type and a day and time slot, and adds a photo. Submitting stores a repair of type "2" whose
 * fields come partly from the picks and partly from the prefill. The second test covers two
 * refusals: a building chosen before any area, and a form with no time slot.
 */
package io.dcloud.zhbf.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.IndoorTheRepairActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The indoor repair form, opened from the home grid with no extras. */
@RunWith(RobolectricTestRunner.class)
public class IndoorRepairTest extends RepairTestBase {

    /**
     * Set anew by open() before each test, so each starts with a fresh, prefilled form.
     */
    private IndoorTheRepairActivity form;

    @Before
    public void open() throws Exception {
        logIn(RESIDENT);
        form = start(IndoorTheRepairActivity.class, new Intent());
        // The unit is filled in after the user's details load. Waiting for it keeps the tests from
        // reading an empty form.
        waitFor(() -> text(form, R.id.activity_indoor_the_repair_et_authUnit).length() > 0);
    }

    @Test
    public void submitsWithAreaBuildingTypeTimeSlotAndPhoto() throws Exception {
        assertEquals("2单元", text(form, R.id.activity_indoor_the_repair_et_authUnit));
        assertEquals("201", text(form, R.id.activity_indoor_the_repair_et_authDoorplate));
        assertEquals("李居民", text(form, R.id.activity_indoor_the_repair_et_name));

        // The area is picked before the building, since the building list is refused until an area
        // is chosen.
        click(form, R.id.activity_property_certification_tv_sel_area);
        pick("一区");
        click(form, R.id.activity_property_certification_tv_sel_building);
        pick("2栋");
        click(form, R.id.activity_indoor_the_repair_cl_type);
        pick("水电维修");
        click(form, R.id.activity_indoor_the_repair_cl_datetime);
        // The dialog has two lists: position 1 of the first picks the day, and position 2 of the
        // second picks the slot that reads 14:00-16:00.
        ShadowDialog.getLatestDialog().<android.widget.ListView>findViewById(R.id.dialog_the_repair_lv).performItemClick(null, 1, 1);
        ShadowDialog.getLatestDialog().<android.widget.ListView>findViewById(R.id.dialog_the_repair_lv2).performItemClick(null, 2, 2);
        // The picks are applied asynchronously, so the form is settled before reading the chosen
        // time.
        settle();
        assertTrue(text(form, R.id.activity_indoor_the_repair_tv_datetime).endsWith(" 14:00-16:00"));
        type(form, R.id.activity_indoor_the_repair_et_content, "卫生间地漏堵塞");
        addPhotoToList(form, form.findViewById(R.id.activity_add_house_renting_rv_image_list));
        click(form, R.id.activity_indoor_the_repair_tv_commit);
        waitFor(form::isFinishing);

        Map<String, Object> repair = stored("repair", "context", "卫生间地漏堵塞");
        // Indoor repairs are stored with repairType "2".
        assertEquals("2", repair.get("repairType"));
        assertEquals("1301", repair.get("userId"));
        assertEquals("水电维修", repair.get("classifyName"));
        // The area picked by its name "一区" is stored by its id, 4.
        assertEquals("4", repair.get("areaId"));
        assertEquals("2栋", repair.get("buildingNum"));
        // Unit and doorplate are not typed; they come from the prefill checked above.
        assertEquals("2单元", repair.get("unitNum"));
        assertEquals("201", repair.get("doorplate"));
        // The range is the picked day as yyyy-MM-dd, then a space, then the slot text.
        assertTrue(String.valueOf(repair.get("doorstepRange")).matches("\\d{4}-\\d{2}-\\d{2} 14:00-16:00"));
        assertTrue(String.valueOf(repair.get("images")).startsWith("upload/"));
    }

    @Test
    public void refusesABuildingBeforeTheAreaAndAFormWithoutTimeSlot() throws Exception {
        // The building picker needs an area first; without one it only shows a toast.
        click(form, R.id.activity_property_certification_tv_sel_building);
        assertEquals("请先选择小区", ShadowToast.getTextOfLatestToast());

        type(form, R.id.activity_indoor_the_repair_et_content, "灯不亮");
        click(form, R.id.activity_indoor_the_repair_cl_type);
        pick("家用电器");
        click(form, R.id.activity_indoor_the_repair_tv_commit);
        // No area was picked either, yet the time-slot message is the one shown.
        assertEquals("请选择期望上门时段", ShadowToast.getTextOfLatestToast());
    }
}
