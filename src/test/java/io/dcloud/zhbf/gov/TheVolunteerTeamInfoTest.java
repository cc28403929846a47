/*
 * Opens the volunteer team detail directly, with the id and name extras the team lists pass, and
 * waits for the team's data to fill the page. The first test checks every shown field, the intro
 * expanding through its open control, and dialling the second telephone. The second test checks
 * that a team without pictures hides the banner.
 */
package io.dcloud.zhbf.gov;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.TheVolunteerTeamInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A volunteer team's detail, started with the extras id and name as the team lists start it.
 */
@RunWith(RobolectricTestRunner.class)
public class TheVolunteerTeamInfoTest extends GovTestBase {

    /**
     * Runs the activity through Robolectric's full setup with an explicit intent, then waits for
     * the name field, which fills only once the server reply arrives.
     */
    private static TheVolunteerTeamInfoActivity team(String id, String name) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TheVolunteerTeamInfoActivity.class)
                .putExtra("id", id).putExtra("name", name);
        TheVolunteerTeamInfoActivity team = Robolectric.buildActivity(TheVolunteerTeamInfoActivity.class, intent).setup().get();
        waitFor(() -> text(team, R.id.activity_the_volunteer_team_info_tv_name).length() > 0);
        return team;
    }

    @Test
    public void showsTheTeamWithItsPicturesOpensItsIntroAndDialsItsTelephone() throws Exception {
        TheVolunteerTeamInfoActivity team = team("1540", "八方志愿服务队");
        assertEquals("八方志愿服务队", text(team, R.id.tvTitle));
        assertEquals("八方志愿服务队常年开展助老、环保、文明劝导等志愿服务。", text(team, R.id.activity_the_volunteer_team_info_tv_intro));
        assertEquals("王队长", text(team, R.id.activity_the_volunteer_team_info_tv_name));
        assertEquals("13700001540", text(team, R.id.activity_the_volunteer_team_info_tv_tel));
        assertEquals("0731-80001540", text(team, R.id.activity_the_volunteer_team_info_tv_tel2));
        assertEquals("八方社区服务中心", text(team, R.id.activity_the_volunteer_team_info_tv_address));
        assertEquals("team1540@mail.example", text(team, R.id.activity_the_volunteer_team_info_tv_email));
        assertEquals(View.VISIBLE, team.findViewById(R.id.activity_the_volunteer_team_info_banner).getVisibility());

        click(team, R.id.activity_the_volunteer_team_info_tv_open);
        // Tapping open raises the intro's line limit to 20 and hides the open control.
        assertEquals(20, ((TextView) team.findViewById(R.id.activity_the_volunteer_team_info_tv_intro)).getMaxLines());
        assertEquals(View.GONE, team.findViewById(R.id.activity_the_volunteer_team_info_tv_open).getVisibility());

        // The second telephone field acts as the dial control, and its text becomes the tel: URI.
        click(team, R.id.activity_the_volunteer_team_info_tv_tel2);
        Intent dial = started(team);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0731-80001540", dial.getDataString());
    }

    @Test
    public void aTeamWithoutPicturesHidesTheBanner() throws Exception {
        TheVolunteerTeamInfoActivity team = team("1541", "悦心义工队");
        assertEquals("刘老师", text(team, R.id.activity_the_volunteer_team_info_tv_name));
        // Team 1541 has no pictures, so the banner shown for team 1540 is gone here.
        assertEquals(View.GONE, team.findViewById(R.id.activity_the_volunteer_team_info_banner).getVisibility());
    }
}
