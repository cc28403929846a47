/*
 * Covers the info list and detail screens: a news list opened with modeType 1, a detail screen
 * with its HTML body, source and attachments, sharing and collecting from the detail's bottom bar,
 * and paging through a list whose records carry no dates. The list and the detail are started
 * directly with the extras a caller would pass. Results are checked through the views, the intents
 * started and the records stored on the server.
 */
package io.dcloud.zhbf.uf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.OfficeFileListActivity;
import io.dcloud.zhbf.activity.uf.UfInfomationDetailActivity;
import io.dcloud.zhbf.activity.uf.UfInfomationListActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UfInfomationTest extends UfTestBase {

    /**
     * Id of the title view inside each list row.
     */
    private static final int TITLE = R.id.adapter_uf_infomation_list_item_tv_title;

    @Test
    public void theNewsListOpensAnArticleWithItsPageAndAttachments() throws Exception {
        logIn(COMPLETE);
        // modeType 1 selects the news list, and the screen's header title follows from it.
        UfInfomationListActivity list = start(UfInfomationListActivity.class, new Intent().putExtra("modeType", "1"));
        assertEquals("新闻热点", text(list, R.id.tvTitle));
        RecyclerView rows = list.findViewById(R.id.activity_uf_infomation_list_rvList);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("侨界座谈会召开", rowText(rows, 0, TITLE));
        assertEquals("同心论坛开幕", rowText(rows, 1, TITLE));
        assertEquals("2024-06-21", rowText(rows, 1, R.id.adapter_uf_infomation_list_item_tv_datetime));
        tap(rowView(rows, 1, 0));

        // opened returns the detail activity that the tap on the list started.
        UfInfomationDetailActivity detail = opened(list, UfInfomationDetailActivity.class);
        waitFor(() -> text(detail, R.id.activity_notification_info_tv_title).length() > 0);
        assertEquals("新闻热点详情", text(detail, R.id.tvTitle));
        assertEquals("同心论坛开幕", text(detail, R.id.activity_notification_info_tv_title));
        assertEquals("2024-06-21", text(detail, R.id.activity_notification_info_date));
        assertEquals("统战部", text(detail, R.id.activity_notification_info_tv_source));
        WebView page = detail.findViewById(R.id.activity_notification_info_webView);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<p>同心论坛今日开幕。</p>"));

        // The attachment link is visible for this article; clicking it passes the file paths and
        // their display names as two JSON array strings in matching order.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.attachment_tv_view).getVisibility());
        click(detail, R.id.attachment_tv_view);
        Intent files = startedScreen(detail, OfficeFileListActivity.class);
        assertEquals("[\"forum1611.txt\"]", files.getStringExtra("adjunctList"));
        assertEquals("[\"论坛议程.txt\"]", files.getStringExtra("adjunctNameList"));
    }

    @Test
    public void anArticleIsSharedAndCollected() throws Exception {
        logIn(COMPLETE);
        // The detail is started directly with the id and type of the forum article.
        UfInfomationDetailActivity detail = start(UfInfomationDetailActivity.class, new Intent().putExtra("id", "1611").putExtra("type", "1"));
        waitFor(() -> text(detail, R.id.activity_notification_info_tv_title).length() > 0);

        // The share button opens a popup window; latestWindow returns that popup, and its entries
        // are tapped by view id.
        click(detail, R.id.view_bottom_info_function_ll_share);
        tap(latestWindow().findViewById(R.id.qqhaoyou));
        Intent qq = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.tencent.mobileqq", qq.getPackage());
        // The shared text ends with a deep link built from the article's type and id.
        assertTrue(qq.getStringExtra(Intent.EXTRA_TEXT).endsWith("openApp.html?type=1&id=1611"));

        click(detail, R.id.view_bottom_info_function_ll_share);
        tap(latestWindow().findViewById(R.id.myCollect));
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        // The collection record is matched by infoId; its infoType and title are copied from the
        // article.
        waitFor(() -> stored("collection", "infoId", "1611") != null);
        assertEquals("1", stored("collection", "infoId", "1611").get("infoType"));
        assertEquals("同心论坛开幕", stored("collection", "infoId", "1611").get("title"));
    }

    @Test
    public void aListWithoutDatesPagesOn() throws Exception {
        logIn(COMPLETE);
        // Adds 21 records of type 9 with no date field, one more than a page of 20, with ids
        // counting up from 1650.
        for (int i = 0; i < 21; i++) {
            Map<String, Object> returnee = new HashMap<>();
            returnee.put("id", 1650 + i);
            returnee.put("type", "9");
            returnee.put("title", "海归人士" + i);
            returnee.put("intro", "留学归国" + i);
            server.records("ufInfo").add(returnee);
        }
        UfInfomationListActivity list = start(UfInfomationListActivity.class, new Intent().putExtra("modeType", "9"));
        assertEquals("海归朋友圈", text(list, R.id.tvTitle));
        RecyclerView rows = list.findViewById(R.id.activity_uf_infomation_list_rvList);
        // The first page holds 20 rows, newest first: record 20 heads it and record 0 is left for
        // the second page.
        waitFor(() -> rows.getAdapter().getItemCount() == 20);
        assertEquals("海归人士20", rowText(rows, 0, TITLE));
        assertEquals("留学归国20", rowText(rows, 0, R.id.adapter_uf_infomation_list_item_tv_content));
        // Rows from records without a date have no date view, so the lookup returns null.
        assertNull(rowView(rows, 0, R.id.adapter_uf_infomation_list_item_tv_datetime));

        // Scrolling far past the end requests the next page, which brings in the 21st row, the
        // oldest record.
        rows.scrollBy(0, 100000);
        waitFor(() -> rows.getAdapter().getItemCount() == 21);
        assertEquals("海归人士0", rowText(rows, 20, TITLE));
    }
}
