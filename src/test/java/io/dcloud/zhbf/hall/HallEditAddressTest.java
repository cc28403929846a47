/*
 * Opens the address editor the way the ordering screen's today page does, edits the delivery name,
 * phone and address, and checks the save. The save must reach the server and flow back into the
 * page. editor() logs in, loads the ordering screen, waits for the page's address and taps the
 * edit icon. The cate, today and asked fields it sets are used later, when the editor's result is
 * fed back. The editor is built from the exact intent the page asked with, so it starts out filled
 * with the page's details.
 */
package io.dcloud.zhbf.hall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.HallCateActivity;
import io.dcloud.zhbf.activity.HallEditAddressActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HallEditAddressTest extends HallTestBase {

    /**
     * Set by editor(). The editor's result is delivered back to this screen, not kept in the
     * editor.
     */
    private HallCateActivity cate;
    private View today;
    private ShadowActivity.IntentForResult asked;

    /** The address editor as the today page asks for it, filled with the page's delivery details. */
    private HallEditAddressActivity editor() throws Exception {
        logIn(ELDER);
        cate = Robolectric.buildActivity(HallCateActivity.class).setup().get();
        today = page(cate.findViewById(R.id.activity_hall_cate_mvp), 0, 0);
        waitFor(() -> ((TextView) today.findViewById(R.id.fragment_hall_to_day_tv_address)).length() > 0);
        tap(today.findViewById(R.id.fragment_hall_to_day_iv_edit_address));
        asked = askedFor(cate);
        // The page lives in a fragment, and the support library packs the fragment's index into
        // the upper 16 bits of the request code. Only the lower 16 bits hold the 101 the page
        // asked for.
        assertEquals(101, asked.requestCode & 0xffff);
        return Robolectric.buildActivity(HallEditAddressActivity.class, asked.intent).setup().get();
    }

    @Test
    public void savesTheDeliveryNameTelephoneAndAddressAndHandsThemBack() throws Exception {
        HallEditAddressActivity editor = editor();
        assertEquals("孙长者", text(editor, R.id.activity_hall_edit_address_et_name));
        assertEquals("13700001701", text(editor, R.id.activity_hall_edit_address_et_telephone));
        assertEquals("一区1栋101", text(editor, R.id.activity_hall_edit_address_et_address));
        type(editor, R.id.activity_hall_edit_address_et_name, "孙女");
        type(editor, R.id.activity_hall_edit_address_et_telephone, "13900001701");
        type(editor, R.id.activity_hall_edit_address_et_address, "二区3栋302");
        click(editor, R.id.activity_hall_edit_address_tv_save);
        // The save is asynchronous; the wait ends only when the server's record for user 1701
        // holds the new name.
        waitFor(() -> "孙女".equals(stored("hallAddress", "userId", "1701").get("name")));
        Map<String, Object> saved = stored("hallAddress", "userId", "1701");
        assertEquals("孙女", saved.get("name"));
        assertEquals("13900001701", saved.get("phone"));
        assertEquals("二区3栋302", saved.get("address"));
        waitFor(editor::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // 201 is the result code the editor sets after saving; the same code is replayed to the
        // ordering screen below.
        assertEquals(201, shadowOf(editor).getResultCode());

        // Robolectric does not deliver the editor's result on its own. The test hands it to the
        // ordering screen with the original request intent and the editor's result intent.
        shadowOf(cate).receiveResult(asked.intent, 201, shadowOf(editor).getResultIntent());
        assertEquals("二区3栋302", ((TextView) today.findViewById(R.id.fragment_hall_to_day_tv_address)).getText().toString());
        // The page shows name and phone on one line, joined by two spaces.
        assertEquals("孙女  13900001701", ((TextView) today.findViewById(R.id.fragment_hall_to_day_tv_name_phone)).getText().toString());

        // both menus answer the saved details from now on
        ViewPager menus = Robolectric.buildActivity(HallCateActivity.class).setup().get().findViewById(R.id.activity_hall_cate_mvp);
        // A freshly built ordering screen must show the saved address on both of its first two
        // pages. This shows the details were stored, not only passed back.
        for (int menu = 0; menu < 2; menu++) {
            TextView address = page(menus, menu, R.id.fragment_hall_to_day_tv_address);
            waitFor(() -> "二区3栋302".equals(address.getText().toString()));
        }
    }

    @Test
    public void anEmptyNameTelephoneOrAddressIsRefused() throws Exception {
        HallEditAddressActivity editor = editor();
        // Each field is emptied in turn while the others are filled; the three toasts show the
        // checks run name, then phone, then address.
        type(editor, R.id.activity_hall_edit_address_et_name, "");
        click(editor, R.id.activity_hall_edit_address_tv_save);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(editor, R.id.activity_hall_edit_address_et_name, "孙女");
        type(editor, R.id.activity_hall_edit_address_et_telephone, "");
        click(editor, R.id.activity_hall_edit_address_tv_save);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(editor, R.id.activity_hall_edit_address_et_telephone, "13900001701");
        type(editor, R.id.activity_hall_edit_address_et_address, "");
        click(editor, R.id.activity_hall_edit_address_tv_save);
        assertEquals("请输入收货地址", ShadowToast.getTextOfLatestToast());
        // After the three refusals the stored name is still the original and the editor stays
        // open, so no refused save reached the server.
        settle();
        assertEquals("孙长者", stored("hallAddress", "userId", "1701").get("name"));
        assertFalse(editor.isFinishing());
    }
}
