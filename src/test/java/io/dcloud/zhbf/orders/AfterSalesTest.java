/*
 * Follows an after-sales request from order 734's detail screen. The request screen shows the
 * order number and activity name and refuses an empty reason. After a reason and a confirmation,
 * it stores returnStatus "1" and the reason on the entryRecord for SN734. It closes itself and the
 * originating detail screen, then opens the after-sales detail screen. That detail shows the
 * courier and tracking number, and its own after-sales button reopens the request for the same id.
 */
package io.dcloud.zhbf.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.MyOrderDetailActivity5;
import io.dcloud.zhbf.activity.MyOrderDetailActivity7;
import io.dcloud.zhbf.activity.ToApplyAfterSalesActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AfterSalesTest extends OrdersTestBase {

    @Test
    public void asksForAfterSalesWithAReasonAndTheOrderThenShowsIt() throws Exception {
        MyOrderDetailActivity5 order = OrderDetailTest.detail(MyOrderDetailActivity5.class, "734", "1", R.id.activity_my_order_detail5_tv_order_num);
        click(order, R.id.activity_my_order_detail5_tv_to_after_sales);
        ToApplyAfterSalesActivity apply = opened(order, ToApplyAfterSalesActivity.class);
        // The order details load after the screen opens, so the test waits for the order number.
        waitFor(() -> text(apply, R.id.activity_to_apple_after_sales_tv_order_num).length() > 0);
        assertEquals("订单号：SN734", text(apply, R.id.activity_to_apple_after_sales_tv_order_num));
        assertEquals("活    动：鲜花活动2", text(apply, R.id.activity_to_apple_after_sales_tv_activity_name));

        click(apply, R.id.activity_to_apple_after_sales_tv_after_sales_commit);
        // Submitting with no reason is refused with a toast; nothing is stored.
        assertEquals("请输入退款原因", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.activity_to_apple_after_sales_et_content)).setText("花已枯萎");
        click(apply, R.id.activity_to_apple_after_sales_tv_after_sales_commit);
        confirm();
        waitFor(apply::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> stored = stored("entryRecord", "serialNo", "SN734");
        assertEquals("1", stored.get("returnStatus"));
        assertEquals("花已枯萎", stored.get("returnDesc"));
        // The original order detail is also finished, so backing out does not return to its stale
        // state.
        assertTrue(order.isFinishing());

        MyOrderDetailActivity7 detail = opened(apply, MyOrderDetailActivity7.class);
        waitFor(() -> text(detail, R.id.activity_my_order_detail7_tv_order_num).length() > 0);
        assertEquals("订单号：SN734", text(detail, R.id.activity_my_order_detail7_tv_order_num));
        assertEquals("顺丰快递", text(detail, R.id.activity_my_order_detail7_tv_courier_type));
        assertEquals("SF1000734", text(detail, R.id.activity_my_order_detail7_tv_courier_number));
        click(detail, R.id.activity_my_order_detail7_tv_to_after_sales);
        // The reopened request carries the order id 734, not the serial number.
        assertEquals("734", opened(detail, ToApplyAfterSalesActivity.class).getIntent().getStringExtra("id"));
    }
}
