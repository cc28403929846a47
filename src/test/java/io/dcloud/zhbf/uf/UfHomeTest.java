/*
 * Exercises the united-front home page inside the main activity: the latest-info list, its more
 * link, the three-entry grid of feature screens and the banner. openHome logs in the complete
 * account and returns only once the latest list has two entries, so each test starts from a loaded
 * page. Each tap is checked through the Intent the activity started, read from its Robolectric
 * shadow, and through that Intent's extras.
 */
package io.dcloud.zhbf.uf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.youth.banner.Banner;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.OutsideLinkActivity;
import io.dcloud.zhbf.activity.SimpleImageActivity;
import io.dcloud.zhbf.activity.UfMainActivity;
import io.dcloud.zhbf.activity.uf.CircleOfFriendsActivity;
import io.dcloud.zhbf.activity.uf.RoundCouncilActivity;
import io.dcloud.zhbf.activity.uf.UfInfomationDetailActivity;
import io.dcloud.zhbf.activity.uf.UfInfomationListActivity;
import io.dcloud.zhbf.view.NoScrollListview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UfHomeTest extends UfTestBase {

    /**
     * Set by openHome.
     */
    private UfMainActivity main;

    private void openHome() throws Exception {
        logIn(COMPLETE);
        main = start(UfMainActivity.class, new Intent());
        NoScrollListview latest = main.findViewById(R.id.fragment_uf_home_lv_1);
        waitFor(() -> latest.getAdapter() != null && latest.getAdapter().getCount() == 2);
    }

    @Test
    public void theLatestInfoOpensItsDetailAndTheGridItsScreens() throws Exception {
        openHome();
        NoScrollListview latest = main.findViewById(R.id.fragment_uf_home_lv_1);
        // Child 1 and position 1 passed to performItemClick pick the same entry, the forum
        // article.
        View first = latest.getChildAt(1);
        TextView title = first.findViewById(R.id.adapter_uf_infomation_item_tv_title);
        assertEquals("同心论坛开幕", title.getText().toString());
        assertEquals("2024-06-21", ((TextView) first.findViewById(R.id.adapter_uf_infomation_item_tv_datetime)).getText().toString());
        latest.performItemClick(first, 1, 1);
        Intent detail = startedScreen(main, UfInfomationDetailActivity.class);
        assertEquals("1611", detail.getStringExtra("id"));
        assertEquals("1", detail.getStringExtra("type"));
        // After the click, the clicked title is drawn in #737373.
        assertEquals(Color.parseColor("#737373"), title.getCurrentTextColor());

        click(main, R.id.fragment_uf_home_tv_activity_more);
        assertEquals("1", startedScreen(main, UfInfomationListActivity.class).getStringExtra("modeType"));

        RecyclerView grid = main.findViewById(R.id.fragment_uf_home_rv_item);
        // The grid holds exactly three feature entries.
        assertEquals(3, grid.getAdapter().getItemCount());
        tap(rowView(grid, 0, 0));
        // Grid entry 0 opens the info list with modeType 2; the more link above opens the same
        // list with modeType 1.
        assertEquals("2", startedScreen(main, UfInfomationListActivity.class).getStringExtra("modeType"));
        // a second tap within a second (of the wall clock the grid reads) opens nothing
        tap(rowView(grid, 1, 0));
        assertNull(shadowOf(main).getNextStartedActivity());
        // Waiting a full second lets the grid accept the next tap, and each later tap needs the
        // same gap.
        Thread.sleep(1000);
        tap(rowView(grid, 1, 0));
        startedScreen(main, RoundCouncilActivity.class);
        Thread.sleep(1000);
        tap(rowView(grid, 2, 0));
        startedScreen(main, CircleOfFriendsActivity.class);
    }

    @Test
    public void eachBannerTypeOpensItsScreen() throws Exception {
        openHome();
        // The banner list is fetched straight from the server with site 1, so the loop walks the
        // same entries the banner shows, in the same order.
        JSONArray banners = post("/ZhbfOrder/uf/getBannerList", "site", "1").getJSONArray("result");
        Banner banner = main.findViewById(R.id.fragment_uf_home_banner);
        // The banner's first child is its ViewPager, and taps only work once that pager's adapter
        // is set.
        waitFor(() -> ((android.support.v4.view.ViewPager) banner.getChildAt(0)).getAdapter() != null);
        for (int i = 0; i < banners.size(); i++) {
            String title = banners.getJSONObject(i).getString("title");
            tapBanner(banner, i);
            // getNextStartedActivity consumes the intent it returns, so each pass of the loop sees
            // only what its own tap started.
            Intent opened = shadowOf(main).getNextStartedActivity();
            switch (title) {
                case "同心论坛开幕": // type 3: the info detail of its link
                    assertEquals(UfInfomationDetailActivity.class.getName(), opened.getComponent().getClassName());
                    assertEquals("1611", opened.getStringExtra("id"));
                    assertEquals("1", opened.getStringExtra("type"));
                    break;
                case "同心网": // type 2: the web page
                    assertEquals(OutsideLinkActivity.class.getName(), opened.getComponent().getClassName());
                    assertEquals("https://www.uf.example/tongxin", opened.getStringExtra("url"));
                    break;
                case "统战海报": // type 1: the picture
                    assertEquals(SimpleImageActivity.class.getName(), opened.getComponent().getClassName());
                    assertEquals("upload/ufp1603.png", opened.getStringExtra("banner"));
                    break;
                default: // type 1 with no picture
                    assertNull(opened);
            }
        }
    }
}
