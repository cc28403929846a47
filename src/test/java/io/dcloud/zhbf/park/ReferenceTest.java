/*
 * Checks policy references: a 20-row page filled out by 25 added records, a keyword search, and
 * the universal detail screen that shows them. The universal detail is also opened directly as a
 * general message, with the extras My collections would pass. The same detail screen is reached
 * with gotoType 3 from the list and gotoType 2 for a message. Sharing and collecting give types 19
 * and 7 respectively.
 */
package io.dcloud.zhbf.park;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.ReferenceActivity;
import io.dcloud.zhbf.activity.UniversalInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Policy references (决策参考): a list 20 a page, searched, opening the universal detail; the same
 * detail shows the general messages My collections opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferenceTest extends ParkTestBase {

    @Test
    public void referencesArePagedSearchedAndOpenTheirDetailToShareAndCollect() throws Exception {
        fill("referenceMessage", "title", 25);
        ReferenceActivity references = Robolectric.buildActivity(ReferenceActivity.class).setup().get();
        RecyclerView list = references.findViewById(R.id.activity_reference_recycler_view);
        // The first page holds 20 rows, fewer than the seeded records plus the 25 from fill.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("决策参考", text(references, R.id.tvTitle));
        int all = server.records("referenceMessage").size();
        // Reaching row 19, the last of the first page, is followed by a wait for the full count,
        // so the second page loads there.
        rowView(list, 19, 0);
        waitFor(() -> list.getAdapter().getItemCount() == all);
        // The added records share one updateTime and have ids 1800 to 1824. "往期0" has the lowest
        // id (1800), and it is expected in the last row.
        assertEquals("往期0", rowText(list, all - 1, R.id.adapter_expo_blueprint_item_tv_title));

        search(references.findViewById(R.id.activity_reference_et_search), "用地");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("产业用地参考意见", rowText(list, 0, R.id.adapter_expo_blueprint_item_tv_title));
        assertEquals("用地参考", rowText(list, 0, R.id.adapter_expo_blueprint_item_tv_content));

        tap(rowView(list, 0, 0));
        UniversalInfoActivity reference = opened(references, UniversalInfoActivity.class);
        // The list opens the universal detail with gotoType 3, which tells it what kind of record
        // id to load.
        assertEquals(3, reference.getIntent().getIntExtra("gotoType", -1));
        waitFor(() -> text(reference, R.id.activity_universal_info_tv_title).length() > 0);
        assertEquals("产业用地参考意见", text(reference, R.id.activity_universal_info_tv_title));
        assertEquals("八方市自然资源局", text(reference, R.id.activity_universal_info_tv_source));
        assertEquals("2024-05-01", text(reference, R.id.activity_universal_info_date));
        // no cover: the cover view goes
        assertEquals(View.GONE, reference.findViewById(R.id.activity_universal_info_iv_cover).getVisibility());
        shareAndCollect(reference, "19", "1882");
    }

    @Test
    public void aGeneralMessageOpensAsMyCollectionsOpensIt() throws Exception {
        // Opened the way My collections opens a general message: a string id and gotoType 2, with
        // no list before it.
        UniversalInfoActivity message = start(UniversalInfoActivity.class, new Intent().putExtra("id", "1883").putExtra("gotoType", 2));
        waitFor(() -> text(message, R.id.activity_universal_info_tv_title).length() > 0);
        assertEquals("工业博览会开幕", text(message, R.id.activity_universal_info_tv_title));
        // Unlike reference 1882, this message has a cover, so the cover view stays visible.
        assertEquals(View.VISIBLE, message.findViewById(R.id.activity_universal_info_iv_cover).getVisibility());
        // The collection type is 7 here, not the gotoType 2 used to open it.
        shareAndCollect(message, "7", "1883");
    }
}
