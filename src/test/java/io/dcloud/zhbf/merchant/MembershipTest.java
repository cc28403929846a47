/*
 * Covers buying a membership: the plan list and total price, the agreement checkbox that gates
 * payment, and the WeChat payment request. It also covers the reminder shown for an expired
 * membership. With no WeChat app present, the request is only logged under WxPay, so the stored
 * due time stays as seeded. The second test edits the stored record before building the dashboard,
 * because the centre reads it on start.
 */
package io.dcloud.zhbf.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.ListView;

import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.BusinessCenterActivity;
import io.dcloud.zhbf.activity.MembersPayActivity;
import io.dcloud.zhbf.activity.UserAndPrivateActivity3;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MembershipTest extends MerchantTestBase {

    @Test
    public void picksAPlanAcceptsTheAgreementAndAsksWeChatToPay() throws Exception {
        BusinessCenterActivity center = dashboard();
        click(center, R.id.activity_business_center_tv_open_members);
        MembersPayActivity pay = opened(center, MembersPayActivity.class);
        ListView plans = pay.findViewById(R.id.activity_members_pay_lv_members);
        // Waiting for the org name as well as the adapter ensures both replies have arrived before
        // either one is read.
        waitFor(() -> plans.getAdapter() != null && text(pay, R.id.activity_members_pay_tv_orgName).length() > 0);
        assertEquals("八方鲜花店", text(pay, R.id.activity_members_pay_tv_orgName));
        assertEquals("会员权益至2030-12-31，购买后有效期将顺延", text(pay, R.id.activity_members_pay_tv_max_datetime));
        assertEquals(2, plans.getAdapter().getCount());
        ExtendMap<?, ?> first = (ExtendMap<?, ?>) plans.getAdapter().getItem(0);
        ExtendMap<?, ?> second = (ExtendMap<?, ?>) plans.getAdapter().getItem(1);
        // Plan 0 is selected on opening, so the total shows its amount; clicking row 1 switches
        // the total to plan 1's amount.
        assertEquals("￥" + first.getString("amount"), text(pay, R.id.activity_members_pay_tv_total_price));
        plans.performItemClick(null, 1, 1);
        assertEquals("￥" + second.getString("amount"), text(pay, R.id.activity_members_pay_tv_total_price));

        // The agreement link only starts the agreement screen; it doesn't accept the agreement.
        click(pay, R.id.activity_members_pay_tv_service_agreement);
        assertEquals(UserAndPrivateActivity3.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        click(pay, R.id.activity_members_pay_tv_to_pay);
        // Paying before accepting shows a toast and creates no payment record.
        assertEquals("请阅读并接受服务协议", ShadowToast.getTextOfLatestToast());
        assertTrue(server.records("payment").isEmpty());

        click(pay, R.id.activity_members_pay_iv_accept_agreement);
        ImageView accept = pay.findViewById(R.id.activity_members_pay_iv_accept_agreement);
        // The checked image confirms that the click accepted the agreement.
        assertEquals(R.mipmap.apply_xuanzhong, shadowOf(accept.getDrawable()).getCreatedFromResId());
        click(pay, R.id.activity_members_pay_tv_to_pay);
        // The WxPay log line is the sign that the request reached the payment library; the payment
        // record is read only after it appears.
        waitFor(() -> !ShadowLog.getLogsForTag("WxPay").isEmpty());
        Map<String, Object> order = server.records("payment").get(0);
        // The payment record carries the plan selected by the click, plan 1, not the default.
        assertEquals(second.getString("id"), order.get("configId"));
        assertEquals(second.getString("amount"), order.get("amount"));

        // no WeChat app here: nothing is paid, the screen stays and the membership is as it was
        assertFalse(pay.isFinishing());
        // dueTime keeps its seeded value because no payment completed.
        assertEquals("1924948800000", stored("serviceOrg", "userId", "701").get("dueTime"));
        assertEquals("check args true", ShadowLog.getLogsForTag("WxPay").get(0).msg);
    }

    @Test
    public void anExpiredMembershipIsRemindedAndTheReminderLeadsToRenewal() throws Exception {
        // Status "2" is set before the dashboard starts, so the centre shows the expiry text and
        // opens the reminder dialog.
        stored("serviceOrg", "userId", "701").put("memberStatus", "2");
        BusinessCenterActivity center = dashboard();
        assertEquals("会员权益已到期，请续费  >", text(center, R.id.activity_business_center_tv_datetime));
        ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_members_out_tv_to_pay).performClick();
        opened(center, MembersPayActivity.class);
    }
}
