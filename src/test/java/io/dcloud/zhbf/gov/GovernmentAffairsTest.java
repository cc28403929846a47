/*
 * Exercises the government affairs screen through its two-tab pager. guides() starts the screen,
 * stores the activity and pager in fields for later assertions, and returns tab 1's guide list
 * once it has rows. Text guides open a detail with an HTML body, an attachment list and a collect
 * action. Image guides open a cover screen, or show only a toast when they have no cover. The last
 * test adds fifty guides so that the first page is full and scrolling to its end fetches the next
 * page.
 */
package io.dcloud.zhbf.gov;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.GovernmentAffairsToDealWithActivity;
import io.dcloud.zhbf.activity.GuideToActivity;
import io.dcloud.zhbf.activity.GuideToTextActivity;
import io.dcloud.zhbf.activity.OfficeFileListActivity;
import io.dcloud.zhbf.adapter.ViewPagerAdapter;
import io.dcloud.zhbf.fragment.government.GuideToFragment;
import io.dcloud.zhbf.fragment.government.IWantToDoFragment;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Government affairs: its two tabs, and the guides tab searched, paged and opened as a text detail
 * (HTML, attachments, collect) or as a cover image.
 */
@RunWith(RobolectricTestRunner.class)
public class GovernmentAffairsTest extends GovTestBase {

    /**
     * Every guide row shows its title in this view, which is used both to read titles and to find
     * rows by title.
     */
    private static final int TITLE = R.id.adapter_guide_to_item_tv_title;

    private GovernmentAffairsToDealWithActivity affairs;
    private ViewPager pager;

    /**
     * Each test must call this before touching affairs or pager, since it assigns them.
     */
    private RecyclerView guides() throws InterruptedException {
        affairs = start(GovernmentAffairsToDealWithActivity.class, new Intent());
        pager = affairs.findViewById(R.id.activity_government_affairs_to_deal_with_vp);
        // list waits for the tab's first reply, so the guides are loaded even while tab 0 is the
        // current page.
        return list(pager, 1);
    }

    @Test
    public void theTwoTabsAreIWantToDoAndTheGuides() throws Exception {
        guides();
        assertEquals("政务在线", text(affairs, R.id.tvTitle));
        assertTrue(((ViewPagerAdapter) pager.getAdapter()).getItem(0) instanceof IWantToDoFragment);
        assertTrue(((ViewPagerAdapter) pager.getAdapter()).getItem(1) instanceof GuideToFragment);
        // The screen starts on tab 0 with its underline shown.
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, affairs.findViewById(R.id.activity_government_affairs_to_deal_with_view_line1).getVisibility());

        // Tapping the second header moves the pager to tab 1 and the underline from line1 to
        // line2.
        click(affairs, R.id.activity_government_affairs_to_deal_with_tv_text2);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, affairs.findViewById(R.id.activity_government_affairs_to_deal_with_view_line2).getVisibility());
        assertEquals(View.INVISIBLE, affairs.findViewById(R.id.activity_government_affairs_to_deal_with_view_line1).getVisibility());
    }

    @Test
    public void aGuideFoundBySearchOpensItsTextWithAttachmentsAndIsCollected() throws Exception {
        RecyclerView guides = guides();
        // The search uses the guides page's own etSearch box, after which only one guide matches.
        search(page(pager, 1, R.id.etSearch), "居住证");
        assertEquals(1, guides.getAdapter().getItemCount());
        assertEquals("居住证办理指南", rowText(guides, 0, TITLE));

        tap(rowView(guides, 0, 0));
        GuideToTextActivity guide = opened(affairs, GuideToTextActivity.class);
        // A text guide opens with type -1, the same infoType its collection record is stored under
        // below.
        assertEquals("-1", guide.getIntent().getStringExtra("type"));
        waitFor(() -> text(guide, R.id.activity_work_dynamic_info_tv_title).length() > 0);
        assertEquals("办事指南详情", text(guide, R.id.tvTitle));
        assertEquals("居住证办理指南", text(guide, R.id.activity_work_dynamic_info_tv_title));
        assertEquals("2024-05-01", text(guide, R.id.activity_work_dynamic_info_date));
        assertEquals("八方社区", text(guide, R.id.activity_work_dynamic_info_tv_source));
        // This guide has no cover, so the cover image is hidden.
        assertEquals(View.GONE, guide.findViewById(R.id.activity_work_dynamic_info_iv_cover).getVisibility());
        WebView body = guide.findViewById(R.id.activity_work_dynamic_info_webView);
        // The body goes to the WebView as HTML data, so the check reads the data last passed to
        // loadDataWithBaseURL.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("携带身份证、户口本到社区服务中心办理。"));

        click(guide, R.id.attachment_tv_view);
        Intent files = started(guide);
        assertEquals(OfficeFileListActivity.class.getName(), files.getComponent().getClassName());
        // Attachment paths and names travel as JSON array strings, matched by position.
        assertEquals("[\"upload/guide501.txt\"]", files.getStringExtra("adjunctList"));
        assertEquals("[\"办理须知.txt\"]", files.getStringExtra("adjunctNameList"));

        // The share control opens a popup whose collect button sends the collection to the server.
        click(guide, R.id.view_bottom_info_function_ll_share);
        tap(latestWindow().findViewById(R.id.myCollect));
        // Collecting completes through a server reply, so the test waits until a record with
        // infoId 1501 exists.
        waitFor(() -> stored("collection", "infoId", "1501") != null);
        assertEquals("-1", stored("collection", "infoId", "1501").get("infoType"));
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anImageGuideOpensItsCoverAndOneWithoutACoverSaysThereIsNone() throws Exception {
        RecyclerView guides = guides();
        // Rows are found by title so the test does not depend on their order.
        tap(rowView(guides, row(guides, TITLE, "医保办理流程图"), 0));
        GuideToActivity cover = opened(affairs, GuideToActivity.class);
        // The cover screen receives the image path through the coverimg extra.
        assertEquals("upload/guide1502.png", cover.getIntent().getStringExtra("coverimg"));
        assertEquals("办事指南", text(cover, R.id.tvTitle));

        // A guide with no cover shows a toast, and the null from started shows that no activity
        // was launched.
        tap(rowView(guides, row(guides, TITLE, "养老保险流程图"), 0));
        assertEquals("无数据", ShadowToast.getTextOfLatestToast());
        assertNull(started(affairs));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageAfterTheFirstFifty() throws Exception {
        // Fifty more guides are added before the screen starts, so there are more than the first
        // page of fifty holds.
        for (int i = 0; i < 50; i++) {
            Map<String, Object> guide = new HashMap<>();
            guide.put("id", 1550 + i);
            guide.put("model", "2");
            guide.put("title", "办事指南" + i);
            server.records("blueprint").add(guide);
        }
        RecyclerView guides = guides();
        waitFor(() -> guides.getAdapter().getItemCount() == 50);
        String first = rowText(guides, 0, TITLE);
        // Requesting the last row scrolls it into view, and reaching the end triggers the next
        // page's load.
        rowView(guides, 49, 0);
        waitFor(() -> guides.getAdapter().getItemCount() > 50);
        // the first page stays and the rest comes after it
        assertEquals(first, rowText(guides, 0, TITLE));
        // Once the second page has arrived, the list holds as many rows as the server has records.
        assertEquals(server.records("blueprint").size(), guides.getAdapter().getItemCount());
        // An index of 50 or more shows this guide arrived with the second page.
        assertTrue(row(guides, TITLE, "居住证办理指南") >= 50);
    }
}
