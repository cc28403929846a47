/*
 * Checks that the fourth bottom tab of the main screen loads the activities page from the test
 * server. It then fetches that same URL itself to confirm that the server returns HTML containing
 * the expected activity entry.
 */
package io.dcloud.zhbf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import io.dcloud.zhbf.activity.MainActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityTabTest extends ScreenTest {

    @Test
    public void theActivityTabShowsTheServersActivitiesPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.layout_bottom_rl_tab4));
        String url = shadowOf((WebView) main.findViewById(R.id.fragment_activity_tab_webView)).getLastLoadedUrl();
        // The expected address is built from the port of this test's server, which ScreenTest
        // starts fresh for each test.
        assertEquals("http://127.0.0.1:" + server.port() + "/zhbf_share/activity.html", url);
        // A separate OkHttp client fetches the page, because the WebView shadow only records the
        // URL and does not load it.
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(page.header("Content-Type").startsWith("text/html"));
            assertTrue(page.body().string().contains("<h3>社区志愿服务启动</h3><p>本周六开展志愿活动</p>"));
        }
    }
}
