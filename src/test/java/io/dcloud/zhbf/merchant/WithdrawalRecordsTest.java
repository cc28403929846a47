/*
 * Checks the merchant's withdrawal-record list and its per-record detail screen. The list is a
 * ViewPager of status pages: page 0 shows all three seeded records, and pages 1 and 3 show one
 * record each. Clicking a tab label moves the pager, and clicking a row opens
 * WithdrawalRecordInfoActivity for that record. The test opens the completed record first, then
 * the failed one. Completed and failed details differ in their second time label and in the
 * check-description row.
 */
package io.dcloud.zhbf.merchant;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.WithdrawalActivity;
import io.dcloud.zhbf.activity.WithdrawalRecordActivity;
import io.dcloud.zhbf.activity.WithdrawalRecordInfoActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WithdrawalRecordsTest extends MerchantTestBase {

    @Test
    public void listsTheRecordsByStatusAndShowsOnesDetail() throws Exception {
        WithdrawalActivity withdrawal = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
        click(withdrawal, R.id.activity_withdrawal_tv_record);
        WithdrawalRecordActivity records = opened(withdrawal, WithdrawalRecordActivity.class);
        ViewPager pager = records.findViewById(R.id.activity_withdrawal_record_vp);
        // The pager and its pages fill in after the screen opens. The test therefore waits until
        // the adapter exists and the three pages have their expected row counts (3, 1 and 1).
        waitFor(() -> pager.getAdapter() != null && count(page(pager, 0, R.id.recyclerView)) == 3
                && count(page(pager, 1, R.id.recyclerView)) == 1 && count(page(pager, 3, R.id.recyclerView)) == 1);
        assertEquals("发起提现30元", rowText(page(pager, 0, R.id.recyclerView), 0, R.id.adapter_withdrawal_record_item_tv_text));
        // In the all page, row 0 is the failed 30-yuan request and row 1 is one still under
        // review.
        assertEquals("已失败", rowText(page(pager, 0, R.id.recyclerView), 0, R.id.adapter_withdrawal_record_item_tv_state));
        assertEquals("审核中", rowText(page(pager, 0, R.id.recyclerView), 1, R.id.adapter_withdrawal_record_item_tv_state));

        click(records, R.id.activity_withdrawal_record_tv_text2);
        assertEquals(1, pager.getCurrentItem());
        // The row is clicked on the page the tab selected, so the detail that opens is the
        // completed record TX751.
        rowView(page(pager, 1, R.id.recyclerView), 0, 0).performClick();
        WithdrawalRecordInfoActivity info = opened(records, WithdrawalRecordInfoActivity.class);
        assertEquals("￥100", text(info, R.id.activity_withdrawal_record_info_tv_total_price));
        assertEquals("TX751", text(info, R.id.activity_withdrawal_record_info_tv_order_no));
        assertEquals("已完成", text(info, R.id.activity_withdrawal_record_info_tv_status));
        assertEquals("￥2", text(info, R.id.activity_withdrawal_record_info_tv_service_amount));
        // The amount received is the total less the service amount: 100 − 2 = 98.
        assertEquals("￥98", text(info, R.id.activity_withdrawal_record_info_tv_amount));
        // The expected time is the fixed epoch instant minus 50 hours (50 × 3,600,000 ms). It is
        // formatted in the JVM's default zone, so the expectation follows whatever zone the test
        // runs in.
        String received = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1765785600000L - 50 * 3600000L));
        assertEquals(received, text(info, R.id.activity_withdrawal_record_info_tv_datetime2));
        // A completed record hides the check-description row. The failed record below shows it,
        // with the reason it was refused.
        assertEquals(View.GONE, info.findViewById(R.id.activity_withdrawal_record_info_ll_checkDesc).getVisibility());

        click(records, R.id.activity_withdrawal_record_tv_text4);
        rowView(page(pager, 3, R.id.recyclerView), 0, 0).performClick();
        info = opened(records, WithdrawalRecordInfoActivity.class);
        assertEquals("已失败", text(info, R.id.activity_withdrawal_record_info_tv_status));
        // For a failed record the second time is labelled as the review time.
        assertEquals("审核时间", text(info, R.id.activity_withdrawal_record_info_tv_datetime2_text));
        assertEquals("银行卡信息有误", text(info, R.id.activity_withdrawal_record_info_tv_checkDesc));
        assertEquals(View.VISIBLE, info.findViewById(R.id.activity_withdrawal_record_info_ll_checkDesc).getVisibility());
    }
}
