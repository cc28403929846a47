/*
 * Exercises the policy list screen, whose ViewPager holds three tab pages, each with its own list
 * and search box. The open helper builds the activity and sets the policies and pager fields,
 * which list depends on, so open must run first. It waits until page 0 exists with a full page of
 * 50 rows and the third page has rows, since pages load independently. Tests then switch tabs,
 * search, tap a row to reach the detail, and scroll to the end to trigger paging.
 */
package io.dcloud.zhbf.chain;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.ExampleEnterpriseActivity;
import io.dcloud.zhbf.activity.PolicyInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Policy info: three type tabs of policies, searched and paged 50 at a time, each opening the
 * policy's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class PolicyInfoTest extends ChainTestBase {

    private PolicyInfoActivity policies;
    private ViewPager pager;

    /**
     * Reads the recycler view inside pager page i; open checks that page 0 exists before any list
     * is read.
     */
    private RecyclerView list(int i) {
        return page(pager, i, R.id.recycler_view);
    }

    private void open() throws InterruptedException {
        // setup drives the activity through create, start and resume, so its views and the pager
        // adapter exist before the wait.
        policies = Robolectric.buildActivity(PolicyInfoActivity.class).setup().get();
        pager = policies.findViewById(R.id.activity_policy_info_mvp);
        // Page 0 must hold exactly 50 rows, one full page, while the third tab only needs some
        // rows.
        waitFor(() -> pager.getAdapter() != null && page(pager, 0, 0) != null && list(0).getAdapter().getItemCount() == 50
                && list(2).getAdapter().getItemCount() > 0);
    }

    @Test
    public void policiesAreListedByTypeSearchedAndOpened() throws Exception {
        open();
        assertEquals("政策法规", text(policies, R.id.tvTitle));
        // The screen opens on the third tab, index 2, with its underline visible and the first
        // tab's underline invisible.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, policies.findViewById(R.id.activity_policy_info_view_line3).getVisibility());
        assertEquals(View.INVISIBLE, policies.findViewById(R.id.activity_policy_info_view_line1).getVisibility());
        assertEquals("八方市技改补贴细则", rowText(list(2), 0, R.id.adapter_expo_blueprint_item_tv_title));
        assertEquals("市级补贴", rowText(list(2), 0, R.id.adapter_expo_blueprint_item_tv_content));
        assertEquals(1, list(2).getAdapter().getItemCount());

        // Clicking the first tab text moves the pager to index 0 and shows that tab's underline.
        click(policies, R.id.activity_policy_info_tv_text1);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, policies.findViewById(R.id.activity_policy_info_view_line1).getVisibility());
        search(page(pager, 0, R.id.et_search), "第07号");
        waitFor(() -> list(0).getAdapter().getItemCount() == 1);
        assertEquals("国家产业政策第07号", rowText(list(0), 0, R.id.adapter_expo_blueprint_item_tv_title));

        tap(rowView(list(0), 0, 0));
        ExampleEnterpriseActivity policy = opened(policies, ExampleEnterpriseActivity.class);
        // A row from the first tab opens the detail with the int infoType extra set to 1.
        assertEquals(1, policy.getIntent().getIntExtra("infoType", -1));
        waitFor(() -> text(policy, R.id.activity_work_dynamic_info_tv_title).length() > 0);
        assertEquals("政策详情", text(policy, R.id.tvTitle));
        assertEquals("国家产业政策第07号", text(policy, R.id.activity_work_dynamic_info_tv_title));
        assertEquals("工信部", text(policy, R.id.activity_work_dynamic_info_tv_source));
        assertEquals("2024-05-01", text(policy, R.id.activity_work_dynamic_info_date));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageAfterTheFirstFifty() throws Exception {
        // Adding one more type-1 policy takes the count past one page, so a second page exists: 50
        // plus 1 gives 51 rows.
        addRecords("policy", 1, i -> 1, "type", "1", "title", "产业政策汇编");
        open();
        // Binding row 49, the last of the first page, is what the following wait relies on to
        // request the next page; the returned view is not used.
        rowView(list(0), 49, 0);
        waitFor(() -> list(0).getAdapter().getItemCount() > 50);
        // the first page stays and the second is appended after it
        assertEquals(51, list(0).getAdapter().getItemCount());
        assertEquals("国家产业政策第49号", rowText(list(0), 0, R.id.adapter_expo_blueprint_item_tv_title));
        assertEquals("制造业高质量发展意见", rowText(list(0), 49, R.id.adapter_expo_blueprint_item_tv_title));
        // Row 50 is the added record, placed right after the first page's 50 rows.
        assertEquals("产业政策汇编", rowText(list(0), 50, R.id.adapter_expo_blueprint_item_tv_title));
    }
}
