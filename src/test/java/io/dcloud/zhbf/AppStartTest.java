package io.dcloud.zhbf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        main.findViewById(R.id.layout_bottom_rl_tab4).performClick();
        assertTrue(main.findViewById(R.id.layout_bottom_iv_tab4).isSelected());
        assertTrue(((io.dcloud.zhbf.adapter.ViewPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()) instanceof ActivityTabFragment);
        assertEquals(1, pager.getAdapter().getCount());
    }
}
