package io.dcloud.zhbf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.youth.banner.Banner;

import io.dcloud.zhbf.adapter.ViewPagerAdapter;
import io.dcloud.zhbf.system.ConfigData;
import io.dcloud.zhbf.system.DbUserData;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.IntUnaryOperator;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * Base of the screen tests: a fresh stand-in on a free port for each test, logging in as the app
 * does, and driving screens as a user would (starts, taps, typing, waits for replies, lists, pagers,
 * dialogs, popups, photos from the album).
 */
public abstract class ScreenTest {

    protected StubServer server;

    /** A fresh stand-in, and no user left logged in by an earlier test. */
    @Before
    public void startStandIn() {
        server = StandIn.start();
        DbUserData.clearUser();
    }

    /** Logs the user in at the stand-in and keeps the reply (with its token) as the app's user. */
    protected void logIn(String phone) throws Exception {
        DbUserData.setT_user(post("/zhbf_api/login", "mobile", phone, "password", "123456").getString("result"));
    }

    /** Posts a form to the stand-in as the logged-in user, as the app's other screens would. */
    protected JSONObject post(String path, String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) form.add(params[i], params[i + 1]);
        Request.Builder request = new Request.Builder().url("http://127.0.0.1:" + server.port() + path).post(form.build());
        String token = ConfigData.getCurrentUser() == null ? null : ConfigData.getCurrentUser().getJwtToken();
        if (token != null) request.header("Authorization", token);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JSON.parseObject(response.body().string());
        }
    }

    /** The record of a collection whose field has the value, as the stand-in stored it. */
    protected Map<String, Object> stored(String collection, String field, Object value) {
        for (Map<String, Object> r : server.records(collection)) if (String.valueOf(value).equals(String.valueOf(r.get(field)))) return r;
        return null;
    }

    /** Adds records to a collection of the stand-in: the field values, with i (from 1) in place of %d, and id(i) as id. */
    protected void addRecords(String collection, int count, IntUnaryOperator id, String... fields) {
        for (int i = 1; i <= count; i++) {
            Map<String, Object> record = new HashMap<>();
            for (int f = 0; f < fields.length; f += 2) record.put(fields[f], String.format(fields[f + 1], i));
            record.put("id", id.applyAsInt(i));
            synchronized (server) {
                server.records(collection).add(record);
            }
        }
    }

    /** A screen started as its opener starts it, with the extras of the intent (none in an empty one), its first replies in. */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(screen, new Intent(intent).setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        settle();
        return activity;
    }

    /** Opens the screen an opener started, with the intent (and extras) it started it with. */
    public static <T extends Activity> T opened(Activity opener, Class<T> screen) throws InterruptedException {
        T activity = Robolectric.buildActivity(screen, startedScreen(opener, screen)).setup().get();
        settle();
        return activity;
    }

    /** The screen the activity started last (null when none), taken off its list. */
    public static Intent started(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The screen an opener started last, checked by class, its intent returned. */
    public static Intent startedScreen(Activity opener, Class<?> screen) {
        Intent intent = started(opener);
        assertOpens(screen, intent);
        return intent;
    }

    public static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** The screen the activity started for a result (taken off its list of started screens). */
    public static ShadowActivity.IntentForResult askedFor(Activity screen) {
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).getNextStartedActivity();
        return asked;
    }

    public static void click(Activity screen, int id) throws InterruptedException {
        tap(screen.findViewById(id));
    }

    /** Taps a view and lets what it started run, as between two taps of a user. */
    public static void tap(View view) throws InterruptedException {
        view.performClick();
        settle();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Types the text into the screen's edit field of the given id. */
    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Types a search and presses the keyboard's search key. */
    public static void search(EditText box, String text) throws InterruptedException {
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** The text of the latest toast. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The view of the window shown last (a popup such as the share popup, a date picker, a map's dialog). */
    public static View latestWindow() {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        return windows.get(windows.size() - 1);
    }

    /** The view of the given id (0: the page itself) inside page i of a screen's pager of fragments. */
    @SuppressWarnings("unchecked")
    public static <V extends View> V page(ViewPager pager, int i, int id) {
        View page = ((ViewPagerAdapter) pager.getAdapter()).getItem(i).getView();
        return id == 0 ? (V) page : page.findViewById(id);
    }

    /** Turns the banner to a page and taps its picture (the pages lie side by side, a pager's width apart). */
    public static void tapBanner(Banner banner, int position) throws InterruptedException {
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        pager.setCurrentItem(position, false);
        pager.requestLayout();
        settle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == position * pager.getWidth()) {
                tap(pager.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no banner page " + position);
    }

    /** A view of a list row, the list scrolled to it first (rows may be tall). */
    public static View rowView(RecyclerView list, int row, int id) {
        if (list.findViewHolderForAdapterPosition(row) == null) {
            list.scrollToPosition(row);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        }
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    public static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) rowView(list, row, id)).getText().toString();
    }

    /** The position of the first row whose view of the given id shows the text, or -1. */
    public static int row(RecyclerView list, int id, String text) {
        for (int i = 0; i < count(list); i++) if (text.equals(rowText(list, i, id))) return i;
        return -1;
    }

    /** The rows of a list (none before it has its adapter). */
    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Pulls a list at its top down (refresh), or at its end up (load more), as a finger would. */
    public static void pull(View refreshLayout, boolean down) throws InterruptedException {
        View list = ((ViewGroup) refreshLayout).getChildAt(0);
        if (list instanceof RecyclerView) ((RecyclerView) list).scrollToPosition(down ? 0 : count((RecyclerView) list) - 1);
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

    /** Taps the item with this text in the list of the latest single-choice dialog. */
    public static void pick(String text) throws InterruptedException {
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_the_repair_lv);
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
    public static void addPhoto(Activity screen, View slot, BooleanSupplier uploaded) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(slot);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        settle();
        ShadowActivity.IntentForResult album = askedFor(screen);
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(uploaded);
    }

    /** Adds a photo through the add slot (the last one) of a list of photos. */
    public static void addPhotoToList(Activity screen, RecyclerView photos) throws Exception {
        int slots = count(photos);
        addPhoto(screen, rowView(photos, slots - 1, R.id.adapter_in_the_process_ing_image_iv_add), () -> count(photos) == slots + 1);
    }

    /** Presses the latest alert's positive (confirm) button. */
    public static void confirm() throws InterruptedException {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Runs the main looper (its clock moving on) until the condition holds, then a little longer. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(condition.getAsBoolean());
        settle();
    }

    /** Lets posted and shortly delayed work (pager set-up, debounced clicks) run. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
