/*
 * Checks where banner taps and app links lead, using a bare host activity and reading the intent
 * each call starts. Banners are fetched for site 501 through BannerListPresenter, with a
 * StandIn.Recorder as its view that hands back what bannerSuccess received. Each banner then goes
 * through BannerGoTOTools with its linkModel and link. A picture banner with no picture, or an
 * unknown linkModel, starts nothing. App links are set through CSGXApplication's tempType and
 * tempId before HttpLinkToTools runs. A missing id or an unknown type likewise starts nothing.
 */
package io.dcloud.zhbf.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.taltelor.mvp.utils.ExtendMap;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.StandIn;
import io.dcloud.zhbf.activity.ActivityInfoActivity;
import io.dcloud.zhbf.activity.OutsideLinkActivity;
import io.dcloud.zhbf.activity.PhotographyInfoActivity;
import io.dcloud.zhbf.activity.SimpleImageActivity;
import io.dcloud.zhbf.activity.VideoPlayActivity;
import io.dcloud.zhbf.activity.WorkDynamicInfoActivity;
import io.dcloud.zhbf.mvp.banner.BannerListPresenter;
import io.dcloud.zhbf.mvp.banner.BannerListView;
import io.dcloud.zhbf.system.CSGXApplication;
import io.dcloud.zhbf.tools.BannerGoTOTools;
import io.dcloud.zhbf.tools.HttpLinkToTools;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoutingTest extends ContentTestBase {

    /**
     * Plain activity that only starts screens; every routed intent is read from it.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    /** Taps a banner as the home tab does: its linkModel, link and the banner itself. */
    private Intent openBanner(ExtendMap<String, Object> banner) {
        BannerGoTOTools.toActivity(host, banner.getInt("linkModel"), banner.getString("link"), banner);
        // started gives the intent the call started, or null when it started none, as the second
        // test expects.
        return started(host);
    }

    @SuppressWarnings("unchecked")
    private static List<ExtendMap<String, Object>> banners(String site) {
        StandIn.Recorder<BannerListView> recorder = new StandIn.Recorder<>(BannerListView.class);
        BannerListPresenter presenter = new BannerListPresenter();
        presenter.attachView(recorder.view);
        presenter.bannerList(site);
        return (List<ExtendMap<String, Object>>) recorder.await("bannerSuccess");
    }

    @Test
    public void aBannerTapOpensItsPictureLinkOrDetailScreen() throws Exception {
        List<ExtendMap<String, Object>> list = banners("501");
        // Site 501 has four banners, one for each kind of route checked below.
        assertEquals(4, list.size());

        // newest first: a detail by op 6 (activity), by op 1 (news), a link, a picture
        Intent activity = openBanner(list.get(0));
        assertOpens(ActivityInfoActivity.class, activity);
        assertEquals("541", activity.getStringExtra("id"));
        assertEquals("6", activity.getStringExtra("type"));
        Intent news = openBanner(list.get(1));
        assertOpens(WorkDynamicInfoActivity.class, news);
        assertEquals("1", news.getStringExtra("type"));
        // The news intent also carries site 8 from the banner. The opened article loading its
        // title shows that the extras reach the screen.
        assertEquals("8", news.getStringExtra("site"));
        WorkDynamicInfoActivity article = Robolectric.buildActivity(WorkDynamicInfoActivity.class, news).setup().get();
        waitFor(() -> "社区开展垃圾分类宣传".equals(text(article, R.id.activity_work_dynamic_info_tv_title)));

        Intent link = openBanner(list.get(2));
        assertOpens(OutsideLinkActivity.class, link);
        assertEquals("活动专题", link.getStringExtra("title"));
        assertEquals("https://www.bafang.example/activity.html", link.getStringExtra("url"));
        Intent picture = openBanner(list.get(3));
        assertOpens(SimpleImageActivity.class, picture);
        // A picture banner passes its picture path as the banner extra.
        assertEquals("upload/b592.png", picture.getStringExtra("banner"));
    }

    @Test
    public void aPictureBannerWithoutPictureAndAnUnknownOpOpenNothing() throws Exception {
        List<ExtendMap<String, Object>> list = banners("501");
        ExtendMap<String, Object> picture = list.get(3);
        // Emptying pictures on the picture banner leaves nothing to show, so no screen opens.
        picture.put("pictures", "");
        assertNull(openBanner(picture));
        ExtendMap<String, Object> detail = list.get(1);
        // 11 is treated here as a linkModel with no route.
        detail.put("linkModel", 11);
        assertNull(openBanner(detail));
    }

    @Test
    public void anAppLinkOpensTheScreenOfItsTypeWithItsId() throws Exception {
        // Type 10 routes to the photography screen, with tempId as the record id.
        CSGXApplication.tempType = "10";
        CSGXApplication.tempId = "531";
        HttpLinkToTools.toActivity(host);
        PhotographyInfoActivity photo = opened(host, PhotographyInfoActivity.class);
        waitFor(() -> "秋日摄影作品".equals(text(photo, R.id.activity_work_dynamic_info_tv_title)));
        assertEquals("摄影详情", text(photo, R.id.tvTitle));

        CSGXApplication.tempType = "20";
        CSGXApplication.tempId = "562";
        HttpLinkToTools.toActivity(host);
        // Type 20 opens the video player.
        assertOpens(VideoPlayActivity.class, shadowOf(host).getNextStartedActivity());

        // a link without an id, or of an unknown type, opens nothing
        CSGXApplication.tempId = "";
        HttpLinkToTools.toActivity(host);
        // One null check after both calls covers both, since any intent started by the empty-id
        // call would still be queued.
        CSGXApplication.tempType = "13";
        CSGXApplication.tempId = "562";
        HttpLinkToTools.toActivity(host);
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
