/*
 * Tests the united-front organization screen and a team's detail screen. The first test reads the
 * info tab's list, switches to the teams tab, checks the indicator lines swap, and opens a team
 * with its id and name extras. The other tests start the team screen for two seeded teams. One has
 * pictures, an expandable intro and a dial button; the other has no pictures and therefore no
 * banner.
 */
package io.dcloud.zhbf.uf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.youth.banner.Banner;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.uf.UfOrganizationActivity;
import io.dcloud.zhbf.activity.uf.UfTeamInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrganizationTest extends UfTestBase {

    @Test
    public void theInfoAndTeamsTabsListTheirRecordsAndATeamOpens() throws Exception {
        logIn(COMPLETE);
        UfOrganizationActivity organization = start(UfOrganizationActivity.class, new Intent());
        ViewPager pager = organization.findViewById(R.id.activity_happy_college_vp);
        // The first condition holds the list lookup back until the pager has built page 0. Its
        // single row is the seeded info item.
        waitFor(() -> page(pager, 0, 0) != null && count(page(pager, 0, R.id.activity_uf_infomation_list_rvList)) == 1);
        assertEquals("统战组织动态", rowText(page(pager, 0, R.id.activity_uf_infomation_list_rvList), 0, R.id.adapter_uf_infomation_list_item_tv_title));

        click(organization, R.id.activity_happy_college_tv_text2);
        assertEquals(1, pager.getCurrentItem());
        // Picking tab 2 swaps the indicator lines: the first hides and the second shows.
        assertEquals(View.INVISIBLE, organization.findViewById(R.id.activity_happy_college_view_line1).getVisibility());
        assertEquals(View.VISIBLE, organization.findViewById(R.id.activity_happy_college_view_line2).getVisibility());
        // The teams page uses a different list id and row layout from the info page.
        RecyclerView teams = page(pager, 1, R.id.rvList);
        waitFor(() -> teams.getAdapter().getItemCount() == 2);
        assertEquals("同心志愿服务队", rowText(teams, 1, R.id.adapter_guide_to_item_tv_title));
        tap(rowView(teams, 1, 0));
        Intent team = startedScreen(organization, UfTeamInfoActivity.class);
        assertEquals("1601", team.getStringExtra("id"));
        // The name extra becomes the team screen's title, as the next test checks.
        assertEquals("同心志愿服务队", team.getStringExtra("name"));
    }

    @Test
    public void aTeamShowsItsPicturesAndContactsAndDialsItsTelephone() throws Exception {
        logIn(COMPLETE);
        UfTeamInfoActivity team = start(UfTeamInfoActivity.class, new Intent().putExtra("id", "1601").putExtra("name", "同心志愿服务队"));
        waitFor(() -> text(team, R.id.activity_the_volunteer_team_info_tv_name).length() > 0);
        assertEquals("同心志愿服务队", text(team, R.id.tvTitle));
        assertEquals("刘队长", text(team, R.id.activity_the_volunteer_team_info_tv_name));
        assertEquals("13700001611", text(team, R.id.activity_the_volunteer_team_info_tv_tel));
        assertEquals("八方街道同心路1号", text(team, R.id.activity_the_volunteer_team_info_tv_address));
        assertEquals("tongxin@uf.example", text(team, R.id.activity_the_volunteer_team_info_tv_email));
        Banner banner = team.findViewById(R.id.activity_the_volunteer_team_info_banner);
        // Relies on the Banner's first child being its ViewPager, whose page count is the team's
        // two pictures.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        TextView intro = team.findViewById(R.id.activity_the_volunteer_team_info_tv_intro);
        click(team, R.id.activity_the_volunteer_team_info_tv_open);
        // Tapping open raises the intro's line limit to 20 and hides the open button.
        assertEquals(20, intro.getMaxLines());
        assertEquals(View.GONE, team.findViewById(R.id.activity_the_volunteer_team_info_tv_open).getVisibility());

        click(team, R.id.activity_the_volunteer_team_info_tv_tel2);
        Intent dial = shadowOf(team).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only opens the dialer with the number filled in. That number comes from a
        // separate telephone field, not the mobile shown in tv_tel.
        assertEquals("tel:0731-8888161", dial.getDataString());
    }

    @Test
    public void aTeamWithoutPicturesHasNoBanner() throws Exception {
        logIn(COMPLETE);
        UfTeamInfoActivity team = start(UfTeamInfoActivity.class, new Intent().putExtra("id", "1602").putExtra("name", "侨联服务队"));
        waitFor(() -> text(team, R.id.activity_the_volunteer_team_info_tv_name).length() > 0);
        // Team 1602 has no pictures, so the banner is GONE rather than shown empty.
        assertEquals(View.GONE, team.findViewById(R.id.activity_the_volunteer_team_info_banner).getVisibility());
    }
}
