package io.dcloud.zhbf.account;

import android.support.v4.app.Fragment;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.ScreenTest;
import io.dcloud.zhbf.activity.MainActivity;
import io.dcloud.zhbf.fragment.MyTabFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The seeded account users, and the my tab inside MainActivity.
 */
abstract class AccountTestBase extends ScreenTest {

    /** Not certified in any way. */
    static final String NEW_RESIDENT = "13700002500";
    /** Really named and certified in every role. */
    static final String CERTIFIED = "13700002501";
    /** Personal certification pending, merchant pending, property certified, community failed. */
    static final String PENDING = "13700002502";
    /** Personal certification failed. */
    static final String FAILED = "13700002503";
    /** A stored user with no certification status. */
    static final String NO_STATUS = "13700002504";

    ActivityController<MainActivity> main;

    /** MainActivity with its fifth tab (the my tab) selected. */
    MyTabFragment myTab() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        click(main.get(), R.id.layout_bottom_rl_tab5);
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MyTabFragment) return (MyTabFragment) f;
        }
        throw new AssertionError("no my tab");
    }

    /** Goes back to the main screen from a screen it started, as Android pauses and resumes it. */
    void backToMain() throws InterruptedException {
        main.pause().resume();
        settle();
    }
}
