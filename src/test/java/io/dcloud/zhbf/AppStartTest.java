package io.dcloud.zhbf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;

import io.dcloud.zhbf.activity.MainActivity;
import io.dcloud.zhbf.fragment.ActivityTabFragment;
import io.dcloud.zhbf.system.CSGXApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsOnMainScreenWithItsTabs() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CSGXApplication);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.activity_main_mvp);
        main.findViewById(R.id.layout_bottom_rl_tab1).performClick();
        // ButterKnife's click listeners take the next click only once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.findViewById(R.id.layout_bottom_iv_tab1).isSelected());
        main.findViewById(R.id.layout_bottom_rl_tab4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.findViewById(R.id.layout_bottom_iv_tab1).isSelected());
        assertTrue(main.findViewById(R.id.layout_bottom_iv_tab4).isSelected());
        assertTrue(((io.dcloud.zhbf.adapter.ViewPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()) instanceof ActivityTabFragment);
        assertEquals(2, pager.getAdapter().getCount());
    }
}
