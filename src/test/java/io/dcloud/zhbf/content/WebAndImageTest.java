/*
 * Checks screens that show outside content. The outside-link page loads its url extra into an X5
 * WebView under its title extra. The image screens open from a banner path, a remote URL or a
 * drawable id, and the two zoomable ones finish on a tap. The last test calls openAD on the
 * article page's JavaScript bridge, as page script would. It checks that the advert's query string
 * picks the target screen and URL, that the click is recorded, and that an unknown type is
 * refused.
 */
package io.dcloud.zhbf.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.ImgResDetailsActivity;
import io.dcloud.zhbf.activity.ImgUrlDetailsActivity;
import io.dcloud.zhbf.activity.OutsideLinkActivity;
import io.dcloud.zhbf.activity.SimpleImageActivity;
import io.dcloud.zhbf.activity.WorkDynamicInfoActivity;
import io.dcloud.zhbf.view.MJavascriptInterface;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebAndImageTest extends ContentTestBase {

    @Test
    public void showsAWebPageFromItsUrl() throws Exception {
        Intent intent = new Intent().putExtra("title", "活动专题").putExtra("url", "https://www.bafang.example/activity.html");
        OutsideLinkActivity page = Robolectric.buildActivity(OutsideLinkActivity.class, intent).setup().get();
        assertEquals("活动专题", text(page, R.id.tvTitle));
        com.tencent.smtt.sdk.WebView web = page.findViewById(R.id.activity_x5_web_view_wv);
        // getView() is cast to the platform WebView so that its shadow can report the last URL
        // loaded.
        assertEquals("https://www.bafang.example/activity.html", shadowOf((WebView) web.getView()).getLastLoadedUrl());
        click(page, R.id.activity_outside_link_iv_back);
        assertTrue(page.isFinishing());
    }

    @Test
    public void showsOneImageAndAZoomableImageClosesOnATap() throws Exception {
        SimpleImageActivity picture = Robolectric.buildActivity(SimpleImageActivity.class, new Intent().putExtra("banner", "upload/b592.png")).setup().get();
        assertEquals("图片详情", text(picture, R.id.tvTitle));

        ImgUrlDetailsActivity remote = Robolectric.buildActivity(ImgUrlDetailsActivity.class,
                new Intent().putExtra("url", "https://static.media.example/upload/b592.png")).setup().get();
        click(remote, R.id.rlDetails);
        assertTrue(remote.isFinishing());

        ImgResDetailsActivity local = Robolectric.buildActivity(ImgResDetailsActivity.class, new Intent().putExtra("resId", R.mipmap.zhbf_logo)).setup().get();
        click(local, R.id.rlDetails);
        assertTrue(local.isFinishing());
    }

    @Test
    public void anArticlesAdvertOpensItsPageAndTheClickIsRecorded() throws Exception {
        WorkDynamicInfoActivity article = detail(WorkDynamicInfoActivity.class, "501", "1", R.id.activity_work_dynamic_info_tv_title);
        // The bridge is looked up under the name imagelistener, so openAD runs on the same object
        // that page script would call.
        MJavascriptInterface bridge = (MJavascriptInterface) shadowOf((WebView) article.findViewById(R.id.activity_work_dynamic_info_webView))
                .getJavascriptInterface("imagelistener");
        // The link's own ?from=app&id=9 survives whole into the url extra, so the & inside the
        // link is not taken as the end of the link.
        bridge.openAD("type=1&advertId=591&link=https://www.bafang.example/ad.html?from=app&id=9", 100);
        Intent ad = shadowOf(article).getNextStartedActivity();
        assertEquals(OutsideLinkActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("广告", ad.getStringExtra("title"));
        assertEquals("https://www.bafang.example/ad.html?from=app&id=9", ad.getStringExtra("url"));
        Map<String, Object> advert = stored("advert", "id", "591");
        // The click on advert 591 counts as recorded once its updateTime is filled in.
        waitFor(() -> advert.get("updateTime") != null);

        // a value that holds another key's name ("id" in "video") is not read as that key
        bridge.openAD("link=https://www.bafang.example/video.html&type=1&advertId=591&id=9", 100);
        // From link=…video.html&type=1&advertId=591&id=9, type and advertId are taken out and the
        // url keeps the leftover &id=9.
        assertEquals("https://www.bafang.example/video.html&id=9", shadowOf(article).getNextStartedActivity().getStringExtra("url"));

        bridge.openAD("type=3&advertId=591", 100);
        // type=3 gets the unrecognised-advert toast in place of a page.
        assertEquals("未识别的广告类型", ShadowToast.getTextOfLatestToast());
    }
}
