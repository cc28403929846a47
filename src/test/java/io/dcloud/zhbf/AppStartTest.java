/*
 * Starts the app the way the launcher does, through the manifest's launch intent. The privacy
 * agreement dialog appears first and is accepted. The test then follows the started intent to
 * MainActivity and taps each of the five bottom tabs in order. After each tap it checks that only
 * that tab's icon is selected and that the pager shows the matching fragment with a created view.
 */
package io.dcloud.zhbf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import io.dcloud.zhbf.activity.MainActivity;
import io.dcloud.zhbf.activity.StartActivity;
import io.dcloud.zhbf.adapter.ViewPagerAdapter;
import io.dcloud.zhbf.fragment.ActivityTabFragment;
import io.dcloud.zhbf.fragment.ConveniencePeopleFragment;
import io.dcloud.zhbf.fragment.FoundFragment;
import io.dcloud.zhbf.fragment.HomeTabFragment;
import io.dcloud.zhbf.fragment.MyTabFragment;
import io.dcloud.zhbf.system.CSGXApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends ScreenTest {

    @Test
    public void theAppStartsFromTheSplashOnTheMainScreenWhoseTabsEachShowTheirPage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Robolectric must have built the application class named in the manifest, or the launch
        // below would not run the app's own setup.
        assertTrue(app instanceof CSGXApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        // The agreement dialog may be shown after a delay, so the test waits for it instead of
        // reading it at once.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_user_private_tv_to_main));
        // opened asserts that the agreement started MainActivity and builds the screen from that
        // same intent.
        MainActivity main = opened(start, MainActivity.class);

        ViewPager pager = main.findViewById(R.id.activity_main_mvp);
        int[] tabs = {R.id.layout_bottom_rl_tab1, R.id.layout_bottom_rl_tab2, R.id.layout_bottom_rl_tab3, R.id.layout_bottom_rl_tab4, R.id.layout_bottom_rl_tab5};
        int[] icons = {R.id.layout_bottom_iv_tab1, R.id.layout_bottom_iv_tab2, R.id.layout_bottom_iv_tab3, R.id.layout_bottom_iv_tab4, R.id.layout_bottom_iv_tab5};
        Class<?>[] pages = {HomeTabFragment.class, ConveniencePeopleFragment.class, FoundFragment.class, ActivityTabFragment.class, MyTabFragment.class};
        // Before any tap the first tab is the selected one.
        assertTrue(main.findViewById(icons[0]).isSelected());
        for (int tab = 0; tab < tabs.length; tab++) {
            click(main, tabs[tab]);
            // For tab 2, for example, icons 0, 1, 3 and 4 must read false and icon 2 true, so
            // exactly one icon is selected at a time.
            for (int other = 0; other < icons.length; other++) assertEquals(other == tab, main.findViewById(icons[other]).isSelected());
            // The fragment is taken from the adapter at the pager's current item, which is how the
            // test confirms that the tap moved the pager.
            Fragment page = ((ViewPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
            assertEquals(pages[tab], page.getClass());
            // A non-null view shows the fragment was actually created and laid out, not just
            // instantiated.
            assertNotNull(page.getView());
        }
    }
}
