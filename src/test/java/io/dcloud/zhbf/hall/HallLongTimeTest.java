/*
 * Checks the ordering screen's long-term page, where the user picks a meal type and days on a
 * calendar and the page prices the whole order. longTime logs in, switches to the second tab,
 * waits for the set-meal price and returns the page. The cate field it sets is later used to read
 * the started order. Days are counted from the current date, so the tests use days two and three
 * ahead rather than fixed dates. The total follows one formula: per portion the meal price plus
 * delivery, less a derate taken once per day.
 */
package io.dcloud.zhbf.hall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.HallCateActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HallLongTimeTest extends HallTestBase {

    private HallCateActivity cate;

    /** The ordering screen's long-term page, reached by its tab, once the set meal is in. */
    private View longTime() throws Exception {
        logIn(ELDER);
        cate = Robolectric.buildActivity(HallCateActivity.class).setup().get();
        // The tab moves the pager to page 1 and swaps the two labels' colours, dark for the chosen
        // tab and grey for the other.
        click(cate, R.id.activity_hall_cate_tv_text2);
        ViewPager pager = cate.findViewById(R.id.activity_hall_cate_mvp);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Color.parseColor("#292929"), ((TextView) cate.findViewById(R.id.activity_hall_cate_tv_text2)).getCurrentTextColor());
        assertEquals(Color.parseColor("#999999"), ((TextView) cate.findViewById(R.id.activity_hall_cate_tv_text1)).getCurrentTextColor());
        // Taken from the pager's second page, so later lookups stay within the long-term page.
        View page = page(pager, 1, 0);
        // The set-meal price arrives asynchronously, and every total depends on it.
        waitFor(() -> pageText(page, R.id.fragment_hall_to_day_tv_menu_price).length() > 0);
        return page;
    }

    /** The day the given number of days from now. */
    private static CalendarDay inDays(int n) {
        // Uses the default time zone, as does the SimpleDateFormat that formats the expected
        // dates.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, n);
        return CalendarDay.from(day);
    }

    private static void tapDay(View page, CalendarDay date) throws Exception {
        // A date may be drawn by more than one view; the first one is tapped.
        tap(days(page.findViewById(R.id.calendarView), date).get(0));
    }

    @Test
    public void ordersLunchAndSupperOnTwoChosenDays() throws Exception {
        View page = longTime();
        // Before any day is tapped the total reads 16.00, which matches 15 + 3 - 2 for one
        // portion.
        assertEquals("16.00元", pageText(page, R.id.fragment_hall_to_day_tv_total_price));
        tap(page.findViewById(R.id.fragment_hall_long_time_iv_cat_type3));
        // The third meal type is chosen before the days, so each chosen day carries two portions.
        tapDay(page, inDays(2));
        tapDay(page, inDays(3));
        // two portions a day: (15 + 3) x 2 x 2 days, less the derate of 2 once a day
        assertEquals("68.00元", pageText(page, R.id.fragment_hall_to_day_tv_total_price));
        // lunch only: one portion a day
        tap(page.findViewById(R.id.fragment_hall_long_time_iv_cat_type1));
        // One portion on two days: (15 + 3) x 1 x 2 = 36, less 2 x 2 = 32.
        assertEquals("32.00元", pageText(page, R.id.fragment_hall_to_day_tv_total_price));
        tap(page.findViewById(R.id.fragment_hall_long_time_iv_cat_type3));

        tap(page.findViewById(R.id.fragment_hall_to_day_tv_to_order));
        Intent order = shadowOf(cate).getNextStartedActivity();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        assertEquals("2", order.getStringExtra("orderType"));
        // Dates are sent as yyyy-MM-dd joined by a comma, day two then day three.
        assertEquals(format.format(inDays(2).getDate()) + "," + format.format(inDays(3).getDate()), order.getStringExtra("deliveryDates"));
        assertEquals("3", order.getStringExtra("deliveryType"));
        assertEquals("中午12点和晚上18点", order.getStringExtra("deliveryTime"));
        assertEquals("长期订单（共2天，每天2份）", order.getStringExtra("names"));
        // The three amounts make up the 68.00 total: 15 x 2 x 2 = 60 for meals, 3 x 2 x 2 = 12 for
        // delivery, a derate of 2 x 2 = 4, and 60 + 12 - 4 = 68.
        assertEquals(60f, order.getFloatExtra("setMealPrice", 0), 0.001);
        assertEquals(12f, order.getFloatExtra("deliveryPrice", 0), 0.001);
        assertEquals(4f, order.getFloatExtra("oldManDerate", 0), 0.001);
        // The delivery address is the logged-in user's saved address, the same one the today page
        // shows.
        assertEquals("一区1栋101", order.getStringExtra("receiveAddress"));
    }

    @Test
    public void aDayAlreadyReservedCantBeChosenAndAnOrderNeedsADay() throws Exception {
        // The reserved day is written into the first dish record before the page loads, so the
        // calendar is built with it already blocked.
        server.records("dishes").get(0).put("haveReserved", Collections.singletonList(new SimpleDateFormat("yyyy-MM-dd").format(inDays(2).getDate())));
        View page = longTime();
        tap(page.findViewById(R.id.fragment_hall_to_day_tv_to_order));
        // Ordering with no day chosen is refused with a toast.
        assertEquals("请选择预约日期", ShadowToast.getTextOfLatestToast());

        // the reserved day is disabled (a finger on it picks nothing); the next one can be picked
        for (View reserved : days(page.findViewById(R.id.calendarView), inDays(2))) assertFalse(reserved.isEnabled());
        assertTrue(days(page.findViewById(R.id.calendarView), inDays(3)).get(0).isEnabled());
        MaterialCalendarView calendar = page.findViewById(R.id.calendarView);
        tapDay(page, inDays(3));
        // Only day three ends up selected, showing that the day after the reserved one can still
        // be picked.
        assertEquals(Collections.singletonList(inDays(3)), calendar.getSelectedDates());
    }
}
