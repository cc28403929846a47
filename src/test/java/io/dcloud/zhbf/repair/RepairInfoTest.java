/*
 * Tests the two repair detail screens, each started with a repair id extra and waited on until a
 * text field fills. The public test covers both halves of the screen: the report with its photo,
 * and the handling with its time, description and two photos. The indoor test covers the
 * resident's home fields and an unhandled state. photo and photos read the ListView adapters that
 * hold the image paths. PropertyRepairTest reuses photos.
 */
package io.dcloud.zhbf.repair;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.IndoorTheRepairInfoActivity;
import io.dcloud.zhbf.activity.PublicTheRepairInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A repair's detail, opened from the lists with the repair's id. */
@RunWith(RobolectricTestRunner.class)
public class RepairInfoTest extends RepairTestBase {

    /**
     * Returns the i-th item of a photo ListView. The cast relies on the adapter holding each image
     * path as a String.
     */
    static String photo(Activity screen, int list, int i) {
        return (String) ((ListView) screen.findViewById(list)).getAdapter().getItem(i);
    }

    /**
     * An adapter that was never set counts as 0 photos, which is how the screen shows a repair
     * with no handling photos.
     */
    static int photos(Activity screen, int list) {
        ListView view = screen.findViewById(list);
        return view.getAdapter() == null ? 0 : view.getAdapter().getCount();
    }

    @Test
    public void showsAPublicRepairAndHowItWasHandled() throws Exception {
        PublicTheRepairInfoActivity info = start(PublicTheRepairInfoActivity.class, new Intent().putExtra("id", "1322"));
        // The address text fills only when the record has loaded, so it gates all the assertions.
        waitFor(() -> text(info, R.id.activity_public_the_repair_info_tv_address).length() > 0);
        assertEquals("公区报修详情", text(info, R.id.tvTitle));
        assertEquals("供电照明", text(info, R.id.activity_public_the_repair_info_tv_type));
        assertEquals("2栋楼道", text(info, R.id.activity_public_the_repair_info_tv_address));
        assertEquals("楼道灯不亮", text(info, R.id.activity_public_the_repair_info_tv_describe1));
        // time() formats the millis the way the screens show them, in the default time zone, so
        // the expected text matches the screen's text.
        assertEquals(time(1765519200000L), text(info, R.id.activity_public_the_repair_info_tv_datetime));
        assertEquals(1, photos(info, R.id.activity_public_the_repair_info_no_scroll_lv1));
        assertEquals("upload/r3.png", photo(info, R.id.activity_public_the_repair_info_no_scroll_lv1, 0));
        assertEquals("处理完成", text(info, R.id.activity_public_the_repair_info_tv_result));
        assertEquals(time(1765605600000L), text(info, R.id.activity_public_the_repair_info_tv_datetime2));
        assertEquals("已更换灯泡", text(info, R.id.activity_public_the_repair_info_tv_describe2));
        // Handling photos are a separate list from the report photos. Index 1 here is the second
        // of the two handling photos.
        assertEquals(2, photos(info, R.id.activity_public_the_repair_info_no_scroll_lv2));
        assertEquals("upload/d2.png", photo(info, R.id.activity_public_the_repair_info_no_scroll_lv2, 1));
    }

    @Test
    public void showsAnIndoorRepairWithItsHome() throws Exception {
        IndoorTheRepairInfoActivity info = start(IndoorTheRepairInfoActivity.class, new Intent().putExtra("id", "1323"));
        waitFor(() -> text(info, R.id.activity_indoor_the_repair_info_tv_type).length() > 0);
        assertEquals("水电维修", text(info, R.id.activity_indoor_the_repair_info_tv_type));
        assertEquals("李居民", text(info, R.id.activity_indoor_the_repair_info_tv_name));
        assertEquals("13700001301", text(info, R.id.activity_indoor_the_repair_info_tv_tel));
        assertEquals("一区", text(info, R.id.activity_indoor_the_repair_info_tv_areaName));
        assertEquals("1栋", text(info, R.id.activity_indoor_the_repair_info_tv_buildingNum));
        assertEquals("2单元", text(info, R.id.activity_indoor_the_repair_info_tv_unitNum));
        assertEquals("201", text(info, R.id.activity_indoor_the_repair_info_tv_doorplate));
        assertEquals("厨房水管漏水", text(info, R.id.activity_indoor_the_repair_info_tv_describe1));
        assertEquals("upload/r4.png", photo(info, R.id.activity_indoor_the_repair_info_no_scroll_lv1, 0));
        assertEquals("处理中", text(info, R.id.activity_indoor_the_repair_info_tv_result));
        // An unhandled repair shows an empty handling time and no handling photos.
        assertEquals("", text(info, R.id.activity_indoor_the_repair_info_tv_datetime2));
        assertEquals(0, photos(info, R.id.activity_indoor_the_repair_info_no_scroll_lv2));
    }
}
