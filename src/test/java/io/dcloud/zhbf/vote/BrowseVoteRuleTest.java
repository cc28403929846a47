/*
 * Checks the voting-rules screen. The screen loads the rules as HTML into its WebView and refuses
 * confirmation until the checkbox is ticked. Once confirmed, it writes isBrowseRule to the csgx_sp
 * preferences and closes. The screen is built with the vote id and type passed as extras.
 */
package io.dcloud.zhbf.vote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.BrowseVoteRuleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BrowseVoteRuleTest extends VoteTestBase {

    @Test
    public void theRulesAreReadAndConfirmed() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowseVoteRuleActivity.class)
                .putExtra("id", "1").putExtra("voteType", "1");
        // setup runs create, start and resume, so the screen starts loading here.
        BrowseVoteRuleActivity screen = Robolectric.buildActivity(BrowseVoteRuleActivity.class, intent).setup().get();
        WebView page = screen.findViewById(R.id.activity_browse_vote_rule_webView);
        waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("每户一票，按同意、不同意、弃权表决。"));

        // Confirming before the checkbox is ticked only shows a toast, and the screen stays open.
        tap(screen.findViewById(R.id.activity_browse_vote_rule_tv_verify));
        assertEquals("请先浏览选举办法", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        tap(screen.findViewById(R.id.activity_browse_vote_rule_cb));
        tap(screen.findViewById(R.id.activity_browse_vote_rule_tv_verify));
        // The flag is read back from the same preferences file and key, defaulting to false, so a
        // missing write fails the test.
        assertTrue(screen.getSharedPreferences("csgx_sp", Context.MODE_PRIVATE).getBoolean("isBrowseRule", false));
        assertTrue(screen.isFinishing());
    }
}
