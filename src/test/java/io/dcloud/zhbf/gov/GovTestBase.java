package io.dcloud.zhbf.gov;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.ScreenTest;

import org.junit.Before;

/**
 * Runs the stand-in with a resident logged in, and reaches the lists on the GOV screens' pager tabs.
 */
abstract class GovTestBase extends ScreenTest {

    @Before
    public void logInResident() throws Exception {
        logIn("13800000000");
    }

    /** The list of tab i, once its first reply has filled it. */
    static RecyclerView list(ViewPager pager, int i) throws InterruptedException {
        RecyclerView list = page(pager, i, R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Lets a second pass on the wall clock, which the tiles' guard against fast taps reads. */
    static void waitASecond() throws InterruptedException {
        Thread.sleep(1000);
    }
}
