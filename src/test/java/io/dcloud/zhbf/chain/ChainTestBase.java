package io.dcloud.zhbf.chain;

import android.app.Activity;
import android.content.Intent;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.ScreenTest;

import org.junit.Before;

/**
 * Runs the stand-in with a resident logged in, starts the industry-chain details as their lists
 * start them, and collects them.
 */
abstract class ChainTestBase extends ScreenTest {

    @Before
    public void logInResident() throws Exception {
        logIn("13800000000");
    }

    /** The id of the stored record whose field has the value. */
    String idOf(String collection, String field, String value) {
        return String.valueOf(stored(collection, field, value).get("id"));
    }

    /** The detail screen of a stored record, started with extra id as the lists start it. */
    <T extends Activity> T detail(Class<T> screen, String collection, String title) throws InterruptedException {
        return start(screen, new Intent().putExtra("id", idOf(collection, "title", title)));
    }

    /** Presses the collect button of the share popup the detail page's share button opened. */
    static void collect(Activity detail) throws InterruptedException {
        click(detail, R.id.view_bottom_info_function_ll_share);
        tap(latestWindow().findViewById(R.id.myCollect));
    }
}
