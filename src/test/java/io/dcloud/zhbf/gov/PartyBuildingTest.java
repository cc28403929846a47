/*
 * Covers the party building screen's two tabs. The news tab lists only type-2 articles with an
 * author and date per row, and its search narrows the list before a tap opens the matching
 * article. The knowledge tab lists only type-3 articles with a view count, and a tap opens the
 * article with type 3. Both lists are read through list(), which waits for the first reply, and
 * the knowledge list is read only after its header has switched the pager.
 */
package io.dcloud.zhbf.gov;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.PartyConstructionActivitiesActivity;
import io.dcloud.zhbf.activity.WorkDynamicInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Party building: the activity news (type 2) and the party knowledge (type 3), each searched and
 * opened as an article of its type.
 */
@RunWith(RobolectricTestRunner.class)
public class PartyBuildingTest extends GovTestBase {

    /**
     * News and knowledge rows use different layouts, so their titles are read from different
     * views.
     */
    private static final int NEWS_TITLE = R.id.adapter_home_dynamic_item_tv_title;
    private static final int KNOWLEDGE_TITLE = R.id.adapter_knowledge_of_the_party_item_tv_content;

    @Test
    public void activityNewsAndPartyKnowledgeAreSearchedAndOpened() throws Exception {
        PartyConstructionActivitiesActivity party = start(PartyConstructionActivitiesActivity.class, new Intent());
        ViewPager pager = party.findViewById(R.id.activity_party_construction_vp);
        assertEquals("八方党建", text(party, R.id.tvTitle));

        RecyclerView news = list(pager, 0);
        // The knowledge article must not show among the news.
        assertEquals(-1, row(news, NEWS_TITLE, "党章学习要点"));
        int found = row(news, NEWS_TITLE, "党员志愿服务进社区");
        assertEquals("八方社区党委", rowText(news, found, R.id.adapter_home_dynamic_item_tv_author));
        assertEquals("2024-05-01", rowText(news, found, R.id.adapter_home_dynamic_item_tv_datetime));
        search(page(pager, 0, R.id.etSearch), "七一");
        // After the search, a news row that does not match is gone.
        assertEquals(-1, row(news, NEWS_TITLE, "党员志愿服务进社区"));
        tap(rowView(news, row(news, NEWS_TITLE, "七一主题党日活动"), 0));
        Intent article = started(party);
        assertEquals(WorkDynamicInfoActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1511", article.getStringExtra("id"));
        assertEquals("2", article.getStringExtra("type"));

        click(party, R.id.activity_party_construction_tv_text2);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, party.findViewById(R.id.activity_party_construction_view_line2).getVisibility());
        RecyclerView knowledge = list(pager, 1);
        // The news article opened above must not show among the knowledge rows.
        assertEquals(-1, row(knowledge, KNOWLEDGE_TITLE, "七一主题党日活动"));
        int lesson = row(knowledge, KNOWLEDGE_TITLE, "党章学习要点");
        // The author view of a knowledge row shows the view count followed by its label.
        assertEquals("20 观看", rowText(knowledge, lesson, R.id.adapter_knowledge_of_the_party_item_tv_author));
        tap(rowView(knowledge, lesson, 0));
        article = started(party);
        assertEquals(WorkDynamicInfoActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1512", article.getStringExtra("id"));
        assertEquals("3", article.getStringExtra("type"));
    }
}
