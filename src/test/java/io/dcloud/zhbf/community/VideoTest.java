/*
 * Tests the video column and video highlights screens against the server's seeded banner and video
 * records. The column's banner slide count must equal the number of banner records for site 10.
 * Its grid must show exactly the twelve seeded videos, and tapping one starts the play screen with
 * its id. The highlights grid loads in pages: the second test adds fifty records, sees a first
 * page of fifty, and pulls to reach all sixty-two. It then searches and opens a full-screen player
 * with the video's url.
 */
package io.dcloud.zhbf.community;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.youth.banner.Banner;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.VideoColumnActivity;
import io.dcloud.zhbf.activity.VideoHighlightsActivity;
import io.dcloud.zhbf.activity.VideoPlayActivity;
import io.dcloud.zhbf.test.X5VideoActivity;
import io.dcloud.zhbf.view.NoScrollGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The video column (banner and corporate videos) and the video highlights grid. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest extends CommunityTestBase {

    /**
     * Name label in each grid cell, used to find a video by name in either grid.
     */
    private static final int NAME = R.id.adapter_video_column_item_tv;
    /** The seeded videos (企业1..企业12), each with a video; the column shows these and no other record. */
    private static final int SEEDED = 12;

    @Test
    public void theColumnShowsItsBannersAndPlaysATappedVideo() throws Exception {
        VideoColumnActivity column = start(VideoColumnActivity.class, new Intent());
        assertEquals("视频集锦", text(column, R.id.tvTitle));
        // The Banner keeps its slides in a ViewPager as its first child. The wait covers the
        // adapter not yet being set while the banners load.
        ViewPager slides = (ViewPager) ((Banner) column.findViewById(R.id.activity_video_column_banner)).getChildAt(0);
        waitFor(() -> slides.getAdapter() != null);
        // String.valueOf lets the match work whether site is stored as a number or as text.
        long site10 = server.records("banner").stream().filter(b -> "10".equals(String.valueOf(b.get("site")))).count();
        assertEquals(site10, slides.getAdapter().getCount());

        NoScrollGridView grid = column.findViewById(R.id.activity_video_column_nsgv);
        waitFor(() -> cell(grid, NAME, "企业3") >= 0);
        assertEquals(SEEDED, grid.getCount());
        int at = cell(grid, NAME, "企业3");
        // performItemClick with a null view and the position as id runs the grid's item listener
        // the way a tap would.
        grid.performItemClick(null, at, at);
        Intent play = shadowOf(column).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("570", play.getStringExtra("id"));
    }

    @Test
    public void theHighlightsSearchPageAndPlayFullScreen() throws Exception {
        // Adds 50 videos with ids counting down from 1499, each named and given a clip path by the
        // format strings.
        addRecords("video", 50, i -> 1499 - i, "entName", "短片%d", "videourl", "upload/clip%d.mp4");
        VideoHighlightsActivity highlights = start(VideoHighlightsActivity.class, new Intent());
        GridView grid = highlights.findViewById(R.id.activity_video_highlights_grid_view);
        waitFor(() -> grid.getCount() == 50);
        // Pulling with false must load the next page, since the count then reaches the twelve
        // seeded videos plus the fifty added.
        pull(highlights.findViewById(R.id.refreshLayout), false);
        waitFor(() -> grid.getCount() == SEEDED + 50);

        search(highlights.findViewById(R.id.etSearch), "企业2");
        // The search result must be the one matching video, at position 0, before it is tapped.
        waitFor(() -> grid.getCount() == 1 && cell(grid, NAME, "企业2") == 0);
        grid.performItemClick(null, 0, 0);
        Intent play = shadowOf(highlights).getNextStartedActivity();
        assertEquals(X5VideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("upload/video2.mp4", play.getStringExtra("videoUrl"));
    }
}
