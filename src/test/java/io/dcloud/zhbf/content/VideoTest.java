/*
 * Covers two video screens. The first test opens corporate video 562 and checks that it plays
 * video 11. It then walks the paged playlist: the list opens on the page holding that video, a row
 * click switches video and moves the highlight colour, pulling down prepends the page before,
 * pulling up past the end adds nothing, and full screen carries the playing URL. The second test
 * starts the JZ-based player straight from intent extras and checks that it finishes on back, and
 * also when no videoUrl is given.
 */
package io.dcloud.zhbf.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.VideoView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.FullPlayActivity;
import io.dcloud.zhbf.activity.VideoPlayActivity;
import io.dcloud.zhbf.activity.video.JzVideoPlayerActivity;

import cn.jzvd.JzvdStd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoTest extends ContentTestBase {

    /**
     * Reads the text colour of the name label in one playlist row; the playing row is #FF6262 and
     * the others #9A9A9A in the checks below.
     */
    private static int rowColor(RecyclerView list, int row) {
        return ((TextView) rowView(list, row, R.id.adapter_video_play_item_tv_name)).getCurrentTextColor();
    }

    @Test
    public void playsACorporateVideoPagesThePlaylistBothWaysAndGoesFullScreen() throws Exception {
        VideoPlayActivity player = detail(VideoPlayActivity.class, "562", "20", R.id.activity_video_play_tv_name);
        VideoView video = player.findViewById(R.id.activity_video_play_video_view);
        assertEquals("企业11", text(player, R.id.activity_video_play_tv_name));
        assertTrue(shadowOf(video).getVideoURIString().endsWith("upload/video11.mp4"));

        // the list opens on the page of ten that holds the video (row 11 is on page 2)
        RecyclerView list = player.findViewById(R.id.activity_video_play_rv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Page 2 begins with item 11, which sits at firstPage - 2, so firstPage - 2 is 0 and
        // firstPage is 2: index 0 is item 11 and index 1 is item 12, the last item.
        int firstPage = list.getAdapter().getItemCount();
        assertEquals("11.企业11", rowText(list, firstPage - 2, R.id.adapter_video_play_item_tv_name));
        assertEquals(Color.parseColor("#FF6262"), rowColor(list, firstPage - 2));

        // Clicking the root of the last row (index 1) switches to item 12, and the highlight
        // colour moves off row 0.
        rowView(list, firstPage - 1, 0).performClick();
        settle();
        assertEquals("企业12", text(player, R.id.activity_video_play_tv_name));
        assertTrue(shadowOf(video).getVideoURIString().endsWith("upload/video12.mp4"));
        assertEquals(Color.parseColor("#FF6262"), rowColor(list, firstPage - 1));
        assertEquals(Color.parseColor("#9A9A9A"), rowColor(list, firstPage - 2));

        // pulling down brings page 1 above; pulling up past the end finds no more
        rowView(list, 0, 0);
        pull(player.findViewById(R.id.activity_video_play_refresh_layout), true);
        // Pulling down prepends page 1's ten rows, so the count goes from 2 to 12 and "1.企业1" sits
        // at index 12 - 12 = 0.
        waitFor(() -> list.getAdapter().getItemCount() == firstPage + 10);
        assertEquals("1.企业1", rowText(list, list.getAdapter().getItemCount() - 12, R.id.adapter_video_play_item_tv_name));
        rowView(list, list.getAdapter().getItemCount() - 1, 0);
        pull(player.findViewById(R.id.activity_video_play_refresh_layout), false);
        settle();
        // Two settle calls give the pull-up load time to finish, so an unchanged count of 12 shows
        // that no further page was appended.
        settle();
        assertEquals(firstPage + 10, list.getAdapter().getItemCount());

        click(player, R.id.activity_video_play_iv_full);
        FullPlayActivity full = opened(player, FullPlayActivity.class);
        // Full screen plays the video now current, item 12, not the video the screen opened with.
        assertTrue(shadowOf((VideoView) full.findViewById(R.id.activity_full_play_video_view)).getVideoURIString().endsWith("upload/video12.mp4"));
        click(full, R.id.activity_full_play_iv_close);
        assertTrue(full.isFinishing());
    }

    @Test
    public void playsAVideoUrlFullScreenAndRefusesAMissingOne() throws Exception {
        String url = "https://static.media.example/upload/video1.mp4";
        JzVideoPlayerActivity jz = Robolectric.buildActivity(JzVideoPlayerActivity.class,
                new Intent().putExtra("videoUrl", url).putExtra("entName", "企业1")).setup().get();
        JzvdStd player = jz.findViewById(R.id.jz_video);
        // The player takes its URL and title straight from the videoUrl and entName extras.
        assertEquals(url, player.jzDataSource.getCurrentUrl().toString());
        assertEquals("企业1", player.titleTextView.getText().toString());
        player.backButton.performClick();
        assertTrue(jz.isFinishing());

        // Without a videoUrl extra the player toasts that the video data is abnormal and finishes
        // itself.
        JzVideoPlayerActivity none = Robolectric.buildActivity(JzVideoPlayerActivity.class, new Intent().putExtra("entName", "企业1")).setup().get();
        assertEquals("播放器初始化失败，视频数据异常", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());
    }
}
