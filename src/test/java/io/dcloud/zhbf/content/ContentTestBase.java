package io.dcloud.zhbf.content;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;

import io.dcloud.zhbf.ScreenTest;

import java.util.List;

import org.robolectric.Robolectric;

/**
 * Starts the detail screens as their lists and banners start them, and finds the share popup.
 */
abstract class ContentTestBase extends ScreenTest {

    /** A detail screen started with the id and type extras, once its record has arrived. */
    static <T extends Activity> T detail(Class<T> screen, String id, String type, int titleId) throws InterruptedException {
        T activity = Robolectric.buildActivity(screen, new Intent().putExtra("id", id).putExtra("type", type)).setup().get();
        waitFor(() -> text(activity, titleId).length() > 0);
        return activity;
    }

    /** Drags a finger down (dy > 0, pull to refresh) or up (dy < 0, load more) over a list. */
    static void pull(View refreshLayout, int dy) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 300, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 300 + dy, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 300 + dy, 0));
        settle();
    }

    /** The view of the window shown last (the share popup). */
    static View latestWindow() {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        return windows.get(windows.size() - 1);
    }
}
