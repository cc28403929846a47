package io.dcloud.zhbf.community;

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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.ScreenTest;
import io.dcloud.zhbf.adapter.ViewPagerAdapter;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the community screens as their openers (the home grid, the lists) start them, finds rows
 * by their text, pulls lists, adds photos and adds records to the stand-in for paging.
 */
abstract class CommunityTestBase extends ScreenTest {

    /** A screen started with the given extras (key, value, ...), its first replies in. */
    static <T extends Activity> T start(Class<T> screen, String... extras) throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** The view (of the given id) inside page i of a screen's pager, once the pager is built. */
    static <V extends View> V page(ViewPager pager, int i, int id) throws InterruptedException {
        waitFor(() -> pager.getAdapter() != null);
        return ((ViewPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(id);
    }

    /** The position of the first row whose view of the given id shows the text, or -1. */
    static int row(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) if (text.equals(rowText(list, i, id))) return i;
        return -1;
    }

    /** The position of the first grid cell with a text view showing the text, or -1. */
    static int cell(AdapterView<?> grid, int id, String text) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            TextView name = grid.getAdapter().getView(i, null, grid).findViewById(id);
            if (text.equals(name.getText().toString())) return i;
        }
        return -1;
    }

    /** Waits until a list shows a row with the text, and taps it. */
    static void tapRow(RecyclerView list, int id, String text) throws InterruptedException {
        waitFor(() -> row(list, id, text) >= 0);
        tap(rowView(list, row(list, id, text), 0));
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Types a search and presses the keyboard's search key. */
    static void search(EditText box, String text) throws InterruptedException {
        box.setText(text);
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** Pulls a list at its top down (refresh), or at its end up (load more), as a finger would. */
    static void pull(View refreshLayout, boolean down) throws InterruptedException {
        View list = ((ViewGroup) refreshLayout).getChildAt(0);
        if (list instanceof RecyclerView) ((RecyclerView) list).scrollToPosition(down ? 0 : ((RecyclerView) list).getAdapter().getItemCount() - 1);
        else ((AdapterView<?>) list).setSelection(down ? 0 : ((AdapterView<?>) list).getCount() - 1);
        settle();
        long now = SystemClock.uptimeMillis();
        float from = down ? 20 : 220, to = down ? 220 : 20;
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, from, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, (from + to) / 2, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, to, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 100, to, 0));
        settle();
    }

    /** Adds records to a collection of the stand-in: the field values, with i (from 1) in place of %d. */
    void addRecords(String collection, int count, String... fields) {
        for (int i = 1; i <= count; i++) {
            Map<String, Object> record = new HashMap<>();
            for (int f = 0; f < fields.length; f += 2) record.put(fields[f], String.format(fields[f + 1], i));
            record.put("id", 1499 - i);
            synchronized (server) {
                server.records(collection).add(record);
            }
        }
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
}
