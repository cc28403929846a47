/*
 * Drives the four-tab financial supermarket as the enterprise user. open() starts it and waits
 * until tabs 0, 1 and 3 have rows, with exactly 50 on tab 3. It keeps the activity and pager in
 * fields that the helpers and checks read, so any test using them must call open() first. The need
 * form on tab 2 writes a financingNeeds row with the user's company, and it is refused when a
 * field is blank or the login is cleared. The other tests follow a row to its detail and, where a
 * contact number exists, to a confirmed dial intent.
 */
package io.dcloud.zhbf.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.FinancialExpressActivity;
import io.dcloud.zhbf.activity.FinancialProductsActivity;
import io.dcloud.zhbf.activity.FinancialSupermarketActivity;
import io.dcloud.zhbf.activity.FinancingProjectActivity;
import io.dcloud.zhbf.system.DbUserData;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The financial supermarket: its four tabs (products, financing projects, financing need, financial
 * express), each list opening its detail, the details calling their contact, and the need form.
 */
@RunWith(RobolectricTestRunner.class)
public class FinancialSupermarketTest extends EnterpriseTestBase {

    /**
     * Set by open() and null until then; JUnit makes a fresh instance per test, so the fields
     * never carry over between tests.
     */
    private FinancialSupermarketActivity market;
    private ViewPager pager;

    private void open() throws InterruptedException {
        market = start(FinancialSupermarketActivity.class, new Intent());
        pager = market.findViewById(R.id.activity_financial_supermarket_mvp);
        // The three lists are awaited together so that later row lookups find them filled; 50 rows
        // on tab 3 make up its first page, and the next page is appended after row 49.
        waitFor(() -> count(page(pager, 0, R.id.fragment_financial_products_recyclerv_view)) > 0
                && count(page(pager, 1, R.id.fragment_financing_project_recyclerv_view)) > 0
                && count(page(pager, 3, R.id.fragment_financial_express_recyclerv_view)) == 50);
    }

    private View demand() {
        // The need page at index 2, in which its submit button and fields are looked up.
        return page(pager, 2, 0);
    }

    private void fillDemand() {
        // The company name and code are never typed; the stored need takes them from the logged-in
        // account.
        type(market, R.id.fragment_financial_demand_et_name, "王企");
        type(market, R.id.fragment_financial_demand_et_tel, "13700002000");
        type(market, R.id.fragment_financial_demand_et_address, "八方路8号");
        type(market, R.id.fragment_financial_demand_et_money, "1.5");
        type(market, R.id.fragment_financial_demand_et_intro, "扩建产线");
    }

    @Test
    public void theFourTabsSwitchThePagesAndMarkTheChosenTab() throws Exception {
        open();
        assertEquals("金融超市", text(market, R.id.tvTitle));
        assertEquals(4, pager.getAdapter().getCount());
        click(market, R.id.activity_financial_supermarket_tv_text4);
        assertEquals(3, pager.getCurrentItem());
        // text4 selects index 3: its underline shows and its text turns #077AD7.
        assertEquals(View.VISIBLE, market.findViewById(R.id.activity_financial_supermarket_view_line4).getVisibility());
        assertEquals(Color.parseColor("#077AD7"), ((TextView) market.findViewById(R.id.activity_financial_supermarket_tv_text4)).getCurrentTextColor());
        click(market, R.id.activity_financial_supermarket_tv_text2);
        assertEquals(1, pager.getCurrentItem());
        // Moving to text2 sets line4 INVISIBLE, which keeps its space, and shows line2.
        assertEquals(View.INVISIBLE, market.findViewById(R.id.activity_financial_supermarket_view_line4).getVisibility());
        assertEquals(View.VISIBLE, market.findViewById(R.id.activity_financial_supermarket_view_line2).getVisibility());
    }

