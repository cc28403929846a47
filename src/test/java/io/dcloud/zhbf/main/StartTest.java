/*
 * Checks how the launcher start screen behaves on a first and a later start, and on a deep link.
 * On a first start it shows the privacy agreement, and no WeChat API is set up until the user
 * agrees; agreeing opens the main screen and clears the first-run flag, while declining finishes
 * with nothing started. Later starts, marked by the agreed preference, open the ad screen when
 * site 7 has a splash banner and the main screen when it has none. A deep link's type and id are
 * kept in application statics, which MainTestBase clears after each test, and the main screen
 * opens that detail.
 */
package io.dcloud.zhbf.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONArray;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.ADActivity;
import io.dcloud.zhbf.activity.MainActivity;
import io.dcloud.zhbf.activity.NotificationInfoActivity;
import io.dcloud.zhbf.activity.StartActivity;
import io.dcloud.zhbf.system.CSGXApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start (StartActivity, the manifest's launcher): the privacy agreement on the first
 * start, the splash banner of site 7 on later ones, a deep link's type and id.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends MainTestBase {

    /**
     * Reads the first-run flag the app keeps; unset counts as a first run.
     */
    private static boolean firstRun() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("csgx_sp", Context.MODE_PRIVATE).getBoolean("isFirstRun", true);
    }

    @Test
    public void theFirstStartAsksForTheAgreementAndAgreeingSetsUpTheSdksAndOpensTheMainScreen() throws Exception {
        // Clearing the WeChat API first makes its later presence show that agreeing set it up.
        CSGXApplication.mWxApi = null;
        StartActivity start = launch(null);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertNull(CSGXApplication.mWxApi);

        // Agreeing starts the main screen directly, and the ad screen is not started on a first
        // start.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_user_private_tv_to_main));
        // no splash banner is asked on the first start: the main screen, not the ad
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
        // The flag is written false only on agreeing; declining leaves it true.
        assertFalse(firstRun());
        assertNotNull(CSGXApplication.mWxApi);
    }

    @Test
    public void decliningTheAgreementClosesTheApp() throws Exception {
        CSGXApplication.mWxApi = null;
        StartActivity start = launch(null);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog agreement = ShadowDialog.getLatestDialog();

        tap(agreement.findViewById(R.id.view_dialog_user_private_tv_exit));
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
        assertTrue(firstRun());
        assertNull(CSGXApplication.mWxApi);
    }

    @Test
    public void aLaterStartShowsTheSplashBannerOnTheAdScreenOrGoesToTheMainScreenWithoutOne() throws Exception {
        agreed();
        // Frames are held until the splash banner's path is known, so the start screen sees the
        // banner before choosing where to go.
        StartActivity start = launchWithSplashBanner();
        waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        Intent ad = shadowOf(start).getNextStartedActivity();
        assertEquals(ADActivity.class.getName(), ad.getComponent().getClassName());
        JSONArray splash = post("/zhbf_api/pubClass/queryAllBanner", "site", "7").getJSONArray("result");
        // The ad screen gets the path of the first site-7 banner the server returns.
        assertEquals(splash.getJSONObject(0).getString("banner"), ad.getStringExtra("banner_path"));
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(start.isFinishing());

        // With every site-7 banner removed, a later start has no splash banner and goes to the
        // main screen.
        server.records("banner").removeIf(banner -> "7".equals(String.valueOf(banner.get("site"))));
        StartActivity again = launch(null);
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDeepLinksTypeAndIdAreKeptAndTheHomeTabOpensItsDetail() throws Exception {
        agreed();
        // The splash banners are removed so the deep-link start goes straight to the main screen.
        server.records("banner").removeIf(banner -> "7".equals(String.valueOf(banner.get("site"))));
        // The link's query names type 8 and id 2620, a notice.
        StartActivity start = launch("https://www.app-host.example/zhbf_share/openApp.html?type=8&id=2620");
        waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        // The start screen stores the link's type and id as strings on the application.
        assertEquals("8", CSGXApplication.tempType);
        assertEquals("2620", CSGXApplication.tempId);

        // The main screen reads the kept type and id and opens the notice detail, with the same id
        // and type as extras.
        MainActivity main = opened(start, MainActivity.class);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(NotificationInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2620", detail.getStringExtra("id"));
        assertEquals("8", detail.getStringExtra("type"));
    }
}
