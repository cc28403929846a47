/*
 * Checks the major-project list end to end: filling past one page, loading the rest, searching by
 * title, opening one project's detail and sharing and collecting it there. fill adds 55 older
 * records with ids 1800 to 1854, so there are more records than the 50 the first page holds,
 * whatever the seeded count is. The seeded project 1891 is the one the detail, share link and
 * collection are checked against.
 */
package io.dcloud.zhbf.park;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.MajorProjectActivity;
import io.dcloud.zhbf.activity.MajorProjetInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Major projects (重点项目): a list 50 a page, searched by title, opening a project's detail with
 * share and collect.
 */
@RunWith(RobolectricTestRunner.class)
public class MajorProjectTest extends ParkTestBase {

    @Test
    public void projectsArePagedSearchedAndOpenTheirDetailToShareAndCollect() throws Exception {
        fill("majorProject", "title", 55);
        MajorProjectActivity projects = Robolectric.buildActivity(MajorProjectActivity.class).setup().get();
        RecyclerView list = projects.findViewById(R.id.recyclerView);
        // The first load stops at 50 rows even though more records exist, which is the page size
        // being checked.
        waitFor(() -> list.getAdapter().getItemCount() == 50);
        assertEquals("重点项目", text(projects, R.id.tvTitle));
        int row = row(list, R.id.adapter_major_project_item_tv_title, "八方智造产业园");
        assertEquals("年产千台机器人", rowText(list, row, R.id.adapter_major_project_item_tv_content));
        assertEquals("八方市发改委", rowText(list, row, R.id.adapter_major_project_item_tv_author));
        assertEquals("36人观看", rowText(list, row, R.id.adapter_major_project_item_tv_person_num));
        assertEquals("2024-05-01", rowText(list, row, R.id.adapter_major_project_item_tv_datetime));
        // Taken from the server's records after fill, so it is the seeded projects plus the 55
        // added ones.
        int all = server.records("majorProject").size();
        // Asking for row 49, the last of the first page, is followed by a wait for every record.
        // So the next page is expected to load once the list reaches its end.
        rowView(list, 49, 0);
        waitFor(() -> list.getAdapter().getItemCount() == all);

        // Searching replaces the rows rather than adding to them: only the one project whose title
        // matches "电池" is left.
        search(projects.findViewById(R.id.etSearch), "电池");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("新能源电池基地", rowText(list, 0, R.id.adapter_major_project_item_tv_title));

        tap(rowView(list, 0, 0));
        MajorProjetInfoActivity project = opened(projects, MajorProjetInfoActivity.class);
        // The detail fills in after it loads, so the checks wait for a non-empty title first.
        waitFor(() -> text(project, R.id.activity_work_dynamic_info_tv_title).length() > 0);
        assertEquals("重点项目详情", text(project, R.id.tvTitle));
        assertEquals("新能源电池基地", text(project, R.id.activity_work_dynamic_info_tv_title));
        assertEquals("八方市发改委", text(project, R.id.activity_work_dynamic_info_tv_source));
        assertEquals("2024-05-02", text(project, R.id.activity_work_dynamic_info_date));
        // Type "11" is what the share link and the stored collection must both carry for project
        // 1891.
        shareAndCollect(project, "11", "1891");
    }
}
