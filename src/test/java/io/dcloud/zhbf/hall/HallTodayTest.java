/*
 * Exercises the today page of the ordering screen reached from the hall's home: the elder's
 * details and prices, picking dishes from the three lists, the portion counter, and the intent
 * handed to the order check page. today logs in as ELDER, opens the hall, taps the order button,
 * keeps the opened HallCateActivity in cate and waits until the meat list has an adapter, so every
 * test must call it before touching cate.
 */
package io.dcloud.zhbf.hall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.DiningHallMainActivity;
import io.dcloud.zhbf.activity.HallCateActivity;
import io.dcloud.zhbf.activity.HallOrderInfoActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HallTodayTest extends HallTestBase {

    /** The ordering screen as the hall's home opens it, and its today page once the menu is in. */
    private View today() throws Exception {
        logIn(ELDER);
        DiningHallMainActivity hall = hall();
        click(hall, R.id.fragment_hall_home_tv_place_order);
        cate = opened(hall, HallCateActivity.class);
        View today = page(cate.findViewById(R.id.activity_hall_cate_mvp), 0, 0);
        waitFor(() -> ((ListView) today.findViewById(R.id.noScrollLv1)).getAdapter() != null);
        return today;
    }

    /**
     * Filled by today; the tests read the intents it starts from here.
     */
    private HallCateActivity cate;

    @Test
    public void ordersTodaysSetMealWithTwoMeatDishesAVegetableAndASoup() throws Exception {
        View today = today();
        ListView meat = today.findViewById(R.id.noScrollLv1);
        assertEquals(3, meat.getAdapter().getCount());
        assertEquals("一区1栋101", pageText(today, R.id.fragment_hall_to_day_tv_address));
        assertEquals("孙长者  13700001701", pageText(today, R.id.fragment_hall_to_day_tv_name_phone));
        assertEquals("15.0元/份", pageText(today, R.id.fragment_hall_to_day_tv_menu_price));
        assertEquals("3.0元/单", pageText(today, R.id.fragment_hall_to_day_tv_send_price));
        assertEquals("-2.0元", pageText(today, R.id.fragment_hall_to_day_tv_jm_price));
        // 15.0 for the meal plus 3.0 delivery minus the 2.0 derate gives the 16.00 total for one
        // portion.
        assertEquals("16.00元", pageText(today, R.id.fragment_hall_to_day_tv_total_price));

        tapRow(meat, 0);
        tapRow(meat, 1);
        tapRow(today.findViewById(R.id.noScrollLv2), 0);
        tapRow(today.findViewById(R.id.noScrollLv3), 0);
        // two portions: the meal twice, the delivery and the elder's derate once
        tap(today.findViewById(R.id.fragment_hall_to_day_tv_num_jia));
        assertEquals("2", pageText(today, R.id.fragment_hall_to_day_tv_num_text));
        // With two portions: 2 × 15 + 3 − 2 = 31.
        assertEquals("31.00元", pageText(today, R.id.fragment_hall_to_day_tv_total_price));

        tap(today.findViewById(R.id.fragment_hall_to_day_tv_to_order));
        // peekNextStartedActivity, unlike getNextStartedActivity, leaves the intent queued for
        // opened to use further down.
        Intent order = shadowOf(cate).peekNextStartedActivity();
        assertEquals("1", order.getStringExtra("orderType"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), order.getStringExtra("deliveryDates"));
        // The delivery slot depends on the hour the test runs: before 12 it is lunch, type "1",
        // and otherwise dinner, type "2". The expectation is therefore computed from the same
        // clock.
        boolean noon = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 12;
        assertEquals(noon ? "中午12点" : "晚上18点", order.getStringExtra("deliveryTime"));
        assertEquals(noon ? "1" : "2", order.getStringExtra("deliveryType"));
        assertEquals(2, order.getIntExtra("deliveryNum", 0));
        // The ids follow the taps: meat rows 0 and 1, then row 0 of the vegetable list and row 0
        // of the soup list.
        assertEquals("1741,1742,1744,1746", order.getStringExtra("ids"));
        assertEquals("标准套餐2份（红烧肉、小炒黄牛肉、炒青菜、紫菜蛋花汤）", order.getStringExtra("names"));
        assertEquals("孙长者", order.getStringExtra("receiveName"));
        assertEquals("1750", order.getStringExtra("setMealId"));
        HallOrderInfoActivity info = opened(cate, HallOrderInfoActivity.class);
        assertEquals("标准套餐2份（红烧肉、小炒黄牛肉、炒青菜、紫菜蛋花汤）", text(info, R.id.activity_hall_order_info_tv_order_info));
        assertEquals("配送地址：一区1栋101", text(info, R.id.activity_hall_order_info_tv_info_address));
        assertEquals("联系方式：孙长者  13700001701", text(info, R.id.activity_hall_order_info_tv_info_name_phone));
    }

    @Test
    public void theOrderNeedsExactlyTwoMeatDishesOneVegetableAndOneSoupAndAPortion() throws Exception {
        View today = today();
        ListView meat = today.findViewById(R.id.noScrollLv1);
        View order = today.findViewById(R.id.fragment_hall_to_day_tv_to_order);
        // Taking one away from a single portion is refused with a toast, and the count stays at 1.
        tap(today.findViewById(R.id.fragment_hall_to_day_tv_num_jian));
        assertEquals("最少订购一份", ShadowToast.getTextOfLatestToast());
        assertEquals("1", pageText(today, R.id.fragment_hall_to_day_tv_num_text));

        tapRow(meat, 0);
        tap(order);
        assertEquals("请选择2样荤菜", ShadowToast.getTextOfLatestToast());
        tapRow(meat, 1);
        // A third meat dish is refused, which leaves rows 0 and 1 picked.
        tapRow(meat, 2);
        assertEquals("最多可选2类", ShadowToast.getTextOfLatestToast());
        // a second tap takes a dish back off
        tapRow(meat, 1);
        // After row 1 is dropped, row 2 goes in, so the meat pick is rows 0 and 2.
        tapRow(meat, 2);
        tap(order);
        assertEquals("请选择1样素菜", ShadowToast.getTextOfLatestToast());
        tapRow(today.findViewById(R.id.noScrollLv2), 1);
        tap(order);
        assertEquals("请选择1样汤菜", ShadowToast.getTextOfLatestToast());
        tapRow(today.findViewById(R.id.noScrollLv3), 1);
        tap(order);
        Intent sent = shadowOf(cate).getNextStartedActivity();
        // Compared with the first test's ids, meat row 2 is 1743, and row 1 of the vegetable and
        // soup lists are 1745 and 1747.
        assertEquals("1741,1743,1745,1747", sent.getStringExtra("ids"));
    }
}
