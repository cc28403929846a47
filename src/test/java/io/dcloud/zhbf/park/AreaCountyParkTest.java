/*
 * Each test first runs fill() to put more records into one collection than fit on a page, then
 * opens the screen. It pages that tab's list to its end, narrows it by a name prefix, and opens
 * the matching row's detail. open() sets the park and pager fields that list(), pageAndSearch()
 * and openRow() all read, so it runs first. The detail checks end with shareAndCollect() on the
 * opened screen.
 */
package io.dcloud.zhbf.park;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.AreaCountyIndustrialActivity;
import io.dcloud.zhbf.activity.AreaCountyParkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * County industries and park tours (区县园区): two tabs of lists, 50 a page, searched by name, each
 * opening the shared detail screen with share and collect.
 */
@RunWith(RobolectricTestRunner.class)
public class AreaCountyParkTest extends ParkTestBase {

    /**
     * Set by open(); every helper below reads these two fields.
     */
    private AreaCountyParkActivity park;
    private ViewPager pager;

    private RecyclerView list(int i) {
        // Both tabs use the same list id, so the page index is what picks the tab.
        return page(pager, i, R.id.rv_commerceList);
    }

    private void open() throws InterruptedException {
        park = Robolectric.buildActivity(AreaCountyParkActivity.class).setup().get();
        pager = park.findViewById(R.id.activity_area_county_park_mvp);
        // page(pager, 1, 0) being non-null shows the second page has been built before its list is
        // read, and both lists need rows before a test starts.
        waitFor(() -> page(pager, 1, 0) != null && list(0).getAdapter().getItemCount() > 0 && list(1).getAdapter().getItemCount() > 0);
        assertEquals("区县园区", text(park, R.id.tvTitle));
    }

    /** Pages the list to its end, then searches it by the start of a name: only that name's row stays. */
    private void pageAndSearch(int tab, String collection, String name) throws InterruptedException {
        RecyclerView list = list(tab);
        // The full count comes from the records themselves, so the wait does not depend on how
        // many fill() added.
        int all = server.records(collection).size();
        // The first page holds 50 rows.
        assertEquals(50, list.getAdapter().getItemCount());
        // Row 49 is the last of the first page; reaching it loads the rest.
        rowView(list, 49, 0);
        waitFor(() -> list.getAdapter().getItemCount() == all);
        // Searching by the first two characters of the name, e.g. "宁乡" for "宁乡市", must leave only
        // that name's row.
        search(page(pager, tab, R.id.et_search), name.substring(0, 2));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(name, rowText(list, 0, R.id.adapter_area_county_industrial_item_tv_name));
    }

    /** The detail the row of the name opens, once it shows its record. */
    private AreaCountyIndustrialActivity openRow(int tab, String name, int areaType) throws InterruptedException {
        tap(rowView(list(tab), row(list(tab), R.id.adapter_area_county_industrial_item_tv_name, name), 0));
        AreaCountyIndustrialActivity detail = opened(park, AreaCountyIndustrialActivity.class);
        // areaType is 0 from the county tab and 1 from the tour tab.
        assertEquals(areaType, detail.getIntent().getIntExtra("areaType", -1));
        waitFor(() -> text(detail, R.id.activity_universal_info_tv_title).length() > 0);
        assertEquals(name, text(detail, R.id.activity_universal_info_tv_title));
        assertEquals("2024-05-01", text(detail, R.id.activity_universal_info_date));
        return detail;
    }

    @Test
    public void countyIndustriesArePagedSearchedAndOpenTheirDetail() throws Exception {
        fill("county", "countyName", 55);
        open();
        assertEquals(0, pager.getCurrentItem());
        pageAndSearch(0, "county", "宁乡市");
        assertEquals("食品加工产业", rowText(list(0), row(list(0), R.id.adapter_area_county_industrial_item_tv_name, "宁乡市"),
                R.id.adapter_area_county_industrial_item_tv_about));

        AreaCountyIndustrialActivity county = openRow(0, "宁乡市", 0);
        assertEquals("宁乡市工信局", text(county, R.id.activity_universal_info_tv_source));
        // The county record has a cover image, so the cover view stays visible; the tour tested
        // below has none.
        assertEquals(View.VISIBLE, county.findViewById(R.id.activity_universal_info_iv_cover).getVisibility());
        shareAndCollect(county, "13", "1887");
    }

    @Test
    public void parkToursArePagedSearchedAndOpenTheirDetail() throws Exception {
        fill("parkTour", "countyName", 55);
        open();
        click(park, R.id.activity_area_county_park_tv_text2);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, park.findViewById(R.id.activity_area_county_park_view_line2).getVisibility());
        assertEquals(View.INVISIBLE, park.findViewById(R.id.activity_area_county_park_view_line1).getVisibility());
        pageAndSearch(1, "parkTour", "高新区园区巡礼");

        AreaCountyIndustrialActivity tour = openRow(1, "高新区园区巡礼", 1);
        assertEquals("高新区管委会", text(tour, R.id.activity_universal_info_tv_source));
        // no cover: it says so and the cover view goes
        assertEquals("该文章没有图片", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, tour.findViewById(R.id.activity_universal_info_iv_cover).getVisibility());
        shareAndCollect(tour, "14", "1889");
    }
}
