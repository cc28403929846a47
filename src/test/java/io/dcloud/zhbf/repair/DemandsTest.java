/*
 * Checks the community worker's side of residents' demands. A two-tab pager splits open demands
 * from handled ones. A row's state button, not the row itself, opens an open demand for handling.
 * A handled row opens its read-only detail. Handling demand 1331 needs a result text and photos,
 * checked in that order. Once sent, the demand becomes status "1", with the text and a
 * comma-joined list of uploaded photo paths. Both tabs load on their own, so the list test waits
 * until each page's adapter holds its single row before reading either.
 */
package io.dcloud.zhbf.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.ResidentsDemandsActivity;
import io.dcloud.zhbf.activity.ResidentsDemandsDealActivity;
import io.dcloud.zhbf.activity.ResidentsDemandsInfoActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Community worker: residents' demands by status (the my tab opens them with no extras), handling one. */
@RunWith(RobolectricTestRunner.class)
public class DemandsTest extends RepairTestBase {

    /**
     * Every test here runs as the worker, so the lists show demands for the worker to handle
     * rather than the worker's own.
     */
    @Before
    public void logInWorker() throws Exception {
        logIn(WORKER);
    }

    @Test
    public void listsDemandsByStatusAndOpensOne() throws Exception {
        ResidentsDemandsActivity demands = start(ResidentsDemandsActivity.class, new Intent());
        ViewPager pager = demands.findViewById(R.id.activity_the_repair_vp);
        // The pager's adapter and both pages' lists fill in asynchronously. Reading a page before
        // both counts reach one would fail.
        waitFor(() -> pager.getAdapter() != null && count(page(pager, 0, R.id.recyclerView)) == 1 && count(page(pager, 1, R.id.recyclerView)) == 1);
        RecyclerView open = page(pager, 0, R.id.recyclerView);
        // In this row the view named tv_address carries the demand's text, not an address.
        assertEquals("希望增设健身器材", rowText(open, 0, R.id.adapter_property_public_repair_item_tv_address));
        // The row shows the stored millisecond time formatted; time() gives the expected text for
        // 1765526400000.
        assertEquals(time(1765526400000L), rowText(open, 0, R.id.adapter_property_public_repair_item_tv_datetime));
        tap(rowView(open, 0, 0));
        // Tapping an open demand's row body starts nothing.
        assertNull(started(demands));
        // The state button is the way in; it passes the demand's id 1331 as a string extra.
        tap(rowView(open, 0, R.id.adapter_property_public_repair_item_tv_state));
        assertEquals("1331", opened(demands, ResidentsDemandsDealActivity.class).getIntent().getStringExtra("id"));

        click(demands, R.id.activity_the_repair_tv_text2);
        RecyclerView done = page(pager, 1, R.id.recyclerView);
        // The second tab lists handled demands, labelled "处理完成" in the row's state view.
        assertEquals("处理完成", rowText(done, 0, R.id.adapter_property_public_repair_item_tv_state));
        tap(rowView(done, 0, 0));
        ResidentsDemandsInfoActivity info = opened(demands, ResidentsDemandsInfoActivity.class);
        waitFor(() -> text(info, R.id.activity_residents_demands_info_tv_name).length() > 0);
        assertEquals("张三", text(info, R.id.activity_residents_demands_info_tv_name));
        assertEquals("1栋1单元101", text(info, R.id.activity_residents_demands_info_tv_address));
        assertEquals("小区路灯不亮", text(info, R.id.activity_residents_demands_info_tv_describe1));
        assertEquals("处理完成", text(info, R.id.activity_residents_demands_info_tv_result));
        assertEquals(time(1765612800000L), text(info, R.id.activity_residents_demands_info_tv_datetime2));
        assertEquals("已联系物业修复", text(info, R.id.activity_residents_demands_info_tv_describe2));
        // The first list holds the resident's photos and the second the handler's photos. Each is
        // read through RepairInfoTest's helpers.
        assertEquals("upload/q3.png", RepairInfoTest.photo(info, R.id.activity_residents_demands_info_no_scroll_lv1, 0));
        assertEquals(2, RepairInfoTest.photos(info, R.id.activity_residents_demands_info_no_scroll_lv2));
    }

    @Test
    public void handlesADemandWithADescriptionAndPhotos() throws Exception {
        // Started directly with id 1331, the same open demand the list test's state button opens.
        ResidentsDemandsDealActivity deal = start(ResidentsDemandsDealActivity.class, new Intent().putExtra("id", "1331"));
        waitFor(() -> text(deal, R.id.activity_residents_demands_deal_tv_name).length() > 0);
        assertEquals("李居民", text(deal, R.id.activity_residents_demands_deal_tv_name));
        assertEquals("13700001301", text(deal, R.id.activity_residents_demands_deal_tv_tel));
        assertEquals("1栋2单元201", text(deal, R.id.activity_residents_demands_deal_tv_address));
        assertEquals(2, RepairInfoTest.photos(deal, R.id.activity_residents_demands_deal_no_scroll_lv1));
        assertEquals("upload/q2.png", RepairInfoTest.photo(deal, R.id.activity_residents_demands_deal_no_scroll_lv1, 1));
        assertEquals("处理中", text(deal, R.id.activity_residents_demands_deal_tv_result));

        // With nothing entered, the result text is checked before the photos.
        click(deal, R.id.activity_residents_demands_deal_tv_commit);
        assertEquals("请输入处理结果", ShadowToast.getTextOfLatestToast());
        type(deal, R.id.activity_residents_demands_deal_et_describe2, "已协调在广场东侧增设");
        click(deal, R.id.activity_residents_demands_deal_tv_commit);
        // With the text typed but no photo, the next check asks for photos.
        assertEquals("请拍摄照片", ShadowToast.getTextOfLatestToast());
        RecyclerView photos = deal.findViewById(R.id.activity_add_house_renting_rv_image_list);
        // Two photos are added one after another, so the stored dealImgs must hold two paths.
        addPhotoToList(deal, photos);
        addPhotoToList(deal, photos);
        click(deal, R.id.activity_residents_demands_deal_tv_commit);
        waitFor(deal::isFinishing);

        Map<String, Object> demand = stored("demand", "id", "1331");
        // Handling moves the demand from "0" to "1".
        assertEquals("1", demand.get("status"));
        assertEquals("已协调在广场东侧增设", demand.get("checkDesc"));
        // The two upload paths are joined by a single comma, with no comma inside either path.
        assertTrue(String.valueOf(demand.get("dealImgs")).matches("upload/[^,]+,upload/[^,]+"));
    }
}
