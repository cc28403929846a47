/*
 * Drives the order list screen the way the my tab opens it, with orderType "2", and checks its all
 * and unpaid tabs. It covers paying, cancelling and deleting from a row, paging, and which detail
 * screen each order state opens. open() builds the activity and waits until both list pages have
 * rows, so each test starts from loaded data. addOrder() is called before open() so that the first
 * load already holds the added rows. Each row action is checked twice: once on screen and once in
 * the entryRecord or payment record that stored() reads back.
 */
package io.dcloud.zhbf.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.MyOrderActivity;
import io.dcloud.zhbf.activity.MyOrderDetailActivity;
import io.dcloud.zhbf.activity.MyOrderDetailActivity2;
import io.dcloud.zhbf.activity.MyOrderDetailActivity3;
import io.dcloud.zhbf.activity.MyOrderDetailActivity4;
import io.dcloud.zhbf.activity.MyOrderDetailActivity5;
import io.dcloud.zhbf.activity.MyOrderDetailActivity6;
import io.dcloud.zhbf.activity.MyOrderDetailActivity7;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyOrderTest extends OrdersTestBase {

    /**
     * Set by open() and read afterwards to find views and started intents; null until open() has
     * run.
     */
    private MyOrderActivity orders;

    /** My orders, started as the my tab starts it. */
    private ViewPager open() throws InterruptedException {
        // setup() takes the activity through create, start and resume, so its fragments and their
        // first requests exist before the wait below begins.
        orders = Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("orderType", "2")).setup().get();
        ViewPager pager = orders.findViewById(R.id.activity_my_order_vp);
        // Page 0 (all) and page 1 (unpaid) fill separately, so waiting on only one of them could
        // let a test read the other while it is still empty.
        waitFor(() -> count(page(pager, 0, R.id.fragment_my_order_rvList)) > 0 && count(page(pager, 1, R.id.fragment_my_order_rvList)) > 0);
        return pager;
    }

    /** Adds an order of the user at the stand-in: order SN735 with other values. */
    private Map<String, Object> addOrder(String id, String... fields) {
        // Starts from a new map holding every field of order 735, so an added order is 735 except
        // where a field is overridden, and changing the copy's keys leaves 735's own record as it
        // was.
        Map<String, Object> order = new LinkedHashMap<>(stored("entryRecord", "id", "735"));
        // The id is stored as a Long, and the detail test turns it back into a string; "801"
        // becomes 801L with serial SN801.
        order.put("id", Long.valueOf(id));
        order.put("serialNo", "SN" + id);
        // The fields alternate key and value, so ("status", "0") sets status to "0"; an odd count
        // throws ArrayIndexOutOfBoundsException when it reads the value after the last key.
        for (int i = 0; i < fields.length; i += 2) order.put(fields[i], fields[i + 1]);
        // Goes into the same entryRecord records that stored() searches, so the new order is both
        // listed and found by its serial.
        server.records("entryRecord").add(order);
        return order;
    }

    @Test
    public void listsByStatusPaysCancelsAndDeletes() throws Exception {
        ViewPager pager = open();
        assertEquals("我的订单", text(orders, R.id.tvTitle));
        // Nine orders before any change; the delete further down takes this to 8.
        assertEquals(9, count(page(pager, 0, R.id.fragment_my_order_rvList)));
        // Tapping the second tab label moves the pager to page 1 and shows that tab's underline.
        click(orders, R.id.activity_my_order_tv_text2);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, orders.findViewById(R.id.activity_my_order_view_line2).getVisibility());
        RecyclerView unpaid = page(pager, 1, R.id.fragment_my_order_rvList);
        // SN571 is the only unpaid order at the start, so it sits at row 0.
        assertEquals(1, unpaid.getAdapter().getItemCount());
        assertEquals("订单SN571", rowText(unpaid, 0, R.id.adapter_my_order_item_tv_order_no));
        assertEquals("￥25.00", rowText(unpaid, 0, R.id.adapter_my_order_item_tv_price));
        assertEquals("待付款", rowText(unpaid, 0, R.id.adapter_my_order_item_tv_status));

        tap(rowView(unpaid, 0, R.id.adapter_my_order_item_tv_to_pay));
        // Paying writes to the "dev" log; waiting for that line keeps the payment record check
        // from running before the pay request has been handled.
        waitFor(() -> !ShadowLog.getLogsForTag("dev").isEmpty());
        assertEquals("check args true", ShadowLog.getLogsForTag("dev").get(0).msg);
        assertEquals("25.00", stored("payment", "serialNo", "SN571").get("totalAmount"));

        // Cancel on the same row removes it from the unpaid list, sets the record's status to "2"
        // and leaves the page empty.
        tap(rowView(unpaid, 0, R.id.adapter_my_order_item_tv_cancel));
        waitFor(() -> unpaid.getAdapter().getItemCount() == 0);
        assertEquals("已取消订单", ShadowToast.getTextOfLatestToast());
        assertEquals("2", stored("entryRecord", "serialNo", "SN571").get("status"));
        // The empty-state image is not inside the RecyclerView; it sits two levels up, in the
        // page's own layout.
        assertEquals(View.VISIBLE, ((View) unpaid.getParent().getParent()).findViewById(R.id.fragment_my_order_ivQueSheng).getVisibility());

        RecyclerView all = page(pager, 0, R.id.fragment_my_order_rvList);
        // Rows are found by their order number text rather than by position; a closed order shows
        // its delete button inside the ll_cancel group.
        View delete = rowView(all, row(all, R.id.adapter_my_order_item_tv_order_no, "订单SN572"), R.id.adapter_my_order_item_ll_cancel);
        assertEquals(View.VISIBLE, delete.getVisibility());
        tap(delete.findViewById(R.id.adapter_my_order_item_tv_del_order));
        // Deleting removes the record outright, so the all list goes from 9 to 8 and stored() then
        // finds nothing for SN572.
        waitFor(() -> all.getAdapter().getItemCount() == 8);
        assertEquals("已删除订单", ShadowToast.getTextOfLatestToast());
        assertNull(stored("entryRecord", "serialNo", "SN572"));
        // the order cancelled above is closed as 572 was: cancelled, with its delete button
        int cancelled = row(all, R.id.adapter_my_order_item_tv_order_no, "订单SN571");
        assertEquals("已取消", rowText(all, cancelled, R.id.adapter_my_order_item_tv_status));
        assertEquals(View.VISIBLE, rowView(all, cancelled, R.id.adapter_my_order_item_ll_cancel).getVisibility());
    }

    @Test
    public void pagesTwentyOrdersAtATime() throws Exception {
        // Status "0" makes each copy unpaid; ids 800 to 824 give serials SN800 to SN824.
        for (int i = 0; i < 25; i++) addOrder(String.valueOf(800 + i), "status", "0");
        ViewPager pager = open();
        RecyclerView unpaid = page(pager, 1, R.id.fragment_my_order_rvList);
        waitFor(() -> unpaid.getAdapter().getItemCount() == 20);
        // Row 19 is the last of a 20-order page; reaching it asks the list for its next page.
        rowView(unpaid, 19, 0);
        // 25 added unpaid orders plus SN571 make 26: 20 on the first page and 6 on the second.
        waitFor(() -> unpaid.getAdapter().getItemCount() == 26);
    }

    @Test
    public void eachStatusOpensTheDetailScreenItNeeds() throws Exception {
        // Each added order is 735 with one field changed. Together they cover courier delivery, a
        // use-code entry type, and after-sales asked for (returnStatus 1) or decided (returnStatus
        // 2).
        addOrder("801", "deliverType", "1");
        addOrder("802", "entryType", "5");
        addOrder("803", "returnStatus", "1");
        addOrder("804", "returnStatus", "2");
        ViewPager pager = open();
        RecyclerView all = page(pager, 0, R.id.fragment_my_order_rvList);
        // Each row holds a serial, the detail screen it must open, and the canReturn extra it must
        // carry; null means the screen gets no such extra.
        Object[][] expected = {
                {"SN571", MyOrderDetailActivity.class, null}, // unpaid
                {"SN731", MyOrderDetailActivity6.class, null}, // paid, by courier
                {"SN732", MyOrderDetailActivity4.class, "0"}, // paid, picked up: no after-sales yet
                {"SN733", MyOrderDetailActivity2.class, null}, // paid use code: redemptions and QR
                {"SN734", MyOrderDetailActivity6.class, null}, // shipped
                {"SN735", MyOrderDetailActivity4.class, "1"}, // done, delivered by the shop
                {"SN801", MyOrderDetailActivity5.class, "1"}, // done, by courier
                {"SN802", MyOrderDetailActivity3.class, null}, // done use code: its records
                {"SN803", MyOrderDetailActivity7.class, null}, // after-sales asked for
                {"SN804", MyOrderDetailActivity5.class, "1"}, // after-sales decided
        };
        for (Object[] e : expected) {
            // Rows are looked up by order number, so the order the list shows them in does not
            // matter.
            tap(rowView(all, row(all, R.id.adapter_my_order_item_tv_order_no, "订单" + e[0]), 0));
            Intent detail = shadowOf(orders).getNextStartedActivity();
            // The serial is the assertion message, so a failure names the order that opened the
            // wrong screen.
            assertEquals(e[0] + "", ((Class<?>) e[1]).getName(), detail.getComponent().getClassName());
            // The id extra is the record's id as a string, e.g. "801" for SN801.
            assertEquals(String.valueOf(stored("entryRecord", "serialNo", e[0]).get("id")), detail.getStringExtra("id"));
            // getStringExtra returns null when canReturn was never put, which is what a null entry
            // expects.
            assertEquals(e[0] + "", e[2], detail.getStringExtra("canReturn"));
        }
    }
}
