/*
 * Checks the found tab's activity list end to end: it seeds extra sale records so the list must
 * page, reads the server's total, then uses the shared page-search-open helper on the third tab.
 * The helper returns the intent of the tapped row, which must open the activity detail for the one
 * matching record, with its id and type 9.
 */
package io.dcloud.zhbf.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.ActivityInfoActivity;
import io.dcloud.zhbf.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The found tab (FoundFragment, the main screen's third): the activities, search, page, open one.
 */
@RunWith(RobolectricTestRunner.class)
public class FoundTabTest extends MainTestBase {

    @Test
    public void theFoundTabSearchesPagesAndOpensAnActivity() throws Exception {
        // Fifty more records with ids from 90000 up, added to the seeded ones, push the total past
        // one page of 50, so the list must page.
        addRecords("productSales", 50, i -> 90000 + i, "title", "团购%d", "updateTime", "1717372800000");
        // The total is read after the records are added, so it counts both them and the seeded
        // sales. The helper waits for exactly this many rows after the pull-up.
        int all = post("/zhbf_api/productSales/queryAllProductSales").getJSONObject("result").getIntValue("total");
        MainActivity main = main();
        // The search term matches only the seeded sale, so the list shrinks to one row, whose
        // title must be exactly this.
        Intent sale = searchPageAndOpen(main, tab(main, 3), R.id.recyclerView, R.id.et_search,
                R.id.adapter_home_activity_item_tv_title, all, "蔬菜", "社区蔬菜团购");
        assertEquals(ActivityInfoActivity.class.getName(), sale.getComponent().getClassName());
        assertEquals("2630", sale.getStringExtra("id"));
        assertEquals("9", sale.getStringExtra("type"));
    }
}
