/*
 * Checks a resident's demand form and what a logged-out user gets instead. Submitting is refused
 * until the message is typed too. With a photo attached, the form finishes, and the stored demand
 * carries the typed contact fields, the user's id and an uploaded image path. Logged out, the
 * screen sends the user to log in, both on opening and on submit.
 */
package io.dcloud.zhbf.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.DifficultToAppealActivity;
import io.dcloud.zhbf.activity.NewLoginActivity;
import io.dcloud.zhbf.system.DbUserData;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A resident's demand (appeal), opened from the home grid with no extras. */
@RunWith(RobolectricTestRunner.class)
public class AppealTest extends RepairTestBase {

    @Test
    public void submitsADemandWithAPhoto() throws Exception {
        logIn(RESIDENT);
        DifficultToAppealActivity appeal = start(DifficultToAppealActivity.class, new Intent());
        type(appeal, R.id.activity_difficult_to_appeal_et_name, "李居民");
        type(appeal, R.id.activity_difficult_to_appeal_et_phone, "13700001301");
        type(appeal, R.id.activity_difficult_to_appeal_et_address, "1栋2单元201");
        click(appeal, R.id.activity_difficult_to_appeal_tv_commit);
        // Name, phone and address alone are not enough: with the message empty, the
        // required-fields toast shows and nothing is sent.
        assertEquals("请将必填项填写完整", ShadowToast.getTextOfLatestToast());

        type(appeal, R.id.activity_difficult_to_appeal_et_message, "希望小区增设充电桩");
        // the uploaded photo shows in place of the upload button
        View photo = appeal.findViewById(R.id.activity_difficult_to_appeal_iv_upload_image);
        // The wait ends once the image view has a tag, meaning the upload has come back.
        addPhoto(appeal, photo, () -> photo.getTag() != null);
        click(appeal, R.id.activity_difficult_to_appeal_tv_commit);
        // A successful submit finishes the screen; waiting for that makes sure the demand is
        // stored before it is read.
        waitFor(appeal::isFinishing);

        Map<String, Object> demand = stored("demand", "context", "希望小区增设充电桩");
        // A new demand is stored with status "0". DemandsTest shows a handled one moving to "1".
        assertEquals("0", demand.get("status"));
        // The form has no user field, so 1301 comes from the logged-in resident.
        assertEquals("1301", demand.get("userId"));
        assertEquals("李居民", demand.get("contacts"));
        assertEquals("13700001301", demand.get("contactMobile"));
        assertEquals("1栋2单元201", demand.get("unitNumber"));
        assertTrue(String.valueOf(demand.get("imgs")).startsWith("upload/"));
    }

    @Test
    public void loggedOutAsksToLogIn() throws Exception {
        DbUserData.clearUser();
        DifficultToAppealActivity appeal = start(DifficultToAppealActivity.class, new Intent());
        // Confirming the dialog shown on opening starts the login screen with loginType 1.
        confirm();
        assertEquals(1, started(appeal).getIntExtra("loginType", 0));
        click(appeal, R.id.activity_difficult_to_appeal_tv_commit);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(NewLoginActivity.class.getName(), started(appeal).getComponent().getClassName());
        // The count is still the seeded three, so neither the open nor the commit added a demand.
        assertEquals(3, server.records("demand").size());
    }
}
