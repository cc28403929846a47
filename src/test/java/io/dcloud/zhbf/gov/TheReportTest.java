package io.dcloud.zhbf.gov;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.NotificationInfoActivity;
import io.dcloud.zhbf.activity.TheNewspaperInfoActivity;
import io.dcloud.zhbf.activity.TheReportActivity;
import io.dcloud.zhbf.activity.WorkDynamicInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * News and notices: four tabs (notices, work news, general news of menu 14, the newspaper of menu
 * 15), each row opening its detail screen with the type the detail shares and collects under.
 */
@RunWith(RobolectricTestRunner.class)
public class TheReportTest extends GovTestBase {

    @Test
    public void eachOfTheFourTabsListsItsNewsAndOpensOne() throws Exception {
        // The seed's records shared by many collections carry text dates; notice rows parse
        // updateTime as epoch milliseconds, as the server sends it, so those two are left out here.
        server.records("notice").removeIf(notice -> !String.valueOf(notice.get("updateTime")).matches("\\d+"));
        TheReportActivity report = start(TheReportActivity.class, new Intent());
        ViewPager pager = report.findViewById(R.id.activity_my_home_vp);
        assertEquals("新闻公告", text(report, R.id.tvTitle));
        assertEquals(4, pager.getAdapter().getCount());

        opens(report, list(pager, 0), R.id.adapter_home_notification_item_tv_title, "关于周五停电检修的通知", NotificationInfoActivity.class, "1520", "8");
        opens(report, list(pager, 1), R.id.adapter_home_dynamic_item_tv_title, "社区工作例会召开", WorkDynamicInfoActivity.class, "1515", "1");
        opens(report, list(pager, 2), R.id.adapter_home_dynamic_item_tv_title, "新建口袋公园开放", WorkDynamicInfoActivity.class, "1516", "14");
        opens(report, list(pager, 3), R.id.adapter_guide_to_item_tv_title, "八方报第13期", TheNewspaperInfoActivity.class, "1517", "15");

        click(report, R.id.activity_my_home_tv_text4);
        assertEquals(3, pager.getCurrentItem());
        assertEquals(View.VISIBLE, report.findViewById(R.id.activity_my_home_view_line4).getVisibility());
        assertEquals(View.INVISIBLE, report.findViewById(R.id.activity_my_home_view_line1).getVisibility());
    }

    private void opens(TheReportActivity report, RecyclerView list, int titleId, String title, Class<?> detail, String id, String type) throws Exception {
        int row = row(list, titleId, title);
        tap(rowView(list, row, 0));
        Intent opened = started(report);
        assertEquals(detail.getName(), opened.getComponent().getClassName());
        assertEquals(id, opened.getStringExtra("id"));
        assertEquals(type, opened.getStringExtra("type"));
    }
}