    @Test
    public void aFinancingNeedIsSubmittedForTheUsersCompany() throws Exception {
        open();
        click(market, R.id.activity_financial_supermarket_tv_text3);
        fillDemand();
        tap(demand().findViewById(R.id.fragment_financial_demand_tv_commit));
        waitFor(() -> stored("financingNeeds", "contactor", "王企") != null);
        Map<String, Object> need = stored("financingNeeds", "contactor", "王企");
        assertEquals("八方智能制造", need.get("entName"));
        // entName and entCode come from the logged-in enterprise account, since the form has no
        // fields for them.
        assertEquals("91512000", need.get("entCode"));
        assertEquals("1.5", need.get("financingAmount"));
        assertEquals("扩建产线", need.get("intro"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("提交成功", shadowOf(done).getMessage().toString());
        // The success dialog is closed by its negative button; afterwards the form is empty again,
        // checked on the name field.
        done.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals("", ((EditText) demand().findViewById(R.id.fragment_financial_demand_et_name)).getText().toString());
    }

    @Test
    public void aNeedWithAnEmptyFieldOrWithoutALoginIsRefused() throws Exception {
        open();
        fillDemand();
        type(market, R.id.fragment_financial_demand_et_money, "");
        tap(demand().findViewById(R.id.fragment_financial_demand_tv_commit));
        // This form's refusal toast is worded 有必填项未填, shorter than the other forms' text, so it
        // must be matched exactly.
        assertEquals("有必填项未填", toast());

        // With every field filled and the stored user cleared, the missing login is the only
        // reason left for refusal.
        DbUserData.clearUser();
        fillDemand();
        tap(demand().findViewById(R.id.fragment_financial_demand_tv_commit));
        assertEquals("请先登录", toast());
        // settle lets any submission that got through land before the store is checked for no row.
        settle();
        assertNull(stored("financingNeeds", "contactor", "王企"));
    }

    @Test
    public void financialExpressIsSearchedPagedAndOpened() throws Exception {
        open();
        RecyclerView list = page(pager, 3, R.id.fragment_financial_express_recyclerv_view);
        // Reaching row 49, the last of the first 50, brings in the next page, which holds one row,
        // so the count becomes 51.
        rowView(list, 49, 0);
        waitFor(() -> count(list) == 51);
        assertEquals("小微企业贷款贴息政策发布", rowText(list, 50, R.id.adapter_financial_express_item_tv_title));

        search(page(pager, 3, R.id.fragment_financial_express_et_search), "信用贷款");
        // Searching 信用贷款 narrows the list to one row from 八方银行, whose id 2003 reaches the detail
        // as a string extra.
        waitFor(() -> count(list) == 1);
        assertEquals("八方银行", rowText(list, 0, R.id.adapter_financial_express_item_tv_source));
        tap(rowView(list, 0, 0));
        FinancialExpressActivity detail = opened(market, FinancialExpressActivity.class);
        assertEquals("2003", detail.getIntent().getStringExtra("id"));
        waitFor(() -> text(detail, R.id.activity_work_dynamic_info_tv_title).length() > 0);
        assertEquals("金融快讯", text(detail, R.id.tvTitle));
        assertEquals("科技企业信用贷款上线", text(detail, R.id.activity_work_dynamic_info_tv_title));
        assertEquals("八方银行", text(detail, R.id.activity_work_dynamic_info_tv_source));
        assertEquals("2024-05-02", text(detail, R.id.activity_work_dynamic_info_date));
    }

    @Test
    public void aFinancialProductIsOpenedAndItsContactCalled() throws Exception {
        open();
        RecyclerView list = page(pager, 0, R.id.fragment_financial_products_recyclerv_view);
        // Two products show unfiltered; the search 科创 leaves only 科创贷.
        assertEquals(2, count(list));
        search(page(pager, 0, R.id.fragment_financial_products_et_search), "科创");
        waitFor(() -> count(list) == 1);
        assertEquals("科创贷", rowText(list, 0, R.id.adapter_financial_products_item_tv_exploitingEntity));
        assertEquals("信用贷款", rowText(list, 0, R.id.adapter_financial_products_item_tv_fundClass));
        tap(rowView(list, 0, 0));
        FinancialProductsActivity product = opened(market, FinancialProductsActivity.class);
        waitFor(() -> text(product, R.id.activity_financial_products_tv_contactMobile).length() > 0);
        assertEquals("金融产品", text(product, R.id.tvTitle));
        assertEquals("科创贷", text(product, R.id.activity_financial_products_tv_exploitingEntity));
        assertEquals("八方路1号", text(product, R.id.activity_financial_products_tv_officeSpace));
        assertEquals("刘经理", text(product, R.id.activity_financial_products_tv_contacts));
        click(product, R.id.activity_financial_products_tv_contactMobile);
        // The number is dialled only after the confirm dialog, and as ACTION_DIAL with a tel: URI,
        // which opens the dialer without placing a call.
        confirm();
        Intent dial = shadowOf(product).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700002010", dial.getDataString());
    }

    @Test
    public void aProductWithoutANumberDialsNothing() throws Exception {
        // Product 2011 is opened directly without open(); with no contact number, the tap shows no
        // dialog and starts nothing.
        FinancialProductsActivity product = start(FinancialProductsActivity.class, new Intent().putExtra("id", "2011"));
        waitFor(() -> text(product, R.id.activity_financial_products_tv_exploitingEntity).length() > 0);
        click(product, R.id.activity_financial_products_tv_contactMobile);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(product).getNextStartedActivity());
    }

    @Test
    public void aFinancingProjectIsOpenedAndItsContactCalled() throws Exception {
        open();
        RecyclerView list = page(pager, 1, R.id.fragment_financing_project_recyclerv_view);
        assertEquals(1, count(list));
        // The single project row is still found by name before its amount, shown as 5000万元, is
        // read.
        int row = row(list, R.id.adapter_financing_project_item_tv_projectName, "智能装备产业基金");
        assertEquals("5000万元", rowText(list, row, R.id.adapter_financing_project_item_tv_investableAmountStr));
        tap(rowView(list, row, 0));
        FinancingProjectActivity project = opened(market, FinancingProjectActivity.class);
        waitFor(() -> text(project, R.id.activity_financing_project_tv_contactMobile).length() > 0);
        assertEquals("智能装备产业基金", text(project, R.id.activity_financing_project_tv_projectName));
        assertEquals("5年", text(project, R.id.activity_financing_project_tv_investmentHorizonStr));
        assertEquals("赵总", text(project, R.id.activity_financing_project_tv_contacts));
        click(project, R.id.activity_financing_project_tv_contactMobile);
        confirm();
        // The dial intent carries the project contact's number as a tel: URI once the confirm
        // dialog is accepted.
        assertEquals("tel:13700002012", shadowOf(project).getNextStartedActivity().getDataString());
    }
}
