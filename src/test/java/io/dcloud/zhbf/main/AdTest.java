/*
 * Each test starts the ad screen with a banner path and trims the site 7 banners the server holds,
 * to control which ad comes back. Timing is driven by idling the main looper, so no real seconds
 * pass. Because onlySplash removes records for as long as the server runs, startAgainWith restarts
 * the server to bring the seeded banners back before picking the next one.
 */
package io.dcloud.zhbf.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.ADActivity;
import io.dcloud.zhbf.activity.MainActivity;
import io.dcloud.zhbf.activity.SimpleImageActivity;
import io.dcloud.zhbf.activity.StartActivity;
import io.dcloud.zhbf.activity.WorkDynamicInfoActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The ad screen (ADActivity) the splash opens with the banner path: its five-second countdown,
 * skip, and a tap on the ad opening what its type names, over the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AdTest extends MainTestBase {

    /** Leaves only this banner of site 7 (or none) at the stand-in. */
    private void onlySplash(long id) {
        // Ids are compared as strings, so a record's id matches whether it is held as a number or
        // as a string. An id that no banner has, as 0 is used in the last test, removes every site
        // 7 banner.
        server.records("banner").removeIf(b -> "7".equals(String.valueOf(b.get("site"))) && !String.valueOf(id).equals(String.valueOf(b.get("id"))));
    }

    private static ADActivity ad() throws InterruptedException {
        return start(ADActivity.class, new Intent().putExtra("banner_path", "upload/ad2601.png"));
    }

    /** Taps the ad: the main screen opens first and the ad's target above it, which is returned. */
    private static Intent tapAd(ADActivity ad) throws InterruptedException {
        // Clicking before the ad has a listener would do nothing, so the test waits for one.
        waitFor(() -> ((ImageView) ad.findViewById(R.id.activity_a_d_iv_ad)).hasOnClickListeners());
        click(ad, R.id.activity_a_d_iv_ad);
        Intent target = started(ad);
        startedScreen(ad, MainActivity.class);
        return target;
    }

    @Test
    public void theAdCountsDownFiveSecondsToTheMainScreenAndSkipGoesAtOnce() throws Exception {
        ADActivity ad = ad();
        assertEquals("5", text(ad, R.id.activity_a_d_tv_second));
        // Two seconds after a start at 5, the count reads 3, one step per second, and nothing has
        // opened yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("3", text(ad, R.id.activity_a_d_tv_second));
        assertNull(shadowOf(ad).peekNextStartedActivity());
        // Three more seconds make 5, at which point the main screen opens and the ad finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        startedScreen(ad, MainActivity.class);
        assertTrue(ad.isFinishing());

        ADActivity skipped = ad();
        click(skipped, R.id.activity_a_d_ll_goto);
        startedScreen(skipped, MainActivity.class);
        assertTrue(skipped.isFinishing());
        // Idling a full 5 seconds after the skip starts nothing more, so the countdown does not
        // open a second main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertNull(started(skipped));
    }

    @Test
    public void aTappedAdOpensThePictureTheLinkOrTheDetailItsTypeNames() throws Exception {
        onlySplash(2601);
        ADActivity ad = ad();
        Intent picture = tapAd(ad);
        assertEquals(SimpleImageActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals("upload/ad2601big.png", picture.getStringExtra("banner"));

        startAgainWith(2602);
        ADActivity link = ad();
        Intent page = tapAd(link);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // A link ad leaves the app with a view intent on its address.
        assertEquals("https://www.bafang.example/ad2602.html", page.getDataString());

        startAgainWith(2603);
        ADActivity news = ad();
        Intent detail = tapAd(news);
        assertEquals(WorkDynamicInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2611", detail.getStringExtra("id"));
        assertEquals("1", detail.getStringExtra("type"));
        assertEquals("8", detail.getStringExtra("site"));
    }

    private void startAgainWith(long id) {
        server.stop();
        server = io.dcloud.zhbf.StandIn.start();
        onlySplash(id);
    }

    @Test
    public void aMiniProgramAdOnALaterStartAsksWeChatWhichIsMissing() throws Exception {
        agreed();
        onlySplash(2604);
        // This path reaches the ad through StartActivity after agreed(), unlike the other tests,
        // which start ADActivity directly.
        StartActivity start = launchWithSplashBanner();
        waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        ADActivity ad = opened(start, ADActivity.class);
        waitFor(() -> ((ImageView) ad.findViewById(R.id.activity_a_d_iv_ad)).hasOnClickListeners());
        click(ad, R.id.activity_a_d_iv_ad);
        startedScreen(ad, MainActivity.class);
        // Only the main screen opens; the mini-program target starts no activity and just shows
        // the toast.
        assertNull(started(ad));
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAdWithoutALinkIgnoresTapsAndNoAdAtAllGoesStraightToTheMainScreen() throws Exception {
        // Keeps only the site 7 banners whose link is empty, so the ad shown has nothing to open.
        server.records("banner").removeIf(b -> "7".equals(String.valueOf(b.get("site"))) && !"".equals(b.get("link")));
        ADActivity ad = ad();
        waitFor(() -> ((ImageView) ad.findViewById(R.id.activity_a_d_iv_ad)).hasOnClickListeners());
        click(ad, R.id.activity_a_d_iv_ad);
        assertNull(shadowOf(ad).peekNextStartedActivity());
        assertFalse(ad.isFinishing());

        onlySplash(0);
        ADActivity none = ad();
        // With no site 7 banner left, the screen opens the main one on its own.
        waitFor(() -> shadowOf(none).peekNextStartedActivity() != null);
        startedScreen(none, MainActivity.class);
        assertTrue(none.isFinishing());
    }
}
