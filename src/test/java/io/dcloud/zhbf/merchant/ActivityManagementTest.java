/*
 * Follows the merchant centre's "more activities" link into the activity list, checks that the
 * first page holds ten rows, and checks that scrolling to the end loads an eleventh. It then taps
 * that row's third action and checks that the order screen it opens lists two orders. Each step
 * works on the screen that the previous click started, so the steps must run in this order.
 */
package io.dcloud.zhbf.merchant;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.ActivityManagementActivity;
import io.dcloud.zhbf.activity.BusinessCenterActivity;
import io.dcloud.zhbf.activity.OrderManagementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityManagementTest extends MerchantTestBase {

    @Test
    public void listsTheActivitiesPageByPageAndOpensOnesOrders() throws Exception {
        BusinessCenterActivity center = dashboard();
        click(center, R.id.activity_business_center_tv_activity_more);
        ActivityManagementActivity screen = opened(center, ActivityManagementActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The title and view count are read from row 0 only after the first page has reached
        // exactly ten rows.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("活动管理", text(screen, R.id.tvTitle));
        assertEquals("鲜花活动11", rowText(list, 0, R.id.adapter_activity_management_item_tv_title));
        assertEquals("110观看", rowText(list, 0, R.id.adapter_activity_management_item_tv_number));

        // Scrolling far past the end is what loads the next page; the count rising from 10 to 11
        // shows that one more activity arrived.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        // Row 10 has to be scrolled into view and laid out before its text and action view can be
        // reached.
        list.scrollToPosition(10);
        settle();
        assertEquals("鲜花活动1", rowText(list, 10, R.id.adapter_activity_management_item_tv_title));
        rowView(list, 10, R.id.adapter_activity_management_item_tv_fun3).performClick();

        OrderManagementActivity orders = opened(screen, OrderManagementActivity.class);
        ViewPager pager = orders.findViewById(R.id.activity_order_management_vp);
        // The first orders tab is filled asynchronously, so the wait covers both the adapter being
        // set and the list reaching two rows.
        waitFor(() -> pager.getAdapter() != null && count(page(pager, 0, R.id.recyclerView)) == 2);
        assertEquals("订单号：SN733", rowText(page(pager, 0, R.id.recyclerView), 0, R.id.adapter_order_management_item_tv_order_num));
        assertEquals("订单号：SN731", rowText(page(pager, 0, R.id.recyclerView), 1, R.id.adapter_order_management_item_tv_order_num));
    }
}
