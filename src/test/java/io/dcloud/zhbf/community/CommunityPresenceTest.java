/*
 * Opens the community introduction screen, whose ViewPager has a news page and a profile page,
 * switched by tab texts with one underline each. The test taps a news row and checks the article
 * intent and its id. It then moves to the profile page, plays the video and inspects the HTML the
 * web view loaded, and finally returns to the first tab.
 */
package io.dcloud.zhbf.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.CommunityPresenceActivity;
import io.dcloud.zhbf.activity.WorkDynamicInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The community introduction (the home grid's first entry): work news and the profile page. */
@RunWith(RobolectricTestRunner.class)
public class CommunityPresenceTest extends CommunityTestBase {

    @Test
    public void showsTheWorkNewsAndTheProfileWithItsVideo() throws Exception {
        CommunityPresenceActivity intro = start(CommunityPresenceActivity.class, new Intent());
        assertEquals("社区风采", text(intro, R.id.tvTitle));
        ViewPager pager = intro.findViewById(R.id.activity_community_presence_vp);
        RecyclerView news = page(pager, 0, R.id.recyclerView);
        // tapRow waits for the row to load before tapping, since the news arrive asynchronously.
        tapRow(news, R.id.adapter_home_dynamic_item_tv_title, "八方社区召开居民议事会");
        Intent article = shadowOf(intro).getNextStartedActivity();
        assertEquals(WorkDynamicInfoActivity.class.getName(), article.getComponent().getClassName());
        // Only the started intent is checked; Robolectric records it without launching the article
        // screen.
        assertEquals("1410", article.getStringExtra("id"));

        click(intro, R.id.activity_community_presence_tv_text3);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.INVISIBLE, intro.findViewById(R.id.activity_community_presence_view_line1).getVisibility());
        assertEquals(View.VISIBLE, intro.findViewById(R.id.activity_community_presence_view_line3).getVisibility());
        TextView profile = page(pager, 1, R.id.fragment_new_community_profile_tv_content);
        assertTrue(profile.getText().toString().contains("八方社区成立于2010年11月"));
        // Pressing play hides the play overlay and loads a video page into the web view.
        tap(page(pager, 1, R.id.fragment_new_community_profile_iv_play));
        assertEquals(View.GONE, page(pager, 1, R.id.fragment_new_community_profile_rl_play).getVisibility());
        WebView video = page(pager, 1, R.id.x5_webview);
        // The wrapper's getView is cast to the platform WebView so its shadow can report the last
        // loadDataWithBaseURL call; the test then looks for the video source tag in that HTML.
        String html = shadowOf((android.webkit.WebView) video.getView()).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<source src=\"http://static.video-host.example/20201015161928_608.mp4\""));

        click(intro, R.id.activity_community_presence_tv_text1);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, intro.findViewById(R.id.activity_community_presence_view_line1).getVisibility());
    }
}
