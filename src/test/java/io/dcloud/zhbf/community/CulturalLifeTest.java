/*
 * Walks the four tabs of the cultural life screen; each tab is a ViewPager page with its own list
 * under a shared layout id. For each tab it taps a row by title and reads the started intent.
 * Photography opens the photo detail with type 1, and essays open the article screen with type 7.
 * The last two tabs are checked by their type or id extra. Tab clicks move the pager and change
 * which underline shows.
 */
package io.dcloud.zhbf.community;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.CulturaLifeActivity;
import io.dcloud.zhbf.activity.PhotographyInfoActivity;
import io.dcloud.zhbf.activity.WorkDynamicInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Cultural life: photography, essays (work news of category 7), calligraphy and handicraft tabs. */
@RunWith(RobolectricTestRunner.class)
public class CulturalLifeTest extends CommunityTestBase {

    /**
     * Every tab page reuses the same row title and list ids, so page(pager, i, LIST) picks the
     * list by page index.
     */
    private static final int TITLE = R.id.adapter_beautiful_article_item_tv_title;
    private static final int LIST = R.id.activity_enterprise_details_more_recyclerView;

    @Test
    public void eachTabListsItsKindAndOpensAnItem() throws Exception {
        CulturaLifeActivity life = start(CulturaLifeActivity.class, new Intent());
        assertEquals("文化生活", text(life, R.id.tvTitle));
        ViewPager pager = life.findViewById(R.id.activity_cultural_life_vp);

        RecyclerView photos = page(pager, 0, LIST);
        tapRow(photos, TITLE, "湘江晨曦");
        // The photography tab holds exactly one entry, counted after the tap so the list is known
        // to have loaded.
        assertEquals(1, count(photos));
        Intent photo = shadowOf(life).getNextStartedActivity();
        assertEquals(PhotographyInfoActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals("1420", photo.getStringExtra("id"));
        // The type extra tells the detail which kind the item is: photography passes 1, essays 7,
        // and calligraphy 2.
        assertEquals("1", photo.getStringExtra("type"));

        click(life, R.id.activity_cultural_life_tv_text3);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, life.findViewById(R.id.activity_cultural_life_view_line3).getVisibility());
        RecyclerView essays = page(pager, 1, LIST);
        tapRow(essays, TITLE, "邻里情深");
        assertEquals(1, count(essays));
        Intent essay = shadowOf(life).getNextStartedActivity();
        assertEquals(WorkDynamicInfoActivity.class.getName(), essay.getComponent().getClassName());
        assertEquals("1412", essay.getStringExtra("id"));
        assertEquals("7", essay.getStringExtra("type"));

        // Leaving tab 3 makes its underline invisible again.
        click(life, R.id.activity_cultural_life_tv_text4);
        assertEquals(View.INVISIBLE, life.findViewById(R.id.activity_cultural_life_view_line3).getVisibility());
        tapRow(page(pager, 2, LIST), TITLE, "墨韵书法展");
        assertEquals("2", shadowOf(life).getNextStartedActivity().getStringExtra("type"));
        click(life, R.id.activity_cultural_life_tv_text5);
        tapRow(page(pager, 3, LIST), TITLE, "剪纸作品");
        assertEquals("1422", shadowOf(life).getNextStartedActivity().getStringExtra("id"));
    }
}
