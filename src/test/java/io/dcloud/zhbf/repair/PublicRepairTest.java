/*
 * Tests the public-area repair form for a logged-in resident and for a logged-out user. open logs
 * in the resident, starts the form and waits for the prefilled name. Each test then fills fields,
 * commits, and either reads the stored record back by its description or checks the toast that
 * stopped the submit. The refusal test steps through the form's checks in their fixed order:
 * contact, then type, then photo.
 */
package io.dcloud.zhbf.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.NewLoginActivity;
import io.dcloud.zhbf.activity.PublicTheRepairActivity;
import io.dcloud.zhbf.system.DbUserData;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The public-area repair form, opened from the repair list (or the home grid) with no extras. */
@RunWith(RobolectricTestRunner.class)
public class PublicRepairTest extends RepairTestBase {

    /**
     * Set by open, or by the logged-out test, before any use.
     */
    private PublicTheRepairActivity form;

    /**
     * Waits until the name field is prefilled from the logged-in user, which shows the user's data
     * has loaded before a test types anything.
     */
    private void open() throws Exception {
        logIn(RESIDENT);
        form = start(PublicTheRepairActivity.class, new Intent());
        waitFor(() -> text(form, R.id.activity_public_the_repair_et_name).length() > 0);
    }

    @Test
    public void submitsARepairWithPhotos() throws Exception {
        open();
        // Name and phone come from the logged-in resident, and the phone equals the RESIDENT
        // login.
        assertEquals("李居民", text(form, R.id.activity_public_the_repair_et_name));
        assertEquals("13700001301", text(form, R.id.activity_public_the_repair_et_tel));

        click(form, R.id.activity_public_the_repair_cl_type);
        pick("电梯");
        click(form, R.id.activity_property_certification_tv_sel_area);
        pick("一区");
        type(form, R.id.activity_public_the_repair_et_content, "电梯按钮失灵");
        type(form, R.id.activity_public_the_repair_et_address, "1栋2单元电梯");
        RecyclerView photos = form.findViewById(R.id.activity_add_house_renting_rv_image_list);
        addPhotoToList(form, photos);
        addPhotoToList(form, photos);
        click(form, R.id.activity_public_the_repair_tv_commit);
        waitFor(form::isFinishing);

        // The record is found by its typed description, because the server assigns the new
        // record's id.
        Map<String, Object> repair = stored("repair", "context", "电梯按钮失灵");
        // repairType "1" marks a public-area report, the same type value the list screen uses for
        // public areas.
        assertEquals("1", repair.get("repairType"));
        assertEquals("0", repair.get("status"));
        // userId, buildingNum and doorplate were never typed, so they must come from the logged-in
        // resident's own data.
        assertEquals("1301", repair.get("userId"));
        assertEquals("电梯", repair.get("classifyName"));
        assertEquals("1栋2单元电梯", repair.get("repairPlace"));
        assertEquals("4", repair.get("areaId"));
        assertEquals("一区", repair.get("areaName"));
        assertEquals("李居民", repair.get("contactor"));
        assertEquals("1栋", repair.get("buildingNum"));
        assertEquals("201", repair.get("doorplate"));
        // Photo paths are stored as one string joined by '-', so two added photos give two parts.
        String[] images = String.valueOf(repair.get("images")).split("-");
        assertEquals(2, images.length);
        assertTrue(images[0].startsWith("upload/") && images[1].startsWith("upload/"));
    }

    @Test
    public void refusesAFormWithoutContactTypeOrPhoto() throws Exception {
        open();
        type(form, R.id.activity_public_the_repair_et_content, "楼道堆放杂物");
        click(form, R.id.activity_public_the_repair_tv_commit);
        // The description is filled but the address is empty, and the contact check runs first, so
        // the form stops here.
        assertEquals("需要填写联系人信息", ShadowToast.getTextOfLatestToast());

        type(form, R.id.activity_public_the_repair_et_address, "3栋楼道");
        click(form, R.id.activity_public_the_repair_tv_commit);
        assertEquals("请选择报修类型", ShadowToast.getTextOfLatestToast());

        click(form, R.id.activity_public_the_repair_cl_type);
        pick("其他公共维修");
        click(form, R.id.activity_public_the_repair_tv_commit);
        // The photo check runs last, after the type check. settle() lets any pending work finish
        // before the test confirms that nothing was stored.
        assertEquals("请拍摄照片", ShadowToast.getTextOfLatestToast());
        settle();
        assertNull(stored("repair", "context", "楼道堆放杂物"));
    }

    @Test
    public void loggedOutAsksToLogIn() throws Exception {
        DbUserData.clearUser();
        form = start(PublicTheRepairActivity.class, new Intent());
        // confirm() accepts the dialog shown to a logged-out user, which starts the login screen.
        // getIntExtra defaults to 0, so a value of 1 proves loginType was sent.
        confirm();
        Intent login = started(form);
        assertEquals(NewLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("loginType", 0));

        // Committing while logged out shows a toast and starts the login screen again, before any
        // field is checked.
        click(form, R.id.activity_public_the_repair_tv_commit);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(NewLoginActivity.class.getName(), started(form).getComponent().getClassName());
    }
}
