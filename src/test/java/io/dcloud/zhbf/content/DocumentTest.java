/*
 * Follows an attachment from the file list into the document reader. It checks that the reader
 * downloads the file to external storage under officeFile, keeping the server path, and then shows
 * it in its page. The server is then stopped and the reader started again directly with the same
 * file url. The reader must show the page with no progress bar, which can only come from the saved
 * copy.
 */
package io.dcloud.zhbf.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.ScreenTest;
import io.dcloud.zhbf.activity.OfficeFileListActivity;
import io.dcloud.zhbf.activity.TencentX5OfficeActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DocumentTest extends ScreenTest {

    @Test
    public void listsTheAttachmentsAndOpensOneInTheReaderDownloadingItOnce() throws Exception {
        // The list takes its paths and names as JSON array strings, matched by index.
        Intent intent = new Intent().putExtra("adjunctList", "[\"upload/guide501.txt\"]").putExtra("adjunctNameList", "[\"垃圾分类指南.txt\"]");
        OfficeFileListActivity list = Robolectric.buildActivity(OfficeFileListActivity.class, intent).setup().get();
        ListView files = list.findViewById(R.id.activity_office_file_list_lv);
        assertEquals(1, files.getAdapter().getCount());
        files.performItemClick(null, 0, 0);
        TencentX5OfficeActivity reader = opened(list, TencentX5OfficeActivity.class);
        LinearLayout page = reader.findViewById(R.id.activity_tencent_x5_office_ll_view);
        // The page gets its one child view once the document is ready, which comes after the
        // download.
        waitFor(() -> page.getChildCount() == 1);
        assertEquals(View.GONE, reader.findViewById(R.id.activity_tencent_x5_office_progress_bar).getVisibility());
        // The saved copy sits under officeFile followed by the file's server path.
        File saved = new File(Environment.getExternalStorageDirectory(), "officeFile/upload/guide501.txt");
        assertTrue(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8).startsWith("垃圾分类指南"));

        // the second time the saved file opens at once, with no download
        server.stop();
        Intent again = new Intent().putExtra("title", "垃圾分类指南.txt").putExtra("fileUrl", "upload/guide501.txt");
        TencentX5OfficeActivity second = Robolectric.buildActivity(TencentX5OfficeActivity.class, again).setup().get();
        // Checked right after setup with no wait, because with the file already saved no download
        // is needed.
        assertEquals(1, ((LinearLayout) second.findViewById(R.id.activity_tencent_x5_office_ll_view)).getChildCount());
        assertEquals(View.GONE, second.findViewById(R.id.activity_tencent_x5_office_progress_bar).getVisibility());
    }
}
