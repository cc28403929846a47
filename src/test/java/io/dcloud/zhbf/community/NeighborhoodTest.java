/*
 * Walks the public neighbourhood hub's three tabs by tapping tab labels and rows, checking the
 * intent each tap starts rather than running the target screens. Rental and exchange rows open the
 * post detail screen with the post id and a type of 1 or 2. The encyclopedia tab opens an article
 * screen with type 17. The publish button is tapped only after logging in.
 */
package io.dcloud.zhbf.community;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.AddHouseRentingActivity;
import io.dcloud.zhbf.activity.HouseRentingInfoActivity;
import io.dcloud.zhbf.activity.NeighborhoodActivity;
import io.dcloud.zhbf.activity.WorkDynamicInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The neighbourhood hub: renting, exchange and encyclopedia tabs. */
@RunWith(RobolectricTestRunner.class)
public class NeighborhoodTest extends CommunityTestBase {

    /**
     * Row title view of the hub's adapter, used on all three tabs.
     */
    private static final int TITLE = R.id.adapter_beautiful_article_item_tv_title;

    @Test
    public void eachTabListsItsPostsOrArticlesAndOpensOne() throws Exception {
        NeighborhoodActivity hub = start(NeighborhoodActivity.class, new Intent());
        assertEquals("八方邻里", text(hub, R.id.tvTitle));
        ViewPager pager = hub.findViewById(R.id.activity_neighborhood_vp);
        RecyclerView rentals = page(pager, 0, R.id.recycler_view);
        // Tapping the row queues the detail intent, which getNextStartedActivity then takes; type
        // 1 marks a rental.
        tapRow(rentals, TITLE, "一室一厅出售");
        assertEquals(-1, row(rentals, TITLE, "九成新自行车"));
        Intent post = shadowOf(hub).getNextStartedActivity();
        assertEquals(HouseRentingInfoActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("1402", post.getStringExtra("id"));
        assertEquals("1", post.getStringExtra("type"));

        click(hub, R.id.activity_neighborhood_tv_text2);
        RecyclerView exchanges = page(pager, 1, R.id.recycler_view);
        tapRow(exchanges, TITLE, "九成新自行车");
        assertEquals(-1, row(exchanges, TITLE, "一室一厅出售"));
        assertEquals("2", shadowOf(hub).getNextStartedActivity().getStringExtra("type"));
        // Log in before tapping publish; its intent then carries the current tab's type, 2 for an
        // exchange.
        logIn("13800000000");
        tap(page(pager, 1, R.id.fragment_house_renting_fab));
        Intent publish = shadowOf(hub).getNextStartedActivity();
        assertEquals(AddHouseRentingActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals("2", publish.getStringExtra("type"));

        click(hub, R.id.activity_neighborhood_tv_text3);
        // Switching to the third tab hides the second tab's underline and shows the third's.
        assertEquals(View.INVISIBLE, hub.findViewById(R.id.activity_neighborhood_view_line2).getVisibility());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.activity_neighborhood_view_line3).getVisibility());
        tapRow(page(pager, 2, R.id.recycler_view), TITLE, "夏季防暑小常识");
        Intent article = shadowOf(hub).getNextStartedActivity();
        assertEquals(WorkDynamicInfoActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1413", article.getStringExtra("id"));
        assertEquals("17", article.getStringExtra("type"));
    }
}
