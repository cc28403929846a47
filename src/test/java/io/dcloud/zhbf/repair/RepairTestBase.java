package io.dcloud.zhbf.repair;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.ScreenTest;
import io.dcloud.zhbf.adapter.ViewPagerAdapter;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The seeded resident, property staff and community worker; the repair screens started as their
 * openers start them; picking from their dialogs, adding photos and pulling their lists.
 */
abstract class RepairTestBase extends ScreenTest {

    static final String RESIDENT = "13700001301";
    static final String PROPERTY = "13700001302";
    static final String WORKER = "13700001303";

    /** A screen started with its opener's extras (none when extras is null), its replies in. */
    static <T extends Activity> T start(Class<T> screen, String key, String value) throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (key != null) intent.putExtra(key, value);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps the item with this text in the list (of the given id) of the latest dialog. */
    static void pick(int list, String text) throws InterruptedException {
        ListView items = ShadowDialog.getLatestDialog().findViewById(list);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (text.equals(items.getAdapter().getItem(i))) {
                items.performItemClick(null, i, i);
                settle();
                return;
            }
        }
        throw new AssertionError("no " + text + " to pick");
    }

    /** Taps a photo slot, picks a file from the album and waits until the screen has its upload. */
    static void addPhoto(Activity screen, View slot, BooleanSupplier uploaded) throws Exception {
        tap(slot);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        settle();
        ShadowActivity.IntentForResult album = askedFor(screen);
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(uploaded);
    }

    /** Adds a photo through the add slot (the last one) of a photo row. */
    static void addPhoto(Activity screen, RecyclerView photos) throws Exception {
        int count = photos.getAdapter().getItemCount();
        addPhoto(screen, rowView(photos, count - 1, R.id.adapter_in_the_process_ing_image_iv_add), () -> photos.getAdapter().getItemCount() == count + 1);
    }

    /** Pulls a list at its top down (refresh), or at its end up (load more), as a finger would. */
    static void pull(View refreshLayout, boolean down) throws InterruptedException {
        RecyclerView list = (RecyclerView) ((ViewGroup) refreshLayout).getChildAt(0);
        list.scrollToPosition(down ? 0 : list.getAdapter().getItemCount() - 1);
        settle();
        long now = SystemClock.uptimeMillis();
        float from = down ? 20 : 220, to = down ? 220 : 20;
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, from, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, (from + to) / 2, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, to, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 100, to, 0));
        settle();
    }

    /** The view (a list) of the given id inside page i of a screen's pager. */
    static <V extends View> V page(ViewPager pager, int i, int id) {
        return ((ViewPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(id);
    }

    static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** A time as the screens show it. */
    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** The screen the activity started last (null when none), taken off its list. */
    static Intent started(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }
}
