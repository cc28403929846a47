/*
 * Exercises the merchant withdrawal screen: the seeded balance and card, the rules dialog, the fee
 * preview, submission and its refusals. Both open() overloads reach the screen from the dashboard,
 * wait for the balance and bank name to load, and set the shared screen and amount fields. Every
 * test calls open() first. Submissions are checked through the toasts and through the withdraw
 * records held by server. One test logs in as a second merchant to show that a withdrawal comes
 * off only that merchant's balance.
 */
package io.dcloud.zhbf.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.EditText;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.BusinessCenterActivity;
import io.dcloud.zhbf.activity.WithdrawalActivity;
import io.dcloud.zhbf.activity.WithdrawalRecordActivity;
import io.dcloud.zhbf.activity.WithdrawalRecordInfoActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WithdrawalTest extends MerchantTestBase {

    /**
     * Set by open(), together with amount; the tests read and click through both.
     */
    private WithdrawalActivity screen;
    private EditText amount;

    /**
     * Defaults to the first merchant's seeded balance of 120.5 and its bank.
     */
    private void open() throws Exception {
        open("可提现：￥120.5", "招商银行");
    }

    private void open(String balance, String bank) throws Exception {
        BusinessCenterActivity center = dashboard();
        click(center, R.id.activity_business_center_rl_withdrawal);
        screen = opened(center, WithdrawalActivity.class);
        // Balance and bank arrive together after the screen opens. Waiting on both keeps the later
        // assertions from reading empty fields.
        waitFor(() -> text(screen, R.id.activity_withdrawal_tv_can_price).equals(balance)
                && text(screen, R.id.activity_withdrawal_et_card_name).equals(bank));
        amount = screen.findViewById(R.id.activity_withdrawal_et_total_price);
    }

    @Test
    public void withdrawsAnAmountToTheSavedBankCard() throws Exception {
        open();
        assertEquals("6225880000000701", text(screen, R.id.activity_withdrawal_et_card_number));
        assertEquals("最低提现金额为：￥50.0元", amount.getHint().toString());
        click(screen, R.id.activity_business_center_tv_the_rules);
        WebView rules = ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_the_rules_webview);
        assertTrue(shadowOf(rules).getLastLoadDataWithBaseURL().data.contains("每月可提现一次"));
        ShadowDialog.getLatestDialog().dismiss();

        amount.setText("100");
        // Typing 100 updates the preview at once: a fee of 2.0 and 100 − 2.0 = 98.0 to the
        // account.
        assertEquals("手续费：￥2.0", text(screen, R.id.activity_withdrawal_tv_poundage));
        assertEquals("到账金额：￥98.0", text(screen, R.id.activity_withdrawal_tv_amount_to_the_account));
        click(screen, R.id.activity_withdrawal_rl_commit_withdrawal);
        // The confirmation repeats the typed amount. Only after confirm() is the request sent.
        assertEquals("是否确认提现100元", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        confirm();
        waitFor(() -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        // A successful submit clears the amount field.
        assertEquals("", amount.getText().toString());
        Map<String, Object> record = server.records("withdraw").get(0);
        // applyAmount is stored as the typed string "100", while serviceAmount is numeric; the
        // assertions compare each in its own type.
        assertEquals("100", record.get("applyAmount"));
        assertEquals(2.0, ((Number) record.get("serviceAmount")).doubleValue(), 0);
        assertEquals("招商银行", record.get("bankName"));
        assertEquals("701", record.get("userId"));
        assertEquals("0", record.get("status"));

        click(screen, R.id.activity_withdrawal_tv_record);
        assertEquals(WithdrawalRecordActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAmountUnderTheMinimumIsRefusedAndOneToWeChatTakenOffThisMerchantsBalance() throws Exception {
        // This merchant's records carry userId 2301, and its balance is 500.0.
        logIn(ORCHARD);
        open("可提现：￥500.0", "农业银行");
        amount.setText("20");
        click(screen, R.id.activity_withdrawal_rl_commit_withdrawal);
        assertEquals("最低可提现金额为：50.0", ShadowToast.getTextOfLatestToast());
        // 20 is under the 50.0 minimum, so the request is refused before any record is written.
        assertNull(stored("withdraw", "userId", "2301"));

        // Choosing the second payout type makes the record's type "2".
        click(screen, R.id.activity_withdrawal_ll_play_type2);
        amount.setText("300");
        click(screen, R.id.activity_withdrawal_rl_commit_withdrawal);
        confirm();
        // The balance falls from 500.0 to 200.0, which is 500 less the 300 withdrawn. Merchant
        // 701's stored amount stays 120.5.
        waitFor(() -> text(screen, R.id.activity_withdrawal_tv_can_price).equals("可提现：￥200.0"));
        assertEquals("2", stored("withdraw", "userId", "2301").get("type"));
        assertEquals("120.5", stored("serviceOrg", "userId", "701").get("amount"));

        click(screen, R.id.activity_withdrawal_tv_record);
        WithdrawalRecordActivity records = opened(screen, WithdrawalRecordActivity.class);
        ViewPager pager = records.findViewById(R.id.activity_withdrawal_record_vp);
        // Only this merchant's single request is listed.
        waitFor(() -> pager.getAdapter() != null && count(page(pager, 0, R.id.recyclerView)) == 1);
        rowView(page(pager, 0, R.id.recyclerView), 0, 0).performClick();
        WithdrawalRecordInfoActivity info = opened(records, WithdrawalRecordInfoActivity.class);
        assertEquals("￥300", text(info, R.id.activity_withdrawal_record_info_tv_total_price));
        assertEquals("￥2", text(info, R.id.activity_withdrawal_record_info_tv_service_amount));
        // The fee is ￥2 here, as it was for 100, so 300 − 2 = 298 is paid out.
        assertEquals("￥298", text(info, R.id.activity_withdrawal_record_info_tv_amount));
        assertEquals("￥200", text(info, R.id.activity_withdrawal_record_info_tv_balance));
    }

    @Test
    public void anEmptyAmountOrOneOverTheBalanceIsRefused() throws Exception {
        open();
        // The count is taken first so the final assertion can prove that none of the refused
        // submits added a record.
        int before = server.records("withdraw").size();
        click(screen, R.id.activity_withdrawal_rl_commit_withdrawal);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());

        amount.setText("500");
        // An amount over the 120.5 balance is flagged on the field as soon as it is typed, and
        // again by a toast on submit.
        assertEquals("超过可提现金额", amount.getError().toString());
        click(screen, R.id.activity_withdrawal_rl_commit_withdrawal);
        assertEquals("超过可提现金额", ShadowToast.getTextOfLatestToast());

        click(screen, R.id.activity_withdrawal_tv_all_withdrawal);
        // The withdraw-all button fills in the whole balance.
        assertEquals("120.5", amount.getText().toString());
        ((EditText) screen.findViewById(R.id.activity_withdrawal_et_card_number)).setText("");
        click(screen, R.id.activity_withdrawal_rl_commit_withdrawal);
        // With the card number cleared, submit is refused for missing required fields. No
        // confirmation dialog appears at any point in this test.
        assertEquals("请输入必填信息", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(before, server.records("withdraw").size());
    }
}
