package io.dcloud.zhbf.orders;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.ScreenTest;
import io.dcloud.zhbf.activity.ApplyActivity;
import io.dcloud.zhbf.activity.ApplySelAddressActivity;
import io.dcloud.zhbf.activity.ApplySelTheGoodsActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * Runs the stand-in with its seeded user logged in, and drives the sign-up form and the screens it
 * asks for results (delivery, address).
 */
abstract class OrdersTestBase extends ScreenTest {

    @Before
    public void logInUser() throws Exception {
        logIn("13800000000");
    }

    /** The sign-up form of an activity, started as the activity and notice details start it. */
    static ApplyActivity apply(String id, String title) throws InterruptedException {
        Intent intent = new Intent().putExtra("id", id).putExtra("title", title);
        ApplyActivity apply = Robolectric.buildActivity(ApplyActivity.class, intent).setup().get();
        waitFor(() -> ((LinearLayout) apply.findViewById(R.id.ll_content)).getChildCount() > 0);
        return apply;
    }

    /** The form's n-th item (the delivery item first when it has one). */
    static View item(ApplyActivity apply, int n) {
        return ((LinearLayout) apply.findViewById(R.id.ll_content)).getChildAt(n);
    }

    /** Runs the screen the form asked for with a result and hands the result back. */
    static <T extends Activity> T runForResult(Activity screen, Class<T> asked) {
        ShadowActivity.IntentForResult request = askedFor(screen);
        return Robolectric.buildActivity(asked, request.intent).setup().get();
    }

    static void handBack(Activity screen, Activity from) {
        ShadowActivity result = shadowOf(from);
        shadowOf(screen).receiveResult(from.getIntent(), result.getResultCode(), result.getResultIntent());
    }

    /** Picks a way of delivery (one of the delivery screen's option ids) and confirms it. */
    static void chooseDelivery(ApplyActivity apply, int option) throws InterruptedException {
        tap(item(apply, 0).findViewById(R.id.view_apply_item8_cl_sel_address));
        ApplySelTheGoodsActivity goods = runForResult(apply, ApplySelTheGoodsActivity.class);
        click(goods, option);
        click(goods, R.id.activity_apply_sel_the_goods_tv_commit);
        handBack(apply, goods);
    }

    /** Picks the address in the given row of the address list. */
    static void chooseAddress(ApplyActivity apply, View addressItem, int row) throws InterruptedException {
        tap(addressItem.findViewById(R.id.view_apply_item6_cl_sel_address));
        ApplySelAddressActivity addresses = runForResult(apply, ApplySelAddressActivity.class);
        RecyclerView list = addresses.findViewById(R.id.activity_apply_sel_address_rvList);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        rowView(list, row, 0).performClick();
        handBack(apply, addresses);
    }
}
