package io.dcloud.zhbf.park;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManagerGlobal;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.ScreenTest;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the stand-in with a resident logged in, starts the industrial-park screens as Android or
 * their openers do, and shares and collects from a detail page's bottom bar.
 */
abstract class ParkTestBase extends ScreenTest {

    @Before
    public void logInResident() throws Exception {
        logIn("13800000000");
    }

    /** The screen started with the extras, as Android or its opener starts it. */
    static <T extends Activity> T start(Class<T> screen, Bundle extras) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** Adds older records (ids below the seeded ones) to a collection of the stand-in, to fill more than a page. */
    void fill(String collection, String field, int count) {
        for (int i = 0; i < count; i++) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", 1800 + i);
            r.put(field, "往期" + i);
            r.put("updateTime", "1714521600000");
            server.records(collection).add(r);
        }
    }

    /** The row of a list whose text view shows the text, or -1. */
    static int rowOf(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) if (text.equals(rowText(list, i, id))) return i;
        return -1;
    }

    /** The view of the window shown last (the share popup, a map's dialog). */
    static View latestWindow() {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        return windows.get(windows.size() - 1);
    }

    /**
     * Shares the detail page to QQ (its link names the type and id), then collects it from the
     * share popup: the stand-in stores it under the type My collections reopens it by.
     */
    void shareAndCollect(Activity detail, String infoType, String id) throws InterruptedException {
        click(detail, R.id.view_bottom_info_function_ll_share);
        tap(latestWindow().findViewById(R.id.qqhaoyou));
        Intent qq = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.tencent.mobileqq", qq.getPackage());
        assertTrue(qq.getStringExtra(Intent.EXTRA_TEXT).endsWith("type=" + infoType + "&id=" + id));
        click(detail, R.id.view_bottom_info_function_ll_share);
        tap(latestWindow().findViewById(R.id.myCollect));
        waitFor(() -> stored("collection", "infoId", id) != null);
        assertEquals(infoType, stored("collection", "infoId", id).get("infoType"));
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
    }
}
