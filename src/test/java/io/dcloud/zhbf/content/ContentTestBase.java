package io.dcloud.zhbf.content;

import android.app.Activity;
import android.content.Intent;

import io.dcloud.zhbf.ScreenTest;

import org.robolectric.Robolectric;

/**
 * Starts the detail screens as their lists and banners start them.
 */
abstract class ContentTestBase extends ScreenTest {

    /** A detail screen started with the id and type extras, once its record has arrived. */
    static <T extends Activity> T detail(Class<T> screen, String id, String type, int titleId) throws InterruptedException {
        T activity = Robolectric.buildActivity(screen, new Intent().putExtra("id", id).putExtra("type", type)).setup().get();
        waitFor(() -> text(activity, titleId).length() > 0);
        return activity;
    }
}
