package io.dcloud.zhbf.uf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ListView;

import com.youth.banner.Banner;

import io.dcloud.zhbf.ScreenTest;
import io.dcloud.zhbf.activity.uf.RoundCouncilActivity;

import java.util.List;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The united front screens against the stand-in: a user with a complete UF profile and one without,
 * and the stand-in's UF lists holding only records of UF types.
 */
abstract class UfTestBase extends ScreenTest {

    static final String INCOMPLETE = "13700001601";
    static final String COMPLETE = "13700001602";

    /**
     * A fresh app start: the council screen keeps who is authorised in static fields. The stand-in's
     * records shared by many collections carry no UF type (or showcase menu) and are dropped.
     */
    @Before
    public void freshStart() {
        RoundCouncilActivity.isUserAuth = false;
        RoundCouncilActivity.userId = "";
        RoundCouncilActivity.username = "";
        server.records("ufInfo").removeIf(r -> !r.containsKey("type"));
        server.records("ufTeam").removeIf(r -> !r.containsKey("type"));
        server.records("workNews").removeIf(r -> !r.containsKey("menuId"));
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** The screen an opener started, checked by class, its intent returned. */
    static Intent started(Activity opener, Class<?> screen) {
        Intent intent = shadowOf(opener).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The view of a pager's page, by its position (the pages lie side by side, a pager's width apart). */
    static View page(ViewPager pager, int position) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == position * pager.getWidth()) return pager.getChildAt(i);
        }
        return null;
    }

    /** Turns the banner to a page and taps its picture. */
    static void tapBanner(Banner banner, int position) throws InterruptedException {
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        pager.setCurrentItem(position, false);
        pager.requestLayout();
        settle();
        tap(page(pager, position));
    }

    /** The view of the window shown last (the share popup, the date picker). */
    static View latestWindow() {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        return windows.get(windows.size() - 1);
    }

    /** Picks an item of the latest single-choice dialog by its text. */
    static void pick(String text) throws InterruptedException {
        ListView items = ShadowDialog.getLatestDialog().findViewById(io.dcloud.zhbf.R.id.dialog_the_repair_lv);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (text.equals(items.getAdapter().getItem(i))) {
                items.performItemClick(null, i, i);
                settle();
                return;
            }
        }
        throw new AssertionError("no " + text + " to pick");
    }
}
