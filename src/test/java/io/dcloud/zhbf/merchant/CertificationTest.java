/*
 * Drives the shop certification form, opened in "add" mode for the applicant account. The first
 * test fills every field, picks a service class, uploads photos and picks a map position, then
 * checks the shop record stored for userId "702". The second test checks the order in which the
 * form refuses incomplete submissions. open must run before fillIn, because both work on the form
 * field that open sets.
 */
package io.dcloud.zhbf.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.MapPositioningActivity;
import io.dcloud.zhbf.activity.MerchantsCertificationActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CertificationTest extends MerchantTestBase {

    /**
     * Null until open runs; open replaces it, and both fillIn and the test bodies use it.
     */
    private MerchantsCertificationActivity form;

    /** Opened as the convenience tab and the registration open it for a user not yet certified. */
    private void open() throws Exception {
        logIn(APPLICANT);
        form = start(MerchantsCertificationActivity.class, new Intent().putExtra("addType", "add"));
    }

    /**
     * Fills only the six text fields and leaves the service class, photos and map position to the
     * test, so a submit after fillIn alone is still refused for the logo.
     */
    private void fillIn() {
        type(form, R.id.activity_merchants_certification_et_mer_name, "绿野花坊");
        type(form, R.id.activity_merchants_certification_et_name, "赵申请");
        type(form, R.id.activity_merchants_certification_et_phone, "13700000702");
        type(form, R.id.activity_merchants_certification_et_address, "八方路9号");
        type(form, R.id.activity_merchants_certification_et_orgCode, "91430100MA4L000009");
        type(form, R.id.activity_merchants_certification_et_intro, "绿植租摆");
    }

    @Test
    public void submitsTheShopWithItsServiceClassPhotosAndMapPosition() throws Exception {
        open();
        fillIn();
        // the service classes arrive with the screen; the dialog lists them
        ListView[] classes = new ListView[1];
        // Opening the class picker before the classes have arrived shows an empty dialog. Each try
        // therefore opens it and keeps its list if it has entries; otherwise it dismisses the
        // dialog and tries again.
        waitFor(() -> {
            form.findViewById(R.id.activity_merchants_certification_tv_sel_type).performClick();
            classes[0] = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_the_repair_lv);
            if (classes[0].getAdapter().getCount() > 0) return true;
            ShadowDialog.getLatestDialog().dismiss();
            return false;
        });
        // The flower class is located by scanning the dialog's items instead of assuming a fixed
        // position.
        int flowers = 0;
        while (!"鲜花绿植".equals(classes[0].getAdapter().getItem(flowers))) flowers++;
        classes[0].performItemClick(null, flowers, flowers);
        assertEquals("鲜花绿植", text(form, R.id.activity_merchants_certification_tv_sel_type));

        // the logo shows the uploaded picture; licence and ID photos and the shop photo join their lists
        View logo = form.findViewById(R.id.activity_merchants_certification_iv_auth_image);
        // Each photo is given the condition that shows its upload finished: a tag set on the logo,
        // or a list growing by one. The licence list reaches 2 after the first photo, and the
        // second photo, added through row 1's view, brings it to 3.
        addPhoto(form, logo, () -> logo.getTag() != null);
        RecyclerView licences = form.findViewById(R.id.activity_merchants_certification_rv_image_list2);
        addPhoto(form, form.findViewById(R.id.activity_merchants_certification_iv_auth_image2), () -> licences.getAdapter().getItemCount() == 2);
        addPhoto(form, rowView(licences, 1, R.id.adapter_in_the_process_ing_image_iv_add), () -> licences.getAdapter().getItemCount() == 3);
        RecyclerView shopPhotos = form.findViewById(R.id.activity_merchants_certification_rv_image_list3);
        addPhoto(form, form.findViewById(R.id.activity_merchants_certification_iv_auth_image3), () -> shopPhotos.getAdapter().getItemCount() == 2);

        // the map opens on the default centre; a drag moves it and the centre comes back
        click(form, R.id.activity_merchants_certification_tv_sel_map_position);
        // The form starts the map for a result, and its request carries lat -1 because no position
        // has been picked yet.
        ShadowActivity.IntentForResult asked = askedFor(form);
        assertEquals(-1, asked.intent.getDoubleExtra("lat", 0), 0);
        // The map screen is built from the requested intent, so it sees the same extras that the
        // form sent.
        MapPositioningActivity map = Robolectric.buildActivity(MapPositioningActivity.class, asked.intent).setup().get();
        settle();
        View mapView = map.findViewById(R.id.bmapView);
        // A down at x=200 and an up at x=100 on the same row make a 100-pixel leftward drag. After
        // it, latitude is expected to stay near 28.2411 and longitude to rise above 112.948.
        long now = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 200, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 200, 0));
        click(map, R.id.activity_map_positioning_tv_confirm);
        assertTrue(map.isFinishing());
        double lat = shadowOf(map).getResultIntent().getDoubleExtra("lat", 0), lon = shadowOf(map).getResultIntent().getDoubleExtra("lon", 0);
        assertEquals(28.2411, lat, 0.001);
        assertTrue(lon > 112.948);
        // Hands the map's result code and intent back to the form, as if the map had returned to
        // it.
        shadowOf(form).receiveResult(asked.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        // The form shows longitude and latitude on two lines, while the stored location joins the
        // same two values as "lon,lat".
        assertEquals(lon + "\n" + lat, text(form, R.id.activity_merchants_certification_tv_sel_map_position));

        click(form, R.id.activity_merchants_certification_tv_commit);
        // The form finishes only after the submit reply arrives, so the toast and the stored
        // record are checked after this wait.
        waitFor(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> shop = stored("serviceOrg", "userId", "702");
        assertEquals("绿野花坊", shop.get("orgName"));
        assertEquals("704", shop.get("classId"));
        assertEquals(lon + "," + lat, shop.get("location"));
        assertTrue(((String) shop.get("logo")).startsWith("upload/"));
        // paperImgs joins the two licence photos with "-", which gives two parts.
        assertEquals(2, ((String) shop.get("paperImgs")).split("-").length);
        assertTrue(((String) shop.get("infoImgs")).startsWith("upload/"));
    }

    @Test
    public void aMissingRequiredFieldIsRefused() throws Exception {
        open();
        // With nothing filled in, the first check the form makes is the required-fields toast.
        click(form, R.id.activity_merchants_certification_tv_commit);
        assertEquals("请将必填项填写完整", ShadowToast.getTextOfLatestToast());
        fillIn();
        // Clearing only the intro brings that toast back, which shows the intro counts as
        // required.
        type(form, R.id.activity_merchants_certification_et_intro, "");
        click(form, R.id.activity_merchants_certification_tv_commit);
        assertEquals("请将必填项填写完整", ShadowToast.getTextOfLatestToast());
        type(form, R.id.activity_merchants_certification_et_intro, "绿植租摆");
        // With every text field filled, the next check is the logo, which this test never uploads.
        click(form, R.id.activity_merchants_certification_tv_commit);
        assertEquals("请上传商家Logo", ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing());
        // No shop record exists for user 702 after the three refusals, so none of them stored
        // anything.
        assertNull(stored("serviceOrg", "userId", "702"));
    }
}
