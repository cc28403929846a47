/*
 * Fills the encyclopedia with 50 extra category-17 records so the first page of 50 is full. It
 * then checks that a pull brings a built-in article at row 50 or later, and that an essay of
 * another category never appears. Finally, a search narrows the list to one article, whose intent
 * carries its id and type 17.
 */
package io.dcloud.zhbf.community;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.EncyclopediaActivity;
import io.dcloud.zhbf.activity.WorkDynamicInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The life encyclopedia: work news of category 17, 50 a page, searched by title. */
@RunWith(RobolectricTestRunner.class)
public class EncyclopediaTest extends CommunityTestBase {

    private static final int TITLE = R.id.adapter_beautiful_article_item_tv_title;

    @Test
    public void pagesSearchesAndOpensAnArticle() throws Exception {
        // The 50 added records match the page size, so the built-in article is pushed off the
        // first page.
        addRecords("workNews", 50, i -> 1499 - i, "menuId", "17", "title", "百科%d", "updateTime", "1714521600000");
        EncyclopediaActivity encyclopedia = start(EncyclopediaActivity.class, new Intent());
        assertEquals("生活百科", text(encyclopedia, R.id.tvTitle));
        RecyclerView list = encyclopedia.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 50);
        assertEquals(-1, row(list, TITLE, "夏季防暑小常识"));
        // The false pull is followed by a wait for the article at row 50 or beyond, so it appends
        // a page rather than replacing the list.
        pull(encyclopedia.findViewById(R.id.refreshLayout), false);
        waitFor(() -> row(list, TITLE, "夏季防暑小常识") >= 50);
        // This essay is listed under type 7 on the cultural life screen, so it stays out of the
        // category-17 list.
        assertEquals(-1, row(list, TITLE, "邻里情深"));

        search(encyclopedia.findViewById(R.id.etSearch), "用电");
        // The search narrows to a single row before it is tapped, so tapRow finds the article at
        // row 0.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        tapRow(list, TITLE, "家庭用电安全");
        Intent article = shadowOf(encyclopedia).getNextStartedActivity();
        assertEquals(WorkDynamicInfoActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1414", article.getStringExtra("id"));
        assertEquals("17", article.getStringExtra("type"));
    }
}
