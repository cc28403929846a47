/*
 * Exercises the shipping screen for three seeded orders: 731 is shipped by courier with a scanned
 * waybill, 732 is confirmed for pickup, and 734 is already shipped and shows its tracking. Each
 * test opens the screen through open, which waits until the right order number shows. The test
 * then reads the stored entryRecord to see what the screen saved. The scan text is passed through
 * a system property that is cleared after every test.
 */
package io.dcloud.zhbf.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.ToTheDeliveryActivity;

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
public class DeliveryTest extends MerchantTestBase {

    /**
     * open replaces this each time, and the last test reopens it for a second order.
     */
    private ToTheDeliveryActivity screen;

    @After
    public void noScanText() {
        // Only the courier test sets the property; clearing it after every test keeps that waybill
        // from reaching any later test.
        System.clearProperty("zhbf.scan.text");
    }

    /** Opened as the order lists open it, with the order's id. */
    private void open(String id) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToTheDeliveryActivity.class).putExtra("id", id);
        screen = Robolectric.buildActivity(ToTheDeliveryActivity.class, intent).setup().get();
        // The order number is filled from the reply, so waiting for "订单号：SN" plus the id confirms
        // that this order has loaded, not an earlier one.
        waitFor(() -> text(screen, R.id.activity_to_the_delivery_tv_order_num).equals("订单号：SN" + id));
    }

    private Map<String, Object> order(String id) throws Exception {
        return stored("entryRecord", "id", id);
    }

    @Test
    public void shipsByCourierWithAScannedWaybill() throws Exception {
        open("731");
        assertEquals("待发货", text(screen, R.id.activity_to_the_delivery_tv_state));
        assertEquals("张三：13800000000", text(screen, R.id.activity_to_the_delivery_tv_name_phone));
        // The courier block is visible for order 731, but gone for pickup order 732.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.activity_to_the_delivery_ll_zhiqu_type2).getVisibility());

        click(screen, R.id.activity_to_the_delivery_tv_sel_delivery);
        ListView companies = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_the_repair_lv);
        // Row 1 of the company dialog is the entry shown as 顺丰快递 afterwards.
        companies.performItemClick(null, 1, 1);
        assertEquals("顺丰快递", text(screen, R.id.activity_to_the_delivery_tv_sel_delivery));
        // The waybill expected after scan equals this property, so the scan screen that scan
        // builds is relied on to return it.
        System.setProperty("zhbf.scan.text", "SF2000731");
        click(screen, R.id.activity_to_the_delivery_tv_scan_code);
        scan(screen);
        assertEquals("SF2000731", text(screen, R.id.activity_to_the_delivery_et_delivery));

        click(screen, R.id.activity_to_the_delivery_tv_add_commit);
        // Commit asks for confirmation first, and the stored order changes only after confirm.
        confirm();
        waitFor(screen::isFinishing);
        assertEquals("发货成功", ShadowToast.getTextOfLatestToast());
        assertEquals("顺丰快递", order("731").get("expressName"));
        assertEquals("SF2000731", order("731").get("expressNo"));
        // Shipping moves the status from "1", as the last test shows it stays without shipping, to
        // "3".
        assertEquals("3", order("731").get("status"));
    }

    @Test
    public void confirmsAPickupOrder() throws Exception {
        open("732");
        assertEquals(View.GONE, screen.findViewById(R.id.activity_to_the_delivery_ll_zhiqu_type2).getVisibility());
        assertEquals("用户自取", text(screen, R.id.activity_to_the_delivery_tv_zhiqu_type));
        assertEquals("2025-12-20 10:00", text(screen, R.id.activity_to_the_delivery_tv_zhiqu_datetime));
        click(screen, R.id.activity_to_the_delivery_tv_add_commit);
        confirm();
        waitFor(screen::isFinishing);
        assertEquals("发货成功", ShadowToast.getTextOfLatestToast());
        assertEquals("3", order("732").get("status"));
    }

    @Test
    public void aShippedOrderShowsItsTrackingAndACourierNeedsCompanyAndNumber() throws Exception {
        open("734");
        // For an order already shipped, the commit button reads as a change and the waybill field
        // is prefilled.
        assertEquals("更改发货", text(screen, R.id.activity_to_the_delivery_tv_add_commit));
        assertEquals("SF1000734", text(screen, R.id.activity_to_the_delivery_et_delivery));
        RecyclerView tracking = screen.findViewById(R.id.activity_to_the_delivery_rv_logistics);
        waitFor(() -> tracking.getAdapter().getItemCount() == 2);
        assertEquals("快件已揽收\n2025-12-15 18:00", rowText(tracking, 0, R.id.adapter_logistics_item_iv_text));

        ((EditText) screen.findViewById(R.id.activity_to_the_delivery_et_delivery)).setText("");
        click(screen, R.id.activity_to_the_delivery_tv_add_commit);
        assertEquals("请输入快递单号", ShadowToast.getTextOfLatestToast());

        open("731");
        click(screen, R.id.activity_to_the_delivery_tv_add_commit);
        assertEquals("请选择快递公司", ShadowToast.getTextOfLatestToast());
        // Without a company, commit is refused before any confirm dialog appears, and the stored
        // status stays "1".
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("1", order("731").get("status"));
    }
}
