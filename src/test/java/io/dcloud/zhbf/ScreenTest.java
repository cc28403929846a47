package io.dcloud.zhbf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.dcloud.zhbf.system.ConfigData;
import io.dcloud.zhbf.system.DbUserData;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/**
 * Base of the screen tests: a fresh stand-in on a free port for each test, logging in as the app
 * does, and driving screens as a user would (taps, waits for replies, lists, dialogs).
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

    /** Opens the screen an opener started, with the intent (and extras) it started it with. */
    public static <T extends Activity> T opened(Activity opener, Class<T> screen) throws InterruptedException {
        Intent intent = shadowOf(opener).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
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
