/*
 * Tests the united-front screens for a user with a complete profile. The hub test clicks each of
 * its four items and checks the screen started and any modeType extra. The personage test switches
 * pager tabs, reads the list of whichever page is shown, and opens a detail. The grid test waits
 * until both pager pages have loaded HTML containing their text. shownList and loaded read the
 * pager's pages.
 */
package io.dcloud.zhbf.uf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.uf.CircleOfFriendsActivity;
import io.dcloud.zhbf.activity.uf.NewStagePersonageActivity;
import io.dcloud.zhbf.activity.uf.TheUFGridActivity;
import io.dcloud.zhbf.activity.uf.UfInfomationDetailActivity;
import io.dcloud.zhbf.activity.uf.UfInfomationListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CircleOfFriendsTest extends UfTestBase {

    /**
     * The title view id in an info list row, shared by the rows of both personage pages.
     */
    private static final int TITLE = R.id.adapter_uf_infomation_list_item_tv_title;

    /** The list of the pager's page that is shown. */
    private static RecyclerView shownList(ViewPager pager) {
        // Follows the pager's current item, so after a tab click it reads the newly shown page's
        // list.
        return page(pager, pager.getCurrentItem(), R.id.activity_uf_infomation_list_rvList);
    }

    @Test
    public void theHubOpensItsFourScreens() throws Exception {
        logIn(COMPLETE);
        CircleOfFriendsActivity hub = start(CircleOfFriendsActivity.class, new Intent());
        click(hub, R.id.activity_circle_of_friends_tv_item1);
        startedScreen(hub, TheUFGridActivity.class);
        click(hub, R.id.activity_circle_of_friends_tv_item2);
        // Items 2 and 4 start the same list screen, told apart only by their modeType extra.
        assertEquals("8", startedScreen(hub, UfInfomationListActivity.class).getStringExtra("modeType"));
        click(hub, R.id.activity_circle_of_friends_tv_item3);
        startedScreen(hub, NewStagePersonageActivity.class);
        click(hub, R.id.activity_circle_of_friends_tv_item4);
        assertEquals("9", startedScreen(hub, UfInfomationListActivity.class).getStringExtra("modeType"));
    }

    @Test
    public void newStagePersonagesListEachColumnAndOpenOne() throws Exception {
        logIn(COMPLETE);
        NewStagePersonageActivity circle = start(NewStagePersonageActivity.class, new Intent());
        ViewPager pager = circle.findViewById(R.id.activity_new_stage_personage_vp);
        waitFor(() -> shownList(pager).getAdapter().getItemCount() == 1);
        assertEquals("新阶人士：网络作家", rowText(shownList(pager), 0, TITLE));

        click(circle, R.id.activity_new_stage_personage_tv_text2);
        // The second tab's text moves the pager to page 1, which loads its own one-row list.
        assertEquals(1, pager.getCurrentItem());
        waitFor(() -> shownList(pager).getAdapter().getItemCount() == 1);
        assertEquals("新阶人士：自由律师", rowText(shownList(pager), 0, TITLE));
        tap(rowView(shownList(pager), 0, 0));
        Intent detail = startedScreen(circle, UfInfomationDetailActivity.class);
        assertEquals("1619", detail.getStringExtra("id"));
        // The detail screen gets both the record's id and a type extra.
        assertEquals("11", detail.getStringExtra("type"));
    }

    @Test
    public void theGridTabsShowTheInfoOfTheirType() throws Exception {
        logIn(COMPLETE);
        TheUFGridActivity grid = start(TheUFGridActivity.class, new Intent());
        ViewPager pager = grid.findViewById(R.id.activity_the_ufgrid_vp);
        // Both pages' web views are checked together, so both must have loaded without a tab
        // switch first.
        waitFor(() -> loaded(pager, 0, "城东网格员名单") && loaded(pager, 1, "城西网格员名单"));
        click(grid, R.id.activity_the_ufgrid_tv_text2);
        assertEquals(1, pager.getCurrentItem());
    }

    /** Whether the web page of the pager's page (by position) holds the text. */
    private static boolean loaded(ViewPager pager, int position, String text) {
        // Returns false while the page or its WebView is not yet built, or before any HTML has
        // been loaded with a base URL. This lets waitFor keep polling instead of failing on a
        // null.
        View page = page(pager, position, 0);
        WebView web = page == null ? null : page.findViewById(R.id.mWebView);
        return web != null && shadowOf(web).getLastLoadDataWithBaseURL() != null && shadowOf(web).getLastLoadDataWithBaseURL().data.contains(text);
    }
}
