/*
 * Checks the merchant centre for the seeded merchant and for a second merchant. It covers the
 * header figures, the activity and order previews, what each row or tool starts, and the camera
 * permission step before scanning. The seeded merchant shows 3 activities and 4 orders; the second
 * merchant shows one of each. tap clicks a view and returns the intent that started reports for
 * that click.
 */
package io.dcloud.zhbf.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.ActivityManagementActivity;
import io.dcloud.zhbf.activity.BusinessCenterActivity;
import io.dcloud.zhbf.activity.EarningsActivity;
import io.dcloud.zhbf.activity.MerchantsCertificationActivity;
import io.dcloud.zhbf.activity.OrderManagementActivity;
import io.dcloud.zhbf.activity.ScanQrCodeActivity;
import io.dcloud.zhbf.activity.ToTheDeliveryActivity;
import io.dcloud.zhbf.activity.WithdrawalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends MerchantTestBase {

    /**
     * Each test sets this before calling tap, which reads it.
     */
    private BusinessCenterActivity center;

    private Intent tap(int id) throws InterruptedException {
        click(center, id);
        return started(center);
    }

    @Test
    public void showsTheMerchantsStateActivitiesAndOrdersAndOpensEachTool() throws Exception {
        center = dashboard();
        assertEquals("八方鲜花店", text(center, R.id.activity_business_center_tv_orgName));
        assertEquals("已认证", text(center, R.id.activity_business_center_tv_certification_state));
        assertEquals("会员权益至2030-12-31  >", text(center, R.id.activity_business_center_tv_datetime));
        // For a certified shop the ll_state1 block is hidden.
        assertEquals(View.GONE, center.findViewById(R.id.activity_business_center_ll_state1).getVisibility());
        assertEquals("120.5", text(center, R.id.activity_business_center_tv_amount));
        assertEquals("30.0", text(center, R.id.activity_business_center_tv_frozenAmount));
        assertEquals("7", text(center, R.id.activity_business_center_tv_orderNum));

        ListView activities = center.findViewById(R.id.activity_business_center_lv_activity);
        ListView orders = center.findViewById(R.id.activity_business_center_lv_order);
        // Both preview lists get their adapters only after their replies arrive, so both must
        // exist before any rows are counted.
        waitFor(() -> activities.getAdapter() != null && orders.getAdapter() != null);
        assertEquals(3, activities.getAdapter().getCount());
        assertEquals(4, orders.getAdapter().getCount());

        // an activity opens its orders; a shipped order opens shipping; others just say where they are
        activities.performItemClick(null, 0, 0);
        Intent intent = shadowOf(center).getNextStartedActivity();
        assertOpens(OrderManagementActivity.class, intent);
        assertEquals("721", intent.getStringExtra("entryId"));
        // Row 3 is the shipped order and opens the shipping screen with its id "734". Rows 2 and 0
        // start nothing and only show a toast.
        orders.performItemClick(null, 3, 3);
        intent = shadowOf(center).getNextStartedActivity();
        assertOpens(ToTheDeliveryActivity.class, intent);
        assertEquals("734", intent.getStringExtra("id"));
        orders.performItemClick(null, 2, 2);
        assertEquals("该订单已完成", ShadowToast.getTextOfLatestToast());
        orders.performItemClick(null, 0, 0);
        assertEquals("请去订单管理列表操作", ShadowToast.getTextOfLatestToast());

        intent = tap(R.id.activity_business_center_rl_store_certification);
        assertOpens(MerchantsCertificationActivity.class, intent);
        assertEquals("update", intent.getStringExtra("addType"));
        // ll_top1 and ll_top2 pass "type" "0" and "1"; EarningsTest relies on ll_top1 opening the
        // earnings screen as well.
        assertEquals("0", tap(R.id.activity_business_center_ll_top1).getStringExtra("type"));
        intent = tap(R.id.activity_business_center_ll_top2);
        assertOpens(EarningsActivity.class, intent);
        assertEquals("1", intent.getStringExtra("type"));
        intent = tap(R.id.activity_business_center_ll_top3);
        assertOpens(OrderManagementActivity.class, intent);
        // The top order tile and the "more orders" link both send an empty entryId, unlike the
        // "721" sent by an activity row.
        assertEquals("", intent.getStringExtra("entryId"));
        assertOpens(ActivityManagementActivity.class, tap(R.id.activity_business_center_tv_activity_more));
        assertEquals("", tap(R.id.activity_business_center_tv_order_more).getStringExtra("entryId"));
        assertOpens(WithdrawalActivity.class, tap(R.id.activity_business_center_rl_withdrawal));

        // scanning needs the camera permission first
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", tap(R.id.activity_business_center_tv_iv_scan_qrcode).getAction());
        assertEquals("需要拍照和存储权限", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertOpens(ScanQrCodeActivity.class, tap(R.id.activity_business_center_tv_iv_scan_qrcode));
    }

    @Test
    public void anotherMerchantSeesOnlyItsOwnActivitiesAndOrders() throws Exception {
        // This runs after the @Before login of the seeded merchant, so the dashboard below is
        // built for the second account.
        logIn(ORCHARD);
        center = dashboard();
        assertEquals("八方果园", text(center, R.id.activity_business_center_tv_orgName));
        ListView activities = center.findViewById(R.id.activity_business_center_lv_activity);
        ListView orders = center.findViewById(R.id.activity_business_center_lv_order);
        waitFor(() -> activities.getAdapter() != null && orders.getAdapter() != null);
        assertEquals(1, activities.getAdapter().getCount());
        assertEquals(1, orders.getAdapter().getCount());
        activities.performItemClick(null, 0, 0);
        assertEquals("2303", shadowOf(center).getNextStartedActivity().getStringExtra("entryId"));
        orders.performItemClick(null, 0, 0);
        // The single order row starts a screen that carries the order as JSON in orderJson; only
        // its serial number is checked.
        assertTrue(shadowOf(center).getNextStartedActivity().getStringExtra("orderJson").contains("SN2304"));
    }
}
