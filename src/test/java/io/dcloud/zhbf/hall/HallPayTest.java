/*
 * Covers paying for a long-term order: info builds the intent the long-term page would send, the
 * order check page shows its prices, and the pay page's button posts the order. With ELDER logged
 * in, the test follows the created record, the payment request and the WeChat hand-off through to
 * my orders. With no one logged in, the order is refused and the button comes back on.
 */
package io.dcloud.zhbf.hall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.HallOrderInfoActivity;
import io.dcloud.zhbf.activity.HallOrderPaySelectActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HallPayTest extends HallTestBase {

    /** The order check page as the long-term page opens it: lunch on two days. */
    private static HallOrderInfoActivity info() throws InterruptedException {
        // Every extra the check page reads comes from here. deliveryNum is an int and the three
        // prices are floats, which the screen shows formatted to two decimals.
        Intent order = new Intent().putExtra("orderType", "2").putExtra("deliveryTime", "中午12点")
                .putExtra("deliveryDates", "2030-01-02,2030-01-03").putExtra("deliveryType", "1").putExtra("deliveryNum", 1)
                .putExtra("ids", "").putExtra("names", "长期订单（共2天，每天1份）").putExtra("receiveName", "孙长者")
                .putExtra("receiveTelephone", "13700001701").putExtra("receiveAddress", "一区1栋101").putExtra("setMealId", "1750")
                .putExtra("setMealPrice", 30f).putExtra("deliveryPrice", 6f).putExtra("oldManDerate", 4f);
        return start(HallOrderInfoActivity.class, order);
    }

    @Test
    public void confirmsTheOrderCreatesItAndAsksWeChatToPayWhichLeavesItUnpaid() throws Exception {
        logIn(ELDER);
        HallOrderInfoActivity info = info();
        // The meal 30 plus delivery 6 less the derate 4 gives the 32.00 total, and 30 + 6 = 36.00
        // is the price before the derate.
        assertEquals("￥32.00", text(info, R.id.activity_hall_order_info_tv_price_total));
        assertEquals("￥36.00", text(info, R.id.activity_hall_order_info_tv_price_flags));
        assertEquals("共 30.00元", text(info, R.id.activity_hall_order_info_tv_order_price));
        assertEquals("共 6.00元", text(info, R.id.activity_hall_order_info_tv_send_price));
        assertEquals("共 -4.00元", text(info, R.id.activity_hall_order_info_tv_jm_price));
        assertEquals("送餐时间：中午12点", text(info, R.id.activity_hall_order_info_tv_info_datetime));

        click(info, R.id.activity_hall_order_info_tv_ok_pay);
        HallOrderPaySelectActivity pay = opened(info, HallOrderPaySelectActivity.class);
        assertEquals("￥32.00", text(pay, R.id.activity_hall_order_pay_select_tv_price_total));
        click(pay, R.id.activity_hall_order_pay_select_tv_pay);
        // one tap creates one order: the button is off until a failure
        assertFalse(pay.findViewById(R.id.activity_hall_order_pay_select_tv_pay).isClickable());

        // The new order is found by its delivery dates, which no seeded order uses. waitFor is
        // needed because the record appears only after the tap has returned.
        waitFor(() -> stored("hallOrder", "deliveryDates", "2030-01-02,2030-01-03") != null);
        Map<String, Object> order = stored("hallOrder", "deliveryDates", "2030-01-02,2030-01-03");
        assertEquals("1701", order.get("userId"));
        assertEquals("2", order.get("orderType"));
        assertEquals("1", order.get("deliveryType"));
        assertEquals("长期订单（共2天，每天1份）", order.get("selectFoods"));
        assertEquals("孙长者", order.get("contactsName"));
        assertEquals("一区1栋101", order.get("deliveryAddress"));
        assertEquals("1750", order.get("setMealId"));
        assertEquals("1", order.get("payType"));

        // the pay request of the new order goes to WeChat; with no WeChat here it stays unpaid
        waitFor(() -> !ShadowLog.getLogsForTag("jim").isEmpty());
        assertEquals("check args true", ShadowLog.getLogsForTag("jim").get(0).msg);
        assertEquals("1701", stored("payment", "serialNumber", order.get("orderNumber")).get("userId"));
        assertEquals("1", order.get("orderStatus"));
        assertFalse(pay.isFinishing());

        // my orders show it first, with its time and the total it was priced at
        RecyclerView list = myOrders(hall(), 6);
        assertEquals("总价：32元", rowText(list, 0, R.id.adapter_hall_my_order_tv_order_total_price));
        assertTrue(rowText(list, 0, R.id.adapter_hall_my_order_tv_order_datetime).matches("下单时间：\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }

    @Test
    public void aRefusedOrderTurnsThePayButtonBackOn() throws Exception {
        // nobody logged in: the stand-in refuses the order
        HallOrderInfoActivity info = info();
        click(info, R.id.activity_hall_order_info_tv_ok_pay);
        HallOrderPaySelectActivity pay = opened(info, HallOrderPaySelectActivity.class);
        View button = pay.findViewById(R.id.activity_hall_order_pay_select_tv_pay);
        tap(button);
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(button.isClickable());
        // Searching the stored orders by the delivery dates confirms that the refusal left no
        // record behind.
        assertTrue(server.records("hallOrder").stream().noneMatch(o -> "2030-01-02,2030-01-03".equals(o.get("deliveryDates"))));
    }
}
