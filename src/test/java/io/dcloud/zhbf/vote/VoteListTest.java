/*
 * Checks the vote-list screen: paging from a first page of 20 votes to 22, searching by keyword,
 * and opening a vote's details with its id and type. It also checks that a user whose owner
 * identity is not verified is sent to the verification form through a dialog. openList builds the
 * screen, sets the two fields the tests share, and returns only once the first page has loaded.
 */
package io.dcloud.zhbf.vote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.VoteDetailsActivity;
import io.dcloud.zhbf.activity.VoteMainActivity;
import io.dcloud.zhbf.activity.VoteUserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VoteListTest extends VoteTestBase {

    private VoteMainActivity screen;
    private RecyclerView list;

    private void openList() throws InterruptedException {
        screen = Robolectric.buildActivity(VoteMainActivity.class).setup().get();
        list = screen.findViewById(R.id.rvList);
        // The first page holds 20 votes.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
    }

    private String title(int position) {
        return rowText(list, position, R.id.adapter_vote_list_item_tv_title);
    }

    @Test
    public void searchPageOnAndOpenAVote() throws Exception {
        verifyOwner();
        openList();
        // Scrolling far down loads the next page, bringing the total to 22.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 22);

        // The search replaces the list with its two matches.
        search(screen.findViewById(R.id.etSearch), "候选人");
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("业主委员会候选人投票", title(1));

        tap(rowView(list, 1, 0));
        // The tapped row's vote id and type are passed to the details screen.
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(VoteDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2", details.getStringExtra("voteId"));
        assertEquals("2", details.getStringExtra("voteType"));
    }

    @Test
    public void anUnverifiedUserIsSentToVerification() throws Exception {
        // Without verifyOwner, tapping a vote shows the unverified toast and a dialog whose
        // confirm button opens the user-info screen.
        openList();
        tap(rowView(list, 0, 0));
        assertEquals("业主身份未认证", ShadowToast.getTextOfLatestToast());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_gender_tv_confirm));
        assertEquals(VoteUserInfoActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
