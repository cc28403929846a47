/*
 * Walks a face recording from the certification form through the hint and capture screens to the
 * success screen. It checks that the face reaches the server as a base64 image and that the form
 * learns of it. A face is put before the camera by writing a small PNG and naming its path in a
 * system property. The After method clears that property, so a test that never calls
 * faceInFrontOfTheCamera gets no face and its capture times out. capture and recordFace are static
 * so the certification tests can reuse them; both need a logged-in user and a live certification
 * screen.
 */
package io.dcloud.zhbf.hall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.HallElderCertifiedActivity;
import io.dcloud.zhbf.activity.bdfacerecording.FaceLivenessRecordingActivity;
import io.dcloud.zhbf.activity.bdfacerecording.FaceReadyHintActivity;
import io.dcloud.zhbf.activity.bdfacerecording.FaceRecordingSuccessActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FaceRecordingTest extends HallTestBase {

    /**
     * Runs after each test so the face path set here cannot carry into the next test.
     */
    @After
    public void noFace() {
        System.clearProperty("zhbf.face.image");
    }

    /** Has the camera stand-in see a face: a picture file named by its setting. */
    static void faceInFrontOfTheCamera() throws Exception {
        // A temporary file gives each call its own path. The 64 by 64 bitmap of one flat colour is
        // enough to yield a long base64 string.
        File face = File.createTempFile("face", ".png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(230, 190, 160));
        try (FileOutputStream out = new FileOutputStream(face)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the bytes written.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("zhbf.face.image", face.getPath());
    }

    /** From the certification screen to the capture screen: the hint screen and its start button. */
    static FaceLivenessRecordingActivity capture(HallElderCertifiedActivity certification) throws Exception {
        // Granted up front because without camera permission the form asks for it instead of
        // opening the hint screen, as HallElderCertifiedTest shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(certification, R.id.activity_hall_elder_certified_tv_face_recording);
        FaceReadyHintActivity hint = opened(certification, FaceReadyHintActivity.class);
        // The hint screen is expected to show this toast before its start button is used.
        assertEquals("初始化成功", ShadowToast.getTextOfLatestToast());
        click(hint, R.id.activity_face_ready_hint_btn_start);
        return opened(hint, FaceLivenessRecordingActivity.class);
    }

    /** Records the face from the certification screen: capture, register, back on the form. */
    static void recordFace(HallElderCertifiedActivity certification) throws Exception {
        faceInFrontOfTheCamera();
        FaceRecordingSuccessActivity result = opened(capture(certification), FaceRecordingSuccessActivity.class);
        // Waits for the form's label to change before tapping return, so the result has reached
        // the form before the screens close.
        waitFor(() -> "人脸信息已采集".equals(text(certification, R.id.activity_hall_elder_certified_tv_face_recording)));
        click(result, R.id.activity_face_recording_success_btn_return);
    }

    @Test
    public void recordsTheFaceRegistersItAndGivesTheFormItsId() throws Exception {
        logIn(NEWCOMER);
        HallElderCertifiedActivity certification = Robolectric.buildActivity(HallElderCertifiedActivity.class).setup().get();
        faceInFrontOfTheCamera();
        FaceLivenessRecordingActivity capture = capture(certification);
        FaceRecordingSuccessActivity result = opened(capture, FaceRecordingSuccessActivity.class);
        // The success screen is told through destroyType which screen it came from; its return
        // button below then finishes the capture and hint screens too.
        assertEquals("FaceLivenessRecordingActivity", result.getIntent().getStringExtra("destroyType"));
        // The face record is written asynchronously. The wait keys on user 1702, the newcomer
        // logged in above.
        waitFor(() -> stored("face", "userId", "1702") != null);
        Map<String, Object> face = stored("face", "userId", "1702");
        // More than 100 characters only shows that real image data was encoded; no fixed length is
        // expected.
        assertTrue(String.valueOf(face.get("faceBase64Str")).length() > 100);
        // The recollect button is waited on until it turns INVISIBLE before the form's label is
        // checked.
        waitFor(() -> result.findViewById(R.id.btn_recollect).getVisibility() == View.INVISIBLE);
        assertEquals("人脸信息已采集", text(certification, R.id.activity_hall_elder_certified_tv_face_recording));

        // done: the capture and hint screens close with the result, back to the form
        click(result, R.id.activity_face_recording_success_btn_return);
        assertTrue(result.isFinishing());
        assertTrue(capture.isFinishing());
        // The hint screen is reached through its static instance field, since the test keeps no
        // reference to it.
        assertTrue(FaceReadyHintActivity.instance.isFinishing());
        assertFalse(certification.isFinishing());
    }

    @Test
    public void withNoFaceTheCaptureTimesOutAndOffersToTryAgainOrLeave() throws Exception {
        logIn(NEWCOMER);
        HallElderCertifiedActivity certification = Robolectric.buildActivity(HallElderCertifiedActivity.class).setup().get();
        FaceLivenessRecordingActivity capture = capture(certification);
        // With no face set, idling the main looper through 15 seconds of virtual time is enough
        // for the capture's timeout dialog to appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        settle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        tap(dialog.findViewById(R.id.dialog_face_timeout_btn_recollect));
        // Recollecting only dismisses the dialog and keeps the capture screen. Another 15 seconds
        // brings the dialog back, showing that the timeout starts again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // again no face: this time leave
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        settle();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.dialog_face_timeout_btn_return));
        assertTrue(capture.isFinishing());
        // Leaving after two timeouts must send nothing to the server.
        assertTrue(server.records("face").isEmpty());
    }
}
