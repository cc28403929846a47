/*
 * Opens earnings from the centre's first top tile and checks both tabs. The totals 120.5 available
 * and 30.0 frozen match the centre. The first tab lists two entries and the second lists one.
 * Tapping the second tab's label switches both the pager and the underline.
 */
package io.dcloud.zhbf.merchant;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.BusinessCenterActivity;
import io.dcloud.zhbf.activity.EarningsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EarningsTest extends MerchantTestBase {

    @Test
    public void showsTheAvailableAndTheFrozenEarnings() throws Exception {
        BusinessCenterActivity center = dashboard();
        click(center, R.id.activity_business_center_ll_top1);
        EarningsActivity earnings = opened(center, EarningsActivity.class);
        ViewPager pager = earnings.findViewById(R.id.activity_earnings_vp);
        // The two pages load separately, so the adapter and both row counts must be in place
        // before any row is read.
        waitFor(() -> pager.getAdapter() != null && count(page(pager, 0, R.id.recyclerView)) == 2
                && count(page(pager, 1, R.id.recyclerView)) == 1);
        assertEquals("收益明细", text(earnings, R.id.tvTitle));
        assertEquals("120.5", text(earnings, R.id.activity_earnings_tv_number1));
        assertEquals("30.0", text(earnings, R.id.activity_earnings_tv_number2));
        // The screen opens on the first tab.
        assertEquals(0, pager.getCurrentItem());
        assertEquals("鲜花活动2", rowText(page(pager, 0, R.id.recyclerView), 0, R.id.adapter_earnings_item_tv_title));
        assertEquals("+100.5", rowText(page(pager, 0, R.id.recyclerView), 0, R.id.adapter_earnings_item_tv_amount));
        // Amounts keep the form of their values: "+20" has no decimals, while "+100.5" and "+30.0"
        // keep theirs.
        assertEquals("+20", rowText(page(pager, 0, R.id.recyclerView), 1, R.id.adapter_earnings_item_tv_amount));

        // Tapping the second label moves the pager to item 1 and swaps which underline is visible.
        click(earnings, R.id.activity_earnings_tv_text2);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, earnings.findViewById(R.id.activity_earnings_view_line2).getVisibility());
        assertEquals(View.INVISIBLE, earnings.findViewById(R.id.activity_earnings_view_line1).getVisibility());
        assertEquals("鲜花活动3", rowText(page(pager, 1, R.id.recyclerView), 0, R.id.adapter_earnings_item_tv_title));
        assertEquals("+30.0", rowText(page(pager, 1, R.id.recyclerView), 0, R.id.adapter_earnings_item_tv_amount));
    }
}
