/*
 * Checks the dining hall's bottom tabs. Each tab moves the main pager to its page and swaps the
 * label colours, and the convenience-services and my-orders pages load their content. The on and
 * off colours are read from the app's resources, so the test compares against whatever those
 * resources hold.
 */
package io.dcloud.zhbf.hall;

import static org.junit.Assert.assertEquals;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.DiningHallMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HallMainTest extends HallTestBase {

    @Test
    public void theHallOpensOnItsHomeAndTheBottomTabsSwitchToTheConvenienceServicesAndMyOrders() throws Exception {
        logIn(ELDER);
        DiningHallMainActivity hall = hall();
        ViewPager pager = hall.findViewById(R.id.dining_hall_activity_main_mvp);
        int on = ContextCompat.getColor(hall, R.color.hallBottomOnColor), off = ContextCompat.getColor(hall, R.color.hallBottomOffColor);
        assertEquals(0, pager.getCurrentItem());

        // the convenience services: its classes, "all services" first, and the organisations
        click(hall, R.id.dining_hall_rl_tab2);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(on, ((TextView) hall.findViewById(R.id.dining_hall_tv_tab2)).getCurrentTextColor());
        assertEquals(off, ((TextView) hall.findViewById(R.id.dining_hall_tv_tab1)).getCurrentTextColor());
        ListView classes = page(pager, 1, R.id.fragment_convenience_people_lv);
        // The class list gets its adapter only after loading, so the wait comes before item 0 is
        // read.
        waitFor(() -> classes.getAdapter() != null);
        // Items are ExtendMap rows whose className field holds the shown label.
        assertEquals("全部服务", ((ExtendMap<?, ?>) classes.getAdapter().getItem(0)).getString("className"));
        RecyclerView organisations = page(pager, 1, R.id.activity_major_project_rvList);
        // The organisation list's adapter is read directly and waited on until it has at least one
        // item.
        waitFor(() -> organisations.getAdapter().getItemCount() > 0);

        // my orders
        click(hall, R.id.dining_hall_rl_tab3);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(on, ((TextView) hall.findViewById(R.id.dining_hall_tv_tab3)).getCurrentTextColor());
        assertEquals(off, ((TextView) hall.findViewById(R.id.dining_hall_tv_tab2)).getCurrentTextColor());
        assertEquals("我的订单", ((TextView) page(pager, 2, R.id.fragment_hall_my_order_tv_title)).getText().toString());

        // Returning to the first tab restores page 0 and the on colour on its label.
        click(hall, R.id.dining_hall_rl_tab1);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(on, ((TextView) hall.findViewById(R.id.dining_hall_tv_tab1)).getCurrentTextColor());
    }
}
