package io.dcloud.zhbf.chain;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManagerGlobal;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.ScreenTest;

import java.util.List;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the stand-in with a resident logged in, and starts the industry-chain screens as their
 * openers do, with the extras they pass.
 */
abstract class ChainTestBase extends ScreenTest {

    @Before
    public void logInResident() throws Exception {
        logIn("13800000000");
    }

    /** The screen started with the extras, as a list or My collections starts it. */
    static <T extends Activity> T start(Class<T> screen, Bundle extras) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** The id of the stored record whose field has the value. */
    String idOf(String collection, String field, String value) {
        return String.valueOf(stored(collection, field, value).get("id"));
    }

    /** The detail screen of a stored record, started with extra id as the lists start it. */
    <T extends Activity> T detail(Class<T> screen, String collection, String title) throws InterruptedException {
        Bundle extras = new Bundle();
        extras.putString("id", idOf(collection, "title", title));
        return start(screen, extras);
    }

    /** Presses the collect button of the share popup the detail page's share button opened. */
    static void collect(Activity detail) throws InterruptedException {
        click(detail, R.id.view_bottom_info_function_ll_share);
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        tap(windows.get(windows.size() - 1).findViewById(R.id.myCollect));
    }
}
