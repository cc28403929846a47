/*
 * Checks the elder certification form. A new user submits an ID photo, an 11-digit phone and a
 * recorded face, while users with an earlier submission see its status. On commit the form checks
 * the photo, then the phone, then the face, and reports the first missing item with a toast. The
 * submission carries the recorded face's server id, so FaceRecordingTest.recordFace must run
 * before commit. The After method clears the face property that recordFace sets.
 */
package io.dcloud.zhbf.hall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.DiningHallMainActivity;
import io.dcloud.zhbf.activity.HallElderCertifiedActivity;

import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HallElderCertifiedTest extends HallTestBase {

    @After
    public void noFace() {
        System.clearProperty("zhbf.face.image");
    }

    /**
     * Starts the form directly, not from the hall, for cases that only need its loaded state.
     */
    private static HallElderCertifiedActivity certification() throws InterruptedException {
        return start(HallElderCertifiedActivity.class, new Intent());
    }

    @Test
    public void submitsTheIdPhotoThePhoneAndTheRecordedFace() throws Exception {
        logIn(NEWCOMER);
        DiningHallMainActivity hall = hall();
        click(hall, R.id.fragment_hall_home_tv_to_elder);
        HallElderCertifiedActivity certification = opened(hall, HallElderCertifiedActivity.class);
        // no earlier submission: a blank form, and no error
        assertEquals("", text(certification, R.id.activity_hall_elder_certified_tv_statue));
        assertEquals(0, ShadowToast.shownToastCount());

        // the ID photo from the album, uploaded: the form loads the uploaded picture in place of the add icon
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Camera and storage permissions were granted just above so choosing the ID photo does not
        // stop at a permission request.
        ImageView idPhoto = certification.findViewById(R.id.activity_hall_elder_certified_iv_image);
        addPhoto(certification, idPhoto, () -> idPhoto.getDrawable() == null);
        ((EditText) certification.findViewById(R.id.activity_hall_elder_certified_et_phone)).setText("13700001702");
        // Records a face through the shared helper, which leaves the form showing the
        // collected-face label.
        FaceRecordingTest.recordFace(certification);

        click(certification, R.id.activity_hall_elder_certified_tv_commit);
        waitFor(() -> stored("oldAuth", "userId", "1702") != null);
        Map<String, Object> submitted = stored("oldAuth", "userId", "1702");
        // The photo is uploaded before commit, so the form sends the server's relative upload
        // path, not a local file.
        assertTrue(String.valueOf(submitted.get("idcardImg")).startsWith("upload/"));
        assertEquals("13700001702", submitted.get("phone"));
        // faceId is the face record's id turned into a string, linking the submission to the face
        // stored for the same user.
        assertEquals(String.valueOf(stored("face", "userId", "1702").get("id")), submitted.get("faceId"));
        // A new submission starts at audit status "0".
        assertEquals("0", submitted.get("auditStatus"));
        assertEquals("已提交认证信息", ShadowToast.getTextOfLatestToast());
        // The form closes itself after a delay; 1.5 seconds of virtual time is enough for it to
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(certification.isFinishing());
    }

    @Test
    public void reloadsAnEarlierSubmissionAndChecksThePhotoPhoneAndFaceInTurn() throws Exception {
        logIn(NEWCOMER);
        HallElderCertifiedActivity blank = certification();
        click(blank, R.id.activity_hall_elder_certified_tv_commit);
        // With nothing filled in, the photo check is the one that fails.
        assertEquals("请选择身份证图片", ShadowToast.getTextOfLatestToast());
        // the face needs the camera: asked for first
        click(blank, R.id.activity_hall_elder_certified_tv_face_recording);
        // Without camera permission the face button shows a toast and requests the permission
        // instead of opening the hint screen.
        assertEquals("需要拍照和存储权限", ShadowToast.getTextOfLatestToast());
        assertEquals(Manifest.permission.CAMERA, shadowOf(blank).getLastRequestedPermission().requestedPermissions[0]);

        // refused: its photo and phone come back, to be sent again with a face
        logIn(REFUSED);
        // For a refused user the form reloads the earlier phone and photo, shows the status with
        // the reason, and relabels the commit button.
        HallElderCertifiedActivity refused = certification();
        waitFor(() -> text(refused, R.id.activity_hall_elder_certified_tv_statue).length() > 0);
        assertEquals("审核状态：未通过认证，身份证照片不清晰", text(refused, R.id.activity_hall_elder_certified_tv_statue));
        assertEquals("再次提交审核", text(refused, R.id.activity_hall_elder_certified_tv_commit));
        assertEquals("13700001704", text(refused, R.id.activity_hall_elder_certified_et_phone));
        ((EditText) refused.findViewById(R.id.activity_hall_elder_certified_et_phone)).setText("1370000170");
        click(refused, R.id.activity_hall_elder_certified_tv_commit);
        assertEquals("请输入绑定了长沙银行卡的手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) refused.findViewById(R.id.activity_hall_elder_certified_et_phone)).setText("13700001704");
        click(refused, R.id.activity_hall_elder_certified_tv_commit);
        assertEquals("请录入人脸信息", ShadowToast.getTextOfLatestToast());

        // certified: nothing more to submit
        logIn(ELDER);
        HallElderCertifiedActivity certified = certification();
        waitFor(() -> text(certified, R.id.activity_hall_elder_certified_tv_statue).length() > 0);
        assertEquals("审核状态：认证通过", text(certified, R.id.activity_hall_elder_certified_tv_statue));
        // For a certified user the commit button is made unclickable rather than removed.
        assertFalse(certified.findViewById(R.id.activity_hall_elder_certified_tv_commit).isClickable());
    }
}
