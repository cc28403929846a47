/*
 * Starts the full-screen player with a relative video url. It checks that the player asks for
 * landscape and loads an HTML page whose video source joins the media host to that path. No base
 * class or login is used; the player is given only its videoUrl extra.
 */
package io.dcloud.zhbf.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.test.X5VideoActivity;

import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FullScreenVideoTest {

    @Test
    public void playsTheVideoOfAUrlInLandscapeFullScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), X5VideoActivity.class).putExtra("videoUrl", "upload/video1.mp4");
        X5VideoActivity player = Robolectric.buildActivity(X5VideoActivity.class, intent).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        // The library WebView wraps a platform WebView; getView returns that one, so Robolectric's
        // shadow can read what was loaded.
        android.webkit.WebView page = (android.webkit.WebView) ((WebView) player.findViewById(R.id.activity_x5_video_web_view)).getView();
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<source src=\"https://static.media.example/upload/video1.mp4\" type=\"video/mp4\" />"));
    }
}
