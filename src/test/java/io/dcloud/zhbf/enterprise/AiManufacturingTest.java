/*
 * Covers the AI-manufacturing screen and the supply/demand form as the enterprise user. The first
 * test waits for the third tab's list and switches to it by its header. It checks that the tab
 * holds only its own type, by the absence of another tab's title, and opens a row whose detail
 * gets infoType 2. form() fills every field that submitting needs. One test adds two photos and
 * checks how their paths are stored; the other blanks the address and expects refusal.
 */
package io.dcloud.zhbf.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.AddSupplyDemandActivity;
import io.dcloud.zhbf.activity.AiManufacturingActivity;
import io.dcloud.zhbf.activity.ExampleEnterpriseActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * AI manufacturing: three tabs of the same list by type, each row opening its detail with the tab
 * as infoType; and the supply/demand form with photos.
 */
@RunWith(RobolectricTestRunner.class)
public class AiManufacturingTest extends EnterpriseTestBase {

    @Test
    public void eachTabListsItsTypeAndOpensTheDetailWithTheTabAsInfoType() throws Exception {
        AiManufacturingActivity ai = start(AiManufacturingActivity.class, new Intent());
        ViewPager pager = ai.findViewById(R.id.activity_ai_manufacturing_mvp);
        // Page index 2 is the tab reached by the third header, text3.
        waitFor(() -> count(page(pager, 2, R.id.recycler_view)) > 0);
        assertEquals("智能制造", text(ai, R.id.tvTitle));
        assertEquals(3, pager.getAdapter().getCount());
        click(ai, R.id.activity_ai_manufacturing_tv_text3);
        assertEquals(2, pager.getCurrentItem());
        RecyclerView list = page(pager, 2, R.id.recycler_view);
        // The row is found by title, so the test does not depend on list order.
        int row = row(list, R.id.adapter_expo_blueprint_item_tv_title, "八方市技改补贴细则");
        for (int i = 0; i < count(list); i++) {
            // A title that belongs to another type must not appear here, which is how the type
            // filter is checked.
            assertFalse("制造业高质量发展意见".equals(rowText(list, i, R.id.adapter_expo_blueprint_item_tv_title)));
        }
        tap(rowView(list, row, 0));
        ExampleEnterpriseActivity detail = opened(ai, ExampleEnterpriseActivity.class);
        // infoType arrives as an int equal to the tab index; the default -1 would mean it was
        // missing.
        assertEquals(2, detail.getIntent().getIntExtra("infoType", -1));
        waitFor(() -> text(detail, R.id.activity_work_dynamic_info_tv_title).length() > 0);
        assertEquals("八方市技改补贴细则", text(detail, R.id.activity_work_dynamic_info_tv_title));
    }

    private AddSupplyDemandActivity form() throws InterruptedException {
        AddSupplyDemandActivity form = start(AddSupplyDemandActivity.class, new Intent());
        type(form, R.id.activity_add_supply_demand_et_name, "八方智能制造");
        type(form, R.id.activity_add_supply_demand_et_title, "求购伺服电机");
        type(form, R.id.activity_add_supply_demand_et_tel, "13700002000");
        type(form, R.id.activity_add_supply_demand_et_address, "八方路8号");
        type(form, R.id.activity_add_supply_demand_et_intro, "每月200台");
        return form;
    }

    @Test
    public void aSupplyDemandIsSubmittedWithItsPhotos() throws Exception {
        AddSupplyDemandActivity form = form();
        RecyclerView photos = form.findViewById(R.id.activity_in_the_processing_rv_image_list);
        addPhotoToList(form, photos);
        addPhotoToList(form, photos);
        click(form, R.id.activity_add_supply_demand_tv_commit);
        waitFor(form::isFinishing);
        Map<String, Object> demand = stored("demandInfo", "title", "求购伺服电机");
        assertEquals("八方智能制造", demand.get("issuer"));
        assertEquals("13700002000", demand.get("contactMobile"));
        assertEquals("每月200台", demand.get("intro"));
        // Two photos are stored in one adjunct string of the form upload/a-upload/b; the pattern
        // forbids '-' inside each path, so exactly two paths joined by one dash match.
        assertTrue(String.valueOf(demand.get("adjunct")).matches("upload/[^-]+-upload/[^-]+"));
    }

    @Test
    public void aSupplyDemandWithAnEmptyFieldIsRefused() throws Exception {
        AddSupplyDemandActivity form = form();
        type(form, R.id.activity_add_supply_demand_et_address, "");
        click(form, R.id.activity_add_supply_demand_tv_commit);
        // Blanking only the address is enough for refusal: the form stays open and no demandInfo
        // row is written.
        assertEquals("有必填项未填写", toast());
        assertFalse(form.isFinishing());
        assertEquals(null, stored("demandInfo", "title", "求购伺服电机"));
    }
}
