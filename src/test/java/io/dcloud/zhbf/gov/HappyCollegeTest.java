/*
 * Covers the happy college screen's two tabs. The news tab lists only type-6 articles, and a tap
 * opens the article detail with that id and type. The team tab lists only this college's teams,
 * and a tap opens the team detail with id and name. Both lists are read through list(), which
 * waits for each tab's first reply.
 */
package io.dcloud.zhbf.gov;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.HappyCollegeActivity;
import io.dcloud.zhbf.activity.TheVolunteerTeamInfoActivity;
import io.dcloud.zhbf.activity.WorkDynamicInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Happy college: its activity news (type 6) and its volunteer teams (type 2), each opening its
 * detail.
 */
@RunWith(RobolectricTestRunner.class)
public class HappyCollegeTest extends GovTestBase {

    /**
     * Team rows use the guide row layout, so a team's name sits in the guide title view.
     */
    private static final int TEAM = R.id.adapter_guide_to_item_tv_title;

    @Test
    public void activityNewsAndTheCollegesTeamsOpenTheirDetails() throws Exception {
        HappyCollegeActivity college = start(HappyCollegeActivity.class, new Intent());
        ViewPager pager = college.findViewById(R.id.activity_happy_college_vp);
        assertEquals("悦心学院", text(college, R.id.tvTitle));

        RecyclerView news = list(pager, 0);
        int lesson = row(news, R.id.adapter_beautiful_article_item_tv_title, "悦心学院书法课开课");
        // The party knowledge article, type 3, must be absent, which shows the news list is
        // filtered by type.
        assertEquals(-1, row(news, R.id.adapter_beautiful_article_item_tv_title, "党章学习要点"));
        tap(rowView(news, lesson, 0));
        Intent article = started(college);
        assertEquals(WorkDynamicInfoActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1514", article.getStringExtra("id"));
        assertEquals("6", article.getStringExtra("type"));

        click(college, R.id.activity_happy_college_tv_text2);
        assertEquals(1, pager.getCurrentItem());
        RecyclerView teams = list(pager, 1);
        // The other seeded team must not be listed under this college.
        assertEquals(-1, row(teams, TEAM, "八方志愿服务队"));
        tap(rowView(teams, row(teams, TEAM, "悦心义工队"), 0));
        Intent team = started(college);
        assertEquals(TheVolunteerTeamInfoActivity.class.getName(), team.getComponent().getClassName());
        assertEquals("1541", team.getStringExtra("id"));
        assertEquals("悦心义工队", team.getStringExtra("name"));
    }
}
