/*
 * Walks from the organisation list to one organisation's monthly report and through its month
 * strip. The list is searched down to one row, and tapping it opens the report for orgId 2016.
 * Before the tap, two seeded reports get months computed from today's date. One lands on the month
 * the report opens on, and the other lands two months later, so the checks hold whenever the test
 * runs. The report's rows expand on tap. Picking a month with no report empties the rows and shows
 * the empty image.
 */
package io.dcloud.zhbf.enterprise;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.GongXinStatementActivity;
import io.dcloud.zhbf.activity.GongXinStatementInfoActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Statements: the organisations searched by name, one organisation's monthly report with its
 * rows expanding, and switching months (a month without a report shows the empty image).
 */
@RunWith(RobolectricTestRunner.class)
public class StatementTest extends EnterpriseTestBase {

    @Test
    public void anOrganisationIsFoundAndItsReportOpenedAndSwitchedByMonth() throws Exception {
        GongXinStatementActivity orgs = start(GongXinStatementActivity.class, new Intent());
        RecyclerView list = orgs.findViewById(R.id.recycler_view);
        // Two organisations are seeded, and waiting for both makes sure the first reply has
        // arrived before the search narrows the list.
        waitFor(() -> count(list) == 2);
        assertEquals("查看报表", text(orgs, R.id.tvTitle));
        assertEquals(View.GONE, orgs.findViewById(R.id.llState1).getVisibility());
        search(orgs.findViewById(R.id.et_search), "工信");
        waitFor(() -> count(list) == 1);
        assertEquals("八方工信局", rowText(list, 0, R.id.adapter_gong_xin_statement_item_tv_orgName));
        // The report opens on last month, of this year or, in January, of the last. Two seeded reports are
        // moved into that year: one to last month, one to the month after next.
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        String year = new SimpleDateFormat("yyyy").format(last.getTime());
        // Calendar months are zero-based, and other is two strip positions after month. For a run
        // in January, last is December (11) of the previous year, other wraps to 1 (February), and
        // year stays the previous year. Both moved reports therefore fall in the year the title
        // shows.
        int month = last.get(Calendar.MONTH), other = (month + 2) % 12;
        // Report 2017 gets last month, the month the report screen opens on.
        stored("report", "id", 2017).put("monthStr", new SimpleDateFormat("yyyy-MM").format(last.getTime()));
        // other is zero-based, so +1 gives the two-digit calendar month; for other 3 this writes
        // -04.
        stored("report", "id", 2018).put("monthStr", year + String.format("-%02d", other + 1));
        tap(rowView(list, 0, 0));

        GongXinStatementInfoActivity report = opened(orgs, GongXinStatementInfoActivity.class);
        assertEquals("2016", report.getIntent().getStringExtra("orgId"));
        // The title shows last month's year, which in January is not the current year.
        assertEquals(year, text(report, R.id.tvTitle));
        RecyclerView rows = report.findViewById(R.id.recycler_view_v);
        // Last month's report, 2017, lists two task rows.
        waitFor(() -> count(rows) == 2);
        assertEquals("任务2", rowText(rows, 1, R.id.adapter_gong_xin_statement_info_item_v_tv));
        View details = rowView(rows, 0, R.id.adapter_gong_xin_statement_info_item_v_ll_state);
        // Details start collapsed and appear when the row header rl is tapped.
        assertEquals(View.GONE, details.getVisibility());
        tap(rowView(rows, 0, R.id.adapter_gong_xin_statement_info_item_v_rl));
        assertEquals(View.VISIBLE, details.getVisibility());
        assertEquals("智能工厂建设", rowText(rows, 0, R.id.adapter_gong_xin_statement_info_item_v_tv_jobContent));
        assertEquals("60%", rowText(rows, 0, R.id.adapter_gong_xin_statement_info_item_v_tv_progress));

        RecyclerView months = report.findViewById(R.id.recycler_view_h);
        // The strip always holds twelve months, so a zero-based month index is also a position in
        // it.
        assertEquals(12, count(months));
        // Choosing other shows report 2018, which has a single row.
        tap(rowView(months, other, 0));
        waitFor(() -> count(rows) == 1);
        assertEquals("企业复工复产", rowText(rows, 0, R.id.adapter_gong_xin_statement_info_item_v_tv_jobContent));
        assertEquals(View.GONE, report.findViewById(R.id.iv_not).getVisibility());

        // (month + 3) % 12 is the month after other, which holds no report in this data, so the
        // rows empty and iv_not appears.
        tap(rowView(months, (month + 3) % 12, 0));
        waitFor(() -> report.findViewById(R.id.iv_not).getVisibility() == View.VISIBLE);
        assertEquals(0, count(rows));
    }
}
