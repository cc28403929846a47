package io.dcloud.zhbf.gov;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.ScreenTest;
import io.dcloud.zhbf.adapter.ViewPagerAdapter;

import org.junit.Before;
import org.robolectric.Robolectric;

/**
 * Runs the stand-in with a resident logged in, starts the GOV screens as the home grid starts
 * them, and reaches the lists on their pager tabs.
 */
abstract class GovTestBase extends ScreenTest {

    @Before
    public void logInResident() throws Exception {
        logIn("13800000000");
    }

    /** The screen started as the home grid starts it (no extras), its pager filled. */
    static <T extends Activity> T start(Class<T> screen) throws InterruptedException {
        T activity = Robolectric.buildActivity(screen).setup().get();
        settle();
        return activity;
    }

    /** The view of the pager's fragment on tab i. */
    static View page(ViewPager pager, int i) {
        return ((ViewPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /** The list of tab i, once its first reply has filled it. */
    static RecyclerView list(ViewPager pager, int i) throws InterruptedException {
        RecyclerView list = page(pager, i).findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The row whose title view shows the text, or -1. */
    static int row(RecyclerView list, int titleId, String title) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (title.equals(rowText(list, i, titleId))) return i;
        }
        return -1;
    }

    /** Types the keyword into the page's search box and presses the keyboard's search key. */
    static void search(View page, String keyword) throws InterruptedException {
        EditText box = page.findViewById(R.id.etSearch);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** The screen the activity started last, as its intent. */
    static Intent started(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Lets a second pass on the wall clock, which the tiles' guard against fast taps reads. */
    static void waitASecond() throws InterruptedException {
        Thread.sleep(1000);
    }
}
