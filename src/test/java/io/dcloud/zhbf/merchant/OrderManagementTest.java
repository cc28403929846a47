/*
 * Drives order management across its four tabs for the seeded merchant and checks which screen
 * each row action starts. It then accepts and refuses refunds on the after-sales tab and checks
 * the stored return status. A second test takes the other merchant's single use-code order and
 * verifies it twice, checking the use count and records on each pass. tapRow reads started intents
 * from screen, so screen must be set before tapRow is called.
 */
package io.dcloud.zhbf.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.BusinessCenterActivity;
import io.dcloud.zhbf.activity.CancelAfterVerificationActivity;
import io.dcloud.zhbf.activity.OrderManagementActivity;
import io.dcloud.zhbf.activity.ToTheDeliveryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderManagementTest extends MerchantTestBase {

    /**
     * Each test sets this once order management opens; tapRow reads its started intents.
     */
    private OrderManagementActivity screen;

    /**
     * Takes the next started intent, so a tap that starts nothing fails here on the null intent.
     */
    private Intent tapRow(RecyclerView list, int row, int id, Class<?> opens) {
        rowView(list, row, id).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(opens.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void fourStatusTabsListOrdersToShipVerifyAndDecideRefunds() throws Exception {
        BusinessCenterActivity center = dashboard();
        click(center, R.id.activity_business_center_ll_top3);
        screen = opened(center, OrderManagementActivity.class);
        ViewPager pager = screen.findViewById(R.id.activity_order_management_vp);
        // The four tabs load separately and are expected to hold 3, 1, 1 and 2 orders.
        waitFor(() -> pager.getAdapter() != null && count(page(pager, 0, R.id.recyclerView)) == 3
                && count(page(pager, 1, R.id.recyclerView)) == 1 && count(page(pager, 2, R.id.recyclerView)) == 1
                && count(page(pager, 3, R.id.recyclerView)) == 2);

        // paid: SN733 is a use code to verify, SN732 is picked up, SN731 goes by courier
        RecyclerView paid = page(pager, 0, R.id.recyclerView);
        // The same action view reads 自取 for pickup order SN732 in row 1 and 去发货 for courier order
        // SN731 in row 2.
        assertEquals("自取", rowText(paid, 1, R.id.adapter_order_management_item_tv_state1_fun1));
        assertEquals("去发货", rowText(paid, 2, R.id.adapter_order_management_item_tv_state1_fun1));
        assertEquals("731", tapRow(paid, 2, R.id.adapter_order_management_item_tv_state1_fun1, ToTheDeliveryActivity.class).getStringExtra("id"));
        // The use-code order opens verification with its id as recordId and the whole order as
        // JSON.
        Intent verify = tapRow(paid, 0, R.id.adapter_order_management_item_tv_state2_fun1, CancelAfterVerificationActivity.class);
        assertEquals("733", verify.getStringExtra("recordId"));
        assertTrue(verify.getStringExtra("orderJson").contains("\"serialNo\":\"SN733\""));

        // Tapping the second label moves the pager to item 1 and swaps which underline is visible.
        click(screen, R.id.activity_order_management_tv_text2);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.activity_order_management_view_line2).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.activity_order_management_view_line1).getVisibility());
        assertEquals("734", tapRow(page(pager, 1, R.id.recyclerView), 0, R.id.adapter_order_management_item_tv_state3_fun1, ToTheDeliveryActivity.class).getStringExtra("id"));
        // Page 2 is read without selecting its tab, the same way the earlier wait reached it.
        assertEquals("订单号：SN735", rowText(page(pager, 2, R.id.recyclerView), 0, R.id.adapter_order_management_item_tv_order_num));

        // after-sales: accept SN737's refund, refuse SN736's
        click(screen, R.id.activity_order_management_tv_text4);
        RecyclerView returns = page(pager, 3, R.id.recyclerView);
        assertEquals("送错地址", rowText(returns, 0, R.id.adapter_order_management_item_tv_state4_delivery));
        // Row 0 is SN737 with reason 送错地址. Its fun2 action leads to return status "2", while fun1
        // on SN736 leads to "3".
        rowView(returns, 0, R.id.adapter_order_management_item_tv_state4_fun2).performClick();
        confirm();
        // Waiting on both the stored status and the toast ensures the reply has been handled
        // before the list is checked.
        waitFor(() -> "2".equals(storedReturnStatus("SN737")) && "处理成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the refund is accepted the list still has two rows, but row 0's action block is
        // hidden.
        waitFor(() -> returns.getAdapter().getItemCount() == 2
                && rowView(returns, 0, R.id.adapter_order_management_item_ll_state4).getVisibility() == View.GONE);
        rowView(returns, 1, R.id.adapter_order_management_item_tv_state4_fun1).performClick();
        confirm();
        waitFor(() -> "3".equals(storedReturnStatus("SN736")));
    }

    @Test
    public void eachConfirmedUseCountsOnTheOrder() throws Exception {
        // The second merchant has one paid order, which allows two uses.
        logIn(ORCHARD);
        BusinessCenterActivity center = dashboard();
        click(center, R.id.activity_business_center_ll_top3);
        screen = opened(center, OrderManagementActivity.class);
        ViewPager pager = screen.findViewById(R.id.activity_order_management_vp);
        waitFor(() -> pager.getAdapter() != null && count(page(pager, 0, R.id.recyclerView)) == 1);
        // Each pass opens verification from the list again. It expects the counter to read used/2
        // and the record list to hold used rows, then confirms one more use, which finishes the
        // screen.
        for (int used = 0; used < 2; used++) {
            CancelAfterVerificationActivity detail = verify(page(pager, 0, R.id.recyclerView));
            String count = "核销次数：" + used + "/2";
            // count is a new local on each pass, so the lambda can capture it.
            waitFor(() -> text(detail, R.id.activity_cancel_after_verification_tv_cav_number).equals(count));
            assertEquals(used, ((RecyclerView) detail.findViewById(R.id.rvList)).getAdapter().getItemCount());
            click(detail, R.id.activity_cancel_after_verification_tv_cav_commit);
            confirm();
            waitFor(detail::isFinishing);
        }
        // After two confirmed uses the counter reads 2/2, and the second record is labelled 记录2.
        CancelAfterVerificationActivity detail = verify(page(pager, 0, R.id.recyclerView));
        waitFor(() -> text(detail, R.id.activity_cancel_after_verification_tv_cav_number).equals("核销次数：2/2"));
        assertEquals("记录2", rowText(detail.findViewById(R.id.rvList), 1, R.id.adapter_order_used_record_item_tv_num));
    }

    /**
     * Taps row 0's verify action, then builds the verification screen from that intent so it runs
     * with the same extras.
     */
    private CancelAfterVerificationActivity verify(RecyclerView paid) {
        Intent intent = tapRow(paid, 0, R.id.adapter_order_management_item_tv_state2_fun1, CancelAfterVerificationActivity.class);
        return Robolectric.buildActivity(CancelAfterVerificationActivity.class, intent).setup().get();
    }

    /**
     * String.valueOf turns a missing status into "null", so the equality checks in the waits never
     * see a null.
     */
    private String storedReturnStatus(String serialNo) {
        return String.valueOf(stored("entryRecord", "serialNo", serialNo).get("returnStatus"));
    }
}
