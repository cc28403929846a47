/*
 * Drives the monthly monitoring form for record 2020 through load, edit and submit, and checks
 * what the server then holds. open() starts the form and returns only after the loaded record has
 * filled it. Each test then types into fields and taps commit. A finished activity is taken as a
 * successful submission, and the stored monitor record is looked up by a value the test has just
 * typed. The second test first shows that an emptied required field blocks the commit, then shows
 * that four income fields may be blank.
 */
package io.dcloud.zhbf.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.MonitoringInfoActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;

/**
 * Monthly monitoring: a record loaded into the form, edited and submitted for the user's company;
 * a required field left empty is refused, the four income fields may stay empty.
 */
@RunWith(RobolectricTestRunner.class)
public class MonitoringTest extends EnterpriseTestBase {

    /**
     * The record arrives after start, so this waits until the month field et_00 has text;
     * assertions made earlier would read empty fields.
     */
    private MonitoringInfoActivity open() throws InterruptedException {
        MonitoringInfoActivity form = start(MonitoringInfoActivity.class, new Intent().putExtra("id", "2020"));
        waitFor(() -> text(form, R.id.activity_add_monitoring_et_00).length() > 0);
        return form;
    }

    @Test
    public void aRecordIsLoadedEditedAndSubmitted() throws Exception {
        MonitoringInfoActivity form = open();
        assertEquals("监测", text(form, R.id.tvTitle));
        assertEquals("2024-04", text(form, R.id.activity_add_monitoring_et_00));
        assertEquals("100", text(form, R.id.activity_add_monitoring_et_01));
        assertEquals("用工紧张", text(form, R.id.activity_add_monitoring_et_23));
        // Output amount goes from the loaded 100 to 150, and the stored record is found by that
        // new value below.
        type(form, R.id.activity_add_monitoring_et_01, "150");
        click(form, R.id.activity_add_monitoring_tv_commit);
        // The form finishes only after a successful commit, so the stored record is read only
        // after that.
        waitFor(form::isFinishing);
        // Fields the test never touched must reach the stored record unchanged beside the edited
        // output amount.
        Map<String, Object> sent = stored("monitor", "outputAmount", "150");
        assertEquals("2001", sent.get("entId"));
        assertEquals("2024-04", sent.get("monthsStr"));
        assertEquals("124", sent.get("profitRate"));
        assertEquals("产值稳步增长", sent.get("achievement"));
        assertEquals("填报成功", toast());
    }

    @Test
    public void anEmptyRequiredFieldIsRefusedAndTheIncomeFieldsMayStayEmpty() throws Exception {
        MonitoringInfoActivity form = open();
        // Emptying et_05 leaves a required field blank, so the commit must be refused with a toast
        // and the form must stay open.
        type(form, R.id.activity_add_monitoring_et_05, "");
        click(form, R.id.activity_add_monitoring_tv_commit);
        assertEquals("有必填项未填写", toast());
        assertFalse(form.isFinishing());

        // Refilling et_05 with 90 makes the form valid again and gives a value to find the stored
        // record by saleAmount.
        type(form, R.id.activity_add_monitoring_et_05, "90");
        // These are the four income fields, and emptying them all must not block the commit.
        for (int id : new int[]{R.id.activity_add_monitoring_et_18, R.id.activity_add_monitoring_et_19,
                R.id.activity_add_monitoring_et_19_1, R.id.activity_add_monitoring_et_19_2}) {
            type(form, id, "");
        }
        click(form, R.id.activity_add_monitoring_tv_commit);
        waitFor(form::isFinishing);
        // The emptied monthIncome is stored as an empty string, not as a missing value.
        assertEquals("", stored("monitor", "saleAmount", "90").get("monthIncome"));
    }
}
