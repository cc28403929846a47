/*
 * Opens the expo screen and walks its four pager pages through the tab labels: the overview's web
 * page and video, the information text, the layout news grid, and the searchable blueprint list.
 * open() waits until the fourth page exists, since the pager adapter builds the pages and any test
 * may read any of them. The video becoming ready is played out by calling the video view's
 * prepared listener with a MediaPlayer that Robolectric's ShadowMediaPlayer has already prepared.
 * The search test then opens a row and ends with shareAndCollect() on the opened detail.
 */
package io.dcloud.zhbf.park;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import com.taltelor.mvp.utils.ExtendMap;
import com.tencent.smtt.sdk.WebView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.IndustrialExpoActivity;
import io.dcloud.zhbf.activity.UniversalInfoActivity;
import io.dcloud.zhbf.activity.WorkDynamicInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * The industrial expo, started as Android starts it: overview (page and video), information,
 * the layout grid of news and the think tank's blueprints, one tab each.
 */
@RunWith(RobolectricTestRunner.class)
public class IndustrialExpoTest extends ParkTestBase {

    /**
     * Set by open() and shared by every test.
     */
    private IndustrialExpoActivity expo;
    private ViewPager pager;

    private void open() throws InterruptedException {
        expo = Robolectric.buildActivity(IndustrialExpoActivity.class).setup().get();
        pager = expo.findViewById(R.id.activity_industrial_expo_mvp);
        // Page 3 is the last one, so once it exists all four pages can be looked up.
        waitFor(() -> pager.getAdapter() != null && page(pager, 3, 0) != null);
        assertEquals("工业博览", text(expo, R.id.tvTitle));
    }

    /** A player the video view hands over once the video is ready. */
    private static MediaPlayer preparedPlayer() throws Exception {
        // Registers media for the path with a duration of 120000 ms and no preparation delay;
        // without an entry, the shadow has no media for that data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("expo.mp4"), new ShadowMediaPlayer.MediaInfo(120000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource("expo.mp4");
        // The player is prepared here because the video view's listener expects a player that is
        // ready.
        player.prepare();
        return player;
    }

    @Test
    public void theOverviewShowsTheExpoPageAndPlaysTheVideoOnceItIsReady() throws Exception {
        open();
        View overview = page(pager, 0, 0);
        WebView web = overview.findViewById(R.id.mWebView);
        // The SDK WebView wraps a platform WebView, reached through getView(), whose shadow
        // records the last URL loaded.
        assertEquals("file:android_asset/gybl.html", shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl());
        // Opening the asset throws if gybl.html is not packaged, so the loaded URL points at a
        // file that exists.
        expo.getAssets().open("gybl.html").close();
        VideoView video = overview.findViewById(R.id.mVideoView);
        assertEquals("https://static.media.example/20191017112641_273.mp4", shadowOf(video).getVideoPath());

        // not ready yet: it says so and the cover stays
        tap(overview.findViewById(R.id.ivPlay));
        assertEquals("视频还在缓存中", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, overview.findViewById(R.id.ivVideoBg).getVisibility());

        MediaPlayer player = preparedPlayer();
        // Calling the listener the view registered is how the test makes the video ready.
        shadowOf(video).getOnPreparedListener().onPrepared(player);
        tap(overview.findViewById(R.id.ivPlay));
        assertTrue(player.isPlaying());
        assertEquals(View.GONE, overview.findViewById(R.id.ivVideoBg).getVisibility());
        assertEquals(View.GONE, overview.findViewById(R.id.ivPlay).getVisibility());

        // leaving the overview pauses the video
        click(expo, R.id.activity_industrial_expo_tv_text3);
        assertEquals(1, pager.getCurrentItem());
        // Switching tabs pauses the player handed over above.
        assertFalse(player.isPlaying());
    }

    @Test
    public void theInformationPageShowsTheExpoTextAndTheLayoutGridOpensItsNews() throws Exception {
        open();
        TextView info = page(pager, 1, R.id.tvContent);
        waitFor(() -> info.getText().length() > 0);
        assertEquals("工业布局说明", info.getText().toString());

        GridView grid = page(pager, 2, R.id.gridView);
        waitFor(() -> grid.getAdapter() != null);
        // Six cells, all layout news: the loop checks that the weekly news title is absent and
        // records where the layout map sits.
        assertEquals(6, grid.getAdapter().getCount());
        int at = -1;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            String title = ((ExtendMap<?, ?>) grid.getAdapter().getItem(i)).getString("title");
            assertFalse("only layout news (type 1)", "工信动态周报".equals(title));
            if ("工业布局规划图".equals(title)) at = i;
        }
        // getView builds the cell at that position; if the title was not found, at stays -1 and
        // this fails.
        View cell = grid.getAdapter().getView(at, null, grid);
        assertEquals("工业布局规划图", ((TextView) cell.findViewById(R.id.adapter_expo_disposition_item_tv)).getText().toString());
        // performItemClick, with both position and id set to the index, runs the grid's item
        // listener as a tap would.
        grid.performItemClick(cell, at, at);
        WorkDynamicInfoActivity news = opened(expo, WorkDynamicInfoActivity.class);
        assertEquals("1892", news.getIntent().getStringExtra("id"));
        waitFor(() -> text(news, R.id.activity_work_dynamic_info_tv_title).length() > 0);
        assertEquals("工业布局规划图", text(news, R.id.activity_work_dynamic_info_tv_title));
    }

    @Test
    public void theThinkTankSearchesBlueprintsAndOpensOneToShareAndCollect() throws Exception {
        open();
        // the tabs without a page change nothing; the think tank's tab shows the fourth page
        click(expo, R.id.activity_industrial_expo_tv_text2);
        assertEquals(0, pager.getCurrentItem());
        click(expo, R.id.activity_industrial_expo_tv_text6);
        // text6 is the sixth label but shows page 3, and its underline replaces the first tab's.
        assertEquals(3, pager.getCurrentItem());
        assertEquals(View.VISIBLE, expo.findViewById(R.id.activity_industrial_expo_view_line6).getVisibility());
        assertEquals(View.INVISIBLE, expo.findViewById(R.id.activity_industrial_expo_view_line1).getVisibility());

        RecyclerView list = page(pager, 3, R.id.recyclerView);
        // Waiting for a known title first makes sure the list has loaded before it is searched.
        waitFor(() -> row(list, R.id.adapter_expo_blueprint_item_tv_title, "八方工业蓝皮书") >= 0);
        search(page(pager, 3, R.id.etSearch), "智能制造");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("智能制造发展蓝皮书", rowText(list, 0, R.id.adapter_expo_blueprint_item_tv_title));
        assertEquals("智能制造报告", rowText(list, 0, R.id.adapter_expo_blueprint_item_tv_content));

        tap(rowView(list, 0, 0));
        UniversalInfoActivity blueprint = opened(expo, UniversalInfoActivity.class);
        // gotoType 1 is what a blueprint row passes to the shared detail screen.
        assertEquals(1, blueprint.getIntent().getIntExtra("gotoType", -1));
        waitFor(() -> text(blueprint, R.id.activity_universal_info_tv_title).length() > 0);
        assertEquals("智能制造发展蓝皮书", text(blueprint, R.id.activity_universal_info_tv_title));
        assertEquals("八方工业研究院", text(blueprint, R.id.activity_universal_info_tv_source));
        assertEquals("2024-05-01", text(blueprint, R.id.activity_universal_info_date));
        shareAndCollect(blueprint, "6", "1885");
    }
}
