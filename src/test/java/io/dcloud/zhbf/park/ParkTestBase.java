package io.dcloud.zhbf.park;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.ScreenTest;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the stand-in with a resident logged in, fills its lists past a page, and shares and collects
 * from a detail page's bottom bar.
 */
abstract class ParkTestBase extends ScreenTest {

    @Before
    public void logInResident() throws Exception {
        logIn("13800000000");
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
