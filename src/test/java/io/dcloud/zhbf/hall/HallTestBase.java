package io.dcloud.zhbf.hall;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.ScreenTest;
import io.dcloud.zhbf.activity.DiningHallMainActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the dining hall's screens against the stand-in: its seeded elder (certified, with orders
 * in each state), a new user, and elders whose certification waits or was refused.
 */
abstract class HallTestBase extends ScreenTest {

    static final String ELDER = "13700001701";
    static final String NEWCOMER = "13700001702";
    static final String PENDING = "13700001703";
    static final String REFUSED = "13700001704";

    /** The dining hall, started as Android starts it from the manifest. */
    static DiningHallMainActivity hall() throws InterruptedException {
        return start(DiningHallMainActivity.class, new Intent());
    }

    /** My orders, the hall's third tab, once it holds the given number of orders. */
    static RecyclerView myOrders(DiningHallMainActivity hall, int count) throws InterruptedException {
        click(hall, R.id.dining_hall_rl_tab3);
        RecyclerView list = page(hall.findViewById(R.id.dining_hall_activity_main_mvp), 2, R.id.fragment_hall_my_order_recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    /** The text of a view of a pager page (the ordering pages share one layout, so their ids repeat in the screen). */
    static String pageText(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Taps row i of a list view. */
    static void tapRow(ListView list, int i) throws InterruptedException {
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        settle();
    }

    /** The calendar's day views showing the date (a month page and its neighbour may both show it). */
    static List<View> days(View view, CalendarDay date) throws Exception {
        List<View> found = new ArrayList<>();
        if (view.getClass().getSimpleName().equals("DayView")) {
            Method getDate = view.getClass().getMethod("getDate");
            getDate.setAccessible(true);
            if (date.equals(getDate.invoke(view))) found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(days(((ViewGroup) view).getChildAt(i), date));
        }
        return found;
    }
}
