/*
 * Checks the dining hall's home page for four kinds of user. It covers the latest-order card, the
 * certification card, the masked details on a certified card, and where the card buttons lead. The
 * page loads both cards asynchronously. home() waits for the order card, and each test waits again
 * for the certification card before reading it. Each card comes as a pair of views, a prompt and a
 * filled card, and the tests expect one of a pair shown and the other gone.
 */
package io.dcloud.zhbf.hall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.DiningHallMainActivity;
import io.dcloud.zhbf.activity.HallCateActivity;
import io.dcloud.zhbf.activity.HallElderCertifiedActivity;
import io.dcloud.zhbf.activity.ShowCsPayQrCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HallHomeTest extends HallTestBase {

    /** The hall of the user, once its order card is in. */
    private DiningHallMainActivity home(String phone) throws Exception {
        logIn(phone);
        DiningHallMainActivity hall = hall();
        waitFor(() -> hall.findViewById(R.id.fragment_hall_home_llc_order_switch).getVisibility() != hall.findViewById(R.id.fragment_hall_home_cl_order_switch2).getVisibility());
        return hall;
    }

    /**
     * Returns a View visibility constant, for comparing with VISIBLE or GONE.
     */
    private static int shown(DiningHallMainActivity hall, int id) {
        return hall.findViewById(id).getVisibility();
    }

    @Test
    public void homeShowsTheLatestOrderAndTheCertifiedCardWhosePayCodeOpens() throws Exception {
        DiningHallMainActivity hall = home(ELDER);
        // The certification card arrives separately from the order card, hence a second wait.
        waitFor(() -> shown(hall, R.id.fragment_hall_home_cl_card_switch2) == View.VISIBLE);
        assertEquals(View.GONE, shown(hall, R.id.fragment_hall_home_llc_order_switch));
        assertEquals("标准套餐（两荤一素一汤）", text(hall, R.id.fragment_hall_home_tv_order_name));
        assertEquals("下单时间：2024-05-01 11:00:00", text(hall, R.id.fragment_hall_home_tv_order_datetime));
        assertEquals("总价：16元", text(hall, R.id.fragment_hall_home_tv_order_price));
        // the name and the ID number are shown masked
        assertEquals("认证通过", text(hall, R.id.fragment_hall_home_tv_state_text));
        // The card keeps the name's first and last characters and masks the middle one. Of the 18
        // ID digits it keeps the first six and the last four and masks the middle eight. The
        // pay-code screen below still gets the full values.
        assertEquals("孙*者  430100********1234", text(hall, R.id.fragment_hall_home_tv_card_number));
        assertEquals(View.VISIBLE, shown(hall, R.id.fragment_hall_home_tv_show_pay_code));

        click(hall, R.id.fragment_hall_home_tv_show_pay_code);
        Intent payCode = shadowOf(hall).getNextStartedActivity();
        assertEquals(ShowCsPayQrCodeActivity.class.getName(), payCode.getComponent().getClassName());
        assertEquals("1701", payCode.getStringExtra("userId"));
        assertEquals("孙长者", payCode.getStringExtra("name"));
        assertEquals("430100195001011234", payCode.getStringExtra("idCard"));
        assertEquals("13700001701", payCode.getStringExtra("phone"));

        click(hall, R.id.fragment_hall_home_tv_place_order);
        // The place-order button starts the ordering screen, while the order-list button below
        // only moves the hall's own pager to page 2.
        assertEquals(HallCateActivity.class.getName(), shadowOf(hall).getNextStartedActivity().getComponent().getClassName());
        click(hall, R.id.fragment_hall_home_tv_to_order_list);
        assertEquals(2, ((ViewPager) hall.findViewById(R.id.dining_hall_activity_main_mvp)).getCurrentItem());
    }

    @Test
    public void theCardsFollowWhetherThereAreOrdersAndTheCertificationStatus() throws Exception {
        // a new user: the cards asking to order and to certify
        DiningHallMainActivity hall = home(NEWCOMER);
        // With no orders and no submission, both prompt cards show and the filled certification
        // card stays GONE.
        assertEquals(View.VISIBLE, shown(hall, R.id.fragment_hall_home_llc_order_switch));
        assertEquals(View.VISIBLE, shown(hall, R.id.fragment_hall_home_llc_card_switch));
        assertEquals(View.GONE, shown(hall, R.id.fragment_hall_home_cl_card_switch2));
        click(hall, R.id.fragment_hall_home_tv_to_elder);
        assertEquals(HallElderCertifiedActivity.class.getName(), shadowOf(hall).getNextStartedActivity().getComponent().getClassName());
        click(hall, R.id.fragment_hall_home_tv_now_place_order);
        assertEquals(HallCateActivity.class.getName(), shadowOf(hall).getNextStartedActivity().getComponent().getClassName());

        // waiting for review: the card, with no pay code yet
        DiningHallMainActivity pending = home(PENDING);
        // A pending submission shows the filled card, with status text in place of the ID and no
        // pay-code button.
        waitFor(() -> shown(pending, R.id.fragment_hall_home_cl_card_switch2) == View.VISIBLE);
        assertEquals("认证待审核", text(pending, R.id.fragment_hall_home_tv_state_text));
        assertEquals("资料审核中", text(pending, R.id.fragment_hall_home_tv_state_desc));
        assertEquals("待审核", text(pending, R.id.fragment_hall_home_tv_card_number));
        assertEquals(View.GONE, shown(pending, R.id.fragment_hall_home_tv_show_pay_code));

        // refused: the card asking to certify again
        DiningHallMainActivity refused = home(REFUSED);
        // This user waits on the status text rather than on visibility, because the prompt card is
        // also what a new user sees before anything loads.
        waitFor(() -> "认证未通过".equals(text(refused, R.id.fragment_hall_home_tv_state_text)));
        assertEquals(View.VISIBLE, shown(refused, R.id.fragment_hall_home_llc_card_switch));
        assertEquals(View.GONE, shown(refused, R.id.fragment_hall_home_cl_card_switch2));
        // A refused user gets the prompt back and no pay-code button.
        assertEquals(View.GONE, shown(refused, R.id.fragment_hall_home_tv_show_pay_code));
    }
}
