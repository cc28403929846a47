/*
 * Covers the vote-details screen and the dialogs it opens: a normal agree or disagree vote, a
 * polling vote with a ticket limit, the tallies a second owner sees, a vote past its time, and a
 * candidate's details. voteButton builds the screen with the vote id and type as extras and
 * returns once its vote button shows; startVote also taps that button and returns the dialog it
 * opens. Each test first verifies the owner, and outcomes are checked in the latest toast and in
 * the records the server stores.
 */
package io.dcloud.zhbf.vote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.VoteDetailsActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VoteDetailsTest extends VoteTestBase {

    /** Opens a vote as the vote list does and taps the vote button once the details are in. */
    static Dialog startVote(String voteId, String voteType) throws InterruptedException {
        // A vote that has not been cast yet shows the start-voting label.
        TextView button = voteButton(voteId, voteType);
        assertEquals("进行投票", button.getText().toString());
        tap(button);
        // Returns the most recent dialog, which is the one the tap opened.
        return ShadowDialog.getLatestDialog();
    }

    /** Opens a vote as the vote list does and returns its vote button once the details are in. */
    static TextView voteButton(String voteId, String voteType) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoteDetailsActivity.class)
                .putExtra("voteId", voteId).putExtra("voteType", voteType);
        VoteDetailsActivity screen = Robolectric.buildActivity(VoteDetailsActivity.class, intent).setup().get();
        TextView button = screen.findViewById(R.id.activity_vote_details_tv_start_vote);
        // The button stays hidden until the details arrive, so its visibility marks that loading
        // has finished.
        waitFor(() -> button.getVisibility() == View.VISIBLE);
        return button;
    }

    @Test
    public void aNormalVoteRecordsTheChoice() throws Exception {
        verifyOwner();
        Dialog dialog = startVote("1", "1");
        tap(dialog.findViewById(R.id.dialog_vote_normal_view_tv_btn_noAgree));
        waitFor(() -> "投票成功".equals(ShadowToast.getTextOfLatestToast()));
        // The first voteCollect record is the vote just cast; its fields tie it to vote 1, type 1
        // and user 1.
        Map<String, Object> record = stored("voteCollect").get(0);
        assertEquals("1", record.get("voteActionId"));
        assertEquals("1", record.get("voteType"));
        assertEquals("1", record.get("userId"));
        // Opening the same vote again shows it as already voted, with the button disabled.
        TextView again = voteButton("1", "1");
        assertEquals("已投票", again.getText().toString());
        assertTrue(!again.isEnabled());
    }

    @Test
    public void aPollingVoteTakesTheCandidatesPicked() throws Exception {
        verifyOwner();
        Dialog dialog = startVote("2", "2");
        RecyclerView list = dialog.findViewById(R.id.dialog_vote_view_rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        TextView tickets = dialog.findViewById(R.id.dialog_vote_view_tv_ticket_num);
        // Vote 2 allows two tickets, and the label counts how many have been picked so far.
        assertEquals("可投2票，当前已投 0 票", tickets.getText().toString());
        tap(rowView(list, 0, R.id.adapter_vote_polling_list_item_tv_vote));
        tap(rowView(list, 2, R.id.adapter_vote_polling_list_item_tv_vote));
        assertEquals("可投2票，当前已投 2 票", tickets.getText().toString());
        // A third pick is refused with a toast, and the count stays at 2.
        tap(rowView(list, 1, R.id.adapter_vote_polling_list_item_tv_vote));
        assertEquals("已达到最大投票数", ShadowToast.getTextOfLatestToast());

        tap(dialog.findViewById(R.id.dialog_vote_view_tv_commit));
        waitFor(() -> "投票成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> record = stored("votePolling").get(0);
        assertEquals("2", record.get("voteActionId"));
        // The ids of the two picked rows are joined by a comma, giving 203,201.
        assertEquals("203,201", record.get("pollingIdStr"));
    }

    @Test
    public void aCastVoteCountsForTheCandidatePickedInWhatTheNextOwnerSees() throws Exception {
        verifyOwner();
        Dialog dialog = startVote("3", "2");
        RecyclerView list = dialog.findViewById(R.id.dialog_vote_view_rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Before this vote, candidate row 1 stands at 2 votes.
        assertEquals("2票", rowText(list, 1, R.id.adapter_vote_polling_list_item_tv_number));
        tap(rowView(list, 1, R.id.adapter_vote_polling_list_item_tv_vote));
        tap(dialog.findViewById(R.id.dialog_vote_view_tv_commit));
        waitFor(() -> "投票成功".equals(ShadowToast.getTextOfLatestToast()));

        // A second owner logs in, is verified and opens the same vote; the tally they see includes
        // the first owner's vote, 2 + 1 = 3 for row 1, while row 0 stays at 1.
        logIn("13700000702");
        verifyOwner("赵申请", "13700000702");
        RecyclerView seen = startVote("3", "2").findViewById(R.id.dialog_vote_view_rv_list);
        waitFor(() -> seen.getAdapter().getItemCount() == 2);
        assertEquals("3票", rowText(seen, 1, R.id.adapter_vote_polling_list_item_tv_number));
        assertEquals("1票", rowText(seen, 0, R.id.adapter_vote_polling_list_item_tv_number));
    }

    @Test
    public void aVoteOutsideItsTimeIsRefusedByTheServer() throws Exception {
        verifyOwner();
        // Vote 4 is outside its time window: the server answers with the ended message, and no
        // voteCollect record is stored.
        tap(startVote("4", "1").findViewById(R.id.dialog_vote_normal_view_tv_btn_agree));
        waitFor(() -> "已经结束".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(stored("voteCollect").isEmpty());
    }

    @Test
    public void aCandidatesCoverOpensTheirDetails() throws Exception {
        verifyOwner();
        RecyclerView list = startVote("2", "2").findViewById(R.id.dialog_vote_view_rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Tapping a candidate's cover, rather than its vote button, opens a details dialog.
        tap(rowView(list, 1, R.id.adapter_vote_polling_list_item_iv_cover));
        Dialog details = ShadowDialog.getLatestDialog();
        TextView name = details.findViewById(R.id.adapter_vote_polling_polling_item_tv_label_1);
        // The name is filled in asynchronously after the dialog opens.
        waitFor(() -> name.getText().length() > 0);
        assertEquals("李四", name.getText().toString());
        assertEquals("简介：业主代表，退休教师", ((TextView) details.findViewById(R.id.adapter_vote_polling_polling_item_tv_intro)).getText().toString());
        WebView page = details.findViewById(R.id.activity_vote_polling_details_webView);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("李四，2栋业主。"));
    }
}
