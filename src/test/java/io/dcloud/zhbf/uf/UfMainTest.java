/*
 * Checks the bottom tabs of the main activity once the home page has loaded. Tapping the fifth tab
 * moves the ViewPager to page 1, and tapping the first tab moves it back to page 0. Each switch
 * also swaps the label colours: the selected label takes bottomOnColor and the other takes
 * bottomOffColor.
 */
package io.dcloud.zhbf.uf;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.UfMainActivity;
import io.dcloud.zhbf.view.NoScrollListview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UfMainTest extends UfTestBase {

    @Test
    public void theTabsSwitchBetweenHomeAndMy() throws Exception {
        logIn(COMPLETE);
        UfMainActivity main = start(UfMainActivity.class, new Intent());
        ViewPager pages = main.findViewById(R.id.activity_uf_main_mvp);
        NoScrollListview latest = main.findViewById(R.id.fragment_uf_home_lv_1);
        // The test waits for the home list's two entries so the first page is fully built before
        // any tab is switched.
        waitFor(() -> latest.getAdapter() != null && latest.getAdapter().getCount() == 2);
        assertEquals(0, pages.getCurrentItem());

        click(main, R.id.activity_uf_main_rl_tab5);
        assertEquals(1, pages.getCurrentItem());
        // The expected colours are read from resources, so the test follows whatever values those
        // entries define.
        int on = main.getResources().getColor(R.color.bottomOnColor), off = main.getResources().getColor(R.color.bottomOffColor);
        assertEquals(on, ((TextView) main.findViewById(R.id.activity_uf_main_tv_tab5)).getCurrentTextColor());
        assertEquals(off, ((TextView) main.findViewById(R.id.activity_uf_main_tv_tab1)).getCurrentTextColor());

        click(main, R.id.activity_uf_main_rl_tab1);
        assertEquals(0, pages.getCurrentItem());
        assertEquals(on, ((TextView) main.findViewById(R.id.activity_uf_main_tv_tab1)).getCurrentTextColor());
        assertEquals(off, ((TextView) main.findViewById(R.id.activity_uf_main_tv_tab5)).getCurrentTextColor());
    }
}
