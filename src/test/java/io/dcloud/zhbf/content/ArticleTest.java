/*
 * Opens a news article the way its list does, with id and type extras, then follows what a reader
 * can do on it. The title, date, source and body load. A tap reported through the page's image
 * bridge opens the gallery. The text-size button steps the zoom, the link button copies an app
 * link, and the attachment button opens the file list.
 */
package io.dcloud.zhbf.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.ScreenTest;
import io.dcloud.zhbf.activity.OfficeFileListActivity;
import io.dcloud.zhbf.activity.WorkDynamicInfoActivity;
import io.dcloud.zhbf.system.CSGXApplication;
import io.dcloud.zhbf.view.MJavascriptInterface;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest extends ScreenTest {

    @Test
    public void opensANewsArticleWithItsGalleryAttachmentsTextSizeAndLink() throws Exception {
        Intent intent = new Intent().putExtra("id", "501").putExtra("type", "1");
        WorkDynamicInfoActivity article = Robolectric.buildActivity(WorkDynamicInfoActivity.class, intent).setup().get();
        // The record arrives after setup, so wait for the title before any check.
        waitFor(() -> text(article, R.id.activity_work_dynamic_info_tv_title).length() > 0);
        assertEquals("社区新闻详情", text(article, R.id.tvTitle));
        assertEquals("社区开展垃圾分类宣传", text(article, R.id.activity_work_dynamic_info_tv_title));
        // Formats the record's millisecond timestamp with the same pattern instead of a fixed date
        // string, so the expected day follows the test machine's time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(1714521600000L)), text(article, R.id.activity_work_dynamic_info_date));
        assertEquals("八方街道", text(article, R.id.activity_work_dynamic_info_tv_source));
        WebView web = article.findViewById(R.id.activity_work_dynamic_info_webView);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("社区广场开展垃圾分类宣传活动"));

        // a tap on the second image opens the gallery at it
        ((MJavascriptInterface) shadowOf(web).getJavascriptInterface("imagelistener")).openImage("", "", 1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Setting the shared zoom to 120 means one tap is expected to raise it by 20, to 140.
        CSGXApplication.textZoom = 120;
        click(article, R.id.view_bottom_info_function_ll_aa);
        assertEquals(140, web.getSettings().getTextZoom());
        click(article, R.id.view_bottom_info_function_ll_link);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) article.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must end with the share page path carrying this article's type and id.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("openApp.html?type=1&id=501"));

        assertEquals(View.VISIBLE, article.findViewById(R.id.attachment_tv_view).getVisibility());
        click(article, R.id.attachment_tv_view);
        OfficeFileListActivity files = opened(article, OfficeFileListActivity.class);
        // The list shows the attachment's display name, not its stored path.
        assertEquals("垃圾分类指南.txt", ((android.widget.ListView) files.findViewById(R.id.activity_office_file_list_lv)).getAdapter().getItem(0));
    }
}
