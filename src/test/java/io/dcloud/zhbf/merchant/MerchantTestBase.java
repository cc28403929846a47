package io.dcloud.zhbf.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.huawei.hms.hmsscankit.ScanKitActivity;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.StandIn;
import io.dcloud.zhbf.activity.BusinessCenterActivity;
import io.dcloud.zhbf.adapter.ViewPagerAdapter;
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
 * Runs the stand-in on a free port with the seeded merchant logged in, and drives the screens.
 */
abstract class MerchantTestBase {

    static final String MERCHANT = "13700000701";
    static final String APPLICANT = "13700000702";

    StubServer server;

    @Before
    public void startServerAndLogIn() throws Exception {
        server = StandIn.start();
        logIn(MERCHANT);
    }

    /** Logs the user in at the stand-in and keeps the reply (with its token) as the app's user. */
    void logIn(String phone) throws Exception {
        Request login = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/zhbf_api/login")
                .post(new FormBody.Builder().add("mobile", phone).add("password", "123456").build()).build();
        try (Response response = new OkHttpClient().newCall(login).execute()) {
            DbUserData.setT_user(JSON.parseObject(response.body().string()).getString("result"));
        }
    }

    /** The record of a collection whose field has the value, as the stand-in stored it. */
    Map<String, Object> stored(String collection, String field, Object value) {
        for (Map<String, Object> r : server.records(collection)) if (String.valueOf(value).equals(String.valueOf(r.get(field)))) return r;
        return null;
    }

    /** Opens the screen an opener started, with the intent (and extras) it started it with. */
    static <T extends Activity> T opened(Activity opener, Class<T> screen) throws InterruptedException {
        Intent intent = shadowOf(opener).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** The merchant centre, started as Android starts it from the manifest, with its replies in. */
    static BusinessCenterActivity dashboard() throws InterruptedException {
        BusinessCenterActivity center = Robolectric.buildActivity(BusinessCenterActivity.class).setup().get();
        waitFor(() -> text(center, R.id.activity_business_center_tv_orgName).length() > 0);
        return center;
    }

    /** The list inside page i of a screen's pager. */
    static RecyclerView page(ViewPager pager, int i) {
        return ((ViewPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.recyclerView);
    }

    /** The screen the activity started for a result (taken off its list of started screens). */
    static ShadowActivity.IntentForResult askedFor(Activity screen) {
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).getNextStartedActivity();
        return asked;
    }

    /** Runs the scan screen the activity asked for and hands its result back. */
    static void scan(Activity screen) {
        ShadowActivity.IntentForResult asked = askedFor(screen);
        ScanKitActivity scanner = Robolectric.buildActivity(ScanKitActivity.class, asked.intent).setup().get();
        shadowOf(screen).receiveResult(asked.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    static void click(Activity screen, int id) throws InterruptedException {
        screen.findViewById(id).performClick();
        settle();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A view of a list row, the list scrolled to it first (rows of orders are tall). */
    static View rowView(RecyclerView list, int row, int id) {
        if (list.findViewHolderForAdapterPosition(row) == null) {
            list.scrollToPosition(row);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        }
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) rowView(list, row, id)).getText().toString();
    }

    /** Presses the latest alert's positive (confirm) button. */
    static void confirm() throws InterruptedException {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Runs the main looper (its clock moving on) until the condition holds, then a little longer. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(condition.getAsBoolean());
        settle();
    }

    /** Lets posted and shortly delayed work (pager set-up, debounced clicks) run. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
