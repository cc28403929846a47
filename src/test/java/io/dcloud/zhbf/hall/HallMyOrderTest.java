/*
 * Checks the dining hall's my-orders tab for logged-in users: the five seeded orders of ELDER with
 * their labels and per-status buttons, cancelling one and ordering one again, paging by twenty
 * rows, and the empty message for NEWCOMER. Each test logs in first and then calls orders, which
 * opens the hall, switches to the tab and waits for the list to reach the given count.
 */
package io.dcloud.zhbf.hall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.DiningHallMainActivity;
import io.dcloud.zhbf.activity.HallCateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HallMyOrderTest extends HallTestBase {

    /**
     * Set by orders so that a test can later reach the same activity's pager or check what it
     * started; it stays null until orders runs.
     */
    private DiningHallMainActivity hall;

    /** The hall's order tab, reached by its tab, once the list is in. */
    private RecyclerView orders(int count) throws Exception {
        hall = hall();
        return myOrders(hall, count);
    }

    @Test
    public void listsTheOrdersNewestFirstCancelsAnUnpaidOneAndOrdersAPaidOneAgain() throws Exception {
        logIn(ELDER);
        RecyclerView list = orders(5);
        // Expected labels for rows 0 to 4, newest first. Row 1 is the unpaid order and row 0 the
        // paid one, which is why the button checks below test i == 1 and i == 0.
        String[] status = {"已支付", "未支付", "已取消", "申请退款", "已退款"};
        for (int i = 0; i < 5; i++) {
            assertEquals(status[i], rowText(list, i, R.id.adapter_hall_my_order_tv_order_status));
            // only an unpaid order can be cancelled, only a paid one ordered again
            assertEquals(i == 1 ? View.VISIBLE : View.GONE, rowView(list, i, R.id.adapter_hall_my_order_item_tv_cancel).getVisibility());
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, rowView(list, i, R.id.adapter_hall_my_order_item_tv_repay).getVisibility());
        }
        assertEquals("标准套餐（两荤一素一汤）", rowText(list, 0, R.id.adapter_hall_my_order_tv_order_name));
        assertEquals("长期订单", rowText(list, 4, R.id.adapter_hall_my_order_tv_order_name));
        assertEquals("下单时间：2024-04-30 10:30:00", rowText(list, 1, R.id.adapter_hall_my_order_tv_order_datetime));
        assertEquals("总价：16元", rowText(list, 1, R.id.adapter_hall_my_order_tv_order_total_price));

        tap(rowView(list, 1, R.id.adapter_hall_my_order_item_tv_cancel));
        confirm();
        waitFor(() -> "成功取消订单".equals(ShadowToast.getTextOfLatestToast()));
        // Row 1 is the stored order with id 1713. Cancelling writes status "2" to it, and the
        // reloaded list still has five rows, with row 1 now showing the cancelled label.
        assertEquals("2", stored("hallOrder", "id", 1713).get("orderStatus"));
        waitFor(() -> list.getAdapter().getItemCount() == 5 && "已取消".equals(rowText(list, 1, R.id.adapter_hall_my_order_tv_order_status)));

        tap(rowView(list, 0, R.id.adapter_hall_my_order_item_tv_repay));
        assertEquals(HallCateActivity.class.getName(), shadowOf(hall).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loadsTwentyOrdersAPageAndTheNextAtTheEnd() throws Exception {
        logIn(ELDER);
        // Twenty new unpaid orders land on top of the five seeded ones. The first page of 20
        // therefore holds only new orders, and the next page brings the count to 25, with row 24
        // being the oldest seeded, refunded order.
        for (int i = 0; i < 20; i++) post("/ZhbfOrder/app/addOrderRecord", "orderType", "1", "orderTime", "2024-06-01 10:00:00", "orderTotalPrice", "16");
        RecyclerView list = orders(20);
        assertEquals("未支付", rowText(list, 0, R.id.adapter_hall_my_order_tv_order_status));
        // scrolling to the end loads the next page
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 25);
        assertEquals("已退款", rowText(list, 24, R.id.adapter_hall_my_order_tv_order_status));
    }

    @Test
    public void withNoOrdersTheListSaysSo() throws Exception {
        logIn(NEWCOMER);
        orders(0);
        // Index 2 is the pager page of the third tab, the one myOrders switches to.
        ViewPager pager = hall.findViewById(R.id.dining_hall_activity_main_mvp);
        waitFor(() -> page(pager, 2, R.id.fragment_hall_my_order_tv_no_content).getVisibility() == View.VISIBLE);
    }
}
