/*
 * Drives the round-council flow through Robolectric: a logged-in user opens the council list,
 * picks a theme, reads its issues, opens the full issue list and posts a new issue. The new issue
 * is then checked twice, in the record the server stores and in a freshly started list. Which
 * account logIn uses decides the path: COMPLETE reaches the theme screens, while INCOMPLETE is
 * turned away to the profile form. The other tests check the minimum length of a new issue and how
 * a concluded theme is laid out.
 */
package io.dcloud.zhbf.uf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.uf.CommitThemeIssueActivity;
import io.dcloud.zhbf.activity.uf.FurtherInformationActivity;
import io.dcloud.zhbf.activity.uf.RoundCouncilActivity;
import io.dcloud.zhbf.activity.uf.ThemeIssueActivity;
import io.dcloud.zhbf.activity.uf.ThemeIssueListActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RoundCouncilTest extends UfTestBase {

    /**
     * Id of the title view inside each council row; rowText reads this view from the row it is
     * given.
     */
    private static final int THEME = R.id.adapter_round_council_list_item_tv_title;

    /**
     * Both fields are set by openCouncil and shared by the tests that call it, so a test that
     * skips openCouncil must not read them.
     */
    private RoundCouncilActivity council;
    private RecyclerView themes;

    /**
     * Logs in, starts the council screen and returns only once its list holds three themes, so
     * later lookups of rows by index find bound rows.
     */
    private void openCouncil(String phone) throws Exception {
        logIn(phone);
        council = start(RoundCouncilActivity.class, new Intent());
        themes = council.findViewById(R.id.rvList);
        waitFor(() -> themes.getAdapter().getItemCount() == 3);
    }

    /**
     * Asks the ListView's adapter to build the row for that position with no recycled view, so the
     * text comes from the adapter even if the row has not been laid out on screen.
     */
    private static String issue(ListView issues, int row) {
        return ((TextView) issues.getAdapter().getView(row, null, issues).findViewById(R.id.adapter_theme_issue_item_tv_content)).getText().toString();
    }

    @Test
    public void aThemeShowsItsIssuesTheirFullListAndTakesANewOne() throws Exception {
        openCouncil(COMPLETE);
        // isUserAuth is static and reset to false before each test, so this wait shows that the
        // screen itself authorised the complete account.
        waitFor(() -> RoundCouncilActivity.isUserAuth);
        assertEquals("同心议事：社区食堂", rowText(themes, 0, THEME));
        assertEquals("同心议事：老旧小区加装电梯", rowText(themes, 1, THEME));
        assertEquals("2024-06-01  至  2030-12-31", rowText(themes, 1, R.id.adapter_round_council_list_item_tv_datetime));
        // Row 1 is the lift theme; with an authorised user, tapping it opens that theme's issue
        // screen.
        tap(rowView(themes, 1, 0));

        ThemeIssueActivity theme = opened(council, ThemeIssueActivity.class);
        ListView issues = theme.findViewById(R.id.noScrollLv);
        // The name text and the issue adapter are filled asynchronously, so both must be present
        // before the status, intro and issue count are read.
        waitFor(() -> text(theme, R.id.activity_theme_issue_tv_name).length() > 0 && issues.getAdapter() != null);
        assertEquals("征集中", text(theme, R.id.activity_theme_issue_tv_status));
        assertEquals("讨论加装电梯的费用分摊", text(theme, R.id.activity_theme_issue_tv_intro));
        assertEquals(2, issues.getAdapter().getCount());
        assertEquals("一楼住户可少出或不出", issue(issues, 0));

        click(theme, R.id.activity_theme_issue_tv_more);
        ThemeIssueListActivity all = opened(theme, ThemeIssueListActivity.class);
        RecyclerView rows = all.findViewById(R.id.rvList);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("建议按楼层分摊费用", rowText(rows, 1, R.id.adapter_theme_issue_item_tv_content));
        assertEquals("王同心", rowText(rows, 1, R.id.adapter_theme_issue_item_tv_name));

        // The issue is then posted from the full list's commit button.
        click(all, R.id.activity_theme_issue_list_tv_commit_issue);
        CommitThemeIssueActivity commit = opened(all, CommitThemeIssueActivity.class);
        ((EditText) commit.findViewById(R.id.activity_commit_theme_issue_et_content)).setText("加装电梯后增设无障碍坡道");
        click(commit, R.id.activity_commit_theme_issue_tv_commit);
        // The record is found by its content in the themeIssue collection; its theme id, user id
        // and name come from the theme that was opened and the account logged in, not from the
        // form.
        waitFor(() -> stored("themeIssue", "content", "加装电梯后增设无障碍坡道") != null);
        Map<String, Object> sent = stored("themeIssue", "content", "加装电梯后增设无障碍坡道");
        assertEquals("1601", sent.get("themeId"));
        assertEquals("1602", sent.get("userId"));
        assertEquals("王同心", sent.get("username"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // After a successful post the commit screen closes itself.
        waitFor(commit::isFinishing);

        // the new issue heads the full list, dated as the others are
        ThemeIssueListActivity again = start(ThemeIssueListActivity.class, all.getIntent());
        RecyclerView fresh = again.findViewById(R.id.rvList);
        // Restarted with the same intent, the list now holds the two earlier issues plus the new
        // one, three in all.
        waitFor(() -> count(fresh) == 3);
        assertEquals("加装电梯后增设无障碍坡道", rowText(fresh, 0, R.id.adapter_theme_issue_item_tv_content));
        // The date must be a full timestamp of the form yyyy-MM-dd HH:mm:ss.
        assertTrue(rowText(fresh, 0, R.id.adapter_theme_issue_item_tv_datetime).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }

    @Test
    public void anIssueOfThreeCharactersIsRefused() throws Exception {
        logIn(COMPLETE);
        // The commit screen is started directly, with only a themeId extra, rather than from the
        // list.
        CommitThemeIssueActivity commit = start(CommitThemeIssueActivity.class, new Intent().putExtra("themeId", "1601"));
        ((EditText) commit.findViewById(R.id.activity_commit_theme_issue_et_content)).setText("加电梯");
        click(commit, R.id.activity_commit_theme_issue_tv_commit);
        assertEquals("请输入议题", ShadowToast.getTextOfLatestToast());
        assertNull(stored("themeIssue", "content", "加电梯"));
    }

    /**
     * The incomplete account taps the same theme row but gets a toast and is sent to the profile
     * form instead of the theme screen.
     */
    @Test
    public void anIncompleteProfileIsSentToCompleteItFirst() throws Exception {
        openCouncil(INCOMPLETE);
        tap(rowView(themes, 1, 0));
        assertEquals("请先录入信息", ShadowToast.getTextOfLatestToast());
        // The form is started after the toast appears, so the test waits for a started activity
        // before checking its class.
        waitFor(() -> shadowOf(council).peekNextStartedActivity() != null);
        startedScreen(council, FurtherInformationActivity.class);
    }

    @Test
    public void aConcludedThemeShowsItsResultInsteadOfTakingIssues() throws Exception {
        logIn(COMPLETE);
        ThemeIssueActivity theme = start(ThemeIssueActivity.class, new Intent().putExtra("themeId", "1602"));
        waitFor(() -> text(theme, R.id.activity_theme_issue_tv_name).length() > 0);
        assertEquals("已结束", text(theme, R.id.activity_theme_issue_tv_status));
        assertEquals(View.GONE, theme.findViewById(R.id.activity_theme_issue_tv_commit_issue).getVisibility());
        assertEquals(View.GONE, theme.findViewById(R.id.activity_theme_issue_llc_view2).getVisibility());
        assertEquals(View.VISIBLE, theme.findViewById(R.id.activity_theme_issue_tv_text1).getVisibility());
        WebView result = theme.findViewById(R.id.activity_theme_issue_webview);
        assertEquals(View.VISIBLE, result.getVisibility());
        // The HTML is read from the Robolectric shadow, which records the last loadDataWithBaseURL
        // call.
        assertTrue(shadowOf(result).getLastLoadDataWithBaseURL().data.contains("议定：食堂早七点开放。"));
    }
}
