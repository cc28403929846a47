/*
 * Drives the merchant's scan-to-verify flow from the dashboard through the scanner to the
 * verification detail, plus a scan that yields nothing. The scanned text is supplied through the
 * zhbf.scan.text system property, which the first test sets before opening the scanner and the
 * @After method clears. The first test builds a signed order code, scans it, checks the order
 * shown and confirms one use. It then requires an orderUsed record for SN733. The second test
 * starts the scanner with no property set and expects it to close without starting any screen.
 */
package io.dcloud.zhbf.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.BusinessCenterActivity;
import io.dcloud.zhbf.activity.CancelAfterVerificationActivity;
import io.dcloud.zhbf.activity.ScanQrCodeActivity;
import io.dcloud.zhbf.tools.MD5Util;

import java.util.SortedMap;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScanVerifyTest extends MerchantTestBase {

    /**
     * Clearing matters because aCancelledScanOpensNothing runs with no scan text; a value left
     * over from the other test would make its scan succeed.
     */
    @After
    public void noScanText() {
        System.clearProperty("zhbf.scan.text");
    }

    @Test
    public void scansACustomersCodeShowsTheOrderAndConfirmsItsUse() throws Exception {
        // the customer's order code, signed as the app signs it
        SortedMap<String, String> code = new TreeMap<>();
        // The current time is used, so the code is freshly stamped on every run.
        code.put("timeStamp", String.valueOf(System.currentTimeMillis()));
        code.put("serialNo", "SN733");
        // The sign is computed over the map as it stands, which is timeStamp and serialNo in the
        // key order a TreeMap keeps. It must be put last, or it would become part of its own
        // input.
        code.put("sign", MD5Util.createSign("UTF-8", code));
        System.setProperty("zhbf.scan.text", new Gson().toJson(code));

        BusinessCenterActivity center = dashboard();
        // Camera permission is granted before the scan button is clicked, so the scanner screen
        // that click starts can open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(center, R.id.activity_business_center_tv_iv_scan_qrcode);
        ScanQrCodeActivity scanning = opened(center, ScanQrCodeActivity.class);
        scan(scanning);
        // The scanner closes itself once it has a result and hands the order to the detail screen
        // it starts.
        assertTrue(scanning.isFinishing());

        CancelAfterVerificationActivity detail = opened(scanning, CancelAfterVerificationActivity.class);
        // The detail loads after it opens, so the test waits for the order number before it checks
        // the other fields.
        waitFor(() -> text(detail, R.id.activity_cancel_after_verification_tv_order_num).equals("订单号：SN733"));
        assertEquals("核销订单详情", text(detail, R.id.tvTitle));
        assertEquals("花艺课程券", text(detail, R.id.activity_cancel_after_verification_tv_intro));
        assertEquals("核销次数：1/3", text(detail, R.id.activity_cancel_after_verification_tv_cav_number));
        RecyclerView used = detail.findViewById(R.id.rvList);
        assertEquals("记录1", rowText(used, 0, R.id.adapter_order_used_record_item_tv_num));

        // Committing asks for confirmation. Only after confirm() does the screen finish, show the
        // success toast and write the orderUsed record.
        click(detail, R.id.activity_cancel_after_verification_tv_cav_commit);
        confirm();
        waitFor(detail::isFinishing);
        assertEquals("核销成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(stored("orderUsed", "serialNo", "SN733"));
    }

    @Test
    public void aCancelledScanOpensNothing() throws Exception {
        ScanQrCodeActivity scanning = Robolectric.buildActivity(ScanQrCodeActivity.class).setup().get();
        scan(scanning);
        assertTrue(scanning.isFinishing());
        assertEquals(null, shadowOf(scanning).getNextStartedActivity());
    }
}
