/*
 * Opens a photography item and a newspaper page through detail; each waits on its own view, the
 * newspaper on its date. The photography screen uses the news detail layout's view ids and shows a
 * cover and an attachment. The newspaper is checked by its date and by its share button opening a
 * popup with a collect entry.
 */
package io.dcloud.zhbf.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.PhotographyInfoActivity;
import io.dcloud.zhbf.activity.TheNewspaperInfoActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReferenceAndNewspaperTest extends ContentTestBase {

    @Test
    public void opensAPhotographyItemAndANewspaperPage() throws Exception {
        PhotographyInfoActivity photo = detail(PhotographyInfoActivity.class, "531", "1", R.id.activity_work_dynamic_info_tv_title);
        assertEquals("摄影详情", text(photo, R.id.tvTitle));
        assertEquals("秋日摄影作品", text(photo, R.id.activity_work_dynamic_info_tv_title));
        assertEquals("摄影协会", text(photo, R.id.activity_work_dynamic_info_tv_source));
        assertEquals(View.VISIBLE, photo.findViewById(R.id.activity_work_dynamic_info_iv_cover).getVisibility());
        assertEquals(View.VISIBLE, photo.findViewById(R.id.attachment_tv_view).getVisibility());
        WebView web = photo.findViewById(R.id.activity_work_dynamic_info_webView);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("八方湖畔的秋色"));

        TheNewspaperInfoActivity paper = detail(TheNewspaperInfoActivity.class, "502", "15", R.id.activity_the_newspaper_info_tv_datetime);
        assertEquals("电子报详情", text(paper, R.id.tvTitle));
        // Formatted in the local zone from the stored timestamp, so the check holds in any time
        // zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(1714608000000L)), text(paper, R.id.activity_the_newspaper_info_tv_datetime));
        tap(paper.findViewById(R.id.activity_the_newspaper_info_tv_share));
        // latestWindow reads the popup that the share tap opened.
        assertEquals("收藏", ((TextView) latestWindow().findViewById(R.id.popupwindow_share_tv_coll)).getText().toString());
    }
}
