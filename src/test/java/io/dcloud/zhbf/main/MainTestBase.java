package io.dcloud.zhbf.main;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.ScreenTest;
import io.dcloud.zhbf.StandIn;
import io.dcloud.zhbf.activity.MainActivity;
import io.dcloud.zhbf.activity.StartActivity;
import io.dcloud.zhbf.system.CSGXApplication;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app past its first run (the agreement given), opens the main screen and its tabs,
 * and pages, searches and opens its lists.
 */
abstract class MainTestBase extends ScreenTest {

    static final int[] TABS = {R.id.layout_bottom_rl_tab1, R.id.layout_bottom_rl_tab2, R.id.layout_bottom_rl_tab3,
            R.id.layout_bottom_rl_tab4, R.id.layout_bottom_rl_tab5};

    /** A kept deep link is the app's, not the test's: the next test starts without one. */
    @After
    public void forgetDeepLink() {
        CSGXApplication.tempType = "";
        CSGXApplication.tempId = "";
    }

    /** The privacy agreement given on an earlier start. */
    static void agreed() {
        RuntimeEnvironment.getApplication().getSharedPreferences("csgx_sp", Context.MODE_PRIVATE).edit().putBoolean("isFirstRun", false).commit();
    }

    /** The app started as the launcher starts it, or as a tapped link (resolved by the manifest's filters) starts it. */
    static StartActivity launch(String link) {
        return created(link).start().postCreate(null).resume().visible().get();
    }

    /** A later start whose splash banner's reply is in before the splash ends: no frames run until it is. */
    static StartActivity launchWithSplashBanner() {
        ShadowChoreographer.setPaused(true);
        ActivityController<StartActivity> starting = created(null);
        StandIn.await(() -> !ReflectionHelpers.<String>getField(starting.get(), "bannerPath").isEmpty());
        ShadowChoreographer.setPaused(false);
        return starting.start().postCreate(null).resume().visible().get();
    }

    private static ActivityController<StartActivity> created(String link) {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = link == null ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ActivityInfo resolved = app.getPackageManager().resolveActivity(intent, 0).activityInfo;
        assertEquals(StartActivity.class.getName(), resolved.name);
        return Robolectric.buildActivity(StartActivity.class, intent).create();
    }

    static MainActivity main() throws InterruptedException {
        return start(MainActivity.class, new Intent());
    }

    /** Taps the bottom tab (1 to 5) and returns the view of its page. */
    static View tab(MainActivity main, int tab) throws InterruptedException {
        click(main, TABS[tab - 1]);
        ViewPager pager = main.findViewById(R.id.activity_main_mvp);
        return page(pager, pager.getCurrentItem(), 0);
    }

    /**
     * A list of 50 rows a page: the first page, then all rows once the next page is pulled up; a
     * search narrows it to the one row with the title, which is tapped. Returns what it opened.
     */
    static Intent searchPageAndOpen(Activity screen, View page, int listId, int searchId, int titleId, int all,
                                    String search, String title) throws InterruptedException {
        RecyclerView list = page.findViewById(listId);
        waitFor(() -> list.getAdapter().getItemCount() == 50);
        pull((View) list.getParent(), false);
        waitFor(() -> list.getAdapter().getItemCount() == all);
        search(page.findViewById(searchId), search);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(title, rowText(list, 0, titleId));
        tap(rowView(list, 0, 0));
        return started(screen);
    }
}
