package io.dcloud.zhbf.vote;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.dcloud.zhbf.StandIn;
import io.dcloud.zhbf.system.ConfigData;
import io.dcloud.zhbf.system.DbUserData;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;

import server.StubServer;

/**
 * Runs the stand-in on a free port, logs in its seeded user and waits for the screens' replies.
 */
abstract class VoteTestBase {

    static final String PHONE = "13800000000";

    StubServer server;

    @Before
    public void startServerAndLogIn() throws Exception {
        server = StandIn.start();
        DbUserData.setT_user(post("/zhbf_api/login", "mobile", PHONE, "password", "123456").getString("result"));
    }

    /** Makes the logged-in user a verified owner, as the verification screen does. */
    void verifyOwner() throws Exception {
        post("/ZhbfOrder/newVote/sendSmsCode", "userName", "张三", "mobile", PHONE);
        post("/ZhbfOrder/newVote/voteVerifyUserInfo", "userName", "张三", "mobile", PHONE, "smsCode", server.lastSmsCode(PHONE));
    }

    JSONObject post(String path, String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) form.add(params[i], params[i + 1]);
        Request.Builder request = new Request.Builder().url("http://127.0.0.1:" + server.port() + path).post(form.build());
        String token = ConfigData.getCurrentUser().getJwtToken();
        if (token != null) request.header("Authorization", token);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JSON.parseObject(response.body().string());
        }
    }

    /** The records the stand-in holds in a collection, newest first. */
    List<Map<String, Object>> stored(String collection) {
        return server.records(collection);
    }

    /** Taps a view and lets the main looper run, as between two taps of a user. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls a list to a row and returns the row's view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the main looper (its clock moving on) until the condition holds, then a little longer. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(condition.getAsBoolean());
        for (int i = 0; i < 5; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
