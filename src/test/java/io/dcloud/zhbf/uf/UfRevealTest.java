/*
 * Opens the united-front showcase screen and checks that its work-news list contains a given
 * entry. Tapping that entry must start the work-news detail with the record's id and type 1, and
 * the tapped title must turn to #737373.
 */
package io.dcloud.zhbf.uf;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.WorkDynamicInfoActivity;
import io.dcloud.zhbf.activity.uf.UfRevealActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UfRevealTest extends UfTestBase {

    @Test
    public void theShowcaseListsItsNewsAndOpensOne() throws Exception {
        logIn(COMPLETE);
        UfRevealActivity reveal = start(UfRevealActivity.class, new Intent());
        assertEquals("统战风采", text(reveal, R.id.tvTitle));
        RecyclerView news = reveal.findViewById(R.id.activity_more_work_dynamic_rvList);
        waitFor(() -> news.getAdapter().getItemCount() > 0);
        int row = 0;
        while (!"统战风采：同心共筑".equals(rowText(news, row, R.id.adapter_home_dynamic_item_tv_title))) row++;
        // The title view is held before the tap so its colour can be read afterwards.
        TextView title = (TextView) rowView(news, row, R.id.adapter_home_dynamic_item_tv_title);
        tap(rowView(news, row, 0));
        Intent detail = startedScreen(reveal, WorkDynamicInfoActivity.class);
        assertEquals("1601", detail.getStringExtra("id"));
        assertEquals("1", detail.getStringExtra("type"));
        assertEquals(Color.parseColor("#737373"), title.getCurrentTextColor());
    }
}
